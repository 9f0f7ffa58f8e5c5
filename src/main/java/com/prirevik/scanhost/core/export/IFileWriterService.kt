/*
 * Serializer contract turning products or task items into file bytes; ExportManager picks an
 * implementation from preferences.
 */
package com.prirevik.scanhost.core.export

import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhostcore.scanner.model.Product

import java.io.IOException

interface IFileWriterService {
    @Throws(IOException::class)
    fun write(products: List<Product>): ByteArray
    fun writeItems(items: List<TaskItemDao>): ByteArray
}
