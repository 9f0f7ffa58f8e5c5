/*
 * Hosts a drawer-based screen where a Navigation controller handles the top-level destinations and
 * a second, manual back stack in supportFragmentManager sits on top of it. switchFragment pushes
 * fragments onto that manual stack. While the stack is non-empty, updateHome locks the drawer and
 * shows a back arrow, and both up and back presses pop those fragments before falling back to the
 * nav controller. The last viewed destination id is saved to shared preferences and restored on
 * the next launch. Barcodes returned by the zxing scan intent are forwarded to the injected
 * scanner service's channel.
 */
package com.prirevik.scanhost

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.DialogManager
import com.prirevik.scanhost.core.extensions.hideKeyboard
import com.prirevik.scanhost.core.extensions.pushFragment
import com.prirevik.scanhost.core.extensions.removeFragment
import com.prirevik.scanhost.core.getImeiFull
import com.prirevik.scanhost.core.getVersion
import com.prirevik.scanhost.core.update.UpdateService
import com.prirevik.scanhost.ui.assigment.AssigmentFragment
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class HostActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private var drawerLayout: DrawerLayout? = null
    /**
     * Nav destination id that was current when switchFragment last ran; null until then.
     */
    private var prev: Int? = null
    /**
     * Created in onCreate; updateHome swaps it between the drawer indicator and a back arrow.
     */
    private var toggle: ActionBarDrawerToggle? = null
    val scanService: IScannerService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // View models inject named("hostActivity"); registered before super.onCreate, where restored
        // fragments may already make them. A recreated activity replaces the earlier instance.
        loadKoinModules(module(override = true) { single(named("hostActivity")) { this@HostActivity } })
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_free_scan)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)

        val context = this@HostActivity
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val activeLicense = sharedPrefs.getBoolean(Constants.ACTIVE_LICENSE, false)
        // Items are hidden by position, so reordering the drawer menu changes which entries need
        // the license.
        if (!activeLicense) {
            // Hide menu items that need an active license
            navView.menu.getItem(0).isVisible = false
            navView.menu.getItem(3).isVisible = false

            navView.menu.getItem(5).isVisible = false
        }

        val navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_tasks, R.id.nav_tools, R.id.nav_products, R.id.nav_dictionaries, R.id.nav_about
            ), drawerLayout
        ) { false }

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout?.addDrawerListener(toggle!!)
        // When the drawer indicator is disabled, a toolbar tap goes to onSupportNavigateUp, which
        // pops the manual fragment stack.
        toggle!!.setToolbarNavigationClickListener { onSupportNavigateUp() }
        toggle!!.syncState()

        val header = navView.getHeaderView(0)

        header.findViewById<AppCompatTextView>(R.id.nav_header_subtitle).text = getImeiFull(applicationContext)
        header.findViewById<AppCompatTextView>(R.id.nav_header_title).text = "Scan Host ${getVersion()}"

        // Every push or pop on the manual stack refreshes the arrow and drawer lock.
        supportFragmentManager.addOnBackStackChangedListener {
            updateHome()
        }

        try {
            // A value of -1 means no screen was saved. An id the graph cannot navigate to throws,
            // and the exception is only logged.
            val lastScreenId = sharedPrefs.getInt(Constants.INTERFACE_LAST_VIEWED_SCREEN, -1)
            if (lastScreenId != -1) {
                navController.navigate(lastScreenId)
            }

        } catch (e: Exception) {
            Log.e(Constants.DEBUG_TAG, e.message!!)


        }

        // Saves each destination reached so the next onCreate can reopen it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            sharedPrefs.edit()
                .putInt(Constants.INTERFACE_LAST_VIEWED_SCREEN, destination.id).apply()


        }
        val updateService by inject<UpdateService>()
        if (updateService.needUpdate()) {
            val latestVersion = updateService.latestVersion
            // The confirm action runs doUpdate inside runBlocking, so the calling thread waits
            // until it returns. The cancel action does nothing.
            DialogManager.confirmationDialog(context,
                "Вышла новая версия",
                "Рекомендуемая версия: $latestVersion.\nТекущая версия: ${getVersion()}. \nПроизвести обновление сейчас?",
                { runBlocking { updateService.doUpdate() } },
                {})

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.free_scan, menu)
        return true
    }


    override fun onSupportNavigateUp(): Boolean {
        // While the manual stack has entries, the last fragment in the manager's list is treated
        // as the one to close.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragmentCount = supportFragmentManager.fragments.size
            val fragment = supportFragmentManager.fragments[fragmentCount - 1]

            when (fragment) {
                is AssigmentFragment -> {
                    // An AssigmentFragment with its callback enabled handles back itself through
                    // the dispatcher. Nothing is popped here, and false is returned.
                    if (fragment.onBackPressedCallback.isEnabled) {
                        onBackPressedDispatcher.onBackPressed()
                        return false
                    }
                }

            }
            fragment.view?.let {
                it.hideKeyboard()
            }
            // Pops the entry named after the fragment's class and every entry above it. If no
            // entry has that name, nothing is popped.
            supportFragmentManager.popBackStackImmediate(fragment.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true

        } else {
            val navController = findNavController(R.id.nav_host_fragment)
            // First removes the current destination, then navigateUp acts on whichever destination
            // is now current. super.onSupportNavigateUp runs only when navigateUp returns false.
            navController.popBackStack()
            return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The back stack may have changed while paused, so the toolbar state is re-derived.
        updateHome()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back only closes the drawer or goes through
        // onSupportNavigateUp.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            onSupportNavigateUp()
            updateHome()
        }
    }

    fun <T : Fragment?> switchFragment(
        fragmentClass: Class<T>, link: Int, allowBack: Boolean, parameter: Bundle? = null
    ) {
        prev = findNavController(R.id.nav_host_fragment).currentDestination?.id

        // The fragment is created from its class name. Arguments are attached only when a bundle
        // is passed.
        var f: Fragment = Fragment.instantiate(this@HostActivity, fragmentClass.name)

        if (parameter != null) {
            f.arguments = parameter
        }
        pushFragment(f, supportFragmentManager, allowBack, link)

    }

    fun <T : Fragment?> removeFragment(fragmentClass: Class<T>) {
        val activity = this@HostActivity
        // A fresh instance of the class is built only to hand to the removeFragment extension. The
        // following onSupportNavigateUp then pops the top fragment of the manual stack.
        val f = Fragment.instantiate(activity, fragmentClass.name)
        activity.removeFragment(f, supportFragmentManager)
        onSupportNavigateUp()


        updateHome()
    }

    fun setLoading(show: Boolean) {
        // Looked up on each call. If the layout lacks the view, nothing changes.
        val loadingView: RelativeLayout? = findViewById(R.id.view_loading)

        if (show) {
            loadingView?.visibility = View.VISIBLE
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is null when the request code does not belong to the integrator, and contents
        // is null when the scan was cancelled. Both cases go to super.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        val barcode = result?.contents
        if (barcode != null) {
            // channel.send suspends, so it runs in a coroutine on the main dispatcher. GlobalScope
            // means the send is not cancelled with the activity.
            GlobalScope.launch(Dispatchers.Main) {
                // Scans arriving this way carry an empty second field.
                val scanResult = ScanData(barcode, "")
                scanService.channel.send(scanResult)
            }


        } else {
            super.onActivityResult(requestCode, resultCode, data)

        }
    }

    private fun updateHome() {
        // Example: with 2 manual entries, the up arrow shows and the drawer is locked closed. With
        // 0 entries, the drawer unlocks and the hamburger returns.
        supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)

        var lockMode: Int =
            if (supportFragmentManager.backStackEntryCount > 0) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED

        drawerLayout?.setDrawerLockMode(lockMode)

        if (lockMode != DrawerLayout.LOCK_MODE_UNLOCKED) {
            toggle?.isDrawerIndicatorEnabled = false
            toggle?.syncState()
            // With the indicator off, the toolbar gets the back-arrow icon explicitly.
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        } else {
            toggle?.isDrawerIndicatorEnabled = true
            toggle?.syncState()


        }
    }

}
