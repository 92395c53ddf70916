/*
 * Stores and reads rows of the Query table, each pairing a filterQuery text with a nullable
 * nextOffset integer. The constructor builds the prepared adapters and shared statements once.
 * Each write method runs one of them inside a write transaction dispatched by
 * CoroutinesRoom.execute, and the shared statements are acquired, bound, run and released on every
 * call. The one read, queryByFilterQuery, runs outside a transaction and maps at most the first
 * matching row through __entityFromCursor. Delete and update match rows on filterQuery, so
 * nextOffset is the only column an update can change. The insertOrUpdate overloads wrap the
 * inherited logic in one suspending transaction.
 */
package oneapp.framework.db.daos.tallatra;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oneapp.framework.db.entities.tallatra.TripItemsEntities;

/**
 * Room data access for the `Query` table (paging offsets per filter query). Query is an SQL
 * keyword, so the table name stays backquoted in every statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TallaTraTripsQueryDaoImpl extends TallaTraTripsQueryDAO {
  // Every adapter, shared statement and transaction in this class is bound to this database.
  private final RoomDatabase __db;

  // Backs insert with OR IGNORE.
  private final EntityInsertionAdapter<TripItemsEntities.Query> __insertAdapterOfQuery;

  // Backs insertOrReplace with OR REPLACE.
  private final EntityInsertionAdapter<TripItemsEntities.Query> __insertAdapterOfQuery_1;

  // Backs delete and matches on filterQuery only.
  private final EntityDeletionOrUpdateAdapter<TripItemsEntities.Query> __deleteAdapterOfQuery;

  // Backs update with OR ABORT, matching on filterQuery.
  private final EntityDeletionOrUpdateAdapter<TripItemsEntities.Query> __updateAdapterOfQuery;

  // One compiled DELETE that is reused across calls; acquire hands it out and release returns it,
  // so each call must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilterQuery;

  // A reused DELETE with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs upsert by pairing a plain insert with a plain update.
  private final EntityUpsertionAdapter<TripItemsEntities.Query> __upsertionAdapterOfQuery;

  public TallaTraTripsQueryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfQuery = new EntityInsertionAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        // nextOffset is a boxed Integer and bindLong takes a primitive, so a null offset is bound
        // as SQL NULL instead of being unboxed.
        if (entity.getNextOffset() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNextOffset());
        }
        // The parameter order must match the column list in createQuery: nextOffset, then
        // filterQuery.
        statement.bindString(2, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Example: with ("a", 20) stored, inserting ("a", 40) is skipped, the offset stays 20, and
        // Room reports -1 for that row.
        return "INSERT OR IGNORE INTO `Query` (`nextOffset`,`filterQuery`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfQuery_1 = new EntityInsertionAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        if (entity.getNextOffset() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNextOffset());
        }
        statement.bindString(2, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Example: with ("a", 20) stored, inserting ("a", 40) removes the old row and writes the
        // new one, so the stored offset becomes 40.
        return "INSERT OR REPLACE INTO `Query` (`nextOffset`,`filterQuery`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfQuery = new EntityDeletionOrUpdateAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        // Only filterQuery is bound, so the entity's nextOffset plays no part in which row is
        // removed.
        statement.bindString(1, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Query` WHERE `filterQuery` = ?";
      }
    };
    this.__updateAdapterOfQuery = new EntityDeletionOrUpdateAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        if (entity.getNextOffset() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNextOffset());
        }
        statement.bindString(2, entity.getFilterQuery());
        // The same filterQuery fills both the SET and the WHERE parameter, so the key stays put
        // and only nextOffset changes.
        statement.bindString(3, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A constraint clash throws and aborts the statement; the caller then never marks its
        // transaction successful, and the write is rolled back.
        return "UPDATE OR ABORT `Query` SET `nextOffset` = ?,`filterQuery` = ? WHERE `filterQuery` = ?";
      }
    };
    this.__preparedStmtOfDeleteByFilterQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes a raw filterQuery string instead of an entity, so callers can delete by key
        // without building a Query object.
        final String _query = "DELETE FROM `Query` WHERE filterQuery = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE clause this removes every row of the table.
        final String _query = "DELETE FROM `Query`";
        return _query;
      }
    };
    // Room runs the insert first and falls back to the update when the insert fails on a key
    // clash. Example: upserting ("a", null) over a stored ("a", 20) fails the insert, and the
    // update then sets nextOffset to NULL.
    this.__upsertionAdapterOfQuery = new EntityUpsertionAdapter<TripItemsEntities.Query>(new EntityInsertionAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        if (entity.getNextOffset() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNextOffset());
        }
        statement.bindString(2, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a duplicate filterQuery raises the constraint error that
        // triggers the fallback to the update.
        return "INSERT INTO `Query` (`nextOffset`,`filterQuery`) VALUES (?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<TripItemsEntities.Query>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Query entity) {
        if (entity.getNextOffset() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNextOffset());
        }
        statement.bindString(2, entity.getFilterQuery());
        statement.bindString(3, entity.getFilterQuery());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Query` SET `nextOffset` = ?,`filterQuery` = ? WHERE `filterQuery` = ?";
      }
    });
  }

  @Override
  public Object insert(final TripItemsEntities.Query obj, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher, and the caller resumes
    // with the row id once the insert is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran, so an exception from the
        // adapter rolls the insert back, and the finally block still ends the transaction.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfQuery.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends TripItemsEntities.Query> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns ids in input order, one per element, with -1 for each element the IGNORE
          // policy skipped.
          final List<Long> _result = __insertAdapterOfQuery.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final TripItemsEntities.Query obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned id is the rowid of the row that now holds these values.
          final Long _result = __insertAdapterOfQuery_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends TripItemsEntities.Query> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, so a failure on any element also undoes the
          // elements already replaced.
          final List<Long> _result = __insertAdapterOfQuery_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TripItemsEntities.Query obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, but only completion is reported to the
          // caller.
          __deleteAdapterOfQuery.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends TripItemsEntities.Query> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each element by its own filterQuery inside the same transaction.
          __deleteAdapterOfQuery.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TripItemsEntities.Query obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A filterQuery with no stored row changes nothing and raises no error.
          __updateAdapterOfQuery.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends TripItemsEntities.Query> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An abort on any element rolls back the updates already applied to the list.
          __updateAdapterOfQuery.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final TripItemsEntities.Query obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the insert methods, upsert returns no id.
          __upsertionAdapterOfQuery.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final TripItemsEntities.Query obj, final Continuation<? super Long> $completion) {
    // withTransaction suspends until the inherited implementation finishes. Each call it makes on
    // this database joins this transaction, so they commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return TallaTraTripsQueryDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends TripItemsEntities.Query> obj, final Continuation<? super List<Long>> $completion) {
    // Handles the list the same way as the single form, with every element in one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return TallaTraTripsQueryDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object queryByFilterQuery(final String filterQuery, final Continuation<? super TripItemsEntities.Query> $completion) {
    final String _sql = "SELECT * FROM `Query` WHERE filterQuery = ?";
    // Takes a pooled query sized for one argument and binds it now, on the caller's thread, before
    // the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filterQuery);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction. The cancellation signal lets the running
    // query stop when the caller's coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripItemsEntities.Query>() {
      @Override
      @Nullable
      public TripItemsEntities.Query call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TripItemsEntities.Query _result;
          // moveToFirst is false when no row matches, which gives null. Otherwise only the first
          // row is mapped and any later rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query on every path, including exceptions, so
          // _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFilterQuery(final String filterQuery, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. The outer
        // finally releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterQuery.acquire();
        _stmt.bindString(1, filterQuery);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so a filterQuery with no row completes as a
            // no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFilterQuery.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Needs no binding; the outer finally releases the statement whether or not the delete
        // succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Empties the table; with no rows present this completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because nextOffset and filterQuery map straight to SQLite integer and text, so no type
    // converter is needed.
    return Collections.emptyList();
  }

  // Looks up columns by name, so a cursor without either column throws instead of reading the
  // wrong index.
  private TripItemsEntities.Query __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf_nextOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOffset");
    final int _cursorIndexOf_filterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
    final Integer _tmp_nextOffset;
    // Without this check a stored NULL would not come back as null, and a missing next offset
    // would be lost.
    if (_cursor.isNull(_cursorIndexOf_nextOffset)) {
      _tmp_nextOffset = null;
    } else {
      // Reads the value as an int; values written from an Integer through bindLong stay within int
      // range.
      _tmp_nextOffset = _cursor.getInt(_cursorIndexOf_nextOffset);
    }
    final String _tmp_filterQuery = _cursor.getString(_cursorIndexOf_filterQuery);
    // Builds the entity with nextOffset first and filterQuery second, the order the constructor
    // takes them.
    return new TripItemsEntities.Query(_tmp_nextOffset,_tmp_filterQuery);
  }
}
