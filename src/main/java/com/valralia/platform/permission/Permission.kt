/*
 * Checks permissions against Device.granted and requests them through a launcher kept across
 * recompositions.
 */
package com.valralia.platform.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import stubs.Device

fun isGranted(permission: String): Boolean = permission in Device.granted

/**
 * Both functions compile to a static isGranted(String) on the JVM; the new name avoids that
 * signature clash.
 */
@JvmName("isGrantedReceiver")
fun String.isGranted(): Boolean = isGranted(this)

/** Asks the permission dialog; hands on one Boolean a permission. */
class PermissionLauncher(private val onResult: (List<Boolean>) -> Unit) {
    fun launch(permissions: Array<String>) = onResult(Device.requestPermissions(permissions))
}

@Composable
fun rememberComposeLauncherForActivityResult(onResult: (List<Boolean>) -> Unit): PermissionLauncher =
    remember { PermissionLauncher(onResult) }
