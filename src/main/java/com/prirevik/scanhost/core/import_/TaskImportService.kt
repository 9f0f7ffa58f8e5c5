/*
 * Pulls task CSV files from a configured SMB shared folder and stores each one as a task with its
 * items in the database. import reads the share credentials and paths from the default shared
 * preferences, lists the share through the injected SMB service, and passes every file in the
 * matching subfolder to save. save parses the rows and, inside one transaction, creates a task
 * named after the file plus one item per row. getType picks the task kind from the file name, and
 * getProduct links each item to an existing product.
 */
package com.prirevik.scanhost.core.import_

import android.content.Context
import android.preference.PreferenceManager
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderBuilder
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.Tasks
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.ISmbService
import com.prirevik.scanhostcore.scanner.ITaskImportService
import jcifs.smb.SmbFile
import java.io.BufferedReader
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.exposed.sql.batchInsert
import org.jetbrains.exposed.sql.or
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.koin.core.context.GlobalContext

class TaskImportService(val context: Context) : ITaskImportService {

    /**
     * Resolved from the Koin global context when the service is constructed, so Koin must already
     * be started by then.
     */
    val smbService: ISmbService = GlobalContext.get().get()

    override suspend fun import() {
        withContext(Dispatchers.IO) {
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            val user = preference.getString(Constants.SETTING_SHARED_FOLDER_USER, "")
            val password = preference.getString(Constants.SETTING_SHARED_FOLDER_PWD, "")
            val path = preference.getString(Constants.SETTING_SHARED_FOLDER_PATH, "")
            val outPath = preference.getString(Constants.SETTING_SHARED_FOLDER_OUT_PATH, "")
            if (path == null) return@withContext
            val toPath = path.replace("\\", "/")
            val dir = if (toPath.endsWith("/")) toPath else "$toPath/"
            when (val response = smbService.list(user!!, password!!, "smb://${dir}")) {
                is CoroutineResult.Success<*> -> {
                    val list = response.payload as Array<SmbFile>
                    // The first directory whose name contains the configured out path holds the task files
                    val tasks = list.first { it.isDirectory && it.name.contains(outPath!!) }.listFiles()
                    for (file in tasks) {
                        if (file.isFile) {
                            val name = file.name
                            // use closes the input stream once save has read the whole file.
                            file.inputStream.use { data -> save(name, data) }
                            file.close()
                        }
                    }
                }
                is CoroutineResult.Error -> {
                    // A failed listing only plays the error sound; no task is imported and nothing
                    // is thrown to the caller.
                    SoundManager.playErrorSound()
                }
            }
        }
    }

    private fun save(fileName: String, taskCsv: InputStream) {
        // Files are decoded as Windows-1251, split on ';' with quote handling turned off, and
        // their first line is skipped as a header.
        val reader = BufferedReader(taskCsv.bufferedReader(Charset.forName("Windows-1251")))
        val parser = CSVParserBuilder().withSeparator(';').withIgnoreQuotations(true).build()
        val builder = CSVReaderBuilder(reader).withSkipLines(1).withCSVParser(parser)
        val dataTasks = builder.build().readAll()
        val taskType = getType(fileName)
        transaction {
            val result = TaskDao.find { Tasks.name eq fileName }
            // A file already imported under the same name, or one whose name yields no known type,
            // is skipped, so running import again does not duplicate tasks.
            if (result.empty() && taskType != TaskType.Undefined) {
                val task = TaskDao.new {
                    name = fileName
                    created = DateTime.now()
                    this.type = taskType
                }
                // Columns are read by position: 0 part number, 1 barcode, 2 quantity as an
                // integer, 3 fkid. The product reference is set only when a matching product
                // exists.
                TaskItems.batchInsert(dataTasks) {
                    this[TaskItems.partnumber] = it[0]?.trim()
                    this[TaskItems.barcode] = it[1]?.trim()
                    this[TaskItems.quantity] = it[2].toInt()
                    this[TaskItems.fkid] = it[3]?.trim()
                    this[TaskItems.task] = task.id
                    getProduct(barcode = it[1], partnumber = it[0])?.let { this[TaskItems.product] = it.id }
                }
            }
        }
    }

    /**
     * With a non-blank part number, a product matching either the barcode or the part number
     * counts; otherwise only the barcode is compared. The first match found is returned, or null.
     */
    private fun getProduct(barcode: String, partnumber: String): ProductDao? = transaction {
        if (partnumber.isNotBlank())
            ProductDao.find {
                Products.barcode eq barcode or (Products.partnumber eq partnumber)
            }.firstOrNull()
        else
            ProductDao.find {
                Products.barcode eq barcode
            }.firstOrNull()
    }

    /**
     * Conditions are checked in order, so "a_in_1.csv" gives In, while a name containing both
     * "_out_" and "_in_" gives Out.
     */
    private fun getType(name: String) =
        when {
            name.contains("_out_") -> TaskType.Out
            name.contains("_in_") -> TaskType.In
            name.contains("_inv_") -> TaskType.Invent
            else -> TaskType.Undefined
        }
}
