/*
 * Maps a TaskScans row to an Exposed entity that records a scanned quantity, barcode and serial
 * against one task item.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.TaskScans
import org.jetbrains.exposed.dao.*

class TaskScanDao(id: EntityID<Long>) : LongEntity(id) {
    companion object : LongEntityClass<TaskScanDao>(TaskScans)

    var quantity by TaskScans.quantity
    var barcode by TaskScans.barcode
    var serial by TaskScans.serial
    var taskItem by TaskItemDao referencedOn TaskScans.taskItem
}
