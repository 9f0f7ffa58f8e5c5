/*
 * Sends an export's bytes as the body of an HTTP POST to the webhook address stored in default
 * shared preferences, labelling the body with a media type chosen from the export type. It reports
 * whether the server answered with a success status.
 */
package com.prirevik.scanhost.core.export

import android.content.Context
import android.preference.PreferenceManager

import com.prirevik.scanhost.core.Constants

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class PostWebHookService(val androidContext: Context, val exportType : String) : IExportService {

    /**
     * One client is created per service instance, and each export call makes a new call on it.
     */
    val okHttpClient = OkHttpClient()
    override fun export(fileBytes: ByteArray) : Boolean{

        val prefs = PreferenceManager.getDefaultSharedPreferences(androidContext)
        val webhookAddress = prefs.getString(Constants.SETTING_WEBHOOK_ADDRESS, "")
        val webhookUser = prefs.getString(Constants.SETTING_WEBHOOK_USER, "")

        // The media type is resolved before the request is built, so an unsupported export type
        // throws IllegalArgumentException before any network traffic.
        val body = RequestBody.create(mediaType(exportType), fileBytes)

        val request = Request.Builder()
            .url(webhookAddress!!)
            .post(body)
            .build()

        // execute() blocks the calling thread; an I/O failure throws, and a status outside 2xx
        // returns false.
        okHttpClient.newCall(request).execute().use { return it.isSuccessful }
    }

    /**
     * Maps "json", "xml" and "csv" to a media type with a UTF-8 charset; for example "csv" gives
     * text/csv; charset=utf-8. Matching is case-sensitive, so "CSV" throws.
     */
    private fun mediaType(type : String) : MediaType {
        return when (type) {
            "json" -> { MediaType.get("application/json; charset=utf-8") }
            "xml" -> { MediaType.get("application/xml; charset=utf-8") }
            "csv" -> { MediaType.get("text/csv; charset=utf-8") }
            else -> {throw IllegalArgumentException("MediaType not found for ${type}")}
        }

    }

    override fun check(): Boolean {
        return true
    }
}
