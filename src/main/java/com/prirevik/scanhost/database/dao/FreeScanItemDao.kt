/*
 * Maps a FreeScanItems row to an entity with a Long id, exposing name, barcode, partnumber and
 * quantity as mutable properties.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.FreeScanItems
import org.jetbrains.exposed.dao.EntityClass
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongEntity

class FreeScanItemDao(id: EntityID<Long>) : LongEntity(id) {
    /**
     * The companion creates and finds these entities, and property writes are flushed to the row
     * inside the open transaction.
     */
    companion object : EntityClass<Long, FreeScanItemDao>(FreeScanItems)

    var name by FreeScanItems.name
    var barcode by FreeScanItems.barcode
    var partnumber by FreeScanItems.partnumber
    var quantity by FreeScanItems.quantity
}
