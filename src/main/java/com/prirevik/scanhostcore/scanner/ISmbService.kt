/*
 * Suspending list, read and save operations on a path with user credentials, each reporting
 * through CoroutineResult.
 */
package com.prirevik.scanhostcore.scanner

interface ISmbService {
    suspend fun list(usr: String, pwd: String, path: String): CoroutineResult
    suspend fun read(usr: String, pwd: String, path: String): CoroutineResult
    suspend fun save(fileName: String, usr: String, pwd: String, path: String): CoroutineResult
}
