/*
 * Holds the photo and quantity switches as observable booleans for data binding and mirrors them
 * to default shared preferences, under the same keys ProductsAdapter reads. readSettings fills the
 * observables, and the two save methods write a tapped switch's state back.
 */
package com.prirevik.scanhost.ui.settings

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.core.Constants

class SettingsViewModel : ViewModel() {

    val usePhoto = ObservableBoolean(false)
    val useQuantity = ObservableBoolean(false)

    fun readSettings(ctx: Context) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx)
        usePhoto.set(sharedPref.getBoolean(Constants.SETTING_GENERAL_USE_PHOTO, false))
        useQuantity.set(sharedPref.getBoolean(Constants.SETTING_GENERAL_USE_QUANTITY, false))
    }

    fun saveUsePhotoValue(view: View) {
        // The view must be a SwitchCompat or the cast throws; only the stored preference changes
        // here, not the observable field.
        val switch = view as SwitchCompat
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(switch.context)
        with (sharedPref.edit()) {
            putBoolean(Constants.SETTING_GENERAL_USE_PHOTO, switch.isChecked)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            apply()
        }
    }

    fun saveUseQuantityValue(view: View) {
        val switch = view as SwitchCompat
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(switch.context)
        with (sharedPref.edit()) {
            putBoolean(Constants.SETTING_GENERAL_USE_QUANTITY, switch.isChecked)
            apply()
        }
    }


}
