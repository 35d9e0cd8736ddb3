/*
 * Shows Compose content only when BLE is ready: every runtime permission granted, location on, and
 * Bluetooth reported on. Server and client wrappers pass their own permission list, status flags
 * and settings navigation into one shared private gate. Blockers are handled in a fixed order:
 * location, then Bluetooth, then permissions.
 */
package com.valralia.features.sync.ble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.valralia.designsystem.buttons.AppButton
import com.valralia.platform.ble.chat.BleClient
import com.valralia.platform.ble.chat.BleServer
import com.valralia.platform.permission.isGranted
import com.valralia.platform.permission.rememberComposeLauncherForActivityResult

@Composable
private fun PermissionContainer(
    permissions: Array<String>,
    isLocationEnabled: Boolean,
    isBluetoothEnabled: Boolean?,
    navToLocationSettings: () -> Unit,
    navToBLESettings: () -> Unit,
    content: @Composable () -> Unit
) {
    // Computed once while this composable stays in composition; afterwards it changes only through
    // the launcher callback, not when permissions change elsewhere.
    var allPermissionsGranted by remember { mutableStateOf(permissions.all { isGranted(it) }) }

    if (allPermissionsGranted && isLocationEnabled && isBluetoothEnabled == true) {
        content()
    } else if (!isLocationEnabled) {
        AppButton(text = "Grant Location", onClick = navToLocationSettings)
    } else if (isBluetoothEnabled != true) {
        AppButton(text = "Enable BLE", onClick = navToBLESettings)
    } else {
        // Reached only with location and Bluetooth on; any denied result keeps this button
        // visible, while an empty result counts as granted.
        val launcher = rememberComposeLauncherForActivityResult {
            allPermissionsGranted = it.all { granted -> granted }
        }
        AppButton(text = "Grant Permission", onClick = { launcher.launch(permissions) })
    }
}

@Composable
fun BLEServerContainer(
    server: BleServer,
    content: @Composable () -> Unit
) = PermissionContainer(
    permissions = server.permissions,
    isLocationEnabled = server.isLocationEnabled,
    isBluetoothEnabled = server.isBLEEnabled,
    navToLocationSettings = { server.navToLocationSettings() },
    navToBLESettings = { server.navToBLESettings() },
    content = content
)

@Composable
fun BLEClientContainer(
    client: BleClient,
    content: @Composable () -> Unit
) = PermissionContainer(
    permissions = client.permissions,
    isLocationEnabled = client.isLocationEnabled,
    isBluetoothEnabled = client.isBLEEnabled,
    navToLocationSettings = { client.navToLocationSettings() },
    navToBLESettings = { client.navToBLESettings() },
    content = content
)
