/*
 * Value holding one scanned barcode string and its type name.
 */
package com.prirevik.scanhostcore.scanner

data class ScanData(val barcode: String, val type: String) {
}
