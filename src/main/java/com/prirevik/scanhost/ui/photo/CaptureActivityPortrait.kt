/*
 * Subclass of the barcode library's CaptureActivity that adds no behaviour of its own.
 */
package com.prirevik.scanhost.ui.photo

import com.journeyapps.barcodescanner.CaptureActivity

class CaptureActivityPortrait : CaptureActivity()
