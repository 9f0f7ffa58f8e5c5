/*
 * Pairs a record id with a serial number string, both mutable.
 */
package com.prirevik.scanhost.dto

class SerialNumberDto(
    var id : Long,
    var serial : String,)
