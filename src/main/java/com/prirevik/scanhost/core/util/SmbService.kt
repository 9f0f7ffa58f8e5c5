/*
 * Reads and lists files on an SMB share through jcifs, running each call on the IO dispatcher and
 * returning the outcome as a CoroutineResult instead of throwing. Each call builds its own CIFS
 * context from fresh properties and binds the caller's NTLM user and password to it, so no
 * connection state is shared between calls.
 */
package com.prirevik.scanhost.core.util

import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.ISmbService
import jcifs.CIFSContext
import jcifs.config.PropertyConfiguration
import jcifs.context.BaseContext
import jcifs.smb.NtlmPasswordAuthentication
import jcifs.smb.SmbFile
import java.io.FileNotFoundException
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmbService : ISmbService {
    override suspend fun save(fileName: String, usr: String, pwd: String, path: String): CoroutineResult {
        TODO("not implemented")
    }

    override suspend fun read(usr: String, pwd: String, path: String): CoroutineResult {
        return withContext(Dispatchers.IO) {
            try {
                val properties = Properties()
                // SMB2 is enabled while SMB1 stays allowed, so servers speaking either dialect can
                // answer, and DFS referrals are switched off for reads.
                properties["jcifs.smb.client.enableSMB2"] = "true"
                properties["jcifs.smb.client.disableSMB1"] = "false"
                properties["jcifs.smb.client.dfs.disabled"] = "true"
                properties["jcifs.traceResources"] = "true"

                var base: CIFSContext = BaseContext(PropertyConfiguration(properties))
                // withCredentials returns a new context, so the result is reassigned and the file
                // below authenticates as usr with domain ".".
                base = base.withCredentials(NtlmPasswordAuthentication(base, ".", usr, pwd))

                val smbFile = SmbFile(path, base)
                // A missing file becomes an Error wrapping FileNotFoundException with the path,
                // before any stream is opened.
                if (!smbFile.exists())
                    return@withContext CoroutineResult.Error(FileNotFoundException(path))

                // The whole file is read into memory in one array; the stream and this call's
                // context are closed after it.
                val array = smbFile.inputStream.use { it.readBytes() }
                base.close()

                CoroutineResult.Success(array)

            } catch (ex: Exception) {
                CoroutineResult.Error(ex)
            }
        }
    }

    override suspend fun list(usr: String, pwd: String, path: String): CoroutineResult {
        return withContext(Dispatchers.IO) {
            try {
                val properties = Properties()
                properties["jcifs.smb.client.enableSMB2"] = "true"
                properties["jcifs.smb.client.disableSMB1"] = "false"
                properties["jcifs.traceResources"] = "true"

                var base: CIFSContext = BaseContext(PropertyConfiguration(properties))
                base = base.withCredentials(NtlmPasswordAuthentication(base, ".", usr, pwd))

                val smbFile = SmbFile(path, base)
                // The array of entries in the directory at path is the Success payload as it is.
                CoroutineResult.Success(smbFile.listFiles())

            } catch (ex: Exception) {
                CoroutineResult.Error(ex)
            }
        }
    }
}
