/*
 * Room table definitions for one vehicle's data, grouped as nested classes of a sealed class so
 * the database setup can refer to them under one name. Most tables are keyed by the vehicle's vin.
 * Features and subscriptions are split into a parent row and child tables that point back to it
 * through vehicleVin. The child keys are foreign keys with cascade, so a parent row must be
 * inserted before its children. Deleting a parent row, or changing its vin, is carried through to
 * the child rows.
 */
package oneapp.framework.db.entities.vehicle

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

/**
 * Nothing else inherits from VehiclesEntity here, and it holds no state of its own; it only groups
 * the entities.
 */
sealed class VehiclesEntity {

    /**
     * The composite key allows one link row per (vin, type) pair, so a second insert with the same
     * type for a vehicle conflicts with the first.
     */
    @Entity(
        primaryKeys = ["vin", "type"]
    )
    data class VehicleLinksEntity(
        var vin: String,
        var type: String,
        var name: String? = null,
        var link: String? = null,
        var imageUrl: String? = null,
        var body: String? = null,
        var buttonText: String? = null
    ) {
        /**
         * These constants are values for the type column, which together with vin picks the row.
         */
        companion object {
            const val CONNECTED_SUPPORT = "connected_support"
            const val PERSONALIZED_SETTINGS = "personalized_settings"
        }
    }

    @Entity(
        primaryKeys = ["vin", "deviceType"]
    )
    /**
     * Keyed by (vin, deviceType), so a vehicle holds at most one deviceId per device type.
     */
    data class VehicleDcmsEntity(
        var vin: String,
        var deviceType: String,
        var deviceId: String? = null
    )

    @Entity
    data class VehicleDataConsentEntity(
        @PrimaryKey
        var vin: String,
        var serviceConnect: String? = null,
        var can300: String? = null,
        var dealerContact: String? = null,
        var ubi: String? = null
    )

    @Entity
    data class VehicleDetailsEntity(
        @PrimaryKey
        var vin: String,
        var alias: String? = null,
        var color: String? = null,
        var image: String? = null,
        var modelYear: String? = null,
        var modelName: String? = null,
        var modelCode: String? = null,
        var modelDescription: String? = null,
        var carlineName: String? = null
    )

