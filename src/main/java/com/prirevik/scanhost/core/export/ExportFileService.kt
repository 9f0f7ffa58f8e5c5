package com.prirevik.scanhost.core.export

import android.content.SharedPreferences
import android.util.Log

import com.prirevik.scanhost.core.Constants

import java.util.Properties

import jcifs.CIFSContext
import jcifs.config.PropertyConfiguration
import jcifs.context.BaseContext
import jcifs.smb.NtlmPasswordAuthentication
import jcifs.smb.SmbFile
import jcifs.smb.SmbFileOutputStream

class ExportFileService(private val prefManager: SharedPreferences, private val fileName: String) : IExportService {

    private fun getFullPath(): String {
        var sharedPath = prefManager.getString(Constants.SETTING_SHARED_FOLDER_PATH, "");
        if (sharedPath != null) {
            if(!sharedPath.endsWith("/"))
            {
                sharedPath = sharedPath + "/";
            }
        }

        return "smb://$sharedPath"
    }

    override fun export(fileBytes: ByteArray): Boolean {

        try {
            val cifsContext = getContextWithCredentials()
            val fullPath = getFullPath().replace("\\", "/") + fileName
            SmbFileOutputStream(SmbFile(fullPath, cifsContext)).use { it.write(fileBytes) }

            return true

        } catch (e: Exception) {
            e.printStackTrace()
            Log.v(Constants.DEBUG_TAG, "Error: " + e.message)
        }

        return false
    }

    // Verifies write access by creating and deleting a probe file
    override fun check(): Boolean {
        try {
            val cifsContext = getContextWithCredentials()
            val fullPath = getFullPath().replace("\\", "/") + "tst.txt"
            val newFile = SmbFile(fullPath, cifsContext)
            // Writing a single zero byte proves the account can create files in the folder.
            SmbFileOutputStream(newFile).use { it.write(0) }
            newFile.delete()

            return true

        } catch (e: Exception) {
            e.printStackTrace()
            Log.v(Constants.DEBUG_TAG, "Error: " + e.message)
        }

        return false
    }

    private fun getContextWithCredentials(): CIFSContext {
        val username = prefManager.getString(Constants.SETTING_SHARED_FOLDER_USER, "");
        val password = prefManager.getString(Constants.SETTING_SHARED_FOLDER_PWD, "");

        val p = Properties()
        // SMB2 is enabled while SMB1 stays allowed, so either dialect can be negotiated.
        p.put("jcifs.smb.client.enableSMB2", "true")
        p.put("jcifs.smb.client.disableSMB1", "false")
        p.put("jcifs.traceResources", "true")

        val config = PropertyConfiguration(p)
        val baseContext = BaseContext(config)
        // NTLM credentials with the domain given as "." and the stored user and password.
        return baseContext.withCredentials(NtlmPasswordAuthentication(baseContext, ".", username, password))
    }
}
