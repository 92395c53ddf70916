/*
 * Stores and reads MelraNixTimeStampEntity rows, each a `vin` string and a long `timeStamp`, in a
 * Room database, matching rows by `vin`. The constructor builds one adapter per write mode
 * (ignore-insert, replace-insert, delete, abort-update and an insert/update upsert pair) plus a
 * pooled delete-by-`vin` statement. The suspend-style methods hand entities to those adapters
 * inside CoroutinesRoom.execute with an explicit begin/success/end transaction, so a write that
 * throws rolls back its whole batch. deleteByVin and getByVin instead run as blocking calls on the
 * caller's thread. insertOrUpdate wraps the parent class's own logic in a single Room transaction.
 */
package db;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO;
import oneapp.framework.db.entities.melranix.MelraNixTimeStampEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MelraNixTimeStampDaoImpl extends MelraNixTimeStampDAO {
  // Database that every adapter and query below is bound to and whose transactions they run in.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter used by insert: a row that breaks a uniqueness or key constraint is
  // skipped instead of raising an error.
  private final EntityInsertionAdapter<MelraNixTimeStampEntity> __insertAdapterOfMelraNixTimeStampEntity;

  // INSERT OR REPLACE adapter used by insertOrReplace: an existing conflicting row is deleted and
  // the new one written in its place.
  private final EntityInsertionAdapter<MelraNixTimeStampEntity> __insertAdapterOfMelraNixTimeStampEntity_1;

  // Deletes by `vin` only, so the entity's timeStamp plays no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<MelraNixTimeStampEntity> __deletionAdapterOfMelraNixTimeStampEntity;

  // UPDATE OR ABORT adapter used by both update overloads.
  private final EntityDeletionOrUpdateAdapter<MelraNixTimeStampEntity> __updateAdapterOfMelraNixTimeStampEntity;

  // Pooled statement for deleteByVin; each acquire must be paired with a release so the statement
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  // Pairs a plain INSERT with an UPDATE; Room tries the insert first and runs the update only when
  // the insert fails on a uniqueness conflict.
  private final EntityUpsertionAdapter<MelraNixTimeStampEntity> __upsertionAdapterOfMelraNixTimeStampEntity;

  public MelraNixTimeStampDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMelraNixTimeStampEntity = new EntityInsertionAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `MelraNixTimeStampEntity` (`vin`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        // A null `vin` is bound as SQL NULL instead of being passed to bindString.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // Slot 2 takes the timestamp through bindLong with no null check, unlike `vin`.
        statement.bindLong(2, entity.getTimeStamp());
      }
    };
    this.__insertAdapterOfMelraNixTimeStampEntity_1 = new EntityInsertionAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MelraNixTimeStampEntity` (`vin`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getTimeStamp());
      }
    };
    this.__deletionAdapterOfMelraNixTimeStampEntity = new EntityDeletionOrUpdateAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MelraNixTimeStampEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.__updateAdapterOfMelraNixTimeStampEntity = new EntityDeletionOrUpdateAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `MelraNixTimeStampEntity` SET `vin` = ?,`timeStamp` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        // Slots 1 and 3 both come from the same entity's `vin`, so the statement only rewrites
        // timeStamp on the row whose `vin` already matches; with no such row nothing changes and
        // no error is raised.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getTimeStamp());
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
      }
    };
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same delete as the deletion adapter, but bound straight from a `vin` string instead of
        // from an entity.
        final String _query = "DELETE FROM MelraNixTimeStampEntity WHERE vin = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfMelraNixTimeStampEntity = new EntityUpsertionAdapter<MelraNixTimeStampEntity>(new EntityInsertionAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `MelraNixTimeStampEntity` (`vin`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getTimeStamp());
      }
    }, new EntityDeletionOrUpdateAdapter<MelraNixTimeStampEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `MelraNixTimeStampEntity` SET `vin` = ?,`timeStamp` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelraNixTimeStampEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        statement.bindLong(2, entity.getTimeStamp());
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
      }
    });
  }

  // No type converters are needed because both columns map directly to a string and a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final MelraNixTimeStampEntity entity,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a transaction off the caller's thread;
    // setTransactionSuccessful is reached only if handle returns, so endTransaction in finally
    // commits on success and rolls back if it threw.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMelraNixTimeStampEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends MelraNixTimeStampEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are deleted in one transaction, so a failure on any of them undoes the
          // ones already deleted.
          __deletionAdapterOfMelraNixTimeStampEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MelraNixTimeStampEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id; when OR IGNORE skips a conflicting row, the id comes back as
          // -1.
          final Long _result = __insertAdapterOfMelraNixTimeStampEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends MelraNixTimeStampEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back one per entity in input order, with -1 for each row the ignore rule
          // skipped.
          final List<Long> _result = __insertAdapterOfMelraNixTimeStampEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final MelraNixTimeStampEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so any conflicting row is removed first and the id returned
          // is that of the newly written row.
          final Long _result = __insertAdapterOfMelraNixTimeStampEntity_1.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends MelraNixTimeStampEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfMelraNixTimeStampEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends MelraNixTimeStampEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction keeps every statement the parent implementation issues in one transaction,
    // committed only if that code finishes without throwing.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MelraNixTimeStampDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final MelraNixTimeStampEntity obj,
      final Continuation<? super Long> $completion) {
    // Single-entity form of the same wrapping: the parent logic runs inside one Room transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MelraNixTimeStampDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object update(final MelraNixTimeStampEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR ABORT, a constraint violation throws, setTransactionSuccessful is skipped and
          // the update is rolled back.
          __updateAdapterOfMelraNixTimeStampEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends MelraNixTimeStampEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity updates its own row by `vin`; an abort on any one of them also rolls back
          // the earlier updates in the list.
          __updateAdapterOfMelraNixTimeStampEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteByVin(final String vin) {
    // Blocking call on the caller's thread; Room's check throws if it is made from a context that
    // conflicts with an active suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
    // A null `vin` binds SQL NULL, and because `vin = NULL` is never true in SQL, that call
    // deletes nothing.
    if (vin == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, vin);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement to its pool even when the delete throws, so later calls can
      // acquire it.
      __preparedStmtOfDeleteByVin.release(_stmt);
    }
  }

  @Override
  public MelraNixTimeStampEntity getByVin(final String vin) {
    // LIMIT 1 means at most one entity comes back even if several rows share the same `vin`.
    final String _sql = "SELECT * FROM MelraNixTimeStampEntity WHERE vin = ? LIMIT 1";
    // Acquires a pooled query sized for one bound argument; it is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and the lookup throws if the result lacks either one.
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final MelraNixTimeStampEntity _result;
      // No matching row yields null; for example getByVin(null) always returns null, since `vin =
      // NULL` never matches.
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new MelraNixTimeStampEntity(_tmpVin,_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object upsert(final MelraNixTimeStampEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: with a row for "A" present, upserting ("A", 5) makes the INSERT fail on that
          // conflict, so the UPDATE sets timeStamp to 5 on the existing row; with no such row, the
          // INSERT adds it.
          __upsertionAdapterOfMelraNixTimeStampEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
