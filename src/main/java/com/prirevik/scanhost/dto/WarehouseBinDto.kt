/*
 * Identifies a warehouse bin by a fixed code and a changeable barcode, with data-class equality
 * over all three fields.
 */
package com.prirevik.scanhost.dto

data class WarehouseBinDto(
    override var id : Long,
    val code: String,
    var barcode: String
) : IEntityDto<Long>
