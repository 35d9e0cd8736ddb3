package com.valralia.features.sync.syncs

import androidx.compose.runtime.Composable
import com.valralia.dynamic.ui.components.AppToolbar
import com.valralia.dynamic.ui.components.BackIcon

/** Composable lambdas for the syncs screen toolbar. */
internal object ComposableSingletonsSyncsScreen {
  val lambda94894398: @Composable () -> Unit = { BackIcon() }

  /**
   * The toolbar titled "Sync" reuses lambda94894398 as its back navigation icon.
   */
  val lambda1390443240: @Composable () -> Unit = {
    AppToolbar(title = "Sync", navigationIcon = ComposableSingletonsSyncsScreen.lambda94894398)
  }
}
