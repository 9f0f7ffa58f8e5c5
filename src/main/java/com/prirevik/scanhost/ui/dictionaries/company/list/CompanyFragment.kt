/*
 * Builds the company list screen. It sets the action bar title, inflates the data-bound layout,
 * and attaches a linear layout manager and a CompanyAdapter to the RecyclerView. It then fills the
 * adapter right away from CompanyViewModel.refresh(). Around that load it turns the HostActivity
 * loading state on and then off.
 */
package com.prirevik.scanhost.ui.dictionaries.company.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentCompanyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyFragment : Fragment() {
    val viewModel by viewModel<CompanyViewModel>()
    private lateinit var binding: FragmentCompanyBinding
    /**
     * Created in onCreateView before loadList runs. loadList reads it, so it must not be called
     * earlier.
     */
    private lateinit var itemsAdapter: CompanyAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.title = "Контрагенты"

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company, container, false)

        val linearLayoutManager = LinearLayoutManager(activity)
        itemsAdapter = CompanyAdapter()

        binding.viewModel = viewModel
        val recyclerView = binding.root.findViewById(R.id.companies_recycler_view) as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = itemsAdapter

        // Runs after the adapter is attached, so the loaded items appear on the first layout.
        loadList()
        return binding.root
    }

    private fun loadList(filter: String = "") {
        // Casting to HostActivity throws if the fragment sits in any other activity. The null
        // check only covers a detached fragment.
        if (activity != null) (activity as HostActivity).setLoading(true)

        // refresh() returns the full list on the calling thread. The loading flag is set and
        // cleared within this one call.
        itemsAdapter.items(viewModel.refresh())

        if (activity != null) (activity as HostActivity).setLoading(false)
    }
}
