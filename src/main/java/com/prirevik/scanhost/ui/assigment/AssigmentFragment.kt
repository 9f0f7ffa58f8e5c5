/*
 * Shows a task's products and lets the user filter them by typed text or a scanned barcode.
 * Coroutines run on the main thread as children of one job: onResume starts listening to the
 * scanner and binds it, and onPause cancels those children and unbinds it, so each resume starts a
 * fresh subscription. Scanned barcodes fill the search field, and search text reaches
 * loadProducts, which reloads the list and switches the layout between StartScan and List. The
 * back callback steps the layout back from ProductSelected to List to StartScan before the
 * activity handles back itself.
 */
package com.prirevik.scanhost.ui.assigment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.ui.FragmentSearch
import com.prirevik.scanhost.databinding.FragmentAssigmentBinding
import com.prirevik.scanhost.scanner.ScannerServiceCamera
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssigmentFragment : FragmentSearch(), CoroutineScope {

    val viewModel: AssigmentViewModel by viewModel()
    private lateinit var binding: FragmentAssigmentBinding

    private lateinit var assigmentAdapter: AssigmentAdapter
    /**
     * Parent of every coroutine launched here; onPause cancels only its children, so the job stays
     * usable after the next onResume.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assigment, container, false)

        // Picking a product resets the app bar and switches to the product view.
        assigmentAdapter = AssigmentAdapter(viewModel) {
            setAppBarState(Direction.Normal)
            viewModel.viewLayout.set(AssigmentViewState.ProductSelected)

        }
        assigmentAdapter.layoutManager = LinearLayoutManager(activity)

        binding.viewModel = viewModel
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.products_recycler_view)
        recyclerView.layoutManager = assigmentAdapter.layoutManager
        recyclerView.adapter = assigmentAdapter

        viewModel.onBackPressedCallback = onBackPressedCallback
        bindSearch { text -> loadProducts(text!!) }

        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, viewModel.onBackPressedCallback)

        return binding.root
    }

    /**
     * The completion handler runs whether the reload finishes, fails or is cancelled by onPause,
     * so the loading indicator is always cleared. A blank query such as "  " returns to StartScan,
     * and "abc" shows List.
     */
    private fun loadProducts(name: String) = launch {
        (activity as HostActivity?)?.setLoading(true)

        launch {
            viewModel.showProducts(name)
            assigmentAdapter.notifyDataSetChanged()
        }.invokeOnCompletion {
            if (name.isBlank()) {
                viewModel.viewLayout.set(
                    AssigmentViewState.StartScan
                )
            } else {
                viewModel.viewLayout.set(AssigmentViewState.List)
            }
            (activity as HostActivity?)?.setLoading(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getLong yields 0 when the key is absent, so 0 is treated as "no task" and no refresh
            // is made.
            viewModel.taskId = arguments!!.getLong("taskId")
            if (viewModel.taskId != 0L) {
                viewModel.refresh(viewModel.taskId)

            }
        }
    }

    /**
     * Starts disabled and is enabled once a barcode arrives, so back only goes through this
     * callback after a scan.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            when (viewModel.viewLayout.get()) {
                AssigmentViewState.ProductSelected -> {
                    viewModel.viewLayout.set(AssigmentViewState.List)
                    viewModel.isShowComfirm.set(false)
                }
                AssigmentViewState.List -> {
                    viewModel.isShowComfirm.set(false)
                    viewModel.viewLayout.set(AssigmentViewState.StartScan)
                    this.isEnabled = false
                    setAppBarState(Direction.Normal)
                }
                // Disabling first keeps the activity's back handling from dispatching straight
                // back into this callback.
                AssigmentViewState.StartScan -> {
                    this.isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
    }


    private fun createAppEventsSubscription() {
        launch {
            // Suspends on the channel until onPause cancels the loop; stops early if the fragment
            // has left its activity.
            for (it in scannerService.channel) {
                if (activity == null) {
                    return@launch
                }
                super.setAppBarState(Direction.Search)
                onBackPressedCallback.isEnabled = true
                // For example "123\n " becomes "123".
                viewModel.barcode.set(it.barcode.replace("\n", "").trim())
                searchEditText.setText(viewModel.barcode.get())
            }
        }

        // Only a camera scanner needs the button that starts a scan; for other scanners it is
        // hidden.
        if (scannerService is ScannerServiceCamera) {
            activity?.findViewById<FloatingActionButton?>(R.id.freeScanPhotoScan)?.setOnClickListener {
                (scannerService as ScannerServiceCamera).launch()
            }
        } else {
            activity!!.findViewById<FloatingActionButton>(R.id.freeScanPhotoScan).visibility =
                View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any menu items, so this screen shows none.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        createAppEventsSubscription()
        scannerService.bind(activity!!)
    }

    override fun onPause() {
        super.onPause()
        coroutineContext.cancelChildren()
        scannerService.unbind(activity!!)

    }
}
