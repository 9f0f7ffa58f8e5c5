/*
 * Acts as the launch screen: it does startup work in the background, then checks permissions and
 * opens HostActivity. onStart runs a deferred task on the IO dispatcher that starts Koin if
 * needed, migrates the database, checks for an update and may download it. A main-thread coroutine
 * plays the logo animation if that work is still running after 100 ms. It then waits for the task
 * and either requests permissions or moves on. onRequestPermissionsResult continues the same flow
 * once the user answers.
 */
package com.prirevik.scanhost

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDex

import com.airbnb.lottie.LottieAnimationView
import com.prirevik.scanhost.core.extensions.isNewerVersion
import com.prirevik.scanhost.core.iocModule
import com.prirevik.scanhost.core.update.UpdateService
import com.prirevik.scanhost.database.DataContext
import com.prirevik.scanhostcore.scanner.CoroutineResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class LoaderActivity : AppCompatActivity() {
    /**
     * Request code shared by askPermissions and onRequestPermissionsResult to match the answer to
     * its request.
     */
    private val REQUEST_PHONE_STATE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onStart() {
        super.onStart()

        findViewById<LottieAnimationView>(R.id.av_from_code).setAnimation("logo.json")

        val asyncTask = lifecycleScope.async(Dispatchers.IO) {
            // Koin outlives the activity: a second start in the same process reuses it.
            if (GlobalContext.getOrNull() == null) startKoin {
                androidContext(this@LoaderActivity.applicationContext)

                modules(iocModule)
            }

            try {
                // The delegate resolves lazily on the migrate call, so a failure to resolve
                // DataContext is also caught below.
                val context: DataContext by inject()

                context.migrate()
            } catch (exception: Exception) {
                exception.printStackTrace()

                // Toasts need a Looper thread
                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, "Ошибка инициализации базы данных", Toast.LENGTH_SHORT).show()
                }
            }

            // This is resolved outside the try, so an exception here or from check fails the
            // deferred, and await below rethrows it.
            val updateService: UpdateService by inject()

            when (val check = updateService.check()) {
                is CoroutineResult.Success<*> -> {
                    val detectedVersion = check.payload.toString()

                    // A download starts only when the extension returns true for the detected
                    // version string; an Error result is only printed.
                    if (updateService.latestVersion.isNewerVersion(detectedVersion)) {
                        updateService.download(detectedVersion)
                    }
                }

                is CoroutineResult.Error -> check.exception.printStackTrace()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // The animation starts only if the background work takes longer than this delay, so a
            // fast startup never plays it.
            delay(100)

            if (asyncTask.isActive) {
                findViewById<LottieAnimationView>(R.id.av_from_code).playAnimation()
            }

            // Suspends without blocking the main thread and resumes once every startup step above
            // has finished.
            asyncTask.await()

            if (!hasPermissions()) {
                askPermissions()
            } else {
                showHostActivity()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PHONE_STATE) {
            // Only the first result is read, which is READ_PHONE_STATE because askPermissions
            // lists it first; a denial asks again, unless the user chose not to be asked again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showHostActivity()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                askPermissions()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(applicationContext)
    }

    private fun showHostActivity() {
        val intent = Intent(applicationContext, HostActivity::class.java)
        // Clearing the task removes this loader, so Back from HostActivity does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun askPermissions() {
        // Both permissions go out in one dialog under a single request code.
        ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), REQUEST_PHONE_STATE)
    }

    private fun hasPermissions(): Boolean {
        // Only READ_PHONE_STATE is checked here, while askPermissions asks for both permissions at once
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }
}
