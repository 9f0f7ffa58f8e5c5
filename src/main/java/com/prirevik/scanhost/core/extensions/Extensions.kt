/*
 * Holds general helpers: adding and removing fragments through a given FragmentManager, hiding the
 * soft keyboard for a view, comparing dotted version strings, printing nullable Joda DateTimes in
 * fixed patterns, and reading blank text as zero. The functions share no state, each date helper
 * builds its formatter on every call, and null dates print as " --- ".
 */
@file:JvmName("ExtensionsKt")

package com.prirevik.scanhost.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Adds rather than replaces, so the fragment stacks over whatever the container id already holds;
 * with allowBack the back stack entry is named by the fragment's class name.
 */
fun FragmentActivity.pushFragment(fragment: Fragment, fragmentManager: FragmentManager, allowBack: Boolean = true, @IdRes id: Int) {
    val transaction = fragmentManager.beginTransaction()
            .add(id, fragment)
    if (allowBack)
        transaction.addToBackStack(fragment.javaClass.name)

    transaction.commitAllowingStateLoss()
}

fun FragmentActivity.removeFragment(fragment: Fragment, fragmentManager: FragmentManager) {
    // Matches by class name, so the first fragment of the same class is removed, not necessarily
    // the instance passed in.
    fragmentManager.fragments.first { it.javaClass.name == fragment.javaClass.name }?.let {
        fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
    }
}

fun View.hideKeyboard()
{
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 0)
}

fun String.isNewerVersion(newVersion:String) :Boolean
{
    // An empty current version takes any offer as newer, while an empty offer is never newer.
    if (this == "")
        return true

    if (newVersion == "")
        return false

    // Compared part by part, a missing part reading as 0, e.g. "1.10" is newer than "1.9.0".
    // Non-numeric text throws NumberFormatException.
    val  currentVersion = this.split(".").map { it.toInt() }
    val offered = newVersion.split(".").map { it.toInt() }
    for (i in 0 until maxOf(currentVersion.size, offered.size)) {
        val a = offered.getOrElse(i) { 0 }
        val b = currentVersion.getOrElse(i) { 0 }
        // The first differing part decides, e.g. "2.0" against current "1.9" gives 2 > 1, so true.
        if (a != b) return a > b
    }
    // All parts equal, as "1.2" against "1.2.0", means not newer.
    return false
}

fun DateTime?.formatted(): String {
    val formatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm")
    return  if (this == null)  " --- " else formatter.print(this)
}

fun DateTime?.formattedTime(): String {
    val formatter = DateTimeFormat.forPattern("HH:mm")
    return  if (this == null)  " --- " else formatter.print(this)
}

fun DateTime?.formattedDate(): String {
    val formatter = DateTimeFormat.forPattern("dd-MM-yyyy")
    return  if (this == null)  " --- " else formatter.print(this)
}

fun String.toIntOrZero(): Int
{
    // Non-blank text that is not a whole number still throws NumberFormatException.
    return if (this.isBlank()) 0 else this.toInt()
}
