/*
 * Inflates the task-kind layout through data binding and gives it a Koin-supplied view model, so
 * the layout's binding expressions, not this class, carry each choice to it.
 */
package com.prirevik.scanhost.ui.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentTaskCreateBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Choice of the kind of task to create; each choice goes to TaskCreateViewModel.fullVersion.
 */
class TaskCreateFragment : Fragment() {

    /**
     * Koin resolves this on first access and keeps it for this fragment's lifetime.
     */
    val viewModel: TaskCreateViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentTaskCreateBinding>(
            inflater, R.layout.fragment_task_create, container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
