/*
 * Lists the kinds of task a Tasks row can have, each with a Russian display label from toString.
 */
package com.prirevik.scanhost.database

enum class TaskType {
    /**
     * Tasks.type stores each constant by its position, so reordering or inserting constants
     * changes what saved rows mean.
     */
    In, Assign, Invent, Out, Undefined;

    override fun toString(): String {
        return when (this) {
            In -> "Поступление"
            Assign -> "Присвоение ШК"
            Invent -> "Инвентаризация"
            Out -> "Убытие"
            Undefined -> "Не определено"
        }
    }
}
