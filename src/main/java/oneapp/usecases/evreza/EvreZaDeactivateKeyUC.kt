/*
 * Turns a key-info lookup into a stream of deactivation states. getDeactivateKeyStream reads the
 * key info state once. Source errors become a single error state. Otherwise it emits a loading
 * state, then maps each event passed to publishKeyInfo into a success or failure state. The two
 * share the state flow, which holds the latest event until the stream consumes it and resets it to
 * Idle. loadKeyInfo repeats an error state on each emission of the sync use case's loading flow.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import app.evreza.usecase.CompletionState
import app.evreza.usecase.KeyInfoUseCase
import app.evreza.usecase.KeyInvokeUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.dto.evreza.DKSetupEvent
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow

class EvreZaDeactivateKeyUC(
    private val evreZaRepository: EvreZaService,
    private val syncUC: KeyInvokeUseCase2
) : KeyInfoUseCase {

    override fun loadKeyInfo(keyInfoId: String): Flow<CompletionState> {
        // runFlow gets a loading initial state and decorateError, which wraps a Throwable into a
        // UseCase error state.
        return runFlow(EvreZaDeactivateKeyUCState(isLoading = true), { decorateError(it) }) {

            // transformLatest cancels the previous inner flow, such as a running sync
            // subscription, when a new local state arrives.
            getDeactivateKeyStream(keyInfoId).transformLatest { localState ->

                // A state with errors is re-emitted for every result of the sync stream
                emitAll(
                    when (localState.hasError()) {
                        true -> getSyncStream()
                            .map { localState }
                        false -> localState.asFlow()
                    }
                )

            }

        }

    }

    private fun getDeactivateKeyStream(keyInfoId: String): Flow<EvreZaDeactivateKeyUCState> {
        return flowOf(true).map {
            // Only the result of getKeyInfoState becomes the mapped value.
            evreZaRepository.getKeyState()
            evreZaRepository.getKeyInfoState(keyInfoId)
        }.transformLatest { t ->
            emitAll(
                when (val errors = t.collectSources()) {
                    // when compares by equals, so any empty error list takes this branch.
                    emptyList<Resource<DataSource2>>() -> {
                        // StateFlow drops a value equal to its current one, so resetting to Idle
                        // after each event lets an equal event published later be seen again.
                        state.filter { it != DKSetupEvent.Idle }
                            .map { t ->

                                state.value = DKSetupEvent.Idle

                                when (t) {
                                    is DKSetupEvent.Failure -> EvreZaDeactivateKeyUCState(
                                        errors = listOf(
                                            Resource.Error<Nothing>(
                                                t.throwable,
                                                DataSource2.UseCase()
                                            )
                                        )
                                    )
                                    is DKSetupEvent.Success -> EvreZaDeactivateKeyUCState()
                                    DKSetupEvent.Idle -> EvreZaDeactivateKeyUCState()
                                }
                            }.onStart {
                                emit(EvreZaDeactivateKeyUCState(isLoading = true))
                            }
                    }
                    else -> flowOf(
                        EvreZaDeactivateKeyUCState(
                            errors = errors
                        )
                    )
                }
            )
        }
    }

    private fun getSyncStream(): Flow<Boolean> {
        // Every loading value maps to true, so it serves only as a tick.
        return syncUC().loadingFlow().map { true }
    }

    private fun decorateError(error: Throwable): EvreZaDeactivateKeyUCState {
        return EvreZaDeactivateKeyUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }

    // Latest setup event published through publishKeyInfo
    private val state: MutableStateFlow<DKSetupEvent> = MutableStateFlow(DKSetupEvent.Idle)

    override fun publishKeyInfo(result: DKSetupEvent) {
        state.value = result
    }


}
