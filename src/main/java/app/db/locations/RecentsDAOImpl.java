/*
 * Reads and writes a user's recent-location rows, each tagged with a userGuid, on the Room
 * database it is given, as the Java side of the suspend methods AlbeLioRecentsDAO declares. The
 * constructor builds each adapter and shared statement once. Most write methods then pass a
 * Callable to CoroutinesRoom.execute, which opens a transaction, runs the adapter or statement,
 * and marks the transaction successful before returning, so a thrown error rolls it back. The two
 * queries bind their arguments into a pooled RoomSQLiteQuery first and map each cursor row back
 * into a RecentEntity. queryAll and deleteOverLimit both order by recentId descending, so the rows
 * deleteOverLimit keeps are the head of what queryAll returns.
 */
package app.db.locations;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.daos.albelio.AlbeLioRecentsDAO;
import oneapp.framework.db.entities.albelio.RecentEntity;

/**
 * Room DAO for the RecentEntity table of DatabaseObjectPermanent. recentId is generated: an
 * entity whose id is 0 is inserted with a new id (nullif(?, 0) binds it as NULL).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentsDAOImpl extends AlbeLioRecentsDAO {
  // Every adapter and shared statement below is built on this same database, so each runs inside
  // the transaction opened on it.
  private final RoomDatabase __db;

  // Backs both insert overloads.
  private final EntityInsertionAdapter<RecentEntity> __insertAdapterOfRecentEntity;

  // Backs both insertOrReplace overloads: a row with the same recentId is replaced instead of
  // skipped.
  private final EntityInsertionAdapter<RecentEntity> __insertOrReplaceAdapterOfRecentEntity;

  // Backs both delete overloads; it matches on recentId alone, so the entity's other fields need
  // not equal the stored row.
  private final EntityDeletionOrUpdateAdapter<RecentEntity> __deleteAdapterOfRecentEntity;

  // Backs both update overloads.
  private final EntityDeletionOrUpdateAdapter<RecentEntity> __updateAdapterOfRecentEntity;

  // Backs upsert, pairing a plain INSERT with an UPDATE.
  private final EntityUpsertionAdapter<RecentEntity> __upsertionAdapterOfRecentEntity;

  // Compiled once and reused by deleteOverLimit through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOverLimit;

  // Compiled once and reused by deleteRecentById through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentById;

  public RecentsDAOImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfRecentEntity = new EntityInsertionAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes below: 1 name through 5 userGuid, then 6
        // recentId. Example: recentId 0 binds 6 to 0, nullif yields NULL and a new id is assigned;
        // recentId 12 is stored as 12.
        return "INSERT OR IGNORE INTO `RecentEntity` (`name`,`formattedAddress`,`latitude`,`longitude`,`userGuid`,`recentId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        // Nullable fields are bound as SQL NULL, since bindString and bindDouble are only called
        // with a value.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFormattedAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserGuid());
        }
        // recentId is a primitive long, so it is never null; 0 is the one value nullif turns into
        // NULL.
        statement.bindLong(6, entity.getRecentId());
      }
    };
    this.__insertOrReplaceAdapterOfRecentEntity = new EntityInsertionAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any row holding the same recentId before inserting, so for a nonzero
        // id the returned id equals that id. With id 0 it behaves like a plain insert.
        return "INSERT OR REPLACE INTO `RecentEntity` (`name`,`formattedAddress`,`latitude`,`longitude`,`userGuid`,`recentId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFormattedAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserGuid());
        }
        // Same binding order as the insert adapter, since both statements share one column list.
        statement.bindLong(6, entity.getRecentId());
      }
    };
    this.__deleteAdapterOfRecentEntity = new EntityDeletionOrUpdateAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound; a recentId with no row deletes nothing and raises no error.
        return "DELETE FROM `RecentEntity` WHERE `recentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        statement.bindLong(1, entity.getRecentId());
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfRecentEntity = new EntityDeletionOrUpdateAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw. The exception
        // leaves call() before setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `RecentEntity` SET `name` = ?,`formattedAddress` = ?,`latitude` = ?,`longitude` = ?,`userGuid` = ?,`recentId` = ? WHERE `recentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFormattedAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserGuid());
        }
        statement.bindLong(6, entity.getRecentId());
        // Index 7 feeds the WHERE clause. Because 6 and 7 get the same value, recentId itself
        // never changes, and an entity whose id matches no row updates nothing.
        statement.bindLong(7, entity.getRecentId());
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfRecentEntity = new EntityUpsertionAdapter<RecentEntity>(new EntityInsertionAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT fails on a duplicate key, and that failure is what sends the upsert to
        // the UPDATE below. With recentId 0, nullif yields NULL, so recentId cannot conflict and a
        // new row is added.
        return "INSERT INTO `RecentEntity` (`name`,`formattedAddress`,`latitude`,`longitude`,`userGuid`,`recentId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFormattedAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserGuid());
        }
        statement.bindLong(6, entity.getRecentId());
      }
    }, new EntityDeletionOrUpdateAdapter<RecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same SET list and the same double binding of recentId as the update adapter.
        return "UPDATE `RecentEntity` SET `name` = ?,`formattedAddress` = ?,`latitude` = ?,`longitude` = ?,`userGuid` = ?,`recentId` = ? WHERE `recentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFormattedAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserGuid());
        }
        statement.bindLong(6, entity.getRecentId());
        statement.bindLong(7, entity.getRecentId());
      }
    });
    this.__preparedStmtOfDeleteOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the limit rows with the highest recentId for one user and deletes that user's
        // others. Example: ids 3, 5, 8, 9 with limit 2; the subquery yields 9 and 8, so 3 and 5
        // are deleted. A limit of 0 empties the subquery, so all that user's rows go. In SQLite a
        // negative limit means no limit, so nothing is deleted.
        final String _query = "DELETE FROM RecentEntity WHERE userGuid = ? AND recentId NOT IN(SELECT recentId FROM RecentEntity WHERE userGuid = ? ORDER BY recentId DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound on each call, so one compiled statement serves every id.
        final String _query = "DELETE FROM RecentEntity WHERE recentId = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final RecentEntity obj, final Continuation<? super Long> $completion) {
    // true runs the Callable as a write in Room's transaction context. The Continuation makes this
    // the Java form of a suspend call, so the returned Object is the result or a suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns. If the insert throws,
        // endTransaction in finally rolls back and the exception reaches the caller. Every write
        // below follows this pattern.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfRecentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written in one transaction. Ids come back in input order, with -1 for each
  // skipped row. Example: [id 0, id 4 already stored] gives a fresh id, then -1.
  @Override
  public Object insert(final List<? extends RecentEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfRecentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns the count of changed rows, but it is dropped here, so an update that matched no
  // row still returns normally.
  @Override
  public Object update(final RecentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRecentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entity runs its own UPDATE inside this one transaction, so an abort on any of them also
  // undoes the ones before it.
  @Override
  public Object update(final List<? extends RecentEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRecentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns Unit, so an id created by the insert branch does not reach the caller.
  @Override
  public Object upsert(final RecentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfRecentEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Only the entity's recentId is used, since the delete adapter binds nothing else.
  @Override
  public Object delete(final RecentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfRecentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All deletes share one transaction, so a failure part way through keeps every row.
  @Override
  public Object delete(final List<? extends RecentEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfRecentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the id of the written row: the same id for a nonzero recentId, or a fresh one for 0.
  @Override
  public Object insertOrReplace(final RecentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertOrReplaceAdapterOfRecentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the single form, row by row inside one transaction, with ids in input order.
  @Override
  public Object insertOrReplace(final List<? extends RecentEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertOrReplaceAdapterOfRecentEntity.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final RecentEntity obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RecentsDAOImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // Same as the single form, with the whole list inside one transaction.
  @Override
  public Object insertOrUpdate(final List<? extends RecentEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RecentsDAOImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // userGuid is bound twice (outer filter and subquery), then limit.
  @Override
  public Object deleteOverLimit(final int limit, final String userGuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally releases the shared
        // statement even if the delete throws, so the next caller can acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverLimit.acquire();
        int _argIndex = 1;
        // A null userGuid binds NULL, and userGuid = NULL is never true in SQL, so nothing is
        // deleted.
        if (userGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userGuid);
        }
        _argIndex = 2;
        if (userGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userGuid);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOverLimit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentItem(final String name, final String formattedAddress, final String userGuid, final Continuation<? super List<RecentEntity>> $completion) {
    // name and userGuid are compared with =, so a null argument matches no row. formattedAddress
    // uses IS, so null finds rows whose address is NULL. There is no ORDER BY, so list order is
    // not fixed, and every matching duplicate is returned.
    final String _sql = "SELECT * from RecentEntity WHERE name = ? AND formattedAddress IS ? AND userGuid = ?";
    // 3 is the argument count. The query object comes from a pool and is released in finally,
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (formattedAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formattedAddress);
    }
    _argIndex = 3;
    if (userGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGuid);
    }
    // Lets the read be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query as a read, outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentEntity>>() {
      @Override
      @NonNull
      public List<RecentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, so the loop does not depend on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfRecentId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentId");
          // getCount sizes the list up front; with no rows the result is an empty list, never
          // null.
          final List<RecentEntity> _result = new ArrayList<RecentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
            }
            final Double _tmpLatitude;
            // getDouble on a NULL cell would give 0.0, which is a real coordinate, so isNull is
            // checked first to keep it null.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final long _tmpRecentId;
            _tmpRecentId = _cursor.getLong(_cursorIndexOfRecentId);
            // The constructor takes five fields, and recentId is set afterwards so the item
            // carries its stored key, which update, delete and upsert match on.
            _item = new RecentEntity(_tmpName,_tmpFormattedAddress,_tmpLatitude,_tmpLongitude,_tmpUserGuid);
            _item.setRecentId(_tmpRecentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final String userGuid, final Continuation<? super List<RecentEntity>> $completion) {
    // Highest recentId first, the same order deleteOverLimit uses to choose which rows stay. A
    // null userGuid matches no row and gives an empty list.
    final String _sql = "SELECT * FROM RecentEntity WHERE userGuid = ? ORDER BY recentId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentEntity>>() {
      @Override
      @NonNull
      public List<RecentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfRecentId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentId");
          final List<RecentEntity> _result = new ArrayList<RecentEntity>(_cursor.getCount());
          // Each row maps to a RecentEntity exactly as in getRecentItem.
          while (_cursor.moveToNext()) {
            final RecentEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final long _tmpRecentId;
            _tmpRecentId = _cursor.getLong(_cursorIndexOfRecentId);
            _item = new RecentEntity(_tmpName,_tmpFormattedAddress,_tmpLatitude,_tmpLongitude,_tmpUserGuid);
            _item.setRecentId(_tmpRecentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes at most one row, since recentId is the key; an unknown id changes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRecentById.release(_stmt);
        }
      }
    }, $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverterTypes() {
    return Collections.emptyList();
  }
}
