package bratenia

import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Holds the details information for a specific trip.
 */
interface TripDetails : UseCaseState {

    val trip: TripItem?

    val isCompleted: Boolean

    /**
     * status and startState share the GeocoderResult type, so keep them apart when mapping.
     */
    val status: GeocoderResult?

    val isRecording: Boolean

    val startState: GeocoderResult?
}
