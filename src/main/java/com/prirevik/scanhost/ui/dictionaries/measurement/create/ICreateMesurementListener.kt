/*
 * Callback through which the view model reports a finished save.
 */
package com.prirevik.scanhost.ui.dictionaries.measurement.create

import android.view.View

interface ICreateMesurementListener {
    fun onSave(v: View)
}
