/*
 * Holds the syncs shown on screen, which start as an empty list until loaded.
 */
package com.valralia.features.sync.syncs

import com.valralia.dynamic.domain.repository.SyncUI

internal data class SyncsState(val items: List<SyncUI>) {
  companion object {
    val InitState: SyncsState = SyncsState(emptyList())
  }
}
