/*
 * Holds the webhook address, user and password as strings, filling them from the default shared
 * preferences in readSettings and writing them back under the same three keys in onSaveClick. The
 * save handler takes its context from the clicked button, then hides the keyboard and shows a
 * short confirmation toast.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.webhook

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.extensions.hideKeyboard

class SettingsWebHookViewModel : ViewModel() {

    var address = ""
    var user = ""
    var password = ""

    /**
     * Precondition: view must be an AppCompatButton; null or any other type fails the cast.
     */
    fun onSaveClick(view: Any?) {

        val context = (view as AppCompatButton).context

        val preference = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preference.edit()
        editor.putString(Constants.SETTING_WEBHOOK_ADDRESS, address)
        editor.putString(Constants.SETTING_WEBHOOK_USER, user)
        editor.putString(Constants.SETTING_WEBHOOK_PWD, password)
        // apply commits in memory at once and writes to disk in the background, so the toast can
        // appear before the write finishes.
        editor.apply()

        (view as View).hideKeyboard()
        Toast.makeText(context, "Ok", Toast.LENGTH_SHORT).show()
    }

    fun readSettings(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key yields the empty default, so a fresh install starts with three empty
        // fields.
        address = prefs.getString(Constants.SETTING_WEBHOOK_ADDRESS, "").toString()
        user = prefs.getString(Constants.SETTING_WEBHOOK_USER, "").toString()
        password = prefs.getString(Constants.SETTING_WEBHOOK_PWD, "").toString()
    }
}
