/*
 * Transport contract where check() probes the destination and export() delivers bytes and reports
 * success.
 */
package com.prirevik.scanhost.core.export

import java.io.IOException

import javax.mail.MessagingException

interface IExportService {
    @Throws(IOException::class, MessagingException::class)
    fun export(fileBytes: ByteArray): Boolean
    fun check():Boolean

}
