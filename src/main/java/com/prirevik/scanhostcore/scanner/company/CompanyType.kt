/*
 * Supplier and Customer roles, whose toString returns Russian display labels.
 */
package com.prirevik.scanhostcore.scanner.company

enum class CompanyType {
    Supplier,
    Customer;

    override fun toString(): String {
        return when (this) {
            Supplier -> "Поставщик"
            Customer -> "Покупатель"
        }
    }
}
