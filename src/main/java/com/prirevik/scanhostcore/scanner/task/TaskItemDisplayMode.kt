package com.prirevik.scanhostcore.scanner.task

/**
 * How a task item row is shown: the plain row, serial entry or quantity entry.
 */
enum class TaskItemDisplayMode {
    ROW, EDIT_SERIAL, EDIT_QUANTITY
}
