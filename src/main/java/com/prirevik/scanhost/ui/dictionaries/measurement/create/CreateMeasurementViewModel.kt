/*
 * Holds the form's name and volume text. On save it writes a new measurement through the injected
 * repository and then calls the listener.
 */
package com.prirevik.scanhost.ui.dictionaries.measurement.create

import android.view.View
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.database.repository.MeasurementRepository
import com.prirevik.scanhost.dto.MeasurementDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreateMeasurementViewModel : ViewModel(), KoinComponent {
    var isLoading: Boolean = false
    var name: String = ""
    var volume: String = ""
    private val repository: MeasurementRepository by inject()

    /**
     * Set by the hosting fragment in onCreateView; if it is unset, onSaveClick throws
     * UninitializedPropertyAccessException after the row has already been written.
     */
    lateinit var listener: ICreateMesurementListener

    fun onSaveClick(view: View) {
        isLoading = true
        // A volume that is empty or not a decimal integer is saved as 0.
        repository.new(MeasurementDto(-1,name,volume.toIntOrNull() ?: 0))
        isLoading = false
       listener.onSave(view)

    }
}
