/*
 * Builds the settings screen by inflating the data-bound settings layout and loading stored
 * preferences into a fragment-scoped SettingsViewModel that the binding uses. Three cards open
 * sub-screens for export format, file format and management. Each card asks the hosting
 * HostActivity to place its sub-screen in the settingsLinearLayout container.
 */
package com.prirevik.scanhost.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentSettingsBindingImpl
import com.prirevik.scanhost.ui.settings.exportFormat.ExportFormatFragment
import com.prirevik.scanhost.ui.settings.fileFormat.FileFormatFragment
import com.prirevik.scanhost.ui.settings.management.SettingsManagementFragment

class SettingsFragment : Fragment() {

    private lateinit var settingsViewModel: SettingsViewModel
    private val serverSetUp = 3


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).let {
            it.supportActionBar?.setTitle("Настройки")
            val binding : FragmentSettingsBindingImpl = DataBindingUtil.inflate(inflater,
                R.layout.fragment_settings, container, false)
            // ViewModelProviders.of(this) ties the view model to this fragment, so it survives
            // configuration changes while the fragment lives.
            settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
            // Settings are re-read on each view creation, so the switches show what was last saved
            // even when the view model already existed.
            settingsViewModel.readSettings(it)
            binding.viewModel = settingsViewModel
            // The click handlers cast the activity to HostActivity, so a different host activity
            // would throw ClassCastException on tap.
            binding.root.findViewById<CardView>(R.id.exportFormat).setOnClickListener {
                (activity as HostActivity).switchFragment(ExportFormatFragment::class.java,R.id.settingsLinearLayout, true)
            }
            binding.root.findViewById<CardView>(R.id.fileFormat).setOnClickListener {
                (activity as HostActivity).switchFragment(FileFormatFragment::class.java,R.id.settingsLinearLayout, true)
            }
            binding.root.findViewById<CardView>(R.id.managementSettings).setOnClickListener {
                (activity as HostActivity).switchFragment(SettingsManagementFragment::class.java,R.id.settingsLinearLayout, true)
            }
            // Returning here exits onCreateView itself, so the result of let is never used.
            return binding.root
        }
    }
}
