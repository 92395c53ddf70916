package oneapp.usecases.tallatra

import app.domain.map.Address
import app.appfeatures.AppFeatureStreamUseCase
import tallatra.TallaTraRepository2
import bratenia.GetTallaTraTripDetailState2
import bratenia.TripDetailsUseCase
import bratenia.TripMetricsFlowUseCase
import app.map4.MapLocationStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

class GetTallaTraTripDetailUC(
    private val repository: TallaTraRepository2,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val getAddressFromLocationUC: MapLocationStreamUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val getPreferencesUC: TripMetricsFlowUseCase,
) : TripDetailsUseCase {

    override fun loadTripDetails(tripId: String, daType: DAType): Flow<GetTallaTraTripDetailState2> {

        fun getAddressFromLocation(location: MapLatLng?): Flow<Address?> {
            // A missing point becomes a single null, and a stream that completes without an
            // address emits null through onEmpty, so the combine below is never held back.
            return location?.let { latLng ->
                handleState(getAddressFromLocationUC.observeLocationAddress(latLng))
                    .map { it.address }
                    .onEmpty { emit(null) }
            } ?: flowOf(null)
        }

        val initialState = GetTallaTraTripDetailState2(
            loading = true,
        )

        return runFlow(initialState, ::toErrorState) {
            // flatMapLatest cancels the feature, preference and address chain of the previous
            // vehicle when a new one arrives.
            handleState(getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.General))
                .flatMapLatest { aggregatorProvider ->
                    val vin = aggregatorProvider.aggregator?.vin.orEmpty()
                    // Fetched once per vehicle emission and reused when features or preferences
                    // re-emit; only a new vehicle fetches again.
                    val tripDetailAggregator = repository.getTripDetail(vin, tripId)
                    handleState(observeAppFeaturesUC.observeFeatures(FeatureKey.DRIVING_ANALYTICS))
                        .flatMapLatest { useCase ->
                            // Matches features whose direct superclass is the driving analytics feature
                            val tallaTraAppFeature = useCase.getAppFeatures()
                                .firstOrNull { it::class.java.superclass == AppFeature.TallaTra::class.java } as AppFeature.TallaTra?
                            val constantSpeedScoreEnabled = daType.isConstantSpeedScoreEnabled(tallaTraAppFeature)
                            // No matching feature, or a slider that is not true, disables the
                            // category; the user preference must also be true.
                            val tripCategoryEnabled = tallaTraAppFeature?.slider == true
                            handleState(getPreferencesUC()).flatMapLatest { preferencesState ->
                                val tripItem = tripDetailAggregator.tripDetail.data
                                // combine emits only after both address flows have emitted once,
                                // so each side must yield at least one value, null included, or no
                                // trip state appears.
                                combine(
                                    getAddressFromLocation(tripItem?.startPoint),
                                    getAddressFromLocation(tripItem?.endPoint),
                                ) { departureAddress, destinationAddress ->
                                    GetTallaTraTripDetailState2(
                                        errors = tripDetailAggregator.collectSources(),
                                        trip = tripItem,
                                        departureAddress = departureAddress,
                                        destinationAddress = destinationAddress,
                                        constantSpeedScoreEnabled = constantSpeedScoreEnabled,
                                        tripCategoryEnabled = tripCategoryEnabled && preferencesState.metrics?.enableCategory == true,
                                    )
                                }
                            }
                        }
                }
        }
    }

    /**
     * Any throwable becomes one error with a use-case source; the other fields keep their
     * defaults.
     */
    private fun toErrorState(error: Throwable): GetTallaTraTripDetailState2 {
        return GetTallaTraTripDetailState2(
            errors = listOf(Resource.Error(throwable = error, type = DataSource2.UseCase())),
        )
    }
}
