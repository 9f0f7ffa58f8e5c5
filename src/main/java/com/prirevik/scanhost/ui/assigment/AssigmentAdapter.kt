/*
 * A RecyclerView adapter for product rows whose data and selection live in AssigmentViewModel; the
 * adapter keeps no list of its own.
 */
package com.prirevik.scanhost.ui.assigment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemProductsBinding

/**
 * Rows are read through viewModel.products on every call. A tap selects the row's product in the
 * view model, then calls onSelected.
 */
class AssigmentAdapter(val viewModel: AssigmentViewModel, private val onSelected: () -> Unit)
    : RecyclerView.Adapter<AssigmentAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View, clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        var binding: ListItemProductsBinding? = DataBindingUtil.bind(itemView)

        init {
            // layoutPosition is read at tap time, so the index matches the row as currently laid
            // out and is passed to viewModel.selectProduct as a position in viewModel.products.
            itemView.setOnClickListener { clickListener(layoutPosition) }
        }
    }

    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding.root) { position ->
            viewModel.selectProduct(position)
            onSelected()
        }
    }

    override fun getItemCount(): Int {
        return viewModel.products.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The photo area follows viewModel.isUsePhoto on each bind, VISIBLE when true and GONE
        // when false, while the quantity area is always hidden.
        holder.binding!!.usePhoto = if (viewModel.isUsePhoto.get()) View.VISIBLE else View.GONE
        holder.binding!!.useQuantity = View.GONE
        // The binding is non-null here because each holder's view is inflated through
        // ListItemProductsBinding, and bind returns that existing binding.
        holder.binding!!.product = viewModel.products[position]
    }
}
