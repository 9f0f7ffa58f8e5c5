/*
 * Tests the scanning screens of In, Out and Invent tasks. task() stores a task as Exposed DAO rows
 * linked to repository products. openTask and startShownTask walk from the tasks list through the
 * details screen into the task's FragmentTaskList. scan() pushes a ScanData into that fragment's
 * scanner channel on the Main dispatcher. Results are read from the adapter's per-item
 * actualQuantity and edit mode, the task meta's total, toasts, the finish dialog, the SoundPool
 * and the exported CSV.
 */
package com.prirevik.scanhost.scanning

import android.content.DialogInterface
import android.os.Bundle
import android.media.SoundPool
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.adapter.holder.ProductItemViewHolder
import com.prirevik.scanhost.core.ui.FragmentTaskList
import com.prirevik.scanhost.core.util.SoundManager
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.ui.inTask.ProductInFragment
import com.prirevik.scanhost.ui.outTask.ProductOutFragment
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import com.prirevik.scanhost.ui.tasks.invent.InventFragment
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.task.TaskItemDisplayMode
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** An imported In / Out / Invent task opened from its details and scanned. */
class TaskScanTest : AppTest() {
    private val share = File("/srv/scanhost")

    /** Stores a task as the import does: items (part number, barcode, quantity) linked to their products. */
    private fun task(type: TaskType, vararg items: Triple<String, String, Int>, serial: String? = null): Long {
        val products = GlobalContext.get().get<ProductRepository>()
        items.forEach { (pn, bc, _) ->
            products.insertOrUpdate("Товар $pn", pn, bc, "шт", null, null)
            if (bc == serial) products.updateBarcode(products.get(pn)!!.id.value, bc, true)
        }
        return transaction {
            // The task name puts the lowercased type between "1_" and "_.csv", for example
            // "1_in_.csv" for TaskType.In.
            val t = TaskDao.new { name = "1_${type.name.lowercase()}_.csv"; created = DateTime.now(); this.type = type }
            items.forEach { (pn, bc, q) ->
                TaskItemDao.new { partnumber = pn; barcode = bc; quantity = q; task = t; product = products.get(pn) }
            }
            t.id.value
        }
    }

    /** Tasks screen → refresh → tap the task → details → start. */
    private fun HostActivity.openTask(): FragmentTaskList<*, *> {
        // Syncing lists the stored task; waitFor yields the first row's holder once it exists, and
        // clicking it opens the details.
        shadowOf(this).clickMenuItem(R.id.action_tasks_sync)
        val list = findViewById<RecyclerView>(R.id.tasks_recycler_view)!!
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return startShownTask()
    }

    /** The task's details on screen → start → the task's scanning screen. */
    private fun HostActivity.startShownTask(): FragmentTaskList<*, *> {
        val details = waitFor { screen() as? TaskDetailsFragment }
        // Start is pressed only after the details view model holds the task.
        waitFor { details.viewModel.task.get() }
        details.requireView().findViewById<View>(R.id.start_button).performClick()
        val screen = waitFor { screen() as? FragmentTaskList<*, *> }
        // The wait ends once items are loaded, so callers can index itemsAdapter.products right
        // away.
        waitFor { screen.itemsAdapter.products.isNotEmpty() }
        return screen
    }

    /** A scan as the scanner service hands it to the open screen. */
    private fun FragmentTaskList<*, *>.scan(barcode: String, type: String = "") {
        // getScannerService is looked up on FragmentTaskList itself, so the same accessor serves
        // the In, Out and Invent subclasses.
        val getter = FragmentTaskList::class.java.getDeclaredMethod("getScannerService").apply { isAccessible = true }
        val scanner = getter.invoke(this) as IScannerService
        GlobalScope.launch(Dispatchers.Main) { scanner.channel.send(ScanData(barcode, type)) }
        idle(300)
    }

    /**
     * Quantities are read in adapter order, one per task item.
     */
    private fun FragmentTaskList<*, *>.counts() = itemsAdapter.products.map { it.actualQuantity }
    private fun FragmentTaskList<*, *>.row(i: Int) =
        waitFor { requireView().findViewById<RecyclerView>(R.id.products_in_recycler_view)?.findViewHolderForAdapterPosition(i) }.let { it as ProductItemViewHolder }.binding!!
    /**
     * The meta quantity is the task's total of scanned quantities; for example, rows counted 7 and
     * 4 give 11 in the inventory test.
     */
    private fun scanned(taskId: Long) = TaskRepository().getMeta(taskId)!!.actualQuantity

