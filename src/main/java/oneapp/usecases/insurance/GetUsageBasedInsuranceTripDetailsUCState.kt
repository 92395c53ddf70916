/*
 * Carries one usage-based insurance trip plus its geocoded departure and destination addresses,
 * exposed through TripDetails; the defaults describe an empty, not-loading state.
 */
package oneapp.usecases.insurance

import app.ubi.trips.UbiTrip
import geocoder.GeocoderResult
import insurance.TripDetails
import oneapp.domain.internal.bases.source.Resource

data class GetUsageBasedInsuranceTripDetailsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val trip: UbiTrip? = null,
    val departureAddress: GeocoderResult? = null,
    val destinationAddress: GeocoderResult? = null
) : TripDetails {
    override val item: UbiTrip? get() = trip
    /**
     * tripInfo reads the destination address, while latestTripInfo below reads the departure
     * address.
     */
    override val tripInfo: GeocoderResult? get() = destinationAddress
    override val latestTripInfo: GeocoderResult? get() = departureAddress
}
