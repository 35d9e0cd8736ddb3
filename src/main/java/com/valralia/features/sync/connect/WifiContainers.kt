/*
 * Server and client panels over one WIFIManager: the server listens while shown and appends each
 * received line to state, and the client sends typed text on a coroutine and shows the outcome.
 */
package com.valralia.features.sync.connect

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.valralia.designsystem.buttons.AppButton
import com.valralia.dynamic.manager.api.NotificationManager
import com.valralia.platform.wifi.WIFIManager
import kotlinx.coroutines.launch

/** While shown, listens and lists each line received, newest last. */
@Composable
fun WifiServerContainer(wifi: WIFIManager, notificationManager: NotificationManager) {
    val lines = remember { mutableStateListOf<String>() }
    // Keyed on wifi, so a new manager closes the old listener and opens another.
    DisposableEffect(wifi) {
        // runCatching turns a failed bind, such as a port in use, into a status line instead of an
        // exception in composition.
        val server = runCatching { wifi.listen { lines += it; notificationManager.notify("Received", it) } }
        lines += server.fold({ "Listening on port ${wifi.port}" }, { "Not listening: ${it.message}" })
        // Closing the server socket makes its blocked accept throw, which ends the listener
        // thread.
        onDispose { server.getOrNull()?.close() }
    }
    Column { lines.forEach { Text(it) } }
}

/** Sends a line of text to the server at the host given. */
@Composable
fun WifiClientContainer(wifi: WIFIManager, notificationManager: NotificationManager) {
    var host by remember { mutableStateOf("") }
    var text by remember { mutableStateOf("") }
    var status by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column {
        TextField(host, { host = it }, label = { Text("Host") })
        TextField(text, { text = it }, label = { Text("Text") })
        AppButton("Send") {
            scope.launch {
                // Notifies only after send returns; a refused connection shows "Not sent:
                // Connection refused".
                status = runCatching { wifi.send(host, text); notificationManager.notify("Sent", text) }
                    .fold({ "Sent" }, { "Not sent: ${it.message}" })
            }
        }
        Text(status)
    }
}
