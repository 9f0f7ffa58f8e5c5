/*
 * Scans recorded against a task item, with a barcode, an optional serial and a quantity that
 * defaults to 0.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column
import org.jetbrains.exposed.sql.ReferenceOption

object TaskScans : LongIdTable() {
    val barcode: Column<String> = varchar("barcode", 255)
    val serial: Column<String?> = varchar("serial", 255).nullable()
    val quantity: Column<Int> = integer("quantity").default(0)
    /**
     * Scans are removed when their task item is deleted, and the item's id cannot change while
     * scans refer to it.
     */
    val taskItem: Column<EntityID<Long>> = reference(
        "taskItem",
        TaskItems,
        ReferenceOption.CASCADE,
        ReferenceOption.RESTRICT
    )
}
