/*
 * Contract for a task import step run as one suspending call.
 */
package com.prirevik.scanhostcore.scanner

interface ITaskImportService {
    suspend fun import()
}
