/*
 * Builds the server settings screen from fragment_scan_host_server and gives the layout the
 * fragment's view model as its viewModel variable.
 */
package com.prirevik.scanhost.ui.settings.exportFormat.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentScanHostServerBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Scanhost server settings form; the view model reads the stored address and port when it is
 * made.
 */
class SettingScanHostServerFragment : Fragment() {

    /**
     * Created through Koin and kept in this fragment's ViewModelStore, so it outlives
     * configuration changes.
     */
    val viewModel: SettingScanHostServerViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentScanHostServerBinding>(
            inflater, R.layout.fragment_scan_host_server, container, false)
        // Without this assignment the layout's expressions would bind against a null model.
        binding.viewModel = viewModel
        return binding.root
    }

}
