/*
 * Shows one task, chosen by the "taskId" argument, and reloads it whenever this fragment is back
 * on top. onCreate reads the id and calls refresh unless the id is 0. refresh runs on the main
 * dispatcher under the fragment's own job, stores the result of viewModel.load in viewModel.task,
 * and sets the action bar title. A back-stack listener, attached only between onResume and
 * onPause, calls refresh again when this fragment is last in the fragment list.
 */
package com.prirevik.scanhost.ui.tasks.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prirevik.scanhost.R
import com.prirevik.scanhost.databinding.FragmentTaskDetailsBinding
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

class TaskDetailsFragment : Fragment(), CoroutineScope {
    lateinit var binding: FragmentTaskDetailsBinding
    val viewModel by viewModel<TaskDetailsViewModel>()

    /** Задание. */
    var taskId: Long = 0

    /**
     * This is the parent job of every refresh coroutine. Combined with Dispatchers.Main, it makes
     * view-model and action-bar updates run on the main thread.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // Проверка, что фрагмент находится вверху
        val fragments = requireActivity().supportFragmentManager.fragments
        // Reloads only when this fragment is last, for example after a fragment above it is
        // popped. Other back-stack changes are ignored.
        if (fragments.last() is TaskDetailsFragment)
            refresh(taskId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_details, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            taskId = bundle.getLong("taskId")
            // getLong returns 0 for a missing key. In that case no load happens and taskId stays
            // 0.
            if (taskId == 0L)
                return@let

            refresh(taskId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // очистка всех меню
        menu.clear()
    }

    override fun onResume() {
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
        super.onResume()
    }

    override fun onPause() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
        super.onPause()
    }

    /**
     * Each call starts a new coroutine under the same job. The title uses the taskId field, not
     * id, so both must be equal for the title to match the loaded task.
     */
    fun refresh(id: Long) = CoroutineScope(coroutineContext).launch {
        viewModel.task.set(viewModel.load(id))

        // The fragment may be detached while loading. The task is still stored, but the title
        // update is skipped.
        if (activity == null)
            return@launch
        (activity as AppCompatActivity).supportActionBar?.title = "Задание №${this@TaskDetailsFragment.taskId}"
    }
}
