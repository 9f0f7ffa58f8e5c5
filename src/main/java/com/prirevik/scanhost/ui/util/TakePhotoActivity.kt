/*
 * Runs a back-camera preview through Fotoapparat. onCreate builds the camera and applies
 * selector-based settings, so the camera's own capabilities decide the final values. fotoapparat
 * is lateinit and assigned in onCreate, which onStart, onStop and the permission callback all rely
 * on. The preview starts in onStart only when CAMERA is already granted. Otherwise the activity
 * requests it, and the result callback either starts the camera or asks again. onStop stops the
 * camera each time the activity leaves the screen.
 */
package com.prirevik.scanhost.ui.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.prirevik.scanhost.R
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.*
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.*
import io.fotoapparat.view.CameraView

class TakePhotoActivity : AppCompatActivity() {

    lateinit var fotoapparat: Fotoapparat


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo)


        val pictureResolution = highestResolution()
        val previewResolution = highestResolution()
        val fpsRange = highestFps()
        // firstAvailable takes the first supported mode in list order. For example, a camera
        // without continuous picture focus gets autoFocus, and one without either gets fixed.
        val focusMode = firstAvailable(
            continuousFocusPicture(),
            autoFocus(),
            fixed()
        )
        val flashMode = firstAvailable(
            autoRedEye(),
            autoFlash(),
            torch(),
            off()
        )
        val antiBandingMode = firstAvailable(
            auto(),
            hz50(),
            hz60(),
            none()
        )
        val jpegQuality = manualJpegQuality(90)
        val sensorSensitivity = lowestSensorSensitivity()
        val frameProcessor = { frame: Frame ->
        }

        val cameraConfiguration  = CameraConfiguration(
            flashMode = flashMode,
            focusMode = focusMode,
            jpegQuality = jpegQuality,

            frameProcessor = frameProcessor,

            previewFpsRange = fpsRange,
            antiBandingMode = antiBandingMode,
            sensorSensitivity = sensorSensitivity,
            pictureResolution = pictureResolution,
            previewResolution = previewResolution


        )

        val cameraView =  findViewById<CameraView>(R.id.camera_view)
        // The constructor only sets the view, lens, scaling and logging. The capture settings come
        // from updateConfiguration below, and logs go to both logcat and a file.
        fotoapparat = Fotoapparat(
            context = this,
            view = cameraView,
            scaleType = ScaleType.CenterCrop,
            lensPosition = back(),
            logger = loggers(
                logcat(),
                fileLogger(this)
            )
        )
        fotoapparat.updateConfiguration(
            cameraConfiguration
        )
    }

    override fun onStart() {
        super.onStart()
        if (!hasPermissions()) {
            askPermissions()
        } else {
            fotoapparat
                .start()
        }
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // 931 matches the code askPermissions sends, and other request codes fall straight through
        // to super.
        if (requestCode == 931) {
            // Only the first result is checked because the request holds only CAMERA. An empty
            // result array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fotoapparat.start()
            } else {
                Toast.makeText(this, "Необходимо разрешить доступ к телефону", Toast.LENGTH_SHORT).show()
                // After a denial the toast is shown and the permission is requested again right
                // away.
                askPermissions()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }


    private fun askPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            931
        )
    }

    private fun hasPermissions(): Boolean {
        val permissionResult = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        return permissionResult == PackageManager.PERMISSION_GRANTED
    }

    fun close(view : View){
        finish()
    }

    fun savePhoto(view: View){
        Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show()
    }

}
