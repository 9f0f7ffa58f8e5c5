package com.prirevik.scanhost.core.util

import com.prirevik.scanhostcore.scanner.integration.ITestService
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TestService : ITestService {
    override fun ping(): Boolean {
        TODO("not implemented")
    }

    /**
     * The host counts as reachable when a TCP connection to address:port opens within the timeout.
     */
    override suspend fun ping(address: String, port: Int): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                Socket().use { it.connect(InetSocketAddress(address, port), 3000) }
                true
            } catch (ex: Exception) {
                false
            }
        }
    }
}
