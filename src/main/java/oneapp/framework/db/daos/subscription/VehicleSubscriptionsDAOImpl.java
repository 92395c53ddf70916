/*
 * Maps vehicle subscription rows in SQLite to VehicleSubscriptionsEntity objects and back, and
 * loads a vehicle together with its subscriptions and their child rows. The constructor builds one
 * statement adapter per write style (insert-or-ignore, insert-or-replace, delete, update, upsert)
 * plus a shared delete-by-vin statement, and every write method runs one of them inside a database
 * transaction on Room's coroutine executor. Reads go through findByVin, which fills a key-to-list
 * map, hands it down a chain of private fetch helpers (subscriptions by vin, then tags, product
 * ids, goodwill ids, components and packages by subscription entityId), and builds the result from
 * the filled lists. The composite methods (insertOrUpdate, replaceAll) wrap the superclass
 * implementation in one Room transaction.
 */
package oneapp.framework.db.daos.subscription;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity;

import subscriptions.relation.VehicleSubscriptionsRelation;

/**
 * Every adapter and statement below is created once in the constructor and reused by all calls on
 * this instance; they hold the database reference passed in and nothing else, so the object can be
 * shared across coroutines as Room intends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleSubscriptionsDAOImpl extends VehicleSubscriptionsDAO {
  // The Room database every adapter, statement and transaction in this class is bound to; all
  // begin/end transaction pairs run against it.
  private final RoomDatabase __db;

  // Writes with INSERT OR IGNORE, so an entity whose vin already exists is silently skipped and
  // its id comes back as -1; used by both insert overloads.
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity> __insertionAdapterOfVehicleSubscriptionsEntity;

  // Writes with INSERT OR REPLACE, so an existing row with the same vin is deleted and the new
  // values inserted in its place; used by both insertOrReplace overloads.
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity> __insertionAdapterOfVehicleSubscriptionsEntity_1;

  // Deletes by the entity's vin only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity> __deletionAdapterOfVehicleSubscriptionsEntity;

  // Rewrites all ten columns of the row whose vin matches the entity's vin, aborting on a
  // constraint violation.
  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity> __updateAdapterOfVehicleSubscriptionsEntity;

  // Holds the raw DELETE ... WHERE vin = ? statement used by deleteByVin; it must be acquired and
  // released around each use so the cached statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  // Pairs a plain INSERT with a plain UPDATE so upsert can try the insert first and fall back to
  // updating the existing row when the insert hits a key conflict.
  private final EntityUpsertionAdapter<VehicleSubscriptionsEntity> __upsertionAdapterOfVehicleSubscriptionsEntity;

  // Builds every adapter eagerly; the SQL strings are compiled lazily by Room the first time each
  // adapter is used, so construction itself does not touch the database.
  public VehicleSubscriptionsDAOImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter with the ignore conflict policy; its bind method fills the ten placeholders
    // in the same column order as the SQL string, and that order must be kept in step if a column
    // is added.
    this.__insertionAdapterOfVehicleSubscriptionsEntity = new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten columns and ten placeholders; placeholder n is bound by the n-th block in bind
        // below, so the column list here and the bind indexes form one contract.
        return "INSERT OR IGNORE INTO `VehicleSubscriptionsEntity` (`vin`,`accessToken`,`isAzure`,`assetsBaseURL`,`isTrialEligible`,`isCPOEligible`,`isPaidEnabled`,`isBundlingEnabled`,`isAppUpdateRequired`,`isPPOEligible`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each property in column order; strings go through bindString or bindNull, and
      // nullable Booleans are stored as integers 1 or 0, or SQL NULL when unset.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        // A null vin is bound as SQL NULL rather than skipped, because leaving a placeholder
        // unbound would reuse whatever the pooled statement held from a previous call.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        // Nullable Boolean to integer mapping: true becomes 1, false becomes 0 and null stays
        // NULL, so the three states survive a round trip; for example isTrialEligible = false is
        // stored as 0, not NULL.
        final Integer _tmp;
        // Reads the getter twice (null check, then value); the entity must not change between the
        // two reads or the bound value could differ from the checked one.
        if (entity.isAzure() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAzure() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The string column sits between two Boolean columns, which is why the temporary variable
        // numbering skips it and restarts at _tmp_1 for column 5.
        if (entity.getAssetsBaseURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssetsBaseURL());
        }
        final Integer _tmp_1;
        if (entity.isTrialEligible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTrialEligible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isCPOEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCPOEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isPaidEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isPaidEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBundlingEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBundlingEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isAppUpdateRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isAppUpdateRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isPPOEligible() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isPPOEligible() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_6);
        }
      }
    };
    // Same binding as the ignore adapter; only the conflict clause in the SQL differs, so any
    // change to the column list must be made in both.
    this.__insertionAdapterOfVehicleSubscriptionsEntity_1 = new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE removes the conflicting row first and inserts a new one, so the returned id is
        // the new row's id and any column not listed here would fall back to its default.
        return "INSERT OR REPLACE INTO `VehicleSubscriptionsEntity` (`vin`,`accessToken`,`isAzure`,`assetsBaseURL`,`isTrialEligible`,`isCPOEligible`,`isPaidEnabled`,`isBundlingEnabled`,`isAppUpdateRequired`,`isPPOEligible`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        final Integer _tmp;
        if (entity.isAzure() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAzure() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getAssetsBaseURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssetsBaseURL());
        }
        final Integer _tmp_1;
        if (entity.isTrialEligible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTrialEligible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isCPOEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCPOEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isPaidEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isPaidEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBundlingEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBundlingEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isAppUpdateRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isAppUpdateRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isPPOEligible() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isPPOEligible() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_6);
        }
      }
    };
    // Delete adapter whose only placeholder is the vin, so two entities with the same vin delete
    // the same row and the second delete changes nothing.
    this.__deletionAdapterOfVehicleSubscriptionsEntity = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a NULL vin bound, `vin = ?` never matches under SQL comparison rules, so deleting
        // an entity without a vin removes no rows.
        return "DELETE FROM `VehicleSubscriptionsEntity` WHERE `vin` = ?";
      }

      // Binds only placeholder 1; the rest of the entity is not read.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    // Update adapter; it binds eleven values, the ten new column values followed by the vin again
    // for the WHERE clause.
    this.__updateAdapterOfVehicleSubscriptionsEntity = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure stop the statement and throw, which then rolls back
        // the surrounding transaction in update().
        return "UPDATE OR ABORT `VehicleSubscriptionsEntity` SET `vin` = ?,`accessToken` = ?,`isAzure` = ?,`assetsBaseURL` = ?,`isTrialEligible` = ?,`isCPOEligible` = ?,`isPaidEnabled` = ?,`isBundlingEnabled` = ?,`isAppUpdateRequired` = ?,`isPPOEligible` = ? WHERE `vin` = ?";
      }

      // Placeholders 1 to 10 follow the same order as the insert adapters; placeholder 11 is the
      // WHERE key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        final Integer _tmp;
        if (entity.isAzure() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAzure() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getAssetsBaseURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssetsBaseURL());
        }
        final Integer _tmp_1;
        if (entity.isTrialEligible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTrialEligible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isCPOEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCPOEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isPaidEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isPaidEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBundlingEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBundlingEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isAppUpdateRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isAppUpdateRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isPPOEligible() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isPPOEligible() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_6);
        }
        // The WHERE key is the entity's current vin, so the row matched is the one already stored
        // under that vin; an entity whose vin is not in the table updates zero rows without error.
        if (entity.getVin() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVin());
        }
      }
    };
    // Shared statement used only by deleteByVin; SharedSQLiteStatement hands out a cached compiled
    // statement when it is free and a fresh one when another caller holds it.
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unquoted table and column names here resolve to the same table and columns the adapters
        // address with backquotes.
        final String _query = "DELETE FROM VehicleSubscriptionsEntity WHERE vin = ?";
        return _query;
      }
    };
    // The upsert adapter combines the insert adapter built here with the update adapter passed as
    // the second argument; Room runs the insert and, if it fails on a unique or primary-key
    // constraint, runs the update for the same entity.
    this.__upsertionAdapterOfVehicleSubscriptionsEntity = new EntityUpsertionAdapter<VehicleSubscriptionsEntity>(new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate vin raises a constraint
        // exception, which is the signal the upsert adapter uses to switch to the update.
        return "INSERT INTO `VehicleSubscriptionsEntity` (`vin`,`accessToken`,`isAzure`,`assetsBaseURL`,`isTrialEligible`,`isCPOEligible`,`isPaidEnabled`,`isBundlingEnabled`,`isAppUpdateRequired`,`isPPOEligible`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding identical to the other insert adapters, column for column.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        final Integer _tmp;
        if (entity.isAzure() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAzure() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getAssetsBaseURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssetsBaseURL());
        }
        final Integer _tmp_1;
        if (entity.isTrialEligible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTrialEligible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isCPOEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCPOEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isPaidEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isPaidEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBundlingEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBundlingEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isAppUpdateRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isAppUpdateRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isPPOEligible() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isPPOEligible() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_6);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE (default abort behaviour) used only as the upsert fallback, matching the
        // existing row by vin.
        return "UPDATE `VehicleSubscriptionsEntity` SET `vin` = ?,`accessToken` = ?,`isAzure` = ?,`assetsBaseURL` = ?,`isTrialEligible` = ?,`isCPOEligible` = ?,`isPaidEnabled` = ?,`isBundlingEnabled` = ?,`isAppUpdateRequired` = ?,`isPPOEligible` = ? WHERE `vin` = ?";
      }

      // Eleven placeholders: ten new values, then the vin again for the WHERE clause, as in the
      // standalone update adapter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        final Integer _tmp;
        if (entity.isAzure() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAzure() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getAssetsBaseURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssetsBaseURL());
        }
        final Integer _tmp_1;
        if (entity.isTrialEligible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTrialEligible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isCPOEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCPOEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isPaidEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isPaidEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBundlingEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBundlingEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isAppUpdateRequired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isAppUpdateRequired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isPPOEligible() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isPPOEligible() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_6);
        }
        // Binds the same vin as placeholder 1, so the fallback update always targets the row whose
        // insert just conflicted.
        if (entity.getVin() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVin());
        }
      }
    });
  }

  // Reports that this DAO needs no type converters: every column is a String, an integer-backed
  // Boolean, an Integer or a Double handled inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes each entity's row by vin in one transaction, so either all deletions commit or none do
  // if one throws.
  @Override
  public Object delete(final List<? extends VehicleSubscriptionsEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor; the explicit
    // begin/end below then nests inside that.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity; the number of affected rows it returns
          // is discarded, so missing rows are not reported.
          __deletionAdapterOfVehicleSubscriptionsEntity.handleMultiple(entities);
          // Must come after all statements succeed; if handleMultiple throws, this is skipped and
          // endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every entity with the ignore policy and returns one id per input in input order; a row
  // skipped because its vin already exists yields -1 at that position, for example [existing, new]
  // gives [-1, rowId].
  @Override
  public Object insert(final List<? extends VehicleSubscriptionsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids list is built inside the transaction, but the rows become visible to other
          // connections only after commit.
          final List<Long> _result = __insertionAdapterOfVehicleSubscriptionsEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces every entity by vin in one transaction and returns the resulting row ids
  // in input order.
  @Override
  public Object insertOrReplace(final List<? extends VehicleSubscriptionsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Because REPLACE deletes then inserts, a replaced vin gets a new row id, so ids from
          // earlier inserts cannot be assumed to stay valid.
          final List<Long> _result = __insertionAdapterOfVehicleSubscriptionsEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass insertOrUpdate for a list inside a single Room transaction, so every
  // database call it makes through this database commits or rolls back together.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleSubscriptionsEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction suspends until the transaction finishes; the lambda receives the
    // continuation Room supplies and passes it to the superclass call.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdate(objList, __cont), $completion);
  }

  // Updates each entity's row by vin in one transaction; entities whose vin has no row change
  // nothing and raise no error.
  @Override
  public Object update(final List<? extends VehicleSubscriptionsEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure on any entity throws from handleMultiple, which skips
          // setTransactionSuccessful and rolls back the updates already applied.
          __updateAdapterOfVehicleSubscriptionsEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of delete; behaves as the list form with one element.
  @Override
  public Object delete(final VehicleSubscriptionsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row matching this entity's vin; the affected count is discarded.
          __deletionAdapterOfVehicleSubscriptionsEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entity with the ignore policy and returns its row id, or -1 when a row with the
  // same vin already exists and the insert is skipped.
  @Override
  public Object insert(final VehicleSubscriptionsEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns a primitive id that is boxed into the Long returned to the
          // caller.
          final Long _result = __insertionAdapterOfVehicleSubscriptionsEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entity, replacing any existing row with the same vin, and returns the new row id.
  @Override
  public Object insertOrReplace(final VehicleSubscriptionsEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so every column of the old row is overwritten, including
          // columns the new entity leaves null.
          final Long _result = __insertionAdapterOfVehicleSubscriptionsEntity_1.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of insertOrUpdate; the superclass implementation runs inside one Room
  // transaction.
  @Override
  public Object insertOrUpdate(final VehicleSubscriptionsEntity obj,
      final Continuation<? super Long> $completion) {
    // Same transaction wrapping as the list form, with the single object passed through unchanged.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdate(obj, __cont), $completion);
  }

  // Updates the single row whose vin equals the entity's vin; does nothing if no such row exists.
  @Override
  public Object update(final VehicleSubscriptionsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE OR ABORT once.
          __updateAdapterOfVehicleSubscriptionsEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the entity or, when its vin already exists, updates that row in place; unlike
  // insertOrReplace the existing row is updated rather than deleted and re-inserted.
  @Override
  public Object upsert(final VehicleSubscriptionsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The upsert adapter catches only key-conflict failures from the insert; other
          // exceptions propagate and roll back the transaction.
          __upsertionAdapterOfVehicleSubscriptionsEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row for one vin using the shared compiled statement, inside a transaction on
  // Room's transaction executor.
  @Override
  public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquires the statement before binding; the matching release in the outer finally must
        // run on every path so the cached statement becomes free for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        // A null vin is bound as NULL, and since `vin = NULL` is never true in SQL,
        // deleteByVin(null) removes no rows.
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        // Two nested try blocks keep the order fixed: the transaction ends first, then the
        // statement is released, even if executeUpdateDelete throws.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows, which is not used; 0 or 1 deletions both end
            // with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement to SharedSQLiteStatement so later calls reuse it
          // instead of compiling a new one.
          __preparedStmtOfDeleteByVin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads the vehicle row for one vin together with all its subscriptions and their nested child
  // lists, returning null when no row matches.
  @Override
  public Object findByVin(final String vin,
      final Continuation<? super VehicleSubscriptionsRelation> $completion) {
    // Selects all columns; the cursor indexes are looked up by name below, so the column order of
    // the table does not matter here.
    final String _sql = "SELECT * FROM VehicleSubscriptionsEntity WHERE vin = ?";
    // Acquires a pooled query with room for one argument; it is released in the innermost finally
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null vin makes the WHERE clause match nothing, so findByVin(null) returns
    // null.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The cancellation signal is created up front and passed to Room's executor together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the read in a transaction so the parent row and every child query see the
    // same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VehicleSubscriptionsRelation>() {
      @Override
      @Nullable
      public VehicleSubscriptionsRelation call() throws Exception {
        // An explicit transaction keeps the parent query and the chain of relation queries
        // consistent with each other, as a write between them could otherwise leave subscriptions
        // without their children.
        __db.beginTransaction();
        try {
          // Passes true so DBUtil may copy the cursor, which is walked twice here (once to collect
          // keys, once to build the result).
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails fast with an exception if the table lacks any expected
            // column, rather than reading a wrong index.
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfIsAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "isAzure");
            final int _cursorIndexOfAssetsBaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assetsBaseURL");
            final int _cursorIndexOfIsTrialEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialEligible");
            final int _cursorIndexOfIsCPOEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCPOEligible");
            final int _cursorIndexOfIsPaidEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidEnabled");
            final int _cursorIndexOfIsBundlingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBundlingEnabled");
            final int _cursorIndexOfIsAppUpdateRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppUpdateRequired");
            final int _cursorIndexOfIsPPOEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isPPOEligible");
            // Maps each vin found in the cursor to an empty list that the subscription fetch will
            // fill; ArrayMap keeps a small key set compact.
            final ArrayMap<String, ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation>> _collectionSubscriptions = new ArrayMap<String, ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation>>();
            // First pass: collects distinct non-null vins as keys; a duplicate vin adds no second
            // entry, so each vin is queried once.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              // Rows with a null vin get no entry, since NULL cannot be matched by the IN query
              // that loads subscriptions.
              if (_tmpKey != null) {
                if (!_collectionSubscriptions.containsKey(_tmpKey)) {
                  _collectionSubscriptions.put(_tmpKey, new ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation>());
                }
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the relation
            // fetch.
            _cursor.moveToPosition(-1);
            // Fills each vin's list with its SubscriptionRelation objects; this must run before
            // the result is built, because the result takes the same list instance.
            __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntity(_collectionSubscriptions);
            final VehicleSubscriptionsRelation _result;
            // Only the first row is turned into a result; with vin as the key at most one row is
            // expected, and any later rows are ignored.
            if (_cursor.moveToFirst()) {
              final VehicleSubscriptionsEntity _tmpVehicleSubscriptionsEntity;
              // The entity is built with its no-argument constructor and filled through setters,
              // column by column.
              _tmpVehicleSubscriptionsEntity = new VehicleSubscriptionsEntity();
              final String _tmpVin;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpVin = null;
              } else {
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
              }
              _tmpVehicleSubscriptionsEntity.setVin(_tmpVin);
              final String _tmpAccessToken;
              if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                _tmpAccessToken = null;
              } else {
                _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
              }
              _tmpVehicleSubscriptionsEntity.setAccessToken(_tmpAccessToken);
              final Boolean _tmpIsAzure;
              final Integer _tmp;
              // Integer to Boolean: NULL stays null, and any non-zero value reads as true, so a
              // stored 1 or 2 both give true and 0 gives false.
              if (_cursor.isNull(_cursorIndexOfIsAzure)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsAzure);
              }
              if (_tmp == null) {
                _tmpIsAzure = null;
              } else {
                // The non-zero test mirrors the 1/0 encoding used when binding, so values written
                // by this DAO round trip exactly.
                _tmpIsAzure = _tmp != 0;
              }
              _tmpVehicleSubscriptionsEntity.setAzure(_tmpIsAzure);
              final String _tmpAssetsBaseURL;
              if (_cursor.isNull(_cursorIndexOfAssetsBaseURL)) {
                _tmpAssetsBaseURL = null;
              } else {
                _tmpAssetsBaseURL = _cursor.getString(_cursorIndexOfAssetsBaseURL);
              }
              _tmpVehicleSubscriptionsEntity.setAssetsBaseURL(_tmpAssetsBaseURL);
              final Boolean _tmpIsTrialEligible;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsTrialEligible)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrialEligible);
              }
              if (_tmp_1 == null) {
                _tmpIsTrialEligible = null;
              } else {
                _tmpIsTrialEligible = _tmp_1 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setTrialEligible(_tmpIsTrialEligible);
              final Boolean _tmpIsCPOEligible;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsCPOEligible)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCPOEligible);
              }
              if (_tmp_2 == null) {
                _tmpIsCPOEligible = null;
              } else {
                _tmpIsCPOEligible = _tmp_2 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setCPOEligible(_tmpIsCPOEligible);
              final Boolean _tmpIsPaidEnabled;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsPaidEnabled)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaidEnabled);
              }
              if (_tmp_3 == null) {
                _tmpIsPaidEnabled = null;
              } else {
                _tmpIsPaidEnabled = _tmp_3 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setPaidEnabled(_tmpIsPaidEnabled);
              final Boolean _tmpIsBundlingEnabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsBundlingEnabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundlingEnabled);
              }
              if (_tmp_4 == null) {
                _tmpIsBundlingEnabled = null;
              } else {
                _tmpIsBundlingEnabled = _tmp_4 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setBundlingEnabled(_tmpIsBundlingEnabled);
              final Boolean _tmpIsAppUpdateRequired;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAppUpdateRequired)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppUpdateRequired);
              }
              if (_tmp_5 == null) {
                _tmpIsAppUpdateRequired = null;
              } else {
                _tmpIsAppUpdateRequired = _tmp_5 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setAppUpdateRequired(_tmpIsAppUpdateRequired);
              final Boolean _tmpIsPPOEligible;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsPPOEligible)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPPOEligible);
              }
              if (_tmp_6 == null) {
                _tmpIsPPOEligible = null;
              } else {
                _tmpIsPPOEligible = _tmp_6 != 0;
              }
              _tmpVehicleSubscriptionsEntity.setPPOEligible(_tmpIsPPOEligible);
              // The vin is read a second time to pick the matching subscriptions list from the map
              // filled above.
              final ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation> _tmpSubscriptionsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              // For a non-null vin the list comes from the map; because the first pass added every
              // non-null vin, this lookup finds an entry, empty if no subscriptions matched.
              if (_tmpKey_1 != null) {
                _tmpSubscriptionsCollection = _collectionSubscriptions.get(_tmpKey_1);
              } else {
                // A row without a vin never had subscriptions loaded, so it gets a fresh empty
                // list rather than null.
                _tmpSubscriptionsCollection = new ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation>();
              }
              // The relation object receives the same list instance the fetch helpers filled, not
              // a copy.
              _result = new VehicleSubscriptionsRelation(_tmpVehicleSubscriptionsEntity,_tmpSubscriptionsCollection);
            } else {
              // No row for this vin yields null, which the caller must handle.
              _result = null;
            }
            // The read transaction is marked successful only after the whole object graph is
            // built; an exception while mapping skips this and rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor before releasing the pooled query, so the query's arguments are
            // not reused while still in use.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the read transaction in every case, after the cursor and statement are already
          // released.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass replaceAll, which receives the vin, the new vehicle entity and six related
  // DAOs, inside one Room transaction so that its writes through this database commit or roll back
  // as a whole.
  @Override
  public Object replaceAll(final String vin, final VehicleSubscriptionsEntity vehicleSubscriptions,
      final SubscriptionsDAO subscriptionsDAO, final SubscriptionTagsDAO subscriptionTagsDAO,
      final SubscriptionProductsIdsDAO subscriptionProductsIdsDAO,
      final SubscriptionGoodwillIdsDAO subscriptionGoodwillIdsDAO,
      final SubscriptionComponentsDAO subscriptionComponentsDAO,
      final SubscriptionPackageDAO subscriptionPackageDAO,
      final Continuation<? super Unit> $completion) {
    // All arguments are forwarded unchanged; only the continuation is swapped for the one Room
    // supplies inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.replaceAll(vin, vehicleSubscriptions, subscriptionsDAO, subscriptionTagsDAO, subscriptionProductsIdsDAO, subscriptionGoodwillIdsDAO, subscriptionComponentsDAO, subscriptionPackageDAO, __cont), $completion);
  }

  // Maps the stored entityType text to its enum constant by exact, case-sensitive match, so "PAID"
  // works but "paid" does not.
  private VehicleSubscriptionsEntity.SubscriptionEntity.EntityType __VehicleSubscriptionsEntity_SubscriptionEntity_EntityType_stringToEnum(
      @NonNull final String _value) {
    // A switch on a String compares with equals, so the stored value must match a case label
    // character for character.
    switch (_value) {
      case "AVAILABLE": return VehicleSubscriptionsEntity.SubscriptionEntity.EntityType.AVAILABLE;

      case "PAID": return VehicleSubscriptionsEntity.SubscriptionEntity.EntityType.PAID;

      case "TRIAL": return VehicleSubscriptionsEntity.SubscriptionEntity.EntityType.TRIAL;

      // Any unrecognised stored text throws, which aborts the whole findByVin read rather than
      // returning a partial result.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each subscription's component list, keyed by subscription entityId, from the
  // ComponentEntity table in one IN query.
  private void __fetchRelationshipComponentEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityComponentEntity(
      @NonNull final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity>> _map) {
    // An empty map means no subscriptions were found, so no query is run and no statement is
    // acquired.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement (Room's constant is 999), so larger key sets
    // are split into batches and this method is called once per batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag marks the map values as collections; each batch shares the same list
      // objects, so filling a batch fills the caller's map, for example 1500 keys run as one batch
      // of 999 and one of 501.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipComponentEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityComponentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The query is assembled at runtime because the number of placeholders in the IN list depends
    // on the key count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `entityId`,`subscriptionEntityId`,`productCode`,`productName` FROM `ComponentEntity` WHERE `subscriptionEntityId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the IN list, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's own index order; the order does not affect which rows come back.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy is requested because this cursor is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name as a guard; if the column is missing the method returns and the lists
      // stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subscriptionEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are valid because the SELECT lists the columns explicitly in this order.
      final int _cursorIndexOfEntityId = 0;
      final int _cursorIndexOfSubscriptionEntityId = 1;
      final int _cursorIndexOfProductCode = 2;
      final int _cursorIndexOfProductName = 3;
      // Each child row is routed to its parent's list by subscriptionEntityId; several rows with
      // the same key all append to one list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity> _tmpRelation = _map.get(_tmpKey);
        // A key not in the map is skipped; with the IN filter every returned key should be
        // present.
        if (_tmpRelation != null) {
          final VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity _item_1;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final long _tmpSubscriptionEntityId;
          _tmpSubscriptionEntityId = _cursor.getLong(_cursorIndexOfSubscriptionEntityId);
          final String _tmpProductCode;
          if (_cursor.isNull(_cursorIndexOfProductCode)) {
            _tmpProductCode = null;
          } else {
            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
          }
          final String _tmpProductName;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          }
          // ComponentEntity is built through its constructor; productCode and productName may be
          // null, while both ids are read as non-null longs.
          _item_1 = new VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity(_tmpEntityId,_tmpSubscriptionEntityId,_tmpProductCode,_tmpProductName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each subscription's goodwill id list from GoodwillIdEntity, using the same batching and
  // routing pattern as the component fetch.
  private void __fetchRelationshipGoodwillIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityGoodwillIdEntity(
      @NonNull final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipGoodwillIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityGoodwillIdEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns are selected, so the fixed cursor indexes below run from 0 to 2.
    _stringBuilder.append("SELECT `entityId`,`subscriptionEntityId`,`id` FROM `GoodwillIdEntity` WHERE `subscriptionEntityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving every list empty, if the key column cannot be found in the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subscriptionEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntityId = 0;
      final int _cursorIndexOfSubscriptionEntityId = 1;
      final int _cursorIndexOfId = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity _item_1;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final long _tmpSubscriptionEntityId;
          _tmpSubscriptionEntityId = _cursor.getLong(_cursorIndexOfSubscriptionEntityId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // A NULL id column yields a GoodwillIdEntity whose id is null; the row is still added.
          _item_1 = new VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity(_tmpEntityId,_tmpSubscriptionEntityId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each subscription's product id list from ProductIdEntity, keyed by subscription
  // entityId, with batching for large key sets.
  private void __fetchRelationshipProductIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityProductIdEntity(
      @NonNull final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipProductIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityProductIdEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same three-column shape as the goodwill query, read with the same fixed indexes.
    _stringBuilder.append("SELECT `entityId`,`subscriptionEntityId`,`id` FROM `ProductIdEntity` WHERE `subscriptionEntityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subscriptionEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntityId = 0;
      final int _cursorIndexOfSubscriptionEntityId = 1;
      final int _cursorIndexOfId = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity _item_1;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final long _tmpSubscriptionEntityId;
          _tmpSubscriptionEntityId = _cursor.getLong(_cursorIndexOfSubscriptionEntityId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // Rows are added in cursor order; no ORDER BY is given, so list order follows whatever
          // order SQLite returns.
          _item_1 = new VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity(_tmpEntityId,_tmpSubscriptionEntityId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads subscriptions for a set of vins, then loads their five kinds of child rows, and appends
  // one SubscriptionRelation per subscription row to the list of its vin.
  private void __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntity(
      @NonNull final ArrayMap<String, ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation>> _map) {
    // The key set is a live view of the map; it is read for the emptiness check, the placeholder
    // count and the binding loop, so the map must not change meanwhile.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batching works as for the child fetches, using the ArrayMap variant because the keys are
    // strings.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Forty-eight columns in a fixed order; the numeric getString/getInt indexes further down
    // depend on this exact order, so adding or moving a column means renumbering every read after
    // it.
    _stringBuilder.append("SELECT `entityId`,`entityType`,`vin`,`productName`,`productDescription`,`displayProductName`,`subscriptionEndDate`,`subscriptionStartDate`,`status`,`type`,`productCode`,`productLine`,`productType`,`packageID`,`productID`,`ratePlanID`,`term`,`termUnit`,`renewable`,`displayTerm`,`productImageUrl`,`productLongDesc`,`formattedProductDesc`,`externalProduct`,`hideSubscriptionStatus`,`subscriptionNextBillingDate`,`subscriptionRemainingDays`,`subscriptionID`,`subscriptionTerm`,`displaySubscriptionTerm`,`autoRenew`,`futureCancel`,`isExpiringSoon`,`externalTargetUrl`,`externalContactDetail`,`currency`,`price`,`category`,`description`,`available`,`availabilityCode`,`discount`,`packageName`,`productPrice`,`subscriptionAuthVerified`,`subscriptionRemainingDate`,`zuoraAccountNumber`,`zuoraSubscriptionNumber` FROM `SubscriptionEntity` WHERE `vin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each vin string; null keys cannot occur because findByVin skips null vins when
    // building the map.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Copying is allowed because the cursor is traversed twice: once to collect entityIds, once to
    // build the objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Finds where the vin column sits so each subscription row can be routed to its vin's list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // entityId is the first selected column and is the key every child table refers to through
      // subscriptionEntityId.
      final int _cursorIndexOfEntityId = 0;
      // Five parallel maps, one per child table, all keyed by the same subscription entityId and
      // each pointing to a list the matching fetch helper fills.
      final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>> _collectionTagsEntity = new LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>>();
      final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity>> _collectionProductIdsEntity = new LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity>>();
      final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity>> _collectionGoodwillIdsEntity = new LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity>>();
      final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity>> _collectionComponentsEntity = new LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity>>();
      final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>> _collectionPackagesEntity = new LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>>();
      // First pass: registers each subscription entityId in all five maps with an empty list; a
      // repeated entityId keeps its existing list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfEntityId);
        if (!_collectionTagsEntity.containsKey(_tmpKey)) {
          _collectionTagsEntity.put(_tmpKey, new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>());
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntityId);
        if (!_collectionProductIdsEntity.containsKey(_tmpKey_1)) {
          _collectionProductIdsEntity.put(_tmpKey_1, new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity>());
        }
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfEntityId);
        if (!_collectionGoodwillIdsEntity.containsKey(_tmpKey_2)) {
          _collectionGoodwillIdsEntity.put(_tmpKey_2, new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity>());
        }
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfEntityId);
        if (!_collectionComponentsEntity.containsKey(_tmpKey_3)) {
          _collectionComponentsEntity.put(_tmpKey_3, new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity>());
        }
        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfEntityId);
        if (!_collectionPackagesEntity.containsKey(_tmpKey_4)) {
          _collectionPackagesEntity.put(_tmpKey_4, new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>());
        }
      }
      // Rewinds so the second pass starts at the first row after the child fetches have run.
      _cursor.moveToPosition(-1);
      // The five child fetches must all finish before the second pass, since each
      // SubscriptionRelation captures the filled list objects from these maps.
      __fetchRelationshipTagEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityTagEntity(_collectionTagsEntity);
      __fetchRelationshipProductIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityProductIdEntity(_collectionProductIdsEntity);
      __fetchRelationshipGoodwillIdEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityGoodwillIdEntity(_collectionGoodwillIdsEntity);
      __fetchRelationshipComponentEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityComponentEntity(_collectionComponentsEntity);
      __fetchRelationshipSubscriptionPackageEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntitySubscriptionPackageEntity(_collectionPackagesEntity);
      // Second pass: builds one SubscriptionEntity per row and attaches its child lists.
      while (_cursor.moveToNext()) {
        final String _tmpKey_5;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose vin is NULL are skipped; they could not have matched the IN filter anyway.
        if (_tmpKey_5 != null) {
          final ArrayList<VehicleSubscriptionsRelation.SubscriptionRelation> _tmpRelation = _map.get(_tmpKey_5);
          // A vin that is not a key in the map would yield null here and the row is dropped.
          if (_tmpRelation != null) {
            final VehicleSubscriptionsRelation.SubscriptionRelation _item_1;
            final VehicleSubscriptionsEntity.SubscriptionEntity _tmpSubscriptionEntity;
            _tmpSubscriptionEntity = new VehicleSubscriptionsEntity.SubscriptionEntity();
            // entityId is read as a primitive long with no null check, so a NULL would read as 0.
            _tmpSubscriptionEntity.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
            // The entityType text must be one of the three enum names; any other stored value
            // throws from the converter and aborts the load.
            _tmpSubscriptionEntity.setEntityType(__VehicleSubscriptionsEntity_SubscriptionEntity_EntityType_stringToEnum(_cursor.getString(1)));
            final String _tmpVin;
            if (_cursor.isNull(2)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(2);
            }
            _tmpSubscriptionEntity.setVin(_tmpVin);
            final String _tmpProductName;
            if (_cursor.isNull(3)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(3);
            }
            _tmpSubscriptionEntity.setProductName(_tmpProductName);
            final String _tmpProductDescription;
            if (_cursor.isNull(4)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(4);
            }
            _tmpSubscriptionEntity.setProductDescription(_tmpProductDescription);
            final String _tmpDisplayProductName;
            if (_cursor.isNull(5)) {
              _tmpDisplayProductName = null;
            } else {
              _tmpDisplayProductName = _cursor.getString(5);
            }
            _tmpSubscriptionEntity.setDisplayProductName(_tmpDisplayProductName);
            final String _tmpSubscriptionEndDate;
            if (_cursor.isNull(6)) {
              _tmpSubscriptionEndDate = null;
            } else {
              _tmpSubscriptionEndDate = _cursor.getString(6);
            }
            _tmpSubscriptionEntity.setSubscriptionEndDate(_tmpSubscriptionEndDate);
            final String _tmpSubscriptionStartDate;
            if (_cursor.isNull(7)) {
              _tmpSubscriptionStartDate = null;
            } else {
              _tmpSubscriptionStartDate = _cursor.getString(7);
            }
            _tmpSubscriptionEntity.setSubscriptionStartDate(_tmpSubscriptionStartDate);
            final String _tmpStatus;
            if (_cursor.isNull(8)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(8);
            }
            _tmpSubscriptionEntity.setStatus(_tmpStatus);
            final String _tmpType;
            if (_cursor.isNull(9)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(9);
            }
            _tmpSubscriptionEntity.setType(_tmpType);
            final String _tmpProductCode;
            if (_cursor.isNull(10)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(10);
            }
            _tmpSubscriptionEntity.setProductCode(_tmpProductCode);
            final String _tmpProductLine;
            if (_cursor.isNull(11)) {
              _tmpProductLine = null;
            } else {
              _tmpProductLine = _cursor.getString(11);
            }
            _tmpSubscriptionEntity.setProductLine(_tmpProductLine);
            final String _tmpProductType;
            if (_cursor.isNull(12)) {
              _tmpProductType = null;
            } else {
              _tmpProductType = _cursor.getString(12);
            }
            _tmpSubscriptionEntity.setProductType(_tmpProductType);
            final String _tmpPackageID;
            if (_cursor.isNull(13)) {
              _tmpPackageID = null;
            } else {
              _tmpPackageID = _cursor.getString(13);
            }
            _tmpSubscriptionEntity.setPackageID(_tmpPackageID);
            final String _tmpProductID;
            if (_cursor.isNull(14)) {
              _tmpProductID = null;
            } else {
              _tmpProductID = _cursor.getString(14);
            }
            _tmpSubscriptionEntity.setProductID(_tmpProductID);
            final String _tmpRatePlanID;
            if (_cursor.isNull(15)) {
              _tmpRatePlanID = null;
            } else {
              _tmpRatePlanID = _cursor.getString(15);
            }
            _tmpSubscriptionEntity.setRatePlanID(_tmpRatePlanID);
            final Integer _tmpTerm;
            // Term is a nullable Integer: NULL stays null rather than becoming 0.
            if (_cursor.isNull(16)) {
              _tmpTerm = null;
            } else {
              _tmpTerm = _cursor.getInt(16);
            }
            _tmpSubscriptionEntity.setTerm(_tmpTerm);
            final String _tmpTermUnit;
            if (_cursor.isNull(17)) {
              _tmpTermUnit = null;
            } else {
              _tmpTermUnit = _cursor.getString(17);
            }
            _tmpSubscriptionEntity.setTermUnit(_tmpTermUnit);
            // renewable uses the same 0/1/NULL encoding as the vehicle flags, so a stored 0 reads
            // as false and NULL as null.
            final Boolean _tmpRenewable;
            final Integer _tmp;
            if (_cursor.isNull(18)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(18);
            }
            if (_tmp == null) {
              _tmpRenewable = null;
            } else {
              _tmpRenewable = _tmp != 0;
            }
            _tmpSubscriptionEntity.setRenewable(_tmpRenewable);
            final String _tmpDisplayTerm;
            if (_cursor.isNull(19)) {
              _tmpDisplayTerm = null;
            } else {
              _tmpDisplayTerm = _cursor.getString(19);
            }
            _tmpSubscriptionEntity.setDisplayTerm(_tmpDisplayTerm);
            final String _tmpProductImageUrl;
            if (_cursor.isNull(20)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(20);
            }
            _tmpSubscriptionEntity.setProductImageUrl(_tmpProductImageUrl);
            final String _tmpProductLongDesc;
            if (_cursor.isNull(21)) {
              _tmpProductLongDesc = null;
            } else {
              _tmpProductLongDesc = _cursor.getString(21);
            }
            _tmpSubscriptionEntity.setProductLongDesc(_tmpProductLongDesc);
            final String _tmpFormattedProductDesc;
            if (_cursor.isNull(22)) {
              _tmpFormattedProductDesc = null;
            } else {
              _tmpFormattedProductDesc = _cursor.getString(22);
            }
            _tmpSubscriptionEntity.setFormattedProductDesc(_tmpFormattedProductDesc);
            final Boolean _tmpExternalProduct;
            final Integer _tmp_1;
            if (_cursor.isNull(23)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(23);
            }
            if (_tmp_1 == null) {
              _tmpExternalProduct = null;
            } else {
              _tmpExternalProduct = _tmp_1 != 0;
            }
            _tmpSubscriptionEntity.setExternalProduct(_tmpExternalProduct);
            final Boolean _tmpHideSubscriptionStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(24)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(24);
            }
            if (_tmp_2 == null) {
              _tmpHideSubscriptionStatus = null;
            } else {
              _tmpHideSubscriptionStatus = _tmp_2 != 0;
            }
            _tmpSubscriptionEntity.setHideSubscriptionStatus(_tmpHideSubscriptionStatus);
            final String _tmpSubscriptionNextBillingDate;
            if (_cursor.isNull(25)) {
              _tmpSubscriptionNextBillingDate = null;
            } else {
              _tmpSubscriptionNextBillingDate = _cursor.getString(25);
            }
            _tmpSubscriptionEntity.setSubscriptionNextBillingDate(_tmpSubscriptionNextBillingDate);
            final Integer _tmpSubscriptionRemainingDays;
            if (_cursor.isNull(26)) {
              _tmpSubscriptionRemainingDays = null;
            } else {
              _tmpSubscriptionRemainingDays = _cursor.getInt(26);
            }
            _tmpSubscriptionEntity.setSubscriptionRemainingDays(_tmpSubscriptionRemainingDays);
            final String _tmpSubscriptionID;
            if (_cursor.isNull(27)) {
              _tmpSubscriptionID = null;
            } else {
              _tmpSubscriptionID = _cursor.getString(27);
            }
            _tmpSubscriptionEntity.setSubscriptionID(_tmpSubscriptionID);
            final String _tmpSubscriptionTerm;
            if (_cursor.isNull(28)) {
              _tmpSubscriptionTerm = null;
            } else {
              _tmpSubscriptionTerm = _cursor.getString(28);
            }
            _tmpSubscriptionEntity.setSubscriptionTerm(_tmpSubscriptionTerm);
            final String _tmpDisplaySubscriptionTerm;
            if (_cursor.isNull(29)) {
              _tmpDisplaySubscriptionTerm = null;
            } else {
              _tmpDisplaySubscriptionTerm = _cursor.getString(29);
            }
            _tmpSubscriptionEntity.setDisplaySubscriptionTerm(_tmpDisplaySubscriptionTerm);
            final Boolean _tmpAutoRenew;
            final Integer _tmp_3;
            if (_cursor.isNull(30)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(30);
            }
            if (_tmp_3 == null) {
              _tmpAutoRenew = null;
            } else {
              _tmpAutoRenew = _tmp_3 != 0;
            }
            _tmpSubscriptionEntity.setAutoRenew(_tmpAutoRenew);
            final Boolean _tmpFutureCancel;
            final Integer _tmp_4;
            if (_cursor.isNull(31)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(31);
            }
            if (_tmp_4 == null) {
              _tmpFutureCancel = null;
            } else {
              _tmpFutureCancel = _tmp_4 != 0;
            }
            _tmpSubscriptionEntity.setFutureCancel(_tmpFutureCancel);
            final Boolean _tmpIsExpiringSoon;
            final Integer _tmp_5;
            if (_cursor.isNull(32)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(32);
            }
            if (_tmp_5 == null) {
              _tmpIsExpiringSoon = null;
            } else {
              _tmpIsExpiringSoon = _tmp_5 != 0;
            }
            _tmpSubscriptionEntity.setExpiringSoon(_tmpIsExpiringSoon);
            final String _tmpExternalTargetUrl;
            if (_cursor.isNull(33)) {
              _tmpExternalTargetUrl = null;
            } else {
              _tmpExternalTargetUrl = _cursor.getString(33);
            }
            _tmpSubscriptionEntity.setExternalTargetUrl(_tmpExternalTargetUrl);
            final String _tmpExternalContactDetail;
            if (_cursor.isNull(34)) {
              _tmpExternalContactDetail = null;
            } else {
              _tmpExternalContactDetail = _cursor.getString(34);
            }
            _tmpSubscriptionEntity.setExternalContactDetail(_tmpExternalContactDetail);
            final String _tmpCurrency;
            if (_cursor.isNull(35)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(35);
            }
            _tmpSubscriptionEntity.setCurrency(_tmpCurrency);
            // Price columns are read as nullable Doubles; NULL stays null instead of 0.0, so
            // callers can tell an unknown price from a zero price.
            final Double _tmpPrice;
            if (_cursor.isNull(36)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(36);
            }
            _tmpSubscriptionEntity.setPrice(_tmpPrice);
            final String _tmpCategory;
            if (_cursor.isNull(37)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(37);
            }
            _tmpSubscriptionEntity.setCategory(_tmpCategory);
            final String _tmpDescription;
            if (_cursor.isNull(38)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(38);
            }
            _tmpSubscriptionEntity.setDescription(_tmpDescription);
            final Boolean _tmpAvailable;
            final Integer _tmp_6;
            if (_cursor.isNull(39)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(39);
            }
            if (_tmp_6 == null) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _tmp_6 != 0;
            }
            _tmpSubscriptionEntity.setAvailable(_tmpAvailable);
            final String _tmpAvailabilityCode;
            if (_cursor.isNull(40)) {
              _tmpAvailabilityCode = null;
            } else {
              _tmpAvailabilityCode = _cursor.getString(40);
            }
            _tmpSubscriptionEntity.setAvailabilityCode(_tmpAvailabilityCode);
            final Double _tmpDiscount;
            if (_cursor.isNull(41)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(41);
            }
            _tmpSubscriptionEntity.setDiscount(_tmpDiscount);
            final String _tmpPackageName;
            if (_cursor.isNull(42)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(42);
            }
            _tmpSubscriptionEntity.setPackageName(_tmpPackageName);
            final Double _tmpProductPrice;
            if (_cursor.isNull(43)) {
              _tmpProductPrice = null;
            } else {
              _tmpProductPrice = _cursor.getDouble(43);
            }
            _tmpSubscriptionEntity.setProductPrice(_tmpProductPrice);
            final String _tmpSubscriptionAuthVerified;
            if (_cursor.isNull(44)) {
              _tmpSubscriptionAuthVerified = null;
            } else {
              _tmpSubscriptionAuthVerified = _cursor.getString(44);
            }
            _tmpSubscriptionEntity.setSubscriptionAuthVerified(_tmpSubscriptionAuthVerified);
            final Integer _tmpSubscriptionRemainingDate;
            if (_cursor.isNull(45)) {
              _tmpSubscriptionRemainingDate = null;
            } else {
              _tmpSubscriptionRemainingDate = _cursor.getInt(45);
            }
            _tmpSubscriptionEntity.setSubscriptionRemainingDate(_tmpSubscriptionRemainingDate);
            final String _tmpZuoraAccountNumber;
            if (_cursor.isNull(46)) {
              _tmpZuoraAccountNumber = null;
            } else {
              _tmpZuoraAccountNumber = _cursor.getString(46);
            }
            _tmpSubscriptionEntity.setZuoraAccountNumber(_tmpZuoraAccountNumber);
            final String _tmpZuoraSubscriptionNumber;
            if (_cursor.isNull(47)) {
              _tmpZuoraSubscriptionNumber = null;
            } else {
              _tmpZuoraSubscriptionNumber = _cursor.getString(47);
            }
            _tmpSubscriptionEntity.setZuoraSubscriptionNumber(_tmpZuoraSubscriptionNumber);
            // Child lists are looked up by the row's entityId; the first pass registered every
            // entityId, so the lookup normally returns the filled list.
            ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> _tmpTagsCollection = null;
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfEntityId);
            _tmpTagsCollection = _collectionTagsEntity.get(_tmpKey_6);
            // Falls back to an empty list so the relation never holds a null collection; the same
            // fallback is applied to the four lists below.
            if (_tmpTagsCollection == null) {
              _tmpTagsCollection = new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>();
            }
            ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity> _tmpProductIdsCollection = null;
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfEntityId);
            _tmpProductIdsCollection = _collectionProductIdsEntity.get(_tmpKey_7);
            if (_tmpProductIdsCollection == null) {
              _tmpProductIdsCollection = new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity>();
            }
            ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity> _tmpGoodwillIdsCollection = null;
            final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfEntityId);
            _tmpGoodwillIdsCollection = _collectionGoodwillIdsEntity.get(_tmpKey_8);
            if (_tmpGoodwillIdsCollection == null) {
              _tmpGoodwillIdsCollection = new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity>();
            }
            ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity> _tmpComponentsCollection = null;
            final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfEntityId);
            _tmpComponentsCollection = _collectionComponentsEntity.get(_tmpKey_9);
            if (_tmpComponentsCollection == null) {
              _tmpComponentsCollection = new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity>();
            }
            ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> _tmpPackagesCollection = null;
            final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfEntityId);
            _tmpPackagesCollection = _collectionPackagesEntity.get(_tmpKey_10);
            if (_tmpPackagesCollection == null) {
              _tmpPackagesCollection = new ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>();
            }
            // The relation bundles the subscription with its tags, product ids, goodwill ids,
            // components and packages, in that constructor order.
            _item_1 = new VehicleSubscriptionsRelation.SubscriptionRelation(_tmpSubscriptionEntity,_tmpTagsCollection,_tmpProductIdsCollection,_tmpGoodwillIdsCollection,_tmpComponentsCollection,_tmpPackagesCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if enum conversion or a nested fetch throws.
      _cursor.close();
    }
  }

  // Fills each subscription's package list from SubscriptionPackageEntity, with the same batching
  // and key routing as the other child fetches.
  private void __fetchRelationshipSubscriptionPackageEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntitySubscriptionPackageEntity(
      @NonNull final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipSubscriptionPackageEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntitySubscriptionPackageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns are selected; the fixed indexes 0 to 17 below follow this order exactly.
    _stringBuilder.append("SELECT `entityId`,`subscriptionEntityId`,`productID`,`productCode`,`packageID`,`ratePlanID`,`term`,`termUnit`,`subscriptionTerm`,`displaySubscriptionTerm`,`subscriptionStartDate`,`subscriptionEndDate`,`type`,`price`,`discount`,`currency`,`displayOneTime`,`displayOneTimeDtl` FROM `SubscriptionPackageEntity` WHERE `subscriptionEntityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subscriptionEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntityId = 0;
      final int _cursorIndexOfSubscriptionEntityId = 1;
      final int _cursorIndexOfProductID = 2;
      final int _cursorIndexOfProductCode = 3;
      final int _cursorIndexOfPackageID = 4;
      final int _cursorIndexOfRatePlanID = 5;
      final int _cursorIndexOfTerm = 6;
      final int _cursorIndexOfTermUnit = 7;
      final int _cursorIndexOfSubscriptionTerm = 8;
      final int _cursorIndexOfDisplaySubscriptionTerm = 9;
      final int _cursorIndexOfSubscriptionStartDate = 10;
      final int _cursorIndexOfSubscriptionEndDate = 11;
      final int _cursorIndexOfType = 12;
      final int _cursorIndexOfPrice = 13;
      final int _cursorIndexOfDiscount = 14;
      final int _cursorIndexOfCurrency = 15;
      final int _cursorIndexOfDisplayOneTime = 16;
      final int _cursorIndexOfDisplayOneTimeDtl = 17;
      // Each package row is appended to the list of the subscription whose entityId equals its
      // subscriptionEntityId.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity _item_1;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final long _tmpSubscriptionEntityId;
          _tmpSubscriptionEntityId = _cursor.getLong(_cursorIndexOfSubscriptionEntityId);
          final String _tmpProductID;
          if (_cursor.isNull(_cursorIndexOfProductID)) {
            _tmpProductID = null;
          } else {
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
          }
          final String _tmpProductCode;
          if (_cursor.isNull(_cursorIndexOfProductCode)) {
            _tmpProductCode = null;
          } else {
            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
          }
          final String _tmpPackageID;
          if (_cursor.isNull(_cursorIndexOfPackageID)) {
            _tmpPackageID = null;
          } else {
            _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
          }
          final String _tmpRatePlanID;
          if (_cursor.isNull(_cursorIndexOfRatePlanID)) {
            _tmpRatePlanID = null;
          } else {
            _tmpRatePlanID = _cursor.getString(_cursorIndexOfRatePlanID);
          }
          final Integer _tmpTerm;
          if (_cursor.isNull(_cursorIndexOfTerm)) {
            _tmpTerm = null;
          } else {
            _tmpTerm = _cursor.getInt(_cursorIndexOfTerm);
          }
          final String _tmpTermUnit;
          if (_cursor.isNull(_cursorIndexOfTermUnit)) {
            _tmpTermUnit = null;
          } else {
            _tmpTermUnit = _cursor.getString(_cursorIndexOfTermUnit);
          }
          final String _tmpSubscriptionTerm;
          if (_cursor.isNull(_cursorIndexOfSubscriptionTerm)) {
            _tmpSubscriptionTerm = null;
          } else {
            _tmpSubscriptionTerm = _cursor.getString(_cursorIndexOfSubscriptionTerm);
          }
          final String _tmpDisplaySubscriptionTerm;
          if (_cursor.isNull(_cursorIndexOfDisplaySubscriptionTerm)) {
            _tmpDisplaySubscriptionTerm = null;
          } else {
            _tmpDisplaySubscriptionTerm = _cursor.getString(_cursorIndexOfDisplaySubscriptionTerm);
          }
          final String _tmpSubscriptionStartDate;
          if (_cursor.isNull(_cursorIndexOfSubscriptionStartDate)) {
            _tmpSubscriptionStartDate = null;
          } else {
            _tmpSubscriptionStartDate = _cursor.getString(_cursorIndexOfSubscriptionStartDate);
          }
          final String _tmpSubscriptionEndDate;
          if (_cursor.isNull(_cursorIndexOfSubscriptionEndDate)) {
            _tmpSubscriptionEndDate = null;
          } else {
            _tmpSubscriptionEndDate = _cursor.getString(_cursorIndexOfSubscriptionEndDate);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          final Double _tmpDiscount;
          if (_cursor.isNull(_cursorIndexOfDiscount)) {
            _tmpDiscount = null;
          } else {
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpDisplayOneTime;
          if (_cursor.isNull(_cursorIndexOfDisplayOneTime)) {
            _tmpDisplayOneTime = null;
          } else {
            _tmpDisplayOneTime = _cursor.getString(_cursorIndexOfDisplayOneTime);
          }
          final String _tmpDisplayOneTimeDtl;
          if (_cursor.isNull(_cursorIndexOfDisplayOneTimeDtl)) {
            _tmpDisplayOneTimeDtl = null;
          } else {
            _tmpDisplayOneTimeDtl = _cursor.getString(_cursorIndexOfDisplayOneTimeDtl);
          }
          // All eighteen values go to the constructor positionally, so the argument order must
          // match the constructor's parameter order and the SELECT order.
          _item_1 = new VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity(_tmpEntityId,_tmpSubscriptionEntityId,_tmpProductID,_tmpProductCode,_tmpPackageID,_tmpRatePlanID,_tmpTerm,_tmpTermUnit,_tmpSubscriptionTerm,_tmpDisplaySubscriptionTerm,_tmpSubscriptionStartDate,_tmpSubscriptionEndDate,_tmpType,_tmpPrice,_tmpDiscount,_tmpCurrency,_tmpDisplayOneTime,_tmpDisplayOneTimeDtl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each subscription's tag list from TagEntity, keyed by subscription entityId, batching
  // key sets above the bind parameter limit.
  private void __fetchRelationshipTagEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityTagEntity(
      @NonNull final LongSparseArray<ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipTagEntityAsoneappFrameworkDbEntitiesSubscriptionVehicleSubscriptionsEntitySubscriptionEntityTagEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns are selected, so parent and child are read from the fixed indexes 2 and 3.
    _stringBuilder.append("SELECT `entityId`,`subscriptionEntityId`,`parent`,`child` FROM `TagEntity` WHERE `subscriptionEntityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subscriptionEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntityId = 0;
      final int _cursorIndexOfSubscriptionEntityId = 1;
      final int _cursorIndexOfParent = 2;
      final int _cursorIndexOfChild = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity _item_1;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final long _tmpSubscriptionEntityId;
          _tmpSubscriptionEntityId = _cursor.getLong(_cursorIndexOfSubscriptionEntityId);
          final String _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
          }
          final String _tmpChild;
          if (_cursor.isNull(_cursorIndexOfChild)) {
            _tmpChild = null;
          } else {
            _tmpChild = _cursor.getString(_cursorIndexOfChild);
          }
          // parent and child may each be null; the tag is added either way.
          _item_1 = new VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity(_tmpEntityId,_tmpSubscriptionEntityId,_tmpParent,_tmpChild);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when row mapping throws partway through.
      _cursor.close();
    }
  }
}
