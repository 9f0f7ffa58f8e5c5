/*
 * Wires inventory task rows to BaseAdapter, which gets every constructor argument unchanged. The
 * class adds no members, so row binding, serial toggling and scrolling used by InventFragment all
 * come from BaseAdapter.
 */
package com.prirevik.scanhost.ui.tasks.invent

import androidx.recyclerview.widget.LinearLayoutManager

import com.prirevik.scanhost.core.adapter.BaseAdapter
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.dto.TaskItemDto

class InventAdapter(
	private val layoutResource: Int
	, private val layoutManager: LinearLayoutManager
	, private val isUsePhoto: Boolean
	, private val listener: IProductItemViewHolderEvents<TaskItemDto>
	) : BaseAdapter<ProductItemViewHolder, TaskItemDto>(layoutResource, layoutManager, isUsePhoto, listener) {
}
