/*
 * Covers the device side of the app. That includes a camera capture result reaching the open
 * screen, each scanner service turning its input into ScanData on its channel, and the update
 * check that downloads a newer APK from a local stub server, prompts and starts the install. It
 * also opens and closes the full-version and photo screens. Robolectric starts no activity by
 * itself, so each started intent is read from the shadow and, where its screen is tested, built by
 * hand.
 */
package com.prirevik.scanhost.device

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import com.honeywell.aidc.BarcodeReadEvent
import com.honeywell.aidc.BarcodeReader
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.dateTimeNow
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhost.scanner.ScannerServiceHoneywell
import com.prirevik.scanhost.scanner.ScannerServiceHoneywellIntent
import com.prirevik.scanhost.scanner.ScannerServiceM3
import com.prirevik.scanhost.scanner.ScannerServiceUrovo
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhost.ui.inTask.ProductInFragment
import com.prirevik.scanhost.ui.photo.CaptureActivityPortrait
import com.prirevik.scanhost.ui.util.FullVersionActivity
import com.prirevik.scanhost.ui.util.TakePhotoActivity
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import io.fotoapparat.view.CameraView
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.exposed.sql.transactions.transaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class DeviceTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun okDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun cameraCaptureResultReachesOpenScreen() {
        val host = startHost()
        // The screen is opened directly with taskId 0, skipping task creation, since only its scan
        // path is under test.
        host.switchFragment(AssigmentFragment::class.java, R.id.taskRelativeLayout, true, Bundle().apply { putLong("taskId", 0L) })
        idle()
        val photoScan = host.findViewById<View>(R.id.freeScanPhotoScan)
        val search = host.findViewById<EditText>(R.id.searchEditText)
        // a capture left without a barcode puts nothing on the channel
        photoScan.performClick()
        val cancelled = shadowOf(host).nextStartedActivityForResult
        // The scan button starts the portrait capture activity for a result.
        assertEquals(CaptureActivityPortrait::class.java.name, cancelled.intent.component!!.className)
        shadowOf(host).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(View.GONE, host.findViewById<View>(R.id.searchToolbar).visibility)

        photoScan.performClick()
        val capture = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "4601234567893").putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"))
        // The barcode passes through the scanner channel before reaching the field, so the test
        // polls for it.
        waitFor { search.text.toString() == "4601234567893" }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.searchToolbar).visibility)
    }

    @Test
    fun deviceScannersPutBarcodeOnChannel() {
        val host = startHost()
        // Each case is a scanner service, a lambda that delivers a barcode the way that device
        // would, and the ScanData expected on the channel. The first case sends a byte type yet
        // expects an empty type string.
        val cases = listOf<Triple<IScannerService, () -> Unit, ScanData>>(
            Triple(ScannerServiceUrovo(), { host.sendBroadcast(Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", "111").putExtra("barcodeType", 100.toByte())) }, ScanData("111", "")),
            Triple(ScannerServiceM3(), { host.sendBroadcast(Intent("com.android.server.scannerservice.broadcast")
                .putExtra("m3scannerdata", "222").putExtra("m3scanner_code_type", "EAN13")) }, ScanData("222", "EAN13")),
            Triple(ScannerServiceHoneywellIntent(), { host.sendBroadcast(Intent("com.honeywell.sample.action.BARCODE_DATA")
                .putExtra("data", "333").putExtra("codeId", "d")) }, ScanData("333", "d")),
            Triple(ScannerServiceHoneywell(), { BarcodeReader.last.deliver(BarcodeReadEvent("444", "j")) }, ScanData("444", "j")))
        for ((service, deliver, expected) in cases) {
            // Each service is bound and, at the end, unbound within its own case, so one service
            // at a time is bound.
            service.bind(host)
            var got: ScanData? = null
            // The receiving coroutine is dispatched on the main thread, so it only starts when the
            // following idle runs the looper, before anything is delivered.
            GlobalScope.launch(Dispatchers.Main) { got = service.channel.receive() }
            idle()
            host.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT)) // also in the filters: no barcode
            idle()
            deliver()
            // got stays null until the coroutine stores what it received, so waitFor polls until
            // then.
            assertEquals(expected, waitFor { got })
            service.unbind(host)
        }
    }

    @Test
    fun newerVersionIsDownloadedPromptedAndInstalled() {
        val apks = Files.createTempDirectory("apks").toFile()
        // This is the file the stub server offers: its name carries version 1.1, and its bytes are
        // compared with the download below.
        val apk = File(apks, "scanhost_1.1.apk").apply { writeBytes(byteArrayOf(80, 75, 5, 6, 1, 2, 3)) }
        // 1.1 is newer than the last one seen, 1.0.9
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Constants.APP_LATEST_VERSION, "1.0.9").commit()
        // Binding port 0 gets a free port from the system, and the socket is closed at once so the
        // stub server can take that port.
        val tcp = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Runs the stub server in its own JVM from a single source file, serving the apks
        // directory; its output and errors share one stream.
        val server = ProcessBuilder(java, "stubs/server/StubServer.java", apks.path, "5010", "$tcp").redirectErrorStream(true).start()
        try {
            // Reads the server's first line of output before the app starts.
            println(server.inputStream.bufferedReader().readLine())
            // The loader's start-up runs the update check against the stub server.
            startHost()
            // The download is stored under the files directory with the dot of the version turned
            // into an underscore: scanhost_1.1.apk becomes scanhost_1_1.apk.
            val file = File(app.filesDir, "update/scanhost_1_1.apk")
            assertTrue(file.readBytes().contentEquals(apk.readBytes()))
            assertEquals("1.1", PreferenceManager.getDefaultSharedPreferences(app).getString(Constants.APP_LATEST_VERSION, ""))
            val prompt = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(shadowOf(prompt).message.toString().contains("Рекомендуемая версия: 1.1"))
            okDialog()
            // Confirming the prompt starts a view intent with the APK type, pointing at a content
            // URI of the downloaded file under the app's share authority.
            val install = waitFor { shadowOf(app).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content://com.prirevik.scanhost.share/update/scanhost_1_1.apk", install.data.toString())
        } finally {
            // Calling destroy and then waitFor makes sure the server process has ended before the
            // next test.
            server.destroy()
            server.waitFor()
        }
    }

    @Test
    fun fullVersionAndPhotoScreensShowAndClose() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Constants.SETTING_GENERAL_USE_PHOTO, true).commit()
        val host = startHost()
        // Tasks screen → create → goods in → OK opens the full-version screen
        host.createTask(R.id.task_create_product_in)
        // The activity is built from the intent that confirming the goods-in kind started.
        val full = Robolectric.buildActivity(FullVersionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, full.findViewById<View>(R.id.full_version_anim).visibility)
        val close = ArrayList<View>().also { full.window.decorView.findViewsWithText(it, "Закрыть", View.FIND_VIEWS_WITH_TEXT) }
        close.single().performClick()
        assertTrue(full.isFinishing)

        // a goods-in task row's photo button opens the photo screen
        val taskId = transaction {
            val task = TaskDao.new { created = dateTimeNow(); type = TaskType.In }
            TaskItemDao.new { this.task = task; quantity = 2; barcode = "4601234567893" }
            task.id.value
        }
        host.switchFragment(ProductInFragment::class.java, R.id.taskRelativeLayout, true, Bundle().apply { putLong("taskId", taskId) })
        // Any link of this chain is null until the list has bound its first row, so it is polled.
        val photo = waitFor { host.findViewById<RecyclerView>(R.id.products_in_recycler_view)?.getChildAt(0)?.findViewById<View>(R.id.product_photo) }
        assertEquals(View.VISIBLE, photo.visibility)
        photo.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TakePhotoActivity::class.java.name, started.component!!.className)
        val photoScreen = Robolectric.buildActivity(TakePhotoActivity::class.java, started).setup().get()
        // The photo screen asks for the camera permission and nothing else.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(photoScreen).lastRequestedPermission.requestedPermissions.single())
        assertTrue(photoScreen.findViewById<View>(R.id.camera_view) is CameraView)
        val closePhoto = ArrayList<View>().also { photoScreen.window.decorView.findViewsWithText(it, "Закрыть", View.FIND_VIEWS_WITH_TEXT) }
        closePhoto.single().performClick()
        assertTrue(photoScreen.isFinishing)
    }
}
