/*
 * An abstract base fragment shows the products of one task, taken from the "taskId" argument, in a
 * list adapter and keeps that adapter in step with the view model. Row events (quantity Enter,
 * plus, minus, toggle, serial removal) first send the change to the view model and then apply the
 * same change to the adapter's own product objects before redrawing that row. While resumed, it
 * binds the scanner service and passes each scan to the subclass's onScan. All coroutines run on
 * the Main dispatcher under one job, and onPause cancels them. It also switches between the normal
 * and the search app bar.
 */
package com.prirevik.scanhost.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.DialogManager
import com.prirevik.scanhost.core.ViewModelBase
import com.prirevik.scanhost.core.adapter.BaseAdapter
import com.prirevik.scanhost.core.adapter.events.IProductItemViewHolderEvents
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.databinding.ListItemTaskItemBinding
import com.prirevik.scanhost.dto.SerialNumberDto
import com.prirevik.scanhost.dto.TaskItemDto
import com.prirevik.scanhost.dto.TaskScanDto
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

abstract class FragmentTaskList<T: ViewModelBase, A: BaseAdapter<ProductItemViewHolder, TaskItemDto>> : Fragment(), KoinComponent,
    CoroutineScope, IProductItemViewHolderEvents<TaskItemDto> {
    lateinit var onBackClickHandler: (String) -> Unit
    protected lateinit var searchEditText: AppCompatEditText
    private var searchWatcher: TextWatcher? = null
    abstract var itemsAdapter: A
    protected val scannerService: IScannerService by inject()
    abstract val viewModel: T
    /**
     * Parent of every coroutine launched here. onPause only cancels its children, so the job stays
     * active and onResume can launch a new scanner loop.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main  // to run code in Main(UI) Thread
    /**
     * Picks which of the activity's two app bars is visible.
     */
    enum class Direction {
        Normal, Search
    }

    /**
     * Handles Enter in a row's quantity field. It always returns false, so the key event is never
     * consumed. For example, typing 5 and pressing Enter calls updateQuantity(id, 5). It then sets
     * the row's last scan item to 5, or adds a scan item of 5 if the row has none, and switches
     * the row back to ROW mode.
     */
    override var onQuantityTextInput = View.OnKeyListener { v, keyCode, event ->
        if (event.keyCode == KeyEvent.KEYCODE_ENTER){
            val quantityInput = v.findViewById<TextInputEditText>(R.id.quantity_text_input).text

            // nothing to apply while the quantity field is empty
            if (quantityInput.toString().isEmpty())
                return@OnKeyListener false
            // Reaches the row's root view two parents up from the field, so this lookup depends on
            // that nesting in the item layout.
            val parent = (v.parent.parent as View)
            val binding = DataBindingUtil.getBinding<ListItemTaskItemBinding>(parent)

            binding?.let { it ->
                val inputQuantity = v.findViewById<TextInputEditText>(R.id.quantity_text_input).text.toString().toInt()
                it.taskItem?.let {
                    viewModel.updateQuantity(it.id, inputQuantity)
                    it.editMode = TaskItemDisplayMode.ROW
                    v.hideKeyboard()
                    // indexOf relies on equality of TaskItemDto, so the clicked item must still be
                    // in the adapter's list.
                    val index = itemsAdapter.products.indexOf(it)
                    if (itemsAdapter.products[index].scanItems.any())
                        itemsAdapter.products[index].scanItems.last().quantity = inputQuantity
                    else
                        itemsAdapter.products[index].scanItems.add(TaskScanDto(0L, it.id, inputQuantity, it.barcode ?: "", ""))
                    itemsAdapter.notifyItemChanged(index)
                }
            }
        }

        return@OnKeyListener false
    }

    /**
     * Shows the loading state, then fetches the task's products filtered by text and chooses the
     * List or Empty layout from the result. Without a taskId argument, it only turns loading on
     * and off.
     */
    open fun load(text: String = ""): Job{
        return launch(coroutineContext) {
            if (activity != null)
                (activity as HostActivity).setLoading(true)
            val taskId = arguments?.getLong("taskId")
            taskId?.let {
                if (activity != null)
                    (activity as AppCompatActivity).supportActionBar?.title = "Задание №$taskId"
                val products = viewModel.refreshProductsAsync(it, text)
                itemsAdapter.setItems(products)
                if (products.any())
                    viewModel.layout.set(FreescanFragmentLayout.List)
                else
                    viewModel.layout.set(FreescanFragmentLayout.Empty)
            }
            if (activity != null)
                (activity as HostActivity).setLoading(false)
        }
    }

    abstract fun onScan(scanData: ScanData)

    /**
     * When barcodes are not unique, a ROW item opens serial entry if it uses serials and quantity
     * entry if not. When barcodes are unique, only serial items toggle. While serial entry is
     * open, its barcode is kept as lastScanned, and it is cleared on return to ROW.
     */
    override fun toggle(view: View, taskItem: TaskItemDto) {
        if (!viewModel.isUniqueBarcode.get()){
            if (taskItem.editMode == TaskItemDisplayMode.ROW) {
                if (taskItem.useSerial) {
                    taskItem.editMode = TaskItemDisplayMode.EDIT_SERIAL
                    taskItem.barcode?.let {
                        viewModel.lastScanned = it
                    }
                }
                else
                    taskItem.editMode = TaskItemDisplayMode.EDIT_QUANTITY
            }
            else {
                taskItem.editMode = TaskItemDisplayMode.ROW
                viewModel.lastScanned = ""
            }
        }

        else if (taskItem.useSerial){
            if (taskItem.editMode == TaskItemDisplayMode.ROW) {
                taskItem.editMode = TaskItemDisplayMode.EDIT_SERIAL
                taskItem.barcode?.let {
                    viewModel.lastScanned = it
                }
            }
            else {
                taskItem.editMode = TaskItemDisplayMode.ROW
                viewModel.lastScanned = ""
            }
        }

        // Finds the row by id rather than by equality before redrawing it.
        val updateId = itemsAdapter.products.indexOfFirst { it.id == taskItem.id }
        itemsAdapter.notifyItemChanged(updateId)
    }

    /**
     * Does nothing once actualQuantity would drop below zero. For example, if the last scan
     * quantity is 3, it sends 2 to the view model and lowers the local last scan item to 2.
     */
    override fun decrease(view: View, taskItem: TaskItemDto){
        if (taskItem.actualQuantity - 1 >= 0) {
            viewModel.updateQuantity(taskItem.id, taskItem.scanItems.last().quantity - 1)
            val index = itemsAdapter.products.indexOf(taskItem)
            if (itemsAdapter.products[index].scanItems.any())
                itemsAdapter.products[index].scanItems.last().quantity -= 1
            else {
                itemsAdapter.products[index].scanItems.add(TaskScanDto(0L, taskItem.id, 1, taskItem.barcode ?: "", ""))}

            itemsAdapter.notifyItemChanged(index)
        }
    }

    /**
     * An empty scan list counts as 0 here. For example, the first increase sends 1 and adds a new
     * scan item holding 1.
     */
    override fun increase(view: View, taskItem: TaskItemDto){
        viewModel.updateQuantity(taskItem.id, (taskItem.scanItems.lastOrNull()?.quantity ?: 0) + 1)
        val index = itemsAdapter.products.indexOf(taskItem)
        if (itemsAdapter.products[index].scanItems.any())
            itemsAdapter.products[index].scanItems.last().quantity += 1
        else
            itemsAdapter.products[index].scanItems.add(TaskScanDto(0L, taskItem.id, 1, taskItem.barcode ?: "", ""))
        itemsAdapter.notifyItemChanged(index)
    }

    /**
     * Default back-arrow action: returns to the normal bar and clears the filter through
     * onBackClickHandler, which bindSearch must have set first.
     */
    val onBackClickListener =  View.OnClickListener {
        setAppBarState(Direction.Normal)
        it.hideKeyboard()
        onBackClickHandler("")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // bindSearch later replaces this listener with one that calls its own handler.
        requireActivity().findViewById<AppCompatImageView>(R.id.ivBackArrow)?.setOnClickListener(onBackClickListener)
    }

    override fun onResume() {
        super.onResume()
        createAppEventsSubscription()
        // Bound on every resume and unbound in onPause, so scans reach this fragment only while it
        // is in the foreground.
        scannerService.bind(activity!!)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        // Stops the scanner loop and any running load, so no scan is handled while paused.
        coroutineContext.cancelChildren()
        scannerService.unbind(activity!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search field belongs to the activity, so the watcher must be removed or it would
        // keep calling this fragment's handler.
        if (this::searchEditText.isInitialized) searchEditText.removeTextChangedListener(searchWatcher)
    }

    /**
     * Reads the scanner channel on Main until it closes or the coroutine is cancelled, and passes
     * each scan to onScan in order.
     */
    open fun createAppEventsSubscription() {
        launch {
            for (data in scannerService.channel) {
                onScan(data)
            }
        }
    }

    protected fun setAppBarState(state: Direction) {
        val appBar = activity?.findViewById<AppBarLayout>(R.id.mainAppBar)
        val appSearch = activity?.findViewById<AppBarLayout>(R.id.searchToolbar)
        when (state){
            Direction.Normal -> {
                appBar?.visibility = View.VISIBLE
                appSearch?.visibility = View.GONE
            }
            Direction.Search -> {
                appBar?.visibility = View.GONE
                appSearch?.visibility = View.VISIBLE
            }
        }
    }

    protected fun bindSearch(handler: (String) -> Unit){
        onBackClickHandler = handler
        activity?.findViewById<AppCompatImageView>(R.id.ivBackArrow)?.setOnClickListener {
            setAppBarState(Direction.Normal)
            it.hideKeyboard()
            handler("")
        }
        // Requires the activity layout to contain searchEditText.
        searchEditText = activity?.findViewById<AppCompatEditText>(R.id.searchEditText)!!
        // The watcher is kept so onDestroyView can take it off the activity's field again.
        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or null text sends "", which the handler receives as a cleared search.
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

    /**
     * The confirm action treats the second fragment from the top of the activity's fragment list
     * as the TaskDetailsFragment that opened this list. It completes that task, and once
     * completion calls back, it refreshes the details and goes back to them.
     */
    protected fun showDoneAlert() {
        if (context != null) {
            DialogManager.confirmationDialog(
                context!!,
                "Все товары собраны",
                "Хотите завершить задание?",
                {
                    val detailsFragment = activity?.supportFragmentManager?.fragments?.get(activity?.supportFragmentManager?.fragments!!.size-2) as TaskDetailsFragment
                    if (activity != null)
                        (activity as HostActivity).setLoading(true)
                    detailsFragment.viewModel.complete {
                        if (activity != null)
                            (activity as HostActivity).setLoading(false)
                        detailsFragment.refresh(detailsFragment.taskId)
                        activity?.onBackPressed()
                    }
                },
                { })
        }
    }

    override fun serialRemoved(serial: SerialNumberDto) {
        // The view model returns the task that owns the serial, and its id locates the row in the
        // adapter.
        val task = viewModel.removeSerialNumber(serial)
        val index = itemsAdapter.products.indexOfFirst { it.id == task.id}
        // Replaces the whole row with the task returned after removal, so the row shows the
        // updated serial list; the row keeps its edit mode, so serial entry stays open.
        task.editMode = itemsAdapter.products[index].editMode
        itemsAdapter.products[index] = task
        itemsAdapter.notifyItemChanged(index)
    }

    /**
     * Shows a short error toast for the given string resource and plays the error sound.
     */
    protected fun error(id: Int){
        Toast.makeText(context, this.getString(id), Toast.LENGTH_SHORT).show()
        SoundManager.playErrorSound()
    }
}
