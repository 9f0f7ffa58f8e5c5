/*
 * Nested list of serial numbers shown inside a task row. setup must run before the list is drawn,
 * because serials is lateinit and getItemCount reads it. setup keeps the caller's list itself
 * rather than a copy, so inserts made by the owner go straight into it. Each row's binding is
 * given this adapter.
 */
package com.prirevik.scanhost.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemTaskItemSerialBinding
import com.prirevik.scanhost.dto.SerialNumberDto

class SerialNumberAdapter(val onDeleteHandler: (SerialNumberDto) -> Unit) : RecyclerView.Adapter<SerialNumberAdapter.SerialItemViewHolder>() {
    var id: Long = 0
    lateinit var serials: MutableList<SerialNumberDto>
    var isInitialized = false

    fun setup(taskItemId: Long, items: MutableList<SerialNumberDto>) {
        isInitialized = true
        serials = items
        this.id = taskItemId

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerialItemViewHolder {
        val binding = ListItemTaskItemSerialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SerialItemViewHolder(binding.root, this)
    }

    override fun getItemCount(): Int {
        return serials.size
    }

    override fun onBindViewHolder(holder: SerialItemViewHolder, position: Int) {
        holder.binding?.item = serials[position]
    }

    /**
     * The index is taken before removal so notifyItemRemoved gets the old position. The delete
     * callback runs after the list already lacks the item.
     */
    fun remove(item: SerialNumberDto) {
        val i = serials.indexOf(item)
        serials.remove(item)
        onDeleteHandler(item)
        notifyItemRemoved(i)
    }

    class SerialItemViewHolder(itemView: View, adapter: SerialNumberAdapter): RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null when the view has no binding, so binding stays
         * nullable.
         */
        var binding: ListItemTaskItemSerialBinding? = DataBindingUtil.bind(itemView)

        init {
            binding?.adapter = adapter
        }
    }
}
