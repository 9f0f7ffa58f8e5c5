/*
 * Reads and writes the Companies table through Exposed, converting between CompanyDao entities and
 * CompanyDto values; each method opens its own transaction.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.database.Companies
import com.prirevik.scanhost.database.dao.CompanyDao
import com.prirevik.scanhost.dto.CompanyDto
import org.jetbrains.exposed.sql.batchInsert
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.statements.BatchUpdateStatement
import org.jetbrains.exposed.sql.transactions.transaction
import org.koin.core.component.KoinComponent

class CompanyRepository : KoinComponent, IRepositoryBase {

    fun new(item: CompanyDto) {
        transaction {
            CompanyDao.new {
                name = item.name
                type = item.type
            }
        }
    }

    /**
     * CompanyDao[id] throws if no row has this id, so callers must pass an existing id.
     */
    fun get(id: Long): CompanyDto {
        return transaction {
            val dao = CompanyDao[id]
            CompanyDto(dao.id.value, dao.name, dao.type)
        }
    }

    /**
     * Only name and type are copied from each entity; ids are left to the database.
     */
    fun batchInsert(insertList: List<CompanyDao>) {
        transaction {
            Companies.batchInsert(insertList) {
                this[Companies.name] = it.name
                this[Companies.type] = it.type
            }
        }
    }

    fun batchUpdate(updateList: List<CompanyDao>) {
        transaction {
            val statement = BatchUpdateStatement(Companies)
            for (dao in updateList) {
                // addBatch must come before the column assignments, which apply to the row it just
                // added.
                statement.addBatch(dao.id)
                statement[Companies.name] = dao.name
                statement[Companies.type] = dao.type
            }
            // Nothing reaches the database until execute runs the whole batch.
            statement.execute(this)
        }
    }

    fun delete(p: CompanyDto) {
        transaction {
            Companies.deleteWhere { Companies.id eq p.id }
        }
    }
}
