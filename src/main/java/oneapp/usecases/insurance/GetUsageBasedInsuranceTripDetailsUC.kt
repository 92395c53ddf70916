/*
 * Builds a stream of trip-details state for one trip. It watches the vehicle rules, takes the VIN
 * from the aggregator and fetches the trip from the repository. It then looks up addresses for the
 * trip's start and end points and merges them with the trip into state. runFlow gets an initial
 * loading state and toErrorState as its error mapper.
 */
package oneapp.usecases.insurance

import pritetor.PriteTorRepository
import geocoder.GeocoderResult
import insurance.TripDetails
import insurance.TripUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.map4.MapLocationStreamUseCase
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

class GetUsageBasedInsuranceTripDetailsUC(
	private val repository: PriteTorRepository,
	private val getVehicleUC: VehicleRuleUseCase,
	private val getAddressFromLocationUC: MapLocationStreamUseCase
) : TripUseCase {
	override fun observeTrip(tripId: String): Flow<TripDetails> {
		return runFlow(GetUsageBasedInsuranceTripDetailsUCState(
			isLoading = true
		), ::toErrorState) {
			// transformLatest cancels the running fetch and address lookups when the vehicle rules
			// emit again.
			getVehicleUC.observeRules(false, VehicleAggregatorRule.Default).loadingFlow().transformLatest { aggregatorProvider ->
				val aggregator = aggregatorProvider.aggregator
				// With no aggregator, an empty VIN is still passed to getTripDetails.
				val vin = aggregator?.vin.orEmpty()
				val tripDetailAggregator = repository.getTripDetails(vin, tripId)
				val startLocation = tripDetailAggregator.trip.data?.start?.location
				val departure = getAddressFromLocation(startLocation)
				val endLocation = tripDetailAggregator.trip.data?.end?.location
				val destination = getAddressFromLocation(endLocation)
				// combine emits only after both address flows have emitted, then again whenever
				// either one changes.
				emitAll(combine(departure, destination) { departureAddress, destinationAddress ->
					GetUsageBasedInsuranceTripDetailsUCState(
						errors = tripDetailAggregator.errors,
						trip = tripDetailAggregator.trip.data,
						departureAddress = departureAddress,
						destinationAddress = destinationAddress,
					)
				})
			}
		}
	}

	/**
	 * A null location gives a single null address, so combine does not wait for it.
	 */
	private fun getAddressFromLocation(location: MapLatLng?): Flow<GeocoderResult?> =
		location?.let {
			getAddressFromLocationUC.observeLocationAddress(it).loadingFlow().map { addressProvider ->
				addressProvider.address
			}
		} ?: flowOf(null)

	/**
	 * Wraps the throwable as the only error, with no trip or addresses.
	 */
	private fun toErrorState(error: Throwable) =
		GetUsageBasedInsuranceTripDetailsUCState(
			errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
		)
}
