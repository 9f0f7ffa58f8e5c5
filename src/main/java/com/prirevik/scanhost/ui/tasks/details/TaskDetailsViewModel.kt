/*
 * Drives the task details screen, with task, isCompleted, isNew and viewState as observable fields
 * bound by the view. load reads task metadata through the repository and maps its started and
 * completed times to a view state. complete stamps the completion time in an Exposed transaction,
 * on both the database row and the held DTO, then calls export. export hands the task's items to
 * the export manager in a coroutine and reports the result with a sound, a toast and the loading
 * indicator. start stamps the start time and, like next, opens the screen for the task type; all
 * of these expect task to be set first.
 */
package com.prirevik.scanhost.ui.tasks.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.dto.TaskDto
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhost.ui.inTask.ProductInFragment
import com.prirevik.scanhost.ui.outTask.ProductOutFragment
import com.prirevik.scanhost.ui.tasks.invent.InventFragment
import com.prirevik.scanhostcore.scanner.CoroutineResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class TaskDetailsViewModel(
    val taskRepository: TaskRepository,
    val context: Context
) : ViewModel() {
    /**
     * Both dependencies are resolved lazily from the Koin root scope on first access; the host
     * activity is looked up under the "hostActivity" qualifier.
     */
    private val exportManager: ExportManager by GlobalContext.get().scopeRegistry.rootScope.inject()
    private val hostActivity: HostActivity by GlobalContext.get().scopeRegistry.rootScope.inject(named("hostActivity"))
    var task: ObservableField<TaskDto> = ObservableField()
    var isCompleted: ObservableBoolean = ObservableBoolean(false)
    var isNew: ObservableBoolean = ObservableBoolean(false)
    var viewState: ObservableField<TaskDetailsViewState> =
        ObservableField(TaskDetailsViewState.NONE)

    private var _isExport: ObservableBoolean = ObservableBoolean(false)
    /**
     * The flag is recomputed on every call, so export is offered only for a completed task that is
     * not new; this overwrites any value given to setExport.
     */
    fun isExport() : ObservableBoolean {
        _isExport.set(isCompleted.get() && !isNew.get())
        return _isExport
    }

    fun setExport(value:ObservableBoolean){
        _isExport = value
    }

    /**
     * Missing metadata yields a placeholder DTO with id 0 and the current time, and viewState is
     * left as it was; load never sets task, so the caller must store the result.
     */
    fun load(id: Long): TaskDto {
        val task = taskRepository.getMeta(id)
        if (task == null) {
            return TaskDto(
                0L,
                DateTime(),
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        // Example: started set and completed null gives INPROGRESS, while any completed value
        // gives DONE whatever started holds.
        if (task.started == null && task.completed == null) {
            viewState.set(TaskDetailsViewState.NEW)
        } else if (task.started != null && task.completed == null) {
            viewState.set(TaskDetailsViewState.INPROGRESS)
        } else if (task.completed != null) {
            viewState.set(TaskDetailsViewState.DONE)
        } else {
            viewState.set(TaskDetailsViewState.NONE)
        }

        return task
    }


    /**
     * Shows the loading indicator before delegating; the export result handlers are what hide it
     * again.
     */
    fun complete() {
        hostActivity.setLoading(true)
        complete(null)
    }

    /**
     * Runs on viewModelScope and returns the Job; when no task is held, the coroutine does
     * nothing.
     */
    fun complete(onExportComplete: (() -> Unit)? = null): Job {
        return this.viewModelScope.launch {
            val dto = this@TaskDetailsViewModel.task.get()
            if (dto != null) {
                transaction {
                    val task = TaskDao.get(dto.id)
                    task.completed = DateTime.now()

                    // The held DTO is stamped as well, so bound views show the completion without
                    // a reload.
                    dto.completed = DateTime.now()

                    commit()
                }
                // Changing a property inside the held object does not notify ObservableField
                // observers, so the change is signalled by hand.
                this@TaskDetailsViewModel.task.notifyChange()
                this@TaskDetailsViewModel.viewState.set(TaskDetailsViewState.DONE)
                export(onExportComplete)
            }
        }
    }

    fun export() {
        hostActivity.setLoading(true)
        export(null)
    }

    /**
     * The items are read in a blocking transaction, and task.get()!! throws if no task is held.
     * The task type's text is passed as the export kind, which is "null" when the type is null.
     */
    fun export(onExportComplete: (() -> Unit)?): Unit {
        transaction {
            val task = TaskDao.get(this@TaskDetailsViewModel.task.get()!!.id)
            // Copying inside the transaction lets the coroutine work on rows already read, not on
            // the lazy relation.
            val items = task.items.toMutableList()
            this@TaskDetailsViewModel.viewModelScope.launch {
                val result = exportManager.exportTask(
                    items,
                    this@TaskDetailsViewModel.task.get()?.type.toString()
                )
                // On success: beep, run the callback, show a long toast, then hide loading. On
                // error: play the error sound and hide loading.
                when (result) {
                    is CoroutineResult.Success<*> -> {
                        SoundManager.playBipSound()
                        onExportComplete?.invoke()
                        Toast.makeText(
                            this@TaskDetailsViewModel.context,
                            "Задание успешно экспортировано",
                            Toast.LENGTH_LONG
                        ).show()
                        hostActivity.setLoading(false)
                    }
                    is CoroutineResult.Error -> {
                        SoundManager.playErrorSound()
                        hostActivity.setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Same navigation as start, but no start time is recorded.
     */
    fun next(view: View) {
        openTask(view)
    }


    fun start(view: View) {
        // The start time is written only when a task is held; navigation still follows either way.
        transaction {
            if (this@TaskDetailsViewModel.task.get() != null) {
                val task = TaskDao.get(this@TaskDetailsViewModel.task.get()!!.id)
                task.started = DateTime.now()
            }
        }
        openTask(view)
    }

    /**
     * The view's context must be a HostActivity, or the cast throws. The fragment for the task
     * type replaces taskRelativeLayout and gets the id under "taskId"; a null task or type opens
     * nothing.
     */
    private fun openTask(view: View) {
        runBlocking {
            val activity = view.context as HostActivity
            when (task.get()?.type) {
                TaskType.In -> {
                    activity.switchFragment(
                        ProductInFragment::class.java,
                        R.id.taskRelativeLayout,
                        true,
                        Bundle().apply {
                            this.putLong(
                                "taskId",
                                this@TaskDetailsViewModel.task.get()!!.id
                            )
                        })
                }
                TaskType.Out -> {
                    activity.switchFragment(
                        ProductOutFragment::class.java,
                        R.id.taskRelativeLayout,
                        true,
                        Bundle().apply {
                            this.putLong(
                                "taskId",
                                this@TaskDetailsViewModel.task.get()!!.id
                            )
                        })
                }
                TaskType.Invent -> {
                    activity.switchFragment(
                        InventFragment::class.java,
                        R.id.taskRelativeLayout,
                        true,
                        Bundle().apply {
                            this.putLong(
                                "taskId",
                                this@TaskDetailsViewModel.task.get()!!.id
                            )
                        })
                }
                TaskType.Assign -> {
                    activity.switchFragment(
                        AssigmentFragment::class.java,
                        R.id.taskRelativeLayout,
                        true,
                        Bundle().apply {
                            this.putLong(
                                "taskId",
                                this@TaskDetailsViewModel.task.get()!!.id
                            )
                        })
                }
            }
        }
    }
}
