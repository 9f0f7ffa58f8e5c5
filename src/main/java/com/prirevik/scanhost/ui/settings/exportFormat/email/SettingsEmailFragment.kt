/*
 * Inflates the data-bound email settings layout with a Koin-provided SettingsEmailViewModel and
 * loads the stored email settings into the view model before it is bound, so the fields start with
 * the saved values.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentSettingsEmailBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsEmailFragment : Fragment() {

    val viewModel : SettingsEmailViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentSettingsEmailBinding>(
            inflater, R.layout.fragment_settings_email, container, false)
        // This runs on every view creation, so coming back to this screen shows the values last
        // saved in preferences.
        viewModel.readSettings(context!!)
        binding.viewModel = viewModel
        return binding.root
    }

}
