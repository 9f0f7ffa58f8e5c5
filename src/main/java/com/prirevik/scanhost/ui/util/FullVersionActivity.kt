/*
 * Shows the full-version layout with the up arrow hidden; close takes the clicked View, as a
 * layout click handler does, and leaves through onBackPressed.
 */
package com.prirevik.scanhost.ui.util

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prirevik.scanhost.R

class FullVersionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_version)

        this.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }


    fun close(view: View){
        onBackPressed()
    }

}
