/*
 * Listens for barcode broadcasts and hands each decoded barcode to consumers through a channel.
 * bind registers this receiver on a context for the decode action and ACTION_USER_PRESENT, and
 * unbind must later be called on a context to remove it. onReceive pulls the barcode string from
 * the intent extras and launches a main-thread coroutine in this object's own scope that offers a
 * ScanData to the channel.
 */
package com.prirevik.scanhost.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ScannerServiceUrovo : BroadcastReceiver(), IScannerService, CoroutineScope {
    /**
     * Created with the default rendezvous capacity, so trySend below delivers only when a receiver
     * is already suspended waiting; otherwise that scan is not queued.
     */
    override var channel: Channel<ScanData> = Channel()
    private val intentName = "android.intent.ACTION_DECODE_DATA"
    /**
     * Parent job of every coroutine launched from onReceive; the scope runs them on the main
     * dispatcher.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun bind(context: Context) {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(intentName)
        // Registers this same instance, so unbind must be given a context that accepts this
        // instance for unregisterReceiver.
        context.registerReceiver(this, filter)
    }

    override fun unbind(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        when {
            bundle != null -> {
                val barcode: String? = bundle.getString("barcode_string")
                val barcodeType = bundle.getByte("barcodeType")
                when {
                    // Intents with no extras or no "barcode_string" extra send nothing.
                    barcode != null -> launch(Dispatchers.Main) {
                        channel.trySend(
                            ScanData(
                                barcode = barcode,
                                type = ""
                            )
                        )
                    }
                }
            }
        }
    }
}
