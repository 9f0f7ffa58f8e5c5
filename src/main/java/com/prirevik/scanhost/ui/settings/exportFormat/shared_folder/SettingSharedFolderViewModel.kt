/*
 * Backs the shared-folder settings form with five string fields. readSettings copies them from the
 * default SharedPreferences, and onSaveClick writes them back under the same Constants keys. It
 * then calls ExportManager.check() in a coroutine while a loading state is shown, and reports a
 * failed result with a Toast. The view model's isLoading and the host activity's loading flag are
 * raised and lowered together.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.shared_folder

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope

import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.ViewModelBase
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhostcore.scanner.CoroutineResult

import kotlinx.coroutines.launch

class SettingSharedFolderViewModel(val exportManager: ExportManager) : ViewModelBase() {

    // region Properties

    var path: String = ""
    /**
     * These are plain vars, not observable fields, so the form shows whatever they hold when the
     * binding reads them.
     */
    var user: String = ""
    var password: String = ""
    var inPath: String = ""
    var outPath: String = ""

    // endregion

    fun onSaveClick(view: Any) {

        // Assumes the click came from an AppCompatButton inside HostActivity; any other view
        // throws ClassCastException.
        val activity = (view as AppCompatButton).context as HostActivity
        val sp = PreferenceManager.getDefaultSharedPreferences(activity)

        // The KTX edit block applies the changes asynchronously, since commit defaults to false.
        sp.edit {
            putString(Constants.SETTING_SHARED_FOLDER_PATH, this@SettingSharedFolderViewModel.path)
            putString(
                Constants.SETTING_SHARED_FOLDER_USER,
                this@SettingSharedFolderViewModel.user
            )
            putString(
                Constants.SETTING_SHARED_FOLDER_PWD,
                this@SettingSharedFolderViewModel.password
            )
            putString(
                Constants.SETTING_SHARED_FOLDER_IN_PATH,
                this@SettingSharedFolderViewModel.inPath
            )
            putString(
                Constants.SETTING_SHARED_FOLDER_OUT_PATH,
                this@SettingSharedFolderViewModel.outPath
            )
        }

        view.hideKeyboard()
        isLoading.set(true)
        activity.setLoading(true)

        viewModelScope.launch(coroutineContext) {
            val exists = exportManager.check()

            try {
                // Any non-Success result is cast to Error. A result of another type makes the cast
                // throw, which lands in the catch with the generic message.
                if (exists !is CoroutineResult.Success<*>) {
                    val error = exists as CoroutineResult.Error
                    Toast.makeText(exportManager.context, error.exception.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e(Constants.DEBUG_TAG, e.localizedMessage)
                Toast.makeText(exportManager.context, "Ошибка", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on every path, so the loading indicators never stay on after the check.
                isLoading.set(false)
                activity.setLoading(false)
            }
        }
    }


    fun readSettings(ctx: Context) {
        val sp = PreferenceManager.getDefaultSharedPreferences(ctx)

        // A missing key yields the empty default, so after reading, each field holds a string
        // rather than null.
        path = sp.getString(Constants.SETTING_SHARED_FOLDER_PATH, "").toString()
        user = sp.getString(Constants.SETTING_SHARED_FOLDER_USER, "").toString()
        password = sp.getString(Constants.SETTING_SHARED_FOLDER_PWD, "").toString()
        inPath = sp.getString(Constants.SETTING_SHARED_FOLDER_IN_PATH, "").toString()
        outPath = sp.getString(Constants.SETTING_SHARED_FOLDER_OUT_PATH, "").toString()
    }
}
