/*
 * Shows an inventory task's items in a list and matches each barcode scan to one of them.
 * onCreateView must run first: it sets up the binding, the adapter and the search box, then loads
 * the items. onScan puts the scan into the search box if the search toolbar is showing. Otherwise
 * it finds the task item and either records a serial number or counts a scan.
 * viewModel.lastScanned is kept between scans and holds the product barcode while serial entry is
 * open.
 */
package com.prirevik.scanhost.ui.tasks.invent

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
import com.prirevik.scanhost.databinding.FragmentInventBinding
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.barcode.Gs1DatabarExtended

import org.koin.androidx.viewmodel.ext.android.viewModel

class InventFragment : FragmentTaskList<InventViewModel, InventAdapter>() {

	/**
	 * Set in onCreateView; onScan reads binding.root, so it must not run before the view is
	 * created.
	 */
	private lateinit var binding: FragmentInventBinding

	override lateinit var itemsAdapter : InventAdapter
	override val viewModel: InventViewModel by viewModel()
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding = DataBindingUtil.inflate(
			inflater, R.layout.fragment_invent, container, false
		)

		// One layout manager goes to both the adapter and the RecyclerView, so they share it.
		val layoutManager: LinearLayoutManager = LinearLayoutManager(this.activity)

		itemsAdapter = InventAdapter(
			R.layout.list_item_task_item,
			layoutManager,
			viewModel.isUsePhoto.get(),
			this
		)

		binding.viewModel = viewModel
		
		val recyclerView: RecyclerView = binding.root.findViewById(R.id.products_in_recycler_view)

		recyclerView.layoutManager = layoutManager
		recyclerView.adapter = itemsAdapter

		// Text typed in search is passed to load as the filter.
		bindSearch { load(it) }

		load()

		return binding.root
	}

	override fun onScan(scanData: ScanData) {
		// The loading state is cleared in finally, which also runs after the early return for
		// search input.
		if (activity != null) (activity as HostActivity).setLoading(true)

		try {

			val toolbar = this.activity?.findViewById<AppBarLayout>(R.id.searchToolbar)

			// While the search toolbar is visible, a scan only fills the search box with its
			// newlines removed.
			if (toolbar != null && toolbar.visibility == View.VISIBLE) {
				this.searchEditText.setText(scanData.barcode.replace("\n", ""))

				return
			}

			val recyclerView: RecyclerView? = binding.root.findViewById(R.id.products_in_recycler_view)
			recyclerView?.itemAnimator = null


			// The type check ignores case, so any type containing "databar" counts; a blank type
			// keeps the raw barcode.
			val barcode = if (!scanData.type.isBlank() && scanData.type.lowercase().contains("databar")) {
				val extended = Gs1DatabarExtended(scanData.barcode)
				
				// Strip the serial number part, the barcode's tail, from GS1 DataBar barcodes
				if (extended.serialNumber.isEmpty()) scanData.barcode else scanData.barcode.removeSuffix(
					extended.serialNumberMarker + extended.serialNumber
				)
			}
			else {
				scanData.barcode
			}

			// While serial entry is open, the item is looked up by the stored product barcode and
			// not by the new scan. For example, after product P is scanned, a following serial S
			// still resolves to P's item.
			var inventItem = if (viewModel.lastScanned?.isNotEmpty() == true) {
				viewModel.findInTask(viewModel.lastScanned!!)
			}
			else {
				viewModel.findInTask(barcode)
			}

			if (inventItem != null) {

				if (inventItem.useSerial) {
					// First scan of a serial-tracked item stores the barcode it was found by,
					// opens serial entry for that row and scrolls to it.
					if (viewModel.lastScanned.isNullOrEmpty()) {
						viewModel.lastScanned = barcode

						var itemIndex = -1
						var index = 0

						for (item in itemsAdapter.products) {
							if (item.id == inventItem.id) {
								itemIndex = index
								break
							}

							index++
						}

						itemsAdapter.toggleSerial(inventItem)
						itemsAdapter.scrollTo(itemIndex)
					}
					else {
						// Scanning the stored product barcode again closes serial entry and clears
						// lastScanned.
						if (viewModel.lastScanned == barcode) {
							viewModel.lastScanned = ""
							itemsAdapter.toggleSerial(inventItem)
						}
						else {
							// The serial checks use the raw scan, not the DataBar-stripped
							// barcode. A product barcode or an already recorded serial is
							// rejected.
							if (viewModel.isProduct(scanData.barcode)) {
								error(R.string.serialError)

							}
							else if (viewModel.isSerialAlready(scanData.barcode)) {
								error(R.string.uniqueSerialError)

							}
							else {
								var itemIndex = -1
								var index = 0

								for (item in itemsAdapter.products) {
									if (item.id == inventItem.id) {
										itemIndex = index
										break
									}

									index++
								}

								// The new scan item is added to the row's list and the row is
								// refreshed before its holder is given the serial. An item not in
								// the list (index -1) or a row off screen (no holder) shows the
								// serial when it is next bound.
								val scanItem = viewModel.addSerialNumber(inventItem.id, scanData.barcode)
								if (itemIndex >= 0) {
									itemsAdapter.products[itemIndex].scanItems.add(scanItem)

									itemsAdapter.notifyItemChanged(itemIndex)

									val vh = binding.root.findViewById<RecyclerView>(R.id.products_in_recycler_view)
										.findViewHolderForAdapterPosition(itemIndex) as ProductItemViewHolder?

									vh?.let { itemsAdapter.addSerial(it, inventItem.id, scanData.barcode) }
								}
							}
						}
					}
				}
				else {

					// This looks for an earlier scan of this barcode under the same item. When
					// unique barcodes are on, a repeat scan is an error.
					val findDto = viewModel.getScanItem(inventItem.id, scanData.barcode)

					if (viewModel.isUniqueBarcode.get() && findDto != null) {
						error(R.string.uniqueBarcodeError)
					}
					else {
						// When onScan returns an updated item, it replaces the row object at the
						// found index.
						val newItem = viewModel.onScan(inventItem, findDto, scanData.barcode)

						var itemIndex = -1
						var index = 0

						for (item in itemsAdapter.products) {
							if (item.id == inventItem.id) {
								itemIndex = index
								break
							}

							index++
						}

						// A null result from onScan, or an item not in the list (index -1),
						// leaves the current row objects in place.
						if (newItem != null && itemIndex >= 0) {
							itemsAdapter.products[itemIndex] = newItem
						}

						// toggle receives a new View that is not attached to the layout, not a row
						// view.
						toggle(View(this.context), inventItem)
						itemsAdapter.scrollTo(itemIndex)

						// After each counted scan, the task is checked for completion.
						if (viewModel.isDone()) {
							showDoneAlert()
						}
					}
				}
			}
			else {
				// No task item matches the barcode.
				error(R.string.barcodeError)
			}
		}
		catch (e: Exception) {
			// Errors are only printed, and finally still clears the loading state.
			e.printStackTrace()
		}
		finally {
			if (activity != null) (activity as HostActivity).setLoading(false)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// The menu is cleared so that only this fragment's options are shown.
		menu.clear()
		inflater.inflate(R.menu.fragment_task_invent_options, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The search action makes the toolbar visible, which sends later scans into the search
		// box.
		if (item.itemId == R.id.action_products_search) {
			this.searchEditText.requestFocus()

			setAppBarState(FragmentTaskList.Direction.Search)
		}

		return true
	}
}
