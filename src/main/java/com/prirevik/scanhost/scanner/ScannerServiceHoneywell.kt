/*
 * Connects to a Honeywell reader through the AIDC SDK and forwards its reads into a channel. bind
 * builds and claims the reader once the manager arrives in a callback, onBarcodeEvent sends each
 * read as ScanData from a main-thread coroutine, and unbind releases the reader.
 */
package com.prirevik.scanhost.scanner

import android.content.Context
import android.widget.Toast

import com.honeywell.aidc.AidcManager
import com.honeywell.aidc.BarcodeFailureEvent
import com.honeywell.aidc.BarcodeReadEvent
import com.honeywell.aidc.BarcodeReader
import com.honeywell.aidc.InvalidScannerNameException
import com.honeywell.aidc.TriggerStateChangeEvent
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ScannerServiceHoneywell : BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, IScannerService, CoroutineScope {
    /**
     * Stays null until the create callback runs.
     */
    private var manager: AidcManager? = null
    private var barcodeReader: BarcodeReader? = null

    /**
     * Created without a capacity, so it is a rendezvous channel: send suspends until a consumer
     * receives.
     */
    override var channel: Channel<ScanData> = Channel()

    override fun bind(context: Context){
        AidcManager.create(context){aidcManager ->
            manager = aidcManager
            try {
                barcodeReader = manager?.createBarcodeReader()
                barcodeReader?.addBarcodeListener(this)
                barcodeReader?.addTriggerListener(this)
                barcodeReader?.claim()
            } catch (e: InvalidScannerNameException) {
                Toast.makeText(
                    context,
                    "Invalid Scanner Name Exception: " + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    "Exception: " + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun unbind(context: Context) {
        // Each call is skipped when setup failed or has not finished, because barcodeReader is
        // then null.
        barcodeReader?.release()
        barcodeReader?.removeBarcodeListener(this)
        barcodeReader?.removeTriggerListener(this)
    }

    override fun onFailureEvent(event: BarcodeFailureEvent) {
    }

    override fun onBarcodeEvent(event: BarcodeReadEvent) {
        // launch returns at once, so the SDK callback is not held while send waits for a receiver.
        launch(Dispatchers.Main) {
            // Reads without barcode data are dropped.
            event.barcodeData?.let {
                val codetype = event.codeId

                val data = ScanData(it, codetype)
                channel.send(data)
            }
        }
    }

    override fun onTriggerEvent(event: TriggerStateChangeEvent) {
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = Job()

}
