/*
 * Room relation result that loads a vehicle subscriptions row with its subscription and external
 * subscription rows, each joined by VIN. withRelations folds both child lists into a single
 * entity.
 */
package teldedex

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity

/**
 * Both child lists join on the child's vehicleVin matching the parent's vin, so one vehicle's rows
 * stay together.
 */
data class VehicleSubscriptionRelation(
    @Embedded val embedded: VehicleSubscriptionsEntity?,
    @Relation(
        entityColumn = "vehicleVin",
        parentColumn = "vin"
    )
    val subscriptions: List<SubscriptionEntity>,
    @Relation(
        entityColumn = "vehicleVin",
        parentColumn = "vin"
    )
    val externalSubscriptions: List<ExternalSubscriptionEntity>
) {
    /**
     * Null when no parent row was embedded; otherwise a copy carrying both related lists.
     */
    fun withRelations(): VehicleSubscriptionsEntity? = embedded?.copy(
        subscriptions = subscriptions,
        externalSubscriptions = externalSubscriptions
    )
}
