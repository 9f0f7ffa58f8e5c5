/*
 * Shows a task's products in a list and matches each scanned barcode to one of them. onCreateView
 * builds the adapter around a layout manager it shares with the list, wires search to load and
 * loads once. When the search toolbar is showing, onScan sends the scan into the search field;
 * otherwise it looks the product up in the task. A serial-tracked product takes two scans: first
 * its barcode, which is kept in viewModel.lastScanned, then serials. Any other product is counted
 * through viewModel.onScan and its row is replaced. HostActivity's loading state is set on entry
 * and cleared in finally.
 */
package com.prirevik.scanhost.ui.inTask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.core.ui.FragmentTaskList
import com.prirevik.scanhost.databinding.FragmentProductInBinding
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.barcode.Gs1DatabarExtended
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductInFragment : FragmentTaskList<ProductInViewModel, ProductInAdapter>() {

    override val viewModel: ProductInViewModel by viewModel()
    private lateinit var binding: FragmentProductInBinding
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var itemsAdapter: ProductInAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_in, container, false)

        val layoutManager = LinearLayoutManager(activity)
        // The adapter and the recycler view get the same layoutManager instance. isUsePhoto is
        // read only once, here, so a later change does not reach this adapter.
        itemsAdapter = ProductInAdapter(
            R.layout.list_item_task_item,
            layoutManager,
            viewModel.isUsePhoto.get(),
            this
        )

        binding.viewModel = viewModel
        val recyclerView =
            binding.root.findViewById<RecyclerView>(R.id.products_in_recycler_view).apply {
                this.layoutManager = layoutManager
                adapter = itemsAdapter
            }

        // Search reloads the list with the value the callback passes; the load() after it is the
        // first load, with no argument.
        bindSearch {
            load(it)
        }
        load()

        return binding.root
    }

    override fun onScan(it: ScanData) {
        // The finally block clears this again on every exit, including the early returns and
        // caught exceptions.
        activity?.let { (activity as HostActivity).setLoading(true) }
        try {
            val searchToolbar = activity?.findViewById<AppBarLayout>(R.id.searchToolbar)
            // If there is no activity or no toolbar, visibility is null, so the scan is handled as
            // a product scan.
            if (searchToolbar?.visibility != View.VISIBLE) {
                val recyclerView =
                    binding.root.findViewById<RecyclerView>(R.id.products_in_recycler_view)
                // With no animator, the row changes below redraw without change animations.
                recyclerView?.itemAnimator = null

                // strip the serial number part, the barcode's tail, from GS1 DataBar barcodes
                val fixedBarcode = if (it.type.isNullOrBlank()) {
                    it.barcode
                } else {
                    // The type is lowercased, so any type containing "databar" in any case
                    // matches.
                    if (it.type.toLowerCase().contains("databar")) {
                        val gs1 = Gs1DatabarExtended(it.barcode)
                        // removeSuffix leaves the barcode as it is when it does not end with
                        // marker plus serial.
                        if (gs1.serialNumber.isEmpty()) it.barcode else it.barcode.removeSuffix(gs1.serialNumberMarker + gs1.serialNumber)
                    } else {
                        it.barcode
                    }
                }

                // A non-empty value means a serial product is waiting for its serials, so the
                // lookup uses the stored barcode and not this scan.
                val singleBarcode = viewModel.lastScanned

                val product =
                    if (singleBarcode.isNullOrEmpty()) {
                        viewModel.findInTask(fixedBarcode)
                    } else {
                        viewModel.findInTask(singleBarcode)
                    }

                if (product == null) {
                    error(R.string.barcodeError)

                } else {
                    //serial
                    if (product.useSerial) {
                        if (singleBarcode.isNullOrEmpty()) {
                            // fixedBarcode is stored, so the lookup above finds the product
                            // again and the cancel check below compares it to the next scan's.
                            viewModel.lastScanned = fixedBarcode
                            val itemPosition =
                                itemsAdapter.products.indexOfFirst { p -> p.id == product.id }
                            itemsAdapter.toggleSerial(product)
                            //set focus to checked item
                            itemsAdapter.scrollTo(itemPosition)
                        } else {
                            // Scanning the same product barcode again cancels the wait:
                            // lastScanned is cleared and the toggle is undone.
                            if (viewModel.lastScanned == fixedBarcode) {
                                //uncheck and exit
                                viewModel.lastScanned = ""
                                itemsAdapter.toggleSerial(product)
                            } else {
                                //check for barcode - forbid scan serial like barcode
                                if (viewModel.isProduct(it.barcode)) {
                                    // A serial may not equal a product barcode. Returning leaves
                                    // lastScanned set, so the next scan still counts as a serial.
                                    error(R.string.serialError)
                                    return
                                }

                                //check for unique serial
                                if (viewModel.isSerialAlready(it.barcode)) {
                                    error(R.string.uniqueSerialError)
                                    return
                                }

                                //update with serial number
                                val oldItemPosition =
                                    itemsAdapter.products.indexOfFirst { p -> p.id == product.id }
                                // lastScanned is not cleared here, so each further scan is taken
                                // as another serial for this product until its barcode is scanned
                                // again.
                                val scanItem = viewModel.addSerialNumber(product.id, it.barcode)
                                // The adapter's own row is updated and redrawn so the new serial
                                // shows without reloading. A product not in the list (index -1) or
                                // a row off screen (no holder) shows the serial when next bound.
                                if (oldItemPosition >= 0) {
                                    itemsAdapter.products[oldItemPosition].scanItems.add(scanItem)
                                    itemsAdapter.notifyItemChanged(oldItemPosition)
                                    // findViewHolderForAdapterPosition gives null for a row with
                                    // no bound holder, so addSerial is then skipped.
                                    val serialHolder =
                                        binding.root.findViewById<RecyclerView>(R.id.products_in_recycler_view)
                                            .findViewHolderForAdapterPosition(oldItemPosition) as ProductItemViewHolder?

                                    serialHolder?.let { holder -> itemsAdapter.addSerial(holder, product.id, it.barcode) }
                                }
                            }
                        }

                    } else {

                        val scanItem = viewModel.getScanItem(product.id, it.barcode)

                        // With isUniqueBarcode set, a barcode that already has a scan item for
                        // this product is rejected.
                        if (viewModel.isUniqueBarcode
                                .get() && scanItem != null
                        ) {
                            error(R.string.uniqueBarcodeError)

                        } else {

                            val updatedTotalRow = viewModel.onScan(product, scanItem, it.barcode)
                            val itemPosition =
                                itemsAdapter.products.indexOfFirst { p -> p.id == product.id }
                            // The row is replaced only when the view model returns an updated
                            // total for a product in the list.
                            if (updatedTotalRow != null && itemPosition >= 0) {
                                itemsAdapter.products[itemPosition] = updatedTotalRow
                            }
                            toggle(View(context), product)
                            //set focus to checked item
                            itemsAdapter.scrollTo(itemPosition)
                            // Only this non-serial path checks whether the task is done.
                            if (viewModel.isDone()) {
                                showDoneAlert()
                            }
                        }
                    }
                }
            } else {

                // Every newline is removed before the scan is typed into the search field.
                searchEditText.setText(it.barcode.replace("\n", ""))
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the scan ends with no message.
            e.printStackTrace()
        } finally {
            activity?.let { (activity as HostActivity).setLoading(false) }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means only this fragment's menu items remain.
        menu.clear()
        inflater.inflate(R.menu.fragment_task_in_options, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_products_search -> {
                searchEditText.requestFocus()
                setAppBarState(FragmentTaskList.Direction.Search)
            }
        }
        // Returning true marks every item as handled, including items this method ignores.
        return true
    }
}
