/*
 * Shows a list of CompanyDto in a RecyclerView, one data-bound row per item. items() replaces the
 * whole list and redraws every row, while removeAt drops one row and notifies only that position.
 * Each holder binds its view once, and onBindViewHolder puts the item at that position into the
 * row's model.
 */
package com.prirevik.scanhost.ui.dictionaries.company.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemCompanyBinding
import com.prirevik.scanhost.dto.CompanyDto

class CompanyAdapter : RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder>() {
    /**
     * The adapter owns this list. items() copies the given elements into it, so the caller's list
     * object is not kept.
     */
    private var items: MutableList<CompanyDto> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ListItemCompanyBinding.inflate(layoutInflater, parent, false)
        val root = itemBinding.root
        return CompanyViewHolder(root)
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        val itemModel = items[position]
        // The safe call skips setting the model when the holder has no binding.
        holder.binding?.model = itemModel
    }

    fun items(items: List<CompanyDto>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removes the item at the position and returns it. The position must be within 0 until
     * getItemCount(), or the list lookup throws before anything changes.
     */
    fun removeAt(position: Int): CompanyDto {
        val item = items[position]
        items.removeAt(position)
        notifyItemRemoved(position)
        return item
    }

    class CompanyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ListItemCompanyBinding? = DataBindingUtil.bind(view)
    }
}
