/*
 * Keeps the unread notification count in the NotificationBadgeEntity table, keyed by a long key.
 * The constructor builds statement adapters that every call shares. Most writes run one adapter in
 * its own transaction on Room's coroutine executor, while insertOrUpdate wraps the base class's
 * steps in withTransaction so they commit together. observe() is the read: a Flow that queries the
 * first row again whenever the table changes.
 */
package app.notification.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import oneapp.framework.db.daos.notification.NotificationBadgeDAO;
import oneapp.framework.db.entities.notification.NotificationBadgeEntity;

/**
 * Room data access for NotificationBadgeEntity, behind NotificationBadgeDAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationBadgeDaoImpl extends NotificationBadgeDAO {
  // Every adapter and query below runs against this database; each write opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  // Used by both insert overloads. OR IGNORE leaves an existing row with the same key untouched.
  private final EntityInsertionAdapter<NotificationBadgeEntity> __insertAdapterOfNotificationBadgeEntity;

  // The OR REPLACE adapter, used by both insertOrReplace overloads.
  private final EntityInsertionAdapter<NotificationBadgeEntity> __insertAdapterOfNotificationBadgeEntity_1;

  // Deletes by key alone; the count on the entity plays no part.
  private final EntityDeletionOrUpdateAdapter<NotificationBadgeEntity> __deleteAdapterOfNotificationBadgeEntity;

  // Used by both update overloads. It finds the row by key and rewrites both columns.
  private final EntityDeletionOrUpdateAdapter<NotificationBadgeEntity> __updateAdapterOfNotificationBadgeEntity;

  // Pairs a plain INSERT with an UPDATE so upsert can create or overwrite a row in one call.
  private final EntityUpsertionAdapter<NotificationBadgeEntity> __upsertionAdapterOfNotificationBadgeEntity;

  public NotificationBadgeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNotificationBadgeEntity = new EntityInsertionAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        // Both fields are primitives, so there are no null branches. Binding order must match the
        // column list of the query.
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getUnreadNotificationCount());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `NotificationBadgeEntity` (`key`,`unreadNotificationCount`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfNotificationBadgeEntity_1 = new EntityInsertionAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getUnreadNotificationCount());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationBadgeEntity` (`key`,`unreadNotificationCount`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfNotificationBadgeEntity = new EntityDeletionOrUpdateAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        statement.bindLong(1, entity.getKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `NotificationBadgeEntity` WHERE `key` = ?";
      }
    };
    this.__updateAdapterOfNotificationBadgeEntity = new EntityDeletionOrUpdateAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getUnreadNotificationCount());
        // Slot 3 is the WHERE key and equals slot 1, so the row keeps its key and only the count
        // changes.
        statement.bindLong(3, entity.getKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint conflict into an exception that rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `NotificationBadgeEntity` SET `key` = ?,`unreadNotificationCount` = ? WHERE `key` = ?";
      }
    };
    this.__upsertionAdapterOfNotificationBadgeEntity = new EntityUpsertionAdapter<NotificationBadgeEntity>(new EntityInsertionAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getUnreadNotificationCount());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a duplicate key makes this INSERT fail, and the upsertion
        // adapter then falls back to the UPDATE below.
        return "INSERT INTO `NotificationBadgeEntity` (`key`,`unreadNotificationCount`) VALUES (?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<NotificationBadgeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationBadgeEntity entity) {
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getUnreadNotificationCount());
        statement.bindLong(3, entity.getKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `NotificationBadgeEntity` SET `key` = ?,`unreadNotificationCount` = ? WHERE `key` = ?";
      }
    });
  }

  @Override
  public Object insert(final NotificationBadgeEntity obj, final Continuation<? super Long> $completion) {
    // inTransaction true runs the callable on Room's transaction dispatcher, or in place if the
    // coroutine already holds a Room transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, the success mark is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when a row with this key already exists and the insert
          // was skipped.
          final Long _result = __insertAdapterOfNotificationBadgeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends NotificationBadgeEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order. Two entities whose second key exists give [newRowId,
          // -1], and both writes share one transaction.
          final List<Long> _result = __insertAdapterOfNotificationBadgeEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final NotificationBadgeEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is removed and the new one written, so the stored count becomes this
          // entity's count.
          final Long _result = __insertAdapterOfNotificationBadgeEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends NotificationBadgeEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Every replacement commits together or not at all.
          final List<Long> _result = __insertAdapterOfNotificationBadgeEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final NotificationBadgeEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A key with no row deletes nothing and raises no error.
          __deleteAdapterOfNotificationBadgeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends NotificationBadgeEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so an exception partway keeps every row.
          __deleteAdapterOfNotificationBadgeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NotificationBadgeEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count is dropped. With no row for this key the update silently changes
          // nothing, unlike upsert.
          __updateAdapterOfNotificationBadgeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends NotificationBadgeEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates each entity in turn; a conflict on one rolls back the earlier ones too.
          __updateAdapterOfNotificationBadgeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final NotificationBadgeEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Key 1 absent: inserts (1, 5). Key 1 present: the INSERT conflicts and the UPDATE sets
          // its count to 5.
          __upsertionAdapterOfNotificationBadgeEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final NotificationBadgeEntity obj, final Continuation<? super Long> $completion) {
    // Any DAO call the base method makes joins this transaction, because execute reuses a
    // transaction the coroutine already holds.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return NotificationBadgeDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends NotificationBadgeEntity> obj, final Continuation<? super List<Long>> $completion) {
    // A failure on any entity in the list rolls back the whole list.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return NotificationBadgeDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Flow<NotificationBadgeEntity> observe() {
    // LIMIT 1 with no WHERE reads the first row whatever its key; with several rows the query does
    // not fix which one.
    final String _sql = "SELECT * FROM NotificationBadgeEntity LIMIT 1";
    // No arguments to bind; this one query object serves every emission of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the listed table and runs the callable again after each change to it, emitting
    // the fresh result; inTransaction false means each read runs without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NotificationBadgeEntity"}, new Callable<NotificationBadgeEntity>() {
      @Override
      @Nullable
      public NotificationBadgeEntity call() throws Exception {
        // Runs on every emission, not once, so it always reflects the table as it is now.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NotificationBadgeEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            // An empty table emits null, so collectors must handle null despite the Flow's element
            // type.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query itself has to stay usable for the next
          // emission.
          _cursor.close();
        }
      }

      // The query is reused on every emission of the flow, so it is released only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing needs registering with the database for this DAO.
    return Collections.emptyList();
  }

  // Builds an entity from the row the cursor points at, looking up column indexes by name each
  // time.
  private NotificationBadgeEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf_key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOf_unreadNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadNotificationCount");
    // No null checks: both columns are read as primitives.
    final long _tmp_key = _cursor.getLong(_cursorIndexOf_key);
    final int _tmp_unreadNotificationCount = _cursor.getInt(_cursorIndexOf_unreadNotificationCount);
    return new NotificationBadgeEntity(_tmp_key,_tmp_unreadNotificationCount);
  }
}
