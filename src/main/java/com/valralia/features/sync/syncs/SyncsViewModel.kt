/*
 * Loads the syncs of the given type as soon as the model is created, and puts the repository's
 * result into the state's items.
 */
package com.valralia.features.sync.syncs

import com.valralia.core.architecture.BaseScreenModel
import com.valralia.dynamic.domain.repository.SyncRepository
import kotlinx.coroutines.Job
import org.koin.core.component.inject

internal class SyncsViewModel(private val type: String) :
  BaseScreenModel<SyncsState, SyncsEffect>(SyncsState.InitState) {
  private val syncRepository: SyncRepository by inject()

  init {
    // Runs from the constructor, so the load starts once for each model instance.
    load()
  }

  private fun load(): Job = intent {
    launchOperation({ syncRepository.loadByType(type) }) { reduceLocal { state.copy(items = it) } }
  }
}
