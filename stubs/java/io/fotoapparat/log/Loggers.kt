// Stand-in for the Fotoapparat camera library's loggers (not served by any registry).
package io.fotoapparat.log

import android.content.Context
import android.util.Log
import java.io.File

fun interface Logger {
    fun log(message: String)
}

fun logcat(): Logger = Logger { Log.d("Fotoapparat", it) }

fun fileLogger(context: Context): Logger = Logger { File(context.filesDir, "fotoapparat.log").appendText(it + "\n") }

fun loggers(vararg loggers: Logger): Logger = Logger { message -> loggers.forEach { it.log(message) } }
