/*
 * Implements Room data access for the VehicleSelectedEntity table, whose rows hold a vin and an
 * id. The constructor builds insert, replace, update, delete and upsert adapters once, and every
 * suspend method reuses them. Each write goes through CoroutinesRoom.execute and wraps its adapter
 * call in begin, set-successful and end transaction steps, so an exception rolls the write back.
 * Both reads run the same join of VehicleGeneralEntity with VehicleSelectedEntity on vin: observe
 * returns a Flow that re-runs it when either table changes, and query runs it once and can be
 * cancelled. insertOrUpdate runs the superclass logic inside withTransaction, so all of its DAO
 * calls commit or fail together.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSelectedEntity;

/**
 * Room DAO for the single VehicleSelectedEntity row (id 1). The reads join it with
 * VehicleGeneralEntity and return the selected vehicle's general row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleSelectedDaoImpl extends VehicleSelectedDAO {
  // Every adapter, statement and query below is bound to this database, and every transaction is
  // begun and ended on it.
  private final RoomDatabase database;

  // Uses INSERT OR IGNORE, so a row whose id already exists is left unchanged and the new entity
  // is dropped without an error.
  private final EntityInsertionAdapter<VehicleSelectedEntity> insertIgnoreAdapter;

  // Uses INSERT OR REPLACE, so on an id conflict SQLite deletes the old row and writes the new vin
  // in its place.
  private final EntityInsertionAdapter<VehicleSelectedEntity> insertReplaceAdapter;

  // Matches rows by id alone; the entity's vin plays no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<VehicleSelectedEntity> deleteAdapter;

  // Matches the row by its current id. A missing row is a no-op, and a constraint failure aborts
  // the statement with an exception.
  private final EntityDeletionOrUpdateAdapter<VehicleSelectedEntity> updateAdapter;

  // Clears the whole table rather than one id, for deleteSelectedVehicle.
  private final SharedSQLiteStatement deleteSelectedVehicleStatement;

  // Pairs a plain insert with a plain update: the insert is tried first, and Room's upsertion
  // adapter falls back to the update when the insert fails on a unique constraint.
  private final EntityUpsertionAdapter<VehicleSelectedEntity> upsertAdapter;

  // Only builds adapters, and each takes the same database. No SQL runs until a DAO method is
  // called.
  public VehicleSelectedDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleSelectedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VehicleSelectedEntity` (`vin`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSelectedEntity entity) {
        // bindString rejects a null value, so a missing vin has to be bound explicitly as SQL
        // NULL. Parameter indexes are 1-based and follow the column list (vin, id).
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // The id is always bound, because getId yields a primitive that bindLong can take
        // directly.
        statement.bindLong(2, entity.getId());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleSelectedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VehicleSelectedEntity` (`vin`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSelectedEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleSelectedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleSelectedEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSelectedEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleSelectedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // For an entity with vin "X" and id 1, the bind below produces SET vin='X', id=1 WHERE
        // id=1.
        return "UPDATE OR ABORT `VehicleSelectedEntity` SET `vin` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSelectedEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getId());
        // The third parameter is the WHERE key. It equals the value bound to the id column, so
        // this update never changes a row's id.
        statement.bindLong(3, entity.getId());
      }
    };
    this.deleteSelectedVehicleStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VehicleSelectedEntity";
        return _query;
      }
    };
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleSelectedEntity>(
        new EntityInsertionAdapter<VehicleSelectedEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Has no conflict clause on purpose. A duplicate id must throw the constraint
            // exception that sends the upsert adapter to the update below.
            return "INSERT INTO `VehicleSelectedEntity` (`vin`,`id`) VALUES (?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleSelectedEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            statement.bindLong(2, entity.getId());
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleSelectedEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Unlike updateAdapter, this update has no OR ABORT clause. It runs only after the
            // insert above has hit a conflict.
            return "UPDATE `VehicleSelectedEntity` SET `vin` = ?,`id` = ? WHERE `id` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleSelectedEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            statement.bindLong(2, entity.getId());
            statement.bindLong(3, entity.getId());
          }
        });
  }

  @Override
  public Object insert(final VehicleSelectedEntity obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor, so it doesn't overlap other
    // writes made through this path.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped the row because its id already
          // existed.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          // Must come before endTransaction; without it endTransaction rolls the insert back even
          // though no exception was thrown.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, so the transaction is always closed and a thrown
          // exception leaves no partial write.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VehicleSelectedEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Inserts the whole list in one transaction. The result has one id per element in input
          // order, with -1 where a row was ignored, and an empty list gives an empty result.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final VehicleSelectedEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id of the replacement row, even when an existing row with the same id
          // was deleted to make room.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends VehicleSelectedEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // If one element throws, the transaction rolls back every element of the list, including
          // the rows already replaced.
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final VehicleSelectedEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The count of changed rows that handle returns is discarded, so an update of an id that
          // isn't in the table ends without any signal.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VehicleSelectedEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Updates each element by its id inside one transaction, so either every update is
          // committed or none is.
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VehicleSelectedEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting an id that isn't present changes nothing and raises no error.
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends VehicleSelectedEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All deletes share one transaction, so a failure part way through keeps every row.
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final VehicleSelectedEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Insert or update for one entity, committed as a single transaction whichever path the
          // adapter takes.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final VehicleSelectedEntity obj,
      final Continuation<? super Long> $completion) {
    // withTransaction keeps the transaction open across suspension, so the DAO calls made by the
    // superclass's insertOrUpdate all join it and commit together.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleSelectedDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends VehicleSelectedEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // Same as the single-entity form, but a failure on any element rolls back the whole list.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleSelectedDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Flow<VehicleGeneralEntity> observe() {
    // The comma join is an inner join: if the selected vin has no general row, or the table is
    // empty, the query returns no rows. LIMIT 1 has no ORDER BY, so when several rows match the
    // query doesn't fix which one is returned.
    final String _sql = "SELECT * FROM VehicleGeneralEntity, VehicleSelectedEntity WHERE VehicleGeneralEntity.vin = VehicleSelectedEntity.vin LIMIT 1";
    // The query has no bind arguments, hence 0. The same statement object is reused on every
    // re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names are what Room's invalidation tracker watches. A write to either table
    // re-runs the callable and emits a new value.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleGeneralEntity","VehicleSelectedEntity"}, new Callable<VehicleGeneralEntity>() {
      @Override
      @Nullable
      public VehicleGeneralEntity call() throws Exception {
        // No cancellation signal is passed, so a run that has started always finishes before the
        // Flow collects its value.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws instead of
          // reading the wrong index. Both tables have a vin column, but the join makes their
          // values equal, so either one gives the same value.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final VehicleGeneralEntity _result;
          // When there are no rows, moveToFirst is false and the Flow emits null, for example
          // after deleteSelectedVehicle.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              // remoteDisplay stays a boxed Integer, so a NULL column reaches the entity as null
              // rather than 0.
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            // SQLite has no boolean type: NULL maps to null, 0 maps to false, and any other
            // integer, such as 1 or 2, maps to true.
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed after each run, because the Flow opens a fresh cursor every time it re-queries.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected. It can't be released after
      // one run, because every emission of the Flow re-executes it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object query(final Continuation<? super VehicleGeneralEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleGeneralEntity, VehicleSelectedEntity WHERE VehicleGeneralEntity.vin = VehicleSelectedEntity.vin LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which stops a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this read doesn't take the transaction executor, so it can run while
    // writes are queued.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleGeneralEntity>() {
      @Override
      @Nullable
      public VehicleGeneralEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final VehicleGeneralEntity _result;
          // Returns null when nothing matches, and otherwise maps only the first row of the join.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike observe, which keeps its statement for as
          // long as the Flow lives.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSelectedVehicle(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared DELETE statement. The outer finally gives it back even if the
        // transaction throws, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = deleteSelectedVehicleStatement.acquire();
        try {
          // The transaction is opened inside the acquire/release pair, so it is always ended
          // before the statement is released.
          database.beginTransaction();
          try {
            // The count of deleted rows is ignored, and deleting from an empty table succeeds
            // without any change.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteSelectedVehicleStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no type converters are needed; every column here maps straight to a
    // SQLite type.
    return Collections.emptyList();
  }
}
