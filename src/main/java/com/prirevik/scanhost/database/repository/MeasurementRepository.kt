/*
 * Stores, loads and deletes measurement rows through Exposed, each call in its own transaction.
 * get copies the entity into a MeasurementDto, so callers never hold a live entity.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.database.Measurements
import com.prirevik.scanhost.database.dao.MeasurementDao
import com.prirevik.scanhost.dto.MeasurementDto
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.transactions.transaction
import org.koin.core.component.KoinComponent

class MeasurementRepository: KoinComponent, IRepositoryBase {
    fun new(item: MeasurementDto){
        return transaction {
            MeasurementDao.new {
                name = item.name
                volume = item.volume
            }
        }
    }
    fun get(id: Int): MeasurementDto{
        return transaction {
            // The indexed lookup throws EntityNotFoundException when no row has this id, so get
            // never returns null.
            val m = MeasurementDao[id]
            MeasurementDto(m.id.value, m.name, m.volume)
        }
    }
    fun delete(p: MeasurementDto)
    {
        return transaction {
            // Only the DTO's id picks the row to delete; its name and volume are not checked.
            Measurements.deleteWhere{Measurements.id eq p.id}
        }
    }
}
