/*
 * Represents one task line with its expected quantity and the scans recorded against it, exposed
 * to an adapter through IAdapterDto.
 */
package com.prirevik.scanhost.dto

import com.prirevik.scanhost.core.adapter.IAdapterDto
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode

class TaskItemDto(
    override var id: Long,
    val taskid: Long,
    var quantity: Int,
    var partnumber: String?,
    var barcode: String?
) : IAdapterDto {

    var name: String? = null
    var mesuarement: String? = null
    var useSerial = false
    override var scanItems: MutableList<TaskScanDto> = mutableListOf()

    /**
     * Recomputed on every read by summing the scanItems quantities, so scans of 2 and 3 give 5 and
     * no scans give 0, which may differ from quantity.
     */
    val actualQuantity: Int
        get() {
            var s = 0;
            scanItems.forEach { s += it.quantity }
            return s
        }
    var serial: String? = null
    var productBarcode: String? = null
    var image: String? = null
    var fkid: String? = null
    override var editMode: TaskItemDisplayMode = TaskItemDisplayMode.ROW
}
