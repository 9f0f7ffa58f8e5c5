/*
 * Inflates the webhook settings screen with data binding, loads the stored webhook address, user
 * and password into a Koin-provided view model, and hands that view model to the layout's binding.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.webhook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentSettingWebHookBindingImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingWebHookFragment : Fragment() {

    val viewModel: SettingsWebHookViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding =
            DataBindingUtil.inflate<FragmentSettingWebHookBindingImpl>(inflater, R.layout.fragment_setting_web_hook, container, false)

        // Fills the view model from shared preferences before it is attached to the binding, so
        // the binding gets the stored values.
        viewModel.readSettings(context!!)

        binding.viewModel = viewModel

        return binding.root
    }

}
