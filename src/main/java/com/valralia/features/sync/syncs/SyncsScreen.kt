/*
 * Voyager screen that lists the sync names of one type from its screen model's Orbit state.
 */
package com.valralia.features.sync.syncs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen

/** The syncs of one [type], under the "Sync" toolbar. */
class SyncsScreen(private val type: String) : Screen {
  @Composable
  override fun Content() {
    // The model is kept for this screen across recompositions and is built once with type.
    val viewModel = rememberScreenModel { SyncsViewModel(type) }
    // Recomposes whenever the container emits a new state.
    val state by viewModel.container.stateFlow.collectAsState()
    Column {
      ComposableSingletonsSyncsScreen.toolbar()
      state.items.forEach { Text(it.name) }
    }
  }
}
