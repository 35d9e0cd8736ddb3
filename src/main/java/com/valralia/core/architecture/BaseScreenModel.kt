/*
 * Gives each screen model an Orbit container built in Voyager's screenModelScope, so its intents
 * are cancelled when the screen model is disposed, plus intent helpers; launchOperation calls
 * onSuccess only after operation returns, so an exception from operation skips it.
 */
package com.valralia.core.architecture

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import org.koin.core.component.KoinComponent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** A screen model whose Orbit container lives as long as its screen. */
abstract class BaseScreenModel<S : Any, E : Any>(initialState: S) : ScreenModel, KoinComponent, ContainerHost<S, E> {
    override val container: Container<S, E> = screenModelScope.container(initialState)

    /** Runs [operation] and hands its result to [onSuccess]. */
    protected suspend fun <T> Syntax<S, E>.launchOperation(operation: suspend () -> T, onSuccess: suspend (T) -> Unit) =
        onSuccess(operation())

    /**
     * Delegates to Orbit's reduce, so the reducer's result becomes the new state.
     */
    protected suspend fun Syntax<S, E>.reduceLocal(reducer: IntentContext<S>.() -> S) = reduce(reducer)
}
