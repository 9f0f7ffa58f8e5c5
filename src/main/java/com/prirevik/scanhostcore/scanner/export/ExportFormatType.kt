package com.prirevik.scanhostcore.scanner.export

enum class ExportFormatType {
    /**
     * SMB: Server Message Block/Common Internet File System
     */
    SHARED_FOLDER,

    /**
     * Send result via email
     */
    EMAIL,

    /**
     * Send result using HTTP(s)
     */
    WEBHOOK,

    /**
     * Send result to the server
     */
    SCANHOST_SERVER
}
