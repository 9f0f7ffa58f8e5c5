/*
 * Holds only the Context it is built with and declares no other members.
 */
package com.prirevik.scanhost.sync

import android.content.Context

class SyncService(val context: Context)
