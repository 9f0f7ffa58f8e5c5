/*
 * Turns scanner broadcasts that carry the m3scannerdata and m3scanner_code_type extras into
 * ScanData on the channel. bind and unbind register and unregister this receiver, and onReceive
 * offers each complete read from a main-thread coroutine.
 */
package com.prirevik.scanhost.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ScannerServiceM3 : BroadcastReceiver(), IScannerService, CoroutineScope {

    override var channel: Channel<ScanData> = Channel()

    private val intentName = "com.android.server.scannerservice.broadcast"

    override fun bind(context: Context){

        val filter = IntentFilter()
        // USER_PRESENT broadcasts are delivered too, but they fail the action check and do
        // nothing.
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(intentName)

        // Pair this with unbind, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        context.registerReceiver(this, filter)
    }

    override fun unbind(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == intentName) {
            val barcodeData = intent.getStringExtra("m3scannerdata")
            val codetype = intent.getStringExtra("m3scanner_code_type")
            if (barcodeData != null && codetype != null) {
                launch(Dispatchers.Main) {
                    // offer fails instead of waiting when no consumer is in receive, and the
                    // unbuffered channel then loses the scan.
                    channel.offer(ScanData(barcodeData, codetype))
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = Job()

}
