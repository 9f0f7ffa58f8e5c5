/*
 * Downloads a product file from an SMB shared folder and merges it into the Products table. sync()
 * runs on the IO dispatcher: it reads credentials, folder and file format from the default shared
 * preferences, builds the file path, reads the bytes through ISmbService and parses them as CSV,
 * JSON or XML into Product1cDto objects. Inside one transaction each parsed product is then
 * matched against ProductRepository, matched ones are updated and the rest are batch-inserted. A
 * read that does not succeed leaves the database alone and is reported with a toast and the error
 * sound.
 */
package com.prirevik.scanhost.sync

import android.content.Context
import android.preference.PreferenceManager
import android.util.Xml
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderBuilder
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.extensions.toIntOrZero
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.dto.Product1cDto
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.IProductImportService
import com.prirevik.scanhostcore.scanner.ISmbService
import com.prirevik.scanhostcore.scanner.export.ExportType
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.exposed.sql.batchInsert
import org.jetbrains.exposed.sql.statements.BatchUpdateStatement
import org.jetbrains.exposed.sql.transactions.transaction
import org.koin.core.context.GlobalContext
import org.xmlpull.v1.XmlPullParser

class ProductImportService(
    val context: Context,
) : IProductImportService {
    /**
     * Both dependencies are resolved from Koin's global context when the object is constructed, so
     * Koin must already be started by then.
     */
    val smbService = GlobalContext.get().get<ISmbService>()
    val productRepository = GlobalContext.get().get<ProductRepository>()

    /**
     * Base name of the file to read; sync appends the folder in front and the format's extension
     * behind it.
     */
    var productsFileName = "products"

    override suspend fun sync() {
        // Preferences, the SMB read, parsing and database work all run on the IO dispatcher; only
        // the toast switches to Main.
        withContext(Dispatchers.IO) {
            val preferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val user =
                preferences.getString(Constants.SETTING_SHARED_FOLDER_USER, "")
            val password =
                preferences.getString(Constants.SETTING_SHARED_FOLDER_PWD, "")
            val sharedFolder: String? =
                preferences.getString(Constants.SETTING_SHARED_FOLDER_PATH, "")

            val format = preferences.getInt(Constants.SETTING_FORMAT_FILE, -1)
            // The stored setting is an ExportType ordinal, so the order of ExportType constants
            // must not change or saved settings would pick another format.
            val extension: String = when (format) {
                ExportType.CSV.ordinal -> {
                    ".csv"
                }
                ExportType.JSON.ordinal -> {
                    ".json"
                }
                ExportType.XML.ordinal -> {
                    ".xml"
                }
                else -> TODO()
            }

            if (sharedFolder != null) {
                val folder = sharedFolder.replace("\\", "/")
                    .let { if (it.endsWith("/")) it else "$it/" }
                val smbFolder = "smb://$folder"
                val filePath = "$smbFolder$productsFileName$extension"

                val result = smbService.read(user!!, password!!, filePath)
                if (result is CoroutineResult.Success<*>) {
                    // Decoded with the platform default charset; only the JSON branch uses this
                    // text, while CSV and XML decode the raw bytes themselves.
                    val text: String = String((result.payload as ByteArray))

                    var products: MutableList<Product1cDto> = mutableListOf()

                    val format = preferences.getInt(Constants.SETTING_FORMAT_FILE, -1)
                    when (format) {
                        ExportType.CSV.ordinal -> {
                            val inputStream =
                                ByteArrayInputStream(result.payload as ByteArray)
                            // CSV files are decoded as Windows-1251, unlike the XML branch, which
                            // reads UTF-8.
                            val reader = BufferedReader(
                                InputStreamReader(
                                    inputStream,
                                    Charset.forName("Windows-1251")
                                ).buffered()
                            )

                            // Fields are split on ';' and quote characters are not treated as
                            // field delimiters.
                            val parser = CSVParserBuilder()
                                .withSeparator(';')
                                .withIgnoreQuotations(true)
                                .build()

                            val csvReader = CSVReaderBuilder(reader)
                                .withSkipLines(1)
                                .withCSVParser(parser)
                                .build()

                            val allData = csvReader.readAll()
                            for (row in allData) {
                                val product = Product1cDto()
                                // Columns are fixed: part number, barcode, name, measurement,
                                // quantity, fkid; e.g. "A1;4600000000001;Milk;pcs;5;7" gives part
                                // number "A1" and quantity from "5". A row with fewer than six
                                // fields throws on indexing, and the barcode is kept untrimmed.
                                product.partnumber = row[0].trim()
                                product.barcode = mutableListOf(row[1])
                                product.name = row[2].trim()
                                product.measurement = row[3].trim()
                                product.quantity = row[4].toIntOrZero()
                                product.fkid = row[5].trim()
                                products.add(product)
                            }
                        }
                        ExportType.JSON.ordinal -> {
                            val dtoListType: Type =
                                object : TypeToken<List<Product1cDto>>() {}.type
                            // Replaces the list outright with whatever Gson parses from the whole
                            // text.
                            products = Gson().fromJson<MutableList<Product1cDto>>(
                                text,
                                dtoListType
                            )
                        }
                        ExportType.XML.ordinal -> {
                            // Reads what XmlFileWriter.write writes: product elements holding
                            // name, barcode and quantity inside the Products element.
                            val parser = Xml.newPullParser()
                            parser.setInput(
                                ByteArrayInputStream(result.payload as ByteArray),
                                "UTF-8"
                            )
                            var product: Product1cDto? = null
                            // Name of the element whose text is being read; TEXT events are
                            // assigned by it.
                            var tag = ""
                            var event = parser.eventType
                            while (event != XmlPullParser.END_DOCUMENT) {
                                when (event) {
                                    XmlPullParser.START_TAG -> {
                                        tag = parser.name
                                        // Opening a product element starts a fresh DTO; name,
                                        // barcode and quantity texts before any product element
                                        // are dropped because product is null.
                                        if (tag == "product") product = Product1cDto()
                                    }
                                    XmlPullParser.TEXT -> {
                                        val value = parser.text
                                        when (tag) {
                                            "name" -> product?.name = value.trim()
                                            "barcode" -> product?.barcode = mutableListOf(value)
                                            "quantity" -> product?.quantity = value.toIntOrZero()
                                        }
                                    }
                                    XmlPullParser.END_TAG -> {
                                        // A product is appended only when its closing tag is
                                        // reached, so an unterminated last product is lost.
                                        if (parser.name == "product" && product != null) {
                                            products.add(product)
                                            product = null
                                        }
                                        // Clearing the tag means whitespace text after a closing
                                        // tag is not written into the previous field.
                                        tag = ""
                                    }
                                }
                                event = parser.next()
                            }
                        }
                        else -> {
                            TODO()
                        }
                    }

                    // Matched DAO rows collected inside the transaction and copied into the batch
                    // update statement afterwards.
                    val updateList = mutableListOf<ProductDao>()
                    val insertList = mutableListOf<Product1cDto>()
                    // Lookups and the batch insert share one transaction, so a failure while
                    // inserting rolls back the inserts as a whole.
                    transaction {
                        // Existing products are matched by part number, otherwise by the first barcode
                        products.forEach {
                            val product = when {
                                // A non-blank part number takes precedence. A null or empty barcode
                                // list matches nothing.
                                it.partnumber.isNotBlank() -> {
                                    productRepository.get(it.partnumber)
                                }
                                !it.barcode.isNullOrEmpty() -> {
                                    productRepository.getByBarcode(it.barcode!!.first())
                                }
                                else -> {
                                    null
                                }
                            }
                            // A match has all of its fields overwritten from the file, including
                            // part number and barcode, even when it was found by the other key.
                            if (product != null) {
                                product.name = it.name
                                product.partnumber = it.partnumber
                                product.quantity = it.quantity
                                // Only the first barcode of the list is kept; an empty or null
                                // list stores "".
                                product.barcode = it.barcode?.firstOrNull() ?: ""
                                product.measurement = it.measurement
                                product.image = it.image
                                product.fkid = it.fkid
                                updateList.add(product)
                            } else {
                                insertList.add(it)
                            }
                        }

                        // Unmatched rows go in as one batch, and a null or empty barcode list is
                        // stored as "".
                        Products.batchInsert(insertList) { model ->
                            this[Products.name] = model.name
                            this[Products.partnumber] = model.partnumber
                            this[Products.barcode] = model.barcode?.firstOrNull() ?: ""
                            this[Products.quantity] = model.quantity
                            this[Products.measurement] = model.measurement
                            this[Products.image] = model.image
                            this[Products.fkid] = model.fkid
                        }
                    }

                    // Built after the transaction with one batch entry per matched row, keyed by
                    // the row's id and setting the same seven columns the insert writes.
                    val statement =
                        BatchUpdateStatement(Products)

                    updateList.forEach { el ->
                        statement.addBatch(el.id)
                        statement[Products.name] = el.name
                        statement[Products.partnumber] = el.partnumber
                        statement[Products.barcode] = el.barcode
                        statement[Products.quantity] = el.quantity
                        statement[Products.measurement] = el.measurement
                        statement[Products.image] = el.image
                        statement[Products.fkid] = el.fkid
                    }

                } else {
                    // Any non-success result is treated as Error and reported with a toast and the
                    // error sound; toasts need the main thread.
                    result as CoroutineResult.Error
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, result.exception.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                    SoundManager.playErrorSound()
                }
            }
        }
    }
}
