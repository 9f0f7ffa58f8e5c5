/*
 * Generic RecyclerView adapter base for entity lists. It owns the item list and inflates the
 * configured layout for each row, leaving holder creation and binding to subclasses through two
 * abstract methods.
 */
package com.prirevik.scanhost.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.core.adapter.events.IDictionaryItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.DictionaryItemViewHolder
import com.prirevik.scanhost.dto.IEntityDto

abstract class IDictionaryAdapter<T: DictionaryItemViewHolder, M: IEntityDto<*>>(private val layoutResource: Int,
                                                                                private val listener: IDictionaryItemViewHolderEvents) : RecyclerView.Adapter<T>() {
    var items: MutableList<M> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies into the owned list rather than keeping the caller's list, then redraws every row.
     */
    fun bindItems(items: List<M>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    abstract fun bindHolder(holder: T, position: Int);

    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * The inflated layout is handed to createHolderInstance, so subclasses receive a view built
     * from layoutResource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val layout = LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        return createHolderInstance(layout, parent)
    }

    abstract fun createHolderInstance(layout: View, parent: ViewGroup): T;

}
