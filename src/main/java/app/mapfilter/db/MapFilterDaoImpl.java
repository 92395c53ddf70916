/*
 * Reads and writes FilterData rows through Room. The constructor builds one statement adapter per
 * kind of write, and every later call shares them: insert skips key conflicts, insertOrReplace
 * overwrites them, update and delete match on id, and upsert tries an insert first. Each
 * suspending write runs its adapter inside its own transaction on Room's coroutine executor.
 * insertOrUpdate instead wraps the base class's steps in withTransaction. getFilters and
 * clearFilters block the calling thread, and Room rejects them inside a suspending transaction.
 */
package app.mapfilter.db;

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

import oneapp.framework.db.daos.mapfilter.MapFilterDAO;
import oneapp.framework.db.entities.mapfilters.MapFilterEntity.FilterData;

/**
 * Room DAO for the FilterData table of DatabaseObjectPermanent. The key id is the entity's
 * "userGuid.filterType" string, set after construction as Room does for a body property.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MapFilterDaoImpl extends MapFilterDAO {
  // The database that every adapter and statement below runs against. Each write method opens,
  // marks successful and ends its own transaction on it, so a thrown exception rolls that call's
  // changes back.
  private final RoomDatabase __db;

  // Serves both insert overloads. Its bind order (userGuid, filterType, filterJson, id) must match
  // the column list in its query, and each adapter below repeats the same order.
  private final EntityInsertionAdapter<FilterData> __insertAdapterOfFilterData;

  // Serves both insertOrReplace overloads. REPLACE removes a row whose key conflicts and then
  // writes the new one, so the stored row takes every value of the entity passed in.
  private final EntityInsertionAdapter<FilterData> __insertOrReplaceAdapterOfFilterData;

  // Deletes by id alone. The other fields of the entity are not compared, so any entity carrying a
  // row's id removes that row.
  private final EntityDeletionOrUpdateAdapter<FilterData> __deleteAdapterOfFilterData;

  // Serves both update overloads. It finds the row by id and rewrites all four columns from the
  // entity.
  private final EntityDeletionOrUpdateAdapter<FilterData> __updateAdapterOfFilterData;

  // Pairs a plain INSERT with an UPDATE. upsert relies on it so that one call either creates the
  // row or overwrites it.
  private final EntityUpsertionAdapter<FilterData> __upsertionAdapterOfFilterData;

  // The one compiled DELETE for clearFilters. Each call acquires it and hands it back, so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearFilters;

  // Only builds adapters and a statement; no SQL runs until a DAO method is called.
  public MapFilterDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfFilterData = new EntityInsertionAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `FilterData` (`userGuid`,`filterType`,`filterJson`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        // A null userGuid is bound with bindNull and stored as SQL NULL rather than being passed
        // to bindString.
        if (entity.getUserGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserGuid());
        }
        // filterType is a primitive int, so it is bound as a long with no null branch.
        statement.bindLong(2, entity.getFilterType());
        if (entity.getFilterJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterJson());
        }
        // An entity whose id was never set is written with a NULL id column.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Binds the same four values as the ignore adapter; only the conflict clause of the query
    // differs.
    this.__insertOrReplaceAdapterOfFilterData = new EntityInsertionAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FilterData` (`userGuid`,`filterType`,`filterJson`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        if (entity.getUserGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserGuid());
        }
        statement.bindLong(2, entity.getFilterType());
        if (entity.getFilterJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterJson());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Only the id is bound. Everything else on the entity is irrelevant to which row goes.
    this.__deleteAdapterOfFilterData = new EntityDeletionOrUpdateAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FilterData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted and no
        // error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfFilterData = new EntityDeletionOrUpdateAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, and the
        // caller's transaction then rolls back.
        return "UPDATE OR ABORT `FilterData` SET `userGuid` = ?,`filterType` = ?,`filterJson` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        if (entity.getUserGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserGuid());
        }
        statement.bindLong(2, entity.getFilterType());
        if (entity.getFilterJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterJson());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        // The fifth value is the WHERE id, and it is the same as the new id in slot 4, so the row
        // keeps its key. With a null id no row matches and the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfFilterData = new EntityUpsertionAdapter<FilterData>(new EntityInsertionAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no conflict clause here. A duplicate key makes this INSERT fail, and that
        // failure is what makes the upsertion adapter run the UPDATE below.
        return "INSERT INTO `FilterData` (`userGuid`,`filterType`,`filterJson`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        if (entity.getUserGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserGuid());
        }
        statement.bindLong(2, entity.getFilterType());
        if (entity.getFilterJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterJson());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<FilterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Runs only on the conflict path of upsert. It finds the existing row by id and overwrites
        // all its columns.
        return "UPDATE `FilterData` SET `userGuid` = ?,`filterType` = ?,`filterJson` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterData entity) {
        if (entity.getUserGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserGuid());
        }
        statement.bindLong(2, entity.getFilterType());
        if (entity.getFilterJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterJson());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    });
    // Shared by all clearFilters calls; acquire and release bracket each use.
    this.__preparedStmtOfClearFilters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on userGuid alone, so the user's rows of every filterType go at once. A null
        // userGuid matches no row, since = NULL is never true.
        final String _query = "DELETE FROM FilterData WHERE userGuid = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final FilterData obj, final Continuation<? super Long> $completion) {
    // With inTransaction true, CoroutinesRoom.execute runs the callable on Room's transaction
    // dispatcher, or directly when the coroutine already holds a Room transaction, and resumes the
    // caller with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfFilterData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends FilterData> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input entity, in input order, and all of them are written in one
          // transaction. For example, two entities where the second's id already exists give
          // [newRowId, -1].
          final List<Long> _result = __insertAdapterOfFilterData.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FilterData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded. An entity whose id matches no row changes
          // nothing and does not fail.
          __updateAdapterOfFilterData.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends FilterData> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the entities one after another inside one transaction. If the third one aborts
          // on a conflict, the first two are rolled back with it.
          __updateAdapterOfFilterData.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final FilterData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Key 'a' absent: the row is inserted. Key 'a' present: the INSERT conflicts and the
          // UPDATE overwrites that row. Either way the call returns Unit, not a row id.
          __upsertionAdapterOfFilterData.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FilterData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row with this entity's id. Deleting a row that does not exist is not an
          // error.
          __deleteAdapterOfFilterData.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends FilterData> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so a failure partway through keeps every row.
          __deleteAdapterOfFilterData.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final FilterData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the row as written. When a conflicting row was removed first, the
          // id is that of the freshly written row.
          final Long _result = __insertOrReplaceAdapterOfFilterData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends FilterData> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per entity in input order, all committed together or not at all.
          final List<Long> _result = __insertOrReplaceAdapterOfFilterData.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The base class's insert-then-update steps run in one transaction.
  @Override
  public Object insertOrUpdate(final FilterData obj, final Continuation<? super Long> $completion) {
    // Any DAO call the base method makes runs inside this transaction, because
    // CoroutinesRoom.execute reuses a transaction already held by the coroutine context instead of
    // opening its own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapFilterDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends FilterData> obj,
      final Continuation<? super List<Long>> $completion) {
    // A failure on any entity of the list rolls back the work done for all of them.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapFilterDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // Blocking read: runs on the calling thread and returns the first matching row or null.
  @Override
  public FilterData getFilters(final String userGuid, final int type) {
    // LIMIT 1 with no ORDER BY: if several rows share this userGuid and type, the query does not
    // fix which one comes back.
    final String _sql = "SELECT * FROM FilterData WHERE userGuid = ? AND filterType = ? LIMIT 1";
    // Takes a pooled query with room for two arguments; the finally block below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Throws if this blocking read is called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false means the cursor is not copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name, so the order of columns in SELECT * does not matter, but
      // a missing column throws.
      final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfFilterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "filterJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final FilterData _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserGuid;
        if (_cursor.isNull(_cursorIndexOfUserGuid)) {
          _tmpUserGuid = null;
        } else {
          _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
        }
        final int _tmpFilterType;
        _tmpFilterType = _cursor.getInt(_cursorIndexOfFilterType);
        final String _tmpFilterJson;
        if (_cursor.isNull(_cursorIndexOfFilterJson)) {
          _tmpFilterJson = null;
        } else {
          _tmpFilterJson = _cursor.getString(_cursorIndexOfFilterJson);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The constructor has no id parameter, so setId puts the stored key on the object;
        // otherwise the stored id would not be carried.
        _result = new FilterData(_tmpUserGuid,_tmpFilterType,_tmpFilterJson);
        _result.setId(_tmpId);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the query goes back to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearFilters(final String userGuid) {
    // Same guard as getFilters: this blocking write is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire may hand back the one cached statement; the release in the outer finally block lets
    // the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilters.acquire();
    int _argIndex = 1;
    if (userGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userGuid);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is ignored; a user with no filters simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released whether or not the delete succeeded, so a failed call does not hold the
      // statement.
      __preparedStmtOfClearFilters.release(_stmt);
    }
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
