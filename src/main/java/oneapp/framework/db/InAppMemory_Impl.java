/*
 * Implements the InAppMemory Room database: it creates, checks, drops and empties one fixed set of
 * SQLite tables, and hands out one lazily built DAO per interface. Room's open helper drives the
 * schema through the delegate built in createOpenHelper. It calls createAllTables on a fresh file,
 * onValidateSchema to compare the declared tables with what is on disk, dropAllTables on a
 * destructive reset, and onOpen on every open, which turns on foreign-key enforcement. Table names
 * appear in five places that must stay in step: createAllTables, dropAllTables, onValidateSchema,
 * the invalidation tracker list and clearAllTables. Every DAO accessor passes this database
 * instance to its implementation, and getRequiredTypeConverters pairs each DAO interface with the
 * converter classes that implementation reports.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.activationreminder.ActivationReminderRoomDao;
import db.MelraNixTimeStampDaoImpl;
import app.db.insurance.InsuranceDetailsDaoImpl;
import app.db.insurance.UbiQueryDaoImpl;
import app.db.insurance.UbiTripDaoImpl;
import app.db.locations.LocationRoomDAO;
import app.db.locations.LocationsErrorDaoImpl;
import app.notification.dao.NotificationBadgeDaoImpl;
import oneapp.framework.db.daos.activationreminder.ActivationReminderDAO;
import oneapp.framework.db.daos.tallatra.TallaTraLastTripDAO;
import oneapp.framework.db.daos.tallatra.TallaTraReportDAO;
import oneapp.framework.db.daos.tallatra.TallaTraReportSummaryDAO;
import oneapp.framework.db.daos.tallatra.TallaTraSummaryDAO;
import oneapp.framework.db.daos.tallatra.TallaTraTemporaryTripDAO;
import oneapp.framework.db.daos.tallatra.TallaTraTripsDAO;
import oneapp.framework.db.daos.tallatra.TallaTraTripsQueryDAO;
import oneapp.framework.db.daos.tallatra.TallaTraTripsQueryDaoImpl;
import oneapp.framework.db.daos.tallatra.TripItemDaoImpl;
import oneapp.framework.db.daos.tallatra.TripItemLastDaoImpl;
import oneapp.framework.db.daos.tallatra.TripItemTemporaryDaoImpl;
import oneapp.framework.db.daos.tallatra.TripReportDao;
import oneapp.framework.db.daos.tallatra.TripReportSummaryDaoImpl;
import oneapp.framework.db.daos.tallatra.TripsSummaryDao;
import oneapp.framework.db.daos.insurance.InsuranceSummaryDAO;
import oneapp.framework.db.daos.insurance.InsuranceTripsDAO;
import oneapp.framework.db.daos.insurance.InsuranceTripsQueryDAO;
import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO;
import oneapp.framework.db.daos.albelio.AlbeLioLocationsDAO;
import oneapp.framework.db.daos.albelio.AlbeLioLocationsErrorDAO;
import oneapp.framework.db.daos.notification.NotificationBadgeDAO;
import oneapp.framework.db.daos.payments.PaymentMethodsDAO;
import oneapp.framework.db.daos.payments.PaymentMethodsDaoImpl;
import oneapp.framework.db.daos.payments.PaymentRecordDAO;
import oneapp.framework.db.daos.payments.PaymentRecordDaoImpl;
import oneapp.framework.db.daos.remote.ClimateStatusDAO;
import oneapp.framework.db.daos.remote.ClimateStatusDAO_Impl;
import oneapp.framework.db.daos.remote.EvPhevChargingScheduleDAO;
import oneapp.framework.db.daos.remote.EvPhevChargingScheduleDaoImpl;
import oneapp.framework.db.daos.remote.EvPhevStatusDAO;
import oneapp.framework.db.daos.remote.EvPhevStatusDaoImpl;
import oneapp.framework.db.daos.remote.RemoteCommandStatusDAO;
import oneapp.framework.db.daos.remote.RemoteCommandStatusDaoImpl;
import oneapp.framework.db.daos.remote.VehicleStatusDAO;
import oneapp.framework.db.daos.remote.VehicleStatusDaoImpl;
import oneapp.framework.db.daos.subscription.ExternalSubscriptionDAO;
import oneapp.framework.db.daos.subscription.ExternalSubscriptionDaoImpl;
import oneapp.framework.db.daos.subscription.SubscriptionComponentsDAO;
import oneapp.framework.db.daos.subscription.SubscriptionComponentsDaoImpl;
import oneapp.framework.db.daos.subscription.SubscriptionGoodwillIdDao;
import oneapp.framework.db.daos.subscription.SubscriptionGoodwillIdsDAO;
import oneapp.framework.db.daos.subscription.SubscriptionPackageDAO;
import oneapp.framework.db.daos.subscription.SubscriptionPackageDaoImpl;
import oneapp.framework.db.daos.subscription.SubscriptionProductIdsDaoImpl;
import oneapp.framework.db.daos.subscription.SubscriptionProductsIdsDAO;
import oneapp.framework.db.daos.subscription.SubscriptionTagsDAO;
import oneapp.framework.db.daos.subscription.SubscriptionTagsRoomDao;
import oneapp.framework.db.daos.subscription.SubscriptionsDAO;
import oneapp.framework.db.daos.subscription.SubscriptionsDaoImpl;
import oneapp.framework.db.daos.subscription.VehicleSubscriptionsDAO;
import oneapp.framework.db.daos.subscription.VehicleSubscriptionsDAOImpl;
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO;
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDaoImpl;

/**
 * Provides the abstract DAO accessors declared by InAppMemory. Besides the DAO cache fields, it
 * uses only state inherited from RoomDatabase: mDatabase, set in onOpen, and mCallbacks, the
 * callbacks registered on the builder.
 */
public final class InAppMemory_Impl extends InAppMemory {
  /**
   * Each DAO field starts null and is set at most once, by its accessor while holding the lock on
   * this object. volatile lets the unlocked fast-path read in the accessor see a fully built
   * instance that another thread published.
   */
  private volatile SubscriptionPackageDAO subscriptionPackageDAO;

  private volatile VehicleSubscriptionsDAO vehicleSubscriptionsDAO;

  private volatile PaymentMethodsDAO paymentMethodsDAO;

  private volatile PaymentRecordDAO paymentRecordDAO;

  private volatile AlbeLioLocationsDAO albeLioLocationsDAO;

  private volatile AlbeLioLocationsErrorDAO albeLioLocationsErrorDAO;

  private volatile VehicleFetchLastNetworkErrorDAO vehicleFetchLastNetworkErrorDAO;

  private volatile RemoteCommandStatusDAO remoteCommandStatusDAO;

  /**
   * Filled by tallaTraSummaryDAO() with a TripsSummaryDao, so the interface type and the
   * implementing class carry different names; the converter map below is keyed by the interface,
   * not the class.
   */
  private volatile TallaTraSummaryDAO tallaTraSummaryDAO;

  private volatile TallaTraTripsDAO tallaTraTripsDAO;

  private volatile TallaTraTripsQueryDAO tallaTraTripsQueryDAO;

  private volatile TallaTraLastTripDAO tallaTraLastTripDAO;

  private volatile TallaTraTemporaryTripDAO tallaTraTemporaryTripDAO;

  private volatile TallaTraReportDAO tallaTraReportDAO;

  private volatile TallaTraReportSummaryDAO tallaTraReportSummaryDAO;

  private volatile VehicleStatusDAO vehicleStatusDAO;

  private volatile NotificationBadgeDAO notificationBadgeDAO;

  private volatile MelraNixTimeStampDAO melraNixTimeStampDAO;

  /**
   * Filled by insuranceSummaryDAO() with an InsuranceDetailsDaoImpl, and insuranceTripsDAO further
   * down holds a UbiTripDaoImpl; when tracing calls, look up the class in the accessor rather than
   * going by the field name.
   */
  private volatile InsuranceSummaryDAO insuranceSummaryDAO;

  private volatile ClimateStatusDAO climateStatusDAO;

  private volatile InsuranceTripsDAO insuranceTripsDAO;

  private volatile InsuranceTripsQueryDAO insuranceTripsQueryDAO;

  private volatile EvPhevStatusDAO evPhevStatusDAO;

  private volatile EvPhevChargingScheduleDAO evPhevChargingScheduleDAO;

  private volatile ActivationReminderDAO activationReminderDAO;

  private volatile ExternalSubscriptionDAO externalSubscriptionDAO;

  private volatile SubscriptionGoodwillIdsDAO subscriptionGoodwillIdsDAO;

  private volatile SubscriptionProductsIdsDAO subscriptionProductsIdsDAO;

  private volatile SubscriptionsDAO subscriptionsDAO;

  private volatile SubscriptionTagsDAO subscriptionTagsDAO;

