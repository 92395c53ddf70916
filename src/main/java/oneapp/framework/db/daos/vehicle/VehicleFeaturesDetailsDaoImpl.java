/*
 * Stores vehicle feature detail rows in the DetailsEntity table through Room, one row per
 * vehicleVin with three string-list columns kept as text. The constructor builds one statement
 * adapter per write mode (ignore-on-conflict insert, replace insert, delete by vin, update by vin,
 * and an insert/update pair for upsert), and every adapter binds its columns through the one
 * shared converter. Each suspend write method hands a Callable to CoroutinesRoom.execute, and that
 * Callable wraps a single adapter call in begin, mark-successful and end, so a thrown exception
 * rolls the whole call back, list variants included. The two insertOrUpdate overloads differ: they
 * run the superclass body inside RoomDatabaseKt.withTransaction instead of calling an adapter
 * directly.
 */
package oneapp.framework.db.daos.vehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.DetailsEntity;

/**
 * Room DAO for DetailsEntity rows, keyed by vehicleVin. The three list columns are stored as
 * JSON text through the StringListConverter field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleFeaturesDetailsDaoImpl extends VehicleFeaturesDetailsDAO {
  // Every adapter compiles its statement against this database, and every write method brackets
  // its adapter call with this database's transaction methods.
  private final RoomDatabase database;

  // On a key conflict the row is skipped rather than raising an error, so insertAndReturnId yields
  // -1 for that row instead of a rowid.
  private final EntityInsertionAdapter<DetailsEntity> insertIgnoreAdapter;

  // On a key conflict SQLite removes the existing row and inserts the new one, so all four columns
  // take the incoming values.
  private final EntityInsertionAdapter<DetailsEntity> insertReplaceAdapter;

  // Matches rows on vehicleVin alone; the other fields of the passed entity play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<DetailsEntity> deleteAdapter;

  // Rewrites all four columns of the row whose vehicleVin equals the entity's, and aborts the
  // statement with an exception on a constraint failure.
  private final EntityDeletionOrUpdateAdapter<DetailsEntity> updateAdapter;

  // Pairs a plain insert with a plain update: Room's upsertion adapter tries the insert first and
  // falls back to the update when the insert fails on a unique constraint.
  private final EntityUpsertionAdapter<DetailsEntity> upsertAdapter;

  // Shared by every bind method below, so all write modes encode the three list columns the same
  // way.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Builds no rows and runs no SQL; it only fixes each adapter's statement text and binding logic
  // against the given database.
  public VehicleFeaturesDetailsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes used below: 1 vehicleVin, 2 features, 3
        // remoteServiceCapabilities, 4 extendedCapabilities.
        return "INSERT OR IGNORE INTO `DetailsEntity` (`vehicleVin`,`features`,`remoteServiceCapabilities`,`extendedCapabilities`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DetailsEntity entity) {
        // bindString does not accept null, so each nullable value is routed to bindNull instead
        // and stored as SQL NULL.
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        // Whatever fromList returns is stored as the column text; a null result becomes SQL NULL
        // rather than a string.
        final String _tmpFeatures = __stringListConverter.fromList(entity.getFeatures());
        if (_tmpFeatures == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpFeatures);
        }
        final String _tmpRemoteServiceCapabilities = __stringListConverter.fromList(entity.getRemoteServiceCapabilities());
        if (_tmpRemoteServiceCapabilities == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpRemoteServiceCapabilities);
        }
        final String _tmpExtendedCapabilities = __stringListConverter.fromList(entity.getExtendedCapabilities());
        if (_tmpExtendedCapabilities == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpExtendedCapabilities);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and bind order as the ignore insert; only the conflict clause differs,
        // so the two bind bodies must change together.
        return "INSERT OR REPLACE INTO `DetailsEntity` (`vehicleVin`,`features`,`remoteServiceCapabilities`,`extendedCapabilities`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DetailsEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        final String _tmpFeatures = __stringListConverter.fromList(entity.getFeatures());
        if (_tmpFeatures == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpFeatures);
        }
        final String _tmpRemoteServiceCapabilities = __stringListConverter.fromList(entity.getRemoteServiceCapabilities());
        if (_tmpRemoteServiceCapabilities == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpRemoteServiceCapabilities);
        }
        final String _tmpExtendedCapabilities = __stringListConverter.fromList(entity.getExtendedCapabilities());
        if (_tmpExtendedCapabilities == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpExtendedCapabilities);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null vin binds NULL, and since `= NULL` is never true in SQL, such an entity deletes
        // nothing.
        return "DELETE FROM `DetailsEntity` WHERE `vehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DetailsEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The vin is bound twice, at index 1 for SET and index 5 for WHERE, so an update can never
        // move a row to a different key.
        return "UPDATE OR ABORT `DetailsEntity` SET `vehicleVin` = ?,`features` = ?,`remoteServiceCapabilities` = ?,`extendedCapabilities` = ? WHERE `vehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DetailsEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        final String _tmpFeatures = __stringListConverter.fromList(entity.getFeatures());
        if (_tmpFeatures == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpFeatures);
        }
        final String _tmpRemoteServiceCapabilities = __stringListConverter.fromList(entity.getRemoteServiceCapabilities());
        if (_tmpRemoteServiceCapabilities == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpRemoteServiceCapabilities);
        }
        final String _tmpExtendedCapabilities = __stringListConverter.fromList(entity.getExtendedCapabilities());
        if (_tmpExtendedCapabilities == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpExtendedCapabilities);
        }
        // Index 5 feeds the WHERE clause; if no row has this vin, or the vin is null, nothing is
        // updated and no error is raised.
        if (entity.getVehicleVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVehicleVin());
        }
      }
    };
    // The two adapters given here must share the same column order and bind indexes as the others,
    // since the update reuses the entity's vin for both SET and WHERE.
    this.upsertAdapter = new EntityUpsertionAdapter<DetailsEntity>(
        new EntityInsertionAdapter<DetailsEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause, so a duplicate vin raises a constraint exception, which is the
            // signal the upsertion adapter uses to switch to the update below.
            return "INSERT INTO `DetailsEntity` (`vehicleVin`,`features`,`remoteServiceCapabilities`,`extendedCapabilities`) VALUES (?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final DetailsEntity entity) {
            if (entity.getVehicleVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVehicleVin());
            }
            final String _tmpFeatures = __stringListConverter.fromList(entity.getFeatures());
            if (_tmpFeatures == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmpFeatures);
            }
            final String _tmpRemoteServiceCapabilities = __stringListConverter.fromList(entity.getRemoteServiceCapabilities());
            if (_tmpRemoteServiceCapabilities == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmpRemoteServiceCapabilities);
            }
            final String _tmpExtendedCapabilities = __stringListConverter.fromList(entity.getExtendedCapabilities());
            if (_tmpExtendedCapabilities == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpExtendedCapabilities);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<DetailsEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Runs only after the insert above has failed on a duplicate key, so the matching row
            // is known to exist at that point.
            return "UPDATE `DetailsEntity` SET `vehicleVin` = ?,`features` = ?,`remoteServiceCapabilities` = ?,`extendedCapabilities` = ? WHERE `vehicleVin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final DetailsEntity entity) {
            if (entity.getVehicleVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVehicleVin());
            }
            final String _tmpFeatures = __stringListConverter.fromList(entity.getFeatures());
            if (_tmpFeatures == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmpFeatures);
            }
            final String _tmpRemoteServiceCapabilities = __stringListConverter.fromList(entity.getRemoteServiceCapabilities());
            if (_tmpRemoteServiceCapabilities == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmpRemoteServiceCapabilities);
            }
            final String _tmpExtendedCapabilities = __stringListConverter.fromList(entity.getExtendedCapabilities());
            if (_tmpExtendedCapabilities == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpExtendedCapabilities);
            }
            if (entity.getVehicleVin() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getVehicleVin());
            }
          }
        });
  }

  // Returns the new rowid, or -1 when a row with the same key already exists and the insert was
  // ignored.
  @Override
  public Object insert(final DetailsEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The adapter call runs between begin and end; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the work back.
        database.beginTransaction();
        try {
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          // Must follow the adapter call; marking success first would commit even a half-done
          // batch.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one id per element in list order, with -1 for each element skipped as a duplicate; all
  // elements share one transaction.
  @Override
  public Object insert(final List<? extends DetailsEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Always leaves the incoming values in place, replacing any existing row with the same key;
  // returns the rowid of the row written.
  @Override
  public Object insertOrReplace(final DetailsEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // A duplicate vin within the list itself is also replaced, so the last element with that vin
  // wins.
  @Override
  public Object insertOrReplace(final List<? extends DetailsEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The affected-row count from handle is dropped, so callers cannot tell whether any row matched.
  @Override
  public Object update(final DetailsEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Each element is updated in turn; an abort on any element throws and rolls back the rows
  // already updated earlier in the list.
  @Override
  public Object update(final List<? extends DetailsEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes at most the row whose vin equals the entity's; a missing row is not an error.
  @Override
  public Object delete(final DetailsEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // All deletions commit together or not at all, because they share one transaction.
  @Override
  public Object delete(final List<? extends DetailsEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Either inserts a new row or, on a duplicate vin, rewrites the existing one, all inside one
  // transaction.
  @Override
  public Object upsert(final DetailsEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass body inside withTransaction, so every write it makes through this DAO
  // joins one outer transaction and commits or rolls back together.
  @Override
  public Object insertOrUpdate(final DetailsEntity obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleFeaturesDetailsDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Same as the single-entity overload, but the superclass body receives the whole list under the
  // one transaction.
  @Override
  public Object insertOrUpdate(final List<? extends DetailsEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleFeaturesDetailsDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Empty because the only converter this DAO uses is created in its own field, so none has to be
  // supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
