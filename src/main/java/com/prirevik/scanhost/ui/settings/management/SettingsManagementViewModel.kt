/*
 * Mirrors the SETTING_MANAGEMENT_UNIQUE_ITEMS preference in an ObservableBoolean for the
 * management settings screen.
 */
package com.prirevik.scanhost.ui.settings.management

import android.preference.PreferenceManager
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.ViewModelBase

class SettingsManagementViewModel : ViewModelBase() {

    /**
     * Read from the preferences once; every change of the switch is stored at once.
     */
    val uniqueItemBarcode = ObservableBoolean()

    init {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(hostActivity)
        // Defaults to false when the preference was never stored.
        uniqueItemBarcode.set(sharedPrefs.getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false))
        // Registered after the initial set, so loading the stored value does not write it back.
        uniqueItemBarcode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // apply() writes to disk in the background, while readers of the same preferences
                // see the new value at once.
                sharedPrefs.edit()
                    .putBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, uniqueItemBarcode.get())
                    .apply()
            }
        })
    }
}
