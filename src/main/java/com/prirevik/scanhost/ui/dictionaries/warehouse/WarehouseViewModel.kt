/*
 * Keeps the warehouse list that the fragment shows. The list is reloaded only when refresh is
 * called, which fetches it from the injected WarehouseRepository.
 */
package com.prirevik.scanhost.ui.dictionaries.warehouse

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.database.dao.WarehouseDao
import com.prirevik.scanhost.database.repository.WarehouseRepository
import com.prirevik.scanhost.dto.MeasurementDto
import com.prirevik.scanhost.dto.WarehouseDto
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class WarehouseViewModel : ViewModel(), KoinComponent {

    private val job: CompletableJob = Job()
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val repository: WarehouseRepository by inject()
    var warehouses: MutableList<WarehouseDto> = ArrayList()

    fun refresh() {
        // The old list object is emptied before the field points to the new one, so any code still
        // holding the old reference sees an empty list.
        warehouses.clear()
        warehouses = repository.getAll(WarehouseDto::class.java, WarehouseDao)
    }

    fun remove(p: MeasurementDto) {
    }
}
