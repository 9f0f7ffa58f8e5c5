package com.prirevik.scanhost.ui.tasks.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.database.Tasks
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.dto.TaskDto
import com.prirevik.scanhost.ui.tasks.create.TaskCreateFragment
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.exposed.sql.deleteAll
import org.jetbrains.exposed.sql.transactions.transaction

/**
 * Owns the task list the adapter indexes into; showProducts tells whether any task is listed.
 */
class TasksViewModel(var taskRepository : TaskRepository) : ViewModel() {


    var showProducts :  ObservableBoolean = ObservableBoolean()
    var tasks: MutableList<TaskDto> = mutableListOf()

    fun create(v: View) {
        (v.context as HostActivity).switchFragment(TaskCreateFragment::class.java, R.id.taskRelativeLayout, true)
    }

    fun details(context: Context, p: TaskDto) {
        (context as HostActivity).switchFragment(TaskDetailsFragment::class.java, R.id.taskRelativeLayout, true,
            Bundle().apply { putLong("taskId", p.id) })
    }

    /**
     * tasks is replaced by a new list, so the old list object is emptied first for anyone still
     * holding it. The new list is read on the IO dispatcher before that, and the swap runs on the
     * caller's (main) thread, so the list a layout reads never changes while the query runs.
     */
    suspend fun refreshAsync(hideCompleted : Boolean = false){
        val metas = withContext(Dispatchers.IO) { taskRepository.getMetas(hideCompleted) }
        tasks.clear()
        tasks  = metas

        showProducts.set(tasks.any())
    }

    /**
     * The row is deleted before the list entry, so the entry goes only when the delete succeeded.
     * Exceptions are printed and swallowed, leaving the list as it was.
     */
    fun remove(position : Int){

        transaction {
            try {
                TaskDao.get(tasks[position].id).delete()
                tasks.removeAt(position)
                showProducts.set(tasks.any())
            }
            catch (e: Exception){
                e.printStackTrace()
            }

        }

    }

    /**
     * Deletes every row of Tasks, not only the listed ones, on the IO dispatcher; the list is
     * emptied on the caller's (main) thread once the transaction finishes.
     */
    suspend fun clearList(){

        withContext(Dispatchers.IO) { transaction {
            Tasks.deleteAll()

        } }
        tasks.clear()
    }

}
