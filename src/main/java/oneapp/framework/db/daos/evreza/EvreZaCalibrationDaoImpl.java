/*
 * Maps EvreZaCalibration entities, a text key keyInfoId plus a Sensitivity mode, to and from
 * SQLite rows through Room adapters that are built once in the constructor and reused by every
 * call. The single and list write methods pass a Callable to CoroutinesRoom.execute. That Callable
 * opens a transaction on the shared RoomDatabase, runs one adapter or the shared delete statement,
 * and commits only if nothing threw. insertOrUpdate instead wraps the superclass method in
 * withTransaction. The read method binds keyInfoId into a pooled query and rebuilds entities from
 * the cursor. The two private converters keep the mode column in step with the enum by writing and
 * reading each listed constant's exact name.
 */
package oneapp.framework.db.daos.evreza;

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

import oneapp.domain.dto.evreza.EvreZaCalibrationData.Sensitivity;
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaCalibration;

/**
 * Room DAO for the EvreZaCalibration table of DatabaseObjectPermanent. mode is stored as the
 * Sensitivity constant's name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaCalibrationDaoImpl extends EvreZaCalibrationDAO {
  // Every adapter and statement below uses this database. Every write brackets its work with this
  // database's beginTransaction and endTransaction, and the query method reads through it.
  private final RoomDatabase __db;

  // Backs both insert overloads; because its statement uses OR IGNORE, a duplicate keyInfoId does
  // not throw.
  private final EntityInsertionAdapter<EvreZaCalibration> __insertAdapterOfEvreZaCalibration;

  // Backs both insertOrReplace overloads, where a duplicate keyInfoId removes the stored row
  // before the new one is written.
  private final EntityInsertionAdapter<EvreZaCalibration> __insertOrReplaceAdapterOfEvreZaCalibration;

  // Backs both delete overloads; only keyInfoId is bound, so the entity's mode plays no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<EvreZaCalibration> __deleteAdapterOfEvreZaCalibration;

  // Backs both update overloads; it finds rows by keyInfoId and rewrites both columns from the
  // entity.
  private final EntityDeletionOrUpdateAdapter<EvreZaCalibration> __updateAdapterOfEvreZaCalibration;

  // Backs upsert; it is built from its own plain INSERT adapter and its own UPDATE adapter rather
  // than from the fields above.
  private final EntityUpsertionAdapter<EvreZaCalibration> __upsertionAdapterOfEvreZaCalibration;

  // Compiled once for deleteByKeyInfoId and reused between calls, so each call must acquire it,
  // bind it and release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeyInfoId;

  public EvreZaCalibrationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaCalibration = new EntityInsertionAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EvreZaCalibration` (`keyInfoId`,`mode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        // A null keyInfoId is bound as SQL NULL rather than skipped, which keeps parameter 2 in
        // place for mode.
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
        // A null mode reaches the switch in __Sensitivity_enumToString and throws
        // NullPointerException, so the statement never runs.
        statement.bindString(2, __Sensitivity_enumToString(entity.getMode()));
      }
    };
    this.__insertOrReplaceAdapterOfEvreZaCalibration = new EntityInsertionAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a clash on keyInfoId deletes the old row and inserts this one. For
        // example, a stored LOW row for a key becomes HIGH after inserting the same key with HIGH.
        return "INSERT OR REPLACE INTO `EvreZaCalibration` (`keyInfoId`,`mode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
        statement.bindString(2, __Sensitivity_enumToString(entity.getMode()));
      }
    };
    this.__deleteAdapterOfEvreZaCalibration = new EntityDeletionOrUpdateAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity with a null keyInfoId deletes no row, because SQL NULL never equals NULL.
        return "DELETE FROM `EvreZaCalibration` WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfEvreZaCalibration = new EntityDeletionOrUpdateAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. An entity whose
        // keyInfoId matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `EvreZaCalibration` SET `keyInfoId` = ?,`mode` = ? WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
        statement.bindString(2, __Sensitivity_enumToString(entity.getMode()));
        // Both key parameters come from the same getter, so SET keyInfoId never moves a row to
        // another key; only mode can actually change.
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaCalibration = new EntityUpsertionAdapter<EvreZaCalibration>(new EntityInsertionAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT has no conflict clause, unlike the insert and insertOrReplace adapters. A
        // key clash therefore raises a constraint error, and that error is what the upsertion
        // adapter reacts to.
        return "INSERT INTO `EvreZaCalibration` (`keyInfoId`,`mode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
        statement.bindString(2, __Sensitivity_enumToString(entity.getMode()));
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaCalibration>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This is the second half of upsert: it matches on keyInfoId and overwrites mode with the
        // entity's value.
        return "UPDATE `EvreZaCalibration` SET `keyInfoId` = ?,`mode` = ? WHERE `keyInfoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaCalibration entity) {
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeyInfoId());
        }
        statement.bindString(2, __Sensitivity_enumToString(entity.getMode()));
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
      }
    });
    this.__preparedStmtOfDeleteByKeyInfoId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has the same effect as the delete adapter but is keyed by a bare string, so callers need
        // no entity. A null argument deletes nothing.
        final String _query = "DELETE FROM EvreZaCalibration WHERE keyInfoId = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaCalibration obj, final Continuation<? super Long> $completion) {
    // Returns the result, or Kotlin's suspension marker while the Callable runs. The true argument
    // is Room's inTransaction flag for write work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the adapter returns normally. An exception
        // skips it, and endTransaction in the finally block then rolls the write back.
        __db.beginTransaction();
        try {
          // The returned value is the SQLite rowid assigned to the inserted row.
          final Long _result = __insertAdapterOfEvreZaCalibration.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EvreZaCalibration> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows are inserted inside one transaction. The returned list follows the input
          // order, one id per entity, and an empty input returns an empty list with nothing
          // written.
          final List<Long> _result = __insertAdapterOfEvreZaCalibration.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EvreZaCalibration obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so callers cannot
          // tell a missing key from a successful update.
          __updateAdapterOfEvreZaCalibration.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EvreZaCalibration> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities are updated one at a time inside this single transaction, so a failure on any
          // of them rolls back those already applied.
          __updateAdapterOfEvreZaCalibration.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EvreZaCalibration obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update both run inside this transaction, so they
          // commit or roll back together.
          __upsertionAdapterOfEvreZaCalibration.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EvreZaCalibration obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row whose keyInfoId equals the entity's. The count of removed rows is
          // discarded, and a missing row is not an error.
          __deleteAdapterOfEvreZaCalibration.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends EvreZaCalibration> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is deleted within one transaction; if one delete throws, the deletions
          // already done are rolled back too.
          __deleteAdapterOfEvreZaCalibration.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EvreZaCalibration obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // After a replace, the returned id is the rowid of the newly inserted row, not of the
          // row that was removed.
          final Long _result = __insertOrReplaceAdapterOfEvreZaCalibration.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends EvreZaCalibration> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order. Two entries with the same key leave only the later one
          // stored: for example, [k1 LOW, k1 HIGH] ends with HIGH.
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaCalibration.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final EvreZaCalibration obj, final Continuation<? super Long> $completion) {
    // withTransaction keeps one transaction open across the whole suspending superclass call.
    // Writes it makes through this database commit together, or roll back together if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaCalibrationDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends EvreZaCalibration> obj,
      final Continuation<? super List<Long>> $completion) {
    // The list form is wrapped the same way: one transaction covers the whole list rather than one
    // per entity.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaCalibrationDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object getByKeyInfoId(final String keyInfoId, final Continuation<? super List<EvreZaCalibration>> $completion) {
    // keyInfoId = NULL matches no row in SQL, so a null argument returns an empty list rather than
    // rows with a null key.
    final String _sql = "SELECT * FROM EvreZaCalibration WHERE keyInfoId = ?";
    // Taken from Room's shared query pool with one bind slot. The Callable's finally block returns
    // it to the pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyInfoId);
    }
    // The signal lets coroutine cancellation abort the read; the false passed to execute below
    // says this read needs no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvreZaCalibration>>() {
      @Override
      @NonNull
      public List<EvreZaCalibration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the code does not depend on the column order of
          // SELECT *. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          // Sized from the cursor's row count so the list does not regrow; zero rows give an
          // empty, non-null list.
          final List<EvreZaCalibration> _result = new ArrayList<EvreZaCalibration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvreZaCalibration _item;
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final Sensitivity _tmpMode;
            // mode is read without a null check. Any stored text other than the four names makes
            // __Sensitivity_stringToEnum throw, and the whole query fails.
            _tmpMode = __Sensitivity_stringToEnum(_cursor.getString(_cursorIndexOfMode));
            _item = new EvreZaCalibration(_tmpKeyInfoId,_tmpMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on both success and failure, so a conversion error still closes the cursor and
          // returns the statement to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByKeyInfoId(final String keyInfoId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The key is bound before the transaction starts; only the execution and the commit run
        // inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeyInfoId.acquire();
        int _argIndex = 1;
        if (keyInfoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, keyInfoId);
        }
        // This outer finally releases the statement after the transaction has ended, whether or
        // not the delete succeeded, so later calls can reuse it.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, which is ignored; deleting a key that has no row
            // is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByKeyInfoId.release(_stmt);
        }
      }
    }, $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }

  @NonNull
  private String __Sensitivity_enumToString(@NonNull final Sensitivity _value) {
    // Each listed constant is written under its own name. For example, MEDIUM is stored as the
    // text MEDIUM, and __Sensitivity_stringToEnum maps that text back to MEDIUM.
    switch (_value) {
      case FACTORY: return "FACTORY";
      case LOW: return "LOW";
      case MEDIUM: return "MEDIUM";
      case HIGH: return "HIGH";
      // Any Sensitivity constant not listed above lands here, and the write fails before its
      // statement runs.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  @NonNull
  private Sensitivity __Sensitivity_stringToEnum(@NonNull final String _value) {
    // Matching is exact and case-sensitive, so stored text such as lowercase high falls to the
    // default branch and throws.
    switch (_value) {
      case "FACTORY": return Sensitivity.FACTORY;
      case "LOW": return Sensitivity.LOW;
      case "MEDIUM": return Sensitivity.MEDIUM;
      case "HIGH": return Sensitivity.HIGH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
