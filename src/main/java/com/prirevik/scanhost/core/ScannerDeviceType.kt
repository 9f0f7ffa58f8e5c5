package com.prirevik.scanhost.core

/**
 * Scanner kinds, used as Koin qualifiers for the IScannerService definitions.
 */
enum class ScannerDeviceType {
    M3, HONEYWELL, UROVO, UROVO_2, CAMERA
}
