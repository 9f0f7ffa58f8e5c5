/*
 * Maps a Tasks row to an Exposed entity and derives its item count, planned quantity and scanned
 * quantity from its child rows.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.Tasks
import org.jetbrains.exposed.dao.*
import org.jetbrains.exposed.sql.transactions.transaction

class TaskDao(id: EntityID<Long>) : LongEntity(id) {
    companion object : LongEntityClass<TaskDao>(Tasks)

    var created by Tasks.created
    var started by Tasks.started
    var completed by Tasks.completed
    var type by Tasks.type
    var name by Tasks.name
    val items by TaskItemDao referrersOn TaskItems.task

    val count get() = transaction { items.count() }
    val quantity get() = transaction { items.sumBy { it.quantity } }
    /**
     * Adds up the quantity of every scan row across all items, so it can differ from the planned
     * quantity in quantity.
     */
    val actualQuantity get() = transaction { items.flatMap { it.scanedItems }.sumBy { it.quantity } }
}
