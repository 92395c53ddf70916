/*
 * Maps DashboardCardsHiddenEntity rows, keyed by vin, to SQL for Room. Each entity's list of
 * hidden card names is turned into one text column and back through a single StringListConverter,
 * which every adapter and queryByVin share. The constructor builds one statement adapter per write
 * style (ignore, replace, update, delete, upsert) plus a shared delete-by-vin statement. Insert,
 * insertOrReplace, update, upsert, delete and deleteAll each hand a Callable to
 * CoroutinesRoom.execute, which opens a transaction, runs one statement, marks success and ends
 * it. queryByVin reads at most one row without a transaction and can be cancelled, while the two
 * insertOrUpdate overloads wrap the inherited logic in withTransaction.
 */
package oneapp.framework.db.daos.dashboard;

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

import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsHiddenEntity;

/**
 * Room DAO for the DashboardCardsHiddenEntity table of DatabaseObjectPermanent. The name list is
 * stored as JSON text through StringListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardHiddenCardsDaoImpl extends DashboardHiddenCardsDAO {
  // One instance serves every bind method and queryByVin, so a list written by any adapter is read
  // back with the same encoding.
  private final StringListConverter stringListConverter = new StringListConverter();

  // Every adapter is created against this database, and each method opens its transaction on it.
  private final RoomDatabase __db;

  // Backs both insert overloads; its SQL skips conflicting rows rather than failing.
  private final EntityInsertionAdapter<DashboardCardsHiddenEntity> __insertAdapterOfDashboardCardsHiddenEntity;

  // Backs both insertOrReplace overloads; on a vin conflict SQLite removes the old row before
  // inserting, so the id returned belongs to the new row and is never -1 for a conflict.
  private final EntityInsertionAdapter<DashboardCardsHiddenEntity> __insertOrReplaceAdapterOfDashboardCardsHiddenEntity;

  // Binds only vin, so deletion ignores the list held by the passed entity.
  private final EntityDeletionOrUpdateAdapter<DashboardCardsHiddenEntity> __deleteAdapterOfDashboardCardsHiddenEntity;

  // Backs both update overloads; it rewrites the list column of the row whose vin matches.
  private final EntityDeletionOrUpdateAdapter<DashboardCardsHiddenEntity> __updateAdapterOfDashboardCardsHiddenEntity;

  // Backs upsert; it pairs a plain INSERT with a plain UPDATE.
  private final EntityUpsertionAdapter<DashboardCardsHiddenEntity> __upsertionAdapterOfDashboardCardsHiddenEntity;

  // Room compiles this once and lends it out through acquire, so each use must hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters; no SQL runs here, and each statement is compiled when first
  // acquired.
  public DashboardHiddenCardsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfDashboardCardsHiddenEntity = new EntityInsertionAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DashboardCardsHiddenEntity` (`vin`,`hiddenCardsNames`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        // A null vin is bound as SQL NULL instead of being passed to bindString; the same branch
        // recurs in every bind below.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // The card-name list is encoded into one string here, the same way in every adapter, so
        // that queryByVin's toList can decode it.
        final String _tmp = stringListConverter.fromList(entity.getHiddenCardsNames());
        statement.bindString(2, _tmp);
      }
    };
    this.__insertOrReplaceAdapterOfDashboardCardsHiddenEntity = new EntityInsertionAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardCardsHiddenEntity` (`vin`,`hiddenCardsNames`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final String _tmp = stringListConverter.fromList(entity.getHiddenCardsNames());
        statement.bindString(2, _tmp);
      }
    };
    this.__deleteAdapterOfDashboardCardsHiddenEntity = new EntityDeletionOrUpdateAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on vin alone; a vin with no row deletes nothing and raises no error.
        return "DELETE FROM `DashboardCardsHiddenEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfDashboardCardsHiddenEntity = new EntityDeletionOrUpdateAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an exception that stops the statement, and the
        // caller's finally then rolls back its transaction.
        return "UPDATE OR ABORT `DashboardCardsHiddenEntity` SET `vin` = ?,`hiddenCardsNames` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final String _tmp = stringListConverter.fromList(entity.getHiddenCardsNames());
        statement.bindString(2, _tmp);
        // Slot 3 repeats the vin from slot 1, so the WHERE finds the row by the value being
        // written and vin never changes; an entity whose vin has no row updates nothing.
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfDashboardCardsHiddenEntity = new EntityUpsertionAdapter<DashboardCardsHiddenEntity>(new EntityInsertionAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here, so an existing vin raises the constraint error that makes the
        // upsertion adapter switch to the UPDATE below.
        return "INSERT INTO `DashboardCardsHiddenEntity` (`vin`,`hiddenCardsNames`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final String _tmp = stringListConverter.fromList(entity.getHiddenCardsNames());
        statement.bindString(2, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<DashboardCardsHiddenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Reached only after the insert above met an existing vin, so the row it targets exists.
        return "UPDATE `DashboardCardsHiddenEntity` SET `vin` = ?,`hiddenCardsNames` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsHiddenEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final String _tmp = stringListConverter.fromList(entity.getHiddenCardsNames());
        statement.bindString(2, _tmp);
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
      }
    });
    // Its SQL removes only the rows whose vin equals the one bound argument, not the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DashboardCardsHiddenEntity WHERE vin = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final DashboardCardsHiddenEntity obj, final Continuation<? super Long> $completion) {
    // Passing true makes Room run the Callable on its transaction executor; the explicit begin and
    // end inside then group the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfDashboardCardsHiddenEntity.insertAndReturnId(obj);
          // Marked successful only after the write returns; an exception skips this line, and
          // endTransaction in the finally then rolls back instead of committing.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DashboardCardsHiddenEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per entity in list order; skipped duplicates appear as -1, and an empty
          // list yields an empty list.
          final List<Long> _result = __insertAdapterOfDashboardCardsHiddenEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DashboardCardsHiddenEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so the caller cannot
          // tell whether the vin existed.
          __updateAdapterOfDashboardCardsHiddenEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends DashboardCardsHiddenEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity runs the same UPDATE in turn inside one transaction, so a failure on any
          // of them rolls back the earlier ones too.
          __updateAdapterOfDashboardCardsHiddenEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final DashboardCardsHiddenEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert and the possible fallback update both happen inside this transaction and
          // commit together.
          __upsertionAdapterOfDashboardCardsHiddenEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DashboardCardsHiddenEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfDashboardCardsHiddenEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends DashboardCardsHiddenEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes share one transaction: either every matching row goes or none does.
          __deleteAdapterOfDashboardCardsHiddenEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DashboardCardsHiddenEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertOrReplaceAdapterOfDashboardCardsHiddenEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DashboardCardsHiddenEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Replacements run one after another; an exception on any item rolls back the whole
          // list.
          final List<Long> _result = __insertOrReplaceAdapterOfDashboardCardsHiddenEntity.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final DashboardCardsHiddenEntity obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DashboardHiddenCardsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends DashboardCardsHiddenEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction suspends until the inherited list version finishes, so every item's
    // insert-or-update commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DashboardHiddenCardsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super DashboardCardsHiddenEntity> $completion) {
    // LIMIT 1 stops after the first match; only one row per vin is expected.
    final String _sql = "SELECT * FROM DashboardCardsHiddenEntity WHERE vin = ? LIMIT 1";
    // Taken from Room's query pool with one argument slot; it must be released, which the finally
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL, and since vin = NULL is never true in SQL, the query then finds no
    // row and returns null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // Lets Room stop the running read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DashboardCardsHiddenEntity>() {
      @Override
      @Nullable
      public DashboardCardsHiddenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfHiddenCardsNames = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenCardsNames");
          final DashboardCardsHiddenEntity _result;
          // With no matching row, moveToFirst is false and the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final List<String> _tmpHiddenCardsNames;
            final String _tmp_HiddenCardsNames;
            if (_cursor.isNull(_cursorIndexOfHiddenCardsNames)) {
              _tmp_HiddenCardsNames = null;
            } else {
              _tmp_HiddenCardsNames = _cursor.getString(_cursorIndexOfHiddenCardsNames);
            }
            // A NULL column reaches toList as null; the list returned then depends on the
            // converter.
            _tmpHiddenCardsNames = stringListConverter.toList(_tmp_HiddenCardsNames);
            _result = new DashboardCardsHiddenEntity(_tmpVin,_tmpHiddenCardsNames);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even if reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final String vehicleVin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled statement; its argument is bound before the transaction
        // opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        if (vehicleVin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleVin);
        }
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
          // Released in the outer finally so the statement is handed back even if the delete or
          // the transaction fails; otherwise later acquires would compile a fresh statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
