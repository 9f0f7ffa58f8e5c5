/*
 * Shows each TaskDto in viewModel.tasks as a bound row; item count, binding and clicks all read
 * that property afresh, so the adapter follows the list even after the view model swaps in a new
 * one. A tap opens that task's details through the view model. removeAt deletes the task through
 * the view model before telling the RecyclerView, and then updates the showProducts flag.
 */
package com.prirevik.scanhost.ui.tasks.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.databinding.ListItemTaskBinding

class TasksAdapter(val viewModel: TasksViewModel)
    : RecyclerView.Adapter<TasksAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View, clickListener: (View, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        var binding: ListItemTaskBinding? = null
        init {
            binding = DataBindingUtil.bind(itemView)

            // layoutPosition is read when the tap happens, not when the holder is built, so after
            // earlier removals it still points at the row's current index.
            itemView.setOnClickListener { clickListener(itemView, layoutPosition) }
        }
    }

    lateinit var context: Context
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Kept on every creation so the click lambda below can pass a Context to details.
        context = parent.context
        val binding: ListItemTaskBinding = ListItemTaskBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding.root){ v, position ->
            viewModel.details(context, viewModel.tasks[position])
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return viewModel.tasks.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val dto = viewModel.tasks[position]
        holder.binding!!.task = dto
    }

    fun removeAt(position : Int){
        viewModel.remove(position)

        // viewModel.remove has already shortened tasks, so getItemCount agrees with the removal
        // the RecyclerView animates.
        notifyItemRemoved(position)

        // Recomputed from what is left, as remove does.
        if (viewModel.tasks.size == 0)
            viewModel.showProducts.set(false)
        else
            viewModel.showProducts.set(true)
    }
}
