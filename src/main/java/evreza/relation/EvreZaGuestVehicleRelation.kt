/*
 * Room result row that pairs a GuestVehicle with its owner data, joined where the owner's
 * ownerVehicleVin equals the vehicle's vin, and its details, joined on vin. withRelations folds
 * all three into one GuestVehicle.
 */
package evreza.relation

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicle
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleDetails
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleOwnerData

data class EvreZaGuestVehicleRelation(
    @Embedded val embedded: GuestVehicle? = null,

    @Relation(
        parentColumn = "vin",
        entityColumn = "ownerVehicleVin"
    )
    val ownerData: GuestVehicleOwnerData? = null,

    @Relation(
        parentColumn = "vin",
        entityColumn = "vin"
    )
    val details: GuestVehicleDetails? = null
) {
    /**
     * Yields null when no vehicle row was embedded; otherwise a copy carrying both loaded objects,
     * each of which may be null.
     */
    fun withRelations(): GuestVehicle? = this.embedded?.copy(
        ownerData = this.ownerData,
        details = this.details
    )
}
