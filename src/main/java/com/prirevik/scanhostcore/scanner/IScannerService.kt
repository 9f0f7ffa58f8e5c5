package com.prirevik.scanhostcore.scanner

import android.content.Context
import kotlinx.coroutines.channels.Channel

/**
 * Scan results come through channel as ScanData. bind and unbind each take a Context.
 */
interface IScannerService {
    /**
     * Предоставляет результат сканирования
     */
    val channel: Channel<ScanData>

    /**
     * Обеспечивает связь
     */
    fun bind(context: Context)

    /**
     * Разрывает связь пользователя и процесса сканирования
     */
    fun unbind(context: Context)
}
