/*
 * Gives the app one SQLite database of 23 tables, most of them keyed wholly or partly by a vin
 * column, and one DAO object per DAO type. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the tables on a fresh file, checks each table's layout on open or after migration, and
 * turns foreign keys on for every connection. The 24 DAO accessors build their implementations
 * lazily on first call, cache them in volatile fields and pass this database to each.
 * clearAllTables, the invalidation tracker, table creation, dropping and validation all name the
 * same 23 tables, so a new table must be added to each of them.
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

import dao.ConsentDaoImpl;
import oneapp.framework.db.daos.dashboard.DashboardCurrentCardsDAO;
import oneapp.framework.db.daos.dashboard.DashboardCurrentCardsDaoImpl;
import oneapp.framework.db.daos.dashboard.DashboardUnavailableCardsDAO;
import oneapp.framework.db.daos.dashboard.DashboardUnavailableCardsDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaSecurityLockDAO;
import oneapp.framework.db.daos.evreza.EvreZaSecurityLockDaoImpl;
import oneapp.framework.db.daos.remote.RemoteFeaturesDisclaimerDAO;
import oneapp.framework.db.daos.remote.RemoteFeaturesDisclaimerDAOImpl;
import oneapp.framework.db.daos.rewards.RewardsDAO;
import oneapp.framework.db.daos.rewards.RewardsTaskDAO;
import oneapp.framework.db.daos.terms.ConsentDAO;
import oneapp.framework.db.daos.vehicle.CapabilityDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleCapabilityDAO;
import oneapp.framework.db.daos.vehicle.VehicleConnectedSupportDAO;
import oneapp.framework.db.daos.vehicle.VehicleDataConsentDAO;
import oneapp.framework.db.daos.vehicle.VehicleDataConsentDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleDcmsDAO;
import oneapp.framework.db.daos.vehicle.VehicleDcmsDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleDetailsDAO;
import oneapp.framework.db.daos.vehicle.VehicleFeaturesDAO;
import oneapp.framework.db.daos.vehicle.VehicleFeaturesDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleFeaturesDetailsDAO;
import oneapp.framework.db.daos.vehicle.VehicleFeaturesDetailsDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleGeneralDAO;
import oneapp.framework.db.daos.vehicle.VehicleGeneralDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleHeadUnitDAO;
import oneapp.framework.db.daos.vehicle.VehicleHeadUnitDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleLegacyDAO;
import oneapp.framework.db.daos.vehicle.VehicleLegacyDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleLinksDao;
import oneapp.framework.db.daos.vehicle.VehicleOtherDAO;
import oneapp.framework.db.daos.vehicle.VehiclePersonalizedSettingsDAO;
import oneapp.framework.db.daos.vehicle.VehicleLinksDAO;
import oneapp.framework.db.daos.vehicle.AlviRaDAO;
import oneapp.framework.db.daos.vehicle.VehicleSelectedDAO;
import oneapp.framework.db.daos.vehicle.VehicleSingleSubscriptionDAO;
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionExternalDAO;
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionsDAO;
import oneapp.framework.db.daos.vehicle.AlviRaDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleSelectedDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionDao;
import oneapp.framework.db.daos.vehicle.ExternalSubscriptionDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionsDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleDetailsDaoImpl;
import oneapp.framework.db.daos.vehicle.VehicleOtherDaoImpl;
import rewards.RewardsDaoImpl;
import rewards.RewardsTaskDaoImpl;

/**
 * Supplies the concrete table layout, open-time callbacks, DAO instances, migration list and
 * converter requirements that DatabaseObject declares; the suppressed warnings are unchecked
 * generic use and calls to deprecated library members.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseObject_Impl extends DatabaseObject {
  // Each DAO field below starts null and is set once by its accessor. volatile makes an instance
  // written under the lock visible to threads reading on the lock-free fast path. No code here
  // ever resets a field, so one DAO instance serves the whole life of this database object.
  private volatile RemoteFeaturesDisclaimerDAO _remoteFeaturesDisclaimerDAO;

  private volatile VehicleHeadUnitDAO _vehicleHeadUnitDAO;

  private volatile VehicleFeaturesDAO _vehicleFeaturesDAO;

  private volatile VehicleFeaturesDetailsDAO _vehicleFeaturesDetailsDAO;

  private volatile VehicleCapabilityDAO _vehicleCapabilityDAO;

  // Filled by vehicleConnectedSupportDAO() with a VehicleLinksDao instance.
  private volatile VehicleConnectedSupportDAO _vehicleConnectedSupportDAO;

  private volatile VehicleDataConsentDAO _vehicleDataConsentDAO;

  private volatile VehicleDetailsDAO _vehicleDetailsDAO;

  private volatile VehicleGeneralDAO _vehicleGeneralDAO;

  private volatile VehicleLegacyDAO _vehicleLegacyDAO;

  private volatile VehicleOtherDAO _vehicleOtherDAO;

  private volatile AlviRaDAO _alviRaDAO;

  private volatile VehicleSubscriptionsDAO _vehicleSubscriptionsDAO;

  // Filled by vehicleSingleSubscriptionDAO() with a VehicleSubscriptionDao instance.
  private volatile VehicleSingleSubscriptionDAO _vehicleSingleSubscriptionDAO;

  private volatile VehicleSubscriptionExternalDAO _vehicleSubscriptionExternalDAO;

  private volatile VehicleSelectedDAO _vehicleSelectedDAO;

  // Filled by vehiclePersonalizedSettingsDAO() with a VehicleLinksDAO instance; VehicleLinksDAO
  // and VehicleLinksDao are two separate imported classes whose names differ only in letter case.
  private volatile VehiclePersonalizedSettingsDAO _vehiclePersonalizedSettingsDAO;

  // Filled with ConsentDaoImpl, which is imported from the dao package rather than from
  // oneapp.framework.db.
  private volatile ConsentDAO _consentDAO;

  private volatile VehicleDcmsDAO _vehicleDcmsDAO;

  private volatile EvreZaSecurityLockDAO _evreZaSecurityLockDAO;

  // Both rewards fields are filled with implementations imported from the rewards package.
  private volatile RewardsDAO _rewardsDAO;

  private volatile RewardsTaskDAO _rewardsTaskDAO;

  private volatile DashboardCurrentCardsDAO _dashboardCurrentCardsDAO;

  private volatile DashboardUnavailableCardsDAO _dashboardUnavailableCardsDAO;

  // Returns the single DashboardCurrentCardsDaoImpl for this database, creating it on first use
  // with double-checked locking: a lock-free read of the volatile field serves every call after
  // the first, and only callers that still see null take the lock.
  @Override
  public DashboardCurrentCardsDAO dashboardCurrentCardsDAO() {
    if (_dashboardCurrentCardsDAO != null) {
      return _dashboardCurrentCardsDAO;
    } else {
      // The lock is this database object itself, shared by all 24 accessors, so first calls to
      // different DAOs on different threads wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and entering the block; without this second check a later thread could
        // replace the first instance with a new one.
        if(_dashboardCurrentCardsDAO == null) {
          // The DAO receives this database, so its queries go through the same open helper,
          // connection and transaction state as everything else here.
          _dashboardCurrentCardsDAO = new DashboardCurrentCardsDaoImpl(this);
        }
        // Returning the field while still holding the lock covers both cases: the instance just
        // built on this thread or the one another thread built first.
        return _dashboardCurrentCardsDAO;
      }
    }
  }

  // Same lazy, double-checked pattern as the current-cards accessor, yielding one
  // DashboardUnavailableCardsDaoImpl per database object.
  @Override
  public DashboardUnavailableCardsDAO dashboardUnavailableCardsDAO() {
    if (_dashboardUnavailableCardsDAO != null) {
      return _dashboardUnavailableCardsDAO;
    } else {
      synchronized(this) {
        if(_dashboardUnavailableCardsDAO == null) {
          _dashboardUnavailableCardsDAO = new DashboardUnavailableCardsDaoImpl(this);
        }
        return _dashboardUnavailableCardsDAO;
      }
    }
  }

  // Empties all 23 entity tables in one transaction, then checkpoints and compacts the file. The
  // schema, the room_master_table row and the cached DAO objects stay in place, so the database is
  // usable straight afterwards. It must not run on the main thread.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the builder allowed main-thread queries; the
    // deletes plus VACUUM can block for a long time on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run table
    // creation or migrations through the open helper before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction is used rather than one begun directly on _db, so the library's
      // own bookkeeping, including the invalidation tracker, takes part in it.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `RemoteFeaturesDisclaimerEntity`");
      _db.execSQL("DELETE FROM `VehicleHeadUnitEntity`");
      // VehicleFeaturesEntity is the parent of DetailsEntity and CapabilityEntity with ON DELETE
      // CASCADE, so with foreign keys on, this delete already removes their rows; the two deletes
      // that follow then clear whatever is left.
      _db.execSQL("DELETE FROM `VehicleFeaturesEntity`");
      _db.execSQL("DELETE FROM `DetailsEntity`");
      _db.execSQL("DELETE FROM `CapabilityEntity`");
      _db.execSQL("DELETE FROM `VehicleLinksEntity`");
      _db.execSQL("DELETE FROM `VehicleDataConsentEntity`");
      _db.execSQL("DELETE FROM `VehicleDetailsEntity`");
      _db.execSQL("DELETE FROM `VehicleGeneralEntity`");
      _db.execSQL("DELETE FROM `VehicleLegacyEntity`");
      _db.execSQL("DELETE FROM `VehicleOtherEntity`");
      _db.execSQL("DELETE FROM `AlviRaEntity`");
      // Same parent-child arrangement: SubscriptionEntity and ExternalSubscriptionEntity reference
      // this table's vin with cascading deletes.
      _db.execSQL("DELETE FROM `VehicleSubscriptionsEntity`");
      _db.execSQL("DELETE FROM `SubscriptionEntity`");
      _db.execSQL("DELETE FROM `ExternalSubscriptionEntity`");
      _db.execSQL("DELETE FROM `VehicleSelectedEntity`");
      _db.execSQL("DELETE FROM `VehicleDcmsEntity`");
      _db.execSQL("DELETE FROM `ConsentEntity`");
      _db.execSQL("DELETE FROM `EvreZaSecurityLock`");
      _db.execSQL("DELETE FROM `RewardsEntity`");
      _db.execSQL("DELETE FROM `RewardsTaskEntity`");
      _db.execSQL("DELETE FROM `DashboardCardsCurrentEntity`");
      // The delete list must match the tables made in createAllTables; a table left out here would
      // keep its rows after a clear.
      _db.execSQL("DELETE FROM `DashboardCardsUnavailableEntity`");
      // Marks the work for commit; if any delete threw, this line is skipped and endTransaction
      // rolls every delete back, leaving the data as it was.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally closes it even when a delete throws; that exception
      // still propagates once the remaining steps of the finally block have run.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM runs; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had its own outer
      // transaction open, which is still active after the inner one above ended.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes go back to the file system; on a
        // large database this is the slowest step.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that lets observers learn when a table changes; the names passed must be
  // the real table names, because the tracker keys its change records on them.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow-table mapping is given, as none of the tables is a full-text-search table with
    // shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views exist, so the view-to-table map stays empty.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 23 entity tables are observed; room_master_table is not. A table left out of this list
    // would never notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteFeaturesDisclaimerEntity","VehicleHeadUnitEntity","VehicleFeaturesEntity","DetailsEntity","CapabilityEntity","VehicleLinksEntity","VehicleDataConsentEntity","VehicleDetailsEntity","VehicleGeneralEntity","VehicleLegacyEntity","VehicleOtherEntity","AlviRaEntity","VehicleSubscriptionsEntity","SubscriptionEntity","ExternalSubscriptionEntity","VehicleSelectedEntity","VehicleDcmsEntity","ConsentEntity","EvreZaSecurityLock","RewardsEntity","RewardsTaskEntity","DashboardCardsCurrentEntity","DashboardCardsUnavailableEntity");
  }

  // Builds the SQLite open helper from the builder configuration; the delegate below decides what
  // happens when the file is created, opened, migrated or found to differ from the expected
  // layout.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 23 is compared with the version stored in the file to decide between creating it,
    // migrating it or opening it as is. The two strings passed after the delegate are the identity
    // hash, also written into room_master_table below, and a legacy hash; the helper checks the
    // stored hash against these when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The three-part primary key allows one row per vin, guid and type combination, so the
        // same vin can hold several rows that differ in guid or type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteFeaturesDisclaimerEntity` (`vin` TEXT NOT NULL, `guid` TEXT NOT NULL, `type` TEXT NOT NULL, `canShow` INTEGER NOT NULL, PRIMARY KEY(`vin`, `guid`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleHeadUnitEntity` (`vin` TEXT NOT NULL, `mobilePlatformCode` TEXT, `huDescription` TEXT, `huGeneration` TEXT, `huVersion` TEXT, `multimediaType` TEXT, PRIMARY KEY(`vin`))");
        // This table holds only the vin, yet DetailsEntity and CapabilityEntity reference it, so
        // with foreign keys enforced a vin row must exist here before rows for that vin can go
        // into those tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleFeaturesEntity` (`vin` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // One DetailsEntity row per vehicleVin, tied to VehicleFeaturesEntity: deleting the parent
        // vin deletes this row, and changing the parent vin rewrites vehicleVin, both through
        // CASCADE clauses that only act because onOpen switches foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailsEntity` (`vehicleVin` TEXT NOT NULL, `features` TEXT NOT NULL, `remoteServiceCapabilities` TEXT NOT NULL, `extendedCapabilities` TEXT NOT NULL, PRIMARY KEY(`vehicleVin`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleFeaturesEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign-key column, which SQLite can use to find child rows when a parent
        // row changes; onValidateSchema expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DetailsEntity_vehicleVin` ON `DetailsEntity` (`vehicleVin`)");
        // Keyed by vin and capability name, so one vehicle has many capability rows; the same
        // cascade rules apply, e.g. deleting parent vin V removes every (V, name) row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CapabilityEntity` (`vehicleVin` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `value` INTEGER, `display` INTEGER, `translation_fr` TEXT, `translation_eng` TEXT, PRIMARY KEY(`vehicleVin`, `name`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleFeaturesEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CapabilityEntity_vehicleVin` ON `CapabilityEntity` (`vehicleVin`)");
        // Keyed by vin and type, so each vehicle holds at most one row per type; every other
        // column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleLinksEntity` (`vin` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `link` TEXT, `imageUrl` TEXT, `body` TEXT, `buttonText` TEXT, PRIMARY KEY(`vin`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDataConsentEntity` (`vin` TEXT NOT NULL, `serviceConnect` TEXT, `can300` TEXT, `dealerContact` TEXT, `ubi` TEXT, PRIMARY KEY(`vin`))");
        // One row per vin; all descriptive columns are nullable, so a partial record can be
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDetailsEntity` (`vin` TEXT NOT NULL, `alias` TEXT, `color` TEXT, `image` TEXT, `modelYear` TEXT, `modelName` TEXT, `modelCode` TEXT, `modelDescription` TEXT, `carlineName` TEXT, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleGeneralEntity` (`vin` TEXT NOT NULL, `asiCode` TEXT, `hwType` TEXT, `region` TEXT, `brand` TEXT, `imei` TEXT, `remoteDisplay` INTEGER, `preferred` INTEGER, `generation` TEXT, `fuelType` TEXT, `status` TEXT, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleLegacyEntity` (`vin` TEXT NOT NULL, `selriVexCode` TEXT, `familySharing` INTEGER, `fleetInd` INTEGER, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleOtherEntity` (`vin` TEXT NOT NULL, `faqUrl` TEXT, `shopGenuinePartsUrl` TEXT, `commercialRental` INTEGER, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlviRaEntity` (`vin` TEXT NOT NULL, `primarySubscriber` INTEGER, `remoteUser` INTEGER, `remoteSubscriptionStatus` TEXT, `remoteUserGuid` TEXT, `remoteSubscriptionExists` INTEGER, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSubscriptionsEntity` (`vin` TEXT NOT NULL, `subscriptionStatus` TEXT, `subscriptionExpirationStatus` INTEGER, PRIMARY KEY(`vin`))");
        // Keyed by subscriptionID alone, so one vehicleVin can own many subscription rows.
        // vehicleVin must match a vin in VehicleSubscriptionsEntity, and deleting that vin removes
        // all its subscriptions by cascade. consolidatedProductIds and consolidatedGoodwillIds are
        // required text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionEntity` (`subscriptionID` TEXT NOT NULL, `vehicleVin` TEXT NOT NULL, `productID` TEXT, `ratePlanID` TEXT, `packageID` TEXT, `subscriptionStartDate` TEXT, `subscriptionEndDate` TEXT, `productCode` TEXT, `productLine` TEXT, `productName` TEXT, `subscriptionTerm` TEXT, `displayTerm` TEXT, `displayProductName` TEXT, `productDescription` TEXT, `subscriptionNextBillingDate` TEXT, `futureCancel` INTEGER, `autoRenew` INTEGER, `renewable` INTEGER, `term` INTEGER, `subscriptionRemainingDays` INTEGER, `termUnit` TEXT, `status` TEXT, `type` TEXT, `zuoraSubscriptionNumber` TEXT, `zuoraAccountNumber` TEXT, `subscriptionAuthVerified` TEXT, `consolidatedProductIds` TEXT NOT NULL, `consolidatedGoodwillIds` TEXT NOT NULL, PRIMARY KEY(`subscriptionID`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleSubscriptionsEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets SQLite find a vehicle's subscriptions on a parent delete or update without scanning
        // the whole table, since vehicleVin is not part of this table's primary key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionEntity_vehicleVin` ON `SubscriptionEntity` (`vehicleVin`)");
        // Keyed by productId and vehicleVin, so the same product may appear once per vehicle; rows
        // cascade from VehicleSubscriptionsEntity just as in SubscriptionEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSubscriptionEntity` (`productId` TEXT NOT NULL, `vehicleVin` TEXT NOT NULL, `productName` TEXT, `productCode` TEXT, `productLine` TEXT, `packageId` TEXT, `description` TEXT, `type` TEXT, `displayTerm` TEXT, `available` INTEGER, PRIMARY KEY(`productId`, `vehicleVin`), FOREIGN KEY(`vehicleVin`) REFERENCES `VehicleSubscriptionsEntity`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExternalSubscriptionEntity_vehicleVin` ON `ExternalSubscriptionEntity` (`vehicleVin`)");
        // The primary key is the integer id, not vin, so rows are told apart by id and the vin
        // column carries no uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSelectedEntity` (`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDcmsEntity` (`vin` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceId` TEXT, PRIMARY KEY(`vin`, `deviceType`))");
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted; it
        // keeps its counter in the sqlite_sequence table, which a plain DELETE such as the one in
        // clearAllTables leaves as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `channel` TEXT NOT NULL, `consentId` TEXT NOT NULL, `productCode` TEXT NOT NULL)");
        // A single-column table in which each keyInfoId appears at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaSecurityLock` (`keyInfoId` TEXT NOT NULL, PRIMARY KEY(`keyInfoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsEntity` (`guid` TEXT NOT NULL, `enrolled` INTEGER, `totalPoints` INTEGER, `rewardsUrl` TEXT, PRIMARY KEY(`guid`))");
        // Keyed by ruleId; id is a nullable INTEGER outside the key, and the bonus_-prefixed
        // columns live in the same row and are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsTaskEntity` (`id` INTEGER, `ruleId` TEXT NOT NULL, `points` INTEGER, `status` TEXT, `date` TEXT, `bonus_id` INTEGER, `bonus_ruleId` TEXT, `bonus_points` INTEGER, `bonus_status` TEXT, `bonus_date` TEXT, PRIMARY KEY(`ruleId`))");
        // One row per vin holding its current cards as a single required text value; the
        // unavailable-cards table below has the same shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsCurrentEntity` (`vin` TEXT NOT NULL, `currentCards` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsUnavailableEntity` (`vin` TEXT NOT NULL, `unavailableCards` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // The library's bookkeeping table, holding one row with the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row; the hash written here must
        // equal the identity hash passed to RoomOpenHelper, or the stored and expected hashes
        // would differ on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00dd3f267c69077ae67c5ccb4895f795')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RemoteFeaturesDisclaimerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleHeadUnitEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleFeaturesEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DetailsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CapabilityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleLinksEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleDataConsentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleDetailsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleGeneralEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleLegacyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleOtherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AlviRaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleSubscriptionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ExternalSubscriptionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleSelectedEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleDcmsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConsentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `EvreZaSecurityLock`");
        _db.execSQL("DROP TABLE IF EXISTS `RewardsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RewardsTaskEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardCardsCurrentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardCardsUnavailableEntity`");
        // mCallbacks is null when the builder registered no callbacks; the indexed loop calls each
        // one in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the open database in the base class first, so the steps after it and later
        // base-class work use this connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so without this the
        // CASCADE clauses on DetailsEntity, CapabilityEntity, SubscriptionEntity and
        // ExternalSubscriptionEntity would be ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, which observed tables need before
        // they can report changes; it runs before the registered callbacks are told of the open.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration starts; none of the tables
        // here is a full-text-search table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, primary-key position, default
        // value and origin. Position 0 means outside the key; here vin, guid and type get 1, 2 and
        // 3, matching PRIMARY KEY(vin, guid, type).
        final HashMap<String, TableInfo.Column> _columnsRemoteFeaturesDisclaimerEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRemoteFeaturesDisclaimerEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteFeaturesDisclaimerEntity.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteFeaturesDisclaimerEntity.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteFeaturesDisclaimerEntity.put("canShow", new TableInfo.Column("canShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean this table is expected to have no foreign keys and no indices, so an
        // extra index in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteFeaturesDisclaimerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteFeaturesDisclaimerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteFeaturesDisclaimerEntity = new TableInfo("RemoteFeaturesDisclaimerEntity", _columnsRemoteFeaturesDisclaimerEntity, _foreignKeysRemoteFeaturesDisclaimerEntity, _indicesRemoteFeaturesDisclaimerEntity);
        // Reads the live table's columns, foreign keys and indices from the opened file.
        final TableInfo _existingRemoteFeaturesDisclaimerEntity = TableInfo.read(_db, "RemoteFeaturesDisclaimerEntity");
        // equals compares content, so the order in which columns were put into the map does not
        // matter.
        if (! _infoRemoteFeaturesDisclaimerEntity.equals(_existingRemoteFeaturesDisclaimerEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "RemoteFeaturesDisclaimerEntity(oneapp.framework.db.entities.remote.RemoteFeaturesDisclaimerEntity).\n"
                  + " Expected:\n" + _infoRemoteFeaturesDisclaimerEntity + "\n"
                  + " Found:\n" + _existingRemoteFeaturesDisclaimerEntity);
        }
        // Only vin is in the key; the five other columns are nullable TEXT, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsVehicleHeadUnitEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsVehicleHeadUnitEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHeadUnitEntity.put("mobilePlatformCode", new TableInfo.Column("mobilePlatformCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHeadUnitEntity.put("huDescription", new TableInfo.Column("huDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHeadUnitEntity.put("huGeneration", new TableInfo.Column("huGeneration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHeadUnitEntity.put("huVersion", new TableInfo.Column("huVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHeadUnitEntity.put("multimediaType", new TableInfo.Column("multimediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleHeadUnitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleHeadUnitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleHeadUnitEntity = new TableInfo("VehicleHeadUnitEntity", _columnsVehicleHeadUnitEntity, _foreignKeysVehicleHeadUnitEntity, _indicesVehicleHeadUnitEntity);
        final TableInfo _existingVehicleHeadUnitEntity = TableInfo.read(_db, "VehicleHeadUnitEntity");
        if (! _infoVehicleHeadUnitEntity.equals(_existingVehicleHeadUnitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleHeadUnitEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleHeadUnitEntity).\n"
                  + " Expected:\n" + _infoVehicleHeadUnitEntity + "\n"
                  + " Found:\n" + _existingVehicleHeadUnitEntity);
        }
        // A single key column; any further column in the file would fail this check.
        final HashMap<String, TableInfo.Column> _columnsVehicleFeaturesEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsVehicleFeaturesEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleFeaturesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleFeaturesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleFeaturesEntity = new TableInfo("VehicleFeaturesEntity", _columnsVehicleFeaturesEntity, _foreignKeysVehicleFeaturesEntity, _indicesVehicleFeaturesEntity);
        final TableInfo _existingVehicleFeaturesEntity = TableInfo.read(_db, "VehicleFeaturesEntity");
        if (! _infoVehicleFeaturesEntity.equals(_existingVehicleFeaturesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleFeaturesEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity).\n"
                  + " Expected:\n" + _infoVehicleFeaturesEntity + "\n"
                  + " Found:\n" + _existingVehicleFeaturesEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDetailsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsDetailsEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailsEntity.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailsEntity.put("remoteServiceCapabilities", new TableInfo.Column("remoteServiceCapabilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailsEntity.put("extendedCapabilities", new TableInfo.Column("extendedCapabilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DetailsEntity must carry exactly one foreign key: vehicleVin to
        // VehicleFeaturesEntity.vin, with CASCADE for both update and delete, given as the two
        // CASCADE arguments.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailsEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDetailsEntity.add(new TableInfo.ForeignKey("VehicleFeaturesEntity", "CASCADE", "CASCADE",Arrays.asList("vehicleVin"),Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesDetailsEntity = new HashSet<TableInfo.Index>(1);
        // The index must exist under this name, be non-unique and cover vehicleVin in ascending
        // order, as created in createAllTables.
        _indicesDetailsEntity.add(new TableInfo.Index("index_DetailsEntity_vehicleVin", false, Arrays.asList("vehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoDetailsEntity = new TableInfo("DetailsEntity", _columnsDetailsEntity, _foreignKeysDetailsEntity, _indicesDetailsEntity);
        final TableInfo _existingDetailsEntity = TableInfo.read(_db, "DetailsEntity");
        if (! _infoDetailsEntity.equals(_existingDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DetailsEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.DetailsEntity).\n"
                  + " Expected:\n" + _infoDetailsEntity + "\n"
                  + " Found:\n" + _existingDetailsEntity);
        }
        // Seven columns with vehicleVin and name at key positions 1 and 2; value and display are
        // nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCapabilityEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCapabilityEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("display", new TableInfo.Column("display", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("translation_fr", new TableInfo.Column("translation_fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntity.put("translation_eng", new TableInfo.Column("translation_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapabilityEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCapabilityEntity.add(new TableInfo.ForeignKey("VehicleFeaturesEntity", "CASCADE", "CASCADE",Arrays.asList("vehicleVin"),Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesCapabilityEntity = new HashSet<TableInfo.Index>(1);
        _indicesCapabilityEntity.add(new TableInfo.Index("index_CapabilityEntity_vehicleVin", false, Arrays.asList("vehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoCapabilityEntity = new TableInfo("CapabilityEntity", _columnsCapabilityEntity, _foreignKeysCapabilityEntity, _indicesCapabilityEntity);
        final TableInfo _existingCapabilityEntity = TableInfo.read(_db, "CapabilityEntity");
        if (! _infoCapabilityEntity.equals(_existingCapabilityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CapabilityEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity).\n"
                  + " Expected:\n" + _infoCapabilityEntity + "\n"
                  + " Found:\n" + _existingCapabilityEntity);
        }
        // Seven columns with key (vin, type); the five remaining text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsVehicleLinksEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsVehicleLinksEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLinksEntity.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleLinksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleLinksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleLinksEntity = new TableInfo("VehicleLinksEntity", _columnsVehicleLinksEntity, _foreignKeysVehicleLinksEntity, _indicesVehicleLinksEntity);
        final TableInfo _existingVehicleLinksEntity = TableInfo.read(_db, "VehicleLinksEntity");
        if (! _infoVehicleLinksEntity.equals(_existingVehicleLinksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleLinksEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity).\n"
                  + " Expected:\n" + _infoVehicleLinksEntity + "\n"
                  + " Found:\n" + _existingVehicleLinksEntity);
        }
        // Four nullable text columns beside the vin key; the not-null flag is compared, so a NOT
        // NULL on any of them in the file would fail validation.
        final HashMap<String, TableInfo.Column> _columnsVehicleDataConsentEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsVehicleDataConsentEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDataConsentEntity.put("serviceConnect", new TableInfo.Column("serviceConnect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDataConsentEntity.put("can300", new TableInfo.Column("can300", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDataConsentEntity.put("dealerContact", new TableInfo.Column("dealerContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDataConsentEntity.put("ubi", new TableInfo.Column("ubi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDataConsentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDataConsentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDataConsentEntity = new TableInfo("VehicleDataConsentEntity", _columnsVehicleDataConsentEntity, _foreignKeysVehicleDataConsentEntity, _indicesVehicleDataConsentEntity);
        final TableInfo _existingVehicleDataConsentEntity = TableInfo.read(_db, "VehicleDataConsentEntity");
        if (! _infoVehicleDataConsentEntity.equals(_existingVehicleDataConsentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleDataConsentEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDataConsentEntity).\n"
                  + " Expected:\n" + _infoVehicleDataConsentEntity + "\n"
                  + " Found:\n" + _existingVehicleDataConsentEntity);
        }
        // Nine columns, with vin the only key column and the only required one.
        final HashMap<String, TableInfo.Column> _columnsVehicleDetailsEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsVehicleDetailsEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("modelYear", new TableInfo.Column("modelYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("modelCode", new TableInfo.Column("modelCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("modelDescription", new TableInfo.Column("modelDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsEntity.put("carlineName", new TableInfo.Column("carlineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDetailsEntity = new TableInfo("VehicleDetailsEntity", _columnsVehicleDetailsEntity, _foreignKeysVehicleDetailsEntity, _indicesVehicleDetailsEntity);
        final TableInfo _existingVehicleDetailsEntity = TableInfo.read(_db, "VehicleDetailsEntity");
        if (! _infoVehicleDetailsEntity.equals(_existingVehicleDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleDetailsEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDetailsEntity).\n"
                  + " Expected:\n" + _infoVehicleDetailsEntity + "\n"
                  + " Found:\n" + _existingVehicleDetailsEntity);
        }
        // Eleven columns; only vin is in the key and not null, everything else is nullable.
        final HashMap<String, TableInfo.Column> _columnsVehicleGeneralEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsVehicleGeneralEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("asiCode", new TableInfo.Column("asiCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("hwType", new TableInfo.Column("hwType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("remoteDisplay", new TableInfo.Column("remoteDisplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("preferred", new TableInfo.Column("preferred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("generation", new TableInfo.Column("generation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleGeneralEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleGeneralEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleGeneralEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleGeneralEntity = new TableInfo("VehicleGeneralEntity", _columnsVehicleGeneralEntity, _foreignKeysVehicleGeneralEntity, _indicesVehicleGeneralEntity);
        final TableInfo _existingVehicleGeneralEntity = TableInfo.read(_db, "VehicleGeneralEntity");
        if (! _infoVehicleGeneralEntity.equals(_existingVehicleGeneralEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleGeneralEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity).\n"
                  + " Expected:\n" + _infoVehicleGeneralEntity + "\n"
                  + " Found:\n" + _existingVehicleGeneralEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleLegacyEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicleLegacyEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLegacyEntity.put("selriVexCode", new TableInfo.Column("selriVexCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLegacyEntity.put("familySharing", new TableInfo.Column("familySharing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleLegacyEntity.put("fleetInd", new TableInfo.Column("fleetInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleLegacyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleLegacyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleLegacyEntity = new TableInfo("VehicleLegacyEntity", _columnsVehicleLegacyEntity, _foreignKeysVehicleLegacyEntity, _indicesVehicleLegacyEntity);
        final TableInfo _existingVehicleLegacyEntity = TableInfo.read(_db, "VehicleLegacyEntity");
        if (! _infoVehicleLegacyEntity.equals(_existingVehicleLegacyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleLegacyEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLegacyEntity).\n"
                  + " Expected:\n" + _infoVehicleLegacyEntity + "\n"
                  + " Found:\n" + _existingVehicleLegacyEntity);
        }
        // commercialRental is expected as a nullable INTEGER; the declared type is part of the
        // comparison, so a change to TEXT in the file would fail here.
        final HashMap<String, TableInfo.Column> _columnsVehicleOtherEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicleOtherEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOtherEntity.put("faqUrl", new TableInfo.Column("faqUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOtherEntity.put("shopGenuinePartsUrl", new TableInfo.Column("shopGenuinePartsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOtherEntity.put("commercialRental", new TableInfo.Column("commercialRental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleOtherEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleOtherEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleOtherEntity = new TableInfo("VehicleOtherEntity", _columnsVehicleOtherEntity, _foreignKeysVehicleOtherEntity, _indicesVehicleOtherEntity);
        final TableInfo _existingVehicleOtherEntity = TableInfo.read(_db, "VehicleOtherEntity");
        if (! _infoVehicleOtherEntity.equals(_existingVehicleOtherEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleOtherEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleOtherEntity).\n"
                  + " Expected:\n" + _infoVehicleOtherEntity + "\n"
                  + " Found:\n" + _existingVehicleOtherEntity);
        }
        // Besides vin, three nullable INTEGER columns and two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsAlviRaEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAlviRaEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlviRaEntity.put("primarySubscriber", new TableInfo.Column("primarySubscriber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlviRaEntity.put("remoteUser", new TableInfo.Column("remoteUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlviRaEntity.put("remoteSubscriptionStatus", new TableInfo.Column("remoteSubscriptionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlviRaEntity.put("remoteUserGuid", new TableInfo.Column("remoteUserGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlviRaEntity.put("remoteSubscriptionExists", new TableInfo.Column("remoteSubscriptionExists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlviRaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlviRaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlviRaEntity = new TableInfo("AlviRaEntity", _columnsAlviRaEntity, _foreignKeysAlviRaEntity, _indicesAlviRaEntity);
        final TableInfo _existingAlviRaEntity = TableInfo.read(_db, "AlviRaEntity");
        if (! _infoAlviRaEntity.equals(_existingAlviRaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlviRaEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.AlviRaEntity).\n"
                  + " Expected:\n" + _infoAlviRaEntity + "\n"
                  + " Found:\n" + _existingAlviRaEntity);
        }
        // This table is the parent checked by the foreign keys of SubscriptionEntity and
        // ExternalSubscriptionEntity further down, and has no foreign key of its own.
        final HashMap<String, TableInfo.Column> _columnsVehicleSubscriptionsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleSubscriptionsEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSubscriptionsEntity.put("subscriptionExpirationStatus", new TableInfo.Column("subscriptionExpirationStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleSubscriptionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleSubscriptionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleSubscriptionsEntity = new TableInfo("VehicleSubscriptionsEntity", _columnsVehicleSubscriptionsEntity, _foreignKeysVehicleSubscriptionsEntity, _indicesVehicleSubscriptionsEntity);
        final TableInfo _existingVehicleSubscriptionsEntity = TableInfo.read(_db, "VehicleSubscriptionsEntity");
        if (! _infoVehicleSubscriptionsEntity.equals(_existingVehicleSubscriptionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleSubscriptionsEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity).\n"
                  + " Expected:\n" + _infoVehicleSubscriptionsEntity + "\n"
                  + " Found:\n" + _existingVehicleSubscriptionsEntity);
        }
        // Twenty-eight columns; only subscriptionID is in the key, while vehicleVin and the two
        // consolidated id columns are required.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsSubscriptionEntity.put("subscriptionID", new TableInfo.Column("subscriptionID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("ratePlanID", new TableInfo.Column("ratePlanID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("packageID", new TableInfo.Column("packageID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionStartDate", new TableInfo.Column("subscriptionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionEndDate", new TableInfo.Column("subscriptionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productLine", new TableInfo.Column("productLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionTerm", new TableInfo.Column("subscriptionTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("displayTerm", new TableInfo.Column("displayTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("displayProductName", new TableInfo.Column("displayProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("productDescription", new TableInfo.Column("productDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionNextBillingDate", new TableInfo.Column("subscriptionNextBillingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("futureCancel", new TableInfo.Column("futureCancel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("autoRenew", new TableInfo.Column("autoRenew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("renewable", new TableInfo.Column("renewable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("term", new TableInfo.Column("term", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionRemainingDays", new TableInfo.Column("subscriptionRemainingDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("termUnit", new TableInfo.Column("termUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("zuoraSubscriptionNumber", new TableInfo.Column("zuoraSubscriptionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("zuoraAccountNumber", new TableInfo.Column("zuoraAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("subscriptionAuthVerified", new TableInfo.Column("subscriptionAuthVerified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("consolidatedProductIds", new TableInfo.Column("consolidatedProductIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionEntity.put("consolidatedGoodwillIds", new TableInfo.Column("consolidatedGoodwillIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Expected link from vehicleVin to VehicleSubscriptionsEntity.vin, cascading on update and
        // delete.
        _foreignKeysSubscriptionEntity.add(new TableInfo.ForeignKey("VehicleSubscriptionsEntity", "CASCADE", "CASCADE",Arrays.asList("vehicleVin"),Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesSubscriptionEntity = new HashSet<TableInfo.Index>(1);
        _indicesSubscriptionEntity.add(new TableInfo.Index("index_SubscriptionEntity_vehicleVin", false, Arrays.asList("vehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoSubscriptionEntity = new TableInfo("SubscriptionEntity", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
        final TableInfo _existingSubscriptionEntity = TableInfo.read(_db, "SubscriptionEntity");
        if (! _infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptionEntity + "\n"
                  + " Found:\n" + _existingSubscriptionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsExternalSubscriptionEntity = new HashMap<String, TableInfo.Column>(10);
        // productId and vehicleVin take key positions 1 and 2 in that order, matching PRIMARY
        // KEY(productId, vehicleVin); a file with the key columns swapped would fail the check.
        _columnsExternalSubscriptionEntity.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("productLine", new TableInfo.Column("productLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("displayTerm", new TableInfo.Column("displayTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalSubscriptionEntity.put("available", new TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExternalSubscriptionEntity.add(new TableInfo.ForeignKey("VehicleSubscriptionsEntity", "CASCADE", "CASCADE",Arrays.asList("vehicleVin"),Arrays.asList("vin")));
        final HashSet<TableInfo.Index> _indicesExternalSubscriptionEntity = new HashSet<TableInfo.Index>(1);
        _indicesExternalSubscriptionEntity.add(new TableInfo.Index("index_ExternalSubscriptionEntity_vehicleVin", false, Arrays.asList("vehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoExternalSubscriptionEntity = new TableInfo("ExternalSubscriptionEntity", _columnsExternalSubscriptionEntity, _foreignKeysExternalSubscriptionEntity, _indicesExternalSubscriptionEntity);
        final TableInfo _existingExternalSubscriptionEntity = TableInfo.read(_db, "ExternalSubscriptionEntity");
        if (! _infoExternalSubscriptionEntity.equals(_existingExternalSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalSubscriptionEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity).\n"
                  + " Expected:\n" + _infoExternalSubscriptionEntity + "\n"
                  + " Found:\n" + _existingExternalSubscriptionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleSelectedEntity = new HashMap<String, TableInfo.Column>(2);
        // vin is required but outside the key at position 0, while id holds key position 1.
        _columnsVehicleSelectedEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSelectedEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleSelectedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleSelectedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleSelectedEntity = new TableInfo("VehicleSelectedEntity", _columnsVehicleSelectedEntity, _foreignKeysVehicleSelectedEntity, _indicesVehicleSelectedEntity);
        final TableInfo _existingVehicleSelectedEntity = TableInfo.read(_db, "VehicleSelectedEntity");
        if (! _infoVehicleSelectedEntity.equals(_existingVehicleSelectedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleSelectedEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSelectedEntity).\n"
                  + " Expected:\n" + _infoVehicleSelectedEntity + "\n"
                  + " Found:\n" + _existingVehicleSelectedEntity);
        }
        // Key (vin, deviceType), both required; deviceId may be null.
        final HashMap<String, TableInfo.Column> _columnsVehicleDcmsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleDcmsEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDcmsEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDcmsEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDcmsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDcmsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDcmsEntity = new TableInfo("VehicleDcmsEntity", _columnsVehicleDcmsEntity, _foreignKeysVehicleDcmsEntity, _indicesVehicleDcmsEntity);
        final TableInfo _existingVehicleDcmsEntity = TableInfo.read(_db, "VehicleDcmsEntity");
        if (! _infoVehicleDcmsEntity.equals(_existingVehicleDcmsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleDcmsEntity(oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDcmsEntity).\n"
                  + " Expected:\n" + _infoVehicleDcmsEntity + "\n"
                  + " Found:\n" + _existingVehicleDcmsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentEntity = new HashMap<String, TableInfo.Column>(5);
        // id is the only key column, and the four text columns after it are all required.
        _columnsConsentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentEntity.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentEntity.put("consentId", new TableInfo.Column("consentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentEntity.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsentEntity = new TableInfo("ConsentEntity", _columnsConsentEntity, _foreignKeysConsentEntity, _indicesConsentEntity);
        final TableInfo _existingConsentEntity = TableInfo.read(_db, "ConsentEntity");
        if (! _infoConsentEntity.equals(_existingConsentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentEntity(oneapp.framework.db.entities.terms.ConsentEntity).\n"
                  + " Expected:\n" + _infoConsentEntity + "\n"
                  + " Found:\n" + _existingConsentEntity);
        }
        // A single text key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsEvreZaSecurityLock = new HashMap<String, TableInfo.Column>(1);
        _columnsEvreZaSecurityLock.put("keyInfoId", new TableInfo.Column("keyInfoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaSecurityLock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvreZaSecurityLock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvreZaSecurityLock = new TableInfo("EvreZaSecurityLock", _columnsEvreZaSecurityLock, _foreignKeysEvreZaSecurityLock, _indicesEvreZaSecurityLock);
        final TableInfo _existingEvreZaSecurityLock = TableInfo.read(_db, "EvreZaSecurityLock");
        if (! _infoEvreZaSecurityLock.equals(_existingEvreZaSecurityLock)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaSecurityLock(oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaSecurityLock).\n"
                  + " Expected:\n" + _infoEvreZaSecurityLock + "\n"
                  + " Found:\n" + _existingEvreZaSecurityLock);
        }
        // Keyed by guid rather than vin, unlike most tables here.
        final HashMap<String, TableInfo.Column> _columnsRewardsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRewardsEntity.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsEntity.put("enrolled", new TableInfo.Column("enrolled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsEntity.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsEntity.put("rewardsUrl", new TableInfo.Column("rewardsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsEntity = new TableInfo("RewardsEntity", _columnsRewardsEntity, _foreignKeysRewardsEntity, _indicesRewardsEntity);
        final TableInfo _existingRewardsEntity = TableInfo.read(_db, "RewardsEntity");
        if (! _infoRewardsEntity.equals(_existingRewardsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardsEntity(oneapp.framework.db.entities.rewards.RewardsEntity).\n"
                  + " Expected:\n" + _infoRewardsEntity + "\n"
                  + " Found:\n" + _existingRewardsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRewardsTaskEntity = new HashMap<String, TableInfo.Column>(10);
        // id is nullable and outside the key; ruleId alone holds key position 1.
        _columnsRewardsTaskEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("bonus_id", new TableInfo.Column("bonus_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("bonus_ruleId", new TableInfo.Column("bonus_ruleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("bonus_points", new TableInfo.Column("bonus_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("bonus_status", new TableInfo.Column("bonus_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsTaskEntity.put("bonus_date", new TableInfo.Column("bonus_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsTaskEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsTaskEntity = new TableInfo("RewardsTaskEntity", _columnsRewardsTaskEntity, _foreignKeysRewardsTaskEntity, _indicesRewardsTaskEntity);
        final TableInfo _existingRewardsTaskEntity = TableInfo.read(_db, "RewardsTaskEntity");
        if (! _infoRewardsTaskEntity.equals(_existingRewardsTaskEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardsTaskEntity(oneapp.framework.db.entities.rewards.RewardsTaskEntity).\n"
                  + " Expected:\n" + _infoRewardsTaskEntity + "\n"
                  + " Found:\n" + _existingRewardsTaskEntity);
        }
        // Both columns are required, and vin alone is the key.
        final HashMap<String, TableInfo.Column> _columnsDashboardCardsCurrentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardCardsCurrentEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardCardsCurrentEntity.put("currentCards", new TableInfo.Column("currentCards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCardsCurrentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCardsCurrentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCardsCurrentEntity = new TableInfo("DashboardCardsCurrentEntity", _columnsDashboardCardsCurrentEntity, _foreignKeysDashboardCardsCurrentEntity, _indicesDashboardCardsCurrentEntity);
        final TableInfo _existingDashboardCardsCurrentEntity = TableInfo.read(_db, "DashboardCardsCurrentEntity");
        if (! _infoDashboardCardsCurrentEntity.equals(_existingDashboardCardsCurrentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCardsCurrentEntity(oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsCurrentEntity).\n"
                  + " Expected:\n" + _infoDashboardCardsCurrentEntity + "\n"
                  + " Found:\n" + _existingDashboardCardsCurrentEntity);
        }
        // Same shape as the current-cards table, with unavailableCards as the required text
        // column.
        final HashMap<String, TableInfo.Column> _columnsDashboardCardsUnavailableEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardCardsUnavailableEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardCardsUnavailableEntity.put("unavailableCards", new TableInfo.Column("unavailableCards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCardsUnavailableEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCardsUnavailableEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCardsUnavailableEntity = new TableInfo("DashboardCardsUnavailableEntity", _columnsDashboardCardsUnavailableEntity, _foreignKeysDashboardCardsUnavailableEntity, _indicesDashboardCardsUnavailableEntity);
        final TableInfo _existingDashboardCardsUnavailableEntity = TableInfo.read(_db, "DashboardCardsUnavailableEntity");
        if (! _infoDashboardCardsUnavailableEntity.equals(_existingDashboardCardsUnavailableEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCardsUnavailableEntity(oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsUnavailableEntity).\n"
                  + " Expected:\n" + _infoDashboardCardsUnavailableEntity + "\n"
                  + " Found:\n" + _existingDashboardCardsUnavailableEntity);
        }
        // Every table matched, so the file is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00dd3f267c69077ae67c5ccb4895f795", "b408f9a8cc822b5431f9e325f3c54b2f");
    // Uses the builder's context and file name and routes open, create and upgrade events to the
    // RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete SQLite helper is chosen
    // there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public EvreZaSecurityLockDAO evreZaSecurityLockDAO() {
    if (_evreZaSecurityLockDAO != null) {
      return _evreZaSecurityLockDAO;
    } else {
      synchronized(this) {
        if(_evreZaSecurityLockDAO == null) {
          _evreZaSecurityLockDAO = new EvreZaSecurityLockDaoImpl(this);
        }
        return _evreZaSecurityLockDAO;
      }
    }
  }

  @Override
  public ConsentDAO consentDAO() {
    if (_consentDAO != null) {
      return _consentDAO;
    } else {
      synchronized(this) {
        if(_consentDAO == null) {
          _consentDAO = new ConsentDaoImpl(this);
        }
        return _consentDAO;
      }
    }
  }

  @Override
  public RemoteFeaturesDisclaimerDAO remoteFeaturesDisclaimerDAO() {
    if (_remoteFeaturesDisclaimerDAO != null) {
      return _remoteFeaturesDisclaimerDAO;
    } else {
      synchronized(this) {
        if(_remoteFeaturesDisclaimerDAO == null) {
          _remoteFeaturesDisclaimerDAO = new RemoteFeaturesDisclaimerDAOImpl(this);
        }
        return _remoteFeaturesDisclaimerDAO;
      }
    }
  }

  @Override
  public RewardsDAO rewardsDAO() {
    if (_rewardsDAO != null) {
      return _rewardsDAO;
    } else {
      synchronized(this) {
        if(_rewardsDAO == null) {
          _rewardsDAO = new RewardsDaoImpl(this);
        }
        return _rewardsDAO;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Migration1To2());
    _autoMigrations.add(new Migration2To3VehicleTables());
    _autoMigrations.add(new DashboardCardsTablesMigration3To4());
    _autoMigrations.add(new RecentEntityDropMigration4To5());
    _autoMigrations.add(new EvreZaScreenMigration5To6());
    _autoMigrations.add(new VehicleDcmsConsentMigration6To7());
    _autoMigrations.add(new EmptyMigration7To8());
    _autoMigrations.add(new EvreZaTablesDropMigration8To9());
    _autoMigrations.add(new EmptyMigration9To10());
    _autoMigrations.add(new Migration10To11());
    _autoMigrations.add(new LegalDisclaimerMigration11To12());
    _autoMigrations.add(new VehicleCarlineNameMigration12To13());
    _autoMigrations.add(new LegalDisclaimerDropMigration13To14());
    _autoMigrations.add(new DashboardTablesDropMigration14To15());
    _autoMigrations.add(new EvreZaSecurityLockMigration15To16());
    _autoMigrations.add(new Migration16To17());
    _autoMigrations.add(new Migration17To18Rewards());
    _autoMigrations.add(new Migration18To19VehicleEmergency());
    _autoMigrations.add(new Migration19To20Alerts());
    _autoMigrations.add(new Migration20To21RewardsUrl());
    _autoMigrations.add(new Migration21To22EvreZaCalibration());
    _autoMigrations.add(new Migration22To23DashboardCards());
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // All 24 DAO interfaces get an entry; each value comes from the same class that the matching
    // accessor instantiates.
    _typeConvertersMap.put(RemoteFeaturesDisclaimerDAO.class, RemoteFeaturesDisclaimerDAOImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleHeadUnitDAO.class, VehicleHeadUnitDaoImpl.emptyClassList());
    _typeConvertersMap.put(VehicleFeaturesDAO.class, VehicleFeaturesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleFeaturesDetailsDAO.class, VehicleFeaturesDetailsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleCapabilityDAO.class, CapabilityDaoImpl.getRequiredConverters());
    // VehicleConnectedSupportDAO's entry comes from VehicleLinksDao, the class its accessor
    // builds.
    _typeConvertersMap.put(VehicleConnectedSupportDAO.class, VehicleLinksDao.emptyClassList());
    _typeConvertersMap.put(VehicleDataConsentDAO.class, VehicleDataConsentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDetailsDAO.class, VehicleDetailsDaoImpl.emptyClassList());
    _typeConvertersMap.put(VehicleGeneralDAO.class, VehicleGeneralDaoImpl.emptyClassList());
    _typeConvertersMap.put(VehicleLegacyDAO.class, VehicleLegacyDaoImpl.emptyClassList());
    _typeConvertersMap.put(VehicleOtherDAO.class, VehicleOtherDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlviRaDAO.class, AlviRaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleSubscriptionsDAO.class, VehicleSubscriptionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleSingleSubscriptionDAO.class, VehicleSubscriptionDao.getRequiredConverters());
    _typeConvertersMap.put(VehicleSubscriptionExternalDAO.class, ExternalSubscriptionDaoImpl.emptyClassList());
    _typeConvertersMap.put(VehicleSelectedDAO.class, VehicleSelectedDaoImpl.getRequiredConverters());
    // VehiclePersonalizedSettingsDAO's entry comes from VehicleLinksDAO, with upper-case DAO, the
    // class its accessor builds, not VehicleLinksDao above.
    _typeConvertersMap.put(VehiclePersonalizedSettingsDAO.class, VehicleLinksDAO.getEntityClasses());
    _typeConvertersMap.put(ConsentDAO.class, ConsentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDcmsDAO.class, VehicleDcmsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvreZaSecurityLockDAO.class, EvreZaSecurityLockDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardsDAO.class, RewardsDaoImpl.getConverters());
    _typeConvertersMap.put(RewardsTaskDAO.class, RewardsTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardCurrentCardsDAO.class, DashboardCurrentCardsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardUnavailableCardsDAO.class, DashboardUnavailableCardsDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public RewardsTaskDAO rewardsTaskDAO() {
    if (_rewardsTaskDAO != null) {
      return _rewardsTaskDAO;
    } else {
      synchronized(this) {
        if(_rewardsTaskDAO == null) {
          _rewardsTaskDAO = new RewardsTaskDaoImpl(this);
        }
        return _rewardsTaskDAO;
      }
    }
  }

  @Override
  public VehicleCapabilityDAO vehicleCapabilityDAO() {
    if (_vehicleCapabilityDAO != null) {
      return _vehicleCapabilityDAO;
    } else {
      synchronized(this) {
        if(_vehicleCapabilityDAO == null) {
          _vehicleCapabilityDAO = new CapabilityDaoImpl(this);
        }
        return _vehicleCapabilityDAO;
      }
    }
  }

  @Override
  public VehicleConnectedSupportDAO vehicleConnectedSupportDAO() {
    if (_vehicleConnectedSupportDAO != null) {
      return _vehicleConnectedSupportDAO;
    } else {
      synchronized(this) {
        if(_vehicleConnectedSupportDAO == null) {
          _vehicleConnectedSupportDAO = new VehicleLinksDao(this);
        }
        return _vehicleConnectedSupportDAO;
      }
    }
  }

  @Override
  public VehicleDataConsentDAO vehicleDataConsentDAO() {
    if (_vehicleDataConsentDAO != null) {
      return _vehicleDataConsentDAO;
    } else {
      synchronized(this) {
        if(_vehicleDataConsentDAO == null) {
          _vehicleDataConsentDAO = new VehicleDataConsentDaoImpl(this);
        }
        return _vehicleDataConsentDAO;
      }
    }
  }

  @Override
  public VehicleDcmsDAO vehicleDcmsDAO() {
    if (_vehicleDcmsDAO != null) {
      return _vehicleDcmsDAO;
    } else {
      synchronized(this) {
        if(_vehicleDcmsDAO == null) {
          _vehicleDcmsDAO = new VehicleDcmsDaoImpl(this);
        }
        return _vehicleDcmsDAO;
      }
    }
  }

  @Override
  public VehicleDetailsDAO vehicleDetailsDAO() {
    if (_vehicleDetailsDAO != null) {
      return _vehicleDetailsDAO;
    } else {
      synchronized(this) {
        if(_vehicleDetailsDAO == null) {
          _vehicleDetailsDAO = new VehicleDetailsDaoImpl(this);
        }
        return _vehicleDetailsDAO;
      }
    }
  }

  @Override
  public VehicleFeaturesDAO vehicleFeaturesDAO() {
    if (_vehicleFeaturesDAO != null) {
      return _vehicleFeaturesDAO;
    } else {
      synchronized(this) {
        if(_vehicleFeaturesDAO == null) {
          _vehicleFeaturesDAO = new VehicleFeaturesDaoImpl(this);
        }
        return _vehicleFeaturesDAO;
      }
    }
  }

  @Override
  public VehicleFeaturesDetailsDAO vehicleFeaturesDetailsDAO() {
    if (_vehicleFeaturesDetailsDAO != null) {
      return _vehicleFeaturesDetailsDAO;
    } else {
      synchronized(this) {
        if(_vehicleFeaturesDetailsDAO == null) {
          _vehicleFeaturesDetailsDAO = new VehicleFeaturesDetailsDaoImpl(this);
        }
        return _vehicleFeaturesDetailsDAO;
      }
    }
  }

  @Override
  public VehicleGeneralDAO vehicleGeneralDAO() {
    if (_vehicleGeneralDAO != null) {
      return _vehicleGeneralDAO;
    } else {
      synchronized(this) {
        if(_vehicleGeneralDAO == null) {
          _vehicleGeneralDAO = new VehicleGeneralDaoImpl(this);
        }
        return _vehicleGeneralDAO;
      }
    }
  }

  @Override
  public VehicleHeadUnitDAO vehicleHeadUnitDAO() {
    if (_vehicleHeadUnitDAO != null) {
      return _vehicleHeadUnitDAO;
    } else {
      synchronized(this) {
        if(_vehicleHeadUnitDAO == null) {
          _vehicleHeadUnitDAO = new VehicleHeadUnitDaoImpl(this);
        }
        return _vehicleHeadUnitDAO;
      }
    }
  }

  @Override
  public VehicleLegacyDAO vehicleLegacyDAO() {
    if (_vehicleLegacyDAO != null) {
      return _vehicleLegacyDAO;
    } else {
      synchronized(this) {
        if(_vehicleLegacyDAO == null) {
          _vehicleLegacyDAO = new VehicleLegacyDaoImpl(this);
        }
        return _vehicleLegacyDAO;
      }
    }
  }

  @Override
  public VehicleOtherDAO vehicleOtherDAO() {
    if (_vehicleOtherDAO != null) {
      return _vehicleOtherDAO;
    } else {
      synchronized(this) {
        if(_vehicleOtherDAO == null) {
          _vehicleOtherDAO = new VehicleOtherDaoImpl(this);
        }
        return _vehicleOtherDAO;
      }
    }
  }

  @Override
  public VehiclePersonalizedSettingsDAO vehiclePersonalizedSettingsDAO() {
    if (_vehiclePersonalizedSettingsDAO != null) {
      return _vehiclePersonalizedSettingsDAO;
    } else {
      synchronized(this) {
        if(_vehiclePersonalizedSettingsDAO == null) {
          _vehiclePersonalizedSettingsDAO = new VehicleLinksDAO(this);
        }
        return _vehiclePersonalizedSettingsDAO;
      }
    }
  }

  @Override
  public AlviRaDAO alviRaDAO() {
    if (_alviRaDAO != null) {
      return _alviRaDAO;
    } else {
      synchronized(this) {
        if(_alviRaDAO == null) {
          _alviRaDAO = new AlviRaDaoImpl(this);
        }
        return _alviRaDAO;
      }
    }
  }

  @Override
  public VehicleSelectedDAO vehicleSelectedDAO() {
    if (_vehicleSelectedDAO != null) {
      return _vehicleSelectedDAO;
    } else {
      synchronized(this) {
        if(_vehicleSelectedDAO == null) {
          _vehicleSelectedDAO = new VehicleSelectedDaoImpl(this);
        }
        return _vehicleSelectedDAO;
      }
    }
  }

  @Override
  public VehicleSingleSubscriptionDAO vehicleSingleSubscriptionDAO() {
    if (_vehicleSingleSubscriptionDAO != null) {
      return _vehicleSingleSubscriptionDAO;
    } else {
      synchronized(this) {
        if(_vehicleSingleSubscriptionDAO == null) {
          _vehicleSingleSubscriptionDAO = new VehicleSubscriptionDao(this);
        }
        return _vehicleSingleSubscriptionDAO;
      }
    }
  }

  @Override
  public VehicleSubscriptionExternalDAO vehicleSubscriptionExternalDAO() {
    if (_vehicleSubscriptionExternalDAO != null) {
      return _vehicleSubscriptionExternalDAO;
    } else {
      synchronized(this) {
        if(_vehicleSubscriptionExternalDAO == null) {
          _vehicleSubscriptionExternalDAO = new ExternalSubscriptionDaoImpl(this);
        }
        return _vehicleSubscriptionExternalDAO;
      }
    }
  }

  @Override
  public VehicleSubscriptionsDAO vehicleSubscriptionsDAO() {
    if (_vehicleSubscriptionsDAO != null) {
      return _vehicleSubscriptionsDAO;
    } else {
      synchronized(this) {
        if(_vehicleSubscriptionsDAO == null) {
          _vehicleSubscriptionsDAO = new VehicleSubscriptionsDaoImpl(this);
        }
        return _vehicleSubscriptionsDAO;
      }
    }
  }
}
