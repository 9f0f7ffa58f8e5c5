/*
 * Holds an outcome: either a payload of any type, or an exception.
 */
package com.prirevik.scanhostcore.scanner

sealed class CoroutineResult {
    data class Success<out T>(val payload: T) : CoroutineResult()
    data class Error(val exception: Exception): CoroutineResult()
}
