/*
 * Wraps a single VehicleAssociation, which may be null, for creating an association.
 */
package oneapp.domain.dto.vehicle

data class CreateVehicleAssociation(
    val vehicle: VehicleAssociation?
)
