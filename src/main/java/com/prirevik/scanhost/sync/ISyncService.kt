/*
 * Declares suspend calls that start imports of products, warehouses, companies and measurements as
 * Jobs, plus an asynchronous Boolean check.
 */
package com.prirevik.scanhost.sync

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

interface ISyncService {
    suspend fun importProducts(): Job

    suspend fun importWarehouses(): Job
    suspend fun importCompanies(): Job
    suspend fun importMeasurements(): Job
    suspend fun checkAsync(): Deferred<Boolean>
}
