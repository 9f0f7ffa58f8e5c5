/*
 * Sets an export target through the settings screens, completes a seeded goods-in task from its
 * details screen, and checks what reached the target. The target may be a file in a shared folder
 * as CSV, a mail over SMTPS with a JSON attachment, or a webhook POST with an XML body. Local
 * GreenMail and MockWebServer servers receive the mail and the POST. A last test checks that
 * unreachable or refusing targets end in an error.
 */
package com.prirevik.scanhost.export

import android.os.Bundle
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.widget.EditText
import com.icegreen.greenmail.util.DummySSLServerSocketFactory
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskItemRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.dto.TaskScanDto
import com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderFragment
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import com.prirevik.scanhostcore.scanner.CoroutineResult
import com.prirevik.scanhostcore.scanner.export.ExportFormatType
import com.prirevik.scanhostcore.scanner.export.ExportType
import java.io.File
import java.net.ServerSocket
import javax.mail.internet.MimeMultipart
import javax.net.ssl.SSLContext
import javax.xml.parsers.DocumentBuilderFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExportTest : AppTest() {
    /**
     * The directory where the test expects the shared-folder export to land; its files are read
     * and removed from here directly.
     */
    private val share = File("/srv/scanhost")
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * The expected name is the last five digits of the IMEI that completeTask sets, a fixed word,
     * a timestamp of six numeric groups, and one of three extensions.
     */
    private val fileName = Regex("""43809-Поступление-\d\d_\d\d_\d{4}_\d\d_\d\d_\d\d\.(csv|json|xml)""")

    /** Settings → Формат выгрузки → [target]; its screen's fields typed in order, then Save. */
    private fun HostActivity.setTarget(target: Int, vararg fields: String) {
        open(R.id.nav_tools)
        tap(R.id.exportFormat)
        tap(target)
        // zip pairs fields with the screen's edit texts in view order and drops whichever side is
        // longer, so fields must follow the screen's field order.
        screen().view!!.all().filterIsInstance<EditText>().zip(fields).forEach { (edit, text) -> edit.setText(text) }
        tap(R.id.ret)
    }

    /**
     * The format is stored as the enum's ordinal, so it depends on the order of ExportType's
     * constants.
     */
    private fun format(type: ExportType) = prefs.edit().putInt(Constants.SETTING_FORMAT_FILE, type.ordinal).commit()

    /** An In task: product PN-1 assigned (one scan), then a second scan of 2 with a serial. */
    private fun newTask(name: String = "Молоток"): Long {
        val koin = GlobalContext.get()
        val products = koin.get<ProductRepository>()
        products.insertOrUpdate(name, "PN-1", "4600001", null, null, "FK-1")
        val taskId = transaction { TaskDao.new { created = DateTime.now(); type = TaskType.In }.id.value }
        // The first assignment adds the task item with a first scan, which the exports show as
        // quantity 1 without a serial. The scan added next has quantity 2 and serial SN-7, giving
        // two output rows.
        koin.get<TaskItemRepository>().addOrUpdateWithScanItem(taskId, products.get("PN-1"))
        val item = koin.get<TaskItemRepository>().getTaskItems(taskId).single()
        koin.get<TaskScanRepository>().new(TaskScanDto(0, item.id, 2, "4600001", "SN-7"))
        return taskId
    }

    /** Tasks → the task's details → Завершить, until the success toast. */
    private fun HostActivity.completeTask(taskId: Long) {
        // This IMEI ends in 43809, the prefix that every expected file name starts with.
        shadowOf(getSystemService(TelephonyManager::class.java)).setImei("356938035643809")
        open(R.id.nav_tasks)
        switchFragment(TaskDetailsFragment::class.java, R.id.taskRelativeLayout, true, Bundle().apply { putLong("taskId", taskId) })
        idle()
        tap(R.id.complete_button)
        // The export finishes asynchronously, so the test waits for the success toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Задание успешно экспортировано" }
    }

    private fun HostActivity.back() {
        // Presses back until the back stack is empty, closing the settings pages that setTarget
        // pushed.
        while (supportFragmentManager.backStackEntryCount > 0) { onBackPressed(); idle() }
    }

    @Test
    fun sharedFolderCheckedThenTaskExportedAsCsv() {
        try {
            val host = startHost()
            // The shared folder's fields in screen order: path, user and password, then two more
            // values.
            host.setTarget(R.id.sharedFolder, "127.0.0.1\\Docs", "user", "password", "tasks", "out")
            val screen = host.screen() as SettingSharedFolderFragment
            waitFor { !screen.viewModel.isLoading.get() }
            // No toast means the folder check found nothing wrong, in contrast to the error toast
            // in unreachableTargetGivesError.
            assertEquals(null, ShadowToast.getTextOfLatestToast())
            assertEquals("127.0.0.1\\Docs", prefs.getString(Constants.SETTING_SHARED_FOLDER_PATH, ""))
            // The check leaves no test file behind in the share.
            assertFalse(File(share, "tst.txt").exists())

            host.back()
            // a name with a comma stays one column
            host.completeTask(newTask("Молоток, 1 кг"))
            val written = share.listFiles()!!.single { it.name.startsWith("43809-") }
            assertTrue(written.name, written.name.matches(fileName) && written.name.endsWith(".csv"))
            // A header plus one row per scan: the first row has no serial and quantity 1, the
            // second has SN-7 and 2. The name with a comma is quoted.
            assertEquals("Артикул, Наименование, Штрихкод, Серийный номер, Фактическое количество,Внешний код\n" +
                "PN-1,\"Молоток, 1 кг\",4600001,,1,FK-1\nPN-1,\"Молоток, 1 кг\",4600001,SN-7,2,FK-1\n", written.readText())
        } finally {
            // Removes this test's exports even when an assertion fails, so a rerun still finds a
            // single matching file.
            share.listFiles()!!.filter { it.name.startsWith("43809-") }.forEach { it.delete() }
        }
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's TLS server runs on the JDK's provider
    fun emailSendsTaskAsJsonOverTls() {
        // Takes a free port from the system for the SMTPS server.
        val port = ServerSocket(0).use { it.localPort }
        val mail = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS))
        mail.setUser("scan@local", "user", "password")
        mail.start()
        // GreenMail's own certificate is trusted by the default TLS context the app's socket factory uses
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(DummySSLServerSocketFactory().keyStore) }
        val default = SSLContext.getDefault()
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
        try {
            val host = startHost()
            format(ExportType.JSON)
            // The email fields in screen order: the GreenMail account's address, then the
            // recipient office@local, host, port, user and password.
            host.setTarget(R.id.sendEmail, "scan@local", "office@local", "127.0.0.1", port.toString(), "user", "password")
            assertEquals(port.toString(), prefs.getString(Constants.SETTING_EMAIL_PORT, ""))

            host.back()
            host.completeTask(newTask())
            val message = mail.receivedMessages.single()
            assertEquals("office@local", message.allRecipients.single().toString())
            // The first body part carries the export as an attachment with the generated file
            // name.
            val part = (message.content as MimeMultipart).getBodyPart(0)
            assertTrue(part.fileName, part.fileName.matches(fileName) && part.fileName.endsWith(".json"))
            assertEquals("Scanhost ${part.fileName}", message.subject)
            assertEquals("""[{"PartNumber":"PN-1","Name":"Молоток","Barcode":"4600001","Serial":"","Quantity":1,"FKID":"FK-1"},""" +
                """{"PartNumber":"PN-1","Name":"Молоток","Barcode":"4600001","Serial":"SN-7","Quantity":2,"FKID":"FK-1"}]""",
                part.inputStream.readBytes().toString(Charsets.UTF_8))
        } finally {
            SSLContext.setDefault(default)
            mail.stop()
        }
    }

    @Test
    fun webhookPostsTaskAsXml() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            val host = startHost()
            format(ExportType.XML)
            host.setTarget(R.id.sendWebhook, server.url("/hook").toString(), "user", "password")
            assertEquals("Ok", ShadowToast.getTextOfLatestToast())

            host.back()
            host.completeTask(newTask())
            val request = server.takeRequest()
            assertEquals("POST /hook HTTP/1.1", request.requestLine)
            assertEquals("application/xml; charset=utf-8", request.getHeader("Content-Type"))
            val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(request.body.inputStream())
            val items = doc.documentElement.childNodes
            // Each child of the root becomes name=text pairs joined by commas, giving one string
            // per exported row.
            val rows = (0 until items.length).map { i ->
                items.item(i).childNodes.let { c -> (0 until c.length).joinToString(",") { c.item(it).nodeName + "=" + c.item(it).textContent } }
            }
            assertEquals("Items", doc.documentElement.nodeName)
            assertEquals(listOf("partnumber=PN-1,name=Молоток,barcode=4600001,serial=,quantity=1,fkid=FK-1",
                "partnumber=PN-1,name=Молоток,barcode=4600001,serial=SN-7,quantity=2,fkid=FK-1"), rows)
        }
    }

    @Test
    fun unreachableTargetGivesError() {
        val host = startHost()
        // The check cannot reach this share, so saving shows the error toast.
        host.setTarget(R.id.sharedFolder, "127.0.0.1/NoSuchShare", "user", "password", "tasks", "out")
        waitFor { ShadowToast.getTextOfLatestToast() == "Экспорт невозможен. Проверьте настройки" }

        // the webhook has no check: the export itself fails
        val closed = ServerSocket(0).use { it.localPort }
        // The target is written to preferences directly, and exportTask is then called through
        // Koin without the UI.
        prefs.edit().putInt(Constants.SETTING_FORMAT_EXPORT, ExportFormatType.WEBHOOK.ordinal).putString(Constants.SETTING_WEBHOOK_ADDRESS, "http://127.0.0.1:$closed/").commit()
        val taskId = newTask()
        val items = transaction { TaskDao[taskId].items.toList() }
        val result = runBlocking { GlobalContext.get().get<ExportManager>().exportTask(items, "In") }
        assertTrue(result is CoroutineResult.Error)

        // the webhook refuses the upload
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500))
            prefs.edit().putString(Constants.SETTING_WEBHOOK_ADDRESS, server.url("/hook").toString()).commit()
            assertTrue(runBlocking { GlobalContext.get().get<ExportManager>().exportTask(items, "In") } is CoroutineResult.Error)
        }
    }
}
