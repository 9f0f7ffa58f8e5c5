/*
 * Companies table with a long auto id and a name; type is stored by enum ordinal, so reordering
 * CompanyType remaps existing rows.
 */
package com.prirevik.scanhost.database

import com.prirevik.scanhostcore.scanner.company.CompanyType
import org.jetbrains.exposed.dao.LongIdTable
import org.jetbrains.exposed.sql.Column

object Companies : LongIdTable() {
    val name: Column<String> = varchar("name", 255)
    val type: Column<CompanyType> = enumeration("type", CompanyType::class)
}
