// Stand-in for the Fotoapparat camera library's CameraView (not served by any registry): a plain view.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CameraView(context: Context, attrs: AttributeSet?) : View(context, attrs)
