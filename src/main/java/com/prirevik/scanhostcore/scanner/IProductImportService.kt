/*
 * Contract for a product synchronisation step run as a suspending call.
 */
package com.prirevik.scanhostcore.scanner

interface IProductImportService {
    suspend fun sync()
}
