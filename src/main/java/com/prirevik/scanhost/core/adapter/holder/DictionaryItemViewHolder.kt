/*
 * Row holder for dictionary lists that binds the item view through data binding and keeps the
 * binding untyped.
 */
package com.prirevik.scanhost.core.adapter.holder

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prirevik.scanhost.core.adapter.events.IDictionaryItemViewHolderEvents

class DictionaryItemViewHolder(itemView: View, listener: IDictionaryItemViewHolderEvents): RecyclerView.ViewHolder(itemView) {

    var binding: Any? = DataBindingUtil.bind(itemView)

}
