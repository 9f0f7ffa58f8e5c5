package com.prirevik.scanhostcore.scanner.task

/**
 * Which of a list screen's three views is shown: the list, the empty placeholder or the
 * "scan a barcode" placeholder.
 */
enum class FreescanFragmentLayout {
    List, Empty, StartScan
}
