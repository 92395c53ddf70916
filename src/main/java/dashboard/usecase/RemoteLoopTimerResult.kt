/*
 * Wraps one non-null RemoteLoopTimerState as a use-case state value.
 */
package dashboard.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState

interface RemoteLoopTimerResult : UseCaseState {
    val state: RemoteLoopTimerState
}
