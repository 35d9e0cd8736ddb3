/*
 * Lays out a Material 3 top bar above the page content in one Column.
 */
package com.valralia.core.architecture

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valralia.dynamic.ui.components.BackIcon

/** A page: a top bar with [title], and a back icon when [showBackButton], above [content]. */
@Composable
fun PageContainer(modifier: Modifier, showBackButton: Boolean, title: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(modifier) {
        // The icon slot is always filled, but with showBackButton false it emits nothing, so no
        // icon shows.
        TopAppBar(title = title, navigationIcon = { if (showBackButton) BackIcon() })
        content()
    }
}
