/*
 * Callbacks handed to a product row: a key listener for the quantity field, per-item actions given
 * the view and item, and serial removal.
 */
package com.prirevik.scanhost.core.adapter.events

import android.view.View

import com.prirevik.scanhost.dto.SerialNumberDto

/**
 * T is contravariant, so a listener for a supertype of the item can serve rows of a narrower item
 * type.
 */
interface IProductItemViewHolderEvents<in T> {

    var onQuantityTextInput: View.OnKeyListener
    fun increase(view: View, taskItem: T)
    fun decrease(view: View, taskItem: T)
    fun toggle(view: View, taskItem: T)
    fun serialRemoved(serial: SerialNumberDto)
}
