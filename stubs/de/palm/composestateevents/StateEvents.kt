// Stand-in for compose-state-events: one-shot UI events kept in state, run once by EventEffect and then marked consumed.
package de.palm.composestateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/** An event without payload: either waiting to be handled or already handled. */
sealed interface StateEvent {
    data object Triggered : StateEvent
    data object Consumed : StateEvent
}

/** An event that carries [content] while it is triggered. */
sealed interface StateEventWithContent<out T> {
    data class Triggered<T>(val content: T) : StateEventWithContent<T>
    data object Consumed : StateEventWithContent<Nothing>
}

val triggered: StateEvent = StateEvent.Triggered

val consumed: StateEvent = StateEvent.Consumed

fun <T> triggered(content: T): StateEventWithContent<T> = StateEventWithContent.Triggered(content)

fun <T> consumed(): StateEventWithContent<T> = StateEventWithContent.Consumed

/** Runs [action] once each time [event] becomes triggered, then calls [onConsumed]. */
@Composable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            currentAction()
            currentOnConsumed()
        }
    }
}

/** Runs [action] with the event's content once each time [event] becomes triggered, then calls [onConsumed]. */
@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEventWithContent.Triggered<T>) {
            currentAction(event.content)
            currentOnConsumed()
        }
    }
}
