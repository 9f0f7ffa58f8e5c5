/*
 * Enumerates three export choices: CSV, JSON and XML text formats.
 */
package com.prirevik.scanhostcore.scanner.export

enum class ExportType {
    CSV,
    JSON,
    XML
}
