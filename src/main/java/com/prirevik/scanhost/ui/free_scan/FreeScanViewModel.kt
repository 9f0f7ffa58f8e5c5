/*
 * Keeps the free scan list in FreeScanRepository and sets the screen layout from it. Every
 * repository call runs on Dispatchers.IO, while the layout is set after returning to the caller's
 * dispatcher.
 */
package com.prirevik.scanhost.ui.free_scan

import android.app.Application
import com.prirevik.scanhost.core.ViewModelBase
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.model.Product
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class FreeScanViewModel(application: Application, private val repository: FreeScanRepository) : ViewModelBase() {

    private val exportManager: ExportManager by inject()

    init {
        // Starts on the scan placeholder until load finds stored items.
        layout.set(FreescanFragmentLayout.StartScan)
    }

    /**
     * Reads the stored list; the layout shows it, or the "scan a barcode" placeholder when it is
     * empty.
     */
    suspend fun load(): List<Product> {
        val products = withContext(Dispatchers.IO) { repository.getAll() }
        layout.set(if (products.any()) FreescanFragmentLayout.List else FreescanFragmentLayout.StartScan)
        return products
    }

    suspend fun scan(barcode: String): List<Product> {
        withContext(Dispatchers.IO) { repository.add(barcode) }
        // Reloading after the add returns the updated counts and sets the layout to List, since
        // the list is now non-empty.
        return load()
    }

    suspend fun export(): CoroutineResult {
        // Reads the stored rows afresh rather than using what the adapter shows.
        val products = withContext(Dispatchers.IO) { repository.getAll() }
        return exportManager.export(products)
    }

    suspend fun clear() {
        withContext(Dispatchers.IO) { repository.clear() }
        // Sets Empty, not StartScan, so a cleared list shows a different layout than an empty list
        // found by load.
        layout.set(FreescanFragmentLayout.Empty)
    }
}
