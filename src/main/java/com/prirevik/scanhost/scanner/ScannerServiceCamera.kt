/*
 * Starts a camera barcode scan through ZXing's IntentIntegrator. bind only stores the context and
 * must run before launch, which builds a fresh integrator for all code formats with a portrait
 * capture screen and starts it.
 */
package com.prirevik.scanhost.scanner

import android.content.Context

import com.google.zxing.integration.android.IntentIntegrator
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.ui.photo.CaptureActivityPortrait
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class ScannerServiceCamera: IScannerService, CoroutineScope {

    internal var qrScanIntegrator: IntentIntegrator? = null
    override val channel: Channel<ScanData> = Channel()
    /**
     * Because this is lateinit, calling launch before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _context: Context

    override fun bind(context: Context){
        _context = context
    }

    override fun unbind(context: Context){}
    override val coroutineContext: CoroutineContext
        get() =  Dispatchers.Main + job

    private val job = Job()

    fun launch(){

        // Throws ClassCastException unless bind was given a HostActivity.
        val activity = _context as HostActivity
        qrScanIntegrator = IntentIntegrator(activity)
        qrScanIntegrator?.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        qrScanIntegrator?.setOrientationLocked(true)
        qrScanIntegrator?.setPrompt("")
        // Camera id 0 is the first camera the device lists.
        qrScanIntegrator?.setCameraId(0)
        qrScanIntegrator?.setBeepEnabled(true)
        qrScanIntegrator?.setBarcodeImageEnabled(false)
        qrScanIntegrator?.setCaptureActivity(CaptureActivityPortrait::class.java)
        // The scan result goes back to the activity's result callback, not to this object.
        qrScanIntegrator?.initiateScan()
    }

}
