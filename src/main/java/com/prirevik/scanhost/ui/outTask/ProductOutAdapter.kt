/*
 * Declares the list adapter for out-task products. It adds no members of its own and passes its
 * layout resource, layout manager, photo flag and item event listener straight to BaseAdapter.
 */
package com.prirevik.scanhost.ui.outTask

import androidx.recyclerview.widget.LinearLayoutManager

import com.prirevik.scanhost.core.adapter.BaseAdapter
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.dto.TaskItemDto

/**
 * Each product row is bound by ProductItemViewHolder from a TaskItemDto.
 */
class ProductOutAdapter(private val layoutResource: Int, private val layoutManager: LinearLayoutManager, private val isUsePhoto: Boolean, private val listener: IProductItemViewHolderEvents<TaskItemDto>): BaseAdapter<ProductItemViewHolder, TaskItemDto>(layoutResource, layoutManager, isUsePhoto, listener)
