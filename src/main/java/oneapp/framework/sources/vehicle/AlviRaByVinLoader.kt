/*
 * Looks up the stored AlviRa row for one fixed VIN and maps it to the domain type, or returns null
 * when no row is found.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.AlviRa
import oneapp.framework.transformations.remoteToDomain

internal class AlviRaByVinLoader(
    private val source: VehicleRoomSource,
    private val vehicleVin: String
) {
    suspend operator fun invoke(): AlviRa? {
        val entity = source.alviRaDAO.findByVin(vehicleVin)
        return entity?.remoteToDomain()
    }
}
