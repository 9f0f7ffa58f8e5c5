/*
 * Copies objects to and from Exposed tables by reflection, pairing each Kotlin property with the
 * table column or entity property of the same name. Insert-or-update first looks up every id in
 * the table, splits the list into new and existing rows, then sends one batch insert for the new
 * rows and one batch update for the existing rows. getAll goes the other way, reading every entity
 * and filling a fresh DTO from it. All work runs inside Exposed transaction blocks, so callers
 * need a configured database connection.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.dto.IEntityDto
import org.jetbrains.exposed.dao.Entity
import org.jetbrains.exposed.dao.EntityClass
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.IntIdTable
import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column
import org.jetbrains.exposed.sql.StdOutSqlLogger
import org.jetbrains.exposed.sql.addLogger
import org.jetbrains.exposed.sql.batchInsert
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.statements.BatchUpdateStatement
import org.jetbrains.exposed.sql.transactions.transaction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

interface IRepositoryBase
{
    // Writes all items in one batch insert, for tables with Int ids; each item must have a column
    // named after every one of its properties.
    fun <T : IntIdTable, M : Any> batchInsert(
        table: T,
        insertList: List<M>)
    {
        transaction {
            table.batchInsert(insertList) { entry ->
                // Every item property is written to the table column of the same name, as
                // batchInsertOrUpdate does.
                entry::class.memberProperties.forEach { property ->
                    val tableColumn = table.columns.first { it.name == property.name }
                    // A Column is built from the table, the property name and the matching
                    // column's type, so the value is bound with that column's type.
                    this[Column(table, property.name, tableColumn.columnType)] = (property as KProperty1<Any, *>).get(entry)
                }
            }
        }
    }

    // Same as the Int overload above, for tables keyed by Long ids.
    fun <T : LongIdTable, M : Any> batchInsert(
        table: T,
        insertList: List<M>)
    {
        transaction {
            table.batchInsert(insertList) { entry ->
                // Every item property is written to the table column of the same name, as
                // batchInsertOrUpdate does.
                entry::class.memberProperties.forEach { property ->
                    val tableColumn = table.columns.first { it.name == property.name }
                    this[Column(table, property.name, tableColumn.columnType)] = (property as KProperty1<Any, *>).get(entry)
                }
            }
        }
    }

    // The order of work matters: all lookups run before any write, so a row inserted here cannot
    // move a later item from the insert batch to the update batch.
    fun <T : IntIdTable, M : IEntityDto<Int>> batchInsertOrUpdate(
        table: T,
        list: List<M>)
    {
        transaction {
            val insertList = ArrayList<M>()
            val updateList = ArrayList<M>()

            // One select per item decides its batch; for ids 1, 2, 3 where only 2 is stored, rows
            // 1 and 3 are inserted and row 2 is updated.
            list.forEach {
                val currentRecord = table.select {
                    table.id eq it.id
                }.firstOrNull()

                if (currentRecord == null) {
                    insertList.add(it)
                } else {
                    updateList.add(it)
                }
            }

            // The any() check skips the batch when every item already exists.
            if (insertList.any()) {
                transaction {
                    table.batchInsert(insertList) { entry ->
                        // Every DTO property is written to the table column of the same name
                        entry::class.memberProperties.forEach { property ->
                            val value = (property as KProperty1<Any, *>).get(entry)
                            val tableColumn = table.columns.first {
                                it.name == property.name
                            }

                            this[
                                    Column(
                                        table,
                                        property.name,
                                        tableColumn.columnType)
                            ] = value
                        }
                    }
                }
            }

            // The any() check skips the update when every item is new.
            if (updateList.any()) {
                transaction {
                    // Each SQL statement of this update block is printed to standard output.
                    addLogger(StdOutSqlLogger)

                    val batch = BatchUpdateStatement(table)
                    // addBatch starts a new row keyed by the entry's id wrapped in an EntityID;
                    // the property loop below then fills that row's column values.
                    updateList.forEach { entry ->

                        batch.addBatch(EntityID(entry.id, table))
                        entry::class.memberProperties.forEach { property ->
                            val value = (property as KProperty1<Any, *>).get(entry)
                            val tableColumn = table.columns.first {
                                it.name == property.name
                            }

                            batch[
                                    Column(
                                        table,
                                        property.name,
                                        tableColumn.columnType)
                            ] = value
                        }
                    }
                    // All collected rows are sent as one batch statement in the current inner
                    // transaction.
                    batch.execute(this)
                }
            }
        }
    }


    // Long-id version of batchInsertOrUpdate, with the same lookup, split and batching steps.
    fun <T : LongIdTable, M : IEntityDto<Long>> batchInsertOrUpdateLong(
        table: T,
        list: List<M>)
    {
        transaction {
            val insertList = ArrayList<M>()
            val updateList = ArrayList<M>()

            list.forEach {
                val currentRecord = table.select {
                    table.id eq it.id
                }.firstOrNull()

                if (currentRecord == null) {
                    insertList.add(it)
                } else {
                    updateList.add(it)
                }
            }

            if (insertList.any()) {
                transaction {
                    table.batchInsert(insertList) { entry ->
                        // Every DTO property is written to the table column of the same name
                        entry::class.memberProperties.forEach { property ->
                            val value = (property as KProperty1<Any, *>).get(entry)
                            val tableColumn = table.columns.first {
                                it.name == property.name
                            }

                            this[
                                    Column(
                                        table,
                                        property.name,
                                        tableColumn.columnType)
                            ] = value
                        }
                    }
                }
            }

            if (updateList.any()) {
                transaction {
                    addLogger(StdOutSqlLogger)

                    val batch = BatchUpdateStatement(table)
                    updateList.forEach { entry ->

                        batch.addBatch(EntityID(entry.id, table))
                        entry::class.memberProperties.forEach { property ->
                            val value = (property as KProperty1<Any, *>).get(entry)
                            val tableColumn = table.columns.first {
                                it.name == property.name
                            }

                            batch[
                                    Column(
                                        table,
                                        property.name,
                                        tableColumn.columnType)
                            ] = value
                        }
                    }
                    batch.execute(this)
                }
            }
        }
    }

    // Opens a transaction and adds one batch entry per entity, keyed by that entity's existing id;
    // no column values are set.
    fun <T : IntIdTable, M : Entity<*>>
    batchUpdate(
        table: T,
        updateList: List<M>)
    {
        transaction {
            BatchUpdateStatement(table).apply {
                updateList.forEach {
                    addBatch(it.id)
                }
            }
        }
    }

    // Builds one DTO per row returned by daoClass.all(), copying each entity property into the DTO
    // property of the same name and skipping names the DTO lacks.
    fun <
            T : IEntityDto<*>,
            D : EntityClass<*, *>>
    getAll(
        dtoClass: Class<T>,
        daoClass: D): MutableList<T>
    {
        return transaction {
            // newInstance needs a public no-argument constructor on dtoClass; without one,
            // reflection throws and nothing is returned.
            daoClass.all().map { entity ->
                val dto = dtoClass.newInstance()
                // The entity's reflected properties drive the loop, so DTO properties with no
                // matching entity property keep their constructor defaults.
                val entityProperties = entity::class.memberProperties
                val mappedProperties = dto::class.memberProperties

                entityProperties.forEach { property ->
                    val value = (property as KProperty1<Any, *>).get(entity)
                    // Every DTO property is cast to KMutableProperty during the search, so the DTO
                    // must declare its properties as var, or the cast throws ClassCastException.
                    val field =
                        mappedProperties.firstOrNull { p ->
                            (p as KMutableProperty<*>).name == property.name
                        } as KMutableProperty<*>?

                    if (field != null) {
                        // The DTO receives the raw id value instead of the EntityID wrapper
                        if (property.name == "id") {
                            // For example, an entity id of EntityID(5, table) is stored in the DTO
                            // as 5.
                            field.setter.call(dto, (value as EntityID<*>).value)
                            return@forEach
                        }
                        field.setter.call(dto, value)
                    }
                }
                // The filled DTO becomes the mapped element; toMutableList turns the mapped
                // results into the returned mutable list.
                return@map dto
            }.toMutableList()
        }
    }
}
