/*
 * Immutable trip-detail state that pairs a TripItem with geocoded departure and destination
 * addresses and two feature flags, all read through TripDetails getters that forward each field.
 */
package oneapp.usecases.tallatra

import bratenia.TripDetails
import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Resource

internal data class GetTallaTraTripDetailState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val trip: TripItem? = null,
    val departureAddress: GeocoderResult? = null,
    val destinationAddress: GeocoderResult? = null,
    val constantSpeedScoreEnabled: Boolean = false,
    val tripCategoryEnabled: Boolean = false,
) : TripDetails {

    override val startState: GeocoderResult?
        get() = departureAddress
    /**
     * status returns the destination address, while startState returns the departure address; both
     * are null by default.
     */
    override val status: GeocoderResult?
        get() = destinationAddress
    override val isRecording: Boolean
        get() = constantSpeedScoreEnabled
    override val isCompleted: Boolean
        get() = tripCategoryEnabled
}
