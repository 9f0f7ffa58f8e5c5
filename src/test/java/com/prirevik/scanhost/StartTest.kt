/*
 * Checks app start-up end to end: the loader leads to the host on the tasks screen with a fixed
 * set of drawer items, and the host reopens the last viewed screen. It also checks that a
 * permanently denied permission is not asked for again, and that tasks and measurements survive a
 * restart.
 */
package com.prirevik.scanhost

import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.prirevik.scanhost.ui.dictionaries.DictionaryListFragment
import com.prirevik.scanhost.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun loaderOpensHostOnTasksWithLicensedItemsHidden() {
        val host = startHost()
        val menu = host.findViewById<NavigationView>(R.id.nav_view).menu
        val visible = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        println("Host screen: ${host.supportActionBar?.title}; drawer: ${visible.map { it.title }}")
        // Exactly these three items, in this order, are visible, so any other drawer item must be
        // hidden.
        assertEquals(listOf(R.id.nav_tasks, R.id.nav_tools, R.id.nav_dictionaries), visible.map { it.itemId })
        assertEquals("Задания", host.supportActionBar?.title.toString())

        host.open(R.id.nav_tools)
        assertTrue(host.screen() is SettingsFragment)
        host.open(R.id.nav_dictionaries)
        assertTrue(host.screen() is DictionaryListFragment)

        // the next start reopens the last viewed screen
        val next = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // This activity is built straight from its class, without the loader or an intent, so its
        // title can only come from stored state.
        assertEquals("Справочники", next.supportActionBar?.title.toString())
    }

    @Test
    fun permissionDeniedForGoodIsNotAskedAgain() {
        // Unlike startHost, this grants no permission, so the loader has to ask for it.
        val loader = Robolectric.buildActivity(LoaderActivity::class.java).setup().get()
        val request = waitFor { shadowOf(loader).lastRequestedPermission }
        // denied with "don't ask again": the system shows no rationale any more
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        loader.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        idle()
        // The same request object means the denial led to no new request.
        assertSame(request, shadowOf(loader).lastRequestedPermission)
    }

    @Test
    fun secondStartKeepsTasksAndMeasurements() {
        val host = startHost()
        host.createTask(R.id.task_create_collect)
        // Справочники → Единицы измерения → Добавить
        host.open(R.id.nav_dictionaries)
        host.tap(R.id.btn_measurements)
        shadowOf(host).clickMenuItem(R.id.action_measurement_create); idle()
        host.saveMeasurement("уп", "12")
        // Ending the host makes the next start begin from stored data only.
        host.finish(); idle()

        val next = startHost()
        next.open(R.id.nav_tasks)
        // The list fills asynchronously, so it is polled: a count of 0 or a missing adapter yields
        // false, which waitFor treats as not ready yet.
        waitFor { next.findViewById<RecyclerView>(R.id.tasks_recycler_view).adapter?.itemCount == 1 }
        next.open(R.id.nav_dictionaries)
        next.tap(R.id.btn_measurements)
        assertEquals(1, next.findViewById<RecyclerView>(R.id.measurements_recycler_view).adapter!!.itemCount)
    }
}
