package com.prirevik.scanhost

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.prirevik.scanhost.ui.dictionaries.DictionaryListFragment
import com.prirevik.scanhost.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class StartTest : AppTest() {
    @Test
    fun loaderOpensHostOnTasksWithLicensedItemsHidden() {
        val host = startHost()
        val menu = host.findViewById<NavigationView>(R.id.nav_view).menu
        val visible = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        println("Host screen: ${host.supportActionBar?.title}; drawer: ${visible.map { it.title }}")
        assertEquals(listOf(R.id.nav_tasks, R.id.nav_tools, R.id.nav_dictionaries), visible.map { it.itemId })
        assertEquals("Задания", host.supportActionBar?.title.toString())

        host.open(R.id.nav_tools)
        assertTrue(host.screen() is SettingsFragment)
        host.open(R.id.nav_dictionaries)
        assertTrue(host.screen() is DictionaryListFragment)

        // the next start reopens the last viewed screen
        val next = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals("Справочники", next.supportActionBar?.title.toString())
    }

    @Test
    fun secondStartKeepsTasksAndMeasurements() {
        val host = startHost()
        // Задания → Создать задание → Сбор
        val fab = ArrayList<View>().also { host.screen().view!!.findViewsWithText(it, "Создать задание", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        fab.single().performClick(); idle()
        host.screen().view!!.findViewById<View>(R.id.task_create_collect).performClick(); idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        // Справочники → Единицы измерения → Добавить
        host.open(R.id.nav_dictionaries)
        host.tap(R.id.btn_measurements)
        shadowOf(host).clickMenuItem(R.id.action_measurement_create); idle()
        val form = host.screen().view!!
        form.touchables.filterIsInstance<EditText>().zip(listOf("уп", "12")) { edit, text -> edit.setText(text) }
        form.touchables.filterIsInstance<Button>().single().performClick(); idle()
        host.finish(); idle()

        val next = startHost()
        next.open(R.id.nav_tasks)
        waitFor { next.findViewById<RecyclerView>(R.id.tasks_recycler_view).adapter?.itemCount == 1 }
        next.open(R.id.nav_dictionaries)
        next.tap(R.id.btn_measurements)
        assertEquals(1, next.findViewById<RecyclerView>(R.id.measurements_recycler_view).adapter!!.itemCount)
    }
}
