/*
 * Sets up process-wide state once per launch, before any screen opens: it replaces the SERIF font,
 * writes default settings on first run, starts App Center analytics and crash reporting, and
 * starts SoundManager. Defaults are written in two independent blocks, each keyed on the absence
 * of its own preference.
 */
package com.prirevik.scanhost

import android.app.Application
import android.preference.PreferenceManager
import android.util.Log

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.core.util.TypefaceUtil
import com.prirevik.scanhostcore.scanner.export.ExportFormatType
import com.prirevik.scanhostcore.scanner.export.ExportType

class ApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()

        TypefaceUtil.overrideFont(applicationContext, "SERIF", "Rubik-Regular.ttf");

        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val settingsFileFormat = prefs.getInt(Constants.SETTING_FORMAT_FILE, -1)

        // The -1 default can only come back when the key has never been written, so this block
        // runs on first launch and writes the whole group of defaults at once.
        if (settingsFileFormat == -1) {
            val editor = prefs.edit()

            // The enum's ordinal is stored, so reordering ExportType would change what saved
            // values mean.
            editor.putInt(Constants.SETTING_FORMAT_FILE, ExportType.CSV.ordinal)
            editor.putString(Constants.SETTING_SHARED_FOLDER_PATH, "192.168.0.1/Docs")
            editor.putString(Constants.SETTING_SHARED_FOLDER_USER, "user")
            editor.putString(Constants.SETTING_SHARED_FOLDER_PWD, "password")
            editor.putString(Constants.SETTING_SHARED_FOLDER_IN_PATH, "tasks")
            editor.putBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, true)
            editor.putBoolean(Constants.ACTIVE_LICENSE, false)

            editor.apply()
        }

        // A failure to start App Center is only logged and does not stop the rest of startup.
        try {
            AppCenter.start(this, "<APP_CENTER_APP_SECRET>", Analytics::class.java, Crashes::class.java)
        } catch (exception: Exception) {
            Log.e(Constants.DEBUG_TAG, exception.toString())
        }

        val settingsExportFormat = prefs.getInt(Constants.SETTING_FORMAT_EXPORT, -1)

        // This is checked separately from the file format, so an install that already has that key
        // still gets an export default.
        if (settingsExportFormat == -1) {
            val editor = prefs.edit()

            editor.putInt(Constants.SETTING_FORMAT_EXPORT, ExportFormatType.SHARED_FOLDER.ordinal)

            editor.apply()
        }

        SoundManager.start(applicationContext)
    }
}
