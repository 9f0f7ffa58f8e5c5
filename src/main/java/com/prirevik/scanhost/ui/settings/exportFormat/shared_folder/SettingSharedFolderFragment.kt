/*
 * Shows the shared-folder export settings screen. It inflates a data-binding layout, fills the
 * Koin-provided view model from saved preferences, binds it, and titles the action bar. Settings
 * must be loaded before the view model is handed to the binding, so the form starts with the
 * stored values.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.shared_folder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.databinding.FragmentSettingSharedFolderBindingImpl

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingSharedFolderFragment : Fragment() {

    private val exportManager: ExportManager by inject()
    val viewModel: SettingSharedFolderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentSettingSharedFolderBindingImpl>(
            inflater,
            R.layout.fragment_setting_shared_folder,
            container,
            false
        )

        // context!! throws if the fragment is detached, so this call relies on onCreateView
        // running while the fragment is attached.
        viewModel.readSettings(ctx = context!!)
        binding.viewModel = viewModel

        (activity as AppCompatActivity).supportActionBar?.title = "Настройка экспорта"
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach(){
        super.onDetach()
    }
}
