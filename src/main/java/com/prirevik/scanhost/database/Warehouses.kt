/*
 * Defines the warehouse table, with a name, a code capped at 255 characters, and an active flag.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.LongIdTable

object Warehouses : LongIdTable() {
    val name = varchar("name", Int.MAX_VALUE)
    val code = varchar("code", 255)
    val active = bool("active")
}
