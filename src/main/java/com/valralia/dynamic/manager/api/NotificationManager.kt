/*
 * Passes each title and text straight to Device.notify.
 */
package com.valralia.dynamic.manager.api

import stubs.Device

class NotificationManager {
    fun notify(title: String, text: String) = Device.notify(title, text)
}
