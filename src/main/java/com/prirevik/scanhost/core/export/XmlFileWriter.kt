/*
 * Serializes scanned data to UTF-8 XML bytes, using the document and element builder extensions on
 * an Android XmlSerializer. writeItems reads task items and their scans inside an Exposed
 * transaction. It emits one item element per scan, combining fields from the task item with the
 * scan's barcode, serial and quantity. write emits one product element per product, without a
 * transaction. Both methods encode the serialized string as UTF-8.
 */
package com.prirevik.scanhost.core.export

import android.util.Xml

import com.prirevik.scanhost.core.extensions.document
import com.prirevik.scanhost.core.extensions.element
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhostcore.scanner.model.Product

import org.jetbrains.exposed.sql.transactions.transaction
import org.xmlpull.v1.XmlSerializer

class XmlFileWriter : IFileWriterService {

    override fun writeItems(items: List<TaskItemDao>): ByteArray {
        // A new serializer is created on each call and used for this one document only.
        val serializer : XmlSerializer  = Xml.newSerializer()

        // One item element per scan of each task item, read inside the transaction like the CSV
        // writer.
        val xmlStr : String = transaction {
            serializer.document{

                // A task item with no scans adds nothing, and an empty list gives an Items root
                // with no children.
                element("Items") {
                    items.forEach { item ->
                        item.scanedItems.forEach {
                            element("item") {

                                // Null fields become empty elements instead of being left out, so
                                // each item element has the same six children in this order.
                                element("partnumber", item.partnumber ?: "")
                                element("name", item.product?.name ?: "")
                                element("barcode", it.barcode)
                                element("serial", it.serial ?: "")
                                element("quantity", it.quantity.toString())
                                element("fkid", item.fkid ?: "")

                            }
                        }
                    }
                }

            }
        }
        return xmlStr.toByteArray(Charsets.UTF_8)
    }
    override fun write(products: List<com.prirevik.scanhostcore.scanner.model.Product>): ByteArray {
        val serializer : XmlSerializer  = Xml.newSerializer()

        // Unlike writeItems, this runs without a database transaction.
        val xmlStr : String = serializer.document{

            element("Products") {
                products.forEach {  product ->
                    element("product") {

                        element("name", product.name)
                        element("barcode", product.barcode)
                        element("quantity", product.quantity.toString())

                    }
                }
            }

        }
        return xmlStr.toByteArray(Charsets.UTF_8)
    }


}
