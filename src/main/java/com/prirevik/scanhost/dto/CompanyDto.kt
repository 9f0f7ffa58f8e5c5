/*
 * Carries a company's id, name and type as an IEntityDto keyed by Long.
 */
package com.prirevik.scanhost.dto

import com.prirevik.scanhostcore.scanner.company.CompanyType

class CompanyDto : IEntityDto<Long> {
    override var id: Long = 0
    var name = ""
    /**
     * Left unset by the empty constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: CompanyType;

    constructor() {}

    constructor(id: Long, name: String, type: CompanyType) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
