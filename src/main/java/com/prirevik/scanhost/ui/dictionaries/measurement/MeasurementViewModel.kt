/*
 * Holds the measurement list for the screen and forwards reads and deletes to
 * MeasurementRepository, injected by Koin. measurements starts empty and only reflects storage
 * after refresh().
 */
package com.prirevik.scanhost.ui.dictionaries.measurement

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.database.dao.MeasurementDao
import com.prirevik.scanhost.database.repository.MeasurementRepository
import com.prirevik.scanhost.dto.MeasurementDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class MeasurementViewModel: ViewModel(), KoinComponent {
    /**
     * Coroutine
     */
    private val job = Job()
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Resolved lazily from Koin on first use.
     */
    private val repository: MeasurementRepository by inject()

    var measurements: MutableList<MeasurementDto> = mutableListOf()

    fun refresh() {
        // The old list is cleared and then replaced by the repository's list, so anyone still
        // holding the old reference sees it empty.
        measurements.clear()
        measurements = repository.getAll(MeasurementDto::class.java, MeasurementDao)
    }

    fun remove(p: MeasurementDto){
        // Only storage changes; measurements keeps the entry until the next refresh.
        repository.delete(p)
    }

}
