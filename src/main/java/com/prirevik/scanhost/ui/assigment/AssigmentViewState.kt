/*
 * Lists the layout modes the assignment screen switches between.
 */
package com.prirevik.scanhost.ui.assigment

enum class AssigmentViewState {
    List,
    StartScan,
    Empty,
    ProductSelected
}
