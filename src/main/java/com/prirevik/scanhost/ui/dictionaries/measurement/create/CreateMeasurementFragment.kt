/*
 * Hosts the form for creating a measurement. onCreateView inflates the data-bound layout, gives it
 * CreateMeasurementViewModel and registers itself as that model's save listener. The options menu
 * is cleared, and a finished save just navigates back.
 */
package com.prirevik.scanhost.ui.dictionaries.measurement.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentCreateMeasurementBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateMeasurementFragment : Fragment(), ICreateMesurementListener {

    val viewModel: CreateMeasurementViewModel by viewModel()

    private lateinit var binding: FragmentCreateMeasurementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_measurement, container, false)
        // The listener must be set before the first save click, since the view model's lateinit
        // listener throws if it is read unset.
        viewModel.listener = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }


    override fun onSave(v: View) {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }
}
