/*
 * Shows MeasurementDto rows in a RecyclerView through data binding, one inflated
 * list_item_measurement view per row. The adapter keeps its own list: items() replaces its whole
 * content, and removeAt() takes out one entry. Each row's binding gets its dto in
 * onBindViewHolder.
 */
package com.prirevik.scanhost.ui.dictionaries.measurement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemMeasurementBinding
import com.prirevik.scanhost.dto.MeasurementDto

class MeasurementAdapter: RecyclerView.Adapter<MeasurementAdapter.MeasurementViewHolder>() {
    /**
     * addAll copies the elements, so later clearing or swapping of the caller's list does not
     * change what is shown.
     */
    private val items = ArrayList<MeasurementDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeasurementViewHolder {
        val binding = ListItemMeasurementBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return MeasurementViewHolder(binding.root)
    }

    override fun getItemCount() = items.size

    fun items(items: List<MeasurementDto>) {
        this.items.clear()
        this.items.addAll(items)
        // The whole content may differ, so every row is redrawn rather than notifying single
        // ranges.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MeasurementViewHolder, position: Int) {
        val dto = items[position]
        // binding is nullable; if bind gave null, the row keeps its previous content.
        holder.binding?.model = dto
    }

    /**
     * Notifying only the removed position lets the swipe animate that row alone. An index outside
     * 0 until size throws, and the caller has to handle it.
     */
    fun removeAt(position: Int): MeasurementDto {
        val item = items[position]
        items.removeAt(position)
        notifyItemRemoved(position)
        return item
    }

    class MeasurementViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var binding: ListItemMeasurementBinding? = DataBindingUtil.bind(itemView)
    }
}
