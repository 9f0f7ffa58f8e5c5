/*
 * States that load derives from a task's start and completion times.
 */
package com.prirevik.scanhost.ui.tasks.details

enum class TaskDetailsViewState {
    NEW,
    INPROGRESS,
    DONE,
    NONE
}
