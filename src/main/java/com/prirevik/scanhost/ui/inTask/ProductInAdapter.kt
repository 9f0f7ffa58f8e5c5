package com.prirevik.scanhost.ui.inTask

import androidx.recyclerview.widget.LinearLayoutManager

import com.prirevik.scanhost.core.adapter.BaseAdapter
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.dto.TaskItemDto

/**
 * Adds nothing to BaseAdapter; it passes every constructor argument straight on for task item
 * rows.
 */
class ProductInAdapter(
    private val layoutResource: Int,
    private val layoutManager: LinearLayoutManager,
    private val isUsePhoto: Boolean,
    private val listener: IProductItemViewHolderEvents<TaskItemDto>
) : BaseAdapter<ProductItemViewHolder, TaskItemDto>(layoutResource, layoutManager, isUsePhoto, listener)
