/*
 * Line-based TCP link: listen reads incoming connections on a background thread until closed, and
 * send opens one connection per line.
 */
package com.valralia.platform.wifi

import java.io.Closeable
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends lines of text between two devices over TCP on [port]. */
class WIFIManager(val port: Int = 8765) {
    val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.NEARBY_WIFI_DEVICES")

    /** Listens until closed, handing on each line received. */
    fun listen(onLine: (String) -> Unit): Closeable {
        // reuseAddress must precede bind; it lets a restarted listener rebind the port while old
        // connections linger.
        val server = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(port)) }
        // One connection is read at a time, and a daemon thread does not keep the JVM running.
        thread(isDaemon = true) {
            runCatching { while (true) server.accept().use { it.getInputStream().bufferedReader().forEachLine(onLine) } }
        }
        return server
    }

    suspend fun send(host: String, text: String) = withContext(Dispatchers.IO) {
        Socket(host, port).use { it.getOutputStream().write("$text\n".toByteArray()) }
    }
}
