package com.prirevik.scanhost.ui.tasks.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.ui.SwipeToDeleteCallback
import com.prirevik.scanhost.databinding.FragmentTasksBindingImpl
import com.prirevik.scanhostcore.scanner.ITaskImportService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles interaction with tasks.
 */
class TasksFragment : Fragment(), CoroutineScope {
    private val job = Job()
    /**
     * Plain launch calls in this fragment run on the main thread; launch(Dispatchers.IO) overrides
     * only the dispatcher and keeps job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var binding: FragmentTasksBindingImpl
    private lateinit var prefManager: SharedPreferences
    private lateinit var listAdapter: TasksAdapter
    /**
     * Set in onCreateOptionsMenu. onOptionsItemSelected relies on it having been assigned.
     */
    private lateinit var menu: Menu

    private val tasksViewModel by viewModel<TasksViewModel>()
    private val importService by inject<ITaskImportService>()

    private val onBackStackChangedListener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            // last() throws on an empty list, so this assumes at least one fragment is attached
            // whenever the back stack changes.
            val fragments = requireActivity().supportFragmentManager.fragments
            // If a task is selected the NavHostFragment should be on top.
            if (fragments.last() is NavHostFragment) {
                load(
                    prefManager.getBoolean(
                        com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                        false
                    )
                )
            }
        }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to. The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasks, container, false)

        // Set up the task view recycler.
        listAdapter = TasksAdapter(tasksViewModel)
        listAdapter.layoutManager = LinearLayoutManager(activity)
        binding.viewModel = tasksViewModel
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.tasks_recycler_view)
        recyclerView.layoutManager = listAdapter.layoutManager
        recyclerView.adapter = listAdapter

        // activity!! throws if the fragment is detached. onCreateView runs while it is attached.
        val swipeHandler = object : SwipeToDeleteCallback(activity!!) {
            @SuppressLint("UseRequireInsteadOfGet")
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = binding.root.findViewById<RecyclerView>(R.id.tasks_recycler_view)
                    .adapter as TasksAdapter
                adapter.removeAt(viewHolder.adapterPosition)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(
            binding.root.findViewById<RecyclerView>(
                R.id.tasks_recycler_view
            )
        )

        // Get the user preference.
        prefManager = PreferenceManager.getDefaultSharedPreferences(context)
        // Load the tasks.
        load(
            prefManager.getBoolean(
                com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                false
            )
        )

        return binding.root
    }

    /**
     * Called when a fragment is first attached to its context.
     * Enables the options menu of this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    /**
     * Gets called when options menu is being built.
     * Sets the layout and what state the menu item should start in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clear the menu before inflating it again.
        menu.clear()

        // Assign the menu of the fragment to the property for event handling.
        this.menu = menu

        // Inflate the menu resource file.
        inflater.inflate(R.menu.fragment_tasks_options, menu)

        // Set the initial state of the appbar menu items.
        val hideCompleted =
            prefManager.getBoolean(
                com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                false
            )
        // Only one of the two toggle items is made visible here, so the menu offers the opposite
        // of the saved setting.
        if (hideCompleted) {
            menu.findItem(R.id.action_tasks_show_completed).isVisible = true
        } else {
            menu.findItem(R.id.action_tasks_hide_completed).isVisible = true
        }
    }

    /**
     * Called when an item in the options menu is selected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Hide or show the completed task based on bool value and refresh the list.
            R.id.action_tasks_hide_completed -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The new value is also passed straight to load.
                prefManager.edit()
                    .putBoolean(
                        com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                        true
                    )
                    .apply()
                // The selected item and its counterpart swap visibility, so exactly one toggle
                // stays offered.
                item.isVisible = false
                menu.findItem(R.id.action_tasks_show_completed).isVisible = true
                load(true)
            }
            R.id.action_tasks_show_completed -> {
                prefManager.edit()
                    .putBoolean(
                        com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                        false
                    )
                    .apply()
                item.isVisible = false
                menu.findItem(R.id.action_tasks_hide_completed).isVisible = true
                load(false)
            }
            R.id.action_tasks_clear -> {
                // clearList already starts its own job. This launch only triggers it.
                launch {
                    clearList()
                }
            }
            R.id.action_tasks_sync -> {
                val isHide =
                    prefManager.getBoolean(
                        com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                        false
                    )
                launch {
                    load(isHide)
                }
            }
            R.id.action_tasks_import -> {
                // The indicator is switched off by the load started when the import completes.
                if (activity != null) {
                    (activity as HostActivity).setLoading(true)
                }

                launch(Dispatchers.IO) {
                    importService.import()
                }
                    .invokeOnCompletion {
                        load(
                            prefManager.getBoolean(
                                com.prirevik.scanhost.core.Constants.SETTING_GENERAL_HIDE_COMPLETED,
                                false
                            )
                        )
                    }
            }
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registers the back stack changed listener in case a product is selected in the task.
     * When back is hit in that case a tasks refresh should occur.
     */
    override fun onResume() {
        // The listener is registered only while resumed, so back-stack changes made while paused
        // never trigger a reload. It must stay paired with the removal in onPause.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onResume()
    }

    /**
     * Cancels the coroutines launched on this fragment's job, so none keeps the destroyed fragment.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Remove the backstack changed listener when leaving.
     */
    override fun onPause() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onPause()
    }

    /**
     * Called by the menu to clear all items.
     */
    private fun clearList(): Job {
        // Like load, this runs in its own main-thread scope, apart from job, so cancelling job
        // leaves it running.
        return CoroutineScope(Dispatchers.Main).launch {
            if (activity != null) {
                (activity as HostActivity).setLoading(true)
            }

            // The rows are deleted on the IO dispatcher; the list is emptied here on the main
            // thread and the adapter notified in the same step.
            tasksViewModel.clearList()
            listAdapter.notifyDataSetChanged()

            tasksViewModel.showProducts.set(false)

            if (activity != null) {
                (activity as HostActivity).setLoading(false)
            }

        }
    }

    /**
     * @param hideCompleted Bool value indicating if the completed task should be hidden.
     */
    private fun load(hideCompleted: Boolean = false): Job {
        // This is a fresh main-thread scope that does not share job, so cancelling job does not
        // stop a running refresh.
        return CoroutineScope(Dispatchers.Main).launch {
            if (activity != null) {
                (activity as HostActivity).setLoading(true)
            }
            // The query runs on the IO dispatcher; the list is swapped here on the main thread and
            // the adapter notified in the same step, so no layout reads a changed list before it.
            tasksViewModel.refreshAsync(hideCompleted)
            listAdapter.notifyDataSetChanged()

            if (activity != null) {
                (activity as HostActivity).setLoading(false)
            }

        }
    }
}
