/*
 * Returns the error held by the record fetchLast gives back, or null when there is no record or no
 * error.
 */
package oneapp.framework.sources.vehicle

import oneapp.utilsnative.api.errors.OneAppNetworkError

internal class VehicleFetchHadErrorLoader(private val source: VehicleRoomSource) {
    suspend operator fun invoke(): OneAppNetworkError? {
        return source.vehicleFetchHadRetryError.fetchLast()?.error
    }
}
