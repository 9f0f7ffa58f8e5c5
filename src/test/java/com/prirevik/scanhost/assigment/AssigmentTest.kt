/*
 * Drives the assignment screen, which ties a scanned barcode to a product and records it as a task
 * item. Products and tasks are seeded straight through Koin repositories and Exposed transactions.
 * The screen is then worked as a user would: a camera scan, a tap on a product row, confirm and
 * any warning dialog. Results are read back from the repositories and from the screen's view
 * model.
 */
package com.prirevik.scanhost.assigment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskItemRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.dto.TaskScanDto
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhost.ui.assigment.AssigmentViewState
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog

class AssigmentTest : AppTest() {
    /**
     * This is a getter, so each use resolves from whichever Koin context is running; each test
     * starts its own context, and AppTest stops it afterwards.
     */
    private val products get() = GlobalContext.get().get<ProductRepository>()
    /**
     * Turns a task's items into (item barcode, list of (scan barcode, quantity)) pairs, such as
     * listOf("4607" to listOf("4607" to 1)), so a whole result compares in one assertEquals.
     */
    private fun itemsOf(taskId: Long) = GlobalContext.get().get<TaskItemRepository>().getTaskItems(taskId)
        .map { it.barcode to it.scanItems.map { s -> s.barcode to s.quantity } }

    /**
     * A depth-first search that tests the view itself before its children and returns the first
     * match, or null.
     */
    private fun View.find(test: (View) -> Boolean): View? = if (test(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

    /** Taps the view of the screen on top that [test] picks. */
    private fun HostActivity.tap(test: (View) -> Boolean) {
        screen().view!!.find(test)!!.performClick()
        idle()
    }

    /**
     * Waits until the product list is the shown state, then until the row of the first product
     * called name is bound. An unknown name gives index -1, which never has a holder, so waitFor
     * times out.
     */
    private fun HostActivity.pick(name: String) {
        val screen = screen() as AssigmentFragment
        waitFor { screen.viewModel.viewLayout.get() == AssigmentViewState.List }
        val list = findViewById<RecyclerView>(R.id.products_recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(screen.viewModel.products.indexOfFirst { it.name == name }) }
            .itemView.performClick()
        idle()
    }

    /**
     * A predicate for tap that picks the confirm button by its content description.
     */
    private fun confirm() = { v: View -> v.contentDescription == "Подтвердить" }

    private fun dialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        idle()
    }

    @Test
    fun collectBarcodeFromTasksScreen() {
        val host = startHost()
        products.insertOrUpdate("Хлеб", "100", null, "шт", null, "f1")
        products.insertOrUpdate("Молоко", "4607", null, "шт", null, "f2")

        host.createTask(R.id.task_create_collect)
        val screen = host.screen() as AssigmentFragment

        // The scanned barcode lands in the search field.
        host.cameraScan("4607")
        assertEquals("4607", host.findViewById<AppCompatEditText>(R.id.searchEditText).text.toString())
        host.pick("Молоко")
        // Both products stay listed, with Молоко first.
        assertEquals(listOf("Молоко", "Хлеб"), screen.viewModel.products.map { it.name })
        assertEquals(AssigmentViewState.ProductSelected, screen.viewModel.viewLayout.get())
        host.tap(confirm())  // barcode = part number: no warning

        // Confirming stores the scanned barcode on the product and leaves serial tracking off.
        assertEquals("4607" to false, products.get("4607")!!.let { it.barcode to it.useSerial })
        assertEquals(listOf("4607" to listOf("4607" to 1)), itemsOf(screen.viewModel.taskId))
        assertEquals(AssigmentViewState.StartScan, screen.viewModel.viewLayout.get())
    }

    @Test
    fun mismatchWarnsOnlyThisTaskGetsTheItemAndBackStepsOut() {
        val host = startHost()
        products.insertOrUpdate("Хлеб", "100", null, "шт", null, "f1")
        products.insertOrUpdate("Сыр", "200", null, "шт", null, "f2")
        // Хлеб is already an item of another (imported) task, scanned as 111
        val (inTask, taskId) = transaction {
            val inTask = TaskDao.new { created = DateTime.now(); type = TaskType.In }
            val item = TaskItemDao.new { quantity = 1; partnumber = "100"; task = inTask; product = ProductDao.all().first { it.partnumber == "100" } }
            inTask.id.value to item.id.value
        }.let { (t, item) ->
            GlobalContext.get().get<TaskScanRepository>().new(TaskScanDto(0, item, 1, "111", ""))
            t to transaction { TaskDao.new { created = DateTime.now(); type = TaskType.Assign }.id.value }
        }
        // opened from the Assign task's details
        host.switchFragment(TaskDetailsFragment::class.java, R.id.taskRelativeLayout, true, Bundle().apply { putLong("taskId", taskId) })
        idle()
        host.tap { it.id == R.id.start_button }
        val screen = host.screen() as AssigmentFragment

        // This barcode differs from Хлеб's part number 100, which is what brings up the warning
        // dialog on confirm.
        host.cameraScan("4600000000017")
        host.pick("Хлеб")
        host.tap(confirm())
        dialogButton(DialogInterface.BUTTON_NEGATIVE)  // warning cancelled: nothing stored, product stays shown
        // Cancelling the warning left the product's barcode unset.
        assertEquals(null, products.get("100")!!.barcode)
        assertEquals(AssigmentViewState.ProductSelected, screen.viewModel.viewLayout.get())

        host.tap { it is SwitchCompat }  // serial tracking on
        host.tap(confirm())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // With the switch on, the product now carries the barcode with serial tracking on, and the
        // Assign task has one item with one scan of 1.
        assertEquals("4600000000017" to true, products.get("100")!!.let { it.barcode to it.useSerial })
        assertEquals(listOf("4600000000017" to listOf("4600000000017" to 1)), itemsOf(taskId))
        // The In task's item keeps no barcode and still has only its own scan 111.
        assertEquals(listOf(null to listOf("111" to 1)), itemsOf(inTask))

        // back: ProductSelected → List → StartScan → leaves to the details
        host.cameraScan("4600000000024")
        host.pick("Сыр")
        host.onBackPressed()
        assertEquals(AssigmentViewState.List, screen.viewModel.viewLayout.get())
        host.onBackPressed()
        assertEquals(AssigmentViewState.StartScan, screen.viewModel.viewLayout.get())
        host.onBackPressed()
        idle()
        // The third back press leaves the screen, returning to the task details it was opened
        // from.
        assertTrue(host.screen() is TaskDetailsFragment)
    }
}
