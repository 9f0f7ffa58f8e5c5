/*
 * Builds the management settings screen from fragment_settings_management and binds the fragment's
 * view model to the layout's viewModel variable.
 */
package com.prirevik.scanhost.ui.settings.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentSettingsManagementBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Management settings form, bound to a Koin-provided SettingsManagementViewModel.
 */
class SettingsManagementFragment : Fragment() {

    /**
     * Koin creates it on first access and keeps it in this fragment's ViewModelStore, so it
     * outlives configuration changes.
     */
    val viewModel: SettingsManagementViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentSettingsManagementBinding>(
            inflater, R.layout.fragment_settings_management, container, false)
        // Without this assignment the layout's expressions would see a null model.
        binding.viewModel = viewModel
        return binding.root
    }

}
