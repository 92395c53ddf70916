/*
 * Upgrades 2 to 3 by creating the per-vehicle tables, most of them keyed by vin alone. Three
 * groups form parent-child pairs: feature details and capabilities hang off VehicleFeaturesEntity,
 * alerts off VehicleAlertsEntity, and subscriptions and external subscriptions off
 * VehicleSubscriptionsEntity. Each of these links is a vehicleVin foreign key that cascades on
 * update and delete. Parents are created before their children, and every foreign key column gets
 * its own index. Every statement uses IF NOT EXISTS, so tables that already exist are left as they
 * are.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration2To3VehicleTables extends Migration {

    public Migration2To3VehicleTables() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleHeadUnitEntity` (`vin` TEXT NOT NULL, `mobilePlatformCode` TEXT, `huDescription` TEXT, `huGeneration` TEXT, `huVersion` TEXT, `multimediaType` TEXT, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleFeaturesEntity` (`vin` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // vehicleVin is both the primary key and the foreign key, so a vehicle has at most one
        // details row; its three capability columns are non-null text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DetailsEntity` (`vehicleVin` TEXT NOT NULL, `features` TEXT NOT NULL, `remoteServiceCapabilities` TEXT NOT NULL, `extendedCapabilities` TEXT NOT NULL, PRIMARY KEY(`vehicleVin`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleFeaturesEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DetailsEntity_vehicleVin` ON `DetailsEntity` (`vehicleVin`)");
        // Keyed by (vehicleVin, name), so a vehicle holds one row per capability name; value and
        // display are nullable integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CapabilityEntity` (`vehicleVin` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `value` INTEGER, `display` INTEGER, `translation_fr` TEXT, `translation_eng` TEXT, PRIMARY KEY(`vehicleVin`, `name`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleFeaturesEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CapabilityEntity_vehicleVin` ON `CapabilityEntity` (`vehicleVin`)");
        // This table and AlertEntity below are both dropped in the 19 to 20 step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleAlertsEntity` (`vin` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // Rows get an auto-incremented id, so inserting the same alert twice makes two rows;
        // AUTOINCREMENT also keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicleVin` TEXT NOT NULL, `type` TEXT, `cardTitle` TEXT, `cardHeader` TEXT, `cardSubHeader` TEXT, `cardBody` TEXT, `cardButtonText` TEXT, `cardImage` TEXT, `cardUrl` TEXT, FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleAlertsEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AlertEntity_vehicleVin` ON `AlertEntity` (`vehicleVin`)");
        // The composite key (vin, type) allows one link per type for each vehicle.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleLinksEntity` (`vin` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `link` TEXT, `imageUrl` TEXT, `body` TEXT, `buttonText` TEXT, PRIMARY KEY(`vin`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDataConsentEntity` (`vin` TEXT NOT NULL, `serviceConnect` TEXT, `can300` TEXT, `dealerContact` TEXT, `ubi` TEXT, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDetailsEntity` (`vin` TEXT NOT NULL, `alias` TEXT, `color` TEXT, `image` TEXT, `modelYear` TEXT, `modelName` TEXT, `modelCode` TEXT, `modelDescription` TEXT, PRIMARY KEY(`vin`))");
        // This table is dropped in the 18 to 19 step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleEmergencyEntity` (`vin` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleGeneralEntity` (`vin` TEXT NOT NULL, `asiCode` TEXT, `hwType` TEXT, `region` TEXT, `brand` TEXT, `imei` TEXT, `remoteDisplay` INTEGER, `preferred` INTEGER, `generation` TEXT, `fuelType` TEXT, `status` TEXT, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleLegacyEntity` (`vin` TEXT NOT NULL, `selriVexCode` TEXT, `familySharing` INTEGER, `fleetInd` INTEGER, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleOtherEntity` (`vin` TEXT NOT NULL, `faqUrl` TEXT, `shopGenuinePartsUrl` TEXT, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlviRaEntity` (`vin` TEXT NOT NULL, `primarySubscriber` INTEGER, `remoteUser` INTEGER, `remoteSubscriptionStatus` TEXT, `remoteUserGuid` TEXT, `remoteSubscriptionExists` INTEGER, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSubscriptionsEntity` (`vin` TEXT NOT NULL, `subscriptionStatus` TEXT, `subscriptionExpirationStatus` INTEGER, PRIMARY KEY(`vin`))");
        // Keyed by subscriptionID rather than vin, so one vehicle can own many subscriptions;
        // besides the two ids, only the two consolidated columns are non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionEntity` (`subscriptionID` TEXT NOT NULL, `vehicleVin` TEXT NOT NULL, `productID` TEXT, `ratePlanID` TEXT, `packageID` TEXT, `subscriptionStartDate` TEXT, `subscriptionEndDate` TEXT, `productCode` TEXT, `productLine` TEXT, `productName` TEXT, `subscriptionTerm` TEXT, `displayTerm` TEXT, `displayProductName` TEXT, `productDescription` TEXT, `subscriptionNextBillingDate` TEXT, `futureCancel` INTEGER, `autoRenew` INTEGER, `renewable` INTEGER, `term` INTEGER, `subscriptionRemainingDays` INTEGER, `termUnit` TEXT, `status` TEXT, `type` TEXT, `zuoraSubscriptionNumber` TEXT, `zuoraAccountNumber` TEXT, `subscriptionAuthVerified` TEXT, `consolidatedProductIds` TEXT NOT NULL, `consolidatedGoodwillIds` TEXT NOT NULL, PRIMARY KEY(`subscriptionID`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleSubscriptionsEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionEntity_vehicleVin` ON `SubscriptionEntity` (`vehicleVin`)");
        // The key (productId, vehicleVin) lets the same product appear for several vehicles, but
        // only once per vehicle.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSubscriptionEntity` (`productId` TEXT NOT NULL, `vehicleVin` TEXT NOT NULL, `productName` TEXT, `productCode` TEXT, `productLine` TEXT, `packageId` TEXT, `description` TEXT, `type` TEXT, `displayTerm` TEXT, `available` INTEGER, PRIMARY KEY(`productId`, `vehicleVin`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleSubscriptionsEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExternalSubscriptionEntity_vehicleVin` ON `ExternalSubscriptionEntity` (`vehicleVin`)");
        // Keyed by id, not vin, so several rows may share a vin while each id appears only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSelectedEntity` (`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
