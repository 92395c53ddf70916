/*
 * Keeps one ActivationReminderEntity row per vin with its reminderShown flag. The constructor
 * prepares one adapter per kind of write, each holding its SQL and the binding of an entity's
 * fields; the suspend write methods hand a Callable to CoroutinesRoom, which runs it on Room's
 * dispatcher inside an explicit transaction. The insertOrUpdate overloads instead run the
 * inherited DAO logic inside withTransaction, and findByVin reads at most one row and maps it
 * through __entityFromCursor.
 */
package app.db.activationreminder;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oneapp.framework.db.daos.activationreminder.ActivationReminderDAO;
import oneapp.framework.db.entities.activiationreminder.ActivationReminderEntity;

/**
 * Room data access for ActivationReminderEntity, behind ActivationReminderDAO. Every write runs in
 * its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivationReminderRoomDao extends ActivationReminderDAO {
  // Shared by every adapter and query below; each write begins, marks and ends its transaction on
  // it.
  private final RoomDatabase __db;

  // Backs insert: INSERT OR IGNORE, so an existing vin keeps its row untouched.
  private final EntityInsertionAdapter<ActivationReminderEntity> __insertAdapterOfActivationReminderEntity;

  // Backs insertOrReplace: same column binding as the adapter above, but INSERT OR REPLACE.
  private final EntityInsertionAdapter<ActivationReminderEntity> __insertAdapterOfActivationReminderEntity_1;

  private final EntityDeletionOrUpdateAdapter<ActivationReminderEntity> __deleteAdapterOfActivationReminderEntity;

  private final EntityDeletionOrUpdateAdapter<ActivationReminderEntity> __updateAdapterOfActivationReminderEntity;

  // Backs upsert: pairs a plain INSERT with an UPDATE, the second used only when the first hits a
  // unique-key conflict.
  private final EntityUpsertionAdapter<ActivationReminderEntity> __upsertionAdapterOfActivationReminderEntity;

  public ActivationReminderRoomDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfActivationReminderEntity = new EntityInsertionAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
        // reminderShown is stored as an integer: true binds 1 and false binds 0;
        // __entityFromCursor turns it back.
        final int _tmp2 = entity.getReminderShown() ? 1 : 0;
        statement.bindLong(2, _tmp2);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // vin is the primary key the delete and update match on, so inserting (V1, true) over an
        // existing V1 row leaves that row as it was, and insertAndReturnId gives -1 instead of a
        // row id.
        return "INSERT OR IGNORE INTO `ActivationReminderEntity` (`vin`,`reminderShown`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfActivationReminderEntity_1 = new EntityInsertionAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
        final int _tmp2 = entity.getReminderShown() ? 1 : 0;
        statement.bindLong(2, _tmp2);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Inserting (V1, true) over an existing (V1, false) deletes the old row and writes the new
        // one, so the flag ends up true.
        return "INSERT OR REPLACE INTO `ActivationReminderEntity` (`vin`,`reminderShown`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfActivationReminderEntity = new EntityDeletionOrUpdateAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Only vin is matched, so the passed entity's reminderShown plays no part; a vin with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `ActivationReminderEntity` WHERE `vin` = ?";
      }
    };
    this.__updateAdapterOfActivationReminderEntity = new EntityDeletionOrUpdateAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
        final int _tmp2 = entity.getReminderShown() ? 1 : 0;
        statement.bindLong(2, _tmp2);
        // The vin is bound twice: position 1 rewrites the key with its own value and position 3
        // selects the row, so an update never moves a row to another vin.
        statement.bindString(3, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT reverses just this statement on a constraint failure and throws; a vin with no
        // row updates nothing.
        return "UPDATE OR ABORT `ActivationReminderEntity` SET `vin` = ?,`reminderShown` = ? WHERE `vin` = ?";
      }
    };
    // EntityUpsertionAdapter runs the INSERT first and, if it fails with a unique constraint
    // error, runs the UPDATE instead; any other failure is thrown.
    this.__upsertionAdapterOfActivationReminderEntity = new EntityUpsertionAdapter<ActivationReminderEntity>(new EntityInsertionAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
        final int _tmp2 = entity.getReminderShown() ? 1 : 0;
        statement.bindLong(2, _tmp2);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here: the duplicate-key error is what tells the upsertion adapter to
        // fall back to the UPDATE.
        return "INSERT INTO `ActivationReminderEntity` (`vin`,`reminderShown`) VALUES (?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ActivationReminderEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivationReminderEntity entity) {
        statement.bindString(1, entity.getVin());
        final int _tmp2 = entity.getReminderShown() ? 1 : 0;
        statement.bindLong(2, _tmp2);
        statement.bindString(3, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `ActivationReminderEntity` SET `vin` = ?,`reminderShown` = ? WHERE `vin` = ?";
      }
    });
  }

  @Override
  public Object insert(final ActivationReminderEntity obj, final Continuation<? super Long> $completion) {
    // The true flag has Room run the Callable on its transaction dispatcher; the suspend result
    // reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back; each write method below follows the same pattern.
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when the IGNORE clause skipped the row.
          final Long _result = __insertAdapterOfActivationReminderEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ActivationReminderEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity, in list order, with -1 for each skipped duplicate; all rows share
          // one transaction, so an exception keeps none of them.
          final List<Long> _result = __insertAdapterOfActivationReminderEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final ActivationReminderEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE does not skip a duplicate, so the id returned is that of the newly written
          // row.
          final Long _result = __insertAdapterOfActivationReminderEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends ActivationReminderEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfActivationReminderEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ActivationReminderEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's count of deleted rows is not passed on; the method returns Unit either way.
          __deleteAdapterOfActivationReminderEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends ActivationReminderEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per entity inside the same transaction.
          __deleteAdapterOfActivationReminderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ActivationReminderEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities whose vin has no row change nothing; no row is inserted for them.
          __updateAdapterOfActivationReminderEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ActivationReminderEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfActivationReminderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ActivationReminderEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: with no V1 row the INSERT adds (V1, false); a later upsert of (V1, true) hits
          // the key conflict and the UPDATE sets reminderShown to 1.
          __upsertionAdapterOfActivationReminderEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final ActivationReminderEntity obj, final Continuation<? super Long> $completion) {
    // Calls the inherited ActivationReminderDAO implementation inside withTransaction, so every
    // DAO call it makes commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ActivationReminderRoomDao.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends ActivationReminderEntity> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ActivationReminderRoomDao.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object findByVin(final String vin, final Continuation<? super ActivationReminderEntity> $completion) {
    // LIMIT 1 stops after the first match; with vin the key there is at most one in any case.
    final String _sql = "SELECT * FROM ActivationReminderEntity WHERE vin = ? LIMIT 1";
    // Takes a pooled statement sized for one argument; it goes back to the pool in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, vin);
    // Lets coroutine cancellation stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction, so it runs without one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActivationReminderEntity>() {
      @Override
      @Nullable
      public ActivationReminderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ActivationReminderEntity _result;
          // An unknown vin leaves the cursor empty and the method returns null.
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing happen even when mapping throws, so neither the cursor nor the
          // pooled statement is kept.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getConverterClasses() {
    // Empty because the two columns map straight to String and boolean without a type converter.
    return Collections.emptyList();
  }

  private ActivationReminderEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    // Looks columns up by name, so the SELECT * column order does not matter; a missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOf_vin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
    final int _cursorIndexOf_reminderShown = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderShown");
    final String _tmp_vin = _cursor.getString(_cursorIndexOf_vin);
    // Any non-zero value reads back as true, not only the 1 the adapters write.
    final boolean _tmp_reminderShown = _cursor.getInt(_cursorIndexOf_reminderShown) != 0;
    return new ActivationReminderEntity(_tmp_vin,_tmp_reminderShown);
  }
}
