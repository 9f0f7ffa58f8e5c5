/*
 * Reads and writes scan records (barcode, serial and quantity), each tied to a task item. Every
 * method runs in its own Exposed transaction. Results are copied into TaskScanDto objects, so
 * callers never handle DAO entities outside a transaction. The barcode lookups return null when
 * nothing matches.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.database.TaskScans
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhost.database.dao.TaskScanDao
import com.prirevik.scanhost.dto.TaskScanDto
import org.jetbrains.exposed.sql.and
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.transactions.transaction

class TaskScanRepository {
    fun new(item: TaskScanDto) {
        transaction {
            TaskScanDao.new {
                barcode = item.barcode
                serial = item.serial
                quantity = item.quantity
                // Indexed lookup of the parent item throws if no task item has this id, so the
                // insert fails instead of storing a scan with no item.
                taskItem = TaskItemDao[item.taskItemId]
            }
        }
    }

    fun get(id: Long): TaskScanDto = transaction {
        // Throws when no scan has this id, unlike the barcode lookups below, which return null.
        val dao = TaskScanDao[id]

        return@transaction TaskScanDto(
            dao.id.value,
            dao.taskItem.id.value,
            dao.quantity,
            dao.barcode,
            dao.serial
        )
    }

    fun get(barcode: String): TaskScanDto? = transaction {
        // If the same barcode exists under several task items, only the first row found is
        // returned.
        TaskScanDao.find { TaskScans.barcode eq barcode }
            .firstOrNull()?.let {
                TaskScanDto(
                    it.id.value,
                    it.taskItem.id.value,
                    it.quantity,
                    it.barcode,
                    it.serial
                )
            }
    }

    fun get(id: Long, barcode: String): TaskScanDto? = transaction {
        // Here id is the task item id, not a scan id, so the match is limited to scans of that one
        // item.
        TaskScanDao.find { TaskScans.barcode eq barcode and (TaskScans.taskItem eq id) }
            .firstOrNull()?.let {
                TaskScanDto(
                    it.id.value,
                    it.taskItem.id.value,
                    it.quantity,
                    it.barcode,
                    it.serial
                )
            }
    }

    fun remove(id: Long) {
        transaction {
            // A missing id deletes nothing and raises no error.
            TaskScans.deleteWhere { TaskScans.id eq id }
        }
    }

    fun updateQuantity(id: Long, quantity: Int) {
        transaction {
            // Throws if no scan has this id.
            TaskScanDao[id].quantity = quantity
            commit()
        }
    }

    fun getAll(taskItemId: Long): MutableList<TaskScanDto> = transaction {
        // Reuses the taskItemId argument rather than reading each row's parent reference. Returns
        // an empty list when the item has no scans.
        TaskScanDao.find { TaskScans.taskItem eq taskItemId }.map {
            TaskScanDto(
                it.id.value,
                taskItemId,
                it.quantity,
                it.barcode,
                it.serial
            )
        }
    }.toMutableList()
}
