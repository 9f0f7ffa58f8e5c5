/*
 * Base RecyclerView adapter for task products, where each row carries its own nested list of
 * serial numbers. setItems replaces the whole product list, while moveToTop, toggleSerial and
 * serialNumberRemoved change single rows and notify only those positions. Binding assumes holders
 * are ProductItemViewHolder and items are TaskItemDto. Each row gets a fresh SerialNumberAdapter
 * whose delete callback forwards to the same shared listener that serialNumberRemoved reports to.
 */
package com.prirevik.scanhost.core.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.core.util.showTakePhotoActivity
import com.prirevik.scanhost.databinding.ListItemTaskItemBinding
import com.prirevik.scanhost.dto.SerialNumberDto
import com.prirevik.scanhost.dto.TaskItemDto
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode

abstract class BaseAdapter<T : RecyclerView.ViewHolder, C : IAdapterDto>(private val layoutResource: Int,
                                                                         private val layoutManager: LinearLayoutManager,
                                                                         private val isUsePhoto: Boolean,
                                                                         private val listener: IProductItemViewHolderEvents<TaskItemDto>) : RecyclerView.Adapter<T>() {

    var products: MutableList<C> = mutableListOf()

    /**
     * Copies items into the existing list, so later changes to the caller's list are not seen
     * here, and then redraws every row.
     */
    fun setItems(items: List<C>) {
        products.clear()
        products.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Example: pos 3 in a list of five becomes index 0, and the old indices 0..2 shift to 1..3.
     */
    fun moveToTop(pos: Int) {
        val dto = products[pos];
        products.removeAt(pos)
        products.add(0, dto)
        layoutManager.scrollToPosition(0)
        notifyItemMoved(pos, 0)
    }

    fun scrollTo(pos: Int) {
        // The scroll is posted on the calling thread's looper with a 200 ms delay instead of
        // running at once.
        Handler().postDelayed({ layoutManager.scrollToPosition(pos) }, 200)
    }

    /**
     * i ends as the index of the first product whose scan items hold the serial, or -1. The
     * listener is told of the removal whether or not a row matched; only a matched row is redrawn.
     */
    open fun serialNumberRemoved(serial: SerialNumberDto) {
        var i = -1
        var found = false
        for (entry in products) {
            ++i

            // The break leaves only this inner loop. The found check below stops the outer loop so
            // that i keeps the matching index: serial Y in products [{X}, {Y}] gives i = 1.
            for (si in entry.scanItems) {
                if (si.serial.equals(serial.serial)) {
                    found = true;
                    break
                }
            }

            if (found) {
                break
            }
        }

        // no product holds the serial
        if (!found) {
            i = -1
        }

        listener.serialRemoved(serial)
        if (found) notifyItemChanged(i)
    }

    /**
     * Precondition: a product with taskItem's id must be in products, because otherwise
     * indexOfFirst yields -1 and the lookup throws. Each call flips that row between ROW and
     * EDIT_SERIAL.
     */
    open fun toggleSerial(taskItem: C) {
        val i = products.indexOfFirst { it.id == taskItem.id }

        if (products[i].editMode == TaskItemDisplayMode.ROW) {
            products[i].editMode = TaskItemDisplayMode.EDIT_SERIAL
        } else {
            products[i].editMode = TaskItemDisplayMode.ROW
        }

        notifyItemChanged(i)
    }

    /**
     * Needs the row's serial list to already use a SerialNumberAdapter, which bindHolder sets.
     * That adapter's list was mapped from scanItems, so this insert leaves the dto's scanItems
     * unchanged.
     */
    open fun addSerial(viewHolder: ProductItemViewHolder, id: Long, serial: String) {
        val adapter = (viewHolder.binding!!.scanItemSerialRecyclerView.adapter as SerialNumberAdapter)
        adapter.serials.add(0, SerialNumberDto(id, serial))
        adapter.notifyItemInserted(0)
    }

    open fun takePhotoRequest(it: View) {
        showTakePhotoActivity(it.context, false)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Every holder is cast to ProductItemViewHolder, so createHolderInstance must return that
     * type.
     */
    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder((holder as ProductItemViewHolder), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val layout = LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        return createHolderInstance(layout, parent)
    }

    /**
     * This base version ignores the passed layout and wraps the root of a newly inflated
     * ListItemTaskItemBinding instead.
     */
    open fun createHolderInstance(layout: View, parent: ViewGroup): T {
        val binding = ListItemTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemViewHolder(binding.root, listener) as T;
    }

    open fun bindHolder(holder: ProductItemViewHolder, position: Int) {
        val dto: IAdapterDto = products[position]

        holder.binding!!.usePhoto = if (isUsePhoto) View.VISIBLE else View.GONE
        holder.binding!!.productPhoto.setOnClickListener { takePhotoRequest(it) }
        // Items must be TaskItemDto, or this cast throws.
        holder.binding!!.taskItem = dto as TaskItemDto

        // A new nested adapter is built on every bind, so the serial rows show scanItems as they
        // are at bind time.
        val adapter = SerialNumberAdapter { listener.serialRemoved(it) }

        with(holder.binding!!.scanItemSerialRecyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            setAdapter(adapter)
        }

        // Null serials become empty strings: scans with serials A and null give two entries, A and
        // an empty one.
        val items = dto.scanItems.map { SerialNumberDto(it.taskItemId, it.serial ?: "") }.toMutableList()
        adapter.setup(dto.id, items)
    }
}
