/*
 * Stores and reads VehicleLegacyEntity objects in a four-column SQLite table through Room, turning
 * each entity's fields into statement parameters on write and cursor columns back into entities on
 * read. The constructor builds one adapter per write style (ignore, replace, update, delete,
 * upsert) plus a shared delete-all statement, and every suspend write runs a single adapter call
 * between beginTransaction and endTransaction on the shared database. One-shot queries release
 * their statement when done, while the two Flow queries keep theirs alive and re-run whenever Room
 * reports a change to the table. insertOrUpdate and synchronize run the inherited VehicleLegacyDAO
 * logic inside withTransaction, so their combined writes land together.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLegacyEntity;

/**
 * Room DAO for VehicleLegacyEntity rows, keyed by vin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleLegacyDaoImpl extends VehicleLegacyDAO {
  // The one RoomDatabase every adapter, shared statement and query in this class runs against;
  // write methods also open and close transactions on it directly.
  private final RoomDatabase database;

  // Backs both insert overloads: a row that conflicts on a uniqueness constraint is skipped rather
  // than failing, and its reported id is -1.
  private final EntityInsertionAdapter<VehicleLegacyEntity> insertIgnoreAdapter;

  // Backs both insertOrReplace overloads: a conflicting row is removed and the new one written, so
  // all four columns take the incoming values, nulls included.
  private final EntityInsertionAdapter<VehicleLegacyEntity> insertReplaceAdapter;

  // Backs both delete overloads; it matches on vin alone, so the other fields of the passed entity
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<VehicleLegacyEntity> deleteAdapter;

  // Backs both update overloads; the row to change is found by the entity's own vin.
  private final EntityDeletionOrUpdateAdapter<VehicleLegacyEntity> updateAdapter;

  // Parameterless delete of every row, acquired and released around each deleteAll call so one
  // compiled statement can be reused.
  private final SharedSQLiteStatement deleteAllStatement;

  // Backs upsert by pairing a plain insert with an update, both bound with the same four columns.
  private final EntityUpsertionAdapter<VehicleLegacyEntity> upsertAdapter;

  // Each bind method must set parameters in the same order as the column list in its createQuery,
  // because placeholders are matched by position, not by name.
  public VehicleLegacyDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleLegacyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order vin, selriVexCode, familySharing, fleetInd fixes parameter indexes 1 to 4
        // used by bind below.
        return "INSERT OR IGNORE INTO `VehicleLegacyEntity` (`vin`,`selriVexCode`,`familySharing`,`fleetInd`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleLegacyEntity entity) {
        // A null field is bound as SQL NULL instead of a string, so the column stores NULL rather
        // than text.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSelriVexCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSelriVexCode());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a write and a later read.
        final Integer _tmpFamilySharing = entity.getFamilySharing() == null ? null : (entity.getFamilySharing() ? 1 : 0);
        if (_tmpFamilySharing == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpFamilySharing);
        }
        final Integer _tmpFleetInd = entity.getFleetInd() == null ? null : (entity.getFleetInd() ? 1 : 0);
        if (_tmpFleetInd == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpFleetInd);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleLegacyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order and binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `VehicleLegacyEntity` (`vin`,`selriVexCode`,`familySharing`,`fleetInd`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleLegacyEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSelriVexCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSelriVexCode());
        }
        final Integer _tmpFamilySharing = entity.getFamilySharing() == null ? null : (entity.getFamilySharing() ? 1 : 0);
        if (_tmpFamilySharing == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpFamilySharing);
        }
        final Integer _tmpFleetInd = entity.getFleetInd() == null ? null : (entity.getFleetInd() ? 1 : 0);
        if (_tmpFleetInd == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpFleetInd);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleLegacyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only index 1 is bound; a null vin binds NULL, and since `vin = NULL` is never true in
        // SQL such an entity deletes nothing.
        return "DELETE FROM `VehicleLegacyEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleLegacyEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleLegacyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in the
        // caller and so rolls the whole transaction back.
        return "UPDATE OR ABORT `VehicleLegacyEntity` SET `vin` = ?,`selriVexCode` = ?,`familySharing` = ?,`fleetInd` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleLegacyEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSelriVexCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSelriVexCode());
        }
        final Integer _tmpFamilySharing = entity.getFamilySharing() == null ? null : (entity.getFamilySharing() ? 1 : 0);
        if (_tmpFamilySharing == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpFamilySharing);
        }
        final Integer _tmpFleetInd = entity.getFleetInd() == null ? null : (entity.getFleetInd() ? 1 : 0);
        if (_tmpFleetInd == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpFleetInd);
        }
        // vin is bound a second time at index 5 for the WHERE clause; an entity with vin "A"
        // therefore updates the row whose vin is "A" and rewrites vin with the same value.
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM VehicleLegacyEntity";
        return _query;
      }
    };
    // Room's upsertion adapter first tries the insert and, when it fails on a uniqueness conflict,
    // runs the update for the same entity instead.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleLegacyEntity>(
        new EntityInsertionAdapter<VehicleLegacyEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause here on purpose: a duplicate key must raise an error for the
            // upsertion adapter to fall back to the update.
            return "INSERT INTO `VehicleLegacyEntity` (`vin`,`selriVexCode`,`familySharing`,`fleetInd`) VALUES (?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleLegacyEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getSelriVexCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getSelriVexCode());
            }
            final Integer _tmpFamilySharing = entity.getFamilySharing() == null ? null : (entity.getFamilySharing() ? 1 : 0);
            if (_tmpFamilySharing == null) {
              statement.bindNull(3);
            } else {
              statement.bindLong(3, _tmpFamilySharing);
            }
            final Integer _tmpFleetInd = entity.getFleetInd() == null ? null : (entity.getFleetInd() ? 1 : 0);
            if (_tmpFleetInd == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpFleetInd);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleLegacyEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Same SET and WHERE binding as the update adapter; vin at index 5 picks the row to
            // overwrite.
            return "UPDATE `VehicleLegacyEntity` SET `vin` = ?,`selriVexCode` = ?,`familySharing` = ?,`fleetInd` = ? WHERE `vin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleLegacyEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getSelriVexCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getSelriVexCode());
            }
            final Integer _tmpFamilySharing = entity.getFamilySharing() == null ? null : (entity.getFamilySharing() ? 1 : 0);
            if (_tmpFamilySharing == null) {
              statement.bindNull(3);
            } else {
              statement.bindLong(3, _tmpFamilySharing);
            }
            final Integer _tmpFleetInd = entity.getFleetInd() == null ? null : (entity.getFleetInd() ? 1 : 0);
            if (_tmpFleetInd == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpFleetInd);
            }
            if (entity.getVin() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getVin());
            }
          }
        });
  }

  @Override
  public Object insert(final VehicleLegacyEntity obj, final Continuation<? super Long> $completion) {
    // The true argument asks Room to run the callable on its transaction dispatcher; the Object
    // return carries either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end in finally: if the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back.
        database.beginTransaction();
        try {
          // Returns the new row's rowid, or -1 when the ignore clause skipped a conflicting row.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VehicleLegacyEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Ids come back in input order; for two entities where the second's vin already exists
          // the result is [rowid, -1], and both writes share one transaction.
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
  public Object insertOrReplace(final VehicleLegacyEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Because the conflicting row is removed before the insert, a conflict still yields a
          // real rowid rather than -1.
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
  public Object insertOrReplace(final List<? extends VehicleLegacyEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // All replacements share one transaction, so a failure on any entity leaves the table as
          // it was.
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
  public Object update(final VehicleLegacyEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The affected-row count is discarded; an entity whose vin matches no row changes
          // nothing and raises no error.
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
  public Object update(final List<? extends VehicleLegacyEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the update once per entity inside the single transaction, so an abort on any one
          // undoes the earlier ones too.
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
  public Object delete(final VehicleLegacyEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The removed-row count is discarded; deleting an absent vin is a silent no-op.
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
  public Object delete(final List<? extends VehicleLegacyEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each entity is deleted in turn within the one transaction, so either all listed rows
          // go or none do.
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
  public Object upsert(final VehicleLegacyEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Insert-then-update fallback happens inside this transaction, so a failure in either
          // step leaves no partial write.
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
  public Object insertOrUpdate(final VehicleLegacyEntity obj,
      final Continuation<? super Long> $completion) {
    // Runs VehicleLegacyDAO's own insertOrUpdate inside withTransaction, so every write it makes
    // through this DAO commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleLegacyDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends VehicleLegacyEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // The list form gets the same wrapping: all of the inherited per-entity work shares one
    // transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleLegacyDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object synchronize(final List<VehicleLegacyEntity> list,
      final Continuation<? super Unit> $completion) {
    // Runs the inherited synchronize inside withTransaction, so other readers never see the table
    // halfway through the sync.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleLegacyDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  @Override
  public Flow<List<VehicleLegacyEntity>> observeAll() {
    // Selects every column, so the cursor lookups below must find all four column names.
    final String _sql = "SELECT * FROM VehicleLegacyEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering the table name makes Room re-run the callable and emit a fresh list after any
    // write to that table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleLegacyEntity"}, new Callable<List<VehicleLegacyEntity>>() {
      @Override
      @NonNull
      public List<VehicleLegacyEntity> call() throws Exception {
        // The false flag stops DBUtil from copying the cursor, and the null argument passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop so each row is read by position; a
          // missing column throws here rather than mid-scan.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfSelriVexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "selriVexCode");
          final int _cursorIndexOfFamilySharing = CursorUtil.getColumnIndexOrThrow(_cursor, "familySharing");
          final int _cursorIndexOfFleetInd = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetInd");
          // Sized from the row count so the list does not grow while rows are added; an empty
          // table yields an empty list, not null.
          final List<VehicleLegacyEntity> _result = new ArrayList<VehicleLegacyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleLegacyEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpSelriVexCode;
            if (_cursor.isNull(_cursorIndexOfSelriVexCode)) {
              _tmpSelriVexCode = null;
            } else {
              _tmpSelriVexCode = _cursor.getString(_cursorIndexOfSelriVexCode);
            }
            final Boolean _tmpFamilySharing;
            final Integer _tmpFamilySharing_raw;
            if (_cursor.isNull(_cursorIndexOfFamilySharing)) {
              _tmpFamilySharing_raw = null;
            } else {
              _tmpFamilySharing_raw = _cursor.getInt(_cursorIndexOfFamilySharing);
            }
            // Any non-zero integer reads as true, so a stored 2 becomes true, 0 becomes false and
            // NULL stays null.
            _tmpFamilySharing = _tmpFamilySharing_raw == null ? null : _tmpFamilySharing_raw != 0;
            final Boolean _tmpFleetInd;
            final Integer _tmpFleetInd_raw;
            if (_cursor.isNull(_cursorIndexOfFleetInd)) {
              _tmpFleetInd_raw = null;
            } else {
              _tmpFleetInd_raw = _cursor.getInt(_cursorIndexOfFleetInd);
            }
            _tmpFleetInd = _tmpFleetInd_raw == null ? null : _tmpFleetInd_raw != 0;
            _item = new VehicleLegacyEntity(_tmpVin,_tmpSelriVexCode,_tmpFamilySharing,_tmpFleetInd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement serves every re-query of the Flow, so it cannot be released after
      // one run; it goes back to Room's pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<VehicleLegacyEntity> observeByVin(final String vehicleVin) {
    // LIMIT 1 stops the scan at the first matching row, so at most one entity is read.
    final String _sql = "SELECT * FROM VehicleLegacyEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The vin is bound once when the Flow is built, and every re-query after a table change reuses
    // that same value.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleLegacyEntity"}, new Callable<VehicleLegacyEntity>() {
      @Override
      @Nullable
      public VehicleLegacyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfSelriVexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "selriVexCode");
          final int _cursorIndexOfFamilySharing = CursorUtil.getColumnIndexOrThrow(_cursor, "familySharing");
          final int _cursorIndexOfFleetInd = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetInd");
          final VehicleLegacyEntity _result;
          // moveToFirst returns false when no row matches, in which case the Flow emits null
          // rather than skipping the emission.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpSelriVexCode;
            if (_cursor.isNull(_cursorIndexOfSelriVexCode)) {
              _tmpSelriVexCode = null;
            } else {
              _tmpSelriVexCode = _cursor.getString(_cursorIndexOfSelriVexCode);
            }
            final Boolean _tmpFamilySharing;
            final Integer _tmpFamilySharing_raw;
            if (_cursor.isNull(_cursorIndexOfFamilySharing)) {
              _tmpFamilySharing_raw = null;
            } else {
              _tmpFamilySharing_raw = _cursor.getInt(_cursorIndexOfFamilySharing);
            }
            _tmpFamilySharing = _tmpFamilySharing_raw == null ? null : _tmpFamilySharing_raw != 0;
            final Boolean _tmpFleetInd;
            final Integer _tmpFleetInd_raw;
            if (_cursor.isNull(_cursorIndexOfFleetInd)) {
              _tmpFleetInd_raw = null;
            } else {
              _tmpFleetInd_raw = _cursor.getInt(_cursorIndexOfFleetInd);
            }
            _tmpFleetInd = _tmpFleetInd_raw == null ? null : _tmpFleetInd_raw != 0;
            _result = new VehicleLegacyEntity(_tmpVin,_tmpSelriVexCode,_tmpFamilySharing,_tmpFleetInd);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object queryAll(final Continuation<? super List<VehicleLegacyEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleLegacyEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the Flow versions, this read runs once per call and returns a single list snapshot.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleLegacyEntity>>() {
      @Override
      @NonNull
      public List<VehicleLegacyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfSelriVexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "selriVexCode");
          final int _cursorIndexOfFamilySharing = CursorUtil.getColumnIndexOrThrow(_cursor, "familySharing");
          final int _cursorIndexOfFleetInd = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetInd");
          final List<VehicleLegacyEntity> _result = new ArrayList<VehicleLegacyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleLegacyEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpSelriVexCode;
            if (_cursor.isNull(_cursorIndexOfSelriVexCode)) {
              _tmpSelriVexCode = null;
            } else {
              _tmpSelriVexCode = _cursor.getString(_cursorIndexOfSelriVexCode);
            }
            final Boolean _tmpFamilySharing;
            final Integer _tmpFamilySharing_raw;
            if (_cursor.isNull(_cursorIndexOfFamilySharing)) {
              _tmpFamilySharing_raw = null;
            } else {
              _tmpFamilySharing_raw = _cursor.getInt(_cursorIndexOfFamilySharing);
            }
            _tmpFamilySharing = _tmpFamilySharing_raw == null ? null : _tmpFamilySharing_raw != 0;
            final Boolean _tmpFleetInd;
            final Integer _tmpFleetInd_raw;
            if (_cursor.isNull(_cursorIndexOfFleetInd)) {
              _tmpFleetInd_raw = null;
            } else {
              _tmpFleetInd_raw = _cursor.getInt(_cursorIndexOfFleetInd);
            }
            _tmpFleetInd = _tmpFleetInd_raw == null ? null : _tmpFleetInd_raw != 0;
            _item = new VehicleLegacyEntity(_tmpVin,_tmpSelriVexCode,_tmpFamilySharing,_tmpFleetInd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single query because this statement is never run again,
          // returning it to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super VehicleLegacyEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleLegacyEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL, which matches no row, so the result is null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleLegacyEntity>() {
      @Override
      @Nullable
      public VehicleLegacyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfSelriVexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "selriVexCode");
          final int _cursorIndexOfFamilySharing = CursorUtil.getColumnIndexOrThrow(_cursor, "familySharing");
          final int _cursorIndexOfFleetInd = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetInd");
          final VehicleLegacyEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpSelriVexCode;
            if (_cursor.isNull(_cursorIndexOfSelriVexCode)) {
              _tmpSelriVexCode = null;
            } else {
              _tmpSelriVexCode = _cursor.getString(_cursorIndexOfSelriVexCode);
            }
            final Boolean _tmpFamilySharing;
            final Integer _tmpFamilySharing_raw;
            if (_cursor.isNull(_cursorIndexOfFamilySharing)) {
              _tmpFamilySharing_raw = null;
            } else {
              _tmpFamilySharing_raw = _cursor.getInt(_cursorIndexOfFamilySharing);
            }
            _tmpFamilySharing = _tmpFamilySharing_raw == null ? null : _tmpFamilySharing_raw != 0;
            final Boolean _tmpFleetInd;
            final Integer _tmpFleetInd_raw;
            if (_cursor.isNull(_cursorIndexOfFleetInd)) {
              _tmpFleetInd_raw = null;
            } else {
              _tmpFleetInd_raw = _cursor.getInt(_cursorIndexOfFleetInd);
            }
            _tmpFleetInd = _tmpFleetInd_raw == null ? null : _tmpFleetInd_raw != 0;
            _result = new VehicleLegacyEntity(_tmpVin,_tmpSelriVexCode,_tmpFamilySharing,_tmpFleetInd);
          } else {
            // No matching row gives a null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once, so the pooled statement is returned as soon as the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The count of removed rows is discarded; an already empty table simply deletes
            // nothing.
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

  @Override
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on every call because the number of placeholders depends on the list
        // size; three vins produce "DELETE FROM VehicleLegacyEntity WHERE vin IN(?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleLegacyEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for each call and not shared, since its text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters start at index 1 and advance once per item so each vin lines up with its own
        // placeholder; a null item binds NULL, which IN never matches.
        for (String _item : vinList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction; building and binding happen before it
        // begins.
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

  @NonNull
  public static List<Class<?>> emptyClassList() {
    // Returns the library's shared immutable empty list, so callers cannot add to the result.
    return Collections.emptyList();
  }
}
