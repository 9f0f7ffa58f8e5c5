/*
 * Shows an out-task's product list and applies each barcode scan to it. onCreateView must run
 * first: it builds the binding and the adapter, wires search and loads items, and onScan later
 * relies on both. While the search toolbar is shown, a scan only fills the search box; otherwise
 * it is matched to a task product through the view model. For products with serials,
 * viewModel.lastScanned holds the state: the first scan opens serial entry, later scans add
 * serials, and rescanning the same barcode closes entry. Other products are counted by
 * viewModel.onScan, and the returned item replaces the one in the adapter.
 */
package com.prirevik.scanhost.ui.outTask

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
import com.prirevik.scanhost.databinding.FragmentProductOutBinding
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.barcode.Gs1DatabarExtended

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductOutFragment : FragmentTaskList<ProductOutViewModel, ProductOutAdapter>() {

    /**
     * Assigned in onCreateView; onScan reads it to reach the recycler view.
     */
    private lateinit var binding: FragmentProductOutBinding

    override val viewModel: ProductOutViewModel by viewModel()

    /**
     * Set only in onCreateView, so it must not be read before the view is created.
     */
    override lateinit var itemsAdapter: ProductOutAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_product_out, container, false)

        val layoutManager = LinearLayoutManager(activity)

        // The photo flag is read once here, so the adapter keeps the value it had when the view
        // was created.
        itemsAdapter = ProductOutAdapter(R.layout.list_item_task_item, layoutManager, viewModel.isUsePhoto.get(), this)

        binding.viewModel = viewModel

        val recyclerView: RecyclerView = binding.root.findViewById(
            R.id.products_out_recycler_view
        )
        // The recycler view and the adapter share this one layout manager instance.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemsAdapter

        // Each search callback reloads the list with the value it hands over.
        bindSearch { load(it) }

        load()

        return binding.root
    }

    override fun onScan(it: ScanData) {

        // Loading is switched on for the scan, and the finally block switches it off again even
        // when processing throws.
        activity?.let {
            (activity as HostActivity).setLoading(true)
        }

        try{

            var barcode = it.barcode

            // A visible search toolbar sends the scan into the search box with newlines removed,
            // and no product lookup happens.
            if(activity?.findViewById<AppBarLayout>(R.id.searchToolbar)?.visibility != View.VISIBLE) {
                val recyclerView: RecyclerView? = binding.root.findViewById(
                    R.id.products_out_recycler_view
                )
                // Item animations are turned off before rows change and stay off afterwards.
                recyclerView?.itemAnimator = null

                // drop the serial number part of a GS1 DataBar barcode
                if(it.type.isNotBlank() && it.type.lowercase().contains("databar")) {
                    val extended = Gs1DatabarExtended(it.barcode)
                    // The lookup key, and the barcode that opens and closes serial entry, lose
                    // the serial part (the barcode's tail); serial and count checks still use the
                    // full it.barcode.
                    if (extended.serialNumber.isNotEmpty())
                        barcode = it.barcode.removeSuffix("${extended.serialNumberMarker}${extended.serialNumber}")
                }

                // While serial entry is open, the stored barcode picks the product rather than the
                // new scan. For example, with lastScanned "A", a serial scan "S1" still resolves
                // to product "A".
                val product = if(viewModel.lastScanned.isNullOrEmpty()) viewModel.findInTask(barcode) else viewModel.findInTask(viewModel.lastScanned!!)

                if(product == null)
                    error(R.string.barcodeError)
                else {
                    if(product.useSerial) {
                        // No entry is open, so this scan opens entry for the product. Its trimmed
                        // barcode is stored, and the product's row is toggled and scrolled to.
                        if(viewModel.lastScanned.isNullOrEmpty()) {
                            viewModel.lastScanned = barcode

                            // Finds the position of the first adapter item with the product's id,
                            // or leaves -1 if there is none.
                            var i = 0
                            var index = -1

                            for(item in itemsAdapter.products) {
                                if(item.id == product.id) {
                                    index = i
                                    break
                                }

                                i++
                            }

                            itemsAdapter.toggleSerial(product)
                            itemsAdapter.scrollTo(index)
                        }
                        else if(viewModel.lastScanned == barcode) {
                            // Rescanning the opening barcode closes entry. The empty string counts
                            // as "nothing open" because the checks use isNullOrEmpty.
                            viewModel.lastScanned = ""
                            itemsAdapter.toggleSerial(product)
                        }
                        else if(viewModel.isProduct(it.barcode))
                            // This branch is reached when entry is open and the scan differs from
                            // the opening barcode. A product barcode is refused first, then a
                            // serial already recorded, and only after that is the serial added.
                            error(R.string.serialError)
                        else if(viewModel.isSerialAlready(it.barcode))
                            error(R.string.uniqueSerialError)
                        else {
                            var i = 0
                            var index = -1

                            for(item in itemsAdapter.products) {
                                if(item.id == product.id) {
                                    index = i
                                    break
                                }

                                i++
                            }

                            // The serial is recorded in the view model first, then copied into the
                            // adapter item and its row refreshed. A product not in the list (index
                            // -1) or a row off screen (no holder) shows it when next bound.
                            val scanItem = viewModel.addSerialNumber(product.id, it.barcode)

                            if (index >= 0) {
                                itemsAdapter.products[index].scanItems.add(scanItem)
                                itemsAdapter.notifyItemChanged(index)

                                (binding.root
                                    .findViewById<RecyclerView>(R.id.products_out_recycler_view)
                                    .findViewHolderForAdapterPosition(index)
                                    as ProductItemViewHolder?)?.let { holder -> itemsAdapter.addSerial(
                                    holder,
                                    product.id,
                                    it.barcode) }
                            }
                        }
                    }
                    else {
                        // A non-null scan item for this product and barcode is refused when unique
                        // barcodes are required. Otherwise it is passed to viewModel.onScan.
                        val scanItem = viewModel.getScanItem(product.id, it.barcode)

                        if (viewModel.isUniqueBarcode.get() && scanItem != null )
                            error(R.string.uniqueBarcodeError)
                        else {

                            // A null result leaves the adapter item in place.
                            val newItem = viewModel.onScan(product, scanItem, it.barcode)

                            var i = 0
                            var index = -1

                            for(item in itemsAdapter.products) {
                                if(item.id == product.id) {
                                    index = i
                                    break
                                }

                                i++
                            }

                            // A null result, or a product not in the list (index -1), leaves the
                            // adapter items unchanged. The row is still toggled and scrolled to.
                            if (newItem != null && index >= 0)
                                itemsAdapter.products[index] = newItem

                            // toggle receives a new, unattached View built from the context,
                            // because a scan has no clicked view.
                            toggle(View(context), product)

                            itemsAdapter.scrollTo(index)

                            // The done check runs only after a counted non-serial scan. Adding a
                            // serial does not show the alert here.
                            if (viewModel.isDone())
                                showDoneAlert()
                        }
                    }
                }
            }
            else searchEditText.setText(it.barcode.replace("\n", ""))
        }
        catch (e: Exception) {
            // Any exception is printed and dropped, so the scan has no further effect and no error
            // message is shown.
            e.printStackTrace()
        }
        finally {
            activity?.let {
                (activity as HostActivity).setLoading(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Any items already in the menu are cleared before the out-task options menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.fragment_task_in_options, menu)
    }

    /**
     * Returns true for every item. Only the search action acts: it focuses the search box and
     * switches the app bar to search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_products_search) {
            searchEditText.requestFocus()
            setAppBarState(Direction.Search)
        }
        return true
    }
}
