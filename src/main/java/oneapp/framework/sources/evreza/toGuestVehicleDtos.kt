/*
 * Turns guest vehicle relations into domain vehicle DTOs.
 */
package oneapp.framework.sources.evreza

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.framework.transformations.toVehicleDto
import evreza.relation.EvreZaGuestVehicleRelation

internal fun toGuestVehicleDtos(guestVehicles: List<EvreZaGuestVehicleRelation>): List<EvreZaGuestVehicle> {
    // Relations whose withRelations returns null are dropped, so the result may be shorter than
    // the input.
    return guestVehicles.mapNotNull { it.withRelations()?.toVehicleDto() }
}
