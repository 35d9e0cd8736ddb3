/*
 * UI tests drive the Connect page, Wi-Fi panels, syncs list and BLE gates against Device, which is
 * reset before each test along with Koin.
 */
package com.valralia

import androidx.compose.material3.Text
import androidx.compose.ui.test.*
import androidx.compose.ui.test.v2.runComposeUiTest
import cafe.adriel.voyager.navigator.Navigator
import com.valralia.dynamic.domain.repository.SyncRepository
import com.valralia.features.sync.ble.*
import com.valralia.features.sync.connect.SyncConnectScreen
import com.valralia.features.sync.syncs.SyncsScreen
import com.valralia.platform.ble.chat.*
import java.io.File
import java.net.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.koin.core.context.*
import stubs.Device

@OptIn(ExperimentalTestApi::class)
class SyncTest {
    @Before fun start() {
        // Device is one object for the whole process, so grants, notifications and switches would
        // otherwise carry over between tests.
        Device.apply { granted.clear(); notifications.clear(); dialogAllows = true; locationOn = false; bluetoothOn = false }
        startKoin { modules(appModule) }
    }

    /**
     * startKoin throws if Koin is already started, so each test must stop it.
     */
    @After fun stop() = stopKoin()

    private fun connect(test: ComposeUiTest) = test.run {
        setContent { Navigator(SyncConnectScreen()) }
        onNodeWithText("Grant Permission").performClick()
    }

    @Test fun grantShowsTabsAndServerListsLines() = runComposeUiTest {
        connect(this)
        onNodeWithText("Server").performClick()
        onNodeWithText("Listening on port 8765").assertExists()
        Socket("localhost", 8765).use { it.getOutputStream().write("hi\n".toByteArray()) }
        // The line arrives on the listener thread, so the test waits rather than asserting at
        // once.
        waitUntilExactlyOneExists(hasText("hi"))
        assertEquals("Received" to "hi", Device.notifications.single())
    }

    @Test fun deniedKeepsGrantButton() = runComposeUiTest {
        // With dialogAllows false every requested permission is refused.
        Device.dialogAllows = false
        connect(this)
        onNodeWithText("Grant Permission").assertExists()
    }

    @Test fun clientSendsThenShowsRefusal() = runComposeUiTest {
        connect(this)
        onNodeWithText("Host").performTextInput("localhost")
        onNodeWithText("Text").performTextInput("hello")
        // The test's own socket takes the server's place on the port; accept blocks until the Send
        // click connects.
        ServerSocket(8765).use { server ->
            onNodeWithText("Send").performClick()
            assertEquals("hello", server.accept().getInputStream().bufferedReader().readLine())
        }
        waitUntilExactlyOneExists(hasText("Sent"))
        // The socket is closed by now, so nothing listens and the second send is refused.
        onNodeWithText("Send").performClick()
        waitUntilExactlyOneExists(hasText("Not sent: Connection refused"))
    }

    @Test fun syncsShowOneTypeInFileOrder() = runComposeUiTest {
        val file = File.createTempFile("syncs", ".csv").apply { writeText("wifi,pc2\nble,pcb\nwifi,pc1\n") }
        System.setProperty("syncs.file", file.path)
        setContent { Navigator(SyncsScreen("wifi")) }
        // Substring match on "pc": pc2 and pc1 are wifi, while pcb is ble and filtered out, so
        // exactly two appear.
        waitUntilNodeCount(hasText("pc", true), 2)
        onAllNodesWithText("pc", true).apply { get(0).assertTextEquals("pc2"); get(1).assertTextEquals("pc1") }
        onNodeWithText("Sync").assertExists()
        // A missing file gives an empty list, not an exception.
        System.setProperty("syncs.file", file.path + ".missing")
        assertEquals(emptyList<Any>(), runBlocking { SyncRepository().loadByType("wifi") })
    }

    @Test fun bleServerWalksToContent() = runComposeUiTest {
        setContent { BLEServerContainer(BleServer()) { Text("chat") } }
        // Each click clears one gate in order, after which the content shows.
        listOf("Grant Location", "Enable BLE", "Grant Permission").forEach { onNodeWithText(it).performClick() }
        onNodeWithText("chat").assertExists()
    }

    @Test fun bleClientWithoutAdapterOrDeniedStaysGated() = runComposeUiTest {
        // With bluetoothOn null, the Bluetooth settings leave it null, so Enable BLE remains.
        Device.apply { locationOn = true; bluetoothOn = null; dialogAllows = false }
        setContent { BLEClientContainer(BleClient()) { Text("chat") } }
        onNodeWithText("Enable BLE").performClick().assertExists()
        Device.bluetoothOn = true
        onNodeWithText("Grant Permission").performClick().assertExists()
        onNodeWithText("chat").assertDoesNotExist()
    }
}
