/*
 * Defines the UI state that Compose screens read: an optional dialog plus a queue of one-off
 * events, and the calls that consume them.
 */
package com.melneren.oneapp.base.compose.vm

import kotlinx.coroutines.flow.StateFlow

interface ComposeUiContract {

    data class BaseState(
        val dialog: UiDialog?,
        val events: List<UiEvent>
    ) {

        sealed interface UiDialog {

            object NoDialog : UiDialog

            data class VehicleError(val code: String) : UiDialog

            data class NoInternetConnectionError(val closeCallback: () -> Unit) : UiDialog

            data class UnexpectedError(val closeCallback: (() -> Unit)?) : UiDialog
        }

        sealed interface UiEvent {

            object DefaultUiEvent : UiEvent

        }
    }

    val stateFlow: StateFlow<BaseState>

    /**
     * Called once an event is handled, so that later collections of stateFlow do not show it
     * again.
     */
    fun removeEvent(event: BaseState.UiEvent)

    fun clearDialog()
}
