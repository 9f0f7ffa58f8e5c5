/*
 * Defines the task table, with a Long auto-id, an optional name, optional start and finish times,
 * and a TaskType column.
 */
package com.prirevik.scanhost.database

import org.jetbrains.exposed.dao.LongIdTable

object Tasks: LongIdTable() {
    val name = varchar("name", 255).nullable()
    val created = datetime("created")
    val started = datetime("started").nullable()
    val completed = datetime("completed").nullable()
    /**
     * Stored as the enum ordinal, so TaskType constant order must stay fixed.
     */
    val type = enumeration("taskType", TaskType::class)
}
