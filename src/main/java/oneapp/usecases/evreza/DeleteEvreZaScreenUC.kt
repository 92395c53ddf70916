/*
 * Removes the key registration for a vehicle and account through the repository and returns a
 * state holding only the errors from that call. runSuspend supplies a loading start state and maps
 * thrown errors to a use-case error.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.EvreZaMarkerState
import app.evreza.usecase.VehicleKeyUseCase2
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal class DeleteEvreZaScreenUC(
    val repository: EvreZaService,
) : VehicleKeyUseCase2 {

    override fun observeKeyForVehicle(
        vin: String?,
        accountGuid: String?,
    ): Flow<EvreZaMarkerState> {
        return runSuspend(
            startWith = DeleteEvreZaScreenUCState(isLoading = true),
            onError = {
                DeleteEvreZaScreenUCState(
                    errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
                )
            },
        ) {
            // Null vin or accountGuid values are passed as empty strings rather than being
            // rejected.
            val keyOwner = repository.removeVehicle(
                vin = vin.orEmpty(),
                accountGuid = accountGuid.orEmpty(),
            )

            // The removal response's data is dropped. Only its collected errors reach the state.
            return@runSuspend DeleteEvreZaScreenUCState(
                errors = keyOwner.collectSources(),
            )
        }
    }
}
