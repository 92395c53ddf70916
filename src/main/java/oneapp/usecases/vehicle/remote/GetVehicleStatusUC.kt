/*
 * Loads the vehicle's status from the repository as a flow of states, starting with a loading
 * state and turning thrown errors into an error state. A state-flow trigger drives the loading:
 * its initial null value causes the first load, and each refresh() call stores a new random UUID,
 * which restarts the load and cancels any load still running. The first load asks the repository
 * to clear its cache on failure and refresh loads don't. Refreshed results are flagged with
 * fromRefresh.
 */
package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.VehicleRepository2
import app.vehicle.compat.LegacyVehicleInfo
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleStatusHolder
import alvira.VehicleStatusRefreshUseCase

class GetVehicleStatusUC(
    private val vehicleProvider: LegacyVehicleInfo,
    private val remoteFeaturesRepository: VehicleRepository2,
) : VehicleStatusRefreshUseCase {

    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    private fun toErrorState(error: Throwable): GetVehicleStatusUCState {
        return GetVehicleStatusUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )
    }

    override operator fun invoke(): Flow<VehicleStatusHolder> {
        return runFlow(startWith = GetVehicleStatusUCState(isLoading = true), onError = ::toErrorState) {
            refreshTrigger.flatMapLatest { uuid ->
                flow {
                    val data = remoteFeaturesRepository.getVehicleStatus(
                        vehicleVin = vehicleProvider.vehicleName,
                        clearCacheOnFail = uuid == null
                    )
                    val sources = data.collectSources()
                    // Only the remote source's data becomes the status, so a null remote result
                    // gives a null vehicleStatus while errors still carry the collected sources.
                    val modified = data.remoteSource.data
                        ?.sanitize()
                        ?.sort()
                    emit(
                        GetVehicleStatusUCState(
                            errors = sources,
                            vehicleStatus = modified,
                            fromRefresh = uuid != null
                        )
                    )
                }.onEmpty {
                    emit(
                        GetVehicleStatusUCState(
                            isLoading = true
                        )
                    )
                }
            }
        }
    }

    override fun refresh() {
        // A fresh UUID is needed because a StateFlow ignores a value equal to its current one;
        // each new value restarts the flatMapLatest load in invoke.
        refreshTrigger.value = UUID.randomUUID()
    }
}
