/*
 * Stores and reads LocationsErrorEntity rows in a Room database. Each row holds a single `error`
 * text column, which the delete and update statements also match on. The write adapters and the
 * delete-all statement are built once in the constructor over the shared RoomDatabase and reused
 * on every call. The insert, replace, delete, update, upsert and delete-all methods pass a
 * Callable to CoroutinesRoom.execute, which resumes the suspended continuation with its result.
 * The insertOrUpdate overloads instead run the superclass implementation inside
 * RoomDatabase.withTransaction through private bridge methods, and queryAll reads one row without
 * a transaction.
 */
package app.db.locations;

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

import oneapp.framework.db.daos.albelio.AlbeLioLocationsErrorDAO;
import oneapp.framework.db.entities.albelio.LocationsErrorEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsErrorDaoImpl extends AlbeLioLocationsErrorDAO {
  // Database whose transactions every method opens and closes; all adapters below are bound to
  // this same instance.
  private final RoomDatabase __db;

  // Insert with OR IGNORE: a row that breaks a constraint is skipped instead of raising an error.
  // Both insert overloads use it.
  private final EntityInsertionAdapter<LocationsErrorEntity> __insertionAdapterOfLocationsErrorEntity;

  // The same insert with OR REPLACE: a conflicting row is deleted and the new one written. Both
  // insertOrReplace overloads use it.
  private final EntityInsertionAdapter<LocationsErrorEntity> __insertionAdapterOfLocationsErrorEntity_1;

  // Deletes rows whose `error` equals the entity's value; shared by both delete overloads.
  private final EntityDeletionOrUpdateAdapter<LocationsErrorEntity> __deletionAdapterOfLocationsErrorEntity;

  // Update statement shared by both update overloads.
  private final EntityDeletionOrUpdateAdapter<LocationsErrorEntity> __updateAdapterOfLocationsErrorEntity;

  // One compiled statement that deleteAll borrows with acquire and must hand back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs a plain INSERT with an UPDATE so that upsert can fall back from one to the other.
  private final EntityUpsertionAdapter<LocationsErrorEntity> __upsertionAdapterOfLocationsErrorEntity;

  public LocationsErrorDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationsErrorEntity = new EntityInsertionAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LocationsErrorEntity` (`error`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        // Placeholders are 1-based; a null error is bound as SQL NULL rather than passed to
        // bindString.
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
      }
    };
    this.__insertionAdapterOfLocationsErrorEntity_1 = new EntityInsertionAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LocationsErrorEntity` (`error`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
      }
    };
    this.__deletionAdapterOfLocationsErrorEntity = new EntityDeletionOrUpdateAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because `error` = NULL is never true in SQL, deleting an entity whose error is null
        // removes no rows. The same holds for the WHERE clause of both update statements.
        return "DELETE FROM `LocationsErrorEntity` WHERE `error` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
      }
    };
    this.__updateAdapterOfLocationsErrorEntity = new EntityDeletionOrUpdateAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `LocationsErrorEntity` SET `error` = ? WHERE `error` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        // Both placeholders take getError(): the first one sets the column and the second one
        // selects the row. A matched row therefore keeps the value it already has.
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
        if (entity.getError() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getError());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so running this empties the table.
        final String _query = "DELETE FROM LocationsErrorEntity";
        return _query;
      }
    };
    this.__upsertionAdapterOfLocationsErrorEntity = new EntityUpsertionAdapter<LocationsErrorEntity>(new EntityInsertionAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT has no conflict clause, so a duplicate key raises a unique-constraint error.
        // EntityUpsertionAdapter handles that error by running the UPDATE below instead.
        return "INSERT INTO `LocationsErrorEntity` (`error`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<LocationsErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `LocationsErrorEntity` SET `error` = ? WHERE `error` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationsErrorEntity entity) {
        if (entity.getError() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getError());
        }
        if (entity.getError() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getError());
        }
      }
    });
  }

  // No TypeConverters are needed, because the only mapped column is a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspends until the row is written and resumes with the row id returned by the insert adapter.
  // The `true` argument tells Room to treat the work as a transaction.
  @Override
  public Object insert(final LocationsErrorEntity error,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns. endTransaction in finally
        // then commits in that case and rolls back if anything threw.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocationsErrorEntity.insertAndReturnId(error);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like insert but uses OR REPLACE, so a row that clashes with an existing one displaces it
  // instead of being skipped.
  @Override
  public Object insertOrReplace(final LocationsErrorEntity error,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocationsErrorEntity_1.insertAndReturnId(error);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes each row whose error equals the entity's value. No exception is raised when nothing
  // matches.
  @Override
  public Object delete(final LocationsErrorEntity error,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLocationsErrorEntity.handle(error);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the update statement for this entity inside its own transaction and resumes with Unit.
  @Override
  public Object update(final LocationsErrorEntity error,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocationsErrorEntity.handle(error);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table in one transaction and resumes with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally. It therefore returns to the shared slot even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction and resumes with one row id per entity, in list
  // order. OR IGNORE skips conflicting rows without aborting, while any other error rolls back
  // every row in the batch.
  @Override
  public Object insert(final List<? extends LocationsErrorEntity> error,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfLocationsErrorEntity.insertAndReturnIdsList(error);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertOrReplace, with every row written in a single transaction.
  @Override
  public Object insertOrReplace(final List<? extends LocationsErrorEntity> error,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfLocationsErrorEntity_1.insertAndReturnIdsList(error);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the delete statement once per entity inside one transaction, so either all the deletions
  // land or none of them do.
  @Override
  public Object delete(final List<? extends LocationsErrorEntity> error,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLocationsErrorEntity.handleMultiple(error);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the update statement once per entity inside one transaction, so a failure rolls back the
  // whole list.
  @Override
  public Object update(final List<? extends LocationsErrorEntity> error,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocationsErrorEntity.handleMultiple(error);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the superclass insertOrUpdate inside withTransaction, which suspends rather than blocks.
  // The transaction commits only when that implementation finishes without throwing.
  @Override
  public Object insertOrUpdate(final LocationsErrorEntity error,
      final Continuation<? super Long> continuation) {
      // The lambda goes through the private bridge because it needs the superclass body. Calling
      // insertOrUpdate on self would dispatch back to this override and re-enter withTransaction
      // again and again.
      LocationsErrorDaoImpl self = LocationsErrorDaoImpl.this;
      return RoomDatabaseKt.withTransaction(__db, (cont) -> self.insertOrUpdateEntity(error, cont), continuation);
  }

  // List overload that follows the same pattern through insertOrUpdateList.
  @Override
  public Object insertOrUpdate(final List<? extends LocationsErrorEntity> error,
      final Continuation<? super List<Long>> continuation) {
      LocationsErrorDaoImpl self = this;
      return RoomDatabaseKt.withTransaction(__db, (cont) -> self.insertOrUpdateList(error, cont), continuation);
  }

  // Reads at most one row, because of LIMIT 1. It resumes with that row's entity, or with null
  // when the table is empty.
  @Override
  public Object queryAll(final Continuation<? super LocationsErrorEntity> continuation) {
    final String _sql = "SELECT * FROM LocationsErrorEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocationsErrorEntity>() {
      @Override
      @Nullable
      public LocationsErrorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the column by name and throws if the result has no `error` column.
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final LocationsErrorEntity _result;
          // moveToFirst returns false on an empty result, which is where the null result comes
          // from.
          if (_cursor.moveToFirst()) {
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _result = new LocationsErrorEntity(_tmpError);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query object even when reading throws; the
          // statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Bridge for the list form: super here calls the superclass body directly, skipping this class's
  // override.
  private Object insertOrUpdateList(List list, Continuation continuation) {
    return super.insertOrUpdate(list, continuation);
  }

  // Bridge for a single entity, which calls the superclass body directly in the same way.
  private Object insertOrUpdateEntity(LocationsErrorEntity obj, Continuation continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  // Tries the plain INSERT and, if the key already exists, runs the UPDATE instead, all in one
  // transaction. It resumes with Unit, not with a row id.
  @Override
  public Object upsert(final LocationsErrorEntity error,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLocationsErrorEntity.upsert(error);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
