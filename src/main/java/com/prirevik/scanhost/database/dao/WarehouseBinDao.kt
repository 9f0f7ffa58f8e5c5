/*
 * Maps a WarehouseBins row to an Exposed entity that holds a bin code and barcode and refers to
 * its warehouse.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.WarehouseBins
import org.jetbrains.exposed.dao.*

class WarehouseBinDao(id: EntityID<Long>) : LongEntity(id) {
    companion object : LongEntityClass<WarehouseBinDao>(WarehouseBins)

    var code by WarehouseBins.code
    var barcode by WarehouseBins.barcode
    var warehouse by WarehouseDao referencedOn WarehouseBins.warehouse
}
