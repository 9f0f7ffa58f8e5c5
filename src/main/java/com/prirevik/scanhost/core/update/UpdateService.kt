/*
 * Checks a remote server for the newest app version, downloads that version's APK into an "update"
 * folder and hands it to the system package installer. check returns the version text, download
 * saves the APK under a name built from the version and records that version in the default shared
 * preferences, and doUpdate reads the recorded version back to rebuild the same file name. So
 * download must succeed before doUpdate can find a file. check and download run on the IO
 * dispatcher and return failures as CoroutineResult.Error instead of throwing.
 */
package com.prirevik.scanhost.core.update

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.FileProvider

import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.getVersion
import com.prirevik.scanhost.core.extensions.isNewerVersion
import com.prirevik.scanhostcore.scanner.CoroutineResult

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.jar.Attributes
import java.util.jar.JarFile
import java.util.jar.Manifest
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateService(val context: Context) {
    /**
     * Builds a fresh client with 30-second timeouts on each call. A non-200 reply closes the
     * response and yields an Error wrapping NotFoundException. Network errors and a null body are
     * caught and returned as Error too.
     */
    suspend fun check(): CoroutineResult {
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()

            val request = Request.Builder()
                    .url("${Constants.REMOTE_BASE_URL}/update/ver")
                    .build()

            try {
                val response = client.newCall(request).execute()
                if (response.code() != 200) {
                    response.close()
                    return@withContext CoroutineResult.Error(Resources.NotFoundException(""))
                }
                // The body text is returned untrimmed, so any surrounding whitespace becomes part
                // of the version string.
                val version = response.body()!!.string()
                CoroutineResult.Success(version)
            } catch (e: Exception) {
                CoroutineResult.Error(e)
            }
        }
    }

    /**
     * On success the result holds only the file name, not its full path. Failures are reported the
     * same way as in check.
     */
    suspend fun download(ver: String): CoroutineResult {
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()

            val request = Request.Builder()
                    .url("${Constants.REMOTE_BASE_URL}/update?ver=$ver")
                    .build()

            try {
                val response = client.newCall(request).execute()

                if (response.code() != 200) {
                    response.close()
                    return@withContext CoroutineResult.Error(Resources.NotFoundException(""))
                }

                val inputStream = BufferedInputStream(response.body()!!.byteStream())
                // For ver "1.2.3" the file is scanhost_1_2_3.apk. doUpdate rebuilds the same name,
                // and clean's pattern matches it.
                val file = File(getStoragePath(), "scanhost_${ver.replace(".", "_")}.apk")
                val fileOutputStream = FileOutputStream(file)
                // use closes both streams even when the copy throws.
                inputStream.use { inStream ->
                    fileOutputStream.use { fileOutStream ->
                        inStream.copyTo(fileOutStream)
                    }
                }
                inputStream.close()
                fileOutputStream.close()

                // The version is stored only after the copy finishes, so a failed download leaves
                // the previous recorded version in place.
                val mPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                val ed = mPrefs.edit()
                ed.putString(Constants.APP_LATEST_VERSION, ver)
                ed.apply()

                CoroutineResult.Success(file.name)
            } catch (e: Exception) {
                CoroutineResult.Error(e)
            }
        }
    }

    /**
     * Errors are logged, not returned. The value only reflects which branch ran and carries no
     * status the caller can rely on.
     */
    suspend fun doUpdate(): Any {
        return withContext(Dispatchers.IO) {
            try {
                // With nothing recorded this is an empty string, and the name becomes
                // scanhost_.apk.
                val ver = latestVersion
                val file = File(getStoragePath(), "scanhost_${ver.replace(".", "_")}.apk")

                val intent = Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Above KitKat the file lies in app-private storage, so it is exposed through a
                // content URI. The authority must match a FileProvider configured for the app, and
                // the read-grant flag lets the installer open it.
                val uri: Uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    FileProvider.getUriForFile(context, "com.prirevik.scanhost.share", file);
                } else {
                    Uri.fromFile(file)
                }

                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(this::class.java.name, "doUpdate", e)
            }
        }
    }

    /**
     * Reads the version saved by download. It is an empty string when none has been stored.
     */
    val latestVersion: String
        get() {
            val mPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            return mPrefs.getString(Constants.APP_LATEST_VERSION, "").toString()
        }

    /**
     * Compares the running app version with the recorded download version through isNewerVersion.
     */
    fun needUpdate(): Boolean = getVersion().isNewerVersion(latestVersion)

    // TODO: Возможно избыточно
    private fun verifyAPK(file: File) {
        // Counts every zip entry, then reads Manifest-Version from the JAR manifest. An empty
        // archive, a missing attribute or an IOException each call clean(null) and throw Error.
        try {
            val apkFile = ZipFile(file)
            val zis = ZipInputStream(FileInputStream(file))
            var entry: ZipEntry?
            var count = 0
            while (zis.nextEntry.also { entry = it } != null) {
                apkFile.getInputStream(entry)
                val crc = entry!!.crc
                val zipSize: Long = entry!!.compressedSize
                Log.v(this::class.java.name, "File found in APK: " + entry!!.name)
                zis.closeEntry()
                count++
            }

            if (count == 0) {
                Log.e(this::class.java.name, "Empty APK file")
                // Passing null deletes every matching APK, including the one just checked.
                clean(null)
                throw Error("Пустой файл с обновлениями.")
            }

            // Проверка версии манифеста
            val jarFile = JarFile(file)
            val manifest: Manifest = jarFile.manifest
            val attributes: Attributes = manifest.mainAttributes
            val version: String? = attributes.get(Attributes.Name.MANIFEST_VERSION) as String?

            if (version == null) {
                Log.e(this::class.java.name, "Jar version is null")
                clean(null)
                throw Error("Ошибка парсинга APK файла.")
            }

            Log.v(this::class.java.name, "Jar manifest version: $version")
        } catch (e: IOException) {
            Log.e(this::class.java.name, "Error reading APK", e)
            clean(null)
            throw Error("Ошибка чтения APK файла: " + e.message)
        }
    }

    /**
     * Deletes each file in the update folder named scanhost_X_Y_Z.apk with digit groups, except
     * the one whose groups equal version. For example, "1_2_3" keeps scanhost_1_2_3.apk and
     * deletes scanhost_1_2_0.apk. The argument must use underscores, because it is compared with
     * group(1). Names such as scanhost_1_2.apk don't match and are kept.
     */
    private fun clean(version: String?) {
        val pattern = Pattern.compile("""scanhost_(\d+_\d+_\d+)\.apk""")

        for (file in getStoragePath().listFiles()) {
            val matcher = pattern.matcher(file.name)
            if (matcher.matches()) {
                val fileVersion = matcher.group(1)

                Log.i(this::class.java.name, "Found version $fileVersion")

                if (version != null && version == fileVersion) {
                    Log.i(this::class.java.name, "Skip $fileVersion")
                    continue
                }

                Log.i(this::class.java.name, "Deleting $fileVersion")
                file.delete()
            }
        }

        Log.i(this::class.java.name, "Cleaning done")
    }

    /**
     * Returns the shared "update" folder used by download, doUpdate and clean. It lies under
     * app-private files above KitKat and under external storage otherwise.
     */
    private fun getStoragePath(): File {
        val baseDir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            context.filesDir
        } else {
            Environment.getExternalStorageDirectory()
        }

        val dir = File(baseDir, "update")
        // Runs on every call, so the folder exists before any read or write. It does nothing if
        // the folder is already there.
        dir.mkdirs()

        Log.d(Constants.DEBUG_TAG, dir.path)

        return dir
    }
}
