/*
 * Product record for Gson: annotated fields use capitalised JSON keys, id and quantity keep their
 * names, and body fields default empty.
 */
package com.prirevik.scanhostcore.scanner.model

import com.google.gson.annotations.SerializedName

data class Product (
    var id: Long,
    @SerializedName("Barcode")
    var barcode: String,
    @SerializedName("Name")
    var name: String,
    var quantity: Int
) {
    @SerializedName("Measurement")
    var measurement: String = ""
    @SerializedName("PartNumber")
    var partnumber: String = ""
    @SerializedName("Image")
    var image: String = ""
    @SerializedName("FKID")
    var fkid: String = ""
}
