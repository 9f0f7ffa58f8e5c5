/*
 * Product table where only name is required, quantity defaults to 0, and every other field may be
 * null.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column

object Products : LongIdTable() {
    val name: Column<String> = varchar("name", Int.MAX_VALUE)
    val barcode: Column<String?> = varchar("barcode", 255).nullable()
    val partnumber: Column<String?> = varchar("partnumber", 255).nullable()
    /**
     * measurementId is a plain integer rather than a reference, so nothing ties it to a
     * Measurements row or to the measurement text.
     */
    val measurementId: Column<Int?> = integer("measurementId").nullable()
    val measurement: Column<String?> = varchar("measurement", 255).nullable()
    val quantity: Column<Int> = integer("quantity").default(0)
    val image: Column<String?> = varchar("image", Int.MAX_VALUE).nullable()
    val fkid: Column<String?> = varchar("fkid", 36).nullable()
    val useSerial: Column<Boolean?> = bool("useSerial").nullable()
}
