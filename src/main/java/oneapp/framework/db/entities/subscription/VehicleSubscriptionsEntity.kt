/*
 * Defines the Room tables that cache a vehicle's subscription data as a three-level tree: one
 * vehicle row keyed by VIN, subscription rows linked to it by VIN, and five kinds of detail rows
 * linked to a subscription by its generated id. The nested List fields are marked @Ignore, so Room
 * stores none of them. Code that saves must insert the parent first, copy its key into each child,
 * then insert the children, and code that reads must fill the lists itself. Every foreign key
 * cascades on delete, so removing a vehicle row removes its whole tree.
 */
package oneapp.framework.db.entities.subscription

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import oneapp.utilsnative.extensions.empty

/**
 * One row per vehicle, and vin is the primary key, so a second row with the same VIN conflicts
 * with the first. The nullable flags keep null distinct from false, so a value that was never
 * stored does not read as false. subscriptions exists only in memory.
 */
@Entity
data class VehicleSubscriptionsEntity(
    @PrimaryKey var vin: String = String.empty(),
    var accessToken: String? = null,
    var isAzure: Boolean? = null,
    var assetsBaseURL: String? = null,
    var isTrialEligible: Boolean? = null,
    var isCPOEligible: Boolean? = null,
    var isPaidEnabled: Boolean? = null,
    var isBundlingEnabled: Boolean? = null,
    var isAppUpdateRequired: Boolean? = null,
    var isPPOEligible: Boolean? = null,
    @Ignore var subscriptions: List<SubscriptionEntity> = listOf(),
) {

    /**
     * The foreign key on vin means a subscription row can be inserted only once a vehicle row with
     * that VIN exists, and deleting that vehicle deletes its subscriptions. The vin index keeps
     * those checks and cascades from scanning the whole table.
     */
    @Entity(
        foreignKeys = [ForeignKey(
            entity = VehicleSubscriptionsEntity::class,
            parentColumns = ["vin"],
            childColumns = ["vin"],
            onDelete = ForeignKey.CASCADE
        )],
        indices = [Index(value = ["vin"])]
    )
    data class SubscriptionEntity(
        @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
        var entityType: EntityType = EntityType.TRIAL,
        var vin: String = String.empty(),
        var productName: String? = null,
        var productDescription: String? = null,
        var displayProductName: String? = null,
        var subscriptionEndDate: String? = null,
        var subscriptionStartDate: String? = null,
        var status: String? = null,
        var type: String? = null,
        var productCode: String? = null,
        var productLine: String? = null,
        var productType: String? = null,
        var packageID: String? = null,
        var productID: String? = null,
        var ratePlanID: String? = null,
        var term: Int? = null,
        var termUnit: String? = null,
        var renewable: Boolean? = null,
        var displayTerm: String? = null,
        var productImageUrl: String? = null,
        var productLongDesc: String? = null,
        var formattedProductDesc: String? = null,
        var externalProduct: Boolean? = null,
        var hideSubscriptionStatus: Boolean? = null,
        var subscriptionNextBillingDate: String? = null,
        var subscriptionRemainingDays: Int? = null,
        var subscriptionID: String? = null,
        var subscriptionTerm: String? = null,
        var displaySubscriptionTerm: String? = null,
        var autoRenew: Boolean? = null,
        var futureCancel: Boolean? = null,
        var isExpiringSoon: Boolean? = null,
        var externalTargetUrl: String? = null,
        var externalContactDetail: String? = null,
        var currency: String? = null,
        var price: Double? = null,
        var category: String? = null,
        var description: String? = null,
        var available: Boolean? = null,
        var availabilityCode: String? = null,
        var discount: Double? = null,
        var packageName: String? = null,
        var productPrice: Double? = null,
        var subscriptionAuthVerified: String? = null,
        var subscriptionRemainingDate: Int? = null,
        var zuoraAccountNumber: String? = null,
        var zuoraSubscriptionNumber: String? = null,
        @Ignore var tags: List<TagEntity> = listOf(),
        @Ignore var productIds: List<ProductIdEntity> = listOf(),
        @Ignore var goodwillIds: List<GoodwillIdEntity> = listOf(),
        @Ignore var components: List<ComponentEntity> = listOf(),
        @Ignore var packages: List<SubscriptionPackageEntity> = listOf(),
    ) {

        // Tells which group a stored subscription belongs to. New instances default to TRIAL, so a
        // paid or available row must set this field explicitly.
        enum class EntityType {
            TRIAL, PAID, AVAILABLE
        }

        // Each of the five child tables repeats this pattern: its own generated entityId, plus an
        // indexed subscriptionEntityId pointing at SubscriptionEntity.entityId, with cascade
        // delete.
        @Entity(
            foreignKeys = [ForeignKey(
                entity = SubscriptionEntity::class,
                parentColumns = ["entityId"],
                childColumns = ["subscriptionEntityId"],
                onDelete = ForeignKey.CASCADE
            )],
            indices = [Index(value = ["subscriptionEntityId"])]
        )
        // Stores one parent and child tag pair for a subscription. If subscriptionEntityId is left
        // at its default of 0, it matches no generated parent id, so the foreign key rejects the
        // insert.
        data class TagEntity(
            @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
            var subscriptionEntityId: Long = 0,
            var parent: String? = null,
            var child: String? = null,
        )

        @Entity(
            foreignKeys = [ForeignKey(
                entity = SubscriptionEntity::class,
                parentColumns = ["entityId"],
                childColumns = ["subscriptionEntityId"],
                onDelete = ForeignKey.CASCADE
            )],
            indices = [Index(value = ["subscriptionEntityId"])]
        )
        // Holds one product id string per row, so a subscription with three product ids has three
        // rows. Duplicate ids are allowed because only entityId is unique.
        data class ProductIdEntity(
            @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
            var subscriptionEntityId: Long = 0,
            var id: String = String.empty(),
        )

        @Entity(
            foreignKeys = [ForeignKey(
                entity = SubscriptionEntity::class,
                parentColumns = ["entityId"],
                childColumns = ["subscriptionEntityId"],
                onDelete = ForeignKey.CASCADE
            )],
            indices = [Index(value = ["subscriptionEntityId"])]
        )
        // Has the same shape as ProductIdEntity but lives in its own table, so goodwill ids and
        // product ids never mix when they are read back.
        data class GoodwillIdEntity(
            @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
            var subscriptionEntityId: Long = 0,
            var id: String = String.empty(),
        )

        @Entity(
            foreignKeys = [ForeignKey(
                entity = SubscriptionEntity::class,
                parentColumns = ["entityId"],
                childColumns = ["subscriptionEntityId"],
                onDelete = ForeignKey.CASCADE
            )],
            indices = [Index(value = ["subscriptionEntityId"])]
        )
        // Holds one product code and name pair per component row of a subscription.
        data class ComponentEntity(
            @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
            var subscriptionEntityId: Long = 0,
            var productCode: String? = null,
            var productName: String? = null,
        )

        @Entity(
            foreignKeys = [ForeignKey(
                entity = SubscriptionEntity::class,
                parentColumns = ["entityId"],
                childColumns = ["subscriptionEntityId"],
                onDelete = ForeignKey.CASCADE
            )],
            indices = [Index(value = ["subscriptionEntityId"])]
        )
        // Repeats the term, date and price fields of SubscriptionEntity for each package offered
        // under a subscription. Each row belongs to exactly one subscription and is deleted with
        // it.
        data class SubscriptionPackageEntity(
            @PrimaryKey(autoGenerate = true) var entityId: Long = 0,
            var subscriptionEntityId: Long = 0,
            var productID: String? = null,
            var productCode: String? = null,
            var packageID: String? = null,
            var ratePlanID: String? = null,
            var term: Int? = null,
            var termUnit: String? = null,
            var subscriptionTerm: String? = null,
            var displaySubscriptionTerm: String? = null,
            var subscriptionStartDate: String? = null,
            var subscriptionEndDate: String? = null,
            var type: String? = null,
            var price: Double? = null,
            var discount: Double? = null,
            var currency: String? = null,
            var displayOneTime: String? = null,
            var displayOneTimeDtl: String? = null,
        )

    }
}
