/*
 * Tests settings screens: switches that save booleans, the file-format choice, the e-mail port,
 * the unique-barcodes switch, and a server address that is saved only after it answers. prefs
 * reads the application's default shared preferences directly. switch() finds a SwitchCompat on
 * the current screen by its label text. The server test starts a separate Java process from
 * stubs/server/StubServer.java and destroys it in finally.
 */
package com.prirevik.scanhost.settings

import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.ui.settings.SettingsFragment
import com.prirevik.scanhost.ui.settings.exportFormat.ExportFormatFragment
import com.prirevik.scanhost.ui.settings.exportFormat.server.SettingScanHostServerFragment
import com.prirevik.scanhost.ui.settings.fileFormat.FileFormatFragment
import com.prirevik.scanhost.ui.settings.management.SettingsManagementFragment
import com.prirevik.scanhostcore.scanner.export.ExportFormatType
import com.prirevik.scanhostcore.scanner.export.ExportType
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun HostActivity.switch(text: String) =
        screen().view!!.all().filterIsInstance<SwitchCompat>().first { it.text == text }

    /**
     * Binding port 0 lets the system pick an unused port; the port is returned after the socket
     * closes.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    @Test
    fun photoAndQuantitySwitchesAndFileFormatAreSavedAndShownAgain() {
        val host = startHost()
        host.open(R.id.nav_tools)
        assertTrue(host.screen() is SettingsFragment)
        // Each switch starts off, since the saved values are then expected true with a false
        // default.
        host.switch("Фото товаров").performClick()
        host.switch("Показывать количество").performClick()
        assertTrue(prefs.getBoolean(Constants.SETTING_GENERAL_USE_PHOTO, false))
        assertTrue(prefs.getBoolean(Constants.SETTING_GENERAL_USE_QUANTITY, false))

        host.tap(R.id.fileFormat)
        assertTrue(host.screen() is FileFormatFragment)
        host.tap(R.id.exportXml)
        assertEquals(ExportType.XML.ordinal, prefs.getInt(Constants.SETTING_FORMAT_FILE, -1))

        // Leaving and reopening the settings screens shows values read back from preferences
        // rather than the views' earlier state.
        host.onBackPressed()
        host.open(R.id.nav_tasks)
        host.open(R.id.nav_tools)
        assertTrue(host.switch("Фото товаров").isChecked && host.switch("Показывать количество").isChecked)
        host.tap(R.id.fileFormat)
        // Only XML is checked, in the order CSV, JSON, XML.
        val checked = listOf(R.id.exportCsv, R.id.exportJson, R.id.exportXml).map { host.findViewById<CompoundButton>(it)!!.isChecked }
        assertEquals(listOf(false, false, true), checked)
    }

    @Test
    fun emailPortThatIsNoNumberIsSavedAsZero() {
        val host = startHost()
        host.open(R.id.nav_tools)
        host.tap(R.id.exportFormat)
        host.tap(R.id.sendEmail)
        // The port field is taken as the fourth EditText by position; the value is too large for
        // an Int, and it is saved as the string "0".
        host.screen().view!!.all().filterIsInstance<EditText>()[3].setText("99999999999")
        host.tap(R.id.ret)
        assertEquals("0", prefs.getString(Constants.SETTING_EMAIL_PORT, ""))
    }

    @Test
    fun uniqueBarcodesSwitchIsSaved() {
        val host = startHost()
        host.open(R.id.nav_tools)
        host.tap(R.id.managementSettings)
        assertTrue(host.screen() is SettingsManagementFragment)
        // The starting value is read first because the switch is expected to show whatever is
        // stored; one click must store its negation.
        val seeded = prefs.getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false)
        assertTrue(host.switch("Уникальные штрихкоды товаров").isChecked == seeded)
        host.switch("Уникальные штрихкоды товаров").performClick()
        assertEquals(!seeded, prefs.getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, seeded))
    }

    @Test
    fun scanhostServerSavedAndPinged() {
        val stubPort = freePort()
        // The JDK's own java launcher runs the single source file; its arguments are the temp
        // directory, another free port and stubPort, and stderr is merged so the output stream
        // carries both.
        val stub = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/StubServer.java",
            System.getProperty("java.io.tmpdir"), freePort().toString(), stubPort.toString()).redirectErrorStream(true).start()
        try {
            val host = startHost()
            host.open(R.id.nav_tools)
            host.tap(R.id.exportFormat)
            assertTrue(host.screen() is ExportFormatFragment)
            host.tap(R.id.scanhostServer)
            assertEquals(ExportFormatType.SCANHOST_SERVER.ordinal, prefs.getInt(Constants.SETTING_FORMAT_EXPORT, -1))
            assertTrue(host.screen() is SettingScanHostServerFragment)

            // nothing listens yet: the ping fails and the screen stays
            var (address, port) = host.screen().view!!.all().filterIsInstance<EditText>()
            address.setText("127.0.0.1")
            // Nothing listens on a fresh free port, so the ping fails, no success toast appears,
            // and the screen stays open.
            port.setText(freePort().toString())
            host.tap(R.id.ret)
            waitFor { ShadowToast.getTextOfLatestToast() == "Нет связи с сервером" }
            assertTrue(host.screen() is SettingScanHostServerFragment)

            // readLine blocks until the process prints its first line, so the next tap happens
            // only after that.
            stub.inputStream.bufferedReader().readLine() // the stand-in listens
            port.setText(stubPort.toString())
            host.tap(R.id.ret)
            waitFor { ShadowToast.getTextOfLatestToast() == "Сохранено" }
            assertTrue(host.screen() is ExportFormatFragment)
            assertEquals("127.0.0.1", prefs.getString(Constants.SETTING_SCANHOST_SERVER_ADDRESS, ""))
            // The address is saved as a string and the port as an Int.
            assertEquals(stubPort, prefs.getInt(Constants.SETTING_SCANHOST_SERVER_PORT, 0))

            // Reopening the server screen shows the saved address in its first field.
            host.tap(R.id.scanhostServer)
            address = host.screen().view!!.all().filterIsInstance<EditText>().first()
            assertEquals("127.0.0.1", address.text.toString())
        } finally {
            // The process is destroyed and awaited even when an assertion fails, so it does not
            // outlive the test.
            stub.destroy()
            stub.waitFor()
        }
    }
}
