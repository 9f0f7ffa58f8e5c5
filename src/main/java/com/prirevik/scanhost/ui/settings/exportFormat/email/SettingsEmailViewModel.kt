/*
 * Holds the email export settings as fields the layout binds to, and loads them from and saves
 * them to the default shared preferences. readSettings fills the fields. onSaveClick writes them
 * back, hides the keyboard, turns on the loading state and launches exportManager.check() in
 * viewModelScope, showing a toast when the check does not succeed. The port is kept as an Int and
 * given to the binding and to preferences as text.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.email

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.viewModelScope

import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.ViewModelBase
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhostcore.scanner.CoroutineResult

import kotlinx.coroutines.launch

class SettingsEmailViewModel(val exportManager: ExportManager) : ViewModelBase() {
    var to = ""
    var from = ""
    var server = ""
    var _port = 0
    var usr = ""
    var pwd = ""

    /**
     * String view of _port for binding. Empty text, and any text that is not a number in the Int
     * range, maps to 0, so such a port is saved as "0".
     */
    var port : String
    get() = _port.toString()
    set(value) {
        _port = if (value=="") 0 else value.toIntOrNull() ?: 0
    }

    fun onSaveClick(sender: Any?) {

        // The sender must be an AppCompatButton whose context is a HostActivity, or one of the
        // casts throws.
        val prefs = PreferenceManager.getDefaultSharedPreferences((sender as AppCompatButton).context as HostActivity)

        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(Constants.SETTING_EMAIL_FROM, from)
        editor.putString(Constants.SETTING_EMAIL_TO, to)
        editor.putString(Constants.SETTING_EMAIL_SERVER, server)
        editor.putString(Constants.SETTING_EMAIL_PORT, port)
        editor.putString(Constants.SETTING_EMAIL_USER, usr)
        editor.putString(Constants.SETTING_EMAIL_PWD, pwd)

        editor.apply()

        (sender as View).hideKeyboard()

        // Loading is set on both the view model and the activity, and the finally block clears
        // both whatever the check returned.
        isLoading.set(true)
        (sender.context as HostActivity).setLoading(true)
        viewModelScope.launch(coroutineContext) {
            val res = exportManager.check()
            try {
                // A result other than Success is cast to Error. Any other result type makes that
                // cast throw, and the catch then shows a generic error toast instead.
                if (res !is CoroutineResult.Success<*>)
                    Toast.makeText(exportManager.context, (res as CoroutineResult.Error).exception.localizedMessage, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e(Constants.DEBUG_TAG, e.localizedMessage)
                Toast.makeText(exportManager.context, "Ошибка", Toast.LENGTH_SHORT).show()
            } finally {
                isLoading.set(false)
                (sender.context as HostActivity).setLoading(false)
            }
        }
    }

    /**
     * Missing keys read as empty text. An empty port goes through the port setter and becomes 0.
     */
    fun readSettings(ctx: Context)
    {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        from = prefs.getString(Constants.SETTING_EMAIL_FROM, "").toString()
        to = prefs.getString(Constants.SETTING_EMAIL_TO, "").toString()
        server = prefs.getString(Constants.SETTING_EMAIL_SERVER, "").toString()
        port = prefs.getString(Constants.SETTING_EMAIL_PORT, "").toString()
        usr = prefs.getString(Constants.SETTING_EMAIL_USER, "").toString()
        pwd = prefs.getString(Constants.SETTING_EMAIL_PWD, "").toString()
    }
}
