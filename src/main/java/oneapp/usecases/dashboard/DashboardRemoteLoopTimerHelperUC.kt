/*
 * Holds a remote loop timer state that callers change through setState and exposes it as a flow of
 * results, starting at DO_NOTHING before any call.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.RemoteLoopTimerResult
import dashboard.usecase.RemoteLoopTimerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState

class DashboardRemoteLoopTimerHelperUC(
) : RemoteLoopTimerUseCase {

    /**
     * A StateFlow skips a value equal to the current one, so setting the same state twice emits
     * only once.
     */
    private val stateFlow = MutableStateFlow(RemoteLoopTimerState.DO_NOTHING)

    override fun setState(value: RemoteLoopTimerState) {
        stateFlow.value = value
    }

    /**
     * Each collector first gets the current state, then later changes, each wrapped with no errors
     * and not loading.
     */
    override fun invoke(): Flow<RemoteLoopTimerResult> {
        return stateFlow.map {
            DashboardRemoteLoopTimerState(state = it)
        }
    }

}
