/*
 * Runs exports on the IO dispatcher and reports the outcome as CoroutineResult. Each public method
 * resolves a transport from the export-format preference and calls its check(). Only when that
 * passes does it serialize with the writer chosen by the file-format preference and pass the bytes
 * on. Exceptions from lookup, serialization or transport become Error results instead of
 * propagating. Both preferences are stored as enum ordinals, so reordering ExportType or
 * ExportFormatType changes what stored settings select.
 */
package com.prirevik.scanhost.core.export

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log

import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.getImei
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.export.ExportFormatType
import com.prirevik.scanhostcore.scanner.export.ExportType
import com.prirevik.scanhostcore.scanner.model.Product

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportManager(val context: Context) {

    suspend fun export(products: List<Product>): CoroutineResult = withContext(Dispatchers.IO) {
        try {
            val service = getService()
            if (service.check()){
                val result = service.export(getExportTypeService().write(products))
                // Success wraps whatever export() returned, including false, whereas exportTask
                // maps false to Error.
                CoroutineResult.Success(result)
            }
            else{
                CoroutineResult.Error(Exception("Экспорт невозможен. Проверьте настройки"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v(Constants.DEBUG_TAG, "Error: " + e.message)
            CoroutineResult.Error(e)
        }
    }

    suspend fun exportTask(products: List<TaskItemDao>, operation: String): CoroutineResult = withContext(Dispatchers.IO) {
        try {
            // operation becomes part of the file name for the shared-folder and email transports.
            val service = getService(operation)
            if (service.check()){
                val result = service.export(getExportTypeService().writeItems(products))
                // A transport that reports failure gives Error, so it is never shown as exported.
                if (result) CoroutineResult.Success(result) else CoroutineResult.Error(Exception("Ошибка экспорта"))
            }
            else{
                CoroutineResult.Error(Exception("Экспорт невозможен. Проверьте настройки"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v(Constants.DEBUG_TAG, "Error: " + e.message)
            CoroutineResult.Error(e)
        }
    }

    /**
     * Only runs the transport's probe, and no data is serialized.
     */
    suspend fun check(): CoroutineResult = withContext(Dispatchers.IO) {
        try {
            val service = getService()
            if (service.check()){
                CoroutineResult.Success(true)
            }
            else{
                CoroutineResult.Error(Exception("Экспорт невозможен. Проверьте настройки"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v(Constants.DEBUG_TAG, "Error: " + e.message)
            CoroutineResult.Error(e)
        }
    }

    private fun getExportTypeService(): IFileWriterService {

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // -1 when unset, which matches no ordinal and ends in the exception below.
        val format = sharedPref.getInt(Constants.SETTING_FORMAT_FILE, -1)

        if (format == ExportType.CSV.ordinal) {
            return CsvFileWriter()
        } else if (format == ExportType.JSON.ordinal) {
            return JsonFileWriter()
        } else if (format == ExportType.XML.ordinal) {
            return XmlFileWriter()
        }

        // Thrown inside the callers' try blocks, so an unknown format reaches the caller as an
        // Error result.
        throw Exception("IFileWriterService not found for id : $format")
    }


    /**
     * Uses the same ordinal lookup as getExportTypeService but yields the file extension, so the
     * two branches must stay in step.
     */
    private fun getExportType(): String {

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val format = sharedPref.getInt(Constants.SETTING_FORMAT_FILE, -1)

        if (format == ExportType.CSV.ordinal) {
            return "csv"
        } else if (format == ExportType.JSON.ordinal) {
            return "json"
        } else if (format == ExportType.XML.ordinal) {
            return "xml"
        }

        throw Exception("IFileWriterService not found for id : $format")
    }

    /**
     * name defaults to empty, so export() and check() produce names like imei--timestamp.csv with
     * nothing between the dashes.
     */
    private fun getService(name: String = ""): IExportService {

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val format = sharedPref.getInt(Constants.SETTING_FORMAT_EXPORT, -1)

        if (format == ExportFormatType.SHARED_FOLDER.ordinal) {
            val fileName = getFileName(name)
            return ExportFileService(sharedPref, fileName)
        } else if (format == ExportFormatType.EMAIL.ordinal) {
            return SendEmailService(context, getExportType(), getFileName(name))
        } else if (format == ExportFormatType.WEBHOOK.ordinal) {
            // The webhook transport gets the extension but no file name.
            return PostWebHookService(context, getExportType())
        }

        throw Exception("IExportService not found for id : $format")
    }

    private fun getFileName(operation:String):String{
        val imei = getImei(context)
        // The timestamp is local time to the second, so two exports of one operation within the
        // same second get identical names.
        val currentDateTime = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Date())
        // getExportType throws here for an unknown format, and the caller turns that into Error.
        return "$imei-$operation-$currentDateTime.${getExportType()}";
    }
}
