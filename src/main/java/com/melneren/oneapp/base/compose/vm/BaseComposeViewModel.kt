/*
 * Keeps one MutableStateFlow of BaseState, holding an optional dialog and a list of pending
 * events, which Compose screens collect and then clear through removeEvent and clearDialog.
 * Service errors reach that state through the serviceCallbacks object given to
 * ServiceErrorController: each callback either swaps the dialog or appends an event with an atomic
 * update. Subclasses take error handlers from that one controller, so every handler they use
 * writes into the same stateFlow. Analytics go out separately through the two SingleQueueLiveEvent
 * fields.
 */
package com.melneren.oneapp.base.compose.vm

import androidx.lifecycle.ViewModel
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.service.ServiceErrorController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleQueueLiveEvent
import oneapp.utils.bases.binding.vm.AnalyticsLoggable

abstract class BaseComposeViewModel :
    ViewModel(),
    ComposeUiContract,
    AnalyticsLoggable {

    // AnalyticsLoggable

    override val logEventAction = SingleQueueLiveEvent<AnalyticsEventData>()

    override val logScreenAction = SingleQueueLiveEvent<AnalyticsScreenData>()

    // ComposeUiContract

    override val stateFlow = MutableStateFlow(ComposeUiContract.BaseState(null, emptyList()))

    /**
     * List minus drops only the first equal element, so if onReconnect has queued DefaultUiEvent
     * twice, one call leaves one copy.
     */
    override fun removeEvent(event: ComposeUiContract.BaseState.UiEvent) = stateFlow.update {
        it.copy(events = it.events - event)
    }

    /**
     * This sets null, the initial value, whereas onDismiss sets NoDialog, so collectors can tell
     * the two states apart.
     */
    override fun clearDialog() = stateFlow.update {
        it.copy(dialog = null)
    }

    // Error Handling

    private val serviceCallbacks = object : ServiceErrorController.Actions {

        override fun onDismiss() = stateFlow.update {
            it.copy(dialog = ComposeUiContract.BaseState.UiDialog.NoDialog)
        }

        override fun onDelayedClose(closeCallback: () -> Unit) = stateFlow.update {
            it.copy(dialog = ComposeUiContract.BaseState.UiDialog.NoInternetConnectionError(closeCallback))
        }

        override fun onReconnect() = stateFlow.update {
            it.copy(events = it.events + ComposeUiContract.BaseState.UiEvent.DefaultUiEvent)
        }

        override fun onCloseRequested(closeCallback: (() -> Unit)?) = stateFlow.update {
            it.copy(dialog = ComposeUiContract.BaseState.UiDialog.UnexpectedError(closeCallback))
        }

        override fun onErrorCode(code: String) = stateFlow.update {
            it.copy(dialog = ComposeUiContract.BaseState.UiDialog.VehicleError(code))
        }
    }

    /**
     * Must stay below serviceCallbacks, because property initializers run in declaration order and
     * an earlier position would pass null here.
     */
    private val errorHandlerFactory = ServiceErrorController(serviceCallbacks)

    protected fun <T : UseCaseState> errorHandlerWithDefaultDialog(closeCallback: (() -> Unit)? = null): ServiceErrorHandler<T> {
        return errorHandlerFactory.createCloseHandler(closeCallback)
    }

    /**
     * Must stay below errorHandlerFactory for the same initialization-order reason.
     */
    protected val serviceCallback: ServiceErrorCallbacks = errorHandlerFactory.errorHandler

    protected fun <T : UseCaseState> logOnlyErrorHandler(): ServiceErrorHandler<T> = errorHandlerFactory.createErrorHandler()
}
