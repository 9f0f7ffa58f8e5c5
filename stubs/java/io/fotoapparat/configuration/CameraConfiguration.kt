// Stand-in for the Fotoapparat camera library's CameraConfiguration (not served by any registry).
package io.fotoapparat.configuration

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.Selector

/**
 * Every argument is required here, whereas Fotoapparat's CameraConfiguration gives each one a
 * default value.
 */
class CameraConfiguration(
    val flashMode: Selector<Flash>,
    val focusMode: Selector<FocusMode>,
    val jpegQuality: Selector<Int>,
    val frameProcessor: ((Frame) -> Unit)?,
    val previewFpsRange: Selector<FpsRange>,
    val antiBandingMode: Selector<AntiBandingMode>,
    val sensorSensitivity: Selector<Int>,
    val pictureResolution: Selector<Resolution>,
    val previewResolution: Selector<Resolution>
)
