/*
 * Splits a scanned string into GS1 fields by reading its leading two-character marker, storing the
 * matching fixed- or variable-length value in a property, and cutting marker and value out before
 * reading the next marker. Parsing runs once in the constructor; an unrecognised marker ends it,
 * leaving later fields empty.
 */
package com.prirevik.scanhostcore.scanner.barcode

import android.util.Log

class Gs1DatabarExtended(val barcode: String) {
    val gtinMarker = "01"
    val productionDateMarker = "11"
    val expirationDateMarker = "17"
    val batchNumberMarker = "10"
    val serialNumberMarker = "21"

    var gtin = ""
    var productionDate = ""
    var expirationDate = ""
    var batchNumber = ""
    var serialNumber = ""

    init {
        var newBarcode = barcode
        // Each pass shortens the text, or empties it on an unknown marker, so the loop ends; the
        // untouched input is logged every pass.
        while (newBarcode != "") {
            newBarcode = section(newBarcode.take(2), newBarcode)
            Log.d("SCANHOST", this.barcode)
        }
    }

    private fun section(marker: String, newBarcode: String) : String {
        if (marker == gtinMarker) {
            // The marker is at index 0, so indexes 2..15 give fourteen characters.
            gtin = newBarcode.slice(IntRange(newBarcode.indexOf(gtinMarker) + 2, 15))
            return newBarcode.replace(gtinMarker + gtin, "")
        }

        if (marker == productionDateMarker) {
            // Indexes 2..7 give the six characters after the marker.
            productionDate = newBarcode.slice(IntRange(newBarcode.indexOf(productionDateMarker) + 2, 7))
            return newBarcode.replace(productionDateMarker + productionDate, "")
        }

        if (marker == expirationDateMarker) {
            expirationDate = newBarcode.slice(IntRange(newBarcode.indexOf(expirationDateMarker) + 2, 7))
            return newBarcode.replace(expirationDateMarker + expirationDate, "")
        }

        if (marker == batchNumberMarker) {
            // With the marker at the front, 2..11 takes ten characters, or the rest when fewer
            // are left.
            batchNumber = newBarcode.slice(IntRange(newBarcode.indexOf(batchNumberMarker) + 2, minOf(11, newBarcode.length - 1)))
            return newBarcode.replace(batchNumberMarker + batchNumber, "")
        }

        if (marker == serialNumberMarker) {
            // The serial section is the rest of the input after its marker.
            serialNumber = newBarcode.removePrefix(serialNumberMarker)
            return newBarcode.replace(serialNumberMarker + serialNumber, "")
        }

        return ""
    }
}
