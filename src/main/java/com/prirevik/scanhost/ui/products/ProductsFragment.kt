/*
 * Shows a product list that can be searched by typing or by scanning a barcode, swiped to delete
 * rows, and cleared or re-imported from the options menu. Every refresh goes through loadProducts,
 * which fetches on the IO dispatcher and then updates the adapter and the view model's
 * showProducts flag. Menu actions and the scanner-channel loop run in the fragment's own scope,
 * backed by job on the main thread. onResume subscribes to the scanner and binds it, and onPause
 * cancels those children and unbinds, so scan events are handled only while the fragment is
 * resumed. The fragment changes the host activity's app bars and search field directly, and casts
 * its activity to HostActivity.
 */
package com.prirevik.scanhost.ui.products

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhost.core.ui.SwipeToDeleteCallback
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.databinding.FragmentProductsBinding
import com.prirevik.scanhostcore.scanner.IProductImportService
import com.prirevik.scanhostcore.scanner.IScannerService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductsFragment : Fragment(), CoroutineScope {
    private val scannerService: IScannerService by inject()

    val viewModel: ProductsViewModel by viewModel()

    val importService: IProductImportService by inject()

    internal lateinit var binding: FragmentProductsBinding

    private lateinit var productAdapter: ProductsAdapter

    /**
     * Parent of every coroutine started through this fragment's scope. onPause cancels only its
     * children, so the job stays active and launches after the next onResume still run.
     */
    private val job: CompletableJob = Job()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root from this method and the
        // fragment manager adds it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_products,
            container,
            false
        )

        productAdapter = ProductsAdapter()

        // Lets the layout bind to view model fields such as showProducts.
        binding.viewModel = viewModel

        with(binding.root.findViewById<RecyclerView>(R.id.products_recycler_view)) {
            layoutManager = LinearLayoutManager(activity!!)
            adapter = productAdapter
        }

        // Swiping a row removes the product from the list and from storage
        val swipeHandler = object : SwipeToDeleteCallback(activity!!) {
            // The row is taken out of the adapter first and the removed product is then passed to
            // viewModel.remove. Any failure in either step is logged and reported with the
            // import_error toast and the error sound.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                try {
                    val adapter =
                        binding.root.findViewById<RecyclerView>(R.id.products_recycler_view).adapter as ProductsAdapter
                    val product = adapter.removeAt(viewHolder.adapterPosition)
                    viewModel.remove(product)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(Constants.DEBUG_TAG, e.toString())
                    Toast.makeText(
                        activity, getString(R.string.import_error),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    SoundManager.playErrorSound()
                }

            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.root.findViewById<RecyclerView>(R.id.products_recycler_view))

        activity?.findViewById<AppCompatImageView>(R.id.ivBackArrow)?.setOnClickListener {
            setAppBarState(Direction.Normal)
            it.hideKeyboard()
            loadProducts("")
        }

        // The double-bang throws if the activity is missing or has no searchEditText, so the host
        // must provide that view.
        searchEditText = activity?.findViewById(R.id.searchEditText)!!
        // The watcher is kept so onDestroyView can take it off the activity's field again.
        searchEditText.addTextChangedListener(object : TextWatcher {
            // Each edit starts a new load. Typing "ab" launches one load for "a" and another for
            // "ab", and clearing the field loads everything.
            override fun afterTextChanged(text: Editable?) {
                if (text == null || text.isEmpty()) {
                    loadProducts("")
                } else {
                    loadProducts(text.toString())
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }
        }.also { searchWatcher = it })

        loadProducts("")
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_products_clear -> {
                // The loading indicator is set on the main thread before the coroutine starts. It
                // is reset after the try/catch below, whether or not the clear succeeded.
                if (activity != null) (activity as HostActivity).setLoading(true)
                launch {
                    try {
                        productAdapter.clear()
                        viewModel.clearProducts()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(Constants.DEBUG_TAG, e.toString())
                        Toast.makeText(
                            activity,
                            getString(R.string.import_error),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        SoundManager.playErrorSound()
                    }
                    if (activity != null) (activity as HostActivity).setLoading(false)
                }
            }
            // Sync here only reloads from storage; the import item is what calls the import
            // service.
            R.id.action_products_sync -> loadProducts("")
            R.id.action_products_import -> {
                if (activity != null) (activity as HostActivity).setLoading(true)
                launch {
                    try {
                        importService.sync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(Constants.DEBUG_TAG, e.toString())
                        Toast.makeText(
                            activity, getString(R.string.import_error),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        SoundManager.playErrorSound()
                    }
                }.invokeOnCompletion {
                    // Reloading also clears the loading indicator
                    loadProducts("")
                }
            }
            R.id.action_products_search -> {
                searchEditText.requestFocus()
                setAppBarState(Direction.Search)
            }
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu, so only this fragment's options are shown.
        menu.clear()
        inflater.inflate(R.menu.fragment_products_options, menu)
    }

    /**
     * Combines job with the main dispatcher, so coroutines launched here can touch views and are
     * cancelled through job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var searchEditText: AppCompatEditText
    private var searchWatcher: TextWatcher? = null

    // An empty search string loads all products
    private fun loadProducts(searchString: String): Job = CoroutineScope(Dispatchers.Main).launch {
        if (activity != null) (activity as HostActivity).setLoading(true)
        // The query runs on the IO dispatcher. An empty string selects refreshProductsAsync and
        // any other string selects searchAsync.
        val deferredProducts = async(Dispatchers.IO) {
            when (searchString.isEmpty()) {
                true -> viewModel.refreshProductsAsync()
                false -> viewModel.searchAsync(searchString)
            }
        }

        val products = deferredProducts.await()
        // The empty-state flag is true only when at least one product came back.
        if (products.any()) viewModel.showProducts.set(true)
        else viewModel.showProducts.set(false)
        productAdapter.setList(products as MutableList<ProductDao>)
        // Clears the indicator set at the start of this load. The clear and import actions rely on
        // this reload to end their own loading state.
        if (activity != null) (activity as HostActivity).setLoading(false)
    }

    enum class Direction {
        Normal,
        Search
    }

    /**
     * Only one of the two bars is visible at a time. Both lookups are null-safe, so a missing view
     * or a detached fragment is simply skipped.
     */
    private fun setAppBarState(direction: Direction) {
        val appBarLayout = activity?.findViewById<AppBarLayout>(R.id.mainAppBar)
        val searchToolbar = activity?.findViewById<AppBarLayout>(R.id.searchToolbar)
        when (direction) {
            Direction.Normal -> {
                appBarLayout?.visibility = View.VISIBLE
                searchToolbar?.visibility = View.GONE
            }
            Direction.Search -> {
                appBarLayout?.visibility = View.GONE
                searchToolbar?.visibility = View.VISIBLE
            }
        }
    }

    private fun createAppEventsSubscription() {
        launch {
            // The loop suspends until each scan arrives. It ends when the channel closes or when
            // onPause cancels this coroutine.
            for (scannerEvent in scannerService.channel) {
                setAppBarState(Direction.Search)
                // The field and loadProducts get the barcode with line breaks and outer whitespace
                // removed.
                searchEditText.setText(scannerEvent.barcode.replace("\n", "").trim())
                // Setting the text also fires the search watcher, which starts a load for the same
                // cleaned barcode. For example, a scan of " 123\n" searches for "123".
                searchEditText.clearFocus()
                loadProducts(scannerEvent.barcode.replace("\n", "").trim())
                val layout = activity?.findViewById<RelativeLayout>(R.id.products_wrapper)
                // Moves focus to the list wrapper so the search field stays unfocused after a
                // scan.
                layout?.requestFocus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment becomes visible it starts with the normal app bar, not in search
        // mode.
        setAppBarState(Direction.Normal)
    }

    override fun onResume() {
        super.onResume()
        // The subscription is started before binding, so the channel loop is already listening
        // when the service is bound.
        createAppEventsSubscription()
        scannerService.bind(activity!!)
    }

    override fun onPause() {
        super.onPause()
        // Stops the scanner loop and any running clear or import, while keeping job usable for the
        // next onResume.
        this.coroutineContext.cancelChildren()
        scannerService.unbind(activity!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search field belongs to the activity and outlives this view. Removing the watcher
        // stops text changes from reaching a fragment whose view is gone.
        searchEditText.removeTextChangedListener(searchWatcher)
    }
}
