/*
 * Measurement units with an int id and a name; volume defaults to 1.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.IntIdTable
import org.jetbrains.exposed.sql.Column

object Measurements : IntIdTable() {
    val name: Column<String> = varchar("name", 255)
    val volume: Column<Int> = integer("volume").default(1)
}
