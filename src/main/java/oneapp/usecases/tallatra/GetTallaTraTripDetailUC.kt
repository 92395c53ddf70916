/*
 * Produces a stream of detail states for one trip by chaining flows. The selected vehicle's rules
 * give a VIN, and the VIN and trip id fetch a trip detail aggregator from the repository. App
 * features then set the constant-speed score and category flags, and metrics preferences further
 * gate the category flag. Finally the start and end points are geocoded and combined into
 * GetTallaTraTripDetailState. Each flatMapLatest restarts every stage below it when its upstream
 * emits, cancelling address lookups still in progress.
 */
package oneapp.usecases.tallatra

import app.appfeatures.AppFeatureStreamUseCase
import tallatra.TallaTraRepository2
import bratenia.TripDetails
import bratenia.TripDetailsUseCase
import bratenia.TripMetricsFlowUseCase
import app.map4.MapLocationStreamUseCase
import geocoder.GeocoderResult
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

    override fun loadTripDetails(tripId: String, daType: DAType): Flow<TripDetails> {

        // A null location yields one null. A lookup that completes without emitting also emits
        // null, so the combine below still gets a value from both sides and can build a state.
        fun getAddressFromLocation(location: MapLatLng?): Flow<GeocoderResult?> {
            return location?.let { latLng ->
                getAddressFromLocationUC.observeLocationAddress(latLng).loadingFlow()
                    .map { it.address }
                    .onEmpty { emit(null) }
            } ?: flowOf(null)
        }

        // Only the loading flag is set here; it is handed to runFlow together with the error
        // mapper.
        val initialState = GetTallaTraTripDetailState(
            isLoading = true,
        )

        return runFlow(initialState, ::toErrorState) {
            getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.General).loadingFlow()
                .flatMapLatest { aggregatorProvider ->
                    val vin = aggregatorProvider.aggregator?.vin.orEmpty()
                    // Fetched once per vehicle emission, outside the feature and preference flows,
                    // so a change in features or preferences reuses this aggregator instead of
                    // fetching again.
                    val tripDetailAggregator = repository.getTripDetail(vin, tripId)
                    observeAppFeaturesUC.observeFeatures(FeatureKey.DRIVING_ANALYTICS).loadingFlow()
                        .flatMapLatest { useCase ->
                            // Matches features whose direct superclass is the driving analytics feature
                            val tallaTraAppFeature = useCase.appFeatures
                                .firstOrNull { it::class.java.superclass == AppFeature.TallaTra::class.java } as AppFeature.TallaTra?
                            val constantSpeedScoreEnabled = daType.isConstantSpeedScoreEnabled(tallaTraAppFeature)
                            // False when no matching feature is found, since a null flag does not
                            // equal true.
                            val tripCategoryEnabled = tallaTraAppFeature?.tripCategoryEnabled == true
                            // A new preferences emission rebuilds the address flows for the same
                            // trip.
                            getPreferencesUC().loadingFlow().flatMapLatest { preferencesState ->
                                val tripItem = tripDetailAggregator.trip.data
                                // Emits only after both address flows have produced a value, then
                                // again on each later update from either one.
                                combine(
                                    getAddressFromLocation(tripItem?.startPoint),
                                    getAddressFromLocation(tripItem?.endPoint),
                                ) { departureAddress, destinationAddress ->
                                    GetTallaTraTripDetailState(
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
     * Wraps any throwable as a single use-case error entry, leaving the other state fields at
     * their defaults.
     */
    private fun toErrorState(error: Throwable): GetTallaTraTripDetailState {
        return GetTallaTraTripDetailState(
            errors = listOf(Resource.Error<Nothing>(throwable = error, type = DataSource2.UseCase())),
        )
    }
}
