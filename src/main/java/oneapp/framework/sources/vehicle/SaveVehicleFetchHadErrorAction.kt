/*
 * Records the latest vehicle-fetch network error by wrapping it in an entity and handing it to the
 * source's DAO through synchronize.
 */
package oneapp.framework.sources.vehicle

import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO
import oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError
import oneapp.utilsnative.api.errors.OneAppNetworkError

internal class SaveVehicleFetchHadErrorAction(
    private val error: OneAppNetworkError?,
    private val source: VehicleRoomSource,
) {

    suspend fun run(): Boolean {
        // A null error produces a null entity, and that null is still passed to synchronize.
        val entityVal = error?.let {
            VehicleFetchLastNetworkError(it)
        }

        val dao: VehicleFetchLastNetworkErrorDAO = source.vehicleFetchHadRetryError
        dao.synchronize(entityVal)

        return true
    }

}
