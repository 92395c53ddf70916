/*
 * Turns the repository's EvPhevStatus stream for one vin into a stream of VehicleStatus states.
 * runFlow gets three things: a loading state to start with, a mapper that turns a thrown error
 * into a state holding one use-case error, and the repository flow to observe. Each repository
 * emission is mapped to one state.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.VehicleStatus
import app.usecases.VehicleStatusUseCase
import app.vehicle.aggregators.VehicleRepository2

/**
 * Observe the [EvPhevStatus] of the vehicle with the given vin
 * through the remote features repository.
 */
internal class ObserveEvPhevStatusUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : VehicleStatusUseCase {

    /**
     * forceUpdate goes to the repository unchanged, and the use case adds no caching of its own.
     */
    override fun observeVehicleStatus(
        vin: String,
        forceUpdate: Boolean
    ): Flow<VehicleStatus> = runFlow(
        startWith = ObserveEvPhevStatusUCState(isLoading = true),
        onError = { error: Throwable ->
            ObserveEvPhevStatusUCState(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = error,
                        type = DataSource2.UseCase()
                    )
                )
            )
        },
    ) {
        // Data is read from localSource only, while errors come from collectSources on the whole
        // emission. So one state can hold both data and errors.
        remoteFeaturesRepository.observeEvPhevStatus(vin, forceUpdate).map {
            ObserveEvPhevStatusUCState(
                errors = it.collectSources(),
                brileLix = it.localSource.data
            )
        }
    }
}
