/*
 * Maps a Products row to an entity with name, barcode, part number, measurement, quantity, image,
 * serial flag and fkid properties.
 */
package com.prirevik.scanhost.database.dao

import com.prirevik.scanhost.database.Products
import org.jetbrains.exposed.dao.EntityClass
import org.jetbrains.exposed.dao.EntityID
import org.jetbrains.exposed.dao.LongEntity

class ProductDao(id: EntityID<Long>) : LongEntity(id) {
    companion object : EntityClass<Long, ProductDao>(Products)

    var name by Products.name
    var barcode by Products.barcode
    var partnumber by Products.partnumber
    /**
     * This is plain column delegation, so it returns the stored column value rather than loading a
     * MeasurementDao entity.
     */
    var measurement by Products.measurement
    var quantity by Products.quantity
    var image by Products.image
    var useSerial by Products.useSerial
    var fkid by Products.fkid
}
