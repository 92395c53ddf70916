/*
 * Reads and writes EvreZaSecurityLock rows, whose only column, keyInfoId, is also their key. The
 * constructor builds the statement adapters that the suspend methods use: ignore, replace, update,
 * delete, upsert, and a shared delete statement keyed by a string. Each write runs inside a
 * transaction on the one database field, so a throw leaves the table as it was before the call.
 * getAll reads the whole table once, and insertOrUpdate hands the base class's logic to
 * withTransaction.
 */
package oneapp.framework.db.daos.evreza;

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

import oneapp.framework.db.daos.evreza.EvreZaSecurityLockDAO;
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaSecurityLock;

/**
 * Room data-access object for EvreZaSecurityLock rows, keyed by keyInfoId.
 */
public final class EvreZaSecurityLockDaoImpl extends EvreZaSecurityLockDAO {
  /**
   * The one database that every adapter, transaction and query in this class uses.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EvreZaSecurityLock> insertAdapter;

  private final EntityInsertionAdapter<EvreZaSecurityLock> replaceAdapter;

  private final EntityDeletionOrUpdateAdapter<EvreZaSecurityLock> updateAdapter;

  private final EntityDeletionOrUpdateAdapter<EvreZaSecurityLock> deleteAdapter;

  /**
   * A single compiled delete that each deleteByKeyInfoId call borrows and hands back.
   */
  private final SharedSQLiteStatement deleteByKeyInfoIdStatement;

  /**
   * Insert first, then update when the key already exists.
   */
  private final EntityUpsertionAdapter<EvreZaSecurityLock> upsertAdapter;

  public EvreZaSecurityLockDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because the key is the only column, a skipped duplicate leaves the table exactly as it
        // was, and the call returns -1 for it.
        return "INSERT OR IGNORE INTO `EvreZaSecurityLock` (`keyInfoId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        // keyInfoId is bound with bindString and has no null branch, so every entity passed to a
        // write here must carry a non-null id.
        statement.bindString(1, entity.getKeyInfoId());
      }
    };
    // With a single column, replacing a clashing row writes the same value back, though it is
    // written as a fresh row.
    this.replaceAdapter = new EntityInsertionAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvreZaSecurityLock` (`keyInfoId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        statement.bindString(1, entity.getKeyInfoId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET and WHERE take the same value, so an update rewrites a key onto itself; it can only
        // confirm the row, never change it.
        return "UPDATE OR ABORT `EvreZaSecurityLock` SET `keyInfoId` = ? WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        statement.bindString(1, entity.getKeyInfoId());
        statement.bindString(2, entity.getKeyInfoId());
      }
    };
    // Matches exactly one row at most, since keyInfoId is the key.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvreZaSecurityLock` WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        statement.bindString(1, entity.getKeyInfoId());
      }
    };
    this.deleteByKeyInfoIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same SQL as the delete adapter, but bound from a plain string instead of an entity.
        final String _query = "DELETE FROM EvreZaSecurityLock WHERE keyInfoId = ?";
        return _query;
      }
    };
    // Example: upserting "k1" inserts it when absent; when present, the insert fails on the key
    // and the update rewrites "k1" to "k1", leaving one row either way.
    this.upsertAdapter = new EntityUpsertionAdapter<EvreZaSecurityLock>(new EntityInsertionAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `EvreZaSecurityLock` (`keyInfoId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        statement.bindString(1, entity.getKeyInfoId());
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaSecurityLock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `EvreZaSecurityLock` SET `keyInfoId` = ? WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaSecurityLock entity) {
        statement.bindString(1, entity.getKeyInfoId());
        statement.bindString(2, entity.getKeyInfoId());
      }
    });
  }

  /**
   * Returns an empty list, so no provided type converter has to be supplied for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Calls the base class directly; calling the override from inside withTransaction would go back
   * into withTransaction and recurse without end.
   */
  private Object insertOrUpdateEntity(EvreZaSecurityLock obj, Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * List form of the helper above, also reaching the base class without passing through the
   * override.
   */
  private Object insertOrUpdateEntities(List objList, Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  @Override
  public Object insertOrUpdate(final EvreZaSecurityLock obj, final Continuation<? super Long> continuation) {
    // Runs the base class's insertOrUpdate inside withTransaction, so every database call it makes
    // commits together or rolls back if it throws.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends EvreZaSecurityLock> objList,
      final Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  @Override
  public Object insert(final EvreZaSecurityLock obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the new rowid, or -1 when the key was already present and the insert was
          // skipped.
          final Long _result = insertAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends EvreZaSecurityLock> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One id per element, in order; a duplicate in the list or a key already in the table
          // yields -1 at that position.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final EvreZaSecurityLock obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the rowid of the row written, whether or not an older row with the same key
          // was removed first.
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
  public Object insertOrReplace(final List<? extends EvreZaSecurityLock> objList,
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

  @Override
  public Object update(final EvreZaSecurityLock obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Because of the SET/WHERE binding, this changes no data; it only fails if the write
          // breaks a constraint.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends EvreZaSecurityLock> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All elements are handled in one transaction, so a throw undoes the whole list.
          updateAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final EvreZaSecurityLock obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Leaves exactly one row for the key, whichever branch the adapter takes.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final EvreZaSecurityLock obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Removes the row with this keyInfoId, if it exists; a missing row raises no error.
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends EvreZaSecurityLock> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each element's delete runs in the one transaction opened above.
          deleteAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<EvreZaSecurityLock>> continuation) {
    final String _sql = "SELECT * FROM EvreZaSecurityLock";
    // No arguments are bound, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<EvreZaSecurityLock>>() {
      @Override
      @NonNull
      public List<EvreZaSecurityLock> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          // Sized by the row count up front; an empty table yields an empty list, not null.
          final List<EvreZaSecurityLock> _result = new ArrayList<EvreZaSecurityLock>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKeyInfoId;
            // Read with getString and no isNull check, which fits the non-null key column.
            _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            _result.add(new EvreZaSecurityLock(_tmpKeyInfoId));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByKeyInfoId(final String keyInfoId, final Continuation<? super Unit> continuation) {
    // Unlike delete(entity), this takes a raw string, so callers need no entity object to remove a
    // row.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared statement for this call; release below returns it so later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = deleteByKeyInfoIdStatement.acquire();
        int _argIndex1 = 1;
        // Null is bound as NULL, and keyInfoId = NULL never matches, so nothing is deleted in that
        // case.
        if (keyInfoId == null) {
          _stmt.bindNull(_argIndex1);
        } else {
          _stmt.bindString(_argIndex1, keyInfoId);
        }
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
          // In the outer finally, so the statement goes back even when the execution or the
          // transaction throws.
          deleteByKeyInfoIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
