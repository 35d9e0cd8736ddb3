/*
 * Registers one shared WIFIManager, NotificationManager and SyncRepository with Koin, then opens a
 * desktop window whose Voyager navigator starts on the page chosen from the arguments.
 */
package com.valralia

import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import cafe.adriel.voyager.navigator.Navigator
import com.valralia.dynamic.domain.repository.SyncRepository
import com.valralia.dynamic.manager.api.NotificationManager
import com.valralia.features.sync.connect.SyncConnectScreen
import com.valralia.features.sync.syncs.SyncsScreen
import com.valralia.platform.wifi.WIFIManager
import org.koin.core.context.startKoin
import org.koin.dsl.module

val appModule = module {
    single { WIFIManager() }
    single { NotificationManager() }
    single { SyncRepository() }
}

/** Opens the Connect page, or the syncs of the type named by the first argument. */
fun main(args: Array<String>) {
    startKoin { modules(appModule) }
    application {
        Window(onCloseRequest = ::exitApplication, title = "Sync") {
            // For args ["wifi"] this opens SyncsScreen("wifi"); with no args firstOrNull is null
            // and SyncConnectScreen opens.
            Navigator(args.firstOrNull()?.let { SyncsScreen(it) } ?: SyncConnectScreen())
        }
    }
}
