/*
 * Plays a single background-color blink on a target object: one cycle from white to a second color
 * and back, then the animation stops.
 */
package com.prirevik.scanhost.core.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import androidx.core.animation.doOnRepeat

class Animator {
    companion object{
        fun <T>blink(target:T){
            // The target must have a backgroundColor setter that takes an Int, and the three
            // keyframes share the 500 ms cycle.
            val colorAnim = ObjectAnimator.ofInt(target, "backgroundColor", Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1100FF"), Color.parseColor("#FFFFFFFF"))
            colorAnim.duration = 500
            colorAnim.setEvaluator(ArgbEvaluator())
            // The infinite repeat is set only so that doOnRepeat fires at the end of the first
            // cycle.
            colorAnim.repeatCount = ValueAnimator.INFINITE

            colorAnim.start()
            // Stop after the first full cycle
            colorAnim.doOnRepeat {
                colorAnim.cancel()
            }
        }
    }
}
