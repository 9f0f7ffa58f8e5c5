/*
 * Declares the out-task view model, which has nothing beyond ViewModelBase.
 */
package com.prirevik.scanhost.ui.outTask

import com.prirevik.scanhost.core.ViewModelBase

class ProductOutViewModel: ViewModelBase()
