/*
 * Holds one product with a single barcode and a measurement referenced by Int id, with id starting
 * at -1 rather than zero.
 */
package com.prirevik.scanhost.dto

class ProductDto : IEntityDto<Long> {
    override var id: Long = -1;
    var name = "";
    var quantity = 0
    var barcode = ""
    var partnumber = ""
    var measurementId : Int = 0
    var image = ""
    var fkid = ""
}
