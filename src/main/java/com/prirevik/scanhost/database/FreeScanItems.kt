/*
 * Table of scanned items with a required barcode, name and partnumber; quantity is 0 when an
 * insert leaves it out.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column

object FreeScanItems : LongIdTable() {
    val barcode: Column<String> = varchar("barcode", 255)
    val name: Column<String> = varchar("name", Int.MAX_VALUE)
    val partnumber: Column<String> = varchar("partnumber", Int.MAX_VALUE)
    val quantity: Column<Int> = integer("quantity").default(0)
}
