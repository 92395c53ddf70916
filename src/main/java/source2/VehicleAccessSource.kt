package source2

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

/**
 * Source for vehicle access requests keyed by VIN.
 */
interface VehicleAccessSource : Source {

    /**
     * Requests access for the given vehicle.
     *
     * @param vin Vehicle Identification Number.
     * @return [Resource] which contains [Unit] when successful.
     */
    suspend fun requestAccess(vin: String): Resource<Unit>

    /**
     * Checks whether access has been requested for the given vehicle.
     *
     * @param vin Vehicle Identification Number.
     * @return [Resource] which contains [Boolean] when successful.
     */
    suspend fun checkAccess(vin: String): Resource<Boolean>
}
