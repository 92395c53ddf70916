/*
 * Pairs one trip with two geocoder results as use-case state.
 */
package insurance

import app.ubi.trips.UbiTrip
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.usecase.UseCaseState

/** State emitted by [TripUseCase]. */
public interface TripDetails : UseCaseState {
    /**
     * All three properties are nullable.
     */
    public val item: UbiTrip?
    public val tripInfo: GeocoderResult?
    public val latestTripInfo: GeocoderResult?
}