    @Entity
    data class VehicleFeaturesEntity(
        @PrimaryKey
        var vin: String = String.empty(),
        @Ignore var capabilities: List<CapabilityEntity> = emptyList(),
        @Ignore var details: DetailsEntity? = null
    ) {

        /**
         * The foreign key means a capability row can only be inserted once a features row with the
         * same vin exists. The composite key allows one row per capability name per vehicle.
         */
        @Entity(
            indices = [Index("vehicleVin")],
            primaryKeys = ["vehicleVin", "name"],
            foreignKeys = [ForeignKey(parentColumns = ["vin"], entity = VehicleFeaturesEntity::class,
                childColumns = ["vehicleVin"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)]
        )
        data class CapabilityEntity(
            var vehicleVin: String,
            var name: String,
            var description: String? = null,
            @Embedded(prefix = "translation_")
            var translation: CapabilityTranslationEmbedded? = null,
            var value: Boolean? = null,
            var display: Boolean? = null)

        /**
         * This is not an entity and has no table of its own; it exists only as columns embedded in
         * CapabilityEntity.
         */
        data class CapabilityTranslationEmbedded(
            var fr: String? = null,
            var eng: String? = null)

        @Entity(
            indices = [Index("vehicleVin")],
            foreignKeys = [ForeignKey(parentColumns = ["vin"], entity = VehicleFeaturesEntity::class,
                childColumns = ["vehicleVin"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)]
        )
        /**
         * Because vehicleVin is the primary key, each vehicle has at most one details row. Room
         * can store the List<String> columns only through a registered type converter.
         */
        data class DetailsEntity(
            @PrimaryKey
            var vehicleVin: String,
            var features: List<String> = listOf(),
            var remoteServiceCapabilities: List<String> = listOf(),
            var extendedCapabilities: List<String> = listOf())
    }

    @Entity
    data class VehicleGeneralEntity(
        @PrimaryKey
        var vin: String,
        var asiCode: String? = null,
        var hwType: String? = null,
        var region: String? = null,
        var brand: String? = null,
        var imei: String? = null,
        var remoteDisplay: Int? = null,
        var preferred: Boolean? = null,
        var generation: String? = null,
        var fuelType: String? = null,
        var status: String? = null
    )

    @Entity
    data class VehicleHeadUnitEntity(
        @PrimaryKey
        var vin: String,
        var mobilePlatformCode: String? = null,
        var huDescription: String? = null,
        var huGeneration: String? = null,
        var huVersion: String? = null,
        var multimediaType: String? = null
    )

    @Entity
    data class VehicleLegacyEntity(
        @PrimaryKey
        var vin: String,
        var selriVexCode: String? = null,
        var familySharing: Boolean? = null,
        var fleetInd: Boolean? = null
    )

    @Entity
    data class VehicleOtherEntity(
        @PrimaryKey
        var vin: String,
        var faqUrl: String? = null,
        var shopGenuinePartsUrl: String? = null,
        var commercialRental: Boolean? = null
    )

    @Entity
    data class AlviRaEntity(
        @PrimaryKey
        var vin: String,
        var primarySubscriber: Boolean? = null,
        var remoteUser: Boolean? = null,
        var remoteSubscriptionStatus: String? = null,
        var remoteUserGuid: String? = null,
        var remoteSubscriptionExists: Boolean? = null
    )

    /**
     * The id is declared in the class body, not in the constructor. As a result, the data class's
     * equals, hashCode and copy compare and carry only vin.
     */
    @Entity
    data class VehicleSelectedEntity(
        var vin: String
    ) {
        // Fixed key, so the table holds a single selected vehicle row
        @PrimaryKey
        var id: Long = 1
    }

    @Entity
    data class VehicleSubscriptionsEntity(
        @PrimaryKey
        var vin: String = String.empty(),
        @Ignore var subscriptions: List<SubscriptionEntity> = emptyList(),
        @Ignore var externalSubscriptions: List<ExternalSubscriptionEntity> = emptyList(),
        var subscriptionStatus: String? = null,
        var subscriptionExpirationStatus: Boolean? = null) {

        /**
         * Keyed by (productId, vehicleVin), so the same external product may appear once for each
         * vehicle.
         */
        @Entity(
            indices = [Index("vehicleVin")],
            primaryKeys = ["productId", "vehicleVin"],
            foreignKeys = [ForeignKey(parentColumns = ["vin"], entity = VehicleSubscriptionsEntity::class,
                childColumns = ["vehicleVin"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)]
        )
        data class ExternalSubscriptionEntity(
            var productId: String,
            var vehicleVin: String,
            var productName: String? = null,
            var productCode: String? = null,
            var productLine: String? = null,
            var packageId: String? = null,
            var description: String? = null,
            var type: String? = null,
            var displayTerm: String? = null,
            var available: Boolean? = null)

        @Entity(
            indices = [Index("vehicleVin")],
            foreignKeys = [ForeignKey(parentColumns = ["vin"], entity = VehicleSubscriptionsEntity::class,
                childColumns = ["vehicleVin"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)]
        )
        /**
         * The key is subscriptionID alone, so an id must be unique across all vehicles. A row with
         * the same id under another vin collides with the first. The DateTime and List<String>
         * columns need type converters for Room to store them.
         */
        data class SubscriptionEntity(
            @PrimaryKey
            var subscriptionID: String,
            var vehicleVin: String,
            var productID: String? = null,
            var ratePlanID: String? = null,
            var packageID: String? = null,
            var subscriptionStartDate: DateTime? = null,
            var subscriptionEndDate: DateTime? = null,
            var productCode: String? = null,
            var productLine: String? = null,
            var productName: String? = null,
            var subscriptionTerm: String? = null,
            var displayTerm: String? = null,
            var displayProductName: String? = null,
            var productDescription: String? = null,
            var subscriptionNextBillingDate: DateTime? = null,
            var futureCancel: Boolean? = null,
            var autoRenew: Boolean? = null,
            var renewable: Boolean? = null,
            var term: Int? = null,
            var subscriptionRemainingDays: Int? = null,
            var termUnit: String? = null,
            var status: String? = null,
            var type: String? = null,
            var zuoraSubscriptionNumber: String? = null,
            var zuoraAccountNumber: String? = null,
            var subscriptionAuthVerified: String? = null,
            var consolidatedProductIds: List<String> = listOf(),
            var consolidatedGoodwillIds: List<String> = listOf())
    }
}
