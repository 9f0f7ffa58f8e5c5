/*
 * Shows app-wide alert dialogs and keeps a weak reference to the last one shown, so showing
 * another dialog first dismisses the previous one. Both public builders style the title through
 * setCustomTitle and display through show, which records the reference; hide can also be called
 * from outside. customDialog also resizes and moves its window, and wires a key listener that
 * swallows Enter and dismisses on the second press of a scan key.
 */
package com.prirevik.scanhost.core

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.util.SoundManager
import java.lang.ref.WeakReference

class DialogManager {
    companion object {
        /**
         * Weak, so this field alone does not keep a dialog or its context from being collected.
         */
        private var currentDialogRef: WeakReference<AlertDialog>? = null

        /**
         * Custom alert dialog with an OK button
         */
        fun customDialog(
                context: Context,
                title: String,
                message: String,
                playErrorSound: Boolean
        ) {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

            val screensize = Point()
            display.getSize(screensize)

            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null)

            // Screen height times 0.3: on a 1000-pixel-tall display the view is at least 300
            // pixels high.
            dialogView.minimumHeight = (screensize.y * 0.3).toInt()

            val dialog = setCustomTitle(AlertDialog.Builder(context), title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setView(dialogView)
                    .create()

            show(dialog)

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            // On a 1000-pixel-tall display y becomes 900 minus the window height copied from the
            // current attributes.
            layoutParams.y = (screensize.y * 0.9).toInt() - layoutParams.height
            dialog.window?.attributes = layoutParams

            bindDialogEvents(dialog)

            // OK button
            val okButton = dialogView.findViewById<Button>(R.id.ok_button)
            okButton.setOnClickListener {
                dialog.dismiss()
            }

            if (playErrorSound) {
                SoundManager.playErrorSound()
            }
        }

        /**
         * Confirmation dialog
         */
        fun confirmationDialog(
                context: Context,
                title: String,
                message: String,
                okListener: () -> Unit,
                cancelListener: () -> Unit
        ) {
            val dialog = setCustomTitle(AlertDialog.Builder(context), title)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel) { dialog, which -> cancelListener() }
                    .setPositiveButton("Ок") { dialog, which ->
                        dialog.dismiss()
                        okListener()
                    }
                    .setOnCancelListener {
                        cancelListener()
                    }
                    .create()

            show(dialog)
        }

        /**
         * Set custom title style
         */
        fun setCustomTitle(builder: AlertDialog.Builder, title: String): AlertDialog.Builder {

            val titleTextView = TextView(builder.context)
            titleTextView.text = title
            titleTextView.setPadding(10, 20, 10, 15)
            titleTextView.gravity = Gravity.CENTER
            // -0xddddde as a 32-bit ARGB int is 0xFF222222, an opaque dark grey.
            titleTextView.setTextColor(-0xddddde)
            titleTextView.setTextSize(20F)

            builder.setCustomTitle(titleTextView)

            return builder
        }

        /**
         * Show dialog
         */
        private fun show(dialog: AlertDialog) {
            dialog.show()
            // Order matters: setCurrentDialogRef calls hide before storing the new reference, so
            // hide dismisses the previously shown dialog; storing first would dismiss the dialog
            // just shown.
            setCurrentDialogRef(dialog)
        }

        /**
         * Set reference to current dialog
         */
        private fun setCurrentDialogRef(dialog: AlertDialog) {
            this.hide()
            currentDialogRef = WeakReference(dialog)
        }

        /**
         * Hide current dialog
         */
        fun hide() {
            if (currentDialogRef != null) {
                val alertDialog = currentDialogRef?.get()
                // Skips a reference whose dialog was collected or already dismissed; the reference
                // itself is left in place.
                if (alertDialog?.isShowing == true) {
                    alertDialog?.dismiss()
                }
            }
        }

        /**
         * Bind dialog events to listener
         */
        private fun bindDialogEvents(dialog: AlertDialog) {
            dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // Counts scan-key presses for this one dialog, since each call creates a new
                // listener.
                var scanPressCounter = 0
                override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {

                    // Consume the enter key and repeated key presses
                    if (keyCode == KeyEvent.KEYCODE_ENTER || event.repeatCount > 0) {
                        return true
                    } else if (event.action == KeyEvent.ACTION_DOWN &&
                            (keyCode == KeyEvent.KEYCODE_F9
                                    || keyCode == KeyEvent.KEYCODE_F4
                                    || event.scanCode == 148
                                    || event.scanCode == 88
                                    || event.scanCode == 87)
                    ) {

                        // Scan hot key
                        // Close the dialog on the second scan press
                        scanPressCounter++
                        if (scanPressCounter > 1) {
                            dialog.dismiss()
                        }

                        return true
                    }

                    // Other keys fall through to default handling; since customDialog is not
                    // cancelable, back does not close it.
                    return false
                }
            })
        }
    }
}
