/*
 * Shows a connect page that asks for the wifi permissions first and then offers client and server
 * modes on two tabs. A screen-scoped view model supplies one wifi object and one notification
 * manager, and both tabs receive the same pair. A remembered flag decides which branch to draw.
 * Only the permission result callback can flip that flag to true.
 */
package com.valralia.features.sync.connect

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import com.valralia.core.architecture.PageContainer
import com.valralia.designsystem.buttons.AppButton
import com.valralia.platform.permission.isGranted
import com.valralia.platform.permission.rememberComposeLauncherForActivityResult

class SyncConnectScreen : Screen {
    @Composable
    override fun Content() {
        // The model lives as long as this screen, so switching tabs or recomposing does not create
        // a fresh wifi object.
        val viewModel = rememberScreenModel { SyncConnectViewModel() }
        PageContainer(
            modifier = Modifier,
            showBackButton = true,
            title = { Text("Connect") },
        ) {
            Column {
                // Permissions are checked only on first composition, so later changes are not seen
                // unless this state is recreated. An empty permission list passes at once.
                var allPermissionsGranted by remember { mutableStateOf(viewModel.wifi.permissions.all { it.isGranted() }) }
                if (allPermissionsGranted) {
                    // 0 = client tab, 1 = server tab
                    var selectedDestination by remember { mutableStateOf(0) }
                    TabRow(selectedTabIndex = selectedDestination, modifier = Modifier) {
                        Tab(
                            selected = selectedDestination == 0,
                            onClick = { selectedDestination = 0 },
                            text = { Text("Client") },
                        )
                        Tab(
                            selected = selectedDestination == 1,
                            onClick = { selectedDestination = 1 },
                            text = { Text("Server") },
                        )
                    }
                    // Any index other than 0 shows the server container.
                    if (selectedDestination == 0) {
                        WifiClientContainer(viewModel.wifi, viewModel.notificationManager)
                    } else {
                        WifiServerContainer(viewModel.wifi, viewModel.notificationManager)
                    }
                } else {
                    val launcher =
                        rememberComposeLauncherForActivityResult { permissionResults ->
                            allPermissionsGranted = permissionResults.all { it }
                        }
                    AppButton("Grant Permission") {
                        // Every wifi permission is requested, including ones already granted.
                        launcher.launch(viewModel.wifi.permissions)
                    }
                }
            }
        }
    }
}
