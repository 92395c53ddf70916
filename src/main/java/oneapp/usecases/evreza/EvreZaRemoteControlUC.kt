/*
 * Sends a remote control command for a key through the repository and turns each result into an
 * EvreZaRemoteControlUCState emitted as a flow. Starts with a loading state and maps thrown errors
 * to an error state. When a ready state holds a DKActionException, the command is sent again with
 * a higher attempt count, recursing through flatMapLatest.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaResult
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.evreza.DKActionException
import app.evreza.usecase.KeyStateFlag
import app.evreza.usecase.RemoteControlUseCase

/**
 * Use case for executing remote control commands on digital keys.
 * Repeats the command while the repository reports a [DKActionException]
 * and gives up on the fifth attempt when the result code is
 * [EvreZaStatusCode.CodeFortyNine].
 *
 * @param evreZaRepository Digital Key Repository for data operations
 */
class EvreZaRemoteControlUC(
    private val evreZaRepository: EvreZaService,
) : RemoteControlUseCase {

    override fun sendRemoteControl(
        keyInfoId: String,
        mode: DKRemoteControlMode,
    ): Flow<KeyStateFlag> =
        runFlow(
            startWith = EvreZaRemoteControlUCState(isLoading = true),
            onError = { it.toErrorResult() },
        ) {
            // The attempt count defaults to 1, so this first call counts as attempt 1.
            performCommandWithAllowedRetries(keyInfoId, mode)
        }
    private fun performCommandWithAllowedRetries(
        keyInfoId: String,
        mode: DKRemoteControlMode,
        retryCount: Int = 1
    ): Flow<KeyStateFlag> = flow {

        // Every attempt, retries included, makes a fresh repository call.
        val result = evreZaRepository
            .setRemoteControlMode(keyInfoId, mode)
        val state = when {
            // For example, on attempt 5 with result code CodeFortyNine, the errors are replaced by
            // a plain Exception; it is not a DKActionException, so the check below emits this
            // state instead of retrying.
            isRetryLimitReached(
                errors = result.collectSources(),
                attemptCount = retryCount
            ) -> EvreZaRemoteControlUCState(
                errors = listOf(Resource.Error<Nothing>(Exception("max limit download key reached"), DataSource2.Generic()))
            )

            else -> EvreZaRemoteControlUCState(
                errors = result.collectSources()
            )
        }

        emit(state)
    }.flatMapLatest { state ->
        // A DKActionException in a ready state triggers another attempt
        when {
            // A state that is not ready is passed through unchanged, with no retry.
            !state.isReady -> flowOf(state)
            // Only whether some DKActionException is present matters here; without one, the state
            // is final.
            state.errors
                .map { it.throwable }
                .filterIsInstance<DKActionException>()
                .firstOrNull() == null -> flowOf(state)

            else -> performCommandWithAllowedRetries(
                keyInfoId = keyInfoId,
                mode = mode,
                retryCount = retryCount + 1
            )
        }
    }
    companion object {
        /**
         * Wraps any throwable caught by runFlow in a single error with a generic data source.
         */
        private fun Throwable.toErrorResult(): EvreZaRemoteControlUCState {
            return EvreZaRemoteControlUCState(
                errors = listOf(Resource.Error<Nothing>(this, DataSource2.Generic())),
            )
        }

        private fun isRetryLimitReached(
            errors: List<Resource.Error<*>>,
            attemptCount: Int
        ): Boolean {
            val dkActionException = errors
                .map { it.throwable }
                .filterIsInstance<DKActionException>()
                .firstOrNull()
            // The attempt count is compared by equality, so attempts 1 to 4 never stop here; with
            // no DKActionException the safe call yields null and this returns false.
            return attemptCount == 5 && dkActionException?.resultCode == EvreZaStatusCode.CodeFortyNine
        }

    }
}
