/*
 * Shows warehouses in a RecyclerView whose adapter is filled from WarehouseViewModel. While the
 * fragment is resumed, it listens for back-stack changes and reloads the list when it is again the
 * topmost fragment. A reload shows the host's loading indicator, refreshes the view model, passes
 * the view model's list to the adapter, and hides the indicator again. The options menu item asks
 * HostActivity to switch to the create screen.
 */
package com.prirevik.scanhost.ui.dictionaries.warehouse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.adapter.events.IDictionaryItemViewHolderEvents
import com.prirevik.scanhost.databinding.FragmentWarehouseBinding
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementFragment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class WarehouseFragment : Fragment(), CoroutineScope, IDictionaryItemViewHolderEvents {
    private lateinit var binding: FragmentWarehouseBinding
    private lateinit var itemsAdapter: WarehouseAdapter
    val viewModel: WarehouseViewModel by viewModel()

    /**
     * Parent job for this fragment's own coroutine scope; the coroutineContext below combines it
     * with the main dispatcher.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Reloads the list when this fragment is back on top of the back stack
    private val onBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            // Only the last entry in the activity's fragment list is checked, so returning from a
            // screen that sat above this one triggers a reload.
            if (requireActivity().supportFragmentManager.fragments.last() is WarehouseFragment) {
                loadList("")
            }
        }

    /**
     * The adapter gets this fragment as its item-event handler, and the binding gets the view
     * model, before the root view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.setTitle("Склады")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_warehouse,
            container,
            false
        )

        val recyclerLayoutManager = LinearLayoutManager(activity)
        itemsAdapter = WarehouseAdapter(
            R.layout.fragment_warehouse,
            this
        )


        binding.viewModel = viewModel
        binding.root.findViewById<RecyclerView>(R.id.warehouses_recycler_view).apply {
            layoutManager = recyclerLayoutManager
            adapter = itemsAdapter
        }

        return binding.root
    }

    override fun onResume() {
        // Registering here and removing in onPause keeps exactly one listener while the fragment
        // is visible, so each back-stack change causes at most one reload.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onResume()
    }

    override fun onPause() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onPause()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the fragment manager would not call onCreateOptionsMenu or
        // onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so that it holds only this fragment's inflated
        // entries.
        menu.clear()
        inflater.inflate(R.menu.fragment_measurement_options, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_measurement_create -> (activity as HostActivity).switchFragment(
                CreateMeasurementFragment::class.java,
                R.id.measurementsRelativeLayout,
                true
            )
        }
        // The superclass result is returned even when the create action was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs in a fresh main-thread scope, not in this fragment's job, so the refresh happens on the
     * UI thread between the two setLoading calls.
     */
    private fun loadList(text: String): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            // The activity can be null if the fragment was detached before the coroutine started,
            // so both indicator calls check for it first.
            if (activity != null) (activity as HostActivity).setLoading(true)
            viewModel.refresh()
            itemsAdapter.bindItems(viewModel.warehouses)
            if (activity != null) (activity as HostActivity).setLoading(false)
        }
    }
}
