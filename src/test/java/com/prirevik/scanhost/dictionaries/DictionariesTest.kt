/*
 * Opens each card of the dictionaries screen and checks what its list shows, reading rows as text
 * after forcing a layout pass. It also covers adding measurements through the form and deleting
 * one by a simulated swipe, which removes it from the list and from the database. Finally it
 * checks that the warehouse screen's create action opens that form inside the warehouse screen's
 * own container.
 */
package com.prirevik.scanhost.dictionaries

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.database.dao.MeasurementDao
import com.prirevik.scanhost.database.dao.WarehouseDao
import com.prirevik.scanhost.database.repository.CompanyRepository
import com.prirevik.scanhost.database.repository.MeasurementRepository
import com.prirevik.scanhost.dto.CompanyDto
import com.prirevik.scanhost.dto.MeasurementDto
import com.prirevik.scanhost.ui.dictionaries.company.list.CompanyFragment
import com.prirevik.scanhost.ui.dictionaries.measurement.MeasurementFragment
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementFragment
import com.prirevik.scanhost.ui.dictionaries.warehouse.WarehouseFragment
import com.prirevik.scanhostcore.scanner.company.CompanyType
import org.jetbrains.exposed.sql.transactions.transaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class DictionariesTest : AppTest() {
    /** Taps a card of the Справочники screen and gives the screen it opens. */
    private fun HostActivity.card(id: Int): View {
        open(R.id.nav_dictionaries)
        findViewById<View>(id).performClick()
        idle()
        // Returns the view of whatever screen is now on top, as picked by screen().
        return screen().view!!
    }

    /** The texts of the list's rows, one string a row. */
    private fun rows(root: View, id: Int): List<String> {
        val list = root.findViewById<RecyclerView>(id)
        // A RecyclerView creates its row views only in a layout pass, so the list is measured and
        // laid out at a fixed 1000 by 2000 before reading.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> listOf()
        }
        // Each row's texts are joined with spaces, so the texts шт and Объём: 1 give "шт Объём:
        // 1".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    @Test
    fun companiesList() {
        val host = startHost()
        // The company is added before the card is opened, so the list loads it; its Supplier type
        // shows as Поставщик.
        GlobalContext.get().get<CompanyRepository>().new(CompanyDto(0, "ООО Ромашка", CompanyType.Supplier))
        val root = host.card(R.id.btn_companies)
        assertTrue(host.screen() is CompanyFragment)
        assertEquals("Контрагенты", host.supportActionBar?.title.toString())
        assertEquals(listOf("ООО Ромашка Поставщик"), rows(root, R.id.companies_recycler_view))
        host.onBackPressed()
        idle()
        // Back returns to the dictionaries screen.
        assertEquals("Справочники", host.supportActionBar?.title.toString())
    }

    @Test
    fun measurementCreateAndSwipeDelete() {
        val host = startHost()
        GlobalContext.get().get<MeasurementRepository>().new(MeasurementDto(0, "шт", 1))
        val root = host.card(R.id.btn_measurements)
        assertTrue(host.screen() is MeasurementFragment)
        assertEquals(listOf("шт Объём: 1"), rows(root, R.id.measurements_recycler_view))

        shadowOf(host).clickMenuItem(R.id.action_measurement_create)
        idle()
        val form = host.screen()
        assertTrue(form is CreateMeasurementFragment)
        host.saveMeasurement("уп", "12")
        // Saving closes the form and goes back to the list, which now ends with the new row.
        assertTrue(host.screen() is MeasurementFragment)
        assertEquals(listOf("шт Объём: 1", "уп Объём: 12"), rows(root, R.id.measurements_recycler_view))

        // swipe the first row
        val list = root.findViewById<RecyclerView>(R.id.measurements_recycler_view)
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how it is
        // found here.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // Its callback is held in a private field, read here by reflection so onSwiped can be
        // called directly instead of faking touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf("уп Объём: 12"), rows(root, R.id.measurements_recycler_view))
        // The swipe also removed the row from the database, not only from the list.
        assertEquals(listOf("уп"), transaction { MeasurementDao.all().map { it.name } })

        // no volume typed: saved as 0
        shadowOf(host).clickMenuItem(R.id.action_measurement_create)
        idle()
        host.saveMeasurement("кг", "")
        // The new row follows the remaining one.
        assertEquals(listOf("уп Объём: 12", "кг Объём: 0"), rows(root, R.id.measurements_recycler_view))
    }

    @Test
    fun warehousesListAndCreate() {
        val host = startHost()
        transaction { WarehouseDao.new { name = "Основной"; code = "W1"; active = true } }
        val root = host.card(R.id.btn_warehouses)
        assertTrue(host.screen() is WarehouseFragment)
        assertEquals("Склады", host.supportActionBar?.title.toString())
        assertEquals(listOf("Основной W1"), rows(root, R.id.warehouses_recycler_view))
        // create opens the measurement form inside the warehouse screen's own container
        shadowOf(host).clickMenuItem(R.id.action_measurement_create)
        idle()
        val form = host.screen()
        assertTrue(form is CreateMeasurementFragment)
        // The form's view sits directly inside the warehouse screen's root view.
        assertEquals(root, form.view!!.parent)
    }
}
