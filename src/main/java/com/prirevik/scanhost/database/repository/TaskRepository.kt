/*
 * Reads task summaries and their items from the database, each call in its own Exposed
 * transaction. get builds a summary from a grouped join and then loads the task's items, while
 * getMetas and getMeta compute the same totals with raw SQL subqueries. Those two read columns by
 * position into TaskDto, so the column order must match the constructor. isDone and isSerialInTask
 * build on these reads to check a task's progress and its scans.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.core.extensions.getDateTime
import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.TaskScans
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.Tasks
import com.prirevik.scanhost.dto.TaskDto
import com.prirevik.scanhost.dto.TaskItemDto
import org.jetbrains.exposed.sql.alias
import org.jetbrains.exposed.sql.count
import org.jetbrains.exposed.sql.leftJoin
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.sum
import org.jetbrains.exposed.sql.transactions.transaction

class TaskRepository {
    /**
     * Unlike getMeta, an id with no task makes first() throw instead of returning null.
     */
    fun get(id: Long) = transaction{
        // The same alias object must be used in the join, the slice and the row lookup, or the sum
        // column is not found.
        TaskScans.alias("sql").let { taskScans ->
            Tasks
                .leftJoin(TaskItems)
                .leftJoin(taskScans, { TaskItems.id }, { taskScans[TaskScans.taskItem] })
                .slice(Tasks.id, Tasks.created, Tasks.started, Tasks.completed, Tasks.type,
                    TaskItems.id.count(), TaskItems.quantity.sum(), taskScans[TaskScans.quantity].sum())
                .select { Tasks.id.eq(id) }
                .groupBy(Tasks.id)
                .map { TaskDto(it[Tasks.id].value, it[Tasks.created], it[Tasks.started],
                    it[Tasks.completed], it[Tasks.type], it[TaskItems.id.count()],
                    it[TaskItems.quantity.sum()], it[taskScans[TaskScans.quantity].sum()]) }.first().let { meta ->
                        meta.items = TaskItems.select { TaskItems.task.eq(meta.id) }
                            .map { TaskItemDto(it[TaskItems.id].value, meta.id,
                                it[TaskItems.quantity], it[TaskItems.partnumber], it[TaskItems.barcode] )
                            }.toMutableList()
                    // The join repeats an item once per scan row, so its count and planned
                    // quantity are taken from the items themselves.
                    meta.count = meta.items.size
                    // The scanned total keeps the join's sum, since each scan row joins to exactly
                    // one item.
                    meta.quantity = meta.items.sumBy { it.quantity }
                    meta
                }
        }
    }

    // Subqueries compute the item count, the planned quantity and the scanned quantity per task
    fun getMetas(hideCompleted:Boolean) = transaction{
        val result = mutableListOf<TaskDto>()
        // With hideCompleted, only tasks whose COMPLETED is null are returned. Rows come newest
        // first.
        exec("""SELECT ID, CREATED, STARTED, COMPLETED, "taskType", 
(SELECT COUNT(ID) FROM TASKITEMS WHERE TASK = TASKS.ID) AS CountItems, 
(SELECT SUM(QUANTITY) FROM TASKITEMS WHERE TASK = TASKS.ID) AS SumItems,
(SELECT SUM(QUANTITY) FROM TASKSCANS WHERE "taskItem" IN (SELECT ID FROM TASKITEMS WHERE TASK = TASKS.ID)) AS SumActualItems
FROM TASKS ${if(hideCompleted) " WHERE COMPLETED is null" else " "} GROUP BY ID ORDER BY CREATED DESC"""){
            while(it.next())
            {
                result.add(
                    TaskDto(
                        it.getLong(1), it.getString(2).getDateTime()!!, it.getString(3).getDateTime(),
                        it.getString(4).getDateTime(), TaskType.values()[it.getInt(5)], it.getInt(6), it.getInt(7), it.getInt(8))
                )
            }
        }
        result
    }

    fun getMeta(id:Long) = transaction {
        val statement = connection.prepareStatement("""SELECT ID, CREATED, STARTED, COMPLETED, "taskType", 
(SELECT COUNT(ID) FROM TASKITEMS WHERE TASK = TASKS.ID) AS CountItems, 
(SELECT SUM(QUANTITY) FROM TASKITEMS WHERE TASK = TASKS.ID) AS SumItems,
(SELECT SUM(QUANTITY) FROM TASKSCANS WHERE "taskItem" IN (SELECT ID FROM TASKITEMS WHERE TASK = TASKS.ID)) AS SumActualItems
FROM TASKS WHERE ID = (?) GROUP BY ID ORDER BY CREATED DESC""")
        // Binds the id to the single placeholder before the query runs.
        statement.setLong(1, id)
        val rs = statement.executeQuery()
        // A missing task yields null rather than an exception. Closing the statement closes rs.
        statement.use {
            if(rs.next())
            {
                TaskDto(rs.getLong(1), rs.getString(2).getDateTime()!!, rs.getString(3).getDateTime(),
                    rs.getString(4).getDateTime(), TaskType.values()[rs.getInt(5)], rs.getInt(6), rs.getInt(7), rs.getInt(8))
            }
            else null
        }
    }

    /**
     * True only when the planned and scanned totals match; for example, 10 planned and 10 scanned
     * gives true. A task with no items also gives true, because both sums read as 0. A missing
     * task gives false.
     */
    fun isDone(id: Long) = getMeta(id)?.let {
        it.quantity == it.actualQuantity } ?: false

    fun isSerialInTask(taskId: Long, serial: String) = transaction {
        connection.prepareStatement("SELECT ID FROM TASKSCANS WHERE \"taskItem\" IN (SELECT ID FROM TASKITEMS WHERE TASK = (?)) AND SERIAL = (?)")
            .apply {
                setLong(1, taskId)
                setString(2, serial)
            }.use { it.executeQuery().let{
                return@let if(it.next()){
                    // The first matching scan row decides the result. When no scan of this task
                    // has the serial, the result is false.
                    it.getInt("ID") > 0
                }
                else false
            } }
    }
}
