// Stand-in for the Fotoapparat camera library's camera parameters (not served by any registry).
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop }

enum class LensPosition { Back, Front }

enum class Flash { AutoRedEye, Auto, Torch, Off }

enum class FocusMode { ContinuousFocusPicture, Auto, Fixed }

enum class AntiBandingMode { Auto, HZ50, HZ60, None }

data class Resolution(val width: Int, val height: Int)

data class FpsRange(val min: Int, val max: Int)
