/*
 * Runs the free-scan screen end to end. It seeds one product and points export at the shared
 * folder, then opens the screen directly and feeds three camera scans into the list. It then
 * exports the list to a CSV in the share directory and clears the list. The view model's layout
 * state is checked at each stage: StartScan before any scan, List once rows exist, and Empty after
 * clearing.
 */
package com.prirevik.scanhost.freescan

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.ui.free_scan.FreeScanFragment
import com.prirevik.scanhostcore.scanner.export.ExportFormatType
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

class FreeScanTest : AppTest() {
    @Test
    fun scansAreListedCountedExportedAndCleared() {
        val host = startHost()
        // Only this barcode has a product record, so it is the one row that can be named from the
        // products; the other scanned barcode has none, yet it must still reach the export.
        GlobalContext.get().get<ProductRepository>().insertOrUpdate("Молоко", "P-1", "4600000000011", "шт", null, null)
        // The export target is stored as the ExportFormatType ordinal, so changing the order of
        // that enum changes what a stored value means.
        PreferenceManager.getDefaultSharedPreferences(host).edit()
            .putInt(Constants.SETTING_FORMAT_EXPORT, ExportFormatType.SHARED_FOLDER.ordinal)
            .putString(Constants.SETTING_SHARED_FOLDER_PATH, "127.0.0.1/Docs").commit()
        // licensed home screen: opened directly, the licence stays off
        host.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home)
        idle()
        val screen = host.screen() as FreeScanFragment
        assertEquals(FreescanFragmentLayout.StartScan, screen.viewModel.layout.get())

        // Two distinct barcodes are scanned, and the known one is scanned twice.
        host.cameraScan("4600000000011")
        host.cameraScan("2000000000022")
        host.cameraScan("4600000000011")
        val list = host.findViewById<RecyclerView>(R.id.products_recycler_view)
        // the known barcode is named from the products and counted twice
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0)?.itemView
            ?.all()?.filter { it is TextView && it.visibility == View.VISIBLE }?.map { (it as TextView).text.toString() }?.containsAll(listOf("Молоко", "4600000000011", "шт", "2")) == true }
        assertEquals(FreescanFragmentLayout.List, screen.viewModel.layout.get())

        // The listing is taken before the export so the new file can be told apart from files
        // already in the share.
        val before = File("/srv/scanhost").list()!!.toSet()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_free_scan_export))
        assertEquals("Список успешно экспортирован", waitFor { ShadowToast.getTextOfLatestToast() })
        // The new file is the first .csv name missing from the earlier listing; it is read as
        // windows-1251 and must hold even the barcode that has no product.
        val exported = File("/srv/scanhost").listFiles()!!.first { it.name !in before && it.name.endsWith(".csv") }
        assertTrue(exported.readText(charset("windows-1251")).contains("2000000000022"))
        // The file is removed so it does not add to the share's contents for later runs.
        exported.delete()

        // The menu handler is called directly with a RoboMenuItem carrying the clear item's id.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_free_scan_clear))
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(FreescanFragmentLayout.Empty, screen.viewModel.layout.get())
    }
}
