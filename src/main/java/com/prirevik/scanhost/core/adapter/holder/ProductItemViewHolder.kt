/*
 * Row holder for task-item rows that binds the layout, starts it with edit mode hidden, and passes
 * one event listener to the binding and to the quantity field's key handling.
 */
package com.prirevik.scanhost.core.adapter.holder

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.databinding.ListItemTaskItemBinding
import com.prirevik.scanhost.dto.TaskItemDto

class ProductItemViewHolder(itemView: View, listener: IProductItemViewHolderEvents<TaskItemDto>, ): RecyclerView.ViewHolder(itemView) {

    var binding: ListItemTaskItemBinding? = DataBindingUtil.bind(itemView)

    /**
     * Safe calls make each setup step a no-op when binding is null.
     */
    init {
        binding?.setEditMode(View.GONE)
        binding?.listener = listener
        binding?.quantityTextInput?.setOnKeyListener(listener.onQuantityTextInput)
    }
}
