/*
 * Reads and writes EvreZaInfo rows through Room, with writes, one-shot queries and observable
 * Flows all exposed to Kotlin coroutines. Writes go through statement adapters built in the
 * constructor and run inside an explicit transaction on the shared RoomDatabase. Lookups by key,
 * by a list of keyInfoIds or by a list of vins build a pooled RoomSQLiteQuery, bind it on the
 * calling thread, then run it on a Room executor and map each cursor row into EvreZaInfo by column
 * name. One-shot queries release their statement when the query finishes, while the Flow queries
 * keep it for re-runs after table changes. deleteAll reuses one shared compiled statement.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo;

/**
 * Room DAO for the EvreZaInfo table of DatabaseObjectPermanent. Rows are keyed by vin and
 * accountGuid; the uuid property is the `uuid` column of the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaInfoDaoImpl extends EvreZaInfoDAO {
  // The database that all adapters, queries, flows and the shared delete statement run against.
  private final RoomDatabase __db;

  // Backs both insert methods; its statement skips rows whose vin and accountGuid pair already
  // exists.
  private final EntityInsertionAdapter<EvreZaInfo> __insertAdapterOfEvreZaInfo;

  // Backs both insertOrReplace methods; a clash on the vin and accountGuid pair replaces the old
  // row.
  private final EntityInsertionAdapter<EvreZaInfo> __insertOrReplaceAdapterOfEvreZaInfo;

  // Backs both delete methods; matches on both key columns.
  private final EntityDeletionOrUpdateAdapter<EvreZaInfo> __deleteAdapterOfEvreZaInfo;

  // Backs both update methods; rewrites all four columns of the row found by its key pair.
  private final EntityDeletionOrUpdateAdapter<EvreZaInfo> __updateAdapterOfEvreZaInfo;

  // Backs upsert; a plain INSERT paired with a plain UPDATE.
  private final EntityUpsertionAdapter<EvreZaInfo> __upsertionAdapterOfEvreZaInfo;

  // Holds one compiled DELETE with no parameters; deleteAll must pair each acquire with a release
  // so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and the shared delete statement up front; methods only bind values and
  // execute.
  public EvreZaInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaInfo = new EntityInsertionAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EvreZaInfo` (`vin`,`accountGuid`,`keyInfoId`,`uuid`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 4 follow the column list vin, accountGuid, keyInfoId, uuid in createQuery;
      // null fields are bound as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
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
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUuid());
        }
      }
    };
    // REPLACE deletes the row holding the same vin and accountGuid before writing, so a null
    // keyInfoId or uuid in the new entity overwrites the old value.
    this.__insertOrReplaceAdapterOfEvreZaInfo = new EntityInsertionAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvreZaInfo` (`vin`,`accountGuid`,`keyInfoId`,`uuid`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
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
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUuid());
        }
      }
    };
    // Both key parts must match; a row with the same vin under another accountGuid is left alone.
    this.__deleteAdapterOfEvreZaInfo = new EntityDeletionOrUpdateAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvreZaInfo` WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
        // If either key part is null it binds NULL, and `= NULL` is never true in SQL, so nothing
        // is deleted.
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
    this.__updateAdapterOfEvreZaInfo = new EntityDeletionOrUpdateAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an error that escapes the write method and
        // rolls back its transaction.
        return "UPDATE OR ABORT `EvreZaInfo` SET `vin` = ?,`accountGuid` = ?,`keyInfoId` = ?,`uuid` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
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
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUuid());
        }
        // Positions 5 and 6 reuse the entity's own vin and accountGuid, so the key pair cannot be
        // changed by an update. For vin "V1" and accountGuid "G1" the WHERE clause is vin = "V1"
        // AND accountGuid = "G1", and only keyInfoId and uuid change in effect.
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountGuid());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaInfo = new EntityUpsertionAdapter<EvreZaInfo>(new EntityInsertionAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here, so a key clash throws the constraint error that
        // EntityUpsertionAdapter catches to run the UPDATE; a clause such as OR IGNORE would hide
        // the clash and skip the update.
        return "INSERT INTO `EvreZaInfo` (`vin`,`accountGuid`,`keyInfoId`,`uuid`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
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
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUuid());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same layout as the update adapter, values at positions 1 to 4 and the key pair at 5 and
        // 6, with SQLite's default conflict handling.
        return "UPDATE `EvreZaInfo` SET `vin` = ?,`accountGuid` = ?,`keyInfoId` = ?,`uuid` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaInfo entity) {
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
        if (entity.getKeyInfoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyInfoId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUuid());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountGuid());
        }
      }
    });
    // The statement binds no arguments, so one compiled copy can serve every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EvreZaInfo";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaInfo obj, final Continuation<? super Long> $completion) {
    // The true flag marks this as transactional work for Room's executor; the result resumes the
    // caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfEvreZaInfo.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One id per entity in list order, -1 where the IGNORE skipped a row; a throw on any entity
  // rolls back the whole list.
  @Override
  public Object insert(final List<? extends EvreZaInfo> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfEvreZaInfo.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The affected-row count from handle is dropped, so an entity matching no row is a silent no-op.
  @Override
  public Object update(final EvreZaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvreZaInfo.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the update per entity inside this single transaction.
  @Override
  public Object update(final List<? extends EvreZaInfo> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvreZaInfo.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Insert first, update on a key clash, both inside the same transaction; no id is returned.
  @Override
  public Object upsert(final EvreZaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEvreZaInfo.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting an entity whose key pair is absent changes nothing and raises no error.
  @Override
  public Object delete(final EvreZaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvreZaInfo.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every entity in the list is deleted by its key pair within one transaction, so the batch
  // commits or rolls back as a whole.
  @Override
  public Object delete(final List<? extends EvreZaInfo> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvreZaInfo.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the rowid of the row just written; with REPLACE a key clash does not produce -1.
  @Override
  public Object insertOrReplace(final EvreZaInfo obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertOrReplaceAdapterOfEvreZaInfo.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Ids are returned in list order, and the whole list is written in one transaction.
  @Override
  public Object insertOrReplace(final List<? extends EvreZaInfo> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaInfo.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final EvreZaInfo obj, final Continuation<? super Long> $completion) {
    // withTransaction suspends the caller and runs the base class's suspend logic, reached through
    // super, inside one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaInfoDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // The list form wraps the base class's whole list handling in one transaction in the same way.
  @Override
  public Object insertOrUpdate(final List<? extends EvreZaInfo> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaInfoDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // Binds both arguments before execute, on the calling thread, then reads the single row on a
  // Room executor. It returns null when no row has this vin and accountGuid; for example,
  // queryByVin("V1", "G1") with only ("V1", "G2") stored gives null.
  @Override
  public Object queryByVin(final String vehicleVin, final String accountGuid, final Continuation<? super EvreZaInfo> $completion) {
    final String _sql = "SELECT * FROM EvreZaInfo WHERE vin = ? AND accountGuid = ? LIMIT 1";
    // The 2 reserves two argument slots in a pooled query object, which must be released once the
    // read is done.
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EvreZaInfo>() {
      @Override
      @Nullable
      public EvreZaInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the mapping below does not depend on the table's
          // column order; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final EvreZaInfo _result;
          // LIMIT 1 leaves at most one row, so moveToFirst fails only when nothing matched, and
          // that case yields null.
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
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // Constructor arguments follow the order vin, accountGuid, keyInfoId, uuid.
            _result = new EvreZaInfo(_tmpVin,_tmpAccountGuid,_tmpKeyInfoId,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run in finally, so they happen even
          // if the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Takes no arguments and returns every row; an empty table gives an empty list, not null.
  @Override
  public Object queryAll(final Continuation<? super List<EvreZaInfo>> $completion) {
    final String _sql = "SELECT * FROM EvreZaInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvreZaInfo>>() {
      @Override
      @NonNull
      public List<EvreZaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // Pre-sized with the cursor's row count, so adding rows does not grow the list.
          final List<EvreZaInfo> _result = new ArrayList<EvreZaInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvreZaInfo _item;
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
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new EvreZaInfo(_tmpVin,_tmpAccountGuid,_tmpKeyInfoId,_tmpUuid);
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

  // One placeholder per id; an empty list gives "IN ()", which matches nothing.
  @Override
  public Object queryByKeyInfoIds(final List<String> keyInfoIds, final Continuation<? super List<EvreZaInfo>> $completion) {
    // For keyInfoIds ["a", "b"] the SQL becomes SELECT * FROM EvreZaInfo WHERE keyInfoId IN (?,?),
    // with "a" bound at 1 and "b" at 2. The query text depends on the list size, so it is built
    // per call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM EvreZaInfo WHERE keyInfoId IN (");
    final int _inputSize_keyInfoIds = keyInfoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_keyInfoIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_keyInfoIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at 1. A null entry binds NULL, which an IN test
    // never matches, and duplicate ids return each matching row only once.
    for (String _item : keyInfoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvreZaInfo>>() {
      @Override
      @NonNull
      public List<EvreZaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final List<EvreZaInfo> _result = new ArrayList<EvreZaInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvreZaInfo _item;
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
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new EvreZaInfo(_tmpVin,_tmpAccountGuid,_tmpKeyInfoId,_tmpUuid);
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

  // Unlike queryByKeyInfoIds, the SQL is built and bound inside the callable, so it runs on Room's
  // executor; an empty list yields IN () and deletes nothing.
  @Override
  public Object deleteByKeyInfoIds(final List<String> keyInfoIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM EvreZaInfo WHERE keyInfoId IN (");
        final int _inputSize_keyInfoIds = keyInfoIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_keyInfoIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, because the number of placeholders varies with the list
        // size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keyInfoIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction covers only the execute step; if the delete throws, endTransaction rolls
        // it back.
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

  // Removes every row of EvreZaInfo, whatever its vin or account, in one transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled statement, or a fresh one if another call is holding it.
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
          // The outer finally returns the statement even when the delete throws, so later
          // deleteAll calls can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the key-pair lookup on each collection and again after every change
  // to EvreZaInfo, emitting null while no row matches. The bound vin and accountGuid stay fixed
  // for the life of the Flow.
  @Override
  public Flow<EvreZaInfo> observeByVin(final String vehicleVin, final String accountGuid) {
    final String _sql = "SELECT * FROM EvreZaInfo WHERE vin = ? AND accountGuid = ? LIMIT 1";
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
    // The table list is what Room watches for changes; a write to any EvreZaInfo row, even one for
    // another vin, triggers a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EvreZaInfo"}, new Callable<EvreZaInfo>() {
      @Override
      @Nullable
      public EvreZaInfo call() throws Exception {
        // Each run opens and closes its own cursor but keeps the bound statement, so the next run
        // reuses the same arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final EvreZaInfo _result;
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
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result = new EvreZaInfo(_tmpVin,_tmpAccountGuid,_tmpKeyInfoId,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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

  // Emits all rows whose vin is in vinList and whose accountGuid matches, re-querying when
  // EvreZaInfo changes. An empty vinList gives IN (), which emits an empty list.
  @Override
  public Flow<List<EvreZaInfo>> observeByVinList(final List<String> vinList, final String accountGuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM EvreZaInfo WHERE vin IN (");
    final int _inputSize_vinList = vinList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_vinList);
    _stringBuilder.append(") AND accountGuid = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The vins take the first slots and the account one more. For vinList ["V1", "V2"] and account
    // "G" the SQL is ... vin IN (?,?) AND accountGuid = ?, with V1 at 1, V2 at 2 and G at 3,
    // giving 3 arguments.
    final int _argCount = _inputSize_vinList + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vinList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex is vinList.size() + 1, which is the slot of the trailing
    // accountGuid placeholder.
    if (accountGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountGuid);
    }
    _argIndex++;
    // Room re-runs this callable after each write to EvreZaInfo; the cursor closes per run and the
    // statement stays bound.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EvreZaInfo"}, new Callable<List<EvreZaInfo>>() {
      @Override
      @NonNull
      public List<EvreZaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfKeyInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInfoId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final List<EvreZaInfo> _result = new ArrayList<EvreZaInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvreZaInfo _item;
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
            final String _tmpKeyInfoId;
            if (_cursor.isNull(_cursorIndexOfKeyInfoId)) {
              _tmpKeyInfoId = null;
            } else {
              _tmpKeyInfoId = _cursor.getString(_cursorIndexOfKeyInfoId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new EvreZaInfo(_tmpVin,_tmpAccountGuid,_tmpKeyInfoId,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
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
