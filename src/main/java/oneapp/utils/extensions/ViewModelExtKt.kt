/*
 * Launches a coroutine that collects a use-case state flow and turns each emission into callbacks
 * on the main context. subscribeState tags every state with whether its loading flag or error list
 * differs from the previous state. Unless onEveryStateUpdated handles the state, it then calls the
 * loading, error and ready callbacks in that order. launchSubscribeState wraps this in
 * scope.launch, ignores cancellation and sends any other exception to the error handler as a
 * Resource.Error.
 */
package oneapp.utils.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utils.api.ServiceErrorHandler

private suspend fun <T : UseCaseState> subscribeState(
    flow: Flow<T>,
    onStateUpdate: (T) -> Unit,
    onStateLoading: (Boolean, T) -> Unit,
    errorHandler: ServiceErrorHandler<T>,
    contextProvider: CoroutineDispatchers,
    onEveryStateUpdated: (T) -> StateUpdateStatus
) = flow.map {
    StateChange(
        loadingChanged = true, // first state always counts as changed
        errorChanged = true, // first state always counts as changed
        state = it
    )
}
    .runningReduce { prev, next ->
        StateChange(
            loadingChanged = prev.state.isLoading != next.state.isLoading,
            errorChanged = prev.state.errors != next.state.errors,
            state = next.state
        )
    }
    .collect {
        // also, always return on UI
        withContext(contextProvider.mainContext) {
            // first check event is consumed
            // then, check loading state, error state, and data
            if (onEveryStateUpdated(it.state) == StateUpdateStatus.NOT_HANDLED) {
                // runningReduce passes the first StateChange through untouched, so both flags are
                // true for it. For example, states with isLoading true, then false, then false
                // give onStateLoading(true), then onStateLoading(false), and then no call.
                if (it.loadingChanged) {
                    onStateLoading(it.state.isLoading, it.state)
                }
                // Errors are compared with !=, so re-emitting an equal error list does not call
                // the handler again, and an empty list never does.
                if (it.errorChanged && it.state.errors.isNotEmpty()) {
                    errorHandler.onErrorStub(it.state)
                }
                // Readiness is checked on every state, not only on a change, so onStateUpdate can
                // fire for several states in a row.
                if (it.state.isReady) {
                    onStateUpdate(it.state)
                }
            }
        }
    }

fun <T : UseCaseState> ViewModel.launchSubscribeState(
    function: suspend () -> Flow<T>,

    config: SubscribeStateConfig,
    errorHandler: ServiceErrorHandler<T>,
    onStateUpdate: (T) -> Unit = { },
    onStateLoading: (Boolean, T) -> Unit = { _, _ -> },
    onEveryStateUpdated: (T) -> StateUpdateStatus = { StateUpdateStatus.NOT_HANDLED },
    scope: CoroutineScope = this.viewModelScope
): Job = scope.launch(config.context, config.start) {
    // CancellationException is a subclass of Exception, so its catch must stay before the general
    // one, or cancellations would be reported as errors.
    try {
        function().let {
            subscribeState(
                flow = it,
                onStateUpdate = onStateUpdate,
                onStateLoading = onStateLoading,
                errorHandler = errorHandler,
                contextProvider = config.contextProvider,
                onEveryStateUpdated = onEveryStateUpdated
            )
        }
    } catch (e: CancellationException) {
        // do nothing
    } catch (e: Exception) {
        // Failures from function() or from collecting are delivered on the main context, like
        // subscribeState's callbacks.
        withContext(config.contextProvider.mainContext) {
            errorHandler.onErrorStub(Resource.Error(e, DataSource2.ViewModel()))
        }
    }
}
