/*
 * Starts FullVersionActivity or TakePhotoActivity through an explicit intent; the two helpers
 * differ only in the target screen.
 */
package com.prirevik.scanhost.core.util

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.prirevik.scanhost.ui.util.FullVersionActivity
import com.prirevik.scanhost.ui.util.TakePhotoActivity

fun showFullVersionActivity(context: Context, clearHistory: Boolean) {
    val intent = Intent(context, FullVersionActivity::class.java)
    if (clearHistory)
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task before the target
        // starts, so Back cannot return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    ContextCompat.startActivity(context, intent, null)
}

fun showTakePhotoActivity(context: Context, clearHistory: Boolean) {
    val intent = Intent(context, TakePhotoActivity::class.java)
    if (clearHistory)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    ContextCompat.startActivity(context, intent, null)
}
