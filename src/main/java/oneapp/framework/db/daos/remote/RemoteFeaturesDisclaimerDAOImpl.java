/*
 * Stores one disclaimer flag per (vin, guid, type) key, where canShow is kept as 1 or 0. Each
 * write method runs one adapter statement in its own transaction through CoroutinesRoom.execute.
 * insertOrUpdate runs the superclass logic inside withTransaction by way of two private helpers.
 * query suspends, reads at most one row off the caller's thread, and returns null when nothing
 * matches.
 */
package oneapp.framework.db.daos.remote;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.daos.remote.RemoteFeaturesDisclaimerDAO;
import oneapp.framework.db.entities.remote.RemoteFeaturesDisclaimerEntity;

/**
 * Room data-access object for RemoteFeaturesDisclaimerEntity rows, keyed by (vin, guid, type).
 */
public final class RemoteFeaturesDisclaimerDAOImpl extends RemoteFeaturesDisclaimerDAO {
  private final RoomDatabase database;

  /**
   * Adapter for insert: a row whose key already exists is skipped.
   */
  private final EntityInsertionAdapter<RemoteFeaturesDisclaimerEntity> insertAdapter;

  /**
   * Adapter for insertOrReplace: an existing row with the same key is replaced.
   */
  private final EntityInsertionAdapter<RemoteFeaturesDisclaimerEntity> replaceAdapter;

  /**
   * Rewrites the row that matches the entity's composite key.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteFeaturesDisclaimerEntity> updateAdapter;

  /**
   * Removes a row by vin, guid and type.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteFeaturesDisclaimerEntity> deleteAdapter;

  /**
   * Combines a plain insert with an update fallback for upsert.
   */
  private final EntityUpsertionAdapter<RemoteFeaturesDisclaimerEntity> upsertAdapter;

  public RemoteFeaturesDisclaimerDAOImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Under OR IGNORE a duplicate key leaves the stored canShow unchanged, and
        // insertAndReturnId reports -1.
        return "INSERT OR IGNORE INTO `RemoteFeaturesDisclaimerEntity` (`vin`,`guid`,`type`,`canShow`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        // The three key columns are bound with bindString and no null branch, whereas query binds
        // NULL for null arguments. The primitive canShow becomes 1 for true and 0 for false.
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
        final int _tmpCanShow = entity.getCanShow() ? 1 : 0;
        statement.bindLong(4, _tmpCanShow);
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites canShow for an existing key instead of keeping the old value.
        return "INSERT OR REPLACE INTO `RemoteFeaturesDisclaimerEntity` (`vin`,`guid`,`type`,`canShow`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
        final int _tmpCanShow = entity.getCanShow() ? 1 : 0;
        statement.bindLong(4, _tmpCanShow);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause writes the key columns back with the same values they are matched on, so
        // in effect only canShow changes. A constraint failure throws under OR ABORT.
        return "UPDATE OR ABORT `RemoteFeaturesDisclaimerEntity` SET `vin` = ?,`guid` = ?,`type` = ?,`canShow` = ? WHERE `vin` = ? AND `guid` = ? AND `type` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
        final int _tmpCanShow = entity.getCanShow() ? 1 : 0;
        statement.bindLong(4, _tmpCanShow);
        // Positions 5 to 7 repeat the key for the WHERE clause and must follow the order vin,
        // guid, type.
        statement.bindString(5, entity.getVin());
        statement.bindString(6, entity.getGuid());
        statement.bindString(7, entity.getType());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row is removed only when all three key parts match.
        return "DELETE FROM `RemoteFeaturesDisclaimerEntity` WHERE `vin` = ? AND `guid` = ? AND `type` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
      }
    };
    // The INSERT runs first, and a unique or primary-key conflict sends the entity to the UPDATE
    // below.
    this.upsertAdapter = new EntityUpsertionAdapter<RemoteFeaturesDisclaimerEntity>(new EntityInsertionAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT has no conflict clause, so a duplicate key raises the constraint error that
        // triggers the update path.
        return "INSERT INTO `RemoteFeaturesDisclaimerEntity` (`vin`,`guid`,`type`,`canShow`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
        final int _tmpCanShow = entity.getCanShow() ? 1 : 0;
        statement.bindLong(4, _tmpCanShow);
      }
    }, new EntityDeletionOrUpdateAdapter<RemoteFeaturesDisclaimerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The UPDATE matches on the same composite key that caused the insert conflict.
        return "UPDATE `RemoteFeaturesDisclaimerEntity` SET `vin` = ?,`guid` = ?,`type` = ?,`canShow` = ? WHERE `vin` = ? AND `guid` = ? AND `type` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteFeaturesDisclaimerEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getType());
        final int _tmpCanShow = entity.getCanShow() ? 1 : 0;
        statement.bindLong(4, _tmpCanShow);
        statement.bindString(5, entity.getVin());
        statement.bindString(6, entity.getGuid());
        statement.bindString(7, entity.getType());
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Forwards to the superclass insertOrUpdate. The withTransaction lambda below calls it so that
   * the superclass logic runs inside the transaction.
   */
  private Object insertOrUpdateEntity(RemoteFeaturesDisclaimerEntity obj, Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * List counterpart of insertOrUpdateEntity, called from the second withTransaction lambda.
   */
  private Object insertOrUpdateEntities(List objList, Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  @Override
  public Object insertOrUpdate(final RemoteFeaturesDisclaimerEntity obj, final Continuation<? super Long> continuation) {
    // withTransaction suspends until the superclass work finishes, and it rolls back if that work
    // throws.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends RemoteFeaturesDisclaimerEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    // The whole list is handled in one transaction, so it is stored all together or not at all.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  /**
   * The write commits only when insertAndReturnId returns normally; otherwise endTransaction rolls
   * it back. The result is the row id, or -1 for an ignored duplicate.
   */
  @Override
  public Object insert(final RemoteFeaturesDisclaimerEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All rows are inserted in one transaction, and the ids come back in list order.
   */
  @Override
  public Object insert(final List<? extends RemoteFeaturesDisclaimerEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Replaces any stored row that has the same key, inside its own transaction.
   */
  @Override
  public Object insertOrReplace(final RemoteFeaturesDisclaimerEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = replaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final List<? extends RemoteFeaturesDisclaimerEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = replaceAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Changes nothing when no stored row has the entity's key.
   */
  @Override
  public Object update(final RemoteFeaturesDisclaimerEntity obj,
      final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  /**
   * Every element is updated in one transaction, and a failure on any of them aborts them all.
   */
  @Override
  public Object update(final List<? extends RemoteFeaturesDisclaimerEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the entity, or updates the existing key, as one transaction.
   */
  @Override
  public Object upsert(final RemoteFeaturesDisclaimerEntity obj,
      final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  /**
   * Deleting an entity that is not stored completes without error.
   */
  @Override
  public Object delete(final RemoteFeaturesDisclaimerEntity obj,
      final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  /**
   * All deletes share one transaction.
   */
  @Override
  public Object delete(final List<? extends RemoteFeaturesDisclaimerEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The SQL placeholders run guid, vin, type, while the parameters run vehicleVin, guid, type. The
   * bindings below follow the SQL order: guid at 1, vin at 2, type at 3. A null argument is bound
   * as NULL, and since "guid = NULL" never matches in SQL, any null argument makes the result
   * null.
   */
  @Override
  public Object query(final String vehicleVin, final String guid, final String type, final Continuation<? super RemoteFeaturesDisclaimerEntity> continuation) {
    final String _sql = "SELECT * FROM RemoteFeaturesDisclaimerEntity WHERE guid = ? AND vin = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex;
    _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read without a transaction, on Room's query executor rather than
    // the caller's thread.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RemoteFeaturesDisclaimerEntity>() {
      @Override
      @Nullable
      public RemoteFeaturesDisclaimerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCanShow = CursorUtil.getColumnIndexOrThrow(_cursor, "canShow");
          final RemoteFeaturesDisclaimerEntity _result;
          // LIMIT 1 means at most one row is read. An empty cursor leaves the result null, which
          // the @Nullable return allows.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpCanShow;
            final int _tmp_canShow;
            _tmp_canShow = _cursor.getInt(_cursorIndexOfCanShow);
            // Any nonzero stored value maps to true.
            _tmpCanShow = _tmp_canShow != 0;
            _result = new RemoteFeaturesDisclaimerEntity(_tmpVin,_tmpGuid,_tmpType,_tmpCanShow);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is acquired on the calling thread but released here, after the cursor is
          // closed, even when reading fails.
          _statement.release();
        }
      }
    }, continuation);
  }
}
