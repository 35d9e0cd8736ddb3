package com.valralia.features.sync.syncs

import androidx.compose.runtime.Composable
import com.valralia.dynamic.ui.components.AppToolbar
import com.valralia.dynamic.ui.components.BackIcon

/** Composable lambdas for the syncs screen toolbar. */
internal object ComposableSingletonsSyncsScreen {
  val backIcon: @Composable () -> Unit = { BackIcon() }

  /**
   * The toolbar titled "Sync" reuses backIcon as its back navigation icon.
   */
  val toolbar: @Composable () -> Unit = {
    AppToolbar(title = "Sync", navigationIcon = backIcon)
  }
}
