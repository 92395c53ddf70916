/*
 * Streams the sync worker result from EvreZaService as CalibrationStateMarker values. invoke gives
 * runFlow a loading start state, an error mapper that wraps the throwable in a Resource.Error
 * tagged DataSource2.SDK, and a block that maps each observeSyncWorkerResult emission to a new
 * state.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.CalibrationStateMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import evreza.aggregator.EvreZaService

class EvreZaObserveSyncAssetDataUC(
    private val evreZaRepository: EvreZaService,
) : KeyListUseCase {

    override operator fun invoke(): Flow<CalibrationStateMarker> {

        return runFlow(
            EvreZaObserveSyncAssetDataUCState(isLoading = true),
            { error ->
                EvreZaObserveSyncAssetDataUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = error,
                            type = DataSource2.SDK()
                        )
                    )
                )
            },
        ) {
            evreZaRepository.observeSyncWorkerResult().map {
                with(it) {
                    // The errors and loading fields are set independently. A result that has
                    // errors and a true worker flag gives a state that is both loading and
                    // carrying those errors.
                    EvreZaObserveSyncAssetDataUCState(
                        errors = it.collectSources(),
                        isLoading = it.workerSource.data.isTrue(),
                    )
                }
            }
        }
    }
}
