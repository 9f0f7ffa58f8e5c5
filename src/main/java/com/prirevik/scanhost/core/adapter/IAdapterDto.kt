/*
 * Contract for adapter rows: an id used for lookup, a display mode and a list of scans.
 */
package com.prirevik.scanhost.core.adapter

import com.prirevik.scanhost.dto.TaskScanDto
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode

interface IAdapterDto {
    var id: Long
    var editMode: TaskItemDisplayMode
    var scanItems: MutableList<TaskScanDto>
}
