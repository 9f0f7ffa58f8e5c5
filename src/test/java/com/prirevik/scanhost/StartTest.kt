package com.prirevik.scanhost

import com.google.android.material.navigation.NavigationView
import com.prirevik.scanhost.ui.dictionaries.DictionaryListFragment
import com.prirevik.scanhost.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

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
}
