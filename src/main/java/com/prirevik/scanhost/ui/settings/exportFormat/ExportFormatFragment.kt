/*
 * Shows radio buttons for choosing how scans are exported and stores the choice in the default
 * shared preferences as the ordinal of an ExportFormatType. readSetting loads that ordinal,
 * attaches click handlers and checks the button whose label contains the text for that type. A
 * click goes to saveSetting, which finds the type by the same label test, stores its ordinal and
 * then opens that format's settings screen through openEdit. A back stack listener, added in
 * onCreateView and removed in onDestroyView, syncs the buttons again when this fragment is last.
 */
package com.prirevik.scanhost.ui.settings.exportFormat

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailFragment
import com.prirevik.scanhost.ui.settings.exportFormat.server.SettingScanHostServerFragment
import com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderFragment
import com.prirevik.scanhost.ui.settings.exportFormat.webhook.SettingWebHookFragment
import com.prirevik.scanhostcore.scanner.export.ExportFormatType

class ExportFormatFragment : Fragment() {
    /**
     * Ids of the four radio buttons that readSetting looks up in the activity; uncheck clears the
     * same four ids.
     */
    private val buttons = setOf(
        R.id.sharedFolder,
        R.id.sendEmail,
        R.id.sendWebhook,
        R.id.scanhostServer
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_export_format, container, false)
        (activity as AppCompatActivity?)!!.supportActionBar?.title = "Формат выгрузки"
        readSetting()
        // When this fragment is again the last fragment after back navigation, the radio buttons
        // are synced again from the stored setting. The listener is removed in onDestroyView.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            val currentFragment = activity?.supportFragmentManager?.fragments?.last()
            if (currentFragment is ExportFormatFragment) {
                uncheck()
                readSetting()
            }
        }.also { backStackListener = it })
        return v
    }

    /**
     * Kept so that onDestroyView can remove the same listener instance that onCreateView added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
    }

    /**
     * Each enum value is mapped to its label and tested against the button text, and every match
     * stores that value's ordinal. The stored int therefore depends on the enum's declaration
     * order, which readSetting relies on when it indexes values(). The clicked button's settings
     * screen opens afterwards even if no label matched.
     */
    private fun saveSetting(btn: AppCompatRadioButton) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        // The chosen export type is recognised by the button's label text
        ExportFormatType.values().map {
            val res = when (it) {
                ExportFormatType.SHARED_FOLDER -> "Общая папка"
                ExportFormatType.EMAIL -> "Отправить на Email"
                ExportFormatType.WEBHOOK -> "WebHook"
                ExportFormatType.SCANHOST_SERVER -> getString(R.string.exportScanhostServer)
            }
            if (btn.text.contains(res)) {
                editor.putInt(Constants.SETTING_FORMAT_EXPORT, it.ordinal)
                editor.apply()
            }
        }
        openEdit(btn.id)
    }

    private fun readSetting() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val id = sharedPreferences.getInt(Constants.SETTING_FORMAT_EXPORT, -1)
        // The stored int is used directly as an index into values(), the inverse of the ordinal
        // written by saveSetting.
        val type = ExportFormatType.values()[id]
        buttons.forEach {
            val btn = activity?.findViewById<AppCompatRadioButton>(it)
            if (btn != null) {
                // readSetting runs again after back navigation, and a button that already has a
                // listener keeps it.
                if (!btn.hasOnClickListeners())
                    btn.setOnClickListener {
                        it?.let { saveSetting(it as AppCompatRadioButton) }
                    }
                val res = when (type) {
                    ExportFormatType.SHARED_FOLDER -> "Общая папка"
                    ExportFormatType.EMAIL -> "Отправить на Email"
                    ExportFormatType.WEBHOOK -> "WebHook"
                    ExportFormatType.SCANHOST_SERVER -> getString(R.string.exportScanhostServer)
                }
                // Each button is checked only if its text contains the stored type's label. For
                // example, with a stored WEBHOOK ordinal, a button whose text contains "WebHook"
                // is checked and the others are unchecked.
                btn.isChecked = btn.text.contains(res)
            }
        }
    }

    /**
     * Maps a button id to its settings fragment and shows it in R.id.settingsLinearLayout through
     * HostActivity.switchFragment; any other id does nothing. The host must be a HostActivity or
     * the cast throws.
     */
    private fun openEdit(id: Int) {
        val mainActivity = activity as HostActivity
        when (id) {
            R.id.sharedFolder -> mainActivity.switchFragment(
                SettingSharedFolderFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
            R.id.sendEmail -> mainActivity.switchFragment(
                SettingsEmailFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
            R.id.sendWebhook -> mainActivity.switchFragment(
                SettingWebHookFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
            R.id.scanhostServer -> mainActivity.switchFragment(
                SettingScanHostServerFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
        }
    }

    private fun uncheck() {
        activity?.findViewById<AppCompatRadioButton>(R.id.sharedFolder)?.isChecked = false
        activity?.findViewById<AppCompatRadioButton>(R.id.sendEmail)?.isChecked = false
        activity?.findViewById<AppCompatRadioButton>(R.id.sendWebhook)?.isChecked = false
        activity?.findViewById<AppCompatRadioButton>(R.id.scanhostServer)?.isChecked = false
    }
}
