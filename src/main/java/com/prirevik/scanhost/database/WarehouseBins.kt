/*
 * Defines the bin table, where each bin has a code and a barcode and belongs to one warehouse row.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.ReferenceOption

object WarehouseBins : LongIdTable() {
    val code = varchar("code", Int.MAX_VALUE)
    val barcode = varchar("barcode", Int.MAX_VALUE)
    /**
     * Deleting a warehouse also removes its bins, while changing the id of a referenced warehouse
     * is refused.
     */
    val warehouse = reference("warehouse", Warehouses, onDelete = ReferenceOption.CASCADE, onUpdate = ReferenceOption.RESTRICT)
}
