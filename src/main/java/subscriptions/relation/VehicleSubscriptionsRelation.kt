/*
 * Room relation models that load a vehicle subscriptions record together with its subscription
 * rows and each row's child lists, then rebuild the nested entity. Room fills
 * VehicleSubscriptionsRelation by matching the record's vin to each SubscriptionEntity's vin. It
 * fills each SubscriptionRelation by matching the subscription's entityId to subscriptionEntityId
 * in the five child tables. The outer toEntity calls toEntity on every inner relation, so the
 * returned entity carries the lists that were loaded through these relations.
 */
package subscriptions.relation

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity

/**
 * Model representing a subscription
 *
 * @property vehicleSubscriptions VehicleSubscriptionsEntity
 * @property subscriptions List<SubscriptionRelation>
 */
data class VehicleSubscriptionsRelation(
    @Embedded val vehicleSubscriptions: VehicleSubscriptionsEntity,
    @Relation(
        entity = VehicleSubscriptionsEntity.SubscriptionEntity::class,
        parentColumn = "vin",
        entityColumn = "vin"
    )
    val subscriptions: List<SubscriptionRelation>
) {

    /**
     * Convert to an entity model
     *
     * @return VehicleSubscriptionsEntity
     */
    fun toEntity(): VehicleSubscriptionsEntity =
        vehicleSubscriptions.copy(
            subscriptions = subscriptions.map { it.toEntity() }
        )

    /**
     * One subscription row plus the five child lists Room queries for it; a child table with no
     * rows matching this entityId yields an empty list rather than null.
     */
    data class SubscriptionRelation(
        @Embedded val trialSubscription: SubscriptionEntity,
        @Relation(
            parentColumn = "entityId",
            entityColumn = "subscriptionEntityId",
        )
        val tags: List<TagEntity>,
        @Relation(
            parentColumn = "entityId",
            entityColumn = "subscriptionEntityId",
        )
        val productIds: List<ProductIdEntity>,
        @Relation(
            parentColumn = "entityId",
            entityColumn = "subscriptionEntityId",
        )
        val goodwillIds: List<GoodwillIdEntity>,
        @Relation(
            parentColumn = "entityId",
            entityColumn = "subscriptionEntityId",
        )
        val components: List<ComponentEntity>,
        @Relation(
            parentColumn = "entityId",
            entityColumn = "subscriptionEntityId",
        )
        val packages: List<SubscriptionPackageEntity>,
    ) {

        // copy keeps every other field of the stored row and replaces only the five lists with the
        // ones Room loaded through the relations above.
        fun toEntity(): SubscriptionEntity =
            trialSubscription.copy(
                tags = tags,
                productIds = productIds,
                goodwillIds = goodwillIds,
                components = components,
                packages = packages,
            )
    }
}
