/*
 * Marker interface with no members, handed to DictionaryItemViewHolder as its listener.
 */
package com.prirevik.scanhost.core.adapter.events

interface IDictionaryItemViewHolderEvents
