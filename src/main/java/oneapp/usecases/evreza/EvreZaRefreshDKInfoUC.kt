/*
 * Reads the vehicle keys from EvreZaService and passes the ids of the installed ones to
 * updateKeys. invoke runs this once through runSuspend, starting from a loading state, and a
 * thrown error becomes a Resource.Error tagged DataSource2.UseCase. The fetch must succeed before
 * any update is tried.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyInfoFlowUseCase
import app.evreza.usecase.SharedKeyMarker
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import evreza.aggregator.EvreZaService

class EvreZaRefreshDKInfoUC(
    private val evreZaRepository: EvreZaService,
) : KeyInfoFlowUseCase {


    override operator fun invoke(): Flow<SharedKeyMarker> {
        return runSuspend(
            EvreZaRefreshDKInfoUCState(isLoading = true),
            { error ->
                EvreZaRefreshDKInfoUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = error,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            },
        ) {

            evreZaRepository.getVehicleKeys().run {

                // Any error source on the fetch ends the run here with those errors, so updateKeys
                // is never called after a failed read.
                if (this.hasSources()) return@run EvreZaRefreshDKInfoUCState(errors = collectSources())

                // Null SDK data falls back to an empty list. For keys A INSTALLED, B with another
                // status and C INSTALLED, this gives the ids of A and C.
                val validKeys = sdkSource.data?.let {
                    it.filterInstalledKeys().map {
                        it.keyInfoId
                    }
                } ?: emptyList()

                // Nothing installed, so there is nothing to update
                if (validKeys.isEmpty()) return@run EvreZaRefreshDKInfoUCState()

                // The final state holds only the errors from the update call.
                evreZaRepository.updateKeys(validKeys).run {
                    EvreZaRefreshDKInfoUCState(errors = collectSources())
                }
            }
        }
    }

    // Keeps only the keys whose status is INSTALLED
    private fun List<EvreZaInfo>.filterInstalledKeys() =
        filter { key -> key.keyStatus == EvreZaInfo.KeyStatus.INSTALLED }
}