    private fun errorSoundPlayed(during: () -> Unit): Boolean {
        // soundPool is a static field of SoundManager, hence get(null); the played list is cleared
        // first so only sounds played during the block count.
        val pool = shadowOf(SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(null) as SoundPool)
        pool.clearPlayed()
        during()
        return pool.wasResourcePlayed(R.raw.systemfault)
    }

    @Test
    fun inTaskIsScannedCompletedAndExported() {
        val host = startHost()
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString(Constants.SETTING_SHARED_FOLDER_PATH, "127.0.0.1/Docs").commit()
        // The second item's barcode is the whole DataBar string, so it matches a scan that has no
        // serial part to remove.
        val id = task(TaskType.In, Triple("P1", "4600001", 1), Triple("P2", "010462100000000210AB", 1))
        val before = share.list()!!.toSet()
        val screen = host.openTask()
        assertTrue(screen is ProductInFragment)
        assertEquals(listOf(0, 0), screen.counts())

        // The first scan counts P1 to its task quantity of 1.
        screen.scan("4600001")
        assertEquals(listOf(1, 0), screen.counts())
        // unique barcodes (the default setting): a repeat is refused
        screen.scan("4600001")
        assertEquals("Штрихкод уже отсканирован", ShadowToast.getTextOfLatestToast())
        // An unknown barcode plays the systemfault sound and shows a not-found toast, and no count
        // changes.
        assertTrue(errorSoundPlayed { screen.scan("999") })
        assertEquals("Товар не найден в задании", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1, 0), screen.counts())
        assertEquals(1, scanned(id))

