/*
 * Shows the measurement-unit list screen. loadList asks the view model to refresh and hands its
 * list to the adapter. Swiping a row removes it from the adapter and then asks the view model to
 * delete it. The menu opens CreateMeasurementFragment. The list loads once when the view is
 * created, and again whenever the back stack changes while this fragment is the last one in the
 * activity's manager. The back-stack listener is added in onResume and removed in onPause, so it
 * only reacts while this screen is resumed.
 */
package com.prirevik.scanhost.ui.dictionaries.measurement

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.ui.SwipeToDeleteCallback
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.databinding.FragmentMeasurementBinding
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

class MeasurementFragment: Fragment(), CoroutineScope {
    private lateinit var binding: FragmentMeasurementBinding
    lateinit var itemsAdapter: MeasurementAdapter
    /**
     * Supplied by Koin's viewModel delegate on first access.
     */
    val viewModel: MeasurementViewModel by viewModel()

    /**
     * Coroutine
     */
    private val job = Job()
    /**
     * Joins this fragment's job with the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Listeners
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // The check uses the activity's own fragment manager. For example, after the create screen
        // is popped, this fragment is last again and the list reloads.
        if (requireActivity().supportFragmentManager.fragments.last() is MeasurementFragment) {
            loadList("")
        }
    }

    /**
     * Overrides
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as AppCompatActivity).supportActionBar?.setTitle("Ед. измерения")

        // Inflates through DataBindingUtil so the layout can bind to viewModel, set just below.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_measurement,container, false)

        val linearLayoutManager = LinearLayoutManager(activity)
        itemsAdapter = MeasurementAdapter()

        binding.viewModel = viewModel

        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.measurements_recycler_view)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = itemsAdapter

        // The adapter entry is removed first, so the row disappears at once; the deletion then
        // goes to the view model. Any exception from either step is logged, shown as a short toast
        // and signalled with the error sound instead of propagating.
        val itemTouchHelper = ItemTouchHelper(object: SwipeToDeleteCallback(activity!!) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                try {
                    // adapterPosition is taken at swipe time; an invalid position makes removeAt
                    // throw, which ends in the catch below.
                    val model = itemsAdapter.removeAt(viewHolder.adapterPosition)
                    viewModel.remove(model)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e(Constants.DEBUG_TAG, ex.toString())
                    Toast.makeText(activity, getString(R.string.import_error), Toast.LENGTH_SHORT).show()
                    SoundManager.playErrorSound()
                }
            }
        })
        // Looks up the same recycler view again by id to attach the swipe handling.
        itemTouchHelper.attachToRecyclerView(binding.root.findViewById<RecyclerView>(R.id.measurements_recycler_view))

        // The first load runs here, before the back-stack listener is registered in onResume.
        loadList("")

        return binding.root
    }

    override fun onResume() {
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
        super.onResume()
    }

    override fun onPause() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items left by other screens so only this fragment's menu shows.
        menu.clear()
        inflater.inflate(R.menu.fragment_measurement_options, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the create item is handled here. Every selection is still passed to super, and that
        // result is returned.
        if (item.itemId == R.id.action_measurement_create) {
            (activity as HostActivity).switchFragment(CreateMeasurementFragment::class.java, R.id.measurementsRelativeLayout, true)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Private helpers
     */
    private fun loadList(text: String): Job {
        // Runs in a new main-thread scope and returns its Job. The loading indicator is on while
        // refresh runs and is turned off after the adapter gets the list.
        return CoroutineScope(Dispatchers.Main).launch {
            //enable loading
            activity?.let { (activity as HostActivity).setLoading(true) }

            viewModel.refresh()

            // The adapter copies this list, so a later refresh that clears it does not empty the
            // rows shown.
            itemsAdapter.items(viewModel.measurements)

            //disable loading
            activity?.let { (activity as HostActivity).setLoading(false) }
        }
    }
}
