package com.prirevik.scanhost

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.zxing.client.android.Intents
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Base of the app's tests: starts the app as a user does and drives its main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** The app's crash reporter ends the process on an uncaught exception: back to the JVM's default. */
    @Before
    fun keepJvm() {
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper for [ms] of its clock. */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and lets background work go on) until [what] gives a value, at most 40 s. */
    fun <T : Any> waitFor(what: () -> T?): T {
        repeat(800) {
            what()?.let { if (it != false) return it }
            idle()
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** LoaderActivity (Koin, database, update check, permission) → HostActivity. */
    fun startHost(): HostActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(LoaderActivity::class.java).setup()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assert(intent.component!!.className == HostActivity::class.java.name)
        return Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
    }

    /** This view and all views under it. */
    fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    fun HostActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The camera scanner as the system runs it: scan button → zxing capture → its result back to the host. */
    fun HostActivity.cameraScan(barcode: String) {
        tap(R.id.freeScanPhotoScan)
        val capture = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(capture.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, barcode).putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"))
        idle()
    }

    /** Tasks screen → Создать задание → the kind [kind] → OK. */
    fun HostActivity.createTask(kind: Int) {
        val fab = ArrayList<View>().also { screen().view!!.findViewsWithText(it, "Создать задание", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        fab.single().performClick(); idle()
        screen().view!!.findViewById<View>(kind).performClick(); idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    /** The open measurement form: name and volume typed, then saved. */
    fun HostActivity.saveMeasurement(name: String, volume: String) {
        val form = screen().view!!
        form.touchables.filterIsInstance<EditText>().zip(listOf(name, volume)) { edit, text -> edit.setText(text) }
        form.touchables.filterIsInstance<Button>().single().performClick(); idle()
    }

    /** Taps a drawer item. */
    fun HostActivity.open(itemId: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    /** The screen on top: the last fragment pushed over the navigation host, else the destination's. */
    fun HostActivity.screen(): Fragment {
        val pushed = supportFragmentManager.fragments.lastOrNull { it.id != R.id.nav_host_fragment }
        return pushed ?: supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
    }
}
