package com.prirevik.scanhost

import android.Manifest
import android.os.Looper
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loaderOpensHostOnTasksWithLicensedItemsHidden() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(LoaderActivity::class.java).setup()

        var started = shadowOf(app).nextStartedActivity
        for (i in 0 until 200) {
            if (started != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(HostActivity::class.java.name, started.component!!.className)

        val host = Robolectric.buildActivity(HostActivity::class.java, started).setup().get()
        val menu = host.findViewById<NavigationView>(R.id.nav_view).menu
        val visible = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        println("Host screen: ${host.supportActionBar?.title}; drawer: $visible")
        assertEquals(listOf(R.id.nav_tasks, R.id.nav_tools, R.id.nav_dictionaries),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId })
        assertEquals("Задания", host.supportActionBar?.title.toString())

        menu.performIdentifierAction(R.id.nav_tools, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Настройки", host.supportActionBar?.title.toString())
        menu.performIdentifierAction(R.id.nav_dictionaries, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Справочники", host.supportActionBar?.title.toString())

        // the next start reopens the last viewed screen
        val next = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals("Справочники", next.supportActionBar?.title.toString())
    }
}
