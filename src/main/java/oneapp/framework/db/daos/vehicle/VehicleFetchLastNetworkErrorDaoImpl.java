/*
 * Stores and reads VehicleFetchLastNetworkError rows in a Room table with two columns: the error,
 * held as JSON text, and a numeric id. The constructor builds one statement adapter per write
 * style (insert-or-ignore, insert-or-replace, delete, update, upsert). Each adapter turns an
 * entity's OneAppNetworkError into JSON through a single NetworkErrorConverter that is looked up
 * once and then cached. Each write method runs its adapter inside an explicit transaction on
 * Room's coroutine executor. fetchLast reads back only the row whose id is 1 and turns its JSON
 * into an error object again. insertOrUpdate and synchronize wrap the superclass's own logic in
 * one transaction.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import network.errors.NetworkErrorConverter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

/**
 * Every adapter and the shared delete statement is created once in the constructor and reused on
 * each call, so these fields are never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleFetchLastNetworkErrorDaoImpl extends VehicleFetchLastNetworkErrorDAO {
  // Used both to run statements and transactions and as the source of the cached type converter.
  private final RoomDatabase database;

  // INSERT OR IGNORE leaves an existing row with the same id untouched, and SQLite reports -1 as
  // the row id for each skipped entity.
  private final EntityInsertionAdapter<VehicleFetchLastNetworkError> insertOrIgnoreAdapter;

  // INSERT OR REPLACE removes any existing row with the same id before writing the new one, so the
  // stored error is overwritten.
  private final EntityInsertionAdapter<VehicleFetchLastNetworkError> insertOrReplaceAdapter;

  // Deletes match on id alone, so the error value of the passed entity plays no part.
  private final EntityDeletionOrUpdateAdapter<VehicleFetchLastNetworkError> deleteAdapter;

  // UPDATE OR ABORT makes a constraint violation abort the statement and throw, instead of
  // skipping or replacing.
  private final EntityDeletionOrUpdateAdapter<VehicleFetchLastNetworkError> updateAdapter;

  // One compiled statement shared across calls; acquire and release must stay paired or the shared
  // instance is never handed out again.
  private final SharedSQLiteStatement deleteAllStatement;

  private final EntityUpsertionAdapter<VehicleFetchLastNetworkError> upsertionAdapter;

  // Null until the first bind or read calls getOrCreateTypeConverter; only that method should read
  // or set it.
  private NetworkErrorConverter typeConverter;

  // Building the adapters only records SQL text and bind callbacks, so the converter is not
  // resolved until the first statement actually binds or reads.
  public VehicleFetchLastNetworkErrorDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        // Placeholder 1 is the error column and placeholder 2 the id, matching the column order in
        // createQuery. A null JSON result from the converter is stored as SQL NULL rather than as
        // a string.
        final String _tmp = getOrCreateTypeConverter().fromObjectToJson(entity.getError());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VehicleFetchLastNetworkError` (`error`,`id`) VALUES (?,?)";
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        // Binding is the same as the ignore adapter's; only the conflict clause in the SQL
        // differs.
        final String _tmp = getOrCreateTypeConverter().fromObjectToJson(entity.getError());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VehicleFetchLastNetworkError` (`error`,`id`) VALUES (?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        // Only one placeholder exists, so only the id is bound.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleFetchLastNetworkError` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        final String _tmp = getOrCreateTypeConverter().fromObjectToJson(entity.getError());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // The id is bound twice: once as the new value and once in the WHERE clause.
        statement.bindLong(2, entity.getId());
        // For an entity with id 5 this runs SET id = 5 WHERE id = 5, so an update never moves a
        // row to another id. An entity whose id has no row changes nothing and raises no error.
        statement.bindLong(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `VehicleFetchLastNetworkError` SET `error` = ?,`id` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VehicleFetchLastNetworkError";
        return _query;
      }
    };
    // Room's upsertion adapter first runs the plain INSERT below. Only when that fails on a
    // unique-key conflict does it run the UPDATE for the same entity.
    this.upsertionAdapter = new EntityUpsertionAdapter<VehicleFetchLastNetworkError>(new EntityInsertionAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        final String _tmp = getOrCreateTypeConverter().fromObjectToJson(entity.getError());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here on purpose: a duplicate id must throw so that the upsertion
        // adapter switches to the update path.
        return "INSERT INTO `VehicleFetchLastNetworkError` (`error`,`id`) VALUES (?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleFetchLastNetworkError>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFetchLastNetworkError entity) {
        final String _tmp = getOrCreateTypeConverter().fromObjectToJson(entity.getError());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `VehicleFetchLastNetworkError` SET `error` = ?,`id` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public Object insert(final List<? extends VehicleFetchLastNetworkError> items,
      final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable on Room's transaction executor. setTransactionSuccessful is
    // reached only if every insert succeeds, so a failure partway through rolls back the whole
    // list. The result holds one row id per item, in input order.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends VehicleFetchLastNetworkError> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Each replaced item still yields its new row id; none are reported as -1 as with the
          // ignore variant.
          final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends VehicleFetchLastNetworkError> objList,
      final Continuation<? super List<Long>> $completion) {
    // The superclass logic runs inside withTransaction, so all the DAO calls it makes commit or
    // roll back together. The lambda only passes the continuation through.
    return RoomDatabaseKt.withTransaction(database, (__cont) ->
      VehicleFetchLastNetworkErrorDaoImpl.super.insertOrUpdate(objList, (Continuation<? super List<Long>>)__cont),

    $completion);
  }

  @Override
  public Object update(final List<? extends VehicleFetchLastNetworkError> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the update once per item; items whose id has no row are skipped without error.
          updateAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object synchronize(final VehicleFetchLastNetworkError obj,
      final Continuation<? super Unit> $completion) {
    // Same pattern as insertOrUpdate: the superclass's synchronize runs entirely inside one
    // transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) ->
      VehicleFetchLastNetworkErrorDaoImpl.super.synchronize(obj, (Continuation<? super Unit>)__cont),

    $completion);
  }

  @Override
  public Object delete(final List<? extends VehicleFetchLastNetworkError> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each item is deleted by id; items with no matching row are ignored.
          deleteAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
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
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // Removes every row whatever its id, including the id-1 row that fetchLast reads.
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
  public Object update(final VehicleFetchLastNetworkError item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Same single-row update as the list version; a missing id leaves the table unchanged.
          updateAdapter.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final VehicleFetchLastNetworkError item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs insert-then-update-on-conflict within this one transaction, so the row ends up
          // holding this entity's error whether or not it existed before.
          upsertionAdapter.upsert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VehicleFetchLastNetworkError item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Matches on id only; deleting an entity that was never stored does nothing.
          deleteAdapter.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchLast(final Continuation<? super VehicleFetchLastNetworkError> $completion) {
    // Only the row with id 1 is read; rows written under any other id are never returned here. The
    // query has no placeholders, hence an argument count of 0 on the next line.
    final String _sql = "SELECT * FROM VehicleFetchLastNetworkError WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not use the transaction executor, since it makes no changes.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleFetchLastNetworkError>() {
      @Override
      @Nullable
      public VehicleFetchLastNetworkError call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Throws if the table lacks either column, for example after a schema mismatch, instead
          // of reading a wrong index.
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final VehicleFetchLastNetworkError _result;
          // With an empty table, or with no row whose id is 1, the method returns null.
          if (_cursor.moveToFirst()) {
            final OneAppNetworkError _tmpError;
            final String _tmp;
            // A NULL column is handed to the converter as null; what that becomes is left to
            // fromJsonToObject.
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfError);
            }
            _tmpError = getOrCreateTypeConverter().fromJsonToObject(_tmp);
            // The id is not a constructor argument, so it is set after the entity is built.
            final VehicleFetchLastNetworkError _tmpVehicleFetchLastNetworkError = new VehicleFetchLastNetworkError(_tmpError);
            _tmpVehicleFetchLastNetworkError.setId(_cursor.getLong(_cursorIndexOfId));
            _result = _tmpVehicleFetchLastNetworkError;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both run in finally, so a conversion failure still closes the cursor and returns the
          // query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final VehicleFetchLastNetworkError item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns -1 when a row with this id already exists, because the ignore clause skips the
          // insert.
          final Long _result = insertOrIgnoreAdapter.insertAndReturnId(item);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final VehicleFetchLastNetworkError item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The existing row with this id, if any, is replaced, and the new row id is returned.
          final Long _result = insertOrReplaceAdapter.insertAndReturnId(item);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final VehicleFetchLastNetworkError obj,
      final Continuation<? super Long> $completion) {
    // Single-object form of the transactional delegation to the superclass's insertOrUpdate.
    return RoomDatabaseKt.withTransaction(database, (__cont) ->
      VehicleFetchLastNetworkErrorDaoImpl.super.insertOrUpdate(obj, (Continuation<? super Long>)__cont),

    $completion);
  }

  // Every bind callback and fetchLast go through this method, possibly on different threads. The
  // lock makes the null check and the assignment one step, so the lookup is done once and every
  // caller sees the cached instance.
  private synchronized NetworkErrorConverter getOrCreateTypeConverter() {
    if (typeConverter == null) {
      this.typeConverter = database.getTypeConverter(NetworkErrorConverter.class);
    }
    return typeConverter;
  }

  @NonNull
  public static List<Class<?>> getTypeConverters() {
    // Lists the single converter class this DAO asks the database for, so the database can supply
    // an instance of it.
    return Arrays.asList(NetworkErrorConverter.class);
  }
}
