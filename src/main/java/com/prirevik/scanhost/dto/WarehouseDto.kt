/*
 * Holds a warehouse's id, name, code and active flag, and the empty constructor leaves it inactive
 * with a zero id and empty strings.
 */
package com.prirevik.scanhost.dto

class WarehouseDto : IEntityDto<Long> {
    override var id: Long = 0;
    var name = "";
    var code = "";
    var active = false

    constructor() {}

    constructor(id: Long, name: String, code: String, active: Boolean) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.active = active;
    }
}
