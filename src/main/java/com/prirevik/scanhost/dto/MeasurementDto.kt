/*
 * Holds a measurement's Int id, name and volume, which stay zero or empty until the full
 * constructor or setters fill them.
 */
package com.prirevik.scanhost.dto

class MeasurementDto : IEntityDto<Int> {
    override var id: Int = 0;
    var name = "";
    var volume = 0;

    constructor() {}

    constructor(id: Int, name: String, volume: Int) {
        this.id = id;
        this.name = name;
        this.volume = volume;
    }
}
