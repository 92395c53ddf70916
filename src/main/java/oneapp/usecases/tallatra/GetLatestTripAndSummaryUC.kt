package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.DrivingStateFlowUseCase
import bratenia.VehicleStatusSnapshot
import bratenia.TripListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.compat.LegacyVehicleInfo
import java.util.UUID

/**
 * UseCase that provides the latest trip details and summary.
 */
class GetLatestTripAndSummaryUC(
    private val repository: TallaTraRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
    private val getDATypeForSelectedVehicleUC: DrivingStateFlowUseCase
) :
    TripListUseCase {

    /**
     * Starts as null so collecting the StateFlow runs the chain once right away, before any
     * refresh. Each later value restarts it through flatMapLatest.
     */
    val refreshId = MutableStateFlow<UUID?>(null)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Flow<VehicleStatusSnapshot> {
        // Loading is the fallback state. Any thrown error becomes one error entry tagged with a
        // network source.
        return runFlow(
            startWith = GetLatestTripAndSummaryState(isLoading = true),
            onError = { t ->
                GetLatestTripAndSummaryState(
                    errors = listOf(Resource.Error<Nothing>(t, DataSource2.Remote()))
                )
            }
        ) {
            // Restart the whole chain whenever a refresh is signalled
            refreshId.flatMapLatest {
                // Get the driving analytics type for the selected vehicle
                getDATypeForSelectedVehicleUC().loadingFlow().flatMapLatest { state ->
                    // Get trips and summary for the selected vehicle
                    repository.observeLatestTripAndSummary(vehicleProvider.getVehicleName())
                        .map { data ->
                            // Combine everything into the current state
                            GetLatestTripAndSummaryState(
                                errors = (data.collectSources() + state.errors),
                                summary = data.tripSummary.data,
                                daType = state.vehicleType
                            )
                        }
                }
            }
        }
    }

    /**
     * Triggers a reload of the latest trip and summary.
     */
    override fun refresh() {
        // A fresh random UUID always differs from the current value. StateFlow drops values equal
        // to the current one, so reusing a value would not restart the chain.
        refreshId.value = UUID.randomUUID()
    }
}
