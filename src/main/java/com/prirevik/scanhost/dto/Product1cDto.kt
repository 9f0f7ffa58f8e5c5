/*
 * Mirrors incoming product JSON records, with Gson's SerializedName annotations mapping each
 * capitalized key to its field.
 */
package com.prirevik.scanhost.dto

import com.google.gson.annotations.SerializedName

class Product1cDto {
    @SerializedName("Quantity")
    var quantity: Int = 0

    @SerializedName("Name")
    var name = ""

    /**
     * Nullable because a JSON null replaces the default empty list.
     */
    @SerializedName("Barcode")
    var barcode: List<String>? = ArrayList()

    @SerializedName("PartNumber")
    var partnumber = ""

    @SerializedName("Measurement")
    var measurement = ""

    @SerializedName("Image")
    var image = ""

    @SerializedName("FKID")
    var fkid = ""
}
