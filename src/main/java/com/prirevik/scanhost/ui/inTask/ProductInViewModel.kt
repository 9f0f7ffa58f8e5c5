/*
 * Declares the view model this fragment uses; everything in it comes from ViewModelBase.
 */
package com.prirevik.scanhost.ui.inTask

import com.prirevik.scanhost.core.ViewModelBase

class ProductInViewModel : ViewModelBase() {
}
