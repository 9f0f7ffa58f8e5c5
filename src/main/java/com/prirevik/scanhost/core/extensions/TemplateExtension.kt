/*
 * Replaces every U+001D group-separator character in the string with a space.
 */
@file:JvmName("TemplateExtensionKt")

package com.prirevik.scanhost.core.extensions

fun String.clearBacrode(): String
{
    return this.replace('\u001D',' ')
}
