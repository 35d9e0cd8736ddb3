/*
 * Composables for the connect screen's fixed chrome: two tab labels and a toolbar titled Connect
 * whose navigation slot renders a back icon.
 */
package com.valralia.features.sync.connect

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.valralia.dynamic.ui.components.AppToolbar
import com.valralia.dynamic.ui.components.BackIcon

@Composable
internal fun SenderTabTitle() {
    // Labels longer than two lines are cut off with an ellipsis.
    Text(text = "Sender", overflow = TextOverflow.Ellipsis, maxLines = 2)
}

@Composable
internal fun ReceiverTabTitle() {
    Text(text = "Receiver", overflow = TextOverflow.Ellipsis, maxLines = 2)
}

@Composable
internal fun ConnectBackIcon() {
    BackIcon()
}

@Composable
internal fun ConnectToolbar() {
    AppToolbar(title = "Connect", navigationIcon = { ConnectBackIcon() })
}
