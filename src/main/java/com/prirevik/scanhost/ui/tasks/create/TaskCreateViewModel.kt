/*
 * Handles a tap on one of the task-type buttons by opening either the full-version screen or a new
 * assignment task. fullVersion uses the tapped view's id for the dialog title and description. In
 * the dialog's first callback it removes TaskCreateFragment and then branches on that same id.
 * Only the collect id creates a task: create() inserts it in a transaction, and its id goes into a
 * "taskId" bundle that both fragments opened next receive.
 */
package com.prirevik.scanhost.ui.tasks.create

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.DialogManager
import com.prirevik.scanhost.core.dateTimeNow
import com.prirevik.scanhost.core.extensions.GetDescription
import com.prirevik.scanhost.core.extensions.GetTitle
import com.prirevik.scanhost.core.util.showFullVersionActivity
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import kotlinx.coroutines.runBlocking
import org.jetbrains.exposed.sql.transactions.transaction

class TaskCreateViewModel : ViewModel() {
    /**
     * The view id picks both the dialog text and the action. An id with no branch below only
     * removes the create screen.
     */
    fun fullVersion(view: View) {
        val id = view.id
        DialogManager.confirmationDialog(
            view.context, id.GetTitle(), id.GetDescription(),
            {
                runBlocking {
                    val activity = view.context as HostActivity
                    activity.removeFragment(TaskCreateFragment::class.java)
                    when (id) {
                        R.id.task_create_product_in -> showFullVersionActivity(view.context, false)
                        R.id.task_create_product_out -> showFullVersionActivity(view.context, false)
                        R.id.task_create_invent -> showFullVersionActivity(view.context, false)
                        R.id.task_create_collect -> {
                            // The new task's id comes from the database, so create() must finish
                            // before the bundle is built.
                            val taskId = create()
                            val args = Bundle()
                            args.putLong("taskId", taskId)
                            activity.switchFragment(
                                TaskDetailsFragment::class.java,
                                R.id.taskRelativeLayout,
                                true,
                                args
                            )
                            // The assignment fragment gets the same args and is switched in after
                            // the details fragment, into the same container.
                            activity.switchFragment(
                                AssigmentFragment::class.java,
                                R.id.taskRelativeLayout,
                                true,
                                args
                            )
                        }
                    }
                }
            },
            {}
        )
    }

    /** Создать задачу. */
    internal fun create(): Long {
        // This is a nullable var because the row is only made inside the transaction lambda. The
        // id is read after the block, once commit() has run.
        var taskDao: TaskDao? = null
        transaction {
            taskDao = TaskDao.new {
                created = dateTimeNow()
                // created and started each call dateTimeNow separately, so the two values may
                // differ slightly.
                started = dateTimeNow()
                type = TaskType.Assign
            }
            commit()
        }
        return taskDao!!.id.value
    }
}
