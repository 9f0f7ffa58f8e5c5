/*
 * Turns products, or the scans recorded on task items, into CSV text returned as UTF-8 bytes. Both
 * methods write a header line, then one line per record. Only the name column goes through field()
 * for quoting, and other columns are appended as they are. writeItems reads database-backed items,
 * so its loop runs inside an Exposed transaction.
 */
package com.prirevik.scanhost.core.export

import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhostcore.scanner.model.Product

import org.jetbrains.exposed.sql.transactions.transaction

class CsvFileWriter : IFileWriterService {

    /**
     * Column order here must match the append order in write().
     */
    private val CSV_HEADER = "id,name,barcode,quantity";
    override fun write(products: List<Product>): ByteArray {
        val stringBuilder = StringBuilder()

        stringBuilder.append(CSV_HEADER);
        stringBuilder.append('\n');

        products.forEach {
            stringBuilder.append(it.id);
            stringBuilder.append(',');

            // For example, the name Pipe 1/2", 3m is written as "Pipe 1/2"", 3m", which keeps it
            // as one column.
            stringBuilder.append(field(it.name));
            stringBuilder.append(',');

            stringBuilder.append(it.barcode);
            stringBuilder.append(',');

            stringBuilder.append(it.quantity.toString());
            stringBuilder.append('\n');
        }

        // An empty list yields just the header line.
        return stringBuilder.toString().toByteArray()
    }

    /**
     * A name holding a comma, a quote or a line break is quoted, its quotes doubled, so it stays
     * one column; other values are written as they are.
     */
    private fun field(value: String?): String? =
        if (value != null && value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\"" else value

    override fun writeItems(items: List<TaskItemDao>): ByteArray {
        val stringBuilder = StringBuilder()
        // This header has six columns, matching the six values appended per scan below.
        stringBuilder.append("Артикул, Наименование, Штрихкод, Серийный номер, Фактическое количество,Внешний код");
        stringBuilder.append('\n');

        // One row per scan of each task item
        transaction {
            // An item with no scans adds no rows, and an item with several scans repeats its
            // partnumber, name and fkid on each row.
            items.forEach { item ->
                item.scanedItems.forEach {
                    stringBuilder.append(item.partnumber);
                    stringBuilder.append(',');

                    stringBuilder.append(field(item.product?.name));
                    stringBuilder.append(',');

                    stringBuilder.append(it.barcode);
                    stringBuilder.append(',');

                    // A missing serial leaves the column empty.
                    stringBuilder.append(it.serial ?: "");
                    stringBuilder.append(',');

                    stringBuilder.append(it.quantity.toString());
                    stringBuilder.append(',');

                    // fkid closes the row with no trailing comma, matching the header.
                    stringBuilder.append(item.fkid)
                    stringBuilder.append('\n');
                }
            }
        }

        return stringBuilder.toString().toByteArray()
    }
}
