/*
 * Wraps a Companies row as a mutable entity, where reading or assigning name and type goes
 * straight to the table columns.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.Companies
import org.jetbrains.exposed.dao.EntityClass
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongEntity

class CompanyDao(id: EntityID<Long>) : LongEntity(id) {
    /**
     * The companion gives lookups such as findById, all and new, keyed by the Long id.
     */
    companion object : EntityClass<Long, CompanyDao>(Companies)

    var name by Companies.name
    var type by Companies.type
}
