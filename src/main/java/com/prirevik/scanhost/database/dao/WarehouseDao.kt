/*
 * Exposed entity mapping one Warehouses row to mutable name, code and active properties, plus the
 * bins that reference it.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.WarehouseBins
import com.prirevik.scanhost.database.Warehouses
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongEntity
import org.jetbrains.exposed.dao.LongEntityClass

class WarehouseDao(id: EntityID<Long>): LongEntity(id) {
    companion object: LongEntityClass<WarehouseDao>(Warehouses)

    var name by Warehouses.name
    var code by Warehouses.code
    var active by Warehouses.active
    /**
     * Read-only; each access queries WarehouseBins rows whose warehouse column holds this entity's
     * id.
     */
    val bins by WarehouseBinDao referrersOn WarehouseBins.warehouse
}
