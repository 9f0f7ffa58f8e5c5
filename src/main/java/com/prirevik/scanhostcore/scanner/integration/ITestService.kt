package com.prirevik.scanhostcore.scanner.integration

/**
 * Only the address-and-port ping suspends.
 */
interface ITestService {
    /**
     * Метод для проверки доступности хоста
     */
    fun ping(): Boolean

    /**
     * Метод для проверки доступности хоста по определённому порту
     */
    suspend fun ping(address: String, port: Int): Boolean
}
