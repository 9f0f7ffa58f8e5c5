/*
 * Keeps a server address and port in default shared preferences and writes each change back
 * through observable delegates. On save it shows a loading state, pings the server off the main
 * thread, then confirms and goes back on success or reports no connection. The observers use
 * sharedPref, so readSettings must assign it before any property is set; init ensures that.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.server

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhostcore.scanner.integration.ITestService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingScanHostServerViewModel(val ctx: Context): ViewModel(), KoinComponent {

    /**
     * Assigned only in readSettings; reading it earlier throws.
     */
    private lateinit var sharedPref: SharedPreferences

    private val testService: ITestService by inject()

    var isLoading: Boolean by Delegates.observable(false) { p, old, new -> }

    /**
     * This fires on every assignment, including the load in readSettings, so loading writes the
     * stored value back unchanged.
     */
    var address: String by Delegates.observable("") { p, old, new ->
        sharedPref.edit().putString(Constants.SETTING_SCANHOST_SERVER_ADDRESS, new).apply()
    }

    var port: Int by Delegates.observable(0) { p, old, new ->
        sharedPref.edit().putInt(Constants.SETTING_SCANHOST_SERVER_PORT, new).apply()
    }

    init {
        readSettings()
    }

    fun readSettings() {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx)
        address = sharedPref.getString(Constants.SETTING_SCANHOST_SERVER_ADDRESS, "").toString()
        port = sharedPref.getInt(Constants.SETTING_SCANHOST_SERVER_PORT, 0)
    }

    /**
     * The view's context is cast to HostActivity, so this handler only works inside that activity.
     */
    fun onSaveClick(view: View) = CoroutineScope(Dispatchers.Main).launch {
        (view.context as HostActivity).setLoading(true)
        view.hideKeyboard()

        val deferred = GlobalScope.async(Dispatchers.IO) {
            testService.ping(address, port)
        }

        // Suspends the main-thread coroutine until ping finishes, without blocking the UI thread.
        val result = deferred.await()
        if (result) {
            Toast.makeText(ctx, "Сохранено", Toast.LENGTH_SHORT).show()
            (view.context as HostActivity).onBackPressed()
        } else {
            Toast.makeText(ctx, "Нет связи с сервером", Toast.LENGTH_SHORT).show()
        }
        (view.context as HostActivity).setLoading(false)
    }
}
