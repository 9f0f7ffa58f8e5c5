/*
 * Lines of a task: each row belongs to exactly one Tasks row and may point to a Products row.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column
import org.jetbrains.exposed.sql.ReferenceOption

object TaskItems : LongIdTable() {
    val quantity: Column<Int> = integer("quantity").default(0)
    val partnumber: Column<String?> = varchar("partnumber", 255).nullable()
    val barcode: Column<String?> = varchar("barcode", 255).nullable()
    val serial: Column<String?> = varchar("serial", 255).nullable()
    val fkid: Column<String?> = varchar("fkid", 255).nullable()
    /**
     * Deleting a task deletes its items and, through them, their scans; a task's id cannot change
     * while items refer to it.
     */
    val task: Column<EntityID<Long>> = reference(
        "task",
        Tasks,
        ReferenceOption.CASCADE,
        ReferenceOption.RESTRICT
    )
    /**
     * Nullable, so an item can exist without a product, and deleting a product does not cascade to
     * its items.
     */
    val product: Column<EntityID<Long>?> = reference(
        "product",
        Products,
        ReferenceOption.NO_ACTION
    ).nullable()
}
