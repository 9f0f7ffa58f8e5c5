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

    lateinit var listener: ICreateMesurementListener

    fun onSaveClick(view: View) {
        isLoading = true
        // volume must hold a decimal integer; otherwise toInt throws NumberFormatException,
        // isLoading stays true and the listener is not called.
        repository.new(MeasurementDto(-1,name,volume.toInt()))
        isLoading = false
       listener.onSave(view)

    }
}
