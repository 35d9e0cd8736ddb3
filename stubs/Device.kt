// Stand-in for the phone's operating system, which is not rebuilt: granted permissions, the permission
// dialog, the location and Bluetooth switches with their settings screens, and notifications.
package stubs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object Device {
    val granted = mutableStateListOf<String>()
    var dialogAllows = true
    var locationOn by mutableStateOf(false)

    /** Null where there is no Bluetooth adapter. */
    var bluetoothOn: Boolean? by mutableStateOf(false)
    val notifications = mutableStateListOf<Pair<String, String>>()

    /**
     * Answers all alike from dialogAllows with no dialog, unlike Android, where a user may deny
     * some.
     */
    fun requestPermissions(permissions: Array<String>) = permissions.map { if (dialogAllows) granted += it; dialogAllows }

    fun openLocationSettings() { locationOn = true }

    fun openBluetoothSettings() { if (bluetoothOn != null) bluetoothOn = true }

    fun notify(title: String, text: String) {
        notifications += title to text
        println("$title: $text")
    }
}
