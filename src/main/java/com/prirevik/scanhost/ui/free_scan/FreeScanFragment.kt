/*
 * Runs the free scan screen: scans from IScannerService arrive through its channel, each barcode
 * is stored and counted by FreeScanViewModel, and the adapter is refilled with the whole stored
 * list. Coroutines run as children of the fragment's own Job on the main dispatcher, so their
 * results go straight to views. The scanner loop and the scanner binding follow the resume and
 * pause cycle, while the list is first filled when the view is created.
 */
package com.prirevik.scanhost.ui.free_scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.databinding.FragmentFreeScanBinding
import com.prirevik.scanhost.scanner.ScannerServiceCamera
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home screen: every scanned barcode is listed with its count. The items of the activity's
 * free_scan menu export the list or clear it.
 */
class FreeScanFragment : Fragment(), CoroutineScope {

    private val scannerService: IScannerService by inject()
    val viewModel: FreeScanViewModel by viewModel()
    private lateinit var binding: FragmentFreeScanBinding
    private lateinit var itemsAdapter: FreeScanAdapter

    /**
     * Every launch in this class becomes a child of this Job and runs on the main thread.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here, before onResume reaches binding.freeScanPhotoScan, which the lifecycle
        // order guarantees.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_scan, container, false)

        itemsAdapter = FreeScanAdapter()
        binding.viewModel = viewModel
        binding.productsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.productsRecyclerView.adapter = itemsAdapter

        // Fills the list from storage; the load also switches the layout between the list and the
        // start placeholder.
        launch {
            itemsAdapter.setItems(viewModel.load())
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu itself is inflated by HostActivity; its items reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_free_scan_export -> export()
            // Storage is emptied first and the adapter after, so the rows vanish only once the
            // delete has run.
            R.id.action_free_scan_clear -> launch {
                viewModel.clear()
                itemsAdapter.setItems(listOf())
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled actions report true; any other item goes to the superclass.
        return true
    }

    /**
     * A scan adds its barcode to the list or counts it once more, and the list scrolls to its row.
     */
    private suspend fun onScan(scanData: ScanData) {
        try {
            // Newlines anywhere in the barcode are removed and outer whitespace trimmed, so
            // "ABC\n" is stored and matched as "ABC".
            val barcode = scanData.barcode.replace("\n", "").trim()
            val products = viewModel.scan(barcode)
            itemsAdapter.setItems(products)
            // The barcode was just stored, so the match is found and the list jumps to its row.
            binding.productsRecyclerView.scrollToPosition(products.indexOfFirst { it.barcode == barcode })
        } catch (e: Exception) {
            e.printStackTrace()
            SoundManager.playErrorSound()
        }
    }

    /**
     * Shows the host's loading state for the length of the export; the finally block turns it off
     * even when onPause cancels the coroutine.
     */
    private fun export() = launch {
        (activity as HostActivity?)?.setLoading(true)
        try {
            val result = viewModel.export()
            // Success can carry false when the transport could not write the file.
            if (result is CoroutineResult.Success<*> && result.payload == true) {
                SoundManager.playBipSound()
                Toast.makeText(context, "Список успешно экспортирован", Toast.LENGTH_LONG).show()
            } else {
                SoundManager.playErrorSound()
                // Only an Error carries a message; a Success with a false payload, or an Error
                // without a message, shows the generic text.
                val message = (result as? CoroutineResult.Error)?.exception?.localizedMessage
                Toast.makeText(context, message ?: "Ошибка экспорта", Toast.LENGTH_SHORT).show()
            }
        } finally {
            (activity as HostActivity?)?.setLoading(false)
        }
    }

    private fun createAppEventsSubscription() {
        launch {
            // The loop suspends on the channel until a scan arrives, handles scans one at a time
            // in order, and ends when the coroutine is cancelled.
            for (scanData in scannerService.channel) {
                onScan(scanData)
            }
        }

        // scannerService is a delegated property, so Kotlin cannot smart-cast it and the click
        // handler casts again.
        if (scannerService is ScannerServiceCamera) {
            binding.freeScanPhotoScan.setOnClickListener {
                (scannerService as ScannerServiceCamera).launch()
            }
        } else {
            binding.freeScanPhotoScan.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // A new loop and click handler are set up on each resume, since onPause cancelled the
        // previous loop.
        createAppEventsSubscription()
        scannerService.bind(activity!!)
    }

    override fun onPause() {
        super.onPause()
        // Cancels only the children (the scanner loop, a running load or export), so onResume can
        // launch again on the same job.
        coroutineContext.cancelChildren()
        scannerService.unbind(activity!!)
    }
}
