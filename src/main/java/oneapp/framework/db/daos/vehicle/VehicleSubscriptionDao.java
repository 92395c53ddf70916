/*
 * Writes SubscriptionEntity rows to SQLite through Room, with insert-or-ignore, insert-or-replace,
 * update, delete, upsert and insert-or-update operations. The constructor builds five statement
 * adapters. Each pairs one SQL string with a bind routine that copies the entity's 28 properties
 * into numbered placeholders, turning dates and string lists into text and nullable booleans into
 * 1, 0 or NULL. Most public write methods pass a callable to CoroutinesRoom.execute, and that
 * callable wraps one adapter call in begin, mark-successful and end transaction calls. The two
 * insertOrUpdate overloads instead run the superclass's insertOrUpdate logic inside
 * RoomDatabaseKt.withTransaction.
 */
package oneapp.framework.db.daos.vehicle;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity;

/**
 * Room DAO implementation for {@link SubscriptionEntity}.
 * 
 * Operations:
 * - insert: INSERT OR IGNORE strategy
 * - insertOrReplace: INSERT OR REPLACE strategy - replaces by primary key
 * - update: UPDATE OR ABORT by primary key
 * - delete: delete by primary key
 * - upsert: insert, falling back to update
 * - insertOrUpdate: runs the inherited implementation inside a transaction
 */
public final class VehicleSubscriptionDao extends VehicleSingleSubscriptionDAO {
  /**
   * Database that every adapter prepares its statements against and whose transactions each write
   * method opens and closes; the same instance is handed to all adapters in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for the INSERT OR IGNORE statement, used by both insert overloads; an entity whose row
   * would break a constraint is skipped instead of causing an error.
   */
  private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

  /**
   * Adapter for the INSERT OR REPLACE statement, used by both insertOrReplace overloads; it binds
   * exactly like the ignore-strategy adapter, and only its conflict clause differs.
   */
  private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity_1;

  /**
   * Adapter whose statement deletes by subscriptionID, used by both delete overloads; only the key
   * is bound, so the other properties of the passed entity never affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __deletionAdapterOfSubscriptionEntity;

  /**
   * Adapter for the UPDATE OR ABORT statement, used by both update overloads; it finds rows by
   * subscriptionID and rewrites all 28 columns from the entity.
   */
  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __updateAdapterOfSubscriptionEntity;

  /**
   * Pairs a plain INSERT adapter with a plain UPDATE adapter so that upsert can try the insert
   * first and fall back to updating the stored row when the insert fails on a uniqueness conflict.
   */
  private final EntityUpsertionAdapter<SubscriptionEntity> __upsertionAdapterOfSubscriptionEntity;

  /**
   * Shared by all five bind routines to turn the start, end and next-billing dates into strings.
   * The instance is created here rather than listed as a required converter, which matches
   * getRequiredConverters returning an empty list.
   */
  private final DateTimeConverter dateConverter = new DateTimeConverter();

  /**
   * Shared by all five bind routines to flatten each of the two id lists into a single text
   * column.
   */
  private final StringListConverter stringListConverter = new StringListConverter();

