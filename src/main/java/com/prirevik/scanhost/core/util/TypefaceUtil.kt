package com.prirevik.scanhost.core.util

import android.content.Context
import android.graphics.Typeface
import android.util.Log

import com.prirevik.scanhost.core.Constants

object TypefaceUtil {

    /**
     * Replaces the static default typeface named defaultFontName (e.g. "SERIF") by the font file
     * from the assets. A failure is only logged, and the default typeface stays.
     */
    fun overrideFont(context: Context, defaultFontName: String, assetFontPath: String) {
        try {
            val customTypeface = Typeface.createFromAsset(context.assets, assetFontPath)
            val defaultTypefaceField = Typeface::class.java.getDeclaredField(defaultFontName)
            defaultTypefaceField.isAccessible = true
            defaultTypefaceField.set(null, customTypeface)
        } catch (e: Exception) {
            Log.e(Constants.DEBUG_TAG, "Can not set font $assetFontPath instead of $defaultFontName: $e")
        }
    }
}
