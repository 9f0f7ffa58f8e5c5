/*
 * Describes a task with its timestamps, counters and items, and derives a status label from the
 * start and completion times.
 */
package com.prirevik.scanhost.dto

import com.prirevik.scanhost.database.TaskType

import org.joda.time.DateTime

data class TaskDto(
    val id: Long,
    var created: DateTime,
    var started: DateTime?,
    var completed: DateTime?,
    var type: TaskType?,
    var count: Int?,
    var quantity: Int?,
    var actualQuantity: Int?
) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore name and items.
     */
    lateinit var name: String;
    var items: MutableList<TaskItemDto> = mutableListOf()

    /**
     * With completed unset, a missing started means new and a set one means running, while any
     * completed value means finished.
     */
    fun getStatus() : String {
        if (started == null && completed == null)
            return "Новое";
        if (completed == null)
            return "Выполняется";
        if (completed != null)
            return "Завершено"
        return " --- "
    }
}
