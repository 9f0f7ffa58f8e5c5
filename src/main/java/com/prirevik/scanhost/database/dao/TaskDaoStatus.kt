/*
 * Maps a task to a status label by which of its started and completed fields are null.
 */
@file:JvmName("TaskDaoKt")

package com.prirevik.scanhost.database.dao

fun TaskDao.status(): String {
    return when {
        this.started == null && this.completed == null -> "Новое"
        this.completed == null -> "Выполняется"
        this.completed != null -> "Завершено"
        else -> " --- "
    }
}
