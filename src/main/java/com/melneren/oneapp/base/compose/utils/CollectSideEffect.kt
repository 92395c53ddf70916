/*
 * Collects a flow from a composable only while a lifecycle owner is at least in a given state,
 * handing each value to a suspending handler, optionally on a chosen context.
 */
package com.melneren.oneapp.base.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * @param sideEffect we want to collect.
 * @param owner lifecycle hosted.
 * @param state side effect collected.
 * @param context coroutine context side effect collected.
 * */
@Composable
fun <SideEffect : Any?> CollectSideEffect(
    sideEffect: Flow<SideEffect>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = Dispatchers.Main.immediate,
    onSideEffect: suspend CoroutineScope.(sideEffect: SideEffect) -> Unit
) {
    // Keyed on the flow and owner only, so changing either restarts collection, while a new state,
    // context or handler is not picked up.
    LaunchedEffect(sideEffect, owner) {
        // Collection is cancelled when the lifecycle drops below state and begins afresh on
        // return.
        owner.lifecycle.repeatOnLifecycle(state) {
            // An empty context skips the switch and collects in the effect's own context.
            if (context == EmptyCoroutineContext) {
                sideEffect.collect { onSideEffect(it) }
            } else withContext(context) {
                sideEffect.collect { onSideEffect(it) }
            }
        }
    }
}
