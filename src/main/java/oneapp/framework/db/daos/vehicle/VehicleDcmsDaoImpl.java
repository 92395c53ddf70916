/*
 * Maps VehicleDcmsEntity rows, with string columns vin, deviceType and deviceId, to and from
 * SQLite through Room, and exposes them as suspend calls and as Flows. The constructor builds one
 * statement adapter per write mode: insert-or-ignore, insert-or-replace, delete, update,
 * delete-all and upsert. The suspend write methods each run their adapter inside a Room
 * transaction on the coroutine dispatcher. The read methods copy cursor rows into new entities,
 * either once or again whenever the table changes. insertOrUpdate and synchronize run the
 * superclass's versions inside one transaction.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDcmsEntity;

/**
 * Room DAO for VehicleDcmsEntity rows, keyed by vin and deviceType together. The by-vin reads
 * return every device row of the vehicle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDcmsDaoImpl extends VehicleDcmsDAO {
  // Database that every adapter and query here runs against; each method begins and ends its own
  // transaction on it.
  private final RoomDatabase database;

  // Writes new rows and leaves a row that already holds the same key untouched.
  private final EntityInsertionAdapter<VehicleDcmsEntity> insertIgnoreAdapter;

  // Writes rows and lets SQLite remove any row with a conflicting key first, so the stored
  // deviceId always becomes the given one.
  private final EntityInsertionAdapter<VehicleDcmsEntity> insertReplaceAdapter;

  // Deletes by the composite key vin plus deviceType; deviceId plays no part in matching.
  private final EntityDeletionOrUpdateAdapter<VehicleDcmsEntity> deleteAdapter;

  // Rewrites a row found by its composite key and throws if the write breaks a constraint.
  private final EntityDeletionOrUpdateAdapter<VehicleDcmsEntity> updateAdapter;

  // Shared compiled statement that empties the whole table; it is acquired and released per call
  // so later callers can reuse it.
  private final SharedSQLiteStatement deleteAllStatement;

  // Pairs a plain insert with an update: Room tries the insert, and on a unique-key conflict it
  // runs the update on the same entity instead.
  private final EntityUpsertionAdapter<VehicleDcmsEntity> upsertAdapter;

  // Only builds the adapters and compiles no SQL; each adapter prepares its statement when it is
  // first used.
  public VehicleDcmsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleDcmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns are bound in the order vin, deviceType, deviceId, which the bind method below
        // must match one for one.
        return "INSERT OR IGNORE INTO `VehicleDcmsEntity` (`vin`,`deviceType`,`deviceId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDcmsEntity entity) {
        // Null getters bind SQL NULL rather than throwing, so any NOT NULL rule on a column is
        // enforced by SQLite, not here.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceType());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceId());
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleDcmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes the clashing row and inserts a fresh one, so the returned row id is new
        // even when the key was already present.
        return "INSERT OR REPLACE INTO `VehicleDcmsEntity` (`vin`,`deviceType`,`deviceId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDcmsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceType());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleDcmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // In SQL, a NULL vin or deviceType never equals anything, so an entity with either key
        // field null deletes no row.
        return "DELETE FROM `VehicleDcmsEntity` WHERE `vin` = ? AND `deviceType` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDcmsEntity entity) {
        // Only the two key fields are bound; these indices must line up with the two placeholders
        // in the WHERE clause.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceType());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleDcmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a key clash fail the statement; the caller's transaction then closes
        // without being marked successful and rolls back.
        return "UPDATE OR ABORT `VehicleDcmsEntity` SET `vin` = ?,`deviceType` = ?,`deviceId` = ? WHERE `vin` = ? AND `deviceType` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDcmsEntity entity) {
        // Indices 1 to 3 fill SET and 4 to 5 fill WHERE. For entity (V1, DCM, D9) the SQL becomes
        // SET vin=V1, deviceType=DCM, deviceId=D9 WHERE vin=V1 AND deviceType=DCM, so only
        // deviceId can really change.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceType());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceId());
        }
        // The key is bound a second time, taken from the same entity, which is why an update can
        // never move a row to another key.
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceType());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row goes, whatever vehicle it belongs to.
        final String _query = "DELETE FROM VehicleDcmsEntity";
        return _query;
      }
    };
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleDcmsEntity>(
        new EntityInsertionAdapter<VehicleDcmsEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause, so a duplicate key raises a constraint error, which the
            // upsertion adapter catches and answers by running the update below.
            return "INSERT INTO `VehicleDcmsEntity` (`vin`,`deviceType`,`deviceId`) VALUES (?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleDcmsEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getDeviceType() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getDeviceType());
            }
            if (entity.getDeviceId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getDeviceId());
            }
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleDcmsEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Same SET and WHERE layout as the update adapter, but without OR ABORT; SQLite's
            // default conflict action also aborts.
            return "UPDATE `VehicleDcmsEntity` SET `vin` = ?,`deviceType` = ?,`deviceId` = ? WHERE `vin` = ? AND `deviceType` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleDcmsEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getDeviceType() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getDeviceType());
            }
            if (entity.getDeviceId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getDeviceId());
            }
            if (entity.getVin() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getVin());
            }
            if (entity.getDeviceType() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getDeviceType());
            }
          }
        });
  }

  // Returns the new row id, or -1 when the key already existed and the insert was ignored.
  @Override
  public Object insert(final VehicleDcmsEntity obj, final Continuation<? super Long> $completion) {
    // The true flag marks this work as a transaction, so Room runs it on its transaction
    // dispatcher and the suspend call resumes when the Callable returns.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; an exception skips that call and the insert is rolled back.
        database.beginTransaction();
        try {
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one id per input entity in the same order, each -1 for an ignored row. Since
  // everything runs in one transaction, an exception undoes the whole batch.
  @Override
  public Object insert(final List<? extends VehicleDcmsEntity> obj,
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

  // Always writes the row; the id returned is the one given to the newly inserted row.
  @Override
  public Object insertOrReplace(final VehicleDcmsEntity obj, final Continuation<? super Long> $completion) {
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

  // Entities are written in list order, so if two share a key, the later one is the one kept.
  @Override
  public Object insertOrReplace(final List<? extends VehicleDcmsEntity> obj,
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

  // An entity whose key matches no row changes nothing and raises no error.
  @Override
  public Object update(final VehicleDcmsEntity obj, final Continuation<? super Unit> $completion) {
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

  // All rows update in one transaction, so a constraint abort on any entity rolls back the ones
  // done before it.
  @Override
  public Object update(final List<? extends VehicleDcmsEntity> obj,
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

  // Only vin and deviceType are read from the entity, so a stale deviceId still deletes the row.
  @Override
  public Object delete(final VehicleDcmsEntity obj, final Continuation<? super Unit> $completion) {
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

  // Each entity removes at most one row, because vin plus deviceType matches a single key.
  @Override
  public Object delete(final List<? extends VehicleDcmsEntity> obj,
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

  // Returns Unit and not a row id, so a caller cannot tell whether the entity was inserted or
  // updated.
  @Override
  public Object upsert(final VehicleDcmsEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A constraint failure other than the key clash the adapter handles escapes here and
          // rolls the transaction back.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // withTransaction keeps every DAO call made by the superclass method inside one transaction, so
  // either all its writes commit or none do.
  @Override
  public Object insertOrUpdate(final VehicleDcmsEntity obj,
      final Continuation<? super Long> $completion) {
    // The lambda gets the coroutine continuation from withTransaction, so the superclass's suspend
    // code runs while the transaction is open.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDcmsDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // The list runs under a single transaction, so a failure part-way rolls back the rows already
  // handled.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleDcmsEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDcmsDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Runs the superclass's synchronize as one atomic unit, so readers of the table never see a
  // half-applied state.
  @Override
  public Object synchronize(final List<VehicleDcmsEntity> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDcmsDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  // Emits the full table first, then a new full list after each committed write to
  // VehicleDcmsEntity.
  @Override
  public Flow<List<VehicleDcmsEntity>> observeAll() {
    final String _sql = "SELECT * FROM VehicleDcmsEntity";
    // Zero arguments; the statement is made once here and reused for every re-query the Flow
    // makes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room's invalidation tracker watches; false means the query is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleDcmsEntity"}, new Callable<List<VehicleDcmsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDcmsEntity> call() throws Exception {
        // The cursor is read without being copied first and without a cancellation signal; it is
        // closed in the finally block after each emission.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws
          // IllegalArgumentException instead of reading the wrong data.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // The list is sized to the row count up front, so an empty table yields an empty list,
          // never null.
          final List<VehicleDcmsEntity> _result = new ArrayList<VehicleDcmsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDcmsEntity _item;
            final String _tmpVin;
            // Each column is checked for NULL before being read, so null values in the table come
            // back as null fields and not as errors.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item = new VehicleDcmsEntity(_tmpVin,_tmpDeviceType,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must outlive every re-query, so it is released only when the Callable is
        // collected and not after each run.
        _statement.release();
      }
    });
  }

  // Emits every row for the vehicle, one per deviceType, and re-emits after any write to the
  // table, even for other vins.
  @Override
  public Flow<List<VehicleDcmsEntity>> observeByVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM VehicleDcmsEntity WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The vin is bound once when the Flow is made. A null vin binds NULL, which equals nothing in
    // SQL, so that Flow always emits empty lists.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleDcmsEntity"}, new Callable<List<VehicleDcmsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDcmsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // No ORDER BY is used, so rows come back in whatever order SQLite returns them.
          final List<VehicleDcmsEntity> _result = new ArrayList<VehicleDcmsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDcmsEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item = new VehicleDcmsEntity(_tmpVin,_tmpDeviceType,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in observeAll: the bound statement is reused for
        // each emission.
        _statement.release();
      }
    });
  }

  // One-shot read of the whole table; false means Room runs it on its query dispatcher and not its
  // transaction one.
  @Override
  public Object queryAll(final Continuation<? super List<VehicleDcmsEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleDcmsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room uses this signal to cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleDcmsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDcmsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final List<VehicleDcmsEntity> _result = new ArrayList<VehicleDcmsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDcmsEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item = new VehicleDcmsEntity(_tmpVin,_tmpDeviceType,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single run only, so unlike the Flow versions it is released as
          // soon as the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a list, possibly empty, of every device row held for the vin.
  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super List<VehicleDcmsEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleDcmsEntity WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds SQL NULL, and since NULL equals nothing this returns an empty list.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleDcmsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDcmsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final List<VehicleDcmsEntity> _result = new ArrayList<VehicleDcmsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDcmsEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item = new VehicleDcmsEntity(_tmpVin,_tmpDeviceType,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and statement are both freed in finally, even when reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears all vehicles at once; observing Flows are told the table changed and emit an empty
  // list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction but released in the outer finally, so the shared
        // statement goes back to the pool even if begin or commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every device row for each listed vin in one statement and one transaction.
  @Override
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built and compiled on every call because the number of placeholders depends
        // on the list size: three vins give IN(?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleDcmsEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // Binding starts at index 1 and moves by one per list item, matching the placeholders in
        // order; a null item binds NULL and deletes nothing.
        int _argIndex = 1;
        for (String _item : vinList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins, so only the delete
        // itself runs inside it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports no type converters, because every column is stored and read as a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
