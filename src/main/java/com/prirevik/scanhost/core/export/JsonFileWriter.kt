package com.prirevik.scanhost.core.export

import com.google.gson.Gson
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhostcore.scanner.model.Product

import org.jetbrains.exposed.sql.transactions.transaction

class JsonFileWriter : IFileWriterService {

    /**
     * One JSON array, one object per product in list order, with the keys of Product's
     * SerializedName annotations. An empty list yields "[]".
     */
    override fun write(products: List<Product>): ByteArray {
        return Gson().toJson(products).toByteArray(Charsets.UTF_8)
    }

    override fun writeItems(items: List<TaskItemDao>): ByteArray {
        val rows = mutableListOf<Map<String, Any?>>()

        // One object per scan of each task item, read inside the transaction like the CSV writer
        transaction {
            items.forEach { item ->
                item.scanedItems.forEach {
                    rows.add(linkedMapOf(
                        "PartNumber" to item.partnumber,
                        "Name" to item.product?.name,
                        "Barcode" to it.barcode,
                        "Serial" to (it.serial ?: ""),
                        "Quantity" to it.quantity,
                        "FKID" to item.fkid
                    ))
                }
            }
        }

        return Gson().toJson(rows).toByteArray(Charsets.UTF_8)
    }
}
