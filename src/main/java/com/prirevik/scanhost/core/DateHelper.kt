/*
 * Returns the current instant through Joda-Time's DateTime.now(), in the default time zone.
 */
package com.prirevik.scanhost.core

import org.joda.time.DateTime

fun dateTimeNow(): DateTime {
    return DateTime.now()
}