  private volatile SubscriptionComponentsDAO subscriptionComponentsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version Room records for this file. The two
    // strings after the delegate are the identity hash that createAllTables writes and a legacy
    // hash; Room refuses to open a file whose stored hash matches neither. The auto-migration list
    // below is empty, so raising the version needs migrations supplied on the builder, or a
    // destructive fallback that runs dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new, empty file inside the platform helper's create transaction. Every statement
      // uses IF NOT EXISTS, so running it over tables that already exist is harmless. Each parent
      // table is created before the children that reference it: EvPhevStatusEntity before its
      // schedules, VehicleSubscriptionsEntity before SubscriptionEntity, SubscriptionEntity before
      // its five child tables, and PaymentMethodsEntity before Record.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by the text column pkey rather than vin, so one vin can own many summary rows.
        // day, month and year may be NULL while date is INTEGER NOT NULL, so an insert must always
        // give a date. All columns sharing the SummaryData_ prefix accept NULL, and
        // SummaryData_histogramItem is stored as TEXT, so that value round-trips through a text
        // form.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripsSummary` (`vin` TEXT NOT NULL, `day` INTEGER, `month` INTEGER, `year` INTEGER, `pkey` TEXT NOT NULL, `date` INTEGER NOT NULL, `SummaryData_averageDriverScore` INTEGER, `SummaryData_displayDriverScore` INTEGER, `SummaryData_totalDistance` REAL, `SummaryData_totalDuration` REAL, `SummaryData_totalFuelConsumed` REAL, `SummaryData_averageSpeed` REAL, `SummaryData_evDistance` REAL, `SummaryData_evDuration` REAL, `SummaryData_averageConstantSpeedDriverScore` INTEGER, `SummaryData_averageAccelerationDriverScore` INTEGER, `SummaryData_histogramItem` TEXT, `SummaryData_coachingAdviceMostOccurrence` INTEGER, `SummaryData_averageBrakingDriverScore` INTEGER, PRIMARY KEY(`pkey`))");
        // TripItem, TripItemLast and TripItemTemporary share this exact 25-column layout, so a
        // column change here must be copied into both other CREATE statements and into all three
        // validation blocks. route, behaviours, vin and filterQuery are NOT NULL TEXT. Each trip
        // endpoint is split into a date text plus lat and lng reals, and every statistics column
        // accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripItem` (`tripId` TEXT NOT NULL, `route` TEXT NOT NULL, `behaviours` TEXT NOT NULL, `vin` TEXT NOT NULL, `filterQuery` TEXT NOT NULL, `category` INTEGER, `pkey` TEXT NOT NULL, `TripStart_date` TEXT, `TripStart_lat` REAL, `TripStart_lng` REAL, `TripEnd_date` TEXT, `TripEnd_lat` REAL, `TripEnd_lng` REAL, `HybridStatistics_evDistance` REAL, `HybridStatistics_evDuration` REAL, `HybridStatistics_constantSpeedScore` INTEGER, `HybridStatistics_brakingScore` INTEGER, `HybridStatistics_accelerationScore` INTEGER, `HybridStatistics_overallDriverScore` INTEGER, `HybridStatistics_displayDriverScore` INTEGER, `HybridStatistics_coachingAdviceMessage` INTEGER, `Statistics_totalDistance` REAL, `Statistics_totalDuration` REAL, `Statistics_averageSpeed` REAL, `Statistics_fuelConsumption` REAL, PRIMARY KEY(`pkey`))");
        // Holds one row per filterQuery text, which is the whole primary key, with a nullable
        // nextOffset. Saving a second row with the same filterQuery collides with the existing row
        // instead of adding one. UbiQuery below repeats this two-column shape in its own table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Query` (`nextOffset` INTEGER, `filterQuery` TEXT NOT NULL, PRIMARY KEY(`filterQuery`))");
        // Same columns and key as TripItem but a separate table, so a pkey may exist here and in
        // TripItem at the same time. Clearing or writing one table leaves the other untouched, and
        // each has its own entry in the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripItemLast` (`tripId` TEXT NOT NULL, `route` TEXT NOT NULL, `behaviours` TEXT NOT NULL, `vin` TEXT NOT NULL, `filterQuery` TEXT NOT NULL, `category` INTEGER, `pkey` TEXT NOT NULL, `TripStart_date` TEXT, `TripStart_lat` REAL, `TripStart_lng` REAL, `TripEnd_date` TEXT, `TripEnd_lat` REAL, `TripEnd_lng` REAL, `HybridStatistics_evDistance` REAL, `HybridStatistics_evDuration` REAL, `HybridStatistics_constantSpeedScore` INTEGER, `HybridStatistics_brakingScore` INTEGER, `HybridStatistics_accelerationScore` INTEGER, `HybridStatistics_overallDriverScore` INTEGER, `HybridStatistics_displayDriverScore` INTEGER, `HybridStatistics_coachingAdviceMessage` INTEGER, `Statistics_totalDistance` REAL, `Statistics_totalDuration` REAL, `Statistics_averageSpeed` REAL, `Statistics_fuelConsumption` REAL, PRIMARY KEY(`pkey`))");
        // Third copy of the TripItem layout. Because the tables are independent, moving a row
        // between TripItemTemporary and TripItem takes an explicit delete in one and insert in the
        // other; nothing here links them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripItemTemporary` (`tripId` TEXT NOT NULL, `route` TEXT NOT NULL, `behaviours` TEXT NOT NULL, `vin` TEXT NOT NULL, `filterQuery` TEXT NOT NULL, `category` INTEGER, `pkey` TEXT NOT NULL, `TripStart_date` TEXT, `TripStart_lat` REAL, `TripStart_lng` REAL, `TripEnd_date` TEXT, `TripEnd_lat` REAL, `TripEnd_lng` REAL, `HybridStatistics_evDistance` REAL, `HybridStatistics_evDuration` REAL, `HybridStatistics_constantSpeedScore` INTEGER, `HybridStatistics_brakingScore` INTEGER, `HybridStatistics_accelerationScore` INTEGER, `HybridStatistics_overallDriverScore` INTEGER, `HybridStatistics_displayDriverScore` INTEGER, `HybridStatistics_coachingAdviceMessage` INTEGER, `Statistics_totalDistance` REAL, `Statistics_totalDuration` REAL, `Statistics_averageSpeed` REAL, `Statistics_fuelConsumption` REAL, PRIMARY KEY(`pkey`))");
        // A slimmer trip row: no route, behaviours, filterQuery or HybridStatistics_ columns, but
        // nullable tripStartAddress and tripEndAddress texts. It is keyed by pkey like the trip
        // tables, with tripId and vin NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripReportItem` (`tripId` TEXT NOT NULL, `tripStartAddress` TEXT, `tripEndAddress` TEXT, `vin` TEXT NOT NULL, `category` INTEGER, `pkey` TEXT NOT NULL, `TripStart_date` TEXT, `TripStart_lat` REAL, `TripStart_lng` REAL, `TripEnd_date` TEXT, `TripEnd_lat` REAL, `TripEnd_lng` REAL, `Statistics_totalDistance` REAL, `Statistics_totalDuration` REAL, `Statistics_averageSpeed` REAL, `Statistics_fuelConsumption` REAL, PRIMARY KEY(`pkey`))");
        // Keyed by vin, so it holds at most one row per vin. `from` and `to` are quoted with
        // backticks because FROM and TO are SQL keywords; any hand-written query that names these
        // columns needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripReportSummaryItem` (`vin` TEXT NOT NULL, `name` TEXT, `imageUrl` TEXT, `totalDistance` REAL, `from` TEXT, `to` TEXT, PRIMARY KEY(`vin`))");
        // Keyed by itemId, not vin, so several rows can share one vin. isClimateRunning and
        // autofixPopupId are INTEGER NOT NULL, so every insert must supply them; a Java boolean is
        // stored as 0 or 1. The per-command *State columns are nullable text, so a command never
        // reported leaves its column NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteCommandStatusEntity` (`itemId` TEXT NOT NULL, `vin` TEXT NOT NULL, `requestStatus` TEXT NOT NULL, `isClimateRunning` INTEGER NOT NULL, `lastPushMessage` TEXT, `autofixPopupId` INTEGER NOT NULL, `climateState` TEXT, `remoteLockState` TEXT, `remoteUnlockState` TEXT, `hazardOnState` TEXT, `hazardOffState` TEXT, `hornsState` TEXT, `lightsOnlyState` TEXT, `buzzerState` TEXT, `trunkLockState` TEXT, `trunkUnlockState` TEXT, `powerWindowsState` TEXT, PRIMARY KEY(`itemId`))");
        // One row per vin. latLng is a single TEXT column rather than two REAL ones, so a position
        // is stored and read back through a text form, and cautionOverallCount may be NULL when no
        // count is known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleStatusEntity` (`vin` TEXT NOT NULL, `cautionOverallCount` INTEGER, `locationAcquisitionDatetime` TEXT, `occurrenceDate` TEXT, `latLng` TEXT, `status` TEXT, PRIMARY KEY(`vin`))");
        // `key` is quoted because KEY is an SQL keyword. Both columns are NOT NULL, and the
        // integer key allows one unread count per key value; writing the same key again targets
        // the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationBadgeEntity` (`key` INTEGER NOT NULL, `unreadNotificationCount` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // One timestamp per vin. timeStamp is INTEGER NOT NULL, so an absent time cannot be stored
        // as NULL and has to be written as a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MelraNixTimeStampEntity` (`vin` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // One row per vin; `from` and `to` need backtick quoting as SQL keywords. The column names
        // show two nesting levels, DetailsSummaryData_ and DetailsSummaryData_DetailsData_, all
        // nullable, and the histogram is kept as one TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InsuranceDetails` (`vin` TEXT NOT NULL, `contractId` TEXT, `from` TEXT, `to` TEXT, `contractType` TEXT, `calendarInterval` TEXT, `DetailsSummaryData_histogramJson` TEXT, `DetailsSummaryData_DetailsData_drivingStyleScore` INTEGER, `DetailsSummaryData_DetailsData_accelerationScore` INTEGER, `DetailsSummaryData_DetailsData_brakingScore` INTEGER, `DetailsSummaryData_DetailsData_corneringScore` INTEGER, `DetailsSummaryData_DetailsData_speedingScore` INTEGER, PRIMARY KEY(`vin`))");
        // One row per vin. Each temperature is split into a unit text and a value real, so
        // currentTemperature and targetTemperature each take two columns (three for the current
        // one, with its timestamp). Each options_ column is a nullable text, one per heater,
        // defogger or mirror setting, and duration is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClimateStatusEntity` (`vin` TEXT NOT NULL, `status` TEXT, `type` TEXT, `startedAt` TEXT, `duration` REAL, `currentTemperature_timestamp` TEXT, `currentTemperature_unit` TEXT, `currentTemperature_value` REAL, `targetTemperature_unit` TEXT, `targetTemperature_value` REAL, `options_frontDefogger` TEXT, `options_frontDriverSeatHeater` TEXT, `options_frontPassengerSeatHeater` TEXT, `options_mirrorHeater` TEXT, `options_rearDefogger` TEXT, `options_rearDriverSeatHeater` TEXT, `options_rearPassengerSeatHeater` TEXT, `options_steeringHeater` TEXT, PRIMARY KEY(`vin`))");
        // Unlike TripItem, filterQuery here is nullable and each trip endpoint is one location
        // text instead of lat and lng reals. The row is keyed by pkey, with tripId, route and vin
        // NOT NULL; duration is INTEGER while distance is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UbiTrip` (`tripId` TEXT NOT NULL, `distance` REAL, `duration` INTEGER, `route` TEXT NOT NULL, `vin` TEXT NOT NULL, `filterQuery` TEXT, `pkey` TEXT NOT NULL, `TripStart_date` TEXT, `TripStart_location` TEXT, `TripEnd_date` TEXT, `TripEnd_location` TEXT, `UbiStatistics_drivingStyleScore` INTEGER, `UbiStatistics_accelerationScore` INTEGER, `UbiStatistics_brakingScore` INTEGER, `UbiStatistics_corneringScore` INTEGER, `UbiStatistics_speedingScore` INTEGER, PRIMARY KEY(`pkey`))");
        // Same two-column shape as Query: a nullable nextOffset per unique filterQuery. It lives
        // in its own table, so a filterQuery saved here never overwrites the row with the same
        // text in Query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UbiQuery` (`nextOffset` INTEGER, `filterQuery` TEXT NOT NULL, PRIMARY KEY(`filterQuery`))");
        // One row per vin and the parent of EvPhevChargingScheduleEntity; deleting a row here, or
        // changing its vin, carries over to its schedules through the cascade declared on the
        // child. Range columns come in unit/value pairs, and the next charging event is flattened
        // into four nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvPhevStatusEntity` (`vin` TEXT NOT NULL, `fuelLevel` INTEGER, `batteryLevel` INTEGER, `chargingStatus` TEXT, `remainingChargeTime` INTEGER, `canSetNextChargingEvent` INTEGER, `chargingTime` TEXT, `evrangeunit` TEXT, `evrangevalue` REAL, `fuelrangeunit` TEXT, `fuelrangevalue` REAL, `evrangewithacunit` TEXT, `evrangewithacvalue` REAL, `nextchargingeventtype` TEXT, `nextchargingeventweekDay` INTEGER, `nextchargingeventstartTime` TEXT, `nextchargingeventendTime` TEXT, PRIMARY KEY(`vin`))");
        // The composite key (vehicleVin, id) means id only has to be unique within one vehicle. ON
        // UPDATE CASCADE and ON DELETE CASCADE tie rows to EvPhevStatusEntity.vin: changing a
        // status row's vin from A to B rewrites vehicleVin A to B here, and deleting vin A removes
        // all of A's schedules. While foreign keys are on, inserting a schedule whose vehicleVin
        // has no status row fails. days is NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvPhevChargingScheduleEntity` (`id` INTEGER NOT NULL, `vehicleVin` TEXT NOT NULL, `enabled` INTEGER, `type` TEXT, `startTime` TEXT, `endTime` TEXT, `days` TEXT NOT NULL, PRIMARY KEY(`vehicleVin`, `id`), FOREIGN KEY(`vehicleVin`) REFERENCES `EvPhevStatusEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column so that cascades and lookups by vin can find one vehicle's
        // schedules without scanning the whole table. onValidateSchema expects an index under
        // exactly this name, so renaming it here alone fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvPhevChargingScheduleEntity_vehicleVin` ON `EvPhevChargingScheduleEntity` (`vehicleVin`)");
        // One flag per vin. reminderShown is INTEGER NOT NULL, so a row always records 0 or 1 when
        // written from a boolean, and a vin with no row is distinct from a vin whose flag is 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivationReminderEntity` (`vin` TEXT NOT NULL, `reminderShown` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // Composite key (vin, productCode) gives one row per product per vin: vin V1 with codes P1
        // and P2 makes two rows, the same P1 for vin V2 makes a third, and a second P1 for V1
        // collides. There is no foreign key to VehicleSubscriptionsEntity, so rows here survive
        // deletes in that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSubscriptionEntity` (`vin` TEXT NOT NULL, `productCode` TEXT NOT NULL, `imageURL` TEXT, `redirectURL` TEXT, `startDate` TEXT, `status` TEXT, PRIMARY KEY(`vin`, `productCode`))");
        // One row per vin and the root of the subscription tree: SubscriptionEntity references
        // this vin with ON DELETE CASCADE. The flag columns are nullable INTEGERs, so each one can
        // hold true, false or NULL for unknown.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSubscriptionsEntity` (`vin` TEXT NOT NULL, `accessToken` TEXT, `isAzure` INTEGER, `assetsBaseURL` TEXT, `isTrialEligible` INTEGER, `isCPOEligible` INTEGER, `isPaidEnabled` INTEGER, `isBundlingEnabled` INTEGER, `isAppUpdateRequired` INTEGER, `isPPOEligible` INTEGER, PRIMARY KEY(`vin`))");
        // entityId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ever-increasing ids
        // and never reuses one after a delete. vin references VehicleSubscriptionsEntity with ON
        // DELETE CASCADE and ON UPDATE NO ACTION: deleting a vin there removes its subscriptions
        // and, through their own cascades, their tags, product ids, goodwill ids, components and
        // packages. Apart from the key, only entityType and vin are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityType` TEXT NOT NULL, `vin` TEXT NOT NULL, `productName` TEXT, `productDescription` TEXT, `displayProductName` TEXT, `subscriptionEndDate` TEXT, `subscriptionStartDate` TEXT, `status` TEXT, `type` TEXT, `productCode` TEXT, `productLine` TEXT, `productType` TEXT, `packageID` TEXT, `productID` TEXT, `ratePlanID` TEXT, `term` INTEGER, `termUnit` TEXT, `renewable` INTEGER, `displayTerm` TEXT, `productImageUrl` TEXT, `productLongDesc` TEXT, `formattedProductDesc` TEXT, `externalProduct` INTEGER, `hideSubscriptionStatus` INTEGER, `subscriptionNextBillingDate` TEXT, `subscriptionRemainingDays` INTEGER, `subscriptionID` TEXT, `subscriptionTerm` TEXT, `displaySubscriptionTerm` TEXT, `autoRenew` INTEGER, `futureCancel` INTEGER, `isExpiringSoon` INTEGER, `externalTargetUrl` TEXT, `externalContactDetail` TEXT, `currency` TEXT, `price` REAL, `category` TEXT, `description` TEXT, `available` INTEGER, `availabilityCode` TEXT, `discount` REAL, `packageName` TEXT, `productPrice` REAL, `subscriptionAuthVerified` TEXT, `subscriptionRemainingDate` INTEGER, `zuoraAccountNumber` TEXT, `zuoraSubscriptionNumber` TEXT, FOREIGN KEY(`vin`) REFERENCES `VehicleSubscriptionsEntity`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets the cascade from VehicleSubscriptionsEntity find one vin's subscriptions without a
        // full scan; the name must match the index expected in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionEntity_vin` ON `SubscriptionEntity` (`vin`)");
        // Child of SubscriptionEntity through subscriptionEntityId. Deleting the parent
        // subscription deletes its tags. Under ON UPDATE NO ACTION, changing a parent's entityId
        // while tags still point at it fails the foreign-key check while enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionEntityId` INTEGER NOT NULL, `parent` TEXT, `child` TEXT, FOREIGN KEY(`subscriptionEntityId`) REFERENCES `SubscriptionEntity`(`entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same indexing rule as the other child tables: each child's subscriptionEntityId is
        // indexed, so deleting one subscription does not scan all tags.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TagEntity_subscriptionEntityId` ON `TagEntity` (`subscriptionEntityId`)");
        // Holds one NOT NULL id text per row, so a subscription's list of product ids becomes
        // several rows. For example, two ids for the subscription with entityId 7 give two rows,
        // each with subscriptionEntityId 7 and its own AUTOINCREMENT entityId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductIdEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionEntityId` INTEGER NOT NULL, `id` TEXT NOT NULL, FOREIGN KEY(`subscriptionEntityId`) REFERENCES `SubscriptionEntity`(`entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductIdEntity_subscriptionEntityId` ON `ProductIdEntity` (`subscriptionEntityId`)");
        // Same three-column layout as ProductIdEntity but in its own table, so goodwill ids and
        // product ids never mix; deleting the parent subscription removes the rows in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GoodwillIdEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionEntityId` INTEGER NOT NULL, `id` TEXT NOT NULL, FOREIGN KEY(`subscriptionEntityId`) REFERENCES `SubscriptionEntity`(`entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GoodwillIdEntity_subscriptionEntityId` ON `GoodwillIdEntity` (`subscriptionEntityId`)");
        // Each component row stores a nullable productCode and productName under one subscription;
        // duplicates are allowed, since only the AUTOINCREMENT entityId is unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ComponentEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionEntityId` INTEGER NOT NULL, `productCode` TEXT, `productName` TEXT, FOREIGN KEY(`subscriptionEntityId`) REFERENCES `SubscriptionEntity`(`entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComponentEntity_subscriptionEntityId` ON `ComponentEntity` (`subscriptionEntityId`)");
        // Repeats many term and pricing columns of SubscriptionEntity (term, termUnit, price,
        // discount, currency and the dates) for each package row. The two tables store these
        // values separately, so an update to one leaves the other unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionPackageEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionEntityId` INTEGER NOT NULL, `productID` TEXT, `productCode` TEXT, `packageID` TEXT, `ratePlanID` TEXT, `term` INTEGER, `termUnit` TEXT, `subscriptionTerm` TEXT, `displaySubscriptionTerm` TEXT, `subscriptionStartDate` TEXT, `subscriptionEndDate` TEXT, `type` TEXT, `price` REAL, `discount` REAL, `currency` TEXT, `displayOneTime` TEXT, `displayOneTimeDtl` TEXT, FOREIGN KEY(`subscriptionEntityId`) REFERENCES `SubscriptionEntity`(`entityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionPackageEntity_subscriptionEntityId` ON `SubscriptionPackageEntity` (`subscriptionEntityId`)");
        // Its own AUTOINCREMENT id is the parent key for Record.paymentId; deleting a row here
        // removes every Record that points at its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethodsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paymentMethodId` TEXT)");
        // The primary key is the text id, while paymentId links to PaymentMethodsEntity.id with ON
        // DELETE CASCADE. While foreign keys are on, a Record whose paymentId matches no
        // payment-method row cannot be inserted. Only id and paymentId are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`id` TEXT NOT NULL, `paymentId` INTEGER NOT NULL, `accountId` TEXT, `achAbaCode` TEXT, `achAccountName` TEXT, `achAccountNumberMask` TEXT, `achAccountType` TEXT, `achAddress1` TEXT, `achBankName` TEXT, `active` INTEGER, `bankIdentificationNumber` TEXT, `createdById` TEXT, `createdDate` TEXT, `creditCardAddress1` TEXT, `creditCardCity` TEXT, `creditCardCountry` TEXT, `creditCardExpirationMonth` INTEGER, `creditCardExpirationYear` INTEGER, `creditCardHolderName` TEXT, `creditCardMaskNumber` TEXT, `creditCardPostalCode` TEXT, `creditCardState` TEXT, `creditCardType` TEXT, `defaultPaymentMethod` INTEGER, `email` TEXT, `lastTransactionDateTime` TEXT, `lastTransactionStatus` TEXT, `nickname` TEXT, `numConsecutiveFailures` INTEGER, `paymentMethodStatus` TEXT, `phone` TEXT, `totalNumberOfErrorPayments` INTEGER, `totalNumberOfProcessedPayments` INTEGER, `type` TEXT, `updatedById` TEXT, `updatedDate` TEXT, `useDefaultRetryRule` INTEGER, `expireStatus` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`paymentId`) REFERENCES `PaymentMethodsEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so that the cascade from PaymentMethodsEntity can find
        // matching Records quickly; validation expects the name index_Record_paymentId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Record_paymentId` ON `Record` (`paymentId`)");
        // Keyed by a text id; every other field, including location and routing, is nullable text,
        // so structured values are stored in a text form.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEntity` (`id` TEXT NOT NULL, `timestamp` TEXT, `locationType` TEXT, `locationName` TEXT, `location` TEXT, `formattedAddress` TEXT, `routing` TEXT, `externalId` TEXT, PRIMARY KEY(`id`))");
        // The only column is also the key, so each distinct error text is stored once and a row
        // carries no other data; writing an error already present collides with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationsErrorEntity` (`error` TEXT NOT NULL, PRIMARY KEY(`error`))");
        // Keyed by an integer id with a NOT NULL error text; writing the same id again targets the
        // same row rather than adding one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleFetchLastNetworkError` (`error` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is left out of dropAllTables, clearAllTables and the
        // invalidation tracker, so it survives both a destructive reset and a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 and overwrites its hash. Room reads this
        // row on open and compares it with the identity hash passed to RoomOpenHelper, so this
        // literal and that argument must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67be130fa3c223e26bd20d0a64ddaebc')");
      }

      // Runs when Room resets the file instead of migrating. Each DROP uses IF EXISTS, so a partly
      // created schema still drops cleanly. After the drops, each registered callback's
      // onDestructiveMigration runs on the emptied database, and the helper then recreates the
      // tables through createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TripsSummary`");
        db.execSQL("DROP TABLE IF EXISTS `TripItem`");
        db.execSQL("DROP TABLE IF EXISTS `Query`");
        db.execSQL("DROP TABLE IF EXISTS `TripItemLast`");
        db.execSQL("DROP TABLE IF EXISTS `TripItemTemporary`");
        db.execSQL("DROP TABLE IF EXISTS `TripReportItem`");
        db.execSQL("DROP TABLE IF EXISTS `TripReportSummaryItem`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteCommandStatusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleStatusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationBadgeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MelraNixTimeStampEntity`");
        db.execSQL("DROP TABLE IF EXISTS `InsuranceDetails`");
        db.execSQL("DROP TABLE IF EXISTS `ClimateStatusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UbiTrip`");
        db.execSQL("DROP TABLE IF EXISTS `UbiQuery`");
        db.execSQL("DROP TABLE IF EXISTS `EvPhevStatusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `EvPhevChargingScheduleEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ActivationReminderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExternalSubscriptionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleSubscriptionsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SubscriptionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProductIdEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GoodwillIdEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ComponentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SubscriptionPackageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethodsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Record`");
        db.execSQL("DROP TABLE IF EXISTS `LocationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LocationsErrorEntity`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleFetchLastNetworkError`");
        // mCallbacks is inherited from RoomDatabase and is null when the builder registered no
        // callbacks. The loop reads the size once, before the first call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so the callbacks see the full schema; the
      // method does nothing except forward to them in registration order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before any further step so that code reached from the invalidation tracker or the
        // callbacks can use the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before the callbacks run, so the tracker is
        // ready for them.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Room's FTS sync triggers are dropped before any migration step runs; the invalidation
      // tracker below registers no FTS shadow tables for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: createAllTables creates no triggers, so there is nothing to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table, builds the expected TableInfo from a column map, a foreign-key set and an
      // index set, then compares it with TableInfo.read of the live file. The first mismatch
      // returns a failed result whose text shows both sides, and tables after it are not checked.
      // Room treats a failed result as a fatal open error, so any change to the SQL in
      // createAllTables must be mirrored here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (0
        // when not part of it), default value (none here) and origin. The map capacity equals the
        // column count, 19 here: vin, day, month, year, pkey, date and 13 SummaryData_ columns.
        final HashMap<String, TableInfo.Column> _columnsTripsSummary = new HashMap<String, TableInfo.Column>(19);
        _columnsTripsSummary.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pkey is given primary-key position 1 and is the only key column, matching PRIMARY
        // KEY(`pkey`) in the CREATE statement; vin is NOT NULL but has position 0.
        _columnsTripsSummary.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_averageDriverScore", new TableInfo.Column("SummaryData_averageDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_displayDriverScore", new TableInfo.Column("SummaryData_displayDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_totalDistance", new TableInfo.Column("SummaryData_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_totalDuration", new TableInfo.Column("SummaryData_totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_totalFuelConsumed", new TableInfo.Column("SummaryData_totalFuelConsumed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_averageSpeed", new TableInfo.Column("SummaryData_averageSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_evDistance", new TableInfo.Column("SummaryData_evDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_evDuration", new TableInfo.Column("SummaryData_evDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_averageConstantSpeedDriverScore", new TableInfo.Column("SummaryData_averageConstantSpeedDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_averageAccelerationDriverScore", new TableInfo.Column("SummaryData_averageAccelerationDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_histogramItem", new TableInfo.Column("SummaryData_histogramItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_coachingAdviceMostOccurrence", new TableInfo.Column("SummaryData_coachingAdviceMostOccurrence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripsSummary.put("SummaryData_averageBrakingDriverScore", new TableInfo.Column("SummaryData_averageBrakingDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the live table must have no foreign keys and no indices. A foreign
        // key added by hand to this table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripsSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripsSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripsSummary = new TableInfo("TripsSummary", _columnsTripsSummary, _foreignKeysTripsSummary, _indicesTripsSummary);
        // Reads the live table's columns, foreign keys and indices from the open file, so the
        // comparison reflects what earlier versions or migrations actually left on disk.
        final TableInfo _existingTripsSummary = TableInfo.read(db, "TripsSummary");
        // The failure text names the table and the entity class it maps to, then prints the
        // expected and found descriptions for comparison.
        if (!_infoTripsSummary.equals(_existingTripsSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "TripsSummary(oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary).\n"
                  + " Expected:\n" + _infoTripsSummary + "\n"
                  + " Found:\n" + _existingTripsSummary);
        }
        // TripItem has 25 columns: 7 core ones (tripId, route, behaviours, vin, filterQuery,
        // category, pkey), 6 endpoint ones, 8 HybridStatistics_ and 4 Statistics_ ones, giving 7 +
        // 6 + 8 + 4 = 25, the map capacity.
        final HashMap<String, TableInfo.Column> _columnsTripItem = new HashMap<String, TableInfo.Column>(25);
        _columnsTripItem.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("behaviours", new TableInfo.Column("behaviours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripStart_date", new TableInfo.Column("TripStart_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripStart_lat", new TableInfo.Column("TripStart_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripStart_lng", new TableInfo.Column("TripStart_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripEnd_date", new TableInfo.Column("TripEnd_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripEnd_lat", new TableInfo.Column("TripEnd_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("TripEnd_lng", new TableInfo.Column("TripEnd_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_evDistance", new TableInfo.Column("HybridStatistics_evDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_evDuration", new TableInfo.Column("HybridStatistics_evDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_constantSpeedScore", new TableInfo.Column("HybridStatistics_constantSpeedScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_brakingScore", new TableInfo.Column("HybridStatistics_brakingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_accelerationScore", new TableInfo.Column("HybridStatistics_accelerationScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_overallDriverScore", new TableInfo.Column("HybridStatistics_overallDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_displayDriverScore", new TableInfo.Column("HybridStatistics_displayDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("HybridStatistics_coachingAdviceMessage", new TableInfo.Column("HybridStatistics_coachingAdviceMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("Statistics_totalDistance", new TableInfo.Column("Statistics_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("Statistics_totalDuration", new TableInfo.Column("Statistics_totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("Statistics_averageSpeed", new TableInfo.Column("Statistics_averageSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItem.put("Statistics_fuelConsumption", new TableInfo.Column("Statistics_fuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripItem = new TableInfo("TripItem", _columnsTripItem, _foreignKeysTripItem, _indicesTripItem);
        final TableInfo _existingTripItem = TableInfo.read(db, "TripItem");
        if (!_infoTripItem.equals(_existingTripItem)) {
          return new RoomOpenHelper.ValidationResult(false, "TripItem(oneapp.framework.db.entities.tallatra.TripItemsEntities.Item).\n"
                  + " Expected:\n" + _infoTripItem + "\n"
                  + " Found:\n" + _existingTripItem);
        }
        // filterQuery is NOT NULL with key position 1, while nextOffset is nullable, so a row may
        // record a filter that has no next offset.
        final HashMap<String, TableInfo.Column> _columnsQuery = new HashMap<String, TableInfo.Column>(2);
        _columnsQuery.put("nextOffset", new TableInfo.Column("nextOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuery.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuery = new TableInfo("Query", _columnsQuery, _foreignKeysQuery, _indicesQuery);
        final TableInfo _existingQuery = TableInfo.read(db, "Query");
        if (!_infoQuery.equals(_existingQuery)) {
          return new RoomOpenHelper.ValidationResult(false, "Query(oneapp.framework.db.entities.tallatra.TripItemsEntities.Query).\n"
                  + " Expected:\n" + _infoQuery + "\n"
                  + " Found:\n" + _existingQuery);
        }
        // The column list is identical to TripItem's, and only the table name and the entity class
        // in the message differ. A mistake in one copy therefore fails validation for that table
        // alone.
        final HashMap<String, TableInfo.Column> _columnsTripItemLast = new HashMap<String, TableInfo.Column>(25);
        _columnsTripItemLast.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("behaviours", new TableInfo.Column("behaviours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripStart_date", new TableInfo.Column("TripStart_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripStart_lat", new TableInfo.Column("TripStart_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripStart_lng", new TableInfo.Column("TripStart_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripEnd_date", new TableInfo.Column("TripEnd_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripEnd_lat", new TableInfo.Column("TripEnd_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("TripEnd_lng", new TableInfo.Column("TripEnd_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_evDistance", new TableInfo.Column("HybridStatistics_evDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_evDuration", new TableInfo.Column("HybridStatistics_evDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_constantSpeedScore", new TableInfo.Column("HybridStatistics_constantSpeedScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_brakingScore", new TableInfo.Column("HybridStatistics_brakingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_accelerationScore", new TableInfo.Column("HybridStatistics_accelerationScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_overallDriverScore", new TableInfo.Column("HybridStatistics_overallDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_displayDriverScore", new TableInfo.Column("HybridStatistics_displayDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("HybridStatistics_coachingAdviceMessage", new TableInfo.Column("HybridStatistics_coachingAdviceMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("Statistics_totalDistance", new TableInfo.Column("Statistics_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("Statistics_totalDuration", new TableInfo.Column("Statistics_totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("Statistics_averageSpeed", new TableInfo.Column("Statistics_averageSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemLast.put("Statistics_fuelConsumption", new TableInfo.Column("Statistics_fuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripItemLast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripItemLast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripItemLast = new TableInfo("TripItemLast", _columnsTripItemLast, _foreignKeysTripItemLast, _indicesTripItemLast);
        final TableInfo _existingTripItemLast = TableInfo.read(db, "TripItemLast");
        if (!_infoTripItemLast.equals(_existingTripItemLast)) {
          return new RoomOpenHelper.ValidationResult(false, "TripItemLast(oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemLast).\n"
                  + " Expected:\n" + _infoTripItemLast + "\n"
                  + " Found:\n" + _existingTripItemLast);
        }
        // Third identical column list; TripItemTemporary is checked after TripItemLast, so if both
        // differ from the file, only TripItemLast's failure is reported.
        final HashMap<String, TableInfo.Column> _columnsTripItemTemporary = new HashMap<String, TableInfo.Column>(25);
        _columnsTripItemTemporary.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("behaviours", new TableInfo.Column("behaviours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripStart_date", new TableInfo.Column("TripStart_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripStart_lat", new TableInfo.Column("TripStart_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripStart_lng", new TableInfo.Column("TripStart_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripEnd_date", new TableInfo.Column("TripEnd_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripEnd_lat", new TableInfo.Column("TripEnd_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("TripEnd_lng", new TableInfo.Column("TripEnd_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_evDistance", new TableInfo.Column("HybridStatistics_evDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_evDuration", new TableInfo.Column("HybridStatistics_evDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_constantSpeedScore", new TableInfo.Column("HybridStatistics_constantSpeedScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_brakingScore", new TableInfo.Column("HybridStatistics_brakingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_accelerationScore", new TableInfo.Column("HybridStatistics_accelerationScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_overallDriverScore", new TableInfo.Column("HybridStatistics_overallDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_displayDriverScore", new TableInfo.Column("HybridStatistics_displayDriverScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("HybridStatistics_coachingAdviceMessage", new TableInfo.Column("HybridStatistics_coachingAdviceMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("Statistics_totalDistance", new TableInfo.Column("Statistics_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("Statistics_totalDuration", new TableInfo.Column("Statistics_totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("Statistics_averageSpeed", new TableInfo.Column("Statistics_averageSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripItemTemporary.put("Statistics_fuelConsumption", new TableInfo.Column("Statistics_fuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripItemTemporary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripItemTemporary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripItemTemporary = new TableInfo("TripItemTemporary", _columnsTripItemTemporary, _foreignKeysTripItemTemporary, _indicesTripItemTemporary);
        final TableInfo _existingTripItemTemporary = TableInfo.read(db, "TripItemTemporary");
        if (!_infoTripItemTemporary.equals(_existingTripItemTemporary)) {
          return new RoomOpenHelper.ValidationResult(false, "TripItemTemporary(oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemTemporary).\n"
                  + " Expected:\n" + _infoTripItemTemporary + "\n"
                  + " Found:\n" + _existingTripItemTemporary);
        }
        // 16 columns: 6 core ones (tripId, the two address texts, vin, category, pkey), 6 endpoint
        // ones and 4 Statistics_ ones.
        final HashMap<String, TableInfo.Column> _columnsTripReportItem = new HashMap<String, TableInfo.Column>(16);
        _columnsTripReportItem.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("tripStartAddress", new TableInfo.Column("tripStartAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("tripEndAddress", new TableInfo.Column("tripEndAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripStart_date", new TableInfo.Column("TripStart_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripStart_lat", new TableInfo.Column("TripStart_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripStart_lng", new TableInfo.Column("TripStart_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripEnd_date", new TableInfo.Column("TripEnd_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripEnd_lat", new TableInfo.Column("TripEnd_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("TripEnd_lng", new TableInfo.Column("TripEnd_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("Statistics_totalDistance", new TableInfo.Column("Statistics_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("Statistics_totalDuration", new TableInfo.Column("Statistics_totalDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("Statistics_averageSpeed", new TableInfo.Column("Statistics_averageSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportItem.put("Statistics_fuelConsumption", new TableInfo.Column("Statistics_fuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripReportItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripReportItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripReportItem = new TableInfo("TripReportItem", _columnsTripReportItem, _foreignKeysTripReportItem, _indicesTripReportItem);
        final TableInfo _existingTripReportItem = TableInfo.read(db, "TripReportItem");
        if (!_infoTripReportItem.equals(_existingTripReportItem)) {
          return new RoomOpenHelper.ValidationResult(false, "TripReportItem(oneapp.framework.db.entities.tallatra.TripReportEntities.TripReportItem).\n"
                  + " Expected:\n" + _infoTripReportItem + "\n"
                  + " Found:\n" + _existingTripReportItem);
        }
        // vin carries key position 1; the quoted `from` and `to` columns are named here without
        // backticks because these are map keys, not SQL.
        final HashMap<String, TableInfo.Column> _columnsTripReportSummaryItem = new HashMap<String, TableInfo.Column>(6);
        _columnsTripReportSummaryItem.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportSummaryItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportSummaryItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportSummaryItem.put("totalDistance", new TableInfo.Column("totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportSummaryItem.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripReportSummaryItem.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripReportSummaryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripReportSummaryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripReportSummaryItem = new TableInfo("TripReportSummaryItem", _columnsTripReportSummaryItem, _foreignKeysTripReportSummaryItem, _indicesTripReportSummaryItem);
        final TableInfo _existingTripReportSummaryItem = TableInfo.read(db, "TripReportSummaryItem");
        if (!_infoTripReportSummaryItem.equals(_existingTripReportSummaryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "TripReportSummaryItem(oneapp.framework.db.entities.tallatra.TripReportEntities.TripReportSummaryItem).\n"
                  + " Expected:\n" + _infoTripReportSummaryItem + "\n"
                  + " Found:\n" + _existingTripReportSummaryItem);
        }
        // 17 columns: itemId, vin, requestStatus, isClimateRunning, lastPushMessage and
        // autofixPopupId, plus 11 per-command state texts. Five are NOT NULL: itemId, vin,
        // requestStatus, isClimateRunning and autofixPopupId.
        final HashMap<String, TableInfo.Column> _columnsRemoteCommandStatusEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsRemoteCommandStatusEntity.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("requestStatus", new TableInfo.Column("requestStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("isClimateRunning", new TableInfo.Column("isClimateRunning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("lastPushMessage", new TableInfo.Column("lastPushMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("autofixPopupId", new TableInfo.Column("autofixPopupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("climateState", new TableInfo.Column("climateState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("remoteLockState", new TableInfo.Column("remoteLockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("remoteUnlockState", new TableInfo.Column("remoteUnlockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("hazardOnState", new TableInfo.Column("hazardOnState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("hazardOffState", new TableInfo.Column("hazardOffState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("hornsState", new TableInfo.Column("hornsState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("lightsOnlyState", new TableInfo.Column("lightsOnlyState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("buzzerState", new TableInfo.Column("buzzerState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("trunkLockState", new TableInfo.Column("trunkLockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("trunkUnlockState", new TableInfo.Column("trunkUnlockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteCommandStatusEntity.put("powerWindowsState", new TableInfo.Column("powerWindowsState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteCommandStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteCommandStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteCommandStatusEntity = new TableInfo("RemoteCommandStatusEntity", _columnsRemoteCommandStatusEntity, _foreignKeysRemoteCommandStatusEntity, _indicesRemoteCommandStatusEntity);
        final TableInfo _existingRemoteCommandStatusEntity = TableInfo.read(db, "RemoteCommandStatusEntity");
        if (!_infoRemoteCommandStatusEntity.equals(_existingRemoteCommandStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteCommandStatusEntity(oneapp.framework.db.entities.remote.RemoteCommandStatusEntity).\n"
                  + " Expected:\n" + _infoRemoteCommandStatusEntity + "\n"
                  + " Found:\n" + _existingRemoteCommandStatusEntity);
        }
        // Six columns, with only vin NOT NULL and in the key, matching the CREATE statement for
        // VehicleStatusEntity.
        final HashMap<String, TableInfo.Column> _columnsVehicleStatusEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsVehicleStatusEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatusEntity.put("cautionOverallCount", new TableInfo.Column("cautionOverallCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatusEntity.put("locationAcquisitionDatetime", new TableInfo.Column("locationAcquisitionDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatusEntity.put("occurrenceDate", new TableInfo.Column("occurrenceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatusEntity.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatusEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleStatusEntity = new TableInfo("VehicleStatusEntity", _columnsVehicleStatusEntity, _foreignKeysVehicleStatusEntity, _indicesVehicleStatusEntity);
        final TableInfo _existingVehicleStatusEntity = TableInfo.read(db, "VehicleStatusEntity");
        if (!_infoVehicleStatusEntity.equals(_existingVehicleStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleStatusEntity(oneapp.framework.db.entities.remote.VehicleStatusEntity).\n"
                  + " Expected:\n" + _infoVehicleStatusEntity + "\n"
                  + " Found:\n" + _existingVehicleStatusEntity);
        }
        // Both columns are NOT NULL here, so a file where unreadNotificationCount accepts NULL
        // would fail validation even though the column names match.
        final HashMap<String, TableInfo.Column> _columnsNotificationBadgeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationBadgeEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationBadgeEntity.put("unreadNotificationCount", new TableInfo.Column("unreadNotificationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationBadgeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationBadgeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationBadgeEntity = new TableInfo("NotificationBadgeEntity", _columnsNotificationBadgeEntity, _foreignKeysNotificationBadgeEntity, _indicesNotificationBadgeEntity);
        final TableInfo _existingNotificationBadgeEntity = TableInfo.read(db, "NotificationBadgeEntity");
        if (!_infoNotificationBadgeEntity.equals(_existingNotificationBadgeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationBadgeEntity(oneapp.framework.db.entities.notification.NotificationBadgeEntity).\n"
                  + " Expected:\n" + _infoNotificationBadgeEntity + "\n"
                  + " Found:\n" + _existingNotificationBadgeEntity);
        }
        // Two NOT NULL columns; vin is the key and timeStamp is INTEGER, mirroring the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsMelraNixTimeStampEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMelraNixTimeStampEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelraNixTimeStampEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelraNixTimeStampEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelraNixTimeStampEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelraNixTimeStampEntity = new TableInfo("MelraNixTimeStampEntity", _columnsMelraNixTimeStampEntity, _foreignKeysMelraNixTimeStampEntity, _indicesMelraNixTimeStampEntity);
        final TableInfo _existingMelraNixTimeStampEntity = TableInfo.read(db, "MelraNixTimeStampEntity");
        if (!_infoMelraNixTimeStampEntity.equals(_existingMelraNixTimeStampEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MelraNixTimeStampEntity(oneapp.framework.db.entities.melranix.MelraNixTimeStampEntity).\n"
                  + " Expected:\n" + _infoMelraNixTimeStampEntity + "\n"
                  + " Found:\n" + _existingMelraNixTimeStampEntity);
        }
        // 12 columns: vin, contractId, from, to, contractType and calendarInterval, then
        // histogramJson, then 5 DetailsData_ scores, giving 6 + 1 + 5 = 12.
        final HashMap<String, TableInfo.Column> _columnsInsuranceDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsInsuranceDetails.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("contractType", new TableInfo.Column("contractType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("calendarInterval", new TableInfo.Column("calendarInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_histogramJson", new TableInfo.Column("DetailsSummaryData_histogramJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_DetailsData_drivingStyleScore", new TableInfo.Column("DetailsSummaryData_DetailsData_drivingStyleScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_DetailsData_accelerationScore", new TableInfo.Column("DetailsSummaryData_DetailsData_accelerationScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_DetailsData_brakingScore", new TableInfo.Column("DetailsSummaryData_DetailsData_brakingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_DetailsData_corneringScore", new TableInfo.Column("DetailsSummaryData_DetailsData_corneringScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceDetails.put("DetailsSummaryData_DetailsData_speedingScore", new TableInfo.Column("DetailsSummaryData_DetailsData_speedingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsuranceDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsuranceDetails = new TableInfo("InsuranceDetails", _columnsInsuranceDetails, _foreignKeysInsuranceDetails, _indicesInsuranceDetails);
        final TableInfo _existingInsuranceDetails = TableInfo.read(db, "InsuranceDetails");
        if (!_infoInsuranceDetails.equals(_existingInsuranceDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "InsuranceDetails(oneapp.framework.db.entities.insurance.InsuranceDetailsEntity.Details).\n"
                  + " Expected:\n" + _infoInsuranceDetails + "\n"
                  + " Found:\n" + _existingInsuranceDetails);
        }
        // 18 columns: vin, status, type, startedAt and duration, then 3 currentTemperature_ and 2
        // targetTemperature_ columns, then 8 options_ columns, giving 5 + 3 + 2 + 8 = 18.
        final HashMap<String, TableInfo.Column> _columnsClimateStatusEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsClimateStatusEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("startedAt", new TableInfo.Column("startedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("currentTemperature_timestamp", new TableInfo.Column("currentTemperature_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("currentTemperature_unit", new TableInfo.Column("currentTemperature_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("currentTemperature_value", new TableInfo.Column("currentTemperature_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("targetTemperature_unit", new TableInfo.Column("targetTemperature_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("targetTemperature_value", new TableInfo.Column("targetTemperature_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_frontDefogger", new TableInfo.Column("options_frontDefogger", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_frontDriverSeatHeater", new TableInfo.Column("options_frontDriverSeatHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_frontPassengerSeatHeater", new TableInfo.Column("options_frontPassengerSeatHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_mirrorHeater", new TableInfo.Column("options_mirrorHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_rearDefogger", new TableInfo.Column("options_rearDefogger", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_rearDriverSeatHeater", new TableInfo.Column("options_rearDriverSeatHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_rearPassengerSeatHeater", new TableInfo.Column("options_rearPassengerSeatHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClimateStatusEntity.put("options_steeringHeater", new TableInfo.Column("options_steeringHeater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClimateStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClimateStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClimateStatusEntity = new TableInfo("ClimateStatusEntity", _columnsClimateStatusEntity, _foreignKeysClimateStatusEntity, _indicesClimateStatusEntity);
        final TableInfo _existingClimateStatusEntity = TableInfo.read(db, "ClimateStatusEntity");
        if (!_infoClimateStatusEntity.equals(_existingClimateStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClimateStatusEntity(oneapp.framework.db.entities.remote.ClimateStatusEntity).\n"
                  + " Expected:\n" + _infoClimateStatusEntity + "\n"
                  + " Found:\n" + _existingClimateStatusEntity);
        }
        // 16 columns. filterQuery has the NOT NULL flag false here, unlike in the TripItem tables,
        // matching its nullable declaration in UbiTrip's CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUbiTrip = new HashMap<String, TableInfo.Column>(16);
        _columnsUbiTrip.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("TripStart_date", new TableInfo.Column("TripStart_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("TripStart_location", new TableInfo.Column("TripStart_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("TripEnd_date", new TableInfo.Column("TripEnd_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("TripEnd_location", new TableInfo.Column("TripEnd_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("UbiStatistics_drivingStyleScore", new TableInfo.Column("UbiStatistics_drivingStyleScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("UbiStatistics_accelerationScore", new TableInfo.Column("UbiStatistics_accelerationScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("UbiStatistics_brakingScore", new TableInfo.Column("UbiStatistics_brakingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("UbiStatistics_corneringScore", new TableInfo.Column("UbiStatistics_corneringScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiTrip.put("UbiStatistics_speedingScore", new TableInfo.Column("UbiStatistics_speedingScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUbiTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUbiTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUbiTrip = new TableInfo("UbiTrip", _columnsUbiTrip, _foreignKeysUbiTrip, _indicesUbiTrip);
        final TableInfo _existingUbiTrip = TableInfo.read(db, "UbiTrip");
        if (!_infoUbiTrip.equals(_existingUbiTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "UbiTrip(oneapp.framework.db.entities.insurance.UbiTripEntity.Item).\n"
                  + " Expected:\n" + _infoUbiTrip + "\n"
                  + " Found:\n" + _existingUbiTrip);
        }
        // Same check as for Query, applied to the separate UbiQuery table.
        final HashMap<String, TableInfo.Column> _columnsUbiQuery = new HashMap<String, TableInfo.Column>(2);
        _columnsUbiQuery.put("nextOffset", new TableInfo.Column("nextOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUbiQuery.put("filterQuery", new TableInfo.Column("filterQuery", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUbiQuery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUbiQuery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUbiQuery = new TableInfo("UbiQuery", _columnsUbiQuery, _foreignKeysUbiQuery, _indicesUbiQuery);
        final TableInfo _existingUbiQuery = TableInfo.read(db, "UbiQuery");
        if (!_infoUbiQuery.equals(_existingUbiQuery)) {
          return new RoomOpenHelper.ValidationResult(false, "UbiQuery(oneapp.framework.db.entities.insurance.UbiTripEntity.UbiQuery).\n"
                  + " Expected:\n" + _infoUbiQuery + "\n"
                  + " Found:\n" + _existingUbiQuery);
        }
        // 17 columns, all nullable except the key vin; the next charging event's weekday is
        // INTEGER while its start and end times are TEXT.
        final HashMap<String, TableInfo.Column> _columnsEvPhevStatusEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsEvPhevStatusEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("fuelLevel", new TableInfo.Column("fuelLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("chargingStatus", new TableInfo.Column("chargingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("remainingChargeTime", new TableInfo.Column("remainingChargeTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("canSetNextChargingEvent", new TableInfo.Column("canSetNextChargingEvent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("chargingTime", new TableInfo.Column("chargingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("evrangeunit", new TableInfo.Column("evrangeunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("evrangevalue", new TableInfo.Column("evrangevalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("fuelrangeunit", new TableInfo.Column("fuelrangeunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("fuelrangevalue", new TableInfo.Column("fuelrangevalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("evrangewithacunit", new TableInfo.Column("evrangewithacunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("evrangewithacvalue", new TableInfo.Column("evrangewithacvalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("nextchargingeventtype", new TableInfo.Column("nextchargingeventtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("nextchargingeventweekDay", new TableInfo.Column("nextchargingeventweekDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("nextchargingeventstartTime", new TableInfo.Column("nextchargingeventstartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevStatusEntity.put("nextchargingeventendTime", new TableInfo.Column("nextchargingeventendTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvPhevStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvPhevStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvPhevStatusEntity = new TableInfo("EvPhevStatusEntity", _columnsEvPhevStatusEntity, _foreignKeysEvPhevStatusEntity, _indicesEvPhevStatusEntity);
        final TableInfo _existingEvPhevStatusEntity = TableInfo.read(db, "EvPhevStatusEntity");
        if (!_infoEvPhevStatusEntity.equals(_existingEvPhevStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EvPhevStatusEntity(oneapp.framework.db.entities.remote.EvPhevStatusEntity).\n"
                  + " Expected:\n" + _infoEvPhevStatusEntity + "\n"
                  + " Found:\n" + _existingEvPhevStatusEntity);
        }
        // vehicleVin has primary-key position 1 and id position 2, recording the key order
        // (vehicleVin, id) from the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEvPhevChargingScheduleEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsEvPhevChargingScheduleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvPhevChargingScheduleEntity.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvPhevChargingScheduleEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns; here both actions are CASCADE, matching the SQL.
        _foreignKeysEvPhevChargingScheduleEntity.add(new TableInfo.ForeignKey("EvPhevStatusEntity", "CASCADE", "CASCADE", Arrays.asList("vehicleVin"), Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesEvPhevChargingScheduleEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness (false, so several schedules can share a vin), the
        // indexed columns and their sort orders.
        _indicesEvPhevChargingScheduleEntity.add(new TableInfo.Index("index_EvPhevChargingScheduleEntity_vehicleVin", false, Arrays.asList("vehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoEvPhevChargingScheduleEntity = new TableInfo("EvPhevChargingScheduleEntity", _columnsEvPhevChargingScheduleEntity, _foreignKeysEvPhevChargingScheduleEntity, _indicesEvPhevChargingScheduleEntity);
        final TableInfo _existingEvPhevChargingScheduleEntity = TableInfo.read(db, "EvPhevChargingScheduleEntity");
        if (!_infoEvPhevChargingScheduleEntity.equals(_existingEvPhevChargingScheduleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EvPhevChargingScheduleEntity(oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity).\n"
                  + " Expected:\n" + _infoEvPhevChargingScheduleEntity + "\n"
                  + " Found:\n" + _existingEvPhevChargingScheduleEntity);
        }
        // Two NOT NULL columns, with vin as the key, mirroring ActivationReminderEntity's CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsActivationReminderEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsActivationReminderEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationReminderEntity.put("reminderShown", new TableInfo.Column("reminderShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivationReminderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivationReminderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivationReminderEntity = new TableInfo("ActivationReminderEntity", _columnsActivationReminderEntity, _foreignKeysActivationReminderEntity, _indicesActivationReminderEntity);
        final TableInfo _existingActivationReminderEntity = TableInfo.read(db, "ActivationReminderEntity");
        if (!_infoActivationReminderEntity.equals(_existingActivationReminderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivationReminderEntity(oneapp.framework.db.entities.activiationreminder.ActivationReminderEntity).\n"
                  + " Expected:\n" + _infoActivationReminderEntity + "\n"
                  + " Found:\n" + _existingActivationReminderEntity);
        }
        // vin has key position 1 and productCode position 2, matching PRIMARY KEY(`vin`,
        // `productCode`); both are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExternalSubscriptionEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsExternalSubscriptionEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("redirectURL", new TableInfo.Column("redirectURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalSubscriptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalSubscriptionEntity = new TableInfo("ExternalSubscriptionEntity", _columnsExternalSubscriptionEntity, _foreignKeysExternalSubscriptionEntity, _indicesExternalSubscriptionEntity);
        final TableInfo _existingExternalSubscriptionEntity = TableInfo.read(db, "ExternalSubscriptionEntity");
        if (!_infoExternalSubscriptionEntity.equals(_existingExternalSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalSubscriptionEntity(oneapp.framework.db.entities.subscription.ExternalSubscriptionEntity).\n"
                  + " Expected:\n" + _infoExternalSubscriptionEntity + "\n"
                  + " Found:\n" + _existingExternalSubscriptionEntity);
        }
        // Ten columns, with only vin NOT NULL; every flag and the URL and token texts may be NULL.
        final HashMap<String, TableInfo.Column> _columnsVehicleSubscriptionsEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsVehicleSubscriptionsEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isAzure", new TableInfo.Column("isAzure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("assetsBaseURL", new TableInfo.Column("assetsBaseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isTrialEligible", new TableInfo.Column("isTrialEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isCPOEligible", new TableInfo.Column("isCPOEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isPaidEnabled", new TableInfo.Column("isPaidEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isBundlingEnabled", new TableInfo.Column("isBundlingEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isAppUpdateRequired", new TableInfo.Column("isAppUpdateRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("isPPOEligible", new TableInfo.Column("isPPOEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleSubscriptionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleSubscriptionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleSubscriptionsEntity = new TableInfo("VehicleSubscriptionsEntity", _columnsVehicleSubscriptionsEntity, _foreignKeysVehicleSubscriptionsEntity, _indicesVehicleSubscriptionsEntity);
        final TableInfo _existingVehicleSubscriptionsEntity = TableInfo.read(db, "VehicleSubscriptionsEntity");
        if (!_infoVehicleSubscriptionsEntity.equals(_existingVehicleSubscriptionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleSubscriptionsEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity).\n"
                  + " Expected:\n" + _infoVehicleSubscriptionsEntity + "\n"
                  + " Found:\n" + _existingVehicleSubscriptionsEntity);
        }
        // 48 columns, of which only entityId, entityType and vin are NOT NULL; entityId has key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionEntity = new HashMap<String, TableInfo.Column>(48);
        _columnsSubscriptionEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("entityType", new TableInfo.Column("entityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productDescription", new TableInfo.Column("productDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("displayProductName", new TableInfo.Column("displayProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionEndDate", new TableInfo.Column("subscriptionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionStartDate", new TableInfo.Column("subscriptionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productLine", new TableInfo.Column("productLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("packageID", new TableInfo.Column("packageID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("ratePlanID", new TableInfo.Column("ratePlanID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("term", new TableInfo.Column("term", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("termUnit", new TableInfo.Column("termUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("renewable", new TableInfo.Column("renewable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("displayTerm", new TableInfo.Column("displayTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productImageUrl", new TableInfo.Column("productImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productLongDesc", new TableInfo.Column("productLongDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("formattedProductDesc", new TableInfo.Column("formattedProductDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("externalProduct", new TableInfo.Column("externalProduct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("hideSubscriptionStatus", new TableInfo.Column("hideSubscriptionStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionNextBillingDate", new TableInfo.Column("subscriptionNextBillingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionRemainingDays", new TableInfo.Column("subscriptionRemainingDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionID", new TableInfo.Column("subscriptionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionTerm", new TableInfo.Column("subscriptionTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("displaySubscriptionTerm", new TableInfo.Column("displaySubscriptionTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("autoRenew", new TableInfo.Column("autoRenew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("futureCancel", new TableInfo.Column("futureCancel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("isExpiringSoon", new TableInfo.Column("isExpiringSoon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("externalTargetUrl", new TableInfo.Column("externalTargetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("externalContactDetail", new TableInfo.Column("externalContactDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("available", new TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("availabilityCode", new TableInfo.Column("availabilityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productPrice", new TableInfo.Column("productPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionAuthVerified", new TableInfo.Column("subscriptionAuthVerified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionRemainingDate", new TableInfo.Column("subscriptionRemainingDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("zuoraAccountNumber", new TableInfo.Column("zuoraAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("zuoraSubscriptionNumber", new TableInfo.Column("zuoraSubscriptionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Read in argument order, this is ON DELETE CASCADE and ON UPDATE NO ACTION, the reverse
        // of the order in which the SQL clause lists the two actions.
        _foreignKeysSubscriptionEntity.add(new TableInfo.ForeignKey("VehicleSubscriptionsEntity", "CASCADE", "NO ACTION", Arrays.asList("vin"), Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesSubscriptionEntity = new HashSet<TableInfo.Index>(1);
        // A non-unique index, since one vin usually owns several subscriptions.
        _indicesSubscriptionEntity.add(new TableInfo.Index("index_SubscriptionEntity_vin", false, Arrays.asList("vin"), Arrays.asList("ASC")));
        final TableInfo _infoSubscriptionEntity = new TableInfo("SubscriptionEntity", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
        final TableInfo _existingSubscriptionEntity = TableInfo.read(db, "SubscriptionEntity");
        if (!_infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptionEntity + "\n"
                  + " Found:\n" + _existingSubscriptionEntity);
        }
        // Four columns; the foreign key and index below follow the same pattern as every other
        // child of SubscriptionEntity.
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsTagEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("subscriptionEntityId", new TableInfo.Column("subscriptionEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("child", new TableInfo.Column("child", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Links subscriptionEntityId to SubscriptionEntity.entityId, with ON DELETE CASCADE and ON
        // UPDATE NO ACTION.
        _foreignKeysTagEntity.add(new TableInfo.ForeignKey("SubscriptionEntity", "CASCADE", "NO ACTION", Arrays.asList("subscriptionEntityId"), Arrays.asList("entityId")));
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(1);
        _indicesTagEntity.add(new TableInfo.Index("index_TagEntity_subscriptionEntityId", false, Arrays.asList("subscriptionEntityId"), Arrays.asList("ASC")));
        final TableInfo _infoTagEntity = new TableInfo("TagEntity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(db, "TagEntity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TagEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        // Three columns, all NOT NULL: the AUTOINCREMENT key, the parent link and the id text.
        final HashMap<String, TableInfo.Column> _columnsProductIdEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsProductIdEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIdEntity.put("subscriptionEntityId", new TableInfo.Column("subscriptionEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIdEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductIdEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductIdEntity.add(new TableInfo.ForeignKey("SubscriptionEntity", "CASCADE", "NO ACTION", Arrays.asList("subscriptionEntityId"), Arrays.asList("entityId")));
        final HashSet<TableInfo.Index> _indicesProductIdEntity = new HashSet<TableInfo.Index>(1);
        _indicesProductIdEntity.add(new TableInfo.Index("index_ProductIdEntity_subscriptionEntityId", false, Arrays.asList("subscriptionEntityId"), Arrays.asList("ASC")));
        final TableInfo _infoProductIdEntity = new TableInfo("ProductIdEntity", _columnsProductIdEntity, _foreignKeysProductIdEntity, _indicesProductIdEntity);
        final TableInfo _existingProductIdEntity = TableInfo.read(db, "ProductIdEntity");
        if (!_infoProductIdEntity.equals(_existingProductIdEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductIdEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity).\n"
                  + " Expected:\n" + _infoProductIdEntity + "\n"
                  + " Found:\n" + _existingProductIdEntity);
        }
        // Same three columns, foreign key and index shape as ProductIdEntity, checked against the
        // GoodwillIdEntity table.
        final HashMap<String, TableInfo.Column> _columnsGoodwillIdEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsGoodwillIdEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodwillIdEntity.put("subscriptionEntityId", new TableInfo.Column("subscriptionEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodwillIdEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodwillIdEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGoodwillIdEntity.add(new TableInfo.ForeignKey("SubscriptionEntity", "CASCADE", "NO ACTION", Arrays.asList("subscriptionEntityId"), Arrays.asList("entityId")));
        final HashSet<TableInfo.Index> _indicesGoodwillIdEntity = new HashSet<TableInfo.Index>(1);
        _indicesGoodwillIdEntity.add(new TableInfo.Index("index_GoodwillIdEntity_subscriptionEntityId", false, Arrays.asList("subscriptionEntityId"), Arrays.asList("ASC")));
        final TableInfo _infoGoodwillIdEntity = new TableInfo("GoodwillIdEntity", _columnsGoodwillIdEntity, _foreignKeysGoodwillIdEntity, _indicesGoodwillIdEntity);
        final TableInfo _existingGoodwillIdEntity = TableInfo.read(db, "GoodwillIdEntity");
        if (!_infoGoodwillIdEntity.equals(_existingGoodwillIdEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GoodwillIdEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity).\n"
                  + " Expected:\n" + _infoGoodwillIdEntity + "\n"
                  + " Found:\n" + _existingGoodwillIdEntity);
        }
        // Four columns; productCode and productName accept NULL, while the key and the parent link
        // do not.
        final HashMap<String, TableInfo.Column> _columnsComponentEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsComponentEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentEntity.put("subscriptionEntityId", new TableInfo.Column("subscriptionEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponentEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysComponentEntity.add(new TableInfo.ForeignKey("SubscriptionEntity", "CASCADE", "NO ACTION", Arrays.asList("subscriptionEntityId"), Arrays.asList("entityId")));
        final HashSet<TableInfo.Index> _indicesComponentEntity = new HashSet<TableInfo.Index>(1);
        _indicesComponentEntity.add(new TableInfo.Index("index_ComponentEntity_subscriptionEntityId", false, Arrays.asList("subscriptionEntityId"), Arrays.asList("ASC")));
        final TableInfo _infoComponentEntity = new TableInfo("ComponentEntity", _columnsComponentEntity, _foreignKeysComponentEntity, _indicesComponentEntity);
        final TableInfo _existingComponentEntity = TableInfo.read(db, "ComponentEntity");
        if (!_infoComponentEntity.equals(_existingComponentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ComponentEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity).\n"
                  + " Expected:\n" + _infoComponentEntity + "\n"
                  + " Found:\n" + _existingComponentEntity);
        }
        // 18 columns: entityId and subscriptionEntityId, then 16 nullable term, price, date and
        // display fields.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPackageEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsSubscriptionPackageEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("subscriptionEntityId", new TableInfo.Column("subscriptionEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("packageID", new TableInfo.Column("packageID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("ratePlanID", new TableInfo.Column("ratePlanID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("term", new TableInfo.Column("term", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("termUnit", new TableInfo.Column("termUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("subscriptionTerm", new TableInfo.Column("subscriptionTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("displaySubscriptionTerm", new TableInfo.Column("displaySubscriptionTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("subscriptionStartDate", new TableInfo.Column("subscriptionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("subscriptionEndDate", new TableInfo.Column("subscriptionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("displayOneTime", new TableInfo.Column("displayOneTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPackageEntity.put("displayOneTimeDtl", new TableInfo.Column("displayOneTimeDtl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionPackageEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubscriptionPackageEntity.add(new TableInfo.ForeignKey("SubscriptionEntity", "CASCADE", "NO ACTION", Arrays.asList("subscriptionEntityId"), Arrays.asList("entityId")));
        final HashSet<TableInfo.Index> _indicesSubscriptionPackageEntity = new HashSet<TableInfo.Index>(1);
        _indicesSubscriptionPackageEntity.add(new TableInfo.Index("index_SubscriptionPackageEntity_subscriptionEntityId", false, Arrays.asList("subscriptionEntityId"), Arrays.asList("ASC")));
        final TableInfo _infoSubscriptionPackageEntity = new TableInfo("SubscriptionPackageEntity", _columnsSubscriptionPackageEntity, _foreignKeysSubscriptionPackageEntity, _indicesSubscriptionPackageEntity);
        final TableInfo _existingSubscriptionPackageEntity = TableInfo.read(db, "SubscriptionPackageEntity");
        if (!_infoSubscriptionPackageEntity.equals(_existingSubscriptionPackageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionPackageEntity(oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity).\n"
                  + " Expected:\n" + _infoSubscriptionPackageEntity + "\n"
                  + " Found:\n" + _existingSubscriptionPackageEntity);
        }
        // Two columns; id is the INTEGER key and paymentMethodId is nullable text.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethodsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPaymentMethodsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodsEntity.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethodsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethodsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethodsEntity = new TableInfo("PaymentMethodsEntity", _columnsPaymentMethodsEntity, _foreignKeysPaymentMethodsEntity, _indicesPaymentMethodsEntity);
        final TableInfo _existingPaymentMethodsEntity = TableInfo.read(db, "PaymentMethodsEntity");
        if (!_infoPaymentMethodsEntity.equals(_existingPaymentMethodsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethodsEntity(oneapp.framework.db.entities.payments.PaymentMethodsEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodsEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodsEntity);
        }
        // The local names say RecordEntity, but the table checked is Record. It has 38 columns,
        // and only id (key position 1) and paymentId are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(38);
        _columnsRecordEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achAbaCode", new TableInfo.Column("achAbaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achAccountName", new TableInfo.Column("achAccountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achAccountNumberMask", new TableInfo.Column("achAccountNumberMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achAccountType", new TableInfo.Column("achAccountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achAddress1", new TableInfo.Column("achAddress1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("achBankName", new TableInfo.Column("achBankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("bankIdentificationNumber", new TableInfo.Column("bankIdentificationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("createdById", new TableInfo.Column("createdById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardAddress1", new TableInfo.Column("creditCardAddress1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardCity", new TableInfo.Column("creditCardCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardCountry", new TableInfo.Column("creditCardCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardExpirationMonth", new TableInfo.Column("creditCardExpirationMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardExpirationYear", new TableInfo.Column("creditCardExpirationYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardHolderName", new TableInfo.Column("creditCardHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardMaskNumber", new TableInfo.Column("creditCardMaskNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardPostalCode", new TableInfo.Column("creditCardPostalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardState", new TableInfo.Column("creditCardState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("creditCardType", new TableInfo.Column("creditCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("defaultPaymentMethod", new TableInfo.Column("defaultPaymentMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("lastTransactionDateTime", new TableInfo.Column("lastTransactionDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("lastTransactionStatus", new TableInfo.Column("lastTransactionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("numConsecutiveFailures", new TableInfo.Column("numConsecutiveFailures", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("paymentMethodStatus", new TableInfo.Column("paymentMethodStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("totalNumberOfErrorPayments", new TableInfo.Column("totalNumberOfErrorPayments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("totalNumberOfProcessedPayments", new TableInfo.Column("totalNumberOfProcessedPayments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("updatedById", new TableInfo.Column("updatedById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("useDefaultRetryRule", new TableInfo.Column("useDefaultRetryRule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("expireStatus", new TableInfo.Column("expireStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Ties Record.paymentId to PaymentMethodsEntity.id, with ON DELETE CASCADE and ON UPDATE
        // NO ACTION.
        _foreignKeysRecordEntity.add(new TableInfo.ForeignKey("PaymentMethodsEntity", "CASCADE", "NO ACTION", Arrays.asList("paymentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(1);
        _indicesRecordEntity.add(new TableInfo.Index("index_Record_paymentId", false, Arrays.asList("paymentId"), Arrays.asList("ASC")));
        final TableInfo _infoRecordEntity = new TableInfo("Record", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        final TableInfo _existingRecordEntity = TableInfo.read(db, "Record");
        if (!_infoRecordEntity.equals(_existingRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Record(oneapp.framework.db.entities.payments.PaymentMethodsEntity.Record).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        // Eight columns, with only the text id NOT NULL and in the key.
        final HashMap<String, TableInfo.Column> _columnsLocationEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("routing", new TableInfo.Column("routing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEntity.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationEntity = new TableInfo("LocationEntity", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity);
        final TableInfo _existingLocationEntity = TableInfo.read(db, "LocationEntity");
        if (!_infoLocationEntity.equals(_existingLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationEntity(oneapp.framework.db.entities.albelio.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationEntity + "\n"
                  + " Found:\n" + _existingLocationEntity);
        }
        // A single-column map: error is both the only column and key position 1.
        final HashMap<String, TableInfo.Column> _columnsLocationsErrorEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsLocationsErrorEntity.put("error", new TableInfo.Column("error", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationsErrorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationsErrorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationsErrorEntity = new TableInfo("LocationsErrorEntity", _columnsLocationsErrorEntity, _foreignKeysLocationsErrorEntity, _indicesLocationsErrorEntity);
        final TableInfo _existingLocationsErrorEntity = TableInfo.read(db, "LocationsErrorEntity");
        if (!_infoLocationsErrorEntity.equals(_existingLocationsErrorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationsErrorEntity(oneapp.framework.db.entities.albelio.LocationsErrorEntity).\n"
                  + " Expected:\n" + _infoLocationsErrorEntity + "\n"
                  + " Found:\n" + _existingLocationsErrorEntity);
        }
        // error is listed before id, but map order does not matter; only names, types, flags and
        // key positions are compared.
        final HashMap<String, TableInfo.Column> _columnsVehicleFetchLastNetworkError = new HashMap<String, TableInfo.Column>(2);
        _columnsVehicleFetchLastNetworkError.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleFetchLastNetworkError.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleFetchLastNetworkError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleFetchLastNetworkError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleFetchLastNetworkError = new TableInfo("VehicleFetchLastNetworkError", _columnsVehicleFetchLastNetworkError, _foreignKeysVehicleFetchLastNetworkError, _indicesVehicleFetchLastNetworkError);
        final TableInfo _existingVehicleFetchLastNetworkError = TableInfo.read(db, "VehicleFetchLastNetworkError");
        if (!_infoVehicleFetchLastNetworkError.equals(_existingVehicleFetchLastNetworkError)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleFetchLastNetworkError(oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError).\n"
                  + " Expected:\n" + _infoVehicleFetchLastNetworkError + "\n"
                  + " Found:\n" + _existingVehicleFetchLastNetworkError);
        }
        // Reached only when all 31 tables matched; a null message goes with the successful result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "67be130fa3c223e26bd20d0a64ddaebc", "4e4b0f99b9625b778e529209d0497463");
    // Hands the open callback to the factory chosen on the builder. config.name names the database
    // file, and a null name gives an in-memory database under the platform helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Creating the helper opens nothing yet; the delegate runs when a readable or writable
    // database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables that observers may watch; a write to any listed table marks queries on it
   * stale. The empty shadow-table and view maps mean there are no FTS tables or views to map.
   * Observing a table missing from this list makes Room reject the observer, so a new table must
   * be added here as well.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TripsSummary","TripItem","Query","TripItemLast","TripItemTemporary","TripReportItem","TripReportSummaryItem","RemoteCommandStatusEntity","VehicleStatusEntity","NotificationBadgeEntity","MelraNixTimeStampEntity","InsuranceDetails","ClimateStatusEntity","UbiTrip","UbiQuery","EvPhevStatusEntity","EvPhevChargingScheduleEntity","ActivationReminderEntity","ExternalSubscriptionEntity","VehicleSubscriptionsEntity","SubscriptionEntity","TagEntity","ProductIdEntity","GoodwillIdEntity","ComponentEntity","SubscriptionPackageEntity","PaymentMethodsEntity","Record","LocationEntity","LocationsErrorEntity","VehicleFetchLastNetworkError");
  }

  /**
   * Empties every table in one transaction but keeps the schema and room_master_table, so the
   * database stays usable right after the call.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed on the
    // builder, since it runs many statements plus a checkpoint and a vacuum.
    super.assertNotMainThread();
    // The handle is fetched before the transaction begins so that the finally block can still
    // checkpoint and vacuum through it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase instead of the raw handle, so the invalidation tracker is part
      // of the transaction and observers of the cleared tables are notified.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `TripsSummary`");
      _db.execSQL("DELETE FROM `TripItem`");
      _db.execSQL("DELETE FROM `Query`");
      _db.execSQL("DELETE FROM `TripItemLast`");
      _db.execSQL("DELETE FROM `TripItemTemporary`");
      _db.execSQL("DELETE FROM `TripReportItem`");
      _db.execSQL("DELETE FROM `TripReportSummaryItem`");
      _db.execSQL("DELETE FROM `RemoteCommandStatusEntity`");
      _db.execSQL("DELETE FROM `VehicleStatusEntity`");
      _db.execSQL("DELETE FROM `NotificationBadgeEntity`");
      _db.execSQL("DELETE FROM `MelraNixTimeStampEntity`");
      _db.execSQL("DELETE FROM `InsuranceDetails`");
      _db.execSQL("DELETE FROM `ClimateStatusEntity`");
      _db.execSQL("DELETE FROM `UbiTrip`");
      _db.execSQL("DELETE FROM `UbiQuery`");
      _db.execSQL("DELETE FROM `EvPhevStatusEntity`");
      _db.execSQL("DELETE FROM `EvPhevChargingScheduleEntity`");
      _db.execSQL("DELETE FROM `ActivationReminderEntity`");
      _db.execSQL("DELETE FROM `ExternalSubscriptionEntity`");
      _db.execSQL("DELETE FROM `VehicleSubscriptionsEntity`");
      // DELETE FROM keeps the AUTOINCREMENT counter SQLite stores for this table, so
      // SubscriptionEntity ids inserted after a clear continue from the old maximum rather than
      // restarting at 1; the same holds for the other AUTOINCREMENT tables.
      _db.execSQL("DELETE FROM `SubscriptionEntity`");
      _db.execSQL("DELETE FROM `TagEntity`");
      _db.execSQL("DELETE FROM `ProductIdEntity`");
      _db.execSQL("DELETE FROM `GoodwillIdEntity`");
      _db.execSQL("DELETE FROM `ComponentEntity`");
      _db.execSQL("DELETE FROM `SubscriptionPackageEntity`");
      _db.execSQL("DELETE FROM `PaymentMethodsEntity`");
      _db.execSQL("DELETE FROM `Record`");
      _db.execSQL("DELETE FROM `LocationEntity`");
      _db.execSQL("DELETE FROM `LocationsErrorEntity`");
      _db.execSQL("DELETE FROM `VehicleFetchLastNetworkError`");
      // Marked successful only after every DELETE has run; if any statement throws, endTransaction
      // rolls all of them back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Ends this transaction level. If the caller already held a transaction, this only closes
      // the nested level, and the outer transaction decides whether the deletes commit.
      super.endTransaction();
      // Flush the WAL and reclaim space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is skipped when the caller still
      // holds an outer one; otherwise it rebuilds the file and gives back the pages freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through a static
   * method. Room uses the map at initialization to check that every listed converter was supplied
   * on the builder, and fails otherwise. The keys are the same interfaces that the accessors below
   * serve, and each value comes from the class that the matching accessor instantiates.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The static method's name differs between implementations (getDependencyClasses,
    // getRequiredConverters, getTypeConverters, getDependencies and others), so each entry calls
    // whatever its serving class exposes.
    _typeConvertersMap.put(RemoteCommandStatusDAO.class, RemoteCommandStatusDaoImpl.getDependencyClasses());
    _typeConvertersMap.put(TallaTraSummaryDAO.class, TripsSummaryDao.getTypeConverters());
    _typeConvertersMap.put(TallaTraTripsDAO.class, TripItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TallaTraTripsQueryDAO.class, TallaTraTripsQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TallaTraLastTripDAO.class, TripItemLastDaoImpl.getTypeConverters());
    _typeConvertersMap.put(TallaTraTemporaryTripDAO.class, TripItemTemporaryDaoImpl.getConverterClasses());
    _typeConvertersMap.put(TallaTraReportDAO.class, TripReportDao.getRequiredConverters());
    _typeConvertersMap.put(TallaTraReportSummaryDAO.class, TripReportSummaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleStatusDAO.class, VehicleStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationBadgeDAO.class, NotificationBadgeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MelraNixTimeStampDAO.class, MelraNixTimeStampDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InsuranceSummaryDAO.class, InsuranceDetailsDaoImpl.getRequiredConverters());
    // ClimateStatusDAO is served by ClimateStatusDAO_Impl, the class climateStatusDAO() builds, so
    // its list comes from that class's getDependencies.
    _typeConvertersMap.put(ClimateStatusDAO.class, ClimateStatusDAO_Impl.getDependencies());
    // The insurance trip interfaces map to the Ubi implementations, matching insuranceTripsDAO()
    // and insuranceTripsQueryDAO(); a swap of class in either accessor has to be repeated here.
    _typeConvertersMap.put(InsuranceTripsDAO.class, UbiTripDaoImpl.getConverterClasses());
    _typeConvertersMap.put(InsuranceTripsQueryDAO.class, UbiQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvPhevStatusDAO.class, EvPhevStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvPhevChargingScheduleDAO.class, EvPhevChargingScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActivationReminderDAO.class, ActivationReminderRoomDao.getConverterClasses());
    _typeConvertersMap.put(ExternalSubscriptionDAO.class, ExternalSubscriptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionGoodwillIdsDAO.class, SubscriptionGoodwillIdDao.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionProductsIdsDAO.class, SubscriptionProductIdsDaoImpl.requiredConverters());
    _typeConvertersMap.put(SubscriptionsDAO.class, SubscriptionsDaoImpl.getRequiredConverters());
    // The tags interface takes its list from SubscriptionTagsRoomDao, the same class
    // subscriptionTagsDAO() builds; every DAO still gets an entry, whatever that list holds.
    _typeConvertersMap.put(SubscriptionTagsDAO.class, SubscriptionTagsRoomDao.getEmptyClassList());
    _typeConvertersMap.put(SubscriptionComponentsDAO.class, SubscriptionComponentsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionPackageDAO.class, SubscriptionPackageDaoImpl.requiredConverterClasses());
    _typeConvertersMap.put(VehicleSubscriptionsDAO.class, VehicleSubscriptionsDAOImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodsDAO.class, PaymentMethodsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentRecordDAO.class, PaymentRecordDaoImpl.getDependencies());
    _typeConvertersMap.put(AlbeLioLocationsDAO.class, LocationRoomDAO.getRequiredConverters());
    _typeConvertersMap.put(AlbeLioLocationsErrorDAO.class, LocationsErrorDaoImpl.getRequiredConverters());
    // Last entry, for VehicleFetchLastNetworkErrorDAO; a new DAO accessor needs a matching line
    // here, or Room cannot check that its converters were supplied.
    _typeConvertersMap.put(VehicleFetchLastNetworkErrorDAO.class, VehicleFetchLastNetworkErrorDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec classes are required, so the set stays empty and the builder needs no
   * spec instances.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns a new empty list on each call: the schema defines no auto-migrations, so any upgrade
   * path comes only from migrations given to the builder.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the second null
   * check under synchronized(this) stops two threads that both saw null from building two DAOs.
   * The plural interface is served by the singular-named SubscriptionGoodwillIdDao, the same class
   * consulted in getRequiredTypeConverters.
   */
  @Override
  public SubscriptionGoodwillIdsDAO subscriptionGoodwillIdsDAO() {
    if (subscriptionGoodwillIdsDAO != null) {
      return subscriptionGoodwillIdsDAO;
    } else {
      synchronized(this) {
        if(subscriptionGoodwillIdsDAO == null) {
          subscriptionGoodwillIdsDAO = new SubscriptionGoodwillIdDao(this);
        }
        return subscriptionGoodwillIdsDAO;
      }
    }
  }

  /**
   * Same lazy pattern; returns a SubscriptionPackageDaoImpl built with this database, so its
   * queries run through the same open helper and invalidation tracker.
   */
  @Override
  public SubscriptionPackageDAO subscriptionPackageDAO() {
    if (subscriptionPackageDAO != null) {
      return subscriptionPackageDAO;
    } else {
      synchronized(this) {
        if(subscriptionPackageDAO == null) {
          subscriptionPackageDAO = new SubscriptionPackageDaoImpl(this);
        }
        return subscriptionPackageDAO;
      }
    }
  }

  /**
   * The plural-named interface is served by SubscriptionProductIdsDaoImpl, whose converter list is
   * read through requiredConverters rather than a getter.
   */
  @Override
  public SubscriptionProductsIdsDAO subscriptionProductsIdsDAO() {
    if (subscriptionProductsIdsDAO != null) {
      return subscriptionProductsIdsDAO;
    } else {
      synchronized(this) {
        if(subscriptionProductsIdsDAO == null) {
          subscriptionProductsIdsDAO = new SubscriptionProductIdsDaoImpl(this);
        }
        return subscriptionProductsIdsDAO;
      }
    }
  }

  /**
   * Lazily builds a SubscriptionTagsRoomDao; the lock is this database object, which all accessors
   * share, so only one DAO of any kind is built at a time.
   */
  @Override
  public SubscriptionTagsDAO subscriptionTagsDAO() {
    if (subscriptionTagsDAO != null) {
      return subscriptionTagsDAO;
    } else {
      synchronized(this) {
        if(subscriptionTagsDAO == null) {
          subscriptionTagsDAO = new SubscriptionTagsRoomDao(this);
        }
        return subscriptionTagsDAO;
      }
    }
  }

  /**
   * Returns the cached SubscriptionsDaoImpl once built; later calls skip the lock entirely because
   * the volatile read sees the stored instance.
   */
  @Override
  public SubscriptionsDAO subscriptionsDAO() {
    if (subscriptionsDAO != null) {
      return subscriptionsDAO;
    } else {
      synchronized(this) {
        if(subscriptionsDAO == null) {
          subscriptionsDAO = new SubscriptionsDaoImpl(this);
        }
        return subscriptionsDAO;
      }
    }
  }

  /**
   * RemoteCommandStatusDAO is served by RemoteCommandStatusDaoImpl, whose converter list comes
   * from getDependencyClasses in the converter map.
   */
  @Override
  public RemoteCommandStatusDAO remoteCommandStatusDAO() {
    if (remoteCommandStatusDAO != null) {
      return remoteCommandStatusDAO;
    } else {
      synchronized(this) {
        if(remoteCommandStatusDAO == null) {
          remoteCommandStatusDAO = new RemoteCommandStatusDaoImpl(this);
        }
        return remoteCommandStatusDAO;
      }
    }
  }

  /**
   * The interface name and the class differ here: TallaTraSummaryDAO is served by
   * TripsSummaryDao. A swap of the class must be made here and in getRequiredTypeConverters
   * together.
   */
  @Override
  public TallaTraSummaryDAO tallaTraSummaryDAO() {
    if (tallaTraSummaryDAO != null) {
      return tallaTraSummaryDAO;
    } else {
      synchronized(this) {
        if(tallaTraSummaryDAO == null) {
          // Built while holding the lock on this database object, which every accessor shares, so
          // two different DAOs are never constructed at the same moment.
          tallaTraSummaryDAO = new TripsSummaryDao(this);
        }
        return tallaTraSummaryDAO;
      }
    }
  }

  /**
   * TallaTraTripsDAO is served by TripItemDaoImpl, created once and then reused for the life of
   * this database instance.
   */
  @Override
  public TallaTraTripsDAO tallaTraTripsDAO() {
    if (tallaTraTripsDAO != null) {
      return tallaTraTripsDAO;
    } else {
      synchronized(this) {
        if(tallaTraTripsDAO == null) {
          tallaTraTripsDAO = new TripItemDaoImpl(this);
        }
        return tallaTraTripsDAO;
      }
    }
  }

  /**
   * Lazily creates TallaTraTripsQueryDaoImpl; the inner null check keeps the instance unique even
   * when two threads race past the first check.
   */
  @Override
  public TallaTraTripsQueryDAO tallaTraTripsQueryDAO() {
    if (tallaTraTripsQueryDAO != null) {
      return tallaTraTripsQueryDAO;
    } else {
      synchronized(this) {
        if(tallaTraTripsQueryDAO == null) {
          tallaTraTripsQueryDAO = new TallaTraTripsQueryDaoImpl(this);
        }
        return tallaTraTripsQueryDAO;
      }
    }
  }

  /**
   * TallaTraLastTripDAO is served by TripItemLastDaoImpl, whose converter list is read through
   * getTypeConverters.
   */
  @Override
  public TallaTraLastTripDAO tallaTraLastTripDAO() {
    if (tallaTraLastTripDAO != null) {
      return tallaTraLastTripDAO;
    } else {
      synchronized(this) {
        if(tallaTraLastTripDAO == null) {
          tallaTraLastTripDAO = new TripItemLastDaoImpl(this);
        }
        return tallaTraLastTripDAO;
      }
    }
  }

  /**
   * TallaTraTemporaryTripDAO is served by TripItemTemporaryDaoImpl, whose converter list is read
   * through getConverterClasses.
   */
  @Override
  public TallaTraTemporaryTripDAO tallaTraTemporaryTripDAO() {
    if (tallaTraTemporaryTripDAO != null) {
      return tallaTraTemporaryTripDAO;
    } else {
      synchronized(this) {
        if(tallaTraTemporaryTripDAO == null) {
          tallaTraTemporaryTripDAO = new TripItemTemporaryDaoImpl(this);
        }
        return tallaTraTemporaryTripDAO;
      }
    }
  }

  /**
   * TallaTraReportDAO is served by TripReportDao, matching its converter entry.
   */
  @Override
  public TallaTraReportDAO tallaTraReportDAO() {
    if (tallaTraReportDAO != null) {
      return tallaTraReportDAO;
    } else {
      synchronized(this) {
        if(tallaTraReportDAO == null) {
          // Assigned inside the lock, so a thread on the unlocked fast path sees either null, and
          // takes the lock, or this finished instance.
          tallaTraReportDAO = new TripReportDao(this);
        }
        return tallaTraReportDAO;
      }
    }
  }

  /**
   * Lazily creates TripReportSummaryDaoImpl and returns the same instance to every later caller.
   */
  @Override
  public TallaTraReportSummaryDAO tallaTraReportSummaryDAO() {
    if (tallaTraReportSummaryDAO != null) {
      return tallaTraReportSummaryDAO;
    } else {
      synchronized(this) {
        if(tallaTraReportSummaryDAO == null) {
          tallaTraReportSummaryDAO = new TripReportSummaryDaoImpl(this);
        }
        return tallaTraReportSummaryDAO;
      }
    }
  }

  /**
   * Lazily creates VehicleStatusDaoImpl; the accessor never returns null, since it builds the DAO
   * whenever the field is still empty.
   */
  @Override
  public VehicleStatusDAO vehicleStatusDAO() {
    if (vehicleStatusDAO != null) {
      return vehicleStatusDAO;
    } else {
      synchronized(this) {
        if(vehicleStatusDAO == null) {
          vehicleStatusDAO = new VehicleStatusDaoImpl(this);
        }
        return vehicleStatusDAO;
      }
    }
  }

  /**
   * Serves NotificationBadgeDAO with NotificationBadgeDaoImpl, held once per database instance.
   */
  @Override
  public NotificationBadgeDAO notificationBadgeDAO() {
    if (notificationBadgeDAO != null) {
      return notificationBadgeDAO;
    } else {
      synchronized(this) {
        if(notificationBadgeDAO == null) {
          notificationBadgeDAO = new NotificationBadgeDaoImpl(this);
        }
        return notificationBadgeDAO;
      }
    }
  }

  /**
   * Serves MelraNixTimeStampDAO with MelraNixTimeStampDaoImpl, imported from a package outside the
   * other DAO implementations.
   */
  @Override
  public MelraNixTimeStampDAO melraNixTimeStampDAO() {
    if (melraNixTimeStampDAO != null) {
      return melraNixTimeStampDAO;
    } else {
      synchronized(this) {
        if(melraNixTimeStampDAO == null) {
          melraNixTimeStampDAO = new MelraNixTimeStampDaoImpl(this);
        }
        return melraNixTimeStampDAO;
      }
    }
  }

  /**
   * InsuranceSummaryDAO is served by InsuranceDetailsDaoImpl; the interface name and the class
   * name differ, and the converter map uses the same pairing.
   */
  @Override
  public InsuranceSummaryDAO insuranceSummaryDAO() {
    if (insuranceSummaryDAO != null) {
      return insuranceSummaryDAO;
    } else {
      synchronized(this) {
        if(insuranceSummaryDAO == null) {
          insuranceSummaryDAO = new InsuranceDetailsDaoImpl(this);
        }
        return insuranceSummaryDAO;
      }
    }
  }

  /**
   * Lazily builds ClimateStatusDAO_Impl, the one implementation here whose class name ends in
   * _Impl.
   */
  @Override
  public ClimateStatusDAO climateStatusDAO() {
    if (climateStatusDAO != null) {
      return climateStatusDAO;
    } else {
      synchronized(this) {
        if(climateStatusDAO == null) {
          climateStatusDAO = new ClimateStatusDAO_Impl(this);
        }
        return climateStatusDAO;
      }
    }
  }

  /**
   * InsuranceTripsDAO is served by UbiTripDaoImpl, created once under the shared lock.
   */
  @Override
  public InsuranceTripsDAO insuranceTripsDAO() {
    if (insuranceTripsDAO != null) {
      return insuranceTripsDAO;
    } else {
      synchronized(this) {
        if(insuranceTripsDAO == null) {
          insuranceTripsDAO = new UbiTripDaoImpl(this);
        }
        return insuranceTripsDAO;
      }
    }
  }

  /**
   * InsuranceTripsQueryDAO is served by UbiQueryDaoImpl; like the other accessors, it re-checks
   * the field under the lock before building.
   */
  @Override
  public InsuranceTripsQueryDAO insuranceTripsQueryDAO() {
    if (insuranceTripsQueryDAO != null) {
      return insuranceTripsQueryDAO;
    } else {
      synchronized(this) {
        if(insuranceTripsQueryDAO == null) {
          insuranceTripsQueryDAO = new UbiQueryDaoImpl(this);
        }
        return insuranceTripsQueryDAO;
      }
    }
  }

  /**
   * Lazily builds EvPhevStatusDaoImpl, the DAO interface whose name matches the parent table of
   * the charging schedules.
   */
  @Override
  public EvPhevStatusDAO evPhevStatusDAO() {
    if (evPhevStatusDAO != null) {
      return evPhevStatusDAO;
    } else {
      synchronized(this) {
        if(evPhevStatusDAO == null) {
          evPhevStatusDAO = new EvPhevStatusDaoImpl(this);
        }
        return evPhevStatusDAO;
      }
    }
  }

  /**
   * Lazily builds EvPhevChargingScheduleDaoImpl and returns the same instance on every later call.
   */
  @Override
  public EvPhevChargingScheduleDAO evPhevChargingScheduleDAO() {
    if (evPhevChargingScheduleDAO != null) {
      return evPhevChargingScheduleDAO;
    } else {
      synchronized(this) {
        if(evPhevChargingScheduleDAO == null) {
          evPhevChargingScheduleDAO = new EvPhevChargingScheduleDaoImpl(this);
        }
        return evPhevChargingScheduleDAO;
      }
    }
  }

  /**
   * ActivationReminderDAO is served by ActivationReminderRoomDao, imported from a package outside
   * oneapp.framework.db.
   */
  @Override
  public ActivationReminderDAO activationReminderDAO() {
    if (activationReminderDAO != null) {
      return activationReminderDAO;
    } else {
      synchronized(this) {
        if(activationReminderDAO == null) {
          activationReminderDAO = new ActivationReminderRoomDao(this);
        }
        return activationReminderDAO;
      }
    }
  }

  /**
   * Lazily builds ExternalSubscriptionDaoImpl with this database and keeps it for reuse.
   */
  @Override
  public ExternalSubscriptionDAO externalSubscriptionDAO() {
    if (externalSubscriptionDAO != null) {
      return externalSubscriptionDAO;
    } else {
      synchronized(this) {
        if(externalSubscriptionDAO == null) {
          externalSubscriptionDAO = new ExternalSubscriptionDaoImpl(this);
        }
        return externalSubscriptionDAO;
      }
    }
  }

  /**
   * VehicleSubscriptionsDAO is served by VehicleSubscriptionsDAOImpl, whose class name capitalises
   * DAO, unlike most other implementations.
   */
  @Override
  public VehicleSubscriptionsDAO vehicleSubscriptionsDAO() {
    if (vehicleSubscriptionsDAO != null) {
      return vehicleSubscriptionsDAO;
    } else {
      synchronized(this) {
        if(vehicleSubscriptionsDAO == null) {
          vehicleSubscriptionsDAO = new VehicleSubscriptionsDAOImpl(this);
        }
        return vehicleSubscriptionsDAO;
      }
    }
  }

  /**
   * Lazily builds SubscriptionComponentsDaoImpl under the shared lock and caches it in the
   * volatile field.
   */
  @Override
  public SubscriptionComponentsDAO subscriptionComponentsDAO() {
    if (subscriptionComponentsDAO != null) {
      return subscriptionComponentsDAO;
    } else {
      synchronized(this) {
        if(subscriptionComponentsDAO == null) {
          subscriptionComponentsDAO = new SubscriptionComponentsDaoImpl(this);
        }
        return subscriptionComponentsDAO;
      }
    }
  }

  /**
   * Lazily builds PaymentMethodsDaoImpl; the instance stays cached until this database object is
   * discarded.
   */
  @Override
  public PaymentMethodsDAO paymentMethodsDAO() {
    if (paymentMethodsDAO != null) {
      return paymentMethodsDAO;
    } else {
      synchronized(this) {
        if(paymentMethodsDAO == null) {
          paymentMethodsDAO = new PaymentMethodsDaoImpl(this);
        }
        return paymentMethodsDAO;
      }
    }
  }

  /**
   * PaymentRecordDAO is served by PaymentRecordDaoImpl, whose converter list is read through
   * getDependencies.
   */
  @Override
  public PaymentRecordDAO paymentRecordDAO() {
    if (paymentRecordDAO != null) {
      return paymentRecordDAO;
    } else {
      synchronized(this) {
        if(paymentRecordDAO == null) {
          paymentRecordDAO = new PaymentRecordDaoImpl(this);
        }
        return paymentRecordDAO;
      }
    }
  }

  /**
   * AlbeLioLocationsDAO is served by LocationRoomDAO, and the error DAO below by
   * LocationsErrorDaoImpl.
   */
  @Override
  public AlbeLioLocationsDAO albeLioLocationsDAO() {
    if (albeLioLocationsDAO != null) {
      return albeLioLocationsDAO;
    } else {
      synchronized(this) {
        if(albeLioLocationsDAO == null) {
          // Created under the lock and stored in the volatile field before the lock is released,
          // so other threads see the finished instance.
          albeLioLocationsDAO = new LocationRoomDAO(this);
        }
        return albeLioLocationsDAO;
      }
    }
  }

  /**
   * Lazily builds LocationsErrorDaoImpl; same double-checked pattern as every accessor in this
   * class.
   */
  @Override
  public AlbeLioLocationsErrorDAO albeLioLocationsErrorDAO() {
    if (albeLioLocationsErrorDAO != null) {
      return albeLioLocationsErrorDAO;
    } else {
      synchronized(this) {
        if(albeLioLocationsErrorDAO == null) {
          albeLioLocationsErrorDAO = new LocationsErrorDaoImpl(this);
        }
        return albeLioLocationsErrorDAO;
      }
    }
  }

  /**
   * Last accessor: serves VehicleFetchLastNetworkErrorDAO with
   * VehicleFetchLastNetworkErrorDaoImpl, whose converter list is read through getTypeConverters.
   */
  @Override
  public VehicleFetchLastNetworkErrorDAO vehicleFetchLastNetworkErrorDAO() {
    if (vehicleFetchLastNetworkErrorDAO != null) {
      return vehicleFetchLastNetworkErrorDAO;
    } else {
      synchronized(this) {
        if(vehicleFetchLastNetworkErrorDAO == null) {
          vehicleFetchLastNetworkErrorDAO = new VehicleFetchLastNetworkErrorDaoImpl(this);
        }
        return vehicleFetchLastNetworkErrorDAO;
      }
    }
  }
}
