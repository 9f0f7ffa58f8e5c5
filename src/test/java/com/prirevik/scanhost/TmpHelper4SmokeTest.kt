package com.prirevik.scanhost

import android.Manifest
import android.os.Looper
import android.preference.PreferenceManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.export.JsonFileWritter
import com.prirevik.scanhost.core.export.XmlFileWriter
import com.prirevik.scanhost.core.util.TestService
import com.prirevik.scanhost.ui.free_scan.FreeScanFragment
import com.prirevik.scanhost.ui.free_scan.FreeScanAdapter
import com.prirevik.scanhost.ui.settings.management.SettingsManagementFragment
import com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.server.SettingScanHostServerFragment
import com.prirevik.scanhost.ui.tasks.create.TaskCreateFragment
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.model.Product
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class TmpHelper4SmokeTest {
    @After
    fun tearDown() { stopKoin() }

    private fun idle() { for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

    private fun host(): HostActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(LoaderActivity::class.java).setup()
        var started = shadowOf(app).nextStartedActivity
        for (i in 0 until 200) {
            if (started != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            started = shadowOf(app).nextStartedActivity
        }
        return Robolectric.buildActivity(HostActivity::class.java, started).setup().get()
    }

    @Test
    fun freeScan() {
        val host = host()
        host.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home)
        idle()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val f = navHost.childFragmentManager.primaryNavigationFragment as FreeScanFragment
        println("layout at start: " + f.viewModel.layout.get())
        val d = FreeScanFragment::class.java.getDeclaredField("scannerService\$delegate"); d.isAccessible = true
        val scanner = (d.get(f) as Lazy<*>).value as IScannerService
        for (b in listOf("111", "222", "111")) {
            GlobalScope.launch(Dispatchers.Main) { scanner.channel.send(ScanData(b, "")) }
            idle()
        }
        val rv = f.view!!.findViewById<RecyclerView>(R.id.products_recycler_view)
        val ad = rv.adapter as FreeScanAdapter
        println("rows: " + ad.products.map { "${it.barcode} x${it.quantity}" } + " layout " + f.viewModel.layout.get() + " rv vis " + rv.visibility)
        assertEquals(2, ad.products.size)
        assertEquals(2, ad.products.first { it.barcode == "111" }.quantity)
        assertEquals(FreescanFragmentLayout.List, f.viewModel.layout.get())
        rv.measure(1000, 1000); rv.layout(0, 0, 1000, 1000)
        println("child count " + rv.childCount)

        shadowOf(host).clickMenuItem(R.id.action_free_scan_export)
        idle()
        println("export toast: " + ShadowToast.getTextOfLatestToast())
        shadowOf(host).clickMenuItem(R.id.action_free_scan_clear)
        idle()
        println("after clear: " + ad.products.size + " " + f.viewModel.layout.get())
        assertEquals(0, ad.products.size)

        host.switchFragment(SettingsManagementFragment::class.java, R.id.nav_host_fragment, true)
        idle()
        val sm = host.supportFragmentManager.fragments.last() as SettingsManagementFragment
        val before = PreferenceManager.getDefaultSharedPreferences(host).getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false)
        sm.viewModel.uniqueItemBarcode.set(!before)
        val after = PreferenceManager.getDefaultSharedPreferences(host).getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false)
        println("unique: $before -> $after")
        assertEquals(!before, after)
        host.switchFragment(SettingScanHostServerFragment::class.java, R.id.nav_host_fragment, true)
        idle()
        host.switchFragment(TaskCreateFragment::class.java, R.id.nav_host_fragment, true)
        idle()
        println("fragments: " + host.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }

    @Test
    fun writersAndPing() {
        val p = listOf(Product(1, "46", "Молоко", 3).apply { measurement = "шт" })
        println(String(JsonFileWritter().write(p)))
        println(String(XmlFileWriter().write(p)))
        val ss = ServerSocket(0)
        runBlocking {
            assertTrue(TestService().ping("127.0.0.1", ss.localPort))
            ss.close()
            assertTrue(!TestService().ping("127.0.0.1", ss.localPort))
        }
    }
}
