package source2

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

/**
 * Source for vehicle access requests keyed by VIN.
 */
interface VehicleAccessSource : Source {

    /**
     * Marks the activation reminder as shown for the given vehicle.
     *
     * @param vin Vehicle Identification Number.
     * @return [Resource] which contains [Unit] when successful.
     */
    suspend fun setReminderShown(vin: String): Resource<Unit>

    /**
     * Checks whether the activation reminder is to be shown for the given vehicle.
     *
     * @param vin Vehicle Identification Number.
     * @return [Resource] which contains [Boolean] when successful.
     */
    suspend fun shouldShowReminder(vin: String): Resource<Boolean>
}
