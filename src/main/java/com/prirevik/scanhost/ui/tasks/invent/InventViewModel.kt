/*
 * Its empty body leaves all behaviour to ViewModelBase.
 */
package com.prirevik.scanhost.ui.tasks.invent

import com.prirevik.scanhost.core.ViewModelBase

class InventViewModel : ViewModelBase() {
}
