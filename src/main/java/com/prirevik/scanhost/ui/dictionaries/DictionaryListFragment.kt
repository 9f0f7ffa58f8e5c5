/*
 * Shows the dictionaries menu, where each card opens its list fragment through
 * HostActivity.switchFragment in the settingsLinearLayout container. The action bar title is set
 * when the view is created. It is set again whenever the back stack changes and the last fragment
 * is a NavHostFragment, which puts the title back after a pushed dictionary screen is popped. The
 * listener is registered in onResume and removed in onPause, so it reacts only while this fragment
 * is resumed.
 */
package com.prirevik.scanhost.ui.dictionaries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.ui.dictionaries.company.list.CompanyFragment
import com.prirevik.scanhost.ui.dictionaries.measurement.MeasurementFragment
import com.prirevik.scanhost.ui.dictionaries.warehouse.WarehouseFragment

class DictionaryListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The title is set before inflation, which requires the host to be an AppCompatActivity or
        // the cast throws.
        this.setTitle()

        val root = inflater.inflate(R.layout.fragment_dictionary_list, container, false)


        // This lookup has no safe call, so a layout without btn_companies throws here, while the
        // two cards below are skipped if absent.
        root.findViewById<CardView>(R.id.btn_companies).setOnClickListener {
            (activity as HostActivity).switchFragment(
                CompanyFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
        }

        root.findViewById<CardView>(R.id.btn_measurements)?.setOnClickListener {
            (activity as HostActivity).switchFragment(
                MeasurementFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
        }

        root.findViewById<CardView>(R.id.btn_warehouses)?.setOnClickListener {
            (activity as HostActivity).switchFragment(
                WarehouseFragment::class.java,
                R.id.settingsLinearLayout,
                true
            )
        }

        return root
    }


    /**
     * The listener is held in a property so that onPause removes the same instance that onResume
     * added.
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        val fragments = requireActivity().supportFragmentManager.fragments
        // last() throws NoSuchElementException if the manager holds no fragments.
        val lastFragment = fragments.last()

        if (lastFragment is NavHostFragment) {
            this.setTitle()
        }
    }

    /**
     * Because of the safe call, nothing happens when the activity has no support action bar.
     */
    private fun setTitle() =
        (activity as AppCompatActivity).supportActionBar?.setTitle("Справочники")

    override fun onResume() {
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onResume()
    }

    override fun onPause() {
        // Removing the listener here stops a paused fragment from resetting the title while other
        // screens change the back stack.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(
            onBackStackChangedListener
        )
        super.onPause()
    }
}
