/*
 * Maps a TaskItems row to an Exposed entity linked to its parent task, an optional product and the
 * scan rows recorded against it.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.TaskScans
import org.jetbrains.exposed.dao.*
import org.jetbrains.exposed.sql.transactions.transaction

class TaskItemDao(id: EntityID<Long>) : LongEntity(id) {
    companion object: LongEntityClass<TaskItemDao>(TaskItems)

    var quantity by TaskItems.quantity
    var partnumber by TaskItems.partnumber
    var barcode by TaskItems.barcode
    var fkid by TaskItems.fkid
    var task by TaskDao referencedOn TaskItems.task
    var product by ProductDao optionalReferencedOn TaskItems.product
    val scanedItems by TaskScanDao referrersOn TaskScans.taskItem
    /**
     * Loads the optional product in its own transaction so callers need not open one; it is null
     * when no product is linked.
     */
    val productView get() = transaction { product }
}
