/*
 * Records one scan against a task item, with the counted quantity, the scanned barcode and an
 * optional serial.
 */
package com.prirevik.scanhost.dto

class TaskScanDto(
    val id: Long,
    val taskItemId: Long,
    var quantity: Int,
    var barcode: String,
    var serial: String?
)
