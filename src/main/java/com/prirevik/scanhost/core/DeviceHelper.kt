/*
 * Device-level helpers: reading a device identifier with a fallback, vibrating once, probing the
 * update server over HTTP, and reporting a fixed version string. Only isConnected suspends, and it
 * moves its blocking call to the IO dispatcher.
 */
package com.prirevik.scanhost.core

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

fun getImeiFull(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tMgr.imei
    } else {
        val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tMgr.deviceId
    }.let {
        // When the telephony id is null, the ANDROID_ID setting is returned instead, so the result
        // is null only if both are.
        it ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}

// Last five characters of the device id
fun getImei(context: Context): String? {
    // For a 15-character id, substring(10) keeps indices 10 to 14.
    return getImeiFull(context)?.let { it.substring(it.length - 5) }
}

fun vibrate(context: Context) {
    // Zero delay, 300 ms on, 50 ms off; the -1 below plays the pattern once without repeating.
    val vibratorPattern = longArrayOf(0, 300, 50)

    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    vibrator.vibrate(vibratorPattern, -1)
}

suspend fun isConnected(): Boolean = withContext(Dispatchers.IO) {
    val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    val request = Request
            .Builder()
            .url(Constants.REMOTE_BASE_URL + "/update")
            .build()
    try {
        // True only for HTTP 200; any other status, or any exception such as a 30-second timeout,
        // counts as not connected.
        client.newCall(request).execute().code() == 200
    } catch (e: Exception) {
        false
    }
}

fun getVersion(): String {
    return "1.0.4"
}
