/*
 * Looks up, lists, creates and updates products through Exposed entities, with each call except
 * getAll opening its own transaction. getAll hands off to DataContext instead. Lookups by part
 * number or barcode return the first matching entity, or null when none matches.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.database.DataContext
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.dao.ProductDao
import org.jetbrains.exposed.sql.transactions.transaction
import org.koin.core.component.KoinComponent

class ProductRepository(private val dataContext: DataContext): KoinComponent{
    fun get(partnumber: String): ProductDao?{
        return transaction {
            ProductDao.find{Products.partnumber eq partnumber}.firstOrNull()
        }
    }

    fun getByBarcode(barcode: String): ProductDao?{
        return transaction {
            ProductDao.find{Products.barcode eq barcode}.firstOrNull()
        }
    }
    fun getAll(): List<ProductDao> {
        return dataContext.getAllProducts()
    }
    fun insertOrUpdate(name: String, partnumber: String, barcode: String?, measurement: String?, image: String?, fkid: String?){
        return transaction {
            // Part number is the key. An existing product only gets its name replaced, and the
            // barcode, measurement, image and fkid arguments are written only when a new row is
            // created.
            val item = ProductDao.find{Products.partnumber eq partnumber}.firstOrNull()
            if (item != null){
                item.name = name
            }else{
                ProductDao.new {
                    this.name = name
                    this.barcode = barcode
                    this.partnumber = partnumber
                    this.measurement = measurement
                    this.image = image
                    this.fkid = fkid
                }
            }
        }
    }

    fun updateBarcode(id: Long, barcode: String, useSerial: Boolean){
        return transaction {
            // Each indexed lookup throws if no product has this id.
            ProductDao[id].barcode = barcode
            ProductDao[id].useSerial = useSerial

            // Commits the barcode and serial-flag changes before the block returns.
            commit()
        }
    }

}
