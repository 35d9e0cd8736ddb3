/*
 * Screen model exposing Wi-Fi and notification managers, both resolved lazily through Koin
 * injection on first access.
 */
package com.valralia.features.sync.connect

import com.valralia.core.architecture.BaseScreenModel
import com.valralia.dynamic.manager.api.NotificationManager
import com.valralia.platform.wifi.WIFIManager
import org.koin.core.component.inject

/**
 * Holds no typed state, since both type arguments are Any.
 */
class SyncConnectViewModel : BaseScreenModel<Any, Any>(Any()) {

    val wifi: WIFIManager by inject()
    val notificationManager: NotificationManager by inject()
}
