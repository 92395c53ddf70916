/*
 * Reads and writes rows of the EvreZaScreen table, each holding a vin, an accountGuid and an int
 * screenNumber, and matches rows on the vin and accountGuid pair. The constructor builds one
 * statement adapter for each write strategy: ignore, replace, delete, update and upsert. Each
 * suspend write method calls its adapter inside beginTransaction, setTransactionSuccessful and
 * endTransaction, all within CoroutinesRoom.execute, so a throw rolls back everything that call
 * wrote. queryByVin reads at most one row once, observeForVin returns a Flow that queries again
 * after the table changes, and deleteByVinList builds its SQL anew for the list it is given.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaScreen;

/**
 * Room DAO for the EvreZaScreen table of DatabaseObjectPermanent, keyed by vin and accountGuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaScreenDaoImpl extends EvreZaScreenDAO {
  // Database that every adapter below compiles its statement against and that every method uses
  // for transactions and queries.
  private final RoomDatabase __db;

  // Backs both insert overloads.
  private final EntityInsertionAdapter<EvreZaScreen> __insertAdapterOfEvreZaScreen;

  // Backs both insertOrReplace overloads; on a key clash SQLite deletes the old row before
  // inserting the new one.
  private final EntityInsertionAdapter<EvreZaScreen> __insertOrReplaceAdapterOfEvreZaScreen;

  // Backs both delete overloads and binds only the two key columns, so screenNumber plays no part
  // in which row goes.
  private final EntityDeletionOrUpdateAdapter<EvreZaScreen> __deleteAdapterOfEvreZaScreen;

  // Backs both update overloads; the row is found by its current vin and accountGuid.
  private final EntityDeletionOrUpdateAdapter<EvreZaScreen> __updateAdapterOfEvreZaScreen;

  // Backs upsert, pairing an insert that has no conflict clause with a plain update.
  private final EntityUpsertionAdapter<EvreZaScreen> __upsertionAdapterOfEvreZaScreen;

  public EvreZaScreenDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaScreen = new EntityInsertionAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EvreZaScreen` (`vin`,`accountGuid`,`screenNumber`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        // A null key is bound as SQL NULL rather than as a string; the insert binds it like any
        // other value.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        // screenNumber is an int, so it has no null branch and is always bound as a long.
        statement.bindLong(3, entity.getScreenNumber());
      }
    };
    this.__insertOrReplaceAdapterOfEvreZaScreen = new EntityInsertionAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvreZaScreen` (`vin`,`accountGuid`,`screenNumber`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        statement.bindLong(3, entity.getScreenNumber());
      }
    };
    this.__deleteAdapterOfEvreZaScreen = new EntityDeletionOrUpdateAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null vin or accountGuid the comparison is against NULL, which is never true in
        // SQL, so no row is deleted.
        return "DELETE FROM `EvreZaScreen` WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfEvreZaScreen = new EntityDeletionOrUpdateAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because the SET reuses the values bound in the WHERE, the key never changes; an entity
        // whose key matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `EvreZaScreen` SET `vin` = ?,`accountGuid` = ?,`screenNumber` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        // Slot 3 is the only value that can differ from the stored row.
        statement.bindLong(3, entity.getScreenNumber());
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaScreen = new EntityUpsertionAdapter<EvreZaScreen>(new EntityInsertionAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With no OR clause, a key clash raises a constraint error, and that error is the signal
        // the upsert adapter uses to switch to the update.
        return "INSERT INTO `EvreZaScreen` (`vin`,`accountGuid`,`screenNumber`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        statement.bindLong(3, entity.getScreenNumber());
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaScreen>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds the same five slots as the update adapter above, so the conflicting row keeps its
        // key and takes the new screenNumber.
        return "UPDATE `EvreZaScreen` SET `vin` = ?,`accountGuid` = ?,`screenNumber` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaScreen entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        statement.bindLong(3, entity.getScreenNumber());
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }
    });
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaScreen obj, final Continuation<? super Long> $completion) {
    // The true flag marks this as a write, and the caller suspends until the callable returns or
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid of the inserted row.
          final Long _result = __insertAdapterOfEvreZaScreen.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the adapter threw, setTransactionSuccessful was never reached, so this ends the
          // transaction by rolling it back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EvreZaScreen> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per element, in list order; because of the ignore clause, elements
          // whose key already exists get -1 while the others still insert.
          final List<Long> _result = __insertAdapterOfEvreZaScreen.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EvreZaScreen obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows that handle returns is dropped, so the caller cannot tell
          // whether any row matched.
          __updateAdapterOfEvreZaScreen.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EvreZaScreen> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per element inside the single transaction; a failure on any
          // element undoes the rows already updated in this call.
          __updateAdapterOfEvreZaScreen.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EvreZaScreen obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The single write for this entity, whether it ends up as an insert or as an update.
          __upsertionAdapterOfEvreZaScreen.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EvreZaScreen obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row with the same vin and accountGuid, if one exists; a missing row is not
          // an error.
          __deleteAdapterOfEvreZaScreen.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends EvreZaScreen> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are deleted in one transaction, so either every matching row goes or, on
          // a throw, none does.
          __deleteAdapterOfEvreZaScreen.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EvreZaScreen obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the row just written; a replaced row is deleted first, so the
          // rowid can differ from the old one.
          final Long _result = __insertOrReplaceAdapterOfEvreZaScreen.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends EvreZaScreen> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: for two entities, one new and one whose key exists, both are written and two
          // rowids come back in list order.
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaScreen.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final EvreZaScreen obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaScreenDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends EvreZaScreen> obj,
      final Continuation<? super List<Long>> $completion) {
    // Same transaction wrapper as the single-entity overload, applied to the whole list at once.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaScreenDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final String accountGuid, final Continuation<? super EvreZaScreen> $completion) {
    // LIMIT 1 means at most one row is read even if several share the pair.
    final String _sql = "SELECT * FROM EvreZaScreen WHERE vin = ? AND accountGuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and vin = NULL matches nothing, so the query then yields
    // null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 2;
    if (accountGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountGuid);
    }
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EvreZaScreen>() {
      @Override
      @Nullable
      public EvreZaScreen call() throws Exception {
        // Reads without a transaction, since the false flag above marks this call as a read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfScreenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "screenNumber");
          final EvreZaScreen _result;
          // An empty cursor leaves the result null, which is how the caller learns there is no
          // matching row.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAccountGuid;
            if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
              _tmpAccountGuid = null;
            } else {
              _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
            }
            final int _tmpScreenNumber;
            // getInt reads a NULL screenNumber as 0 instead of failing.
            _tmpScreenNumber = _cursor.getInt(_cursorIndexOfScreenNumber);
            _result = new EvreZaScreen(_tmpVin,_tmpAccountGuid,_tmpScreenNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves one read only, so it goes back to the pool as soon as that read
          // ends.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The vins take the first placeholders and accountGuid the last one.
  @Override
  public Object deleteByVinList(final List<String> vinList, final String accountGuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on every call because the number of placeholders follows the size of
        // the list.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM EvreZaScreen WHERE vin IN (");
        final int _inputSize_vinList = vinList.size();
        // Example: a list of three vins gives "vin IN (?,?,?) AND accountGuid = ?", with the vins
        // bound at 1 to 3 and accountGuid at 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_vinList);
        _stringBuilder.append(") AND accountGuid = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the vins in list order; a null entry becomes NULL and matches no row.
        for (String _item : vinList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // After the loop, _argIndex points at the slot just past the last vin, which is the
        // accountGuid placeholder.
        if (accountGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountGuid);
        }
        _argIndex++;
        // The statement is compiled and bound first; only the execution itself runs inside the
        // transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<EvreZaScreen> observeForVin(final String vehicleVin, final String accountGuid) {
    // The same lookup as queryByVin, but returned as a stream of values rather than a single read.
    final String _sql = "SELECT * FROM EvreZaScreen WHERE vin = ? AND accountGuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 2;
    if (accountGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountGuid);
    }
    // The flow watches the EvreZaScreen table and runs the callable on first collection and again
    // after each write to that table, emitting null while no row matches.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EvreZaScreen"}, new Callable<EvreZaScreen>() {
      @Override
      @Nullable
      public EvreZaScreen call() throws Exception {
        // Every emission opens a fresh cursor on the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfScreenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "screenNumber");
          final EvreZaScreen _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAccountGuid;
            if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
              _tmpAccountGuid = null;
            } else {
              _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
            }
            final int _tmpScreenNumber;
            _tmpScreenNumber = _cursor.getInt(_cursorIndexOfScreenNumber);
            _result = new EvreZaScreen(_tmpVin,_tmpAccountGuid,_tmpScreenNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay open for the later emissions.
          _cursor.close();
        }
      }

      // The statement serves every emission, so it is released only when the callable goes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
