/*
 * Opens an H2 file database in the app's private storage and runs Exposed transactions against it.
 * Call migrate before any query so that the listed tables exist.
 */
package com.prirevik.scanhost.database

import android.content.Context
import android.content.ContextWrapper
import com.prirevik.scanhost.database.dao.ProductDao
import java.sql.Connection
import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.SchemaUtils
import org.jetbrains.exposed.sql.transactions.transaction
import org.jetbrains.exposed.sql.transactions.transactionManager

class DataContext(context: Context) {

    private val database: Database

    init {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("data", Context.MODE_PRIVATE)

        // getDir creates the directory if needed, and H2 keeps its files under the base name db
        // inside it.
        val path = "$directory/db"
        database = Database.connect("jdbc:h2:$path", "org.h2.Driver")
        database.transactionManager.defaultIsolationLevel =
            Connection.TRANSACTION_SERIALIZABLE
    }

    fun migrate() {
        transaction {
            // Adds only the tables and columns that are absent, and existing rows are kept.
            SchemaUtils.createMissingTablesAndColumns(
                Products,
                FreeScanItems, Tasks, TaskItems,
                TaskScans, Companies, Measurements,
                Warehouses, WarehouseBins
            )
        }
    }

    fun getAllProducts(): MutableList<ProductDao> {
        return transaction {
            ProductDao.all().toMutableList()
        }
    }
}
