/*
 * Material 3 toolbar parts: a titled TopAppBar and a back button that pops Voyager's current
 * navigator.
 */
package com.valralia.dynamic.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator

@Composable
fun AppToolbar(title: String, navigationIcon: @Composable () -> Unit) {
    TopAppBar(title = { Text(title) }, navigationIcon = navigationIcon)
}

/** Pops the current page; on the first page it does nothing. */
@Composable
fun BackIcon() {
    val navigator = LocalNavigator.current
    // LocalNavigator.current is null outside any Navigator, and the safe call then makes the click
    // do nothing.
    IconButton(onClick = { navigator?.pop() }) { Text("Back") }
}
