// Stand-in for the Fotoapparat camera library's selectors (not served by any registry):
// each picks one of the values a camera offers, or null.
package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

typealias Selector<T> = Iterable<T>.() -> T?

private fun <T> single(value: T): Selector<T> = { find { it == value } }

fun <T> firstAvailable(vararg selectors: Selector<T>): Selector<T> =
    { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }

fun highestResolution(): Selector<Resolution> = { maxByOrNull { it.width * it.height } }
fun highestFps(): Selector<FpsRange> = { maxByOrNull { it.max } }
fun manualJpegQuality(quality: Int): Selector<Int> = single(quality)
fun lowestSensorSensitivity(): Selector<Int> = { minOrNull() }
fun back(): Selector<LensPosition> = single(LensPosition.Back)

fun continuousFocusPicture(): Selector<FocusMode> = single(FocusMode.ContinuousFocusPicture)
fun autoFocus(): Selector<FocusMode> = single(FocusMode.Auto)
fun fixed(): Selector<FocusMode> = single(FocusMode.Fixed)

fun autoRedEye(): Selector<Flash> = single(Flash.AutoRedEye)
fun autoFlash(): Selector<Flash> = single(Flash.Auto)
fun torch(): Selector<Flash> = single(Flash.Torch)
fun off(): Selector<Flash> = single(Flash.Off)

fun auto(): Selector<AntiBandingMode> = single(AntiBandingMode.Auto)
fun hz50(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ50)
fun hz60(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ60)
fun none(): Selector<AntiBandingMode> = single(AntiBandingMode.None)
