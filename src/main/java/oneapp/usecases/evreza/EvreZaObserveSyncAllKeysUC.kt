/*
 * Streams the key sync result from EvreZaService as KeyState values. invoke hands runFlow a
 * loading start state, a mapper that wraps any thrown error in a Resource.Error tagged
 * DataSource2.SDK, and a block that turns each observeSyncResult emission into an
 * EvreZaObserveSyncAllKeysUCState.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStateUseCase
import app.evreza.usecase.KeyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import evreza.aggregator.EvreZaService

class EvreZaObserveSyncAllKeysUC(
    private val evreZaRepository: EvreZaService,
) : KeyStateUseCase {

    override operator fun invoke(): Flow<KeyState> {
        return runFlow(
            EvreZaObserveSyncAllKeysUCState(isLoading = true),
            { error ->
                EvreZaObserveSyncAllKeysUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = error,
                            type = DataSource2.SDK()
                        )
                    )
                )
            },
        ) {
            evreZaRepository.observeSyncResult().map {
                with(it) {
                    // Each emission becomes one state. Its errors are whatever collectSources
                    // gathers from the result, and it reports loading while the worker source's
                    // data reads as true.
                    EvreZaObserveSyncAllKeysUCState(
                        errors = it.collectSources(),
                        isLoading = it.workerSource.data.isTrue(),
                    )
                }
            }
        }
    }
}