        // a GS1 DataBar without a serial part: GTIN (holding "21") and a short batch
        screen.scan("010462100000000210AB", "GS1_DATABAR_EXPANDED")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Хотите завершить задание?", shadowOf(dialog).message)
        // Confirming returns to the details screen, exports a CSV to the share, and sets the
        // task's completed time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { host.screen() is TaskDetailsFragment }
        assertEquals("Задание успешно экспортировано", ShadowToast.getTextOfLatestToast())
        assertNotNull(TaskRepository().getMeta(id)!!.completed)
        // single() demands exactly one new CSV; the try/finally deletes it even when the content
        // check fails.
        val file = share.listFiles()!!.single { it.name !in before && it.name.endsWith(".csv") }
        try {
            val csv = file.readText(Charset.forName("Windows-1251"))
            assertTrue(csv, "4600001" in csv && "010462100000000210AB" in csv)
        } finally {
            file.delete()
        }
    }

    @Test
    fun outTaskTakesSerials() {
        val host = startHost()
        // P1 needs two units and is serial-tracked through its barcode, while P2 is a plain
        // product.
        val id = task(TaskType.Out, Triple("P1", "4600001", 2), Triple("P2", "4600002", 1), serial = "4600001")
        val screen = host.openTask()
        assertTrue(screen is ProductOutFragment)

        // Scanning a serial-tracked product opens serial entry on its row.
        screen.scan("4600001")
        assertEquals(TaskItemDisplayMode.EDIT_SERIAL, screen.itemsAdapter.products[0].editMode)
        // While serial entry is open, another product's barcode is refused and not counted.
        screen.scan("4600002")
        assertEquals("Это штрихкод товара, а не серийный номер", ShadowToast.getTextOfLatestToast())
        screen.scan("SN1")
        screen.scan("SN1")
        assertEquals("Серийный номер уже отсканирован", ShadowToast.getTextOfLatestToast())
        screen.scan("SN2")
        // Each accepted serial counts as one unit, so two serials bring P1 to 2.
        assertEquals(listOf("SN1", "SN2"), screen.itemsAdapter.products[0].scanItems.map { it.serial })
        assertEquals(listOf(2, 0), screen.counts())

        // remove SN1 from the row's serial list
        val serials = screen.requireView().findViewById<RecyclerView>(R.id.products_out_recycler_view)
            .findViewHolderForAdapterPosition(0).let { it as ProductItemViewHolder }.binding!!.scanItemSerialRecyclerView
        idle(300)
        // A serial row is found by the text of its first child.
        val sn1 = (0 until serials.childCount).map { serials.getChildAt(it) as ViewGroup }.single { (it.getChildAt(0) as TextView).text == "SN1" }
        sn1.findViewById<View>(R.id.serial_remove).performClick()
        idle()
        // Removing a serial deletes its scan record and lowers the count to 1, while the row stays
        // in serial entry.
        assertEquals(listOf("SN2"), TaskScanRepository().getAll(screen.itemsAdapter.products[0].id).map { it.serial })
        assertEquals(listOf(1, 0), screen.counts())
        assertEquals(TaskItemDisplayMode.EDIT_SERIAL, screen.itemsAdapter.products[0].editMode)

        // the product barcode again closes serial entry; the next scans count again
        screen.scan("4600001")
        assertEquals(TaskItemDisplayMode.ROW, screen.itemsAdapter.products[0].editMode)
        screen.scan("4600002")
        assertEquals(listOf(1, 1), screen.counts())
        // The task total is 2: one serial for P1 and one plain scan for P2.
        assertEquals(2, scanned(id))
    }

    @Test
    fun dataBarSerialProductTakesSerialsOnEachScreen() {
        val host = startHost()
        // Each pass uses a GTIN that ends in the pass index, so each task's product differs from
        // those of earlier passes.
        for ((n, type) in listOf(TaskType.In, TaskType.Out, TaskType.Invent).withIndex()) {
            val gtin = "010460000000001$n"
            val id = task(type, Triple("S$n", gtin, 2), serial = gtin)
            // The details screen is opened directly with the task id as an argument, which skips
            // the tasks list.
            host.switchFragment(TaskDetailsFragment::class.java, R.id.taskRelativeLayout, true, Bundle().apply { putLong("taskId", id) })
            val screen = host.startShownTask()

            // the unit's DataBar (with its serial part) opens serial entry, a serial follows, the
            // product's DataBar again closes it
            screen.scan("${gtin}21AA", "GS1_DATABAR_EXPANDED")
            screen.scan("SN$n")
            assertEquals(listOf("SN$n"), screen.itemsAdapter.products[0].scanItems.map { it.serial })
            screen.scan("${gtin}21BB", "GS1_DATABAR_EXPANDED")
            assertEquals(TaskItemDisplayMode.ROW, screen.itemsAdapter.products[0].editMode)
            // Two back presses leave the scanning screen and then the details screen before the
            // next task type.
            host.onBackPressed(); idle()
            host.onBackPressed(); idle()
        }
    }

    @Test
    fun inventoryQuantitiesDataBarAndSearch() {
        val host = startHost()
        // commit() writes the setting before the task screen opens; with unique barcodes off,
        // repeats are counted.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false).commit()
        val id = task(TaskType.Invent, Triple("P1", "4600001", 9), Triple("P2", "0104600000000002", 9))
        val screen = host.openTask()
        assertTrue(screen is InventFragment)

        // GS1 DataBar scans are matched without their serial part (here one holding "21"); without
        // unique barcodes each serial is a scan row and a repeat counts on its own row
        screen.scan("010460000000000221AB21", "GS1_DATABAR_EXPANDED")
        screen.scan("010460000000000221CD", "GS1_DATABAR_EXPANDED")
        screen.scan("010460000000000221AB21", "GS1_DATABAR_EXPANDED")
        assertEquals(listOf(2, 1), screen.itemsAdapter.products[1].scanItems.map { it.quantity })
        // ± change the row's last scan, on screen and in the task
        screen.row(1).quantityIncrease.performClick()
        // P2's total becomes 2 + 1 + 1 = 4 on screen, and the task meta catches up.
        assertEquals(listOf(0, 4), screen.counts())
        waitFor { scanned(id) == 4 }

        screen.scan("4600001")
        screen.scan("4600001")
        assertEquals(listOf(2, 4), screen.counts())
        // Two scans of the plain product count 2 and leave its row in quantity edit mode.
        assertEquals(TaskItemDisplayMode.EDIT_QUANTITY, screen.itemsAdapter.products[0].editMode)
        screen.row(0).quantityDecrease.performClick()
        assertEquals(listOf(1, 4), screen.counts())
        waitFor { scanned(id) == 5 }
        val input = screen.row(0).quantityTextInput
        input.setText("7")
        // Enter is sent as both down and up events; the typed 7 replaces the count instead of
        // adding to it, closes edit mode, and makes the total 7 + 4 = 11.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
        assertEquals(listOf(7, 4), screen.counts())
        assertEquals(TaskItemDisplayMode.ROW, screen.itemsAdapter.products[0].editMode)
        waitFor { scanned(id) == 11 }

        // search mode: a scan fills the search field and filters the list, nothing is counted
        shadowOf(host).clickMenuItem(R.id.action_products_search)
        screen.scan("0104600000000002\n")
        assertEquals("0104600000000002", host.findViewById<AppCompatEditText>(R.id.searchEditText).text.toString())
        waitFor { screen.itemsAdapter.products.size == 1 }
        assertEquals("P2", screen.itemsAdapter.products[0].partnumber)
        // The search-mode scan counts nothing, so the total stays 11.
        assertEquals(11, scanned(id))
    }
}
