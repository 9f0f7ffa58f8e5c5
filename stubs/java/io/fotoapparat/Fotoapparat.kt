// Stand-in for the Fotoapparat camera library's Fotoapparat class (not served by any registry).
// There is no camera here: start, stop and updateConfiguration do nothing.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.Selector
import io.fotoapparat.view.CameraView

class Fotoapparat(
    context: Context,
    view: CameraView,
    scaleType: ScaleType,
    lensPosition: Selector<LensPosition>,
    logger: Logger
) {
    fun start() {
    }

    fun stop() {
    }

    fun updateConfiguration(configuration: CameraConfiguration) {
    }
}
