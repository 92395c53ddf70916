/*
 * Implements the Room database that stores seventeen tables of recents, map filters, dashboard
 * card layouts, user settings, reward flags and EvreZa persona, guest vehicle and calibration data
 * at schema version 17. Room calls createOpenHelper once, and the RoomOpenHelper delegate it
 * builds creates the schema on an empty file or runs the migrations listed in getAutoMigrations on
 * an older one. It then checks the result in onValidateSchema and, in onOpen, turns on foreign
 * keys and starts the invalidation tracker before any registered callback runs. Every DAO accessor
 * lazily builds one implementation bound to this instance, and clearAllTables empties all tables
 * in a single transaction. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table added or renamed in
 * one place must be changed in all five.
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

import app.mapfilter.db.MapFilterDaoImpl;
import app.db.locations.RecentsDAOImpl;
import oneapp.framework.db.daos.dashboard.DashboardCardsDefaultOrderDAO;
import oneapp.framework.db.daos.dashboard.DashboardCardsDefaultOrderDaoImpl;
import oneapp.framework.db.daos.dashboard.DashboardCardsOrderDAO;
import oneapp.framework.db.daos.dashboard.DashboardCardsOrderDaoImpl;
import oneapp.framework.db.daos.dashboard.DashboardHiddenCardsDAO;
import oneapp.framework.db.daos.dashboard.DashboardHiddenCardsDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaCalibrationDAO;
import oneapp.framework.db.daos.evreza.EvreZaCalibrationDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDAO;
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDetailsDAO;
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDetailsDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleOwnerDataDAO;
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleOwnerDataDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaInfoDAO;
import oneapp.framework.db.daos.evreza.EvreZaInfoDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaPersonaDAO;
import oneapp.framework.db.daos.evreza.EvreZaPersonaDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaPersonaGeneralDAO;
import oneapp.framework.db.daos.evreza.EvreZaPersonaGeneralDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaPersonaInfoDAO;
import oneapp.framework.db.daos.evreza.EvreZaPersonaInfoDaoImpl;
import oneapp.framework.db.daos.evreza.EvreZaScreenDAO;
import oneapp.framework.db.daos.evreza.EvreZaScreenDaoImpl;
import oneapp.framework.db.daos.evreza.GuestVehicleDaoImpl;
import oneapp.framework.db.daos.mapfilter.MapFilterDAO;
import oneapp.framework.db.daos.albelio.AlbeLioRecentsDAO;
import oneapp.framework.db.daos.pois.ChargingStationRecentsDAO;
import oneapp.framework.db.daos.pois.ChargingStationRecentsDAOImpl;
import oneapp.framework.db.daos.rewards.RewardsWelcomeDAO;
import oneapp.framework.db.daos.usersettings.UserSettingsDAO;
import rewards.RewardsWelcomeDaoImpl;
import app.db.usersettings.UserSettingsDaoImpl;

/**
 * Concrete subclass of DatabaseObjectPermanent that fills in Room's abstract hooks and the DAO
 * accessors. The suppressions cover the unchecked generic casts and the deprecated Room APIs used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseObjectPermanent_Impl extends DatabaseObjectPermanent {
  // Each DAO field starts null and is set at most once, by its accessor, while holding the lock on
  // this instance. The volatile modifier lets the unlocked fast-path read in the accessor see a
  // fully built object instead of a half-constructed one.
  private volatile AlbeLioRecentsDAO albeLioRecentsDAO;

  private volatile ChargingStationRecentsDAO chargingStationRecentsDAO;

  private volatile MapFilterDAO mapFilterDAO;

  private volatile EvreZaScreenDAO evreZaScreenDAO;

  private volatile EvreZaInfoDAO evreZaInfoDAO;

  private volatile UserSettingsDAO userSettingsDAO;

  private volatile DashboardCardsOrderDAO dashboardCardsOrderDAO;

  private volatile DashboardHiddenCardsDAO dashboardHiddenCardsDAO;

  private volatile DashboardCardsDefaultOrderDAO dashboardCardsDefaultOrderDAO;

  private volatile RewardsWelcomeDAO rewardsWelcomeDAO;

  private volatile EvreZaPersonaDAO evreZaPersonaDAO;

  private volatile EvreZaPersonaInfoDAO evreZaPersonaInfoDAO;

  private volatile EvreZaPersonaGeneralDAO evreZaPersonaGeneralDAO;

  // Declared with the EvreZaGuestVehicleDAO interface, but its accessor fills it with a
  // GuestVehicleDaoImpl.
  private volatile EvreZaGuestVehicleDAO evreZaGuestVehicleDAO;

  private volatile EvreZaGuestVehicleDetailsDAO evreZaGuestVehicleDetailsDAO;

  private volatile EvreZaGuestVehicleOwnerDataDAO evreZaGuestVehicleOwnerDataDAO;

  private volatile EvreZaCalibrationDAO evreZaCalibrationDAO;

  // Builds a new list of sixteen migrations on every call. The spec map is never read, which fits
  // getRequiredAutoMigrationSpecs returning an empty set, since no migration here takes a spec.
  // Room chooses a path between file and code versions from each migration's start and end
  // version, so the position of an entry in this list does not set the order in which migrations
  // run.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final ArrayList<Migration> autoMigrations = new ArrayList<Migration>();
    // Each migration is built with no arguments. A new schema step must be added here, and the
    // version 17 passed to RoomOpenHelper.Delegate, createAllTables and onValidateSchema must all
    // be changed to match it.
    autoMigrations.add(new DatabaseMigration01());
    autoMigrations.add(new ChargingFilterTableMigration2To3());
    autoMigrations.add(new FilterDataMigration3To4());
    autoMigrations.add(new EvreZaTablesMigration4To5());
    autoMigrations.add(new DatabaseMigration05());
    autoMigrations.add(new UserSettingsMigration6To7());
    autoMigrations.add(new DashboardCardsTablesMigration7To8());
    autoMigrations.add(new DatabaseMigration08());
    autoMigrations.add(new DatabaseMigration09());
    autoMigrations.add(new DatabaseMigration10());
    autoMigrations.add(new Migration11To12EvreZaPersona());
    autoMigrations.add(new Migration12To13GuestVehicle());
    autoMigrations.add(new Migration13To14EvreZaRebuild());
    autoMigrations.add(new DatabaseMigration14());
    autoMigrations.add(new Migration15To16EvreZaCalibration());
    autoMigrations.add(new Migration16To17DashboardCardsOrder());
    return autoMigrations;
  }

  // Returns an empty set, so callers of the Room builder need not supply any AutoMigrationSpec
  // instances for this database.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Wires Room's open logic into a SupportSQLiteOpenHelper. The anonymous delegate holds all
  // schema knowledge, and the factory in the configuration decides which SQLite helper
  // implementation actually opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration config) {
    // The 17 passed here is the schema version. RoomOpenHelper compares it with the file's stored
    // user version to decide whether to create the schema, migrate it or open it as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      // Runs on a fresh file, and after dropAllTables during a destructive migration, to build the
      // whole version-17 schema in one pass. Because of IF NOT EXISTS, a second run leaves
      // existing tables untouched. Every clause must match the TableInfo built for the same table
      // in onValidateSchema, including NOT NULL, DEFAULT and the order of primary-key columns, or
      // validation fails on the next open.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // recentId is the only key, and with AUTOINCREMENT SQLite never reuses an id, even after
        // rows are deleted. name is the only required column apart from the key, and both
        // coordinates may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentEntity` (`name` TEXT NOT NULL, `formattedAddress` TEXT, `latitude` REAL, `longitude` REAL, `userGuid` TEXT, `recentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every column except the generated id is nullable, so a row can be stored with no place
        // data at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentChargingStationEntity` (`recentChargingStationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userGuid` TEXT, `placeId` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `phoneNumber` TEXT, `website` TEXT)");
        // Keyed by a caller-supplied text id, not by a generated number. filterType is the only
        // other required column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterData` (`userGuid` TEXT, `filterType` INTEGER NOT NULL, `filterJson` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key (vin, accountGuid) allows exactly one screenNumber per pair. Because
        // of DEFAULT, an insert that leaves out accountGuid still satisfies NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaScreen` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `screenNumber` INTEGER NOT NULL, PRIMARY KEY(`vin`, `accountGuid`))");
        // Uses the same (vin, accountGuid) key as EvreZaScreen. keyInfoId is required with no
        // default, while uuid falls back to its declared default when it is not supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaInfo` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `keyInfoId` TEXT NOT NULL, `uuid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`vin`, `accountGuid`))");
        // Both flag columns are nullable INTEGERs, so a stored null stays distinct from any stored
        // number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettingsEntity` (`id` TEXT NOT NULL, `shouldShowLegalDisclaimer` INTEGER, `shouldShowMigratedCustomerSubscriptions` INTEGER, PRIMARY KEY(`id`))");
        // One row per vin, with the card order held in a single required TEXT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsOrderEntity` (`vin` TEXT NOT NULL, `cardOrderNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // Same shape as the order table, but it is a separate table, so hiding cards never changes
        // the stored order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsHiddenEntity` (`vin` TEXT NOT NULL, `hiddenCardsNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // Same columns and key as DashboardCardsOrderEntity but a different table, so a write to
        // one never alters the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsDefaultOrderEntity` (`vin` TEXT NOT NULL, `cardOrderNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // Keyed by guid alone. welcomeDialogPresented may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsWelcomeEntity` (`guid` TEXT NOT NULL, `welcomeDialogPresented` INTEGER, PRIMARY KEY(`guid`))");
        // Parent table for EvreZaPersonaGeneral and EvreZaPersonaInfo. Their foreign keys point at
        // its (personaId, accountGuid) key, so it must exist before they can take rows. vin is
        // required but is not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersona` (`personaId` TEXT NOT NULL, `vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`personaId`, `accountGuid`))");
        // Deleting or re-keying a EvreZaPersona row deletes or re-keys its
        // EvreZaPersonaGeneral row too, but only while foreign keys are on, which onOpen
        // ensures.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersonaGeneral` (`personaId` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `vin` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`personaId`, `accountGuid`), FOREIGN KEY(`personaId`, `accountGuid`) REFERENCES `EvreZaPersona`(`personaId`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index over personaId alone, for lookups that filter by persona without account. Its name
        // and column list must match the Index expected for this table in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaGeneral_personaId` ON `EvreZaPersonaGeneral` (`personaId`)");
        // Same cascade rule as EvreZaPersonaGeneral: Info rows follow their EvreZaPersona
        // row on delete and key change.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersonaInfo` (`personaId` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `updateTimestamp` TEXT, PRIMARY KEY(`personaId`, `accountGuid`), FOREIGN KEY(`personaId`, `accountGuid`) REFERENCES `EvreZaPersona`(`personaId`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Covers the same two columns, in the same order, as the table's primary key. Its name
        // must match the expected Index in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaInfo_personaId_accountGuid` ON `EvreZaPersonaInfo` (`personaId`, `accountGuid`)");
        // Unlike the EvreZa tables, accountGuid here has no default, so every insert must
        // supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicle` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `invitationTaskId` TEXT, PRIMARY KEY(`vin`, `accountGuid`))");
        // The primary key is vin alone, while the foreign key uses (vin, accountGuid). This means
        // there is at most one details row per vin, even though GuestVehicle can hold the same vin
        // under several accounts. The parent row with the matching pair must exist first.
        // modelCode and modelDescription fall back to their defaults when they are left out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicleDetails` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `carName` TEXT NOT NULL, `carImageUrl` TEXT NOT NULL, `modelCode` TEXT NOT NULL DEFAULT '', `modelDescription` TEXT NOT NULL DEFAULT '', `lastUpdateTimestamp` TEXT NOT NULL, PRIMARY KEY(`vin`), FOREIGN KEY(`vin`, `accountGuid`) REFERENCES `GuestVehicle`(`vin`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Single-column index on vin, checked by name in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuestVehicleDetails_vin` ON `GuestVehicleDetails` (`vin`)");
        // ownerVehicleVin pairs with GuestVehicle.vin, and accountGuid pairs with
        // GuestVehicle.accountGuid. The key is ownerVehicleVin alone, so each vin has at most one
        // owner row, and that row is deleted or re-keyed along with its GuestVehicle row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicleOwnerData` (`ownerVehicleVin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `lastUpdateTimestamp` TEXT NOT NULL, PRIMARY KEY(`ownerVehicleVin`), FOREIGN KEY(`ownerVehicleVin`, `accountGuid`) REFERENCES `GuestVehicle`(`vin`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the child side of the foreign key, checked by name in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuestVehicleOwnerData_ownerVehicleVin` ON `GuestVehicleOwnerData` (`ownerVehicleVin`)");
        // keyInfoId is the whole key, so there is one mode per key id. No foreign key links it to
        // EvreZaInfo.keyInfoId, so rows here are not removed when a EvreZaInfo row goes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaCalibration` (`keyInfoId` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`keyInfoId`))");
        // Room's bookkeeping table. RoomOpenHelper reads its single row on every open to confirm
        // that the file was built for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first string passed to the RoomOpenHelper
        // constructor below. INSERT OR REPLACE overwrites the row with id 42 instead of adding a
        // second one when createAllTables runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c41ee20019c5acbc4f3051377a859105')");
      }

      // Runs during a destructive migration to remove all seventeen data tables. IF EXISTS lets it
      // run on a partial schema. room_master_table is not dropped here, and createAllTables
      // rewrites its row afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RecentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RecentChargingStationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterData`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaScreen`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UserSettingsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardCardsOrderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardCardsHiddenEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardCardsDefaultOrderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RewardsWelcomeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaPersona`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaPersonaGeneral`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaPersonaInfo`");
        db.execSQL("DROP TABLE IF EXISTS `GuestVehicle`");
        db.execSQL("DROP TABLE IF EXISTS `GuestVehicleDetails`");
        db.execSQL("DROP TABLE IF EXISTS `GuestVehicleOwnerData`");
        db.execSQL("DROP TABLE IF EXISTS `EvreZaCalibration`");
        // mCallbacks is null when no callbacks were registered on the builder. The loop reads the
        // size once and calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Lets each callback react to the loss of all data, for example by clearing caches
            // held outside the database.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this only after createAllTables has built a new file, so callbacks
      // can already read and write every table here.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards the event to each registered callback in order. Nothing else happens on
        // creation.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration and after schema validation.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the database object first, so that queries issued by the
        // tracker setup or by callbacks below go through this connection.
        mDatabase = db;
        // Foreign keys are off by default in SQLite, and the setting lasts only for this
        // connection, so it is set on every open. Without it, the CASCADE clauses on
        // EvreZaPersonaGeneral, EvreZaPersonaInfo, GuestVehicleDetails and
        // GuestVehicleOwnerData do nothing, and child rows can point at parents that do not exist.
        // It runs before the registered callbacks so they already see enforcement.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares table-change tracking on this connection. It runs before the callbacks so that
        // the tracker is already in place for any query they issue.
        internalInitInvalidationTracker(db);
        // Callbacks run last, after foreign keys are on and the tracker is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers so that migrations can alter tables freely. No
        // table in this schema is an FTS table, and the shadow-table map is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because there are no FTS triggers to rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks that the open file has exactly the structure this class expects. For each table it
      // builds the expected TableInfo (columns, foreign keys and indices), reads the real one with
      // TableInfo.read and compares the two. The first mismatch returns false with a message
      // naming the table, its entity class and both descriptions, and later tables are not
      // checked. A true result is returned only after all seventeen tables match, and Room treats
      // false as a failed open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, the SQL type, the not-null flag, the primary-key
        // position and the default as SQL text, followed by the origin. A position of 0 means the
        // column is outside the key, and 1..n gives its place in the key. Here recentId has
        // position 1 and not-null true because it is the only key column, while name is not-null
        // but has position 0. The map's initial capacity matches the column count.
        final HashMap<String, TableInfo.Column> _columnsRecentEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentEntity.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentEntity.put("userGuid", new TableInfo.Column("userGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentEntity.put("recentId", new TableInfo.Column("recentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Zero-capacity sets because this table has no foreign keys and no explicit indices. An
        // index or foreign key added to the CREATE statement must also be added here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentEntity = new TableInfo("RecentEntity", _columnsRecentEntity, _foreignKeysRecentEntity, _indicesRecentEntity);
        // Reads the table's real layout from SQLite's schema information, so validation reflects
        // the file on disk and not this class's assumptions.
        final TableInfo _existingRecentEntity = TableInfo.read(db, "RecentEntity");
        // Any difference counts, even a default or key position, and it stops validation at this
        // table.
        if (!_infoRecentEntity.equals(_existingRecentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentEntity(oneapp.framework.db.entities.albelio.RecentEntity).\n"
                  + " Expected:\n" + _infoRecentEntity + "\n"
                  + " Found:\n" + _existingRecentEntity);
        }
        // All columns except the key have not-null false, matching the nullable columns in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRecentChargingStationEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentChargingStationEntity.put("recentChargingStationId", new TableInfo.Column("recentChargingStationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("userGuid", new TableInfo.Column("userGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentChargingStationEntity.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentChargingStationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentChargingStationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentChargingStationEntity = new TableInfo("RecentChargingStationEntity", _columnsRecentChargingStationEntity, _foreignKeysRecentChargingStationEntity, _indicesRecentChargingStationEntity);
        final TableInfo _existingRecentChargingStationEntity = TableInfo.read(db, "RecentChargingStationEntity");
        if (!_infoRecentChargingStationEntity.equals(_existingRecentChargingStationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentChargingStationEntity(oneapp.framework.db.entities.pois.RecentChargingStationEntity).\n"
                  + " Expected:\n" + _infoRecentChargingStationEntity + "\n"
                  + " Found:\n" + _existingRecentChargingStationEntity);
        }
        // id has position 1 because it is the declared PRIMARY KEY. filterType is not-null, and
        // userGuid and filterJson are nullable.
        final HashMap<String, TableInfo.Column> _columnsFilterData = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterData.put("userGuid", new TableInfo.Column("userGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterData.put("filterType", new TableInfo.Column("filterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterData.put("filterJson", new TableInfo.Column("filterJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterData = new TableInfo("FilterData", _columnsFilterData, _foreignKeysFilterData, _indicesFilterData);
        final TableInfo _existingFilterData = TableInfo.read(db, "FilterData");
        if (!_infoFilterData.equals(_existingFilterData)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterData(oneapp.framework.db.entities.mapfilters.MapFilterEntity.FilterData).\n"
                  + " Expected:\n" + _infoFilterData + "\n"
                  + " Found:\n" + _existingFilterData);
        }
        // vin has position 1 and accountGuid position 2, following PRIMARY KEY(vin, accountGuid).
        // The default "''" includes the quotes because it is compared as SQL text against DEFAULT
        // ''.
        final HashMap<String, TableInfo.Column> _columnsEvreZaScreen = new HashMap<String, TableInfo.Column>(3);
        _columnsEvreZaScreen.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaScreen.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaScreen.put("screenNumber", new TableInfo.Column("screenNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvreZaScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvreZaScreen = new TableInfo("EvreZaScreen", _columnsEvreZaScreen, _foreignKeysEvreZaScreen, _indicesEvreZaScreen);
        final TableInfo _existingEvreZaScreen = TableInfo.read(db, "EvreZaScreen");
        if (!_infoEvreZaScreen.equals(_existingEvreZaScreen)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaScreen(oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaScreen).\n"
                  + " Expected:\n" + _infoEvreZaScreen + "\n"
                  + " Found:\n" + _existingEvreZaScreen);
        }
        // Same key layout as EvreZaScreen. uuid is outside the key (position 0) but still has to
        // carry the quoted default to match DEFAULT ''.
        final HashMap<String, TableInfo.Column> _columnsEvreZaInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsEvreZaInfo.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaInfo.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaInfo.put("keyInfoId", new TableInfo.Column("keyInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvreZaInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvreZaInfo = new TableInfo("EvreZaInfo", _columnsEvreZaInfo, _foreignKeysEvreZaInfo, _indicesEvreZaInfo);
        final TableInfo _existingEvreZaInfo = TableInfo.read(db, "EvreZaInfo");
        if (!_infoEvreZaInfo.equals(_existingEvreZaInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaInfo(oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo).\n"
                  + " Expected:\n" + _infoEvreZaInfo + "\n"
                  + " Found:\n" + _existingEvreZaInfo);
        }
        // The two flag columns have not-null false, matching their bare INTEGER declarations.
        final HashMap<String, TableInfo.Column> _columnsUserSettingsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsUserSettingsEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("shouldShowLegalDisclaimer", new TableInfo.Column("shouldShowLegalDisclaimer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("shouldShowMigratedCustomerSubscriptions", new TableInfo.Column("shouldShowMigratedCustomerSubscriptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettingsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettingsEntity = new TableInfo("UserSettingsEntity", _columnsUserSettingsEntity, _foreignKeysUserSettingsEntity, _indicesUserSettingsEntity);
        final TableInfo _existingUserSettingsEntity = TableInfo.read(db, "UserSettingsEntity");
        if (!_infoUserSettingsEntity.equals(_existingUserSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSettingsEntity(oneapp.framework.db.entities.usersettings.UserSettingsEntity).\n"
                  + " Expected:\n" + _infoUserSettingsEntity + "\n"
                  + " Found:\n" + _existingUserSettingsEntity);
        }
        // Two columns, with vin as the only key (position 1) and cardOrderNames required.
        final HashMap<String, TableInfo.Column> _columnsDashboardCardsOrderEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardCardsOrderEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardCardsOrderEntity.put("cardOrderNames", new TableInfo.Column("cardOrderNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCardsOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCardsOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCardsOrderEntity = new TableInfo("DashboardCardsOrderEntity", _columnsDashboardCardsOrderEntity, _foreignKeysDashboardCardsOrderEntity, _indicesDashboardCardsOrderEntity);
        final TableInfo _existingDashboardCardsOrderEntity = TableInfo.read(db, "DashboardCardsOrderEntity");
        if (!_infoDashboardCardsOrderEntity.equals(_existingDashboardCardsOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCardsOrderEntity(oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsOrderEntity).\n"
                  + " Expected:\n" + _infoDashboardCardsOrderEntity + "\n"
                  + " Found:\n" + _existingDashboardCardsOrderEntity);
        }
        // Same layout as the order table, with hiddenCardsNames as the required value column.
        final HashMap<String, TableInfo.Column> _columnsDashboardCardsHiddenEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardCardsHiddenEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardCardsHiddenEntity.put("hiddenCardsNames", new TableInfo.Column("hiddenCardsNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCardsHiddenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCardsHiddenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCardsHiddenEntity = new TableInfo("DashboardCardsHiddenEntity", _columnsDashboardCardsHiddenEntity, _foreignKeysDashboardCardsHiddenEntity, _indicesDashboardCardsHiddenEntity);
        final TableInfo _existingDashboardCardsHiddenEntity = TableInfo.read(db, "DashboardCardsHiddenEntity");
        if (!_infoDashboardCardsHiddenEntity.equals(_existingDashboardCardsHiddenEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCardsHiddenEntity(oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsHiddenEntity).\n"
                  + " Expected:\n" + _infoDashboardCardsHiddenEntity + "\n"
                  + " Found:\n" + _existingDashboardCardsHiddenEntity);
        }
        // Identical expectations to DashboardCardsOrderEntity, but checked against a separate
        // table.
        final HashMap<String, TableInfo.Column> _columnsDashboardCardsDefaultOrderEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardCardsDefaultOrderEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardCardsDefaultOrderEntity.put("cardOrderNames", new TableInfo.Column("cardOrderNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCardsDefaultOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCardsDefaultOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCardsDefaultOrderEntity = new TableInfo("DashboardCardsDefaultOrderEntity", _columnsDashboardCardsDefaultOrderEntity, _foreignKeysDashboardCardsDefaultOrderEntity, _indicesDashboardCardsDefaultOrderEntity);
        final TableInfo _existingDashboardCardsDefaultOrderEntity = TableInfo.read(db, "DashboardCardsDefaultOrderEntity");
        if (!_infoDashboardCardsDefaultOrderEntity.equals(_existingDashboardCardsDefaultOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCardsDefaultOrderEntity(oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsDefaultOrderEntity).\n"
                  + " Expected:\n" + _infoDashboardCardsDefaultOrderEntity + "\n"
                  + " Found:\n" + _existingDashboardCardsDefaultOrderEntity);
        }
        // guid is the only key. welcomeDialogPresented is nullable.
        final HashMap<String, TableInfo.Column> _columnsRewardsWelcomeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRewardsWelcomeEntity.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsWelcomeEntity.put("welcomeDialogPresented", new TableInfo.Column("welcomeDialogPresented", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsWelcomeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsWelcomeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsWelcomeEntity = new TableInfo("RewardsWelcomeEntity", _columnsRewardsWelcomeEntity, _foreignKeysRewardsWelcomeEntity, _indicesRewardsWelcomeEntity);
        final TableInfo _existingRewardsWelcomeEntity = TableInfo.read(db, "RewardsWelcomeEntity");
        if (!_infoRewardsWelcomeEntity.equals(_existingRewardsWelcomeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardsWelcomeEntity(oneapp.framework.db.entities.rewards.RewardsWelcomeEntity).\n"
                  + " Expected:\n" + _infoRewardsWelcomeEntity + "\n"
                  + " Found:\n" + _existingRewardsWelcomeEntity);
        }
        // Column order in the key is personaId then accountGuid, so positions 1 and 2. vin is
        // required but has position 0 because it is not in the key.
        final HashMap<String, TableInfo.Column> _columnsEvreZaPersona = new HashMap<String, TableInfo.Column>(3);
        _columnsEvreZaPersona.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersona.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersona.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaPersona = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvreZaPersona = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvreZaPersona = new TableInfo("EvreZaPersona", _columnsEvreZaPersona, _foreignKeysEvreZaPersona, _indicesEvreZaPersona);
        final TableInfo _existingEvreZaPersona = TableInfo.read(db, "EvreZaPersona");
        if (!_infoEvreZaPersona.equals(_existingEvreZaPersona)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaPersona(oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersona).\n"
                  + " Expected:\n" + _infoEvreZaPersona + "\n"
                  + " Found:\n" + _existingEvreZaPersona);
        }
        final HashMap<String, TableInfo.Column> _columnsEvreZaPersonaGeneral = new HashMap<String, TableInfo.Column>(4);
        _columnsEvreZaPersonaGeneral.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaGeneral.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaGeneral.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaGeneral.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. Both actions are CASCADE, matching the CREATE
        // statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaPersonaGeneral = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEvreZaPersonaGeneral.add(new TableInfo.ForeignKey("EvreZaPersona", "CASCADE", "CASCADE", Arrays.asList("personaId", "accountGuid"), Arrays.asList("personaId", "accountGuid")));
        final HashSet<TableInfo.Index> _indicesEvreZaPersonaGeneral = new HashSet<TableInfo.Index>(1);
        // Index takes the name, the unique flag (false here), the columns and one sort order per
        // column. All of them must match the CREATE INDEX statement.
        _indicesEvreZaPersonaGeneral.add(new TableInfo.Index("index_EvreZaPersonaGeneral_personaId", false, Arrays.asList("personaId"), Arrays.asList("ASC")));
        final TableInfo _infoEvreZaPersonaGeneral = new TableInfo("EvreZaPersonaGeneral", _columnsEvreZaPersonaGeneral, _foreignKeysEvreZaPersonaGeneral, _indicesEvreZaPersonaGeneral);
        final TableInfo _existingEvreZaPersonaGeneral = TableInfo.read(db, "EvreZaPersonaGeneral");
        if (!_infoEvreZaPersonaGeneral.equals(_existingEvreZaPersonaGeneral)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaPersonaGeneral(oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaGeneral).\n"
                  + " Expected:\n" + _infoEvreZaPersonaGeneral + "\n"
                  + " Found:\n" + _existingEvreZaPersonaGeneral);
        }
        // Six columns. Only updateTimestamp is nullable.
        final HashMap<String, TableInfo.Column> _columnsEvreZaPersonaInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsEvreZaPersonaInfo.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaInfo.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaPersonaInfo.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaPersonaInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEvreZaPersonaInfo.add(new TableInfo.ForeignKey("EvreZaPersona", "CASCADE", "CASCADE", Arrays.asList("personaId", "accountGuid"), Arrays.asList("personaId", "accountGuid")));
        final HashSet<TableInfo.Index> _indicesEvreZaPersonaInfo = new HashSet<TableInfo.Index>(1);
        // Two columns need two sort orders, one for each column in the same position.
        _indicesEvreZaPersonaInfo.add(new TableInfo.Index("index_EvreZaPersonaInfo_personaId_accountGuid", false, Arrays.asList("personaId", "accountGuid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoEvreZaPersonaInfo = new TableInfo("EvreZaPersonaInfo", _columnsEvreZaPersonaInfo, _foreignKeysEvreZaPersonaInfo, _indicesEvreZaPersonaInfo);
        final TableInfo _existingEvreZaPersonaInfo = TableInfo.read(db, "EvreZaPersonaInfo");
        if (!_infoEvreZaPersonaInfo.equals(_existingEvreZaPersonaInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaPersonaInfo(oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo).\n"
                  + " Expected:\n" + _infoEvreZaPersonaInfo + "\n"
                  + " Found:\n" + _existingEvreZaPersonaInfo);
        }
        // Root table for GuestVehicleDetails and GuestVehicleOwnerData, keyed by (vin,
        // accountGuid).
        final HashMap<String, TableInfo.Column> _columnsGuestVehicle = new HashMap<String, TableInfo.Column>(3);
        _columnsGuestVehicle.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No default here, unlike accountGuid in the EvreZa tables, matching the CREATE TABLE
        // statement.
        _columnsGuestVehicle.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // invitationTaskId is the only optional column in this table.
        _columnsGuestVehicle.put("invitationTaskId", new TableInfo.Column("invitationTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestVehicle = new TableInfo("GuestVehicle", _columnsGuestVehicle, _foreignKeysGuestVehicle, _indicesGuestVehicle);
        final TableInfo _existingGuestVehicle = TableInfo.read(db, "GuestVehicle");
        if (!_infoGuestVehicle.equals(_existingGuestVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "GuestVehicle(oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicle).\n"
                  + " Expected:\n" + _infoGuestVehicle + "\n"
                  + " Found:\n" + _existingGuestVehicle);
        }
        // vin has position 1 and accountGuid position 0, because the key is vin alone even though
        // accountGuid takes part in the foreign key.
        final HashMap<String, TableInfo.Column> _columnsGuestVehicleDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsGuestVehicleDetails.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleDetails.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleDetails.put("carName", new TableInfo.Column("carName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleDetails.put("carImageUrl", new TableInfo.Column("carImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // modelCode and modelDescription both expect the quoted default, matching DEFAULT '' in
        // the CREATE statement.
        _columnsGuestVehicleDetails.put("modelCode", new TableInfo.Column("modelCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleDetails.put("modelDescription", new TableInfo.Column("modelDescription", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleDetails.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestVehicleDetails = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGuestVehicleDetails.add(new TableInfo.ForeignKey("GuestVehicle", "CASCADE", "CASCADE", Arrays.asList("vin", "accountGuid"), Arrays.asList("vin", "accountGuid")));
        final HashSet<TableInfo.Index> _indicesGuestVehicleDetails = new HashSet<TableInfo.Index>(1);
        _indicesGuestVehicleDetails.add(new TableInfo.Index("index_GuestVehicleDetails_vin", false, Arrays.asList("vin"), Arrays.asList("ASC")));
        final TableInfo _infoGuestVehicleDetails = new TableInfo("GuestVehicleDetails", _columnsGuestVehicleDetails, _foreignKeysGuestVehicleDetails, _indicesGuestVehicleDetails);
        final TableInfo _existingGuestVehicleDetails = TableInfo.read(db, "GuestVehicleDetails");
        if (!_infoGuestVehicleDetails.equals(_existingGuestVehicleDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "GuestVehicleDetails(oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleDetails).\n"
                  + " Expected:\n" + _infoGuestVehicleDetails + "\n"
                  + " Found:\n" + _existingGuestVehicleDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsGuestVehicleOwnerData = new HashMap<String, TableInfo.Column>(5);
        _columnsGuestVehicleOwnerData.put("ownerVehicleVin", new TableInfo.Column("ownerVehicleVin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleOwnerData.put("accountGuid", new TableInfo.Column("accountGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleOwnerData.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleOwnerData.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestVehicleOwnerData.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestVehicleOwnerData = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent column lists are paired by position: ownerVehicleVin maps to vin,
        // and accountGuid maps to accountGuid.
        _foreignKeysGuestVehicleOwnerData.add(new TableInfo.ForeignKey("GuestVehicle", "CASCADE", "CASCADE", Arrays.asList("ownerVehicleVin", "accountGuid"), Arrays.asList("vin", "accountGuid")));
        final HashSet<TableInfo.Index> _indicesGuestVehicleOwnerData = new HashSet<TableInfo.Index>(1);
        _indicesGuestVehicleOwnerData.add(new TableInfo.Index("index_GuestVehicleOwnerData_ownerVehicleVin", false, Arrays.asList("ownerVehicleVin"), Arrays.asList("ASC")));
        final TableInfo _infoGuestVehicleOwnerData = new TableInfo("GuestVehicleOwnerData", _columnsGuestVehicleOwnerData, _foreignKeysGuestVehicleOwnerData, _indicesGuestVehicleOwnerData);
        final TableInfo _existingGuestVehicleOwnerData = TableInfo.read(db, "GuestVehicleOwnerData");
        if (!_infoGuestVehicleOwnerData.equals(_existingGuestVehicleOwnerData)) {
          return new RoomOpenHelper.ValidationResult(false, "GuestVehicleOwnerData(oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleOwnerData).\n"
                  + " Expected:\n" + _infoGuestVehicleOwnerData + "\n"
                  + " Found:\n" + _existingGuestVehicleOwnerData);
        }
        // keyInfoId is the only key column and mode is required. There are no foreign keys or
        // indices to compare.
        final HashMap<String, TableInfo.Column> _columnsEvreZaCalibration = new HashMap<String, TableInfo.Column>(2);
        _columnsEvreZaCalibration.put("keyInfoId", new TableInfo.Column("keyInfoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvreZaCalibration.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvreZaCalibration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvreZaCalibration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvreZaCalibration = new TableInfo("EvreZaCalibration", _columnsEvreZaCalibration, _foreignKeysEvreZaCalibration, _indicesEvreZaCalibration);
        final TableInfo _existingEvreZaCalibration = TableInfo.read(db, "EvreZaCalibration");
        if (!_infoEvreZaCalibration.equals(_existingEvreZaCalibration)) {
          return new RoomOpenHelper.ValidationResult(false, "EvreZaCalibration(oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaCalibration).\n"
                  + " Expected:\n" + _infoEvreZaCalibration + "\n"
                  + " Found:\n" + _existingEvreZaCalibration);
        }
        // Reached only after all seventeen tables have matched. The null message is unused on
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c41ee20019c5acbc4f3051377a859105", "c0e636026b67c3b387be647b20192935");
    // Passes the context, file name and RoomOpenHelper callback to the SQLite helper. A null name
    // yields an in-memory database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the helper. Nothing opens the file yet, and
    // the callback above runs on the first open.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes should be reported to observers such as reactive queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names exactly. A table missing from this list would be
    // written without observers being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentEntity","RecentChargingStationEntity","FilterData","EvreZaScreen","EvreZaInfo","UserSettingsEntity","DashboardCardsOrderEntity","DashboardCardsHiddenEntity","DashboardCardsDefaultOrderEntity","RewardsWelcomeEntity","EvreZaPersona","EvreZaPersonaGeneral","EvreZaPersonaInfo","GuestVehicle","GuestVehicleDetails","GuestVehicleOwnerData","EvreZaCalibration");
  }

  // Deletes every row in every table while keeping the schema and the room_master_table row. It
  // then checkpoints the write-ahead log and vacuums the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database may itself trigger creation or migration through the callbacks
    // above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the base class so that Room's own transaction handling,
      // including invalidation, stays in step with it.
      super.beginTransaction();
      // Defers foreign-key checks until commit for this transaction only. Parents such as
      // EvreZaPersona and GuestVehicle are deleted before their children here, and with cascades
      // on those deletes also remove the child rows, so the later child DELETEs find little or
      // nothing left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `RecentEntity`");
      _db.execSQL("DELETE FROM `RecentChargingStationEntity`");
      _db.execSQL("DELETE FROM `FilterData`");
      _db.execSQL("DELETE FROM `EvreZaScreen`");
      _db.execSQL("DELETE FROM `EvreZaInfo`");
      _db.execSQL("DELETE FROM `UserSettingsEntity`");
      _db.execSQL("DELETE FROM `DashboardCardsOrderEntity`");
      _db.execSQL("DELETE FROM `DashboardCardsHiddenEntity`");
      _db.execSQL("DELETE FROM `DashboardCardsDefaultOrderEntity`");
      _db.execSQL("DELETE FROM `RewardsWelcomeEntity`");
      // First parent delete. With foreign keys on, it cascades into EvreZaPersonaGeneral and
      // EvreZaPersonaInfo.
      _db.execSQL("DELETE FROM `EvreZaPersona`");
      _db.execSQL("DELETE FROM `EvreZaPersonaGeneral`");
      _db.execSQL("DELETE FROM `EvreZaPersonaInfo`");
      // Cascades into GuestVehicleDetails and GuestVehicleOwnerData.
      _db.execSQL("DELETE FROM `GuestVehicle`");
      _db.execSQL("DELETE FROM `GuestVehicleDetails`");
      _db.execSQL("DELETE FROM `GuestVehicleOwnerData`");
      _db.execSQL("DELETE FROM `EvreZaCalibration`");
      // Reached only when every DELETE succeeded. Otherwise endTransaction rolls all of them back
      // and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, and the checkpoint and vacuum below run in both
      // cases too.
      super.endTransaction();
      // A FULL checkpoint writes the log's pages into the main database file. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. In that case endTransaction above did not commit either.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through a static
  // method. Room uses this map to check that the builder was given every converter a DAO needs
  // before that DAO is used.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The interface and implementation names differ here: AlbeLioRecentsDAO is paired with
    // RecentsDAOImpl.
    _typeConvertersMap.put(AlbeLioRecentsDAO.class, RecentsDAOImpl.getRequiredConverterTypes());
    _typeConvertersMap.put(ChargingStationRecentsDAO.class, ChargingStationRecentsDAOImpl.getRequiredConverters());
    _typeConvertersMap.put(MapFilterDAO.class, MapFilterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvreZaScreenDAO.class, EvreZaScreenDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvreZaInfoDAO.class, EvreZaInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDAO.class, UserSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardCardsOrderDAO.class, DashboardCardsOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardHiddenCardsDAO.class, DashboardHiddenCardsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardCardsDefaultOrderDAO.class, DashboardCardsDefaultOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardsWelcomeDAO.class, RewardsWelcomeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvreZaPersonaDAO.class, EvreZaPersonaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EvreZaPersonaInfoDAO.class, EvreZaPersonaInfoDaoImpl.getRequiredConverters());
    // This list comes from a differently named static method, emptyClassList, but it fills the
    // same map slot as the others.
    _typeConvertersMap.put(EvreZaPersonaGeneralDAO.class, EvreZaPersonaGeneralDaoImpl.emptyClassList());
    // Paired with GuestVehicleDaoImpl and its getDependencies method, the same implementation the
    // accessor builds.
    _typeConvertersMap.put(EvreZaGuestVehicleDAO.class, GuestVehicleDaoImpl.getDependencies());
    _typeConvertersMap.put(EvreZaGuestVehicleDetailsDAO.class, EvreZaGuestVehicleDetailsDaoImpl.getRequiredConverters());
    // Also uses the emptyClassList method for its slot.
    _typeConvertersMap.put(EvreZaGuestVehicleOwnerDataDAO.class, EvreZaGuestVehicleOwnerDataDaoImpl.emptyClassList());
    // Uses the getEntityClasses method for this slot.
    _typeConvertersMap.put(EvreZaCalibrationDAO.class, EvreZaCalibrationDaoImpl.getEntityClasses());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on every call after the
  // first. When two threads both see null, one builds the DAO inside the lock and the other,
  // entering next, finds the field set and returns the same instance. Each DAO receives this
  // database instance.
  @Override
  public AlbeLioRecentsDAO albeLioRecentsDAO() {
    if (albeLioRecentsDAO != null) {
      return albeLioRecentsDAO;
    } else {
      synchronized(this) {
        if(albeLioRecentsDAO == null) {
          albeLioRecentsDAO = new RecentsDAOImpl(this);
        }
        return albeLioRecentsDAO;
      }
    }
  }

  // Same pattern. The lock is the database object itself, so first-time construction of any two
  // DAOs happens one at a time.
  @Override
  public ChargingStationRecentsDAO chargingStationRecentsDAO() {
    if (chargingStationRecentsDAO != null) {
      return chargingStationRecentsDAO;
    } else {
      synchronized(this) {
        if(chargingStationRecentsDAO == null) {
          chargingStationRecentsDAO = new ChargingStationRecentsDAOImpl(this);
        }
        return chargingStationRecentsDAO;
      }
    }
  }

  // Same lazy pattern, building a MapFilterDaoImpl on first use.
  @Override
  public MapFilterDAO mapFilterDAO() {
    if (mapFilterDAO != null) {
      return mapFilterDAO;
    } else {
      synchronized(this) {
        if(mapFilterDAO == null) {
          mapFilterDAO = new MapFilterDaoImpl(this);
        }
        return mapFilterDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaScreenDaoImpl on first use.
  @Override
  public EvreZaScreenDAO evreZaScreenDAO() {
    if (evreZaScreenDAO != null) {
      return evreZaScreenDAO;
    } else {
      synchronized(this) {
        if(evreZaScreenDAO == null) {
          evreZaScreenDAO = new EvreZaScreenDaoImpl(this);
        }
        return evreZaScreenDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaInfoDaoImpl on first use.
  @Override
  public EvreZaInfoDAO evreZaInfoDAO() {
    if (evreZaInfoDAO != null) {
      return evreZaInfoDAO;
    } else {
      synchronized(this) {
        if(evreZaInfoDAO == null) {
          evreZaInfoDAO = new EvreZaInfoDaoImpl(this);
        }
        return evreZaInfoDAO;
      }
    }
  }

  // Same lazy pattern. The implementation class comes from a different package than the interface.
  @Override
  public UserSettingsDAO userSettingsDAO() {
    if (userSettingsDAO != null) {
      return userSettingsDAO;
    } else {
      synchronized(this) {
        if(userSettingsDAO == null) {
          userSettingsDAO = new UserSettingsDaoImpl(this);
        }
        return userSettingsDAO;
      }
    }
  }

  // Same lazy pattern, building a DashboardCardsOrderDaoImpl on first use.
  @Override
  public DashboardCardsOrderDAO dashboardCardsOrderDAO() {
    if (dashboardCardsOrderDAO != null) {
      return dashboardCardsOrderDAO;
    } else {
      synchronized(this) {
        if(dashboardCardsOrderDAO == null) {
          dashboardCardsOrderDAO = new DashboardCardsOrderDaoImpl(this);
        }
        return dashboardCardsOrderDAO;
      }
    }
  }

  // Same lazy pattern, building a DashboardHiddenCardsDaoImpl on first use.
  @Override
  public DashboardHiddenCardsDAO dashboardHiddenCardsDAO() {
    if (dashboardHiddenCardsDAO != null) {
      return dashboardHiddenCardsDAO;
    } else {
      synchronized(this) {
        if(dashboardHiddenCardsDAO == null) {
          dashboardHiddenCardsDAO = new DashboardHiddenCardsDaoImpl(this);
        }
        return dashboardHiddenCardsDAO;
      }
    }
  }

  // Same lazy pattern, building a DashboardCardsDefaultOrderDaoImpl on first use.
  @Override
  public DashboardCardsDefaultOrderDAO dashboardCardsDefaultOrderDAO() {
    if (dashboardCardsDefaultOrderDAO != null) {
      return dashboardCardsDefaultOrderDAO;
    } else {
      synchronized(this) {
        if(dashboardCardsDefaultOrderDAO == null) {
          dashboardCardsDefaultOrderDAO = new DashboardCardsDefaultOrderDaoImpl(this);
        }
        return dashboardCardsDefaultOrderDAO;
      }
    }
  }

  // Same lazy pattern. RewardsWelcomeDaoImpl is imported from a package outside the framework's
  // dao packages.
  @Override
  public RewardsWelcomeDAO rewardsWelcomeDAO() {
    if (rewardsWelcomeDAO != null) {
      return rewardsWelcomeDAO;
    } else {
      synchronized(this) {
        if(rewardsWelcomeDAO == null) {
          rewardsWelcomeDAO = new RewardsWelcomeDaoImpl(this);
        }
        return rewardsWelcomeDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaPersonaDaoImpl on first use.
  @Override
  public EvreZaPersonaDAO evreZaPersonaDAO() {
    if (evreZaPersonaDAO != null) {
      return evreZaPersonaDAO;
    } else {
      synchronized(this) {
        if(evreZaPersonaDAO == null) {
          evreZaPersonaDAO = new EvreZaPersonaDaoImpl(this);
        }
        return evreZaPersonaDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaPersonaInfoDaoImpl on first use.
  @Override
  public EvreZaPersonaInfoDAO evreZaPersonaInfoDAO() {
    if (evreZaPersonaInfoDAO != null) {
      return evreZaPersonaInfoDAO;
    } else {
      synchronized(this) {
        if(evreZaPersonaInfoDAO == null) {
          evreZaPersonaInfoDAO = new EvreZaPersonaInfoDaoImpl(this);
        }
        return evreZaPersonaInfoDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaPersonaGeneralDaoImpl on first use.
  @Override
  public EvreZaPersonaGeneralDAO evreZaPersonaGeneralDAO() {
    if (evreZaPersonaGeneralDAO != null) {
      return evreZaPersonaGeneralDAO;
    } else {
      synchronized(this) {
        if(evreZaPersonaGeneralDAO == null) {
          evreZaPersonaGeneralDAO = new EvreZaPersonaGeneralDaoImpl(this);
        }
        return evreZaPersonaGeneralDAO;
      }
    }
  }

  // Builds a GuestVehicleDaoImpl, matching the implementation whose converters are registered for
  // EvreZaGuestVehicleDAO.
  @Override
  public EvreZaGuestVehicleDAO evreZaGuestVehicleDAO() {
    if (evreZaGuestVehicleDAO != null) {
      return evreZaGuestVehicleDAO;
    } else {
      synchronized(this) {
        if(evreZaGuestVehicleDAO == null) {
          evreZaGuestVehicleDAO = new GuestVehicleDaoImpl(this);
        }
        return evreZaGuestVehicleDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaGuestVehicleDetailsDaoImpl on first use.
  @Override
  public EvreZaGuestVehicleDetailsDAO evreZaGuestVehicleDetailsDAO() {
    if (evreZaGuestVehicleDetailsDAO != null) {
      return evreZaGuestVehicleDetailsDAO;
    } else {
      synchronized(this) {
        if(evreZaGuestVehicleDetailsDAO == null) {
          evreZaGuestVehicleDetailsDAO = new EvreZaGuestVehicleDetailsDaoImpl(this);
        }
        return evreZaGuestVehicleDetailsDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaGuestVehicleOwnerDataDaoImpl on first use.
  @Override
  public EvreZaGuestVehicleOwnerDataDAO evreZaGuestVehicleOwnerDataDAO() {
    if (evreZaGuestVehicleOwnerDataDAO != null) {
      return evreZaGuestVehicleOwnerDataDAO;
    } else {
      synchronized(this) {
        if(evreZaGuestVehicleOwnerDataDAO == null) {
          evreZaGuestVehicleOwnerDataDAO = new EvreZaGuestVehicleOwnerDataDaoImpl(this);
        }
        return evreZaGuestVehicleOwnerDataDAO;
      }
    }
  }

  // Same lazy pattern, building an EvreZaCalibrationDaoImpl on first use.
  @Override
  public EvreZaCalibrationDAO evreZaCalibrationDAO() {
    if (evreZaCalibrationDAO != null) {
      return evreZaCalibrationDAO;
    } else {
      synchronized(this) {
        if(evreZaCalibrationDAO == null) {
          evreZaCalibrationDAO = new EvreZaCalibrationDaoImpl(this);
        }
        return evreZaCalibrationDAO;
      }
    }
  }
}
