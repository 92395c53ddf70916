/*
 * Marks a vehicle as selected by wrapping its VIN in a VehicleSelectedEntity, passing it to the
 * selected DAO's insertOrUpdate and returning true.
 */
package oneapp.framework.sources.vehicle

import oneapp.framework.db.entities.vehicle.VehiclesEntity

internal class SetSelectedVehicleAction(
    private val source: VehicleRoomSource,
    private val selectedVehicleVin: String,
) {

    suspend fun run(): Boolean {
        val newSelectedEntity = VehiclesEntity.VehicleSelectedEntity(selectedVehicleVin)

        source.selectedDAO.insertOrUpdate(newSelectedEntity)

        return true
    }

}
