/*
 * Robolectric tests of the task list and task details screens against the app's database, driven
 * through toolbar menu items, row clicks and swipes. newTask writes rows straight into the
 * database inside Exposed transactions, and a sync or import menu action then makes the host load
 * them. shows waits until the adapter holds the expected count and the loading indicator is gone,
 * and only then do the tests assert. Import and export go through the shared-folder preferences
 * that sharedFolder sets and through real files under share, and the tests delete the files they
 * create afterwards.
 */
package com.prirevik.scanhost.tasks

import android.graphics.Rect
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.ui.util.FullVersionActivity
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.TaskScans
import com.prirevik.scanhost.database.TaskType
import com.prirevik.scanhost.database.Tasks
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhost.ui.inTask.ProductInFragment
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsFragment
import com.prirevik.scanhost.ui.tasks.list.TasksAdapter
import java.io.File
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.insertAndGetId
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TasksTest : AppTest() {
    /**
     * Local directory the tests treat as the share: the import test writes CSV files into
     * subfolders of it, and the export test looks in it for the file the app wrote.
     */
    private val share = File("/srv/scanhost")

    private fun HostActivity.rows() = findViewById<RecyclerView>(R.id.tasks_recycler_view)

    /**
     * Collects the text of every TextView under v, depth first and in child order, so a row's
     * labels can be checked without knowing its layout; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()

    /**
     * Clicks the item as if it were chosen from the toolbar menu, through Robolectric's activity
     * shadow.
     */
    private fun HostActivity.menu(id: Int) { shadowOf(this).clickMenuItem(id); idle() }

    /** The host's loading indicator is off again (an import or a load has ended). */
    private fun HostActivity.loaded() = findViewById<View>(R.id.view_loading).visibility == View.GONE

    /**
     * Loads finish after the menu click, so this waits for both the expected row count and the
     * hidden indicator. Checking the count alone could pass while a load is still running.
     */
    private fun HostActivity.shows(n: Int) { waitFor { rows().adapter!!.itemCount == n && loaded() }; idle() }

    /**
     * Inserts one task with two items of quantity 5 and 2 (7 in all) and one scan of 3 against the
     * first item, all in one transaction, and returns the new task id. With done set, completed is
     * stamped with the current time.
     */
    private fun newTask(type: TaskType, created: DateTime = DateTime.now(), done: Boolean = false) = transaction {
        val t = Tasks.insertAndGetId { it[Tasks.created] = created; it[this.type] = type; if (done) it[completed] = DateTime.now() }
        val item = TaskItems.insertAndGetId { it[task] = t; it[quantity] = 5; it[barcode] = "4600000000011" }
        TaskItems.insert { it[task] = t; it[quantity] = 2; it[barcode] = "4600000000028" }
        TaskScans.insert { it[taskItem] = item; it[quantity] = 3; it[barcode] = "4600000000011" }
        t.value
    }

    /**
     * Points the app at the share through the default preferences. commit() writes synchronously,
     * so the next menu action already sees the new paths; out defaults to empty.
     */
    private fun sharedFolder(host: HostActivity, out: String = "") = PreferenceManager.getDefaultSharedPreferences(host).edit()
        .putString(Constants.SETTING_SHARED_FOLDER_PATH, "127.0.0.1/Docs")
        .putString(Constants.SETTING_SHARED_FOLDER_OUT_PATH, out).commit()

    @Test
    fun listShowsTasksNewestFirstHidesCompletedDeletesAndOpensDetails() {
        // Declared var because the host is rebuilt later, to check that hiding completed tasks is
        // remembered.
        var host = startHost()
        // created on a whole second: stored without a fraction, still read back
        val old = newTask(TaskType.In, DateTime.now().minusDays(1).withMillisOfSecond(0), done = true)
        // Created after old, so newest first gives the order [new, old].
        val new = newTask(TaskType.Out)
        // The rows were inserted behind the list's back, so a sync is needed before the list shows
        // them.
        host.menu(R.id.action_tasks_sync)
        val adapter = host.rows().adapter as TasksAdapter
        host.shows(2)
        assertEquals(listOf(new, old), adapter.viewModel.tasks.map { it.id })
        val row = texts(host.rows().getChildAt(0))
        // The Out row carries its type and status labels and the numbers from newTask: one scan of
        // 3, and items of 5 + 2 = 7.
        assertTrue(row.containsAll(listOf("Убытие", "Новое", "3", "7")))
        assertTrue(texts(host.rows().getChildAt(1)).contains("Завершено"))

        host.menu(R.id.action_tasks_hide_completed)
        host.shows(1)
        // remembered: the next start of the host screen lists only the open task and offers "show"
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.shows(1)
        assertEquals(listOf(new), (host.rows().adapter as TasksAdapter).viewModel.tasks.map { it.id })
        val menu = host.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_tasks_show_completed).isVisible)
        host.menu(R.id.action_tasks_show_completed)
        host.shows(2)

        // swipe the newest row away: the task and its items are deleted
        val rv = host.rows()
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, which is how
        // the test finds the single one installed.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The swipe callback is read from ItemTouchHelper's private mCallback field by reflection,
        // so onSwiped can be called directly instead of simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        // Only old remains in Tasks, because the swiped row at position 0 was new.
        assertEquals(listOf(old), transaction { Tasks.selectAll().map { it[Tasks.id].value } })
        assertEquals(1, rv.adapter!!.itemCount)

        // tap → details of that task
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val details = host.screen() as TaskDetailsFragment
        assertEquals(old, details.taskId)

        host.onBackPressed(); idle()
        waitFor { host.loaded() } // the list reloads when the details close
        host.menu(R.id.action_tasks_clear)
        // Clearing deletes every task. The wait also needs the indicator off, so the adapter has
        // been refreshed before its count is checked.
        waitFor { transaction { Tasks.selectAll().count() } == 0 && host.loaded() }
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun importMakesTasksFromCsvFilesOfTheSharedSubFolderOnce() {
        val host = startHost()
        sharedFolder(host, "obmen7")
        // The import reads from a folder named after the out path plus _tasks, here obmen7_tasks.
        // other7 holds an in file that must not be imported.
        val dir = File(share, "obmen7_tasks").apply { mkdirs() }
        val other = File(share, "other7").apply { mkdirs() }
        try {
            val csv = "Артикул;Штрихкод;Количество;Код\nА-1;4600000000011;5;k1\nБ-2;4600000000028;2;k2\n"
            // The same two-row CSV, encoded as Windows-1251, is saved under four names. The in,
            // out and inv files give one task each and 4_x.csv gives none, so three tasks are
            // expected.
            for (name in listOf("1_in_.csv", "2_out_.csv", "3_inv_.csv", "4_x.csv")) File(dir, name).writeBytes(csv.toByteArray(charset("Windows-1251")))
            File(other, "5_in_.csv").writeBytes(csv.toByteArray(charset("Windows-1251")))
            // Only Б-2 has a matching product, so only its item gets a product id, while А-1 stays
            // null.
            val product = transaction { Products.insertAndGetId { it[name] = "Молоко"; it[partnumber] = "Б-2" } }
            host.menu(R.id.action_tasks_import)
            val adapter = host.rows().adapter as TasksAdapter
            host.shows(3)
            assertEquals(setOf(TaskType.In, TaskType.Out, TaskType.Invent), adapter.viewModel.tasks.map { it.type }.toSet())
            // Each task holds both CSV rows: 2 items, with quantities 5 + 2 = 7.
            assertTrue(adapter.viewModel.tasks.all { it.count == 2 && it.quantity == 7 })
            val items = transaction { TaskItems.selectAll().map { Triple(it[TaskItems.partnumber], it[TaskItems.barcode], it[TaskItems.product]?.value) } }
            assertTrue(items.contains(Triple("А-1", "4600000000011", null)))
            assertTrue(items.contains(Triple("Б-2", "4600000000028", product.value)))

            // each file once
            host.menu(R.id.action_tasks_import)
            waitFor { host.loaded() }
            assertEquals(3, transaction { Tasks.selectAll().count() })

            // an unreachable share: nothing imported, the screen goes on
            PreferenceManager.getDefaultSharedPreferences(host).edit().putString(Constants.SETTING_SHARED_FOLDER_PATH, "127.0.0.1/Missing").commit()
            host.menu(R.id.action_tasks_import)
            waitFor { host.loaded() }
            // The failed import leaves the three rows in place.
            assertEquals(3, adapter.itemCount)
        } finally {
            // Removes both folders so the next run starts without them.
            dir.deleteRecursively(); other.deleteRecursively()
        }
    }

    @Test
    fun createCollectTaskOpensDetailsAndAssignmentOtherKindsFullVersion() {
        val host = startHost()
        // A kind other than collect starts FullVersionActivity and creates no task.
        host.createTask(R.id.task_create_product_in)
        assertEquals(FullVersionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(0, transaction { Tasks.selectAll().count() })

        host.createTask(R.id.task_create_collect)
        val task = transaction { Tasks.selectAll().single() }
        assertEquals(TaskType.Assign, task[Tasks.type])
        val pushed = host.supportFragmentManager.fragments.map { it.javaClass }
        // The details screen is pushed first and the assignment screen on top of it.
        assertEquals(listOf(TaskDetailsFragment::class.java, AssigmentFragment::class.java), pushed.takeLast(2))
        assertEquals(task[Tasks.id].value, host.screen().arguments!!.getLong("taskId"))
    }

    @Test
    fun detailsStartOpensTheKindsScreenCompleteStampsAndExports() {
        val host = startHost()
        sharedFolder(host)
        // Records the names already in the share, so the exported file can be told apart from
        // files left by earlier runs.
        val before = share.list()!!.toSet()
        val id = newTask(TaskType.In)
        host.menu(R.id.action_tasks_sync)
        host.shows(1)
        host.rows().getChildAt(0).performClick(); idle()
        val details = host.screen() as TaskDetailsFragment
        // The details view model loads the task later; waiting for its id keeps the text checks
        // from reading an empty screen.
        waitFor { details.viewModel.task.get()?.id == id }
        idle()
        val button = { b: Int -> details.view!!.findViewById<View>(b) }
        assertTrue(texts(details.view!!).containsAll(listOf("Поступление", "2", "7", "3")))
        // Complete stays hidden until the task has been started.
        assertEquals(View.GONE, button(R.id.complete_button).visibility)
        // Start opens the screen for the task's kind (In here) and stamps started.
        button(R.id.start_button).performClick(); idle()
        assertTrue(host.screen() is ProductInFragment)
        assertNotNull(transaction { Tasks.selectAll().single()[Tasks.started] })
        host.onBackPressed(); idle()
        assertTrue(host.screen() is TaskDetailsFragment)
        // After back, the details show complete once they have reloaded the started task.
        waitFor { button(R.id.complete_button).visibility == View.VISIBLE }
        button(R.id.complete_button).performClick()
        // Completing exports the task, and this toast text marks the end of the export.
        waitFor { ShadowToast.getTextOfLatestToast() == "Задание успешно экспортировано" }
        assertNotNull(transaction { Tasks.selectAll().single()[Tasks.completed] })
        // The exported file is the new one whose name has the type label between dashes. It is
        // read and then deleted.
        val sent = share.listFiles()!!.filter { it.name !in before && it.name.contains("-Поступление-") }
        val text = sent.map { it.readText().also { _ -> it.delete() } }
        assertEquals(1, text.size)
        // The first item's line: the barcode, an empty field, then the scanned quantity 3.
        assertTrue(text[0].contains("4600000000011,,3,"))
        assertEquals(View.VISIBLE, button(R.id.export_button).visibility)
        // on a small screen the buttons scroll into view
        val export = button(R.id.export_button)
        export.requestRectangleOnScreen(Rect(0, 0, export.width, export.height), true); idle()
        // getGlobalVisibleRect returns true only if part of the button is on screen after the
        // scroll request.
        assertTrue(export.getGlobalVisibleRect(Rect()))
    }
}
