/*
 * Pairs a Flow of RemoteLoopTimerResult with setState, which accepts the same RemoteLoopTimerState
 * type that each result carries.
 */
package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState

interface RemoteLoopTimerUseCase : UseCase {
    operator fun invoke(): Flow<RemoteLoopTimerResult>
    fun setState(value: RemoteLoopTimerState)
}
