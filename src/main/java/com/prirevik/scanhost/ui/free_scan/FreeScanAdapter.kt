/*
 * Shows a list of scanned Products that the adapter owns itself; callers replace the whole list
 * through setItems and every row is then rebound.
 */
package com.prirevik.scanhost.ui.free_scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemFreeScanBinding
import com.prirevik.scanhostcore.scanner.model.Product

class FreeScanAdapter : RecyclerView.Adapter<FreeScanAdapter.ItemViewHolder>() {

    var products: MutableList<Product> = mutableListOf()

    fun setItems(items: List<Product>) {
        // Cleared before copying, so passing this adapter's own products list would leave it
        // empty.
        products.clear()
        products.addAll(items)
        // Every visible row rebinds, since which rows changed is not tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemFreeScanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Rows show name, barcode, measurement and count only: no photo, no quantity editing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding!!.usePhoto = View.GONE
        holder.binding!!.editMode = View.GONE
        holder.binding!!.product = products[position]
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Non-null in practice, as each view comes from ListItemFreeScanBinding.inflate and bind
         * returns its existing binding.
         */
        var binding: ListItemFreeScanBinding? = DataBindingUtil.bind(view)
    }
}
