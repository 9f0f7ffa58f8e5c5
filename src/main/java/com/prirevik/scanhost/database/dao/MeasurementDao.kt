/*
 * Maps a Measurements row to an entity with a name and a volume, keyed by an Int id rather than a
 * Long one.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.Measurements
import org.jetbrains.exposed.dao.EntityClass
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.IntEntity

class MeasurementDao(id: EntityID<Int>) : IntEntity(id) {
    /**
     * Lookups here must pass Int ids, unlike the other entities in this package, which use Long.
     */
    companion object : EntityClass<Int, MeasurementDao>(Measurements)

    var name by Measurements.name
    var volume by Measurements.volume
}