  /**
   * Only stores the database and builds the adapters. No SQL runs here, because each adapter holds
   * its query and binding logic until a write method calls it.
   */
  public VehicleSubscriptionDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An insertion adapter gets its SQL from createQuery and calls bind once for every entity
    // passed to insertAndReturnId or insertAndReturnIdsList.
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, SQLite does not insert a row that conflicts with an existing key or
        // constraint and reports no new rowid, so the id returned for that entity is -1 and no
        // error is raised. The 28 column names must stay in the same order as the placeholder
        // indexes used in bind.
        return "INSERT OR IGNORE INTO `SubscriptionEntity` (`subscriptionID`,`vehicleVin`,`productID`,`ratePlanID`,`packageID`,`subscriptionStartDate`,`subscriptionEndDate`,`productCode`,`productLine`,`productName`,`subscriptionTerm`,`displayTerm`,`displayProductName`,`productDescription`,`subscriptionNextBillingDate`,`futureCancel`,`autoRenew`,`renewable`,`term`,`subscriptionRemainingDays`,`termUnit`,`status`,`type`,`zuoraSubscriptionNumber`,`zuoraAccountNumber`,`subscriptionAuthVerified`,`consolidatedProductIds`,`consolidatedGoodwillIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds strictly by position. Index 1 is subscriptionID and index 28 is
      // consolidatedGoodwillIds, matching the column list in createQuery. Each property is checked
      // for null first, so a missing value is bound explicitly as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        // A null subscriptionID is written as NULL rather than passed to bindString; whether that
        // row is accepted depends on the table's key constraint, not on this code.
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductID());
        }
        if (entity.getRatePlanID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatePlanID());
        }
        if (entity.getPackageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageID());
        }
        // The start date goes through the shared DateTimeConverter; the resulting string fills
        // column 6, and a null result from the converter leaves the column NULL.
        final String _tmp = dateConverter.fromDateTime(entity.getSubscriptionStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The end date uses the same conversion as the start date, for column 7, so both columns
        // hold text in whatever form fromDateTime produces.
        final String _tmp_1 = dateConverter.fromDateTime(entity.getSubscriptionEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductLine());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductName());
        }
        if (entity.getSubscriptionTerm() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubscriptionTerm());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplayTerm());
        }
        if (entity.getDisplayProductName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayProductName());
        }
        if (entity.getProductDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProductDescription());
        }
        // The next-billing date is the third and last converted date and fills column 15.
        final String _tmp_2 = dateConverter.fromDateTime(entity.getSubscriptionNextBillingDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // Nullable booleans are stored as integers, with true as 1 and false as 0, while null
        // stays NULL. For example, futureCancel = false ends up as bindLong(16, 0), so a stored
        // NULL stays distinct from false.
        final Integer _tmp_3;
        if (entity.getFutureCancel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getFutureCancel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        // autoRenew uses the same three-way 1, 0 or NULL encoding, for column 17.
        final Integer _tmp_4;
        if (entity.getAutoRenew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getAutoRenew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        // renewable uses the same three-way encoding, for column 18.
        final Integer _tmp_5;
        if (entity.getRenewable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRenewable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        // term is bound with bindLong, so a value such as 12 is stored as the integer 12 rather
        // than as text; null becomes NULL.
        if (entity.getTerm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTerm());
        }
        // The remaining-days count is also bound as an integer, for column 20, so a value of 30 is
        // stored as 30.
        if (entity.getSubscriptionRemainingDays() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSubscriptionRemainingDays());
        }
        if (entity.getTermUnit() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTermUnit());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getType());
        }
        if (entity.getZuoraSubscriptionNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getZuoraSubscriptionNumber());
        }
        if (entity.getZuoraAccountNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getZuoraAccountNumber());
        }
        if (entity.getSubscriptionAuthVerified() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubscriptionAuthVerified());
        }
        // The product id list is flattened to one string by StringListConverter for column 27; a
        // null result from the converter leaves the column NULL.
        final String _tmp_6 = stringListConverter.fromList(entity.getConsolidatedProductIds());
        if (_tmp_6 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_6);
        }
        // The goodwill id list is flattened the same way into column 28, the last placeholder of
        // this statement.
        final String _tmp_7 = stringListConverter.fromList(entity.getConsolidatedGoodwillIds());
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_7);
        }
      }
    };
    // Second insertion adapter. Its bind is the same 28-column positional mapping as the first,
    // and only the conflict clause in its SQL differs.
    this.__insertionAdapterOfSubscriptionEntity_1 = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, any stored row that conflicts with the new one is deleted and the new
        // row is inserted in its place. Every column then takes the new value, including NULL for
        // each property the entity leaves null.
        return "INSERT OR REPLACE INTO `SubscriptionEntity` (`subscriptionID`,`vehicleVin`,`productID`,`ratePlanID`,`packageID`,`subscriptionStartDate`,`subscriptionEndDate`,`productCode`,`productLine`,`productName`,`subscriptionTerm`,`displayTerm`,`displayProductName`,`productDescription`,`subscriptionNextBillingDate`,`futureCancel`,`autoRenew`,`renewable`,`term`,`subscriptionRemainingDays`,`termUnit`,`status`,`type`,`zuoraSubscriptionNumber`,`zuoraAccountNumber`,`subscriptionAuthVerified`,`consolidatedProductIds`,`consolidatedGoodwillIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same positional mapping as the ignore-strategy bind. A column added to the table must be
      // added in the same position to all five bind routines and their SQL strings.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductID());
        }
        if (entity.getRatePlanID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatePlanID());
        }
        if (entity.getPackageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageID());
        }
        final String _tmp = dateConverter.fromDateTime(entity.getSubscriptionStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = dateConverter.fromDateTime(entity.getSubscriptionEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductLine());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductName());
        }
        if (entity.getSubscriptionTerm() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubscriptionTerm());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplayTerm());
        }
        if (entity.getDisplayProductName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayProductName());
        }
        if (entity.getProductDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProductDescription());
        }
        final String _tmp_2 = dateConverter.fromDateTime(entity.getSubscriptionNextBillingDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // futureCancel is encoded as 1, 0 or NULL here too, so rows written by replace read back
        // the same way as rows written by insert.
        final Integer _tmp_3;
        if (entity.getFutureCancel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getFutureCancel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getAutoRenew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getAutoRenew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRenewable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRenewable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        if (entity.getTerm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTerm());
        }
        if (entity.getSubscriptionRemainingDays() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSubscriptionRemainingDays());
        }
        if (entity.getTermUnit() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTermUnit());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getType());
        }
        if (entity.getZuoraSubscriptionNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getZuoraSubscriptionNumber());
        }
        if (entity.getZuoraAccountNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getZuoraAccountNumber());
        }
        if (entity.getSubscriptionAuthVerified() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubscriptionAuthVerified());
        }
        final String _tmp_6 = stringListConverter.fromList(entity.getConsolidatedProductIds());
        if (_tmp_6 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_6);
        }
        final String _tmp_7 = stringListConverter.fromList(entity.getConsolidatedGoodwillIds());
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_7);
        }
      }
    };
    // For deletion, handle and handleMultiple bind each entity in turn and run this one-parameter
    // statement once per entity.
    this.__deletionAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because only subscriptionID is matched, deleting an entity whose other fields differ
        // from the stored row still removes that row.
        return "DELETE FROM `SubscriptionEntity` WHERE `subscriptionID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        // A null subscriptionID binds NULL, and since "subscriptionID = NULL" is never true in
        // SQL, such an entity deletes nothing.
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
      }
    };
    // Update adapter. Its bind fills 29 placeholders, one more than the column count, because the
    // key appears again in the WHERE clause.
    this.__updateAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as changing a row's key to one another row
        // already holds, fail the statement with an exception. The caller's transaction is then
        // never marked successful and is rolled back. Matching no row is not an error.
        return "UPDATE OR ABORT `SubscriptionEntity` SET `subscriptionID` = ?,`vehicleVin` = ?,`productID` = ?,`ratePlanID` = ?,`packageID` = ?,`subscriptionStartDate` = ?,`subscriptionEndDate` = ?,`productCode` = ?,`productLine` = ?,`productName` = ?,`subscriptionTerm` = ?,`displayTerm` = ?,`displayProductName` = ?,`productDescription` = ?,`subscriptionNextBillingDate` = ?,`futureCancel` = ?,`autoRenew` = ?,`renewable` = ?,`term` = ?,`subscriptionRemainingDays` = ?,`termUnit` = ?,`status` = ?,`type` = ?,`zuoraSubscriptionNumber` = ?,`zuoraAccountNumber` = ?,`subscriptionAuthVerified` = ?,`consolidatedProductIds` = ?,`consolidatedGoodwillIds` = ? WHERE `subscriptionID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductID());
        }
        if (entity.getRatePlanID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatePlanID());
        }
        if (entity.getPackageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageID());
        }
        final String _tmp = dateConverter.fromDateTime(entity.getSubscriptionStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = dateConverter.fromDateTime(entity.getSubscriptionEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductLine());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductName());
        }
        if (entity.getSubscriptionTerm() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubscriptionTerm());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplayTerm());
        }
        if (entity.getDisplayProductName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayProductName());
        }
        if (entity.getProductDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProductDescription());
        }
        final String _tmp_2 = dateConverter.fromDateTime(entity.getSubscriptionNextBillingDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getFutureCancel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getFutureCancel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getAutoRenew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getAutoRenew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRenewable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRenewable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        if (entity.getTerm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTerm());
        }
        if (entity.getSubscriptionRemainingDays() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSubscriptionRemainingDays());
        }
        if (entity.getTermUnit() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTermUnit());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getType());
        }
        if (entity.getZuoraSubscriptionNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getZuoraSubscriptionNumber());
        }
        if (entity.getZuoraAccountNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getZuoraAccountNumber());
        }
        if (entity.getSubscriptionAuthVerified() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubscriptionAuthVerified());
        }
        final String _tmp_6 = stringListConverter.fromList(entity.getConsolidatedProductIds());
        if (_tmp_6 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_6);
        }
        final String _tmp_7 = stringListConverter.fromList(entity.getConsolidatedGoodwillIds());
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_7);
        }
        // Placeholder 29 is the WHERE key, read from the same getter as placeholder 1, so the key
        // column is set to the value it already has. An entity with no stored row updates nothing.
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSubscriptionID());
        }
      }
    };
    // The upsertion adapter wraps the plain insert adapter and the plain update adapter defined
    // inline here. Its upsert tries the insert for an entity and runs the update for that same
    // entity only when the insert fails on a uniqueness constraint.
    this.__upsertionAdapterOfSubscriptionEntity = new EntityUpsertionAdapter<SubscriptionEntity>(new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no conflict clause here on purpose. A duplicate key makes this insert throw,
        // and that exception is what switches the upsertion adapter to the update.
        return "INSERT INTO `SubscriptionEntity` (`subscriptionID`,`vehicleVin`,`productID`,`ratePlanID`,`packageID`,`subscriptionStartDate`,`subscriptionEndDate`,`productCode`,`productLine`,`productName`,`subscriptionTerm`,`displayTerm`,`displayProductName`,`productDescription`,`subscriptionNextBillingDate`,`futureCancel`,`autoRenew`,`renewable`,`term`,`subscriptionRemainingDays`,`termUnit`,`status`,`type`,`zuoraSubscriptionNumber`,`zuoraAccountNumber`,`subscriptionAuthVerified`,`consolidatedProductIds`,`consolidatedGoodwillIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 28-column positional mapping as the other insert statements, so the upsert path
      // stores values in exactly the form insert and insertOrReplace do.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductID());
        }
        if (entity.getRatePlanID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatePlanID());
        }
        if (entity.getPackageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageID());
        }
        final String _tmp = dateConverter.fromDateTime(entity.getSubscriptionStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = dateConverter.fromDateTime(entity.getSubscriptionEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductLine());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductName());
        }
        if (entity.getSubscriptionTerm() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubscriptionTerm());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplayTerm());
        }
        if (entity.getDisplayProductName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayProductName());
        }
        if (entity.getProductDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProductDescription());
        }
        final String _tmp_2 = dateConverter.fromDateTime(entity.getSubscriptionNextBillingDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // The futureCancel encoding of 1, 0 or NULL is repeated for the insert half of the upsert.
        final Integer _tmp_3;
        if (entity.getFutureCancel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getFutureCancel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getAutoRenew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getAutoRenew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRenewable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRenewable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        if (entity.getTerm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTerm());
        }
        if (entity.getSubscriptionRemainingDays() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSubscriptionRemainingDays());
        }
        if (entity.getTermUnit() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTermUnit());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getType());
        }
        if (entity.getZuoraSubscriptionNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getZuoraSubscriptionNumber());
        }
        if (entity.getZuoraAccountNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getZuoraAccountNumber());
        }
        if (entity.getSubscriptionAuthVerified() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubscriptionAuthVerified());
        }
        final String _tmp_6 = stringListConverter.fromList(entity.getConsolidatedProductIds());
        if (_tmp_6 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_6);
        }
        final String _tmp_7 = stringListConverter.fromList(entity.getConsolidatedGoodwillIds());
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_7);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE without an explicit conflict clause, so SQLite applies its default ABORT
        // behaviour, the same as the update adapter's statement.
        return "UPDATE `SubscriptionEntity` SET `subscriptionID` = ?,`vehicleVin` = ?,`productID` = ?,`ratePlanID` = ?,`packageID` = ?,`subscriptionStartDate` = ?,`subscriptionEndDate` = ?,`productCode` = ?,`productLine` = ?,`productName` = ?,`subscriptionTerm` = ?,`displayTerm` = ?,`displayProductName` = ?,`productDescription` = ?,`subscriptionNextBillingDate` = ?,`futureCancel` = ?,`autoRenew` = ?,`renewable` = ?,`term` = ?,`subscriptionRemainingDays` = ?,`termUnit` = ?,`status` = ?,`type` = ?,`zuoraSubscriptionNumber` = ?,`zuoraAccountNumber` = ?,`subscriptionAuthVerified` = ?,`consolidatedProductIds` = ?,`consolidatedGoodwillIds` = ? WHERE `subscriptionID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionID());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductID());
        }
        if (entity.getRatePlanID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatePlanID());
        }
        if (entity.getPackageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageID());
        }
        final String _tmp = dateConverter.fromDateTime(entity.getSubscriptionStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = dateConverter.fromDateTime(entity.getSubscriptionEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductLine());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductName());
        }
        if (entity.getSubscriptionTerm() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubscriptionTerm());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplayTerm());
        }
        if (entity.getDisplayProductName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayProductName());
        }
        if (entity.getProductDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProductDescription());
        }
        final String _tmp_2 = dateConverter.fromDateTime(entity.getSubscriptionNextBillingDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getFutureCancel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getFutureCancel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getAutoRenew() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getAutoRenew() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRenewable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRenewable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        if (entity.getTerm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTerm());
        }
        if (entity.getSubscriptionRemainingDays() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSubscriptionRemainingDays());
        }
        if (entity.getTermUnit() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTermUnit());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getType());
        }
        if (entity.getZuoraSubscriptionNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getZuoraSubscriptionNumber());
        }
        if (entity.getZuoraAccountNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getZuoraAccountNumber());
        }
        if (entity.getSubscriptionAuthVerified() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubscriptionAuthVerified());
        }
        final String _tmp_6 = stringListConverter.fromList(entity.getConsolidatedProductIds());
        if (_tmp_6 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_6);
        }
        final String _tmp_7 = stringListConverter.fromList(entity.getConsolidatedGoodwillIds());
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_7);
        }
        // Placeholder 29 binds the key for the WHERE clause, so the fallback update rewrites the
        // stored row with the same subscriptionID as the entity whose insert failed.
        if (entity.getSubscriptionID() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSubscriptionID());
        }
      }
    });
  }

  /**
   * Inserts the list with INSERT OR IGNORE in one transaction and returns one rowid per entity, in
   * list order. For example, a new entity A and an entity B whose key already exists give [rowidA,
   * -1]. The true flag asks CoroutinesRoom.execute to run the callable as a transaction. The
   * Object result follows Kotlin's continuation convention.
   */
  @Override
  public Object insert(final List<? extends SubscriptionEntity> subscriptions,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The transaction opens before the batch so that all inserts commit together. If any
        // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // rows this call already wrote.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnIdsList(subscriptions);
          // Marking success must come after the adapter call and before endTransaction; without
          // it, endTransaction would discard the inserts even though no exception occurred.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, so the transaction is always closed; it commits only
          // when marked successful above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the list with INSERT OR REPLACE in one transaction, so each entity overwrites any
   * conflicting stored row. The returned ids follow list order, and an empty list writes nothing
   * and yields an empty list.
   */
  @Override
  public Object insertOrReplace(final List<? extends SubscriptionEntity> subscriptions,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace-strategy adapter; calling the first adapter here instead would
          // silently keep old rows on conflict.
          final List<Long> _result = __insertionAdapterOfSubscriptionEntity_1.insertAndReturnIdsList(subscriptions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each entity's row by subscriptionID in one transaction. Entities with no stored row
   * are passed over without error, and the affected-row count handleMultiple returns is dropped in
   * favour of Unit.
   */
  @Override
  public Object delete(final List<? extends SubscriptionEntity> subscriptions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share the transaction opened above, so an exception on any entity
          // restores every row deleted earlier in this call.
          __deletionAdapterOfSubscriptionEntity.handleMultiple(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites each entity's stored row in one transaction. An abort on any entity rolls back the
   * updates already applied to the others. The affected-row count is discarded, so callers cannot
   * tell whether a row existed.
   */
  @Override
  public Object update(final List<? extends SubscriptionEntity> subscriptions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSubscriptionEntity.handleMultiple(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the superclass's list insertOrUpdate inside one Room transaction, so whatever writes that
   * logic makes through this database commit or roll back together. Its List<Long> result is
   * returned unchanged.
   */
  @Override
  public Object insertOrUpdate(final List<? extends SubscriptionEntity> subscriptions,
      final Continuation<? super List<Long>> $completion) {
    // The lambda receives the continuation that withTransaction supplies and goes through the
    // private helper, because the helper reaches the superclass implementation instead of this
    // override.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> insertOrUpdateAll(subscriptions, __cont), $completion);
  }

  /**
   * Returns no converter classes, because the two converters this class uses are created as its
   * own fields.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Private helper methods for transaction wrapping
  private Object insertOrUpdateOne(SubscriptionEntity subscription, Continuation $completion) {
    // Calls the superclass version explicitly. Calling insertOrUpdate without super would reach
    // this class's override, which would open another withTransaction and call back here without
    // end.
    return super.insertOrUpdate(subscription, $completion);
  }

  private Object insertOrUpdateAll(List<? extends SubscriptionEntity> subscriptions, Continuation $completion) {
    // List counterpart of the helper above; the same rule applies, and removing super would make
    // the list override recurse into itself.
    return super.insertOrUpdate(subscriptions, $completion);
  }

  // Transaction-wrapped single entity operations
  @Override
  public Object delete(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
    // Deletes one entity by subscriptionID inside its own transaction; if no row matches, the call
    // completes with Unit and changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSubscriptionEntity.handle(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SubscriptionEntity subscription, final Continuation<? super Long> $completion) {
    // Inserts one entity with INSERT OR IGNORE and returns its new rowid, or -1 when a conflicting
    // row already exists and the insert was skipped.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds this single entity through the ignore-strategy bind routine
          // and runs the statement once.
          final Long _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnId(subscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final SubscriptionEntity subscription, final Continuation<? super Long> $completion) {
    // Inserts one entity with INSERT OR REPLACE. When a conflicting row existed, it is removed
    // first, so the returned rowid belongs to the newly written row and may differ from the old
    // one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSubscriptionEntity_1.insertAndReturnId(subscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final SubscriptionEntity subscription, final Continuation<? super Long> $completion) {
    // Single-entity form of insertOrUpdate: the superclass's single-entity logic runs inside one
    // Room transaction through the insertOrUpdateOne helper.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> insertOrUpdateOne(subscription, __cont), $completion);
  }

  @Override
  public Object update(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
    // Rewrites one entity's row by subscriptionID in its own transaction; a missing row is not an
    // error, and a constraint violation throws and rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSubscriptionEntity.handle(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
    // Writes one entity through the upsertion adapter in its own transaction. For an entity with
    // key "S1" already stored, the INSERT throws a uniqueness error and the UPDATE then rewrites
    // the row whose subscriptionID is "S1".
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the fallback update also fails, or the insert fails for a reason other than
          // uniqueness, the exception leaves the try block, success is never marked and the
          // transaction rolls back.
          __upsertionAdapterOfSubscriptionEntity.upsert(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
