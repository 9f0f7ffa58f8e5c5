/*
 * Shows WarehouseDto items as list rows for the shared dictionary adapter base.
 * createHolderInstance inflates a ListItemWarehouseBinding row and wraps its root in a
 * DictionaryItemViewHolder that carries the item listener. bindHolder then assigns the item at
 * that position to the holder binding's model.
 */
package com.prirevik.scanhost.ui.dictionaries.warehouse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirevik.scanhost.core.adapter.IDictionaryAdapter
import com.prirevik.scanhost.core.adapter.events.IDictionaryItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.DictionaryItemViewHolder
import com.prirevik.scanhost.databinding.ListItemWarehouseBinding
import com.prirevik.scanhost.dto.WarehouseDto

class WarehouseAdapter(
        private val layoutResource: Int,
        private val listener: IDictionaryItemViewHolderEvents
) : IDictionaryAdapter<DictionaryItemViewHolder, WarehouseDto>(layoutResource, listener) {

    override fun bindHolder(holder: DictionaryItemViewHolder, position: Int) {
        // The cast assumes every holder's binding is a ListItemWarehouseBinding; anything else
        // throws ClassCastException.
        val dto = items[position]
        (holder.binding as ListItemWarehouseBinding).model = dto
    }

    override fun createHolderInstance(layout: View, parent: ViewGroup): DictionaryItemViewHolder {
        // The row is built from the generated binding with the parent's context and is not
        // attached to the parent, so the layout argument plays no part.
        val itemBinding = ListItemWarehouseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val itemView = itemBinding.root
        return DictionaryItemViewHolder(itemView, listener)
    }
}
