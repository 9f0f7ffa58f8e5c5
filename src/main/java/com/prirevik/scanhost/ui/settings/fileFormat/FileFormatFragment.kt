/*
 * Builds the export format screen from three radio buttons whose ids name CSV, JSON and XML, and
 * keeps the chosen format in default shared preferences as an ExportType ordinal. Buttons are tied
 * to types only by text: a button matches a type when its label contains that type's string form.
 * A click stores the matching type's ordinal; on creation each button is checked only when the
 * stored type matches its label.
 */
package com.prirevik.scanhost.ui.settings.fileFormat

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhostcore.scanner.export.ExportType

class FileFormatFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Assumes the host is an AppCompatActivity; the title is set only if that activity has an
        // action bar.
        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.title = "Формат данных"


        val view = inflater.inflate(R.layout.fragment_file_format, container, false)

        val csvButton = view.findViewById<AppCompatRadioButton>(R.id.exportCsv)
        csvButton.setOnClickListener { if (it != null) saveSetting(it as AppCompatRadioButton) }
        readSetting(csvButton)

        val jsonButton = view.findViewById<AppCompatRadioButton>(R.id.exportJson)
        jsonButton.setOnClickListener { if (it != null) saveSetting(it as AppCompatRadioButton) }
        readSetting(jsonButton)

        val xmlButton = view.findViewById<AppCompatRadioButton>(R.id.exportXml)
        xmlButton.setOnClickListener { if (it != null) saveSetting(it as AppCompatRadioButton) }
        readSetting(xmlButton)

        return view
    }

    /**
     * If no type name appears in the label nothing is saved; if several do, the last one in
     * declaration order wins.
     */
    private fun saveSetting(btn: AppCompatRadioButton) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()

        // The export type is picked by its name appearing in the button label
        for (type in ExportType.values()) {
            val text = btn.text
            if (text.contains(type.toString())) {
                // Saving the ordinal ties stored values to ExportType's declaration order, so
                // reordering the enum changes what old settings mean.
                editor.putInt(Constants.SETTING_FORMAT_FILE, type.ordinal)
                editor.apply()
            }
        }
    }

    private fun readSetting(btn: AppCompatRadioButton) {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // With nothing stored, -1 makes the array access below throw; the catch then leaves
            // the button in its layout default state.
            val i = prefs.getInt(Constants.SETTING_FORMAT_FILE, -1)
            val type = ExportType.values()[i]
            val text = btn.text
            val contains = text.contains(type.toString())
            // Writes false as well as true, so a button whose label does not match the stored type
            // is unchecked.
            btn.isChecked = contains
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
