package com.prirevik.scanhost.ui.free_scan

import com.prirevik.scanhost.database.FreeScanItems
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.dao.FreeScanItemDao
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhostcore.scanner.model.Product
import org.jetbrains.exposed.sql.deleteAll
import org.jetbrains.exposed.sql.transactions.transaction

class FreeScanRepository {

    /**
     * Each scanned barcode as a Product with its count; the measurement comes from the product
     * with the same barcode, "" when there is none.
     */
    fun getAll(): List<Product> = transaction {
        FreeScanItemDao.all().toList().map { item ->
            Product(item.id.value, item.barcode, item.name, item.quantity).apply {
                partnumber = item.partnumber
                measurement = ProductDao.find { Products.barcode eq item.barcode }
                    .firstOrNull()?.measurement ?: ""
            }
        }
    }

    /**
     * A known barcode is counted once more; a new one is stored with count 1 and the name and part
     * number of the product with that barcode ("" when there is none).
     */
    fun add(barcode: String) {
        transaction {
            val item = FreeScanItemDao.find { FreeScanItems.barcode eq barcode }.firstOrNull()
            if (item != null) {
                item.quantity = item.quantity + 1
            } else {
                val product = ProductDao.find { Products.barcode eq barcode }.firstOrNull()
                FreeScanItemDao.new {
                    this.barcode = barcode
                    name = product?.name ?: ""
                    partnumber = product?.partnumber ?: ""
                    quantity = 1
                }
            }
        }
    }

    fun clear() {
        transaction {
            FreeScanItems.deleteAll()
        }
    }
}
