/*
 * Holds one process-wide SoundPool with a beep and an error sound. start must run before either
 * play call, because until it does both sound ids are 0.
 */
package com.prirevik.scanhost.core.util

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.prirevik.scanhost.R

class SoundManager {

    companion object {
        private val soundPool: SoundPool
        private var soundIdBip: Int = 0
        private var soundIdError: Int = 0

        init {
            // The builder API exists from Lollipop on, and older devices fall back to the
            // constructor on the music stream with five streams.
            soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder()
                    .setMaxStreams(10)
                    .build()
            } else {
                SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            }
        }

        fun start(context: Context) {
            soundIdBip = soundPool.load(context, R.raw.beep, 1)
            soundIdError = soundPool.load(context, R.raw.systemfault, 1)
        }

        fun playBipSound() {
            soundPool.play(soundIdBip, 1.0f, 1.0f, 0, 0, 1.0f)
        }

        fun playErrorSound() {
            soundPool.play(soundIdError, 1.0f, 1.0f, 0, 0, 1.0f)
        }
    }
}
