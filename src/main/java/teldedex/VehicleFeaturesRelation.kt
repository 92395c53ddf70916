/*
 * Room relation result that loads a vehicle features row together with its capability rows and
 * details row, matched by VIN. withRelations then merges the child rows into one entity.
 */
package teldedex

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.DetailsEntity

/**
 * Both child relations join where the child's vehicleVin equals the parent's vin.
 */
data class VehicleFeaturesRelation(
    @Embedded val embedded: VehicleFeaturesEntity?,
    @Relation(
        entityColumn = "vehicleVin",
        parentColumn = "vin"
    )
    val capabilities: List<CapabilityEntity>,
    @Relation(
        entityColumn = "vehicleVin",
        parentColumn = "vin"
    )
    val details: DetailsEntity?
) {
    /**
     * Returns null when no parent row was embedded; otherwise returns a copy whose capabilities
     * and details are the related rows.
     */
    fun withRelations(): VehicleFeaturesEntity? =
        embedded?.copy(
            capabilities = capabilities,
            details = details
        )
}
