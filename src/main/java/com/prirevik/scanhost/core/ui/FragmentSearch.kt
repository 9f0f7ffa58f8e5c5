/*
 * Provides a base for fragments that switch the activity's app bar into a search toolbar and pass
 * typed text to a subclass handler, and that offers error and task-completion helpers. A subclass
 * calls bindSearch with a handler. That call stores the handler and wires the activity's back
 * arrow to restore the normal app bar and send an empty query. It also attaches a text watcher
 * that sends every edit to the handler. setAppBarState swaps visibility between the main app bar
 * and the search toolbar. onDestroyView removes the watcher, because the edit text belongs to the
 * activity and outlives this fragment's view.
 */
package com.prirevik.scanhost.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.DialogManager
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import com.prirevik.scanhostcore.scanner.IScannerService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

abstract class FragmentSearch : Fragment(), KoinComponent, CoroutineScope {

    //MARK:- Properties
    private val job: CompletableJob = Job()
    /**
     * Combines the single job with the main dispatcher, so coroutines launched from this scope run
     * on the UI thread under one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * This must be assigned through bindSearch before onBackClickListener runs, because reading an
     * unset lateinit throws.
     */
    lateinit var onBackClickHandler: (String) -> Unit
    val onBackClickListener = View.OnClickListener { v: View ->
        setAppBarState(Direction.Normal)
        v.hideKeyboard()
        onBackClickHandler("")
    }

    enum class Direction { Normal, Search }

    protected lateinit var searchEditText: AppCompatEditText
    private var searchWatcher: TextWatcher? = null

    protected val scannerService: IScannerService by inject()

    //MARK:- Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // The arrow belongs to the activity layout, so the safe call skips wiring when it is
        // absent. bindSearch later replaces this listener with one bound to its own handler.
        requireActivity().findViewById<AppCompatImageView>(R.id.ivBackArrow)?.setOnClickListener(
            onBackClickListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because a subclass may never call bindSearch, which leaves
        // searchEditText unset.
        if (this::searchEditText.isInitialized) searchEditText.removeTextChangedListener(searchWatcher)
    }

    protected fun setAppBarState(state: Direction) {
        val mainAppBar = activity?.findViewById<AppBarLayout>(R.id.mainAppBar)
        val searchToolbar = activity?.findViewById<AppBarLayout>(R.id.searchToolbar)
        when (state) {
            Direction.Normal -> {
                mainAppBar?.visibility = View.VISIBLE
                searchToolbar?.visibility = View.GONE
            }
            Direction.Search -> {
                mainAppBar?.visibility = View.GONE
                searchToolbar?.visibility = View.VISIBLE
            }
        }
    }

    protected fun bindSearch(handler: (String) -> Unit) {
        onBackClickHandler = handler
        activity?.findViewById<AppCompatImageView>(R.id.ivBackArrow)?.setOnClickListener {
            setAppBarState(Direction.Normal)
            it.hideKeyboard()
            handler("")
        }
        // The !! throws if the fragment is detached or the layout lacks this view, so call
        // bindSearch only while the fragment is attached.
        searchEditText = activity?.findViewById<AppCompatEditText>(R.id.searchEditText)!!
        // The watcher is kept so onDestroyView can take it off the activity's field again.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text both become an empty string, so the handler always receives
                // a non-null query. For example, clearing the field sends an empty string.
                if (s == null || s.isEmpty())
                    handler("")
                else
                    handler(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }.also { searchWatcher = it })
    }

    protected fun showDoneAlert() {
        if (context != null) {
            DialogManager.confirmationDialog(
                context!!,
                "Все товары собраны",
                "Хотите завешить задание?",
                {
                    // This expects the second-to-last fragment in the manager to be a
                    // TaskDetailsFragment. With fewer than two fragments, or another type in that
                    // slot, the index or the cast throws.
                    val fragments = activity?.supportFragmentManager?.fragments
                    (fragments?.get(fragments.size - 2) as TaskDetailsFragment)
                        .let {
                            // The loading state stays on while the task completes. The callback
                            // then clears it, refreshes the details and pops back to them.
                            if (activity != null) (activity as HostActivity).setLoading(true)
                            it.viewModel.complete {
                                if (activity != null) (activity as HostActivity).setLoading(false)
                                it.refresh(it.taskId)
                                activity?.onBackPressed()
                            }
                        }
                },
                {}
            )
        }
    }

    //MARK:- Error
    protected fun error(viewId: Int) {
        // viewId is resolved as a string resource, and the short toast is paired with the error
        // sound.
        Toast.makeText(context, getString(viewId), Toast.LENGTH_SHORT).show()
        SoundManager.playErrorSound()
    }
}
