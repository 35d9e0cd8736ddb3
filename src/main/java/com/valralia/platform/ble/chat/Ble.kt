/*
 * Bluetooth LE client and server share device checks and settings shortcuts, differing only in
 * required Android permissions.
 */
package com.valralia.platform.ble.chat

import stubs.Device

/** What a Bluetooth LE peer asks of the device before it can run. */
abstract class BlePeer(val permissions: Array<String>) {
    val isLocationEnabled: Boolean get() = Device.locationOn
    /**
     * Null when the device has no Bluetooth adapter, a third case apart from off.
     */
    val isBLEEnabled: Boolean? get() = Device.bluetoothOn

    fun navToLocationSettings() = Device.openLocationSettings()

    fun navToBLESettings() = Device.openBluetoothSettings()
}

class BleClient : BlePeer(arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"))

class BleServer : BlePeer(arrayOf("android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"))
