/*
 * Stores AlviRaEntity rows in the AlviRaEntity table through Room and addresses each row by its
 * vin. Each row holds a vin, three nullable Boolean flags stored as 1, 0 or NULL, and two nullable
 * strings. The constructor builds one write adapter per write style, and each suspend write runs a
 * single adapter call in its own transaction on Room's transaction executor. Reads come two ways:
 * Flows that query again whenever the table changes, and one-shot suspend queries. Both decode the
 * flags with the same 1/0/NULL rule that the bind methods use. insertOrUpdate and synchronize run
 * base class logic inside one suspending transaction, while deleteByVin builds its IN list fresh
 * on each call.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.entities.vehicle.VehiclesEntity.AlviRaEntity;

/**
 * Room DAO for AlviRaEntity rows, keyed by vin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlviRaDaoImpl extends AlviRaDAO {
  // The database that every adapter, query and Flow runs against. Every write brackets its work
  // with its beginTransaction and endTransaction.
  private final RoomDatabase database;

  // INSERT OR IGNORE adapter behind both insert overloads. A vin that is already stored keeps its
  // row as it is, and -1 is reported for that entity.
  private final EntityInsertionAdapter<AlviRaEntity> insertIgnoreAdapter;

  // INSERT OR REPLACE adapter behind both insertOrReplace overloads. The old row for that vin is
  // removed and the entity written in full, so its null fields overwrite stored values with NULL.
  private final EntityInsertionAdapter<AlviRaEntity> insertReplaceAdapter;

  // Binds only vin, so an entity with stale or null flags still removes the row stored under its
  // vin.
  private final EntityDeletionOrUpdateAdapter<AlviRaEntity> deleteAdapter;

  // Binds all six columns and then the vin once more for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AlviRaEntity> updateAdapter;

  // DELETE of every row, compiled once and lent out to deleteAll through acquire and release.
  private final SharedSQLiteStatement deleteAllStatement;

  // Plain INSERT paired with plain UPDATE, used only by upsert.
  private final EntityUpsertionAdapter<AlviRaEntity> upsertAdapter;

  // Builds each adapter once. createQuery is not called here, so construction runs no SQL; Room
  // compiles each statement when it is first used.
  public AlviRaDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<AlviRaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order sets bind positions 1 to 6: vin, primarySubscriber, remoteUser,
        // remoteSubscriptionStatus, remoteUserGuid, remoteSubscriptionExists. The SQL and bind
        // must change together.
        return "INSERT OR IGNORE INTO `AlviRaEntity` (`vin`,`primarySubscriber`,`remoteUser`,`remoteSubscriptionStatus`,`remoteUserGuid`,`remoteSubscriptionExists`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlviRaEntity entity) {
        // Here vin may be null and is then bound as SQL NULL, unlike the trip summary DAO, which
        // binds its vin without a null branch.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // Boolean flags become integers: null stays null, true becomes 1 and false becomes 0. For
        // example, primarySubscriber = false binds 0 at position 2, and a null remoteUser binds
        // NULL at position 3.
        final Integer _tmpPrimarySubscriber = entity.getPrimarySubscriber() == null ? null : (entity.getPrimarySubscriber() ? 1 : 0);
        if (_tmpPrimarySubscriber == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpPrimarySubscriber);
        }
        final Integer _tmpRemoteUser = entity.getRemoteUser() == null ? null : (entity.getRemoteUser() ? 1 : 0);
        if (_tmpRemoteUser == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpRemoteUser);
        }
        // The two string columns are bound unchanged, with null becoming SQL NULL.
        if (entity.getRemoteSubscriptionStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRemoteSubscriptionStatus());
        }
        if (entity.getRemoteUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemoteUserGuid());
        }
        // The same three-way mapping as the other flags, written at position 6.
        final Integer _tmpRemoteSubscriptionExists = entity.getRemoteSubscriptionExists() == null ? null : (entity.getRemoteSubscriptionExists() ? 1 : 0);
        if (_tmpRemoteSubscriptionExists == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmpRemoteSubscriptionExists);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<AlviRaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `AlviRaEntity` (`vin`,`primarySubscriber`,`remoteUser`,`remoteSubscriptionStatus`,`remoteUserGuid`,`remoteSubscriptionExists`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlviRaEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final Integer _tmpPrimarySubscriber = entity.getPrimarySubscriber() == null ? null : (entity.getPrimarySubscriber() ? 1 : 0);
        if (_tmpPrimarySubscriber == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpPrimarySubscriber);
        }
        final Integer _tmpRemoteUser = entity.getRemoteUser() == null ? null : (entity.getRemoteUser() ? 1 : 0);
        if (_tmpRemoteUser == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpRemoteUser);
        }
        if (entity.getRemoteSubscriptionStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRemoteSubscriptionStatus());
        }
        if (entity.getRemoteUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemoteUserGuid());
        }
        final Integer _tmpRemoteSubscriptionExists = entity.getRemoteSubscriptionExists() == null ? null : (entity.getRemoteSubscriptionExists() ? 1 : 0);
        if (_tmpRemoteSubscriptionExists == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmpRemoteSubscriptionExists);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AlviRaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a NULL is bound here, vin = NULL is never true in SQL, so an entity with a null vin
        // deletes nothing.
        return "DELETE FROM `AlviRaEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlviRaEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AlviRaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT throws on a constraint violation, and the surrounding transaction then rolls
        // back. A null vin matches no row, so such an update changes nothing.
        return "UPDATE OR ABORT `AlviRaEntity` SET `vin` = ?,`primarySubscriber` = ?,`remoteUser` = ?,`remoteSubscriptionStatus` = ?,`remoteUserGuid` = ?,`remoteSubscriptionExists` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlviRaEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        final Integer _tmpPrimarySubscriber = entity.getPrimarySubscriber() == null ? null : (entity.getPrimarySubscriber() ? 1 : 0);
        if (_tmpPrimarySubscriber == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpPrimarySubscriber);
        }
        final Integer _tmpRemoteUser = entity.getRemoteUser() == null ? null : (entity.getRemoteUser() ? 1 : 0);
        if (_tmpRemoteUser == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpRemoteUser);
        }
        if (entity.getRemoteSubscriptionStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRemoteSubscriptionStatus());
        }
        if (entity.getRemoteUserGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemoteUserGuid());
        }
        final Integer _tmpRemoteSubscriptionExists = entity.getRemoteSubscriptionExists() == null ? null : (entity.getRemoteSubscriptionExists() ? 1 : 0);
        if (_tmpRemoteSubscriptionExists == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmpRemoteSubscriptionExists);
        }
        if (entity.getVin() == null) {
          statement.bindNull(7);
        } else {
          // Position 7 repeats the vin from position 1, so the row is found by the entity's own
          // vin, and the vin column is rewritten with that same value.
          statement.bindString(7, entity.getVin());
        }
      }
    };
    // The same statement object serves every deleteAll call, one caller at a time through acquire
    // and release.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AlviRaEntity";
        return _query;
      }
    };
    // Room's upsertion adapter runs the INSERT first. On a uniqueness conflict it runs the UPDATE
    // with the same entity instead.
    this.upsertAdapter = new EntityUpsertionAdapter<AlviRaEntity>(
        new EntityInsertionAdapter<AlviRaEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause, so a duplicate vin raises the error that moves the upsert onto
            // the update path.
            return "INSERT INTO `AlviRaEntity` (`vin`,`primarySubscriber`,`remoteUser`,`remoteSubscriptionStatus`,`remoteUserGuid`,`remoteSubscriptionExists`) VALUES (?,?,?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final AlviRaEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            final Integer _tmpPrimarySubscriber = entity.getPrimarySubscriber() == null ? null : (entity.getPrimarySubscriber() ? 1 : 0);
            if (_tmpPrimarySubscriber == null) {
              statement.bindNull(2);
            } else {
              statement.bindLong(2, _tmpPrimarySubscriber);
            }
            final Integer _tmpRemoteUser = entity.getRemoteUser() == null ? null : (entity.getRemoteUser() ? 1 : 0);
            if (_tmpRemoteUser == null) {
              statement.bindNull(3);
            } else {
              statement.bindLong(3, _tmpRemoteUser);
            }
            if (entity.getRemoteSubscriptionStatus() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRemoteSubscriptionStatus());
            }
            if (entity.getRemoteUserGuid() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getRemoteUserGuid());
            }
            final Integer _tmpRemoteSubscriptionExists = entity.getRemoteSubscriptionExists() == null ? null : (entity.getRemoteSubscriptionExists() ? 1 : 0);
            if (_tmpRemoteSubscriptionExists == null) {
              statement.bindNull(6);
            } else {
              statement.bindLong(6, _tmpRemoteSubscriptionExists);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<AlviRaEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Plain UPDATE with no OR ABORT; its WHERE vin at position 7 picks the row.
            return "UPDATE `AlviRaEntity` SET `vin` = ?,`primarySubscriber` = ?,`remoteUser` = ?,`remoteSubscriptionStatus` = ?,`remoteUserGuid` = ?,`remoteSubscriptionExists` = ? WHERE `vin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final AlviRaEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            final Integer _tmpPrimarySubscriber = entity.getPrimarySubscriber() == null ? null : (entity.getPrimarySubscriber() ? 1 : 0);
            if (_tmpPrimarySubscriber == null) {
              statement.bindNull(2);
            } else {
              statement.bindLong(2, _tmpPrimarySubscriber);
            }
            final Integer _tmpRemoteUser = entity.getRemoteUser() == null ? null : (entity.getRemoteUser() ? 1 : 0);
            if (_tmpRemoteUser == null) {
              statement.bindNull(3);
            } else {
              statement.bindLong(3, _tmpRemoteUser);
            }
            if (entity.getRemoteSubscriptionStatus() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRemoteSubscriptionStatus());
            }
            if (entity.getRemoteUserGuid() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getRemoteUserGuid());
            }
            final Integer _tmpRemoteSubscriptionExists = entity.getRemoteSubscriptionExists() == null ? null : (entity.getRemoteSubscriptionExists() ? 1 : 0);
            if (_tmpRemoteSubscriptionExists == null) {
              statement.bindNull(6);
            } else {
              statement.bindLong(6, _tmpRemoteSubscriptionExists);
            }
            if (entity.getVin() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.getVin());
            }
          }
        });
  }

  @Override
  public Object insert(final AlviRaEntity obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor rather than the query
    // executor.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls back.
        database.beginTransaction();
        try {
          // Returns the new rowid, or -1 when the vin was already present and the IGNORE clause
          // skipped the row.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends AlviRaEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One id per element, in list order, with -1 for each skipped element. The list shares
          // one transaction, so an exception part way through undoes every earlier insert.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final AlviRaEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Under REPLACE, a conflicting row is deleted before the insert, so the returned rowid
          // belongs to the row just written.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends AlviRaEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One transaction for the whole list; a failing element rolls back every replacement
          // before it.
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AlviRaEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle's affected-row count is dropped. An unknown vin changes nothing, and a
          // constraint error throws and rolls back.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends AlviRaEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Updates run one entity at a time inside this transaction, so a failure on the third
          // entity also undoes the first two.
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AlviRaEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting a vin that is not stored is a no-op, not an error.
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends AlviRaEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the DELETE once per element, all inside one transaction.
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final AlviRaEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The upsert's insert attempt and its possible fallback update share this transaction.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final AlviRaEntity obj,
      final Continuation<? super Long> $completion) {
    // Runs the base class's insertOrUpdate inside one suspending transaction, so the DAO calls it
    // makes commit or roll back together. Going through super avoids calling this override again.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return AlviRaDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends AlviRaEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // Same wrapping for the list; every element's work falls inside one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return AlviRaDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object synchronize(final List<AlviRaEntity> list,
      final Continuation<? super Unit> $completion) {
    // Runs the base class's synchronize inside one suspending transaction, so its reads and writes
    // commit together or not at all. It takes a List<AlviRaEntity>, not the wildcard list the
    // other overloads accept.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return AlviRaDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  @Override
  public Flow<List<AlviRaEntity>> observeAll() {
    final String _sql = "SELECT * FROM AlviRaEntity";
    // This query object is acquired once and reused for every run of the Flow, which is why call
    // does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs call once when the Flow is collected and again each time the AlviRaEntity
    // table is invalidated by a write. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"AlviRaEntity"}, new Callable<List<AlviRaEntity>>() {
      @Override
      @NonNull
      public List<AlviRaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfPrimarySubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "primarySubscriber");
          final int _cursorIndexOfRemoteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUser");
          final int _cursorIndexOfRemoteSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionStatus");
          final int _cursorIndexOfRemoteUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUserGuid");
          final int _cursorIndexOfRemoteSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionExists");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<AlviRaEntity> _result = new ArrayList<AlviRaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlviRaEntity _item;
            final String _tmpVin;
            // vin is nullable on read as well, to match the null branch in the bind methods.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpPrimarySubscriber;
            final Integer _tmpPrimarySubscriber_raw;
            if (_cursor.isNull(_cursorIndexOfPrimarySubscriber)) {
              _tmpPrimarySubscriber_raw = null;
            } else {
              _tmpPrimarySubscriber_raw = _cursor.getInt(_cursorIndexOfPrimarySubscriber);
            }
            // Integer back to Boolean: NULL becomes null, 0 becomes false and any other value
            // becomes true. For example, a stored 1 reads as true, and so would a stored 5.
            _tmpPrimarySubscriber = _tmpPrimarySubscriber_raw == null ? null : _tmpPrimarySubscriber_raw != 0;
            final Boolean _tmpRemoteUser;
            final Integer _tmpRemoteUser_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteUser)) {
              _tmpRemoteUser_raw = null;
            } else {
              _tmpRemoteUser_raw = _cursor.getInt(_cursorIndexOfRemoteUser);
            }
            _tmpRemoteUser = _tmpRemoteUser_raw == null ? null : _tmpRemoteUser_raw != 0;
            final String _tmpRemoteSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionStatus)) {
              _tmpRemoteSubscriptionStatus = null;
            } else {
              _tmpRemoteSubscriptionStatus = _cursor.getString(_cursorIndexOfRemoteSubscriptionStatus);
            }
            final String _tmpRemoteUserGuid;
            if (_cursor.isNull(_cursorIndexOfRemoteUserGuid)) {
              _tmpRemoteUserGuid = null;
            } else {
              _tmpRemoteUserGuid = _cursor.getString(_cursorIndexOfRemoteUserGuid);
            }
            final Boolean _tmpRemoteSubscriptionExists;
            final Integer _tmpRemoteSubscriptionExists_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionExists)) {
              _tmpRemoteSubscriptionExists_raw = null;
            } else {
              _tmpRemoteSubscriptionExists_raw = _cursor.getInt(_cursorIndexOfRemoteSubscriptionExists);
            }
            _tmpRemoteSubscriptionExists = _tmpRemoteSubscriptionExists_raw == null ? null : _tmpRemoteSubscriptionExists_raw != 0;
            // The argument order must match the AlviRaEntity constructor: vin, the two flags, the
            // status string, the guid string, then the last flag.
            _item = new AlviRaEntity(_tmpVin,_tmpPrimarySubscriber,_tmpRemoteUser,_tmpRemoteSubscriptionStatus,_tmpRemoteUserGuid,_tmpRemoteSubscriptionExists);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable is finalized, so it stays
      // held for as long as the Flow can still run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<AlviRaEntity> observeByVin(final String vehicleVin) {
    // LIMIT 1 means at most one row is read, even if several rows were to share a vin.
    final String _sql = "SELECT * FROM AlviRaEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vehicleVin binds NULL, and since vin = NULL never matches, this Flow then emits null
    // on every run.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"AlviRaEntity"}, new Callable<AlviRaEntity>() {
      @Override
      @Nullable
      public AlviRaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfPrimarySubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "primarySubscriber");
          final int _cursorIndexOfRemoteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUser");
          final int _cursorIndexOfRemoteSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionStatus");
          final int _cursorIndexOfRemoteUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUserGuid");
          final int _cursorIndexOfRemoteSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionExists");
          final AlviRaEntity _result;
          // When no row matches, call returns null, so collectors get a null emission instead of
          // no emission.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpPrimarySubscriber;
            final Integer _tmpPrimarySubscriber_raw;
            if (_cursor.isNull(_cursorIndexOfPrimarySubscriber)) {
              _tmpPrimarySubscriber_raw = null;
            } else {
              _tmpPrimarySubscriber_raw = _cursor.getInt(_cursorIndexOfPrimarySubscriber);
            }
            _tmpPrimarySubscriber = _tmpPrimarySubscriber_raw == null ? null : _tmpPrimarySubscriber_raw != 0;
            final Boolean _tmpRemoteUser;
            final Integer _tmpRemoteUser_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteUser)) {
              _tmpRemoteUser_raw = null;
            } else {
              _tmpRemoteUser_raw = _cursor.getInt(_cursorIndexOfRemoteUser);
            }
            _tmpRemoteUser = _tmpRemoteUser_raw == null ? null : _tmpRemoteUser_raw != 0;
            final String _tmpRemoteSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionStatus)) {
              _tmpRemoteSubscriptionStatus = null;
            } else {
              _tmpRemoteSubscriptionStatus = _cursor.getString(_cursorIndexOfRemoteSubscriptionStatus);
            }
            final String _tmpRemoteUserGuid;
            if (_cursor.isNull(_cursorIndexOfRemoteUserGuid)) {
              _tmpRemoteUserGuid = null;
            } else {
              _tmpRemoteUserGuid = _cursor.getString(_cursorIndexOfRemoteUserGuid);
            }
            final Boolean _tmpRemoteSubscriptionExists;
            final Integer _tmpRemoteSubscriptionExists_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionExists)) {
              _tmpRemoteSubscriptionExists_raw = null;
            } else {
              _tmpRemoteSubscriptionExists_raw = _cursor.getInt(_cursorIndexOfRemoteSubscriptionExists);
            }
            _tmpRemoteSubscriptionExists = _tmpRemoteSubscriptionExists_raw == null ? null : _tmpRemoteSubscriptionExists_raw != 0;
            _result = new AlviRaEntity(_tmpVin,_tmpPrimarySubscriber,_tmpRemoteUser,_tmpRemoteSubscriptionStatus,_tmpRemoteUserGuid,_tmpRemoteSubscriptionExists);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as observeAll: the bound statement is released only when this callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object queryAll(final Continuation<? super List<AlviRaEntity>> $completion) {
    final String _sql = "SELECT * FROM AlviRaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal per call, handed to CoroutinesRoom.execute, which cancels it if the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on Room's query executor, outside any transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AlviRaEntity>>() {
      @Override
      @NonNull
      public List<AlviRaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfPrimarySubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "primarySubscriber");
          final int _cursorIndexOfRemoteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUser");
          final int _cursorIndexOfRemoteSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionStatus");
          final int _cursorIndexOfRemoteUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUserGuid");
          final int _cursorIndexOfRemoteSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionExists");
          // An empty table gives an empty list.
          final List<AlviRaEntity> _result = new ArrayList<AlviRaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlviRaEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpPrimarySubscriber;
            final Integer _tmpPrimarySubscriber_raw;
            if (_cursor.isNull(_cursorIndexOfPrimarySubscriber)) {
              _tmpPrimarySubscriber_raw = null;
            } else {
              _tmpPrimarySubscriber_raw = _cursor.getInt(_cursorIndexOfPrimarySubscriber);
            }
            _tmpPrimarySubscriber = _tmpPrimarySubscriber_raw == null ? null : _tmpPrimarySubscriber_raw != 0;
            final Boolean _tmpRemoteUser;
            final Integer _tmpRemoteUser_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteUser)) {
              _tmpRemoteUser_raw = null;
            } else {
              _tmpRemoteUser_raw = _cursor.getInt(_cursorIndexOfRemoteUser);
            }
            _tmpRemoteUser = _tmpRemoteUser_raw == null ? null : _tmpRemoteUser_raw != 0;
            final String _tmpRemoteSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionStatus)) {
              _tmpRemoteSubscriptionStatus = null;
            } else {
              _tmpRemoteSubscriptionStatus = _cursor.getString(_cursorIndexOfRemoteSubscriptionStatus);
            }
            final String _tmpRemoteUserGuid;
            if (_cursor.isNull(_cursorIndexOfRemoteUserGuid)) {
              _tmpRemoteUserGuid = null;
            } else {
              _tmpRemoteUserGuid = _cursor.getString(_cursorIndexOfRemoteUserGuid);
            }
            final Boolean _tmpRemoteSubscriptionExists;
            final Integer _tmpRemoteSubscriptionExists_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionExists)) {
              _tmpRemoteSubscriptionExists_raw = null;
            } else {
              _tmpRemoteSubscriptionExists_raw = _cursor.getInt(_cursorIndexOfRemoteSubscriptionExists);
            }
            _tmpRemoteSubscriptionExists = _tmpRemoteSubscriptionExists_raw == null ? null : _tmpRemoteSubscriptionExists_raw != 0;
            _item = new AlviRaEntity(_tmpVin,_tmpPrimarySubscriber,_tmpRemoteUser,_tmpRemoteSubscriptionStatus,_tmpRemoteUserGuid,_tmpRemoteSubscriptionExists);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the Flow versions, because this callable
          // never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super AlviRaEntity> $completion) {
    final String _sql = "SELECT * FROM AlviRaEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in observeByVin, a null vehicleVin binds NULL and the query returns null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AlviRaEntity>() {
      @Override
      @Nullable
      public AlviRaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfPrimarySubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "primarySubscriber");
          final int _cursorIndexOfRemoteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUser");
          final int _cursorIndexOfRemoteSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionStatus");
          final int _cursorIndexOfRemoteUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUserGuid");
          final int _cursorIndexOfRemoteSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSubscriptionExists");
          final AlviRaEntity _result;
          // No matching row means the suspend call resumes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpPrimarySubscriber;
            final Integer _tmpPrimarySubscriber_raw;
            if (_cursor.isNull(_cursorIndexOfPrimarySubscriber)) {
              _tmpPrimarySubscriber_raw = null;
            } else {
              _tmpPrimarySubscriber_raw = _cursor.getInt(_cursorIndexOfPrimarySubscriber);
            }
            _tmpPrimarySubscriber = _tmpPrimarySubscriber_raw == null ? null : _tmpPrimarySubscriber_raw != 0;
            final Boolean _tmpRemoteUser;
            final Integer _tmpRemoteUser_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteUser)) {
              _tmpRemoteUser_raw = null;
            } else {
              _tmpRemoteUser_raw = _cursor.getInt(_cursorIndexOfRemoteUser);
            }
            _tmpRemoteUser = _tmpRemoteUser_raw == null ? null : _tmpRemoteUser_raw != 0;
            final String _tmpRemoteSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionStatus)) {
              _tmpRemoteSubscriptionStatus = null;
            } else {
              _tmpRemoteSubscriptionStatus = _cursor.getString(_cursorIndexOfRemoteSubscriptionStatus);
            }
            final String _tmpRemoteUserGuid;
            if (_cursor.isNull(_cursorIndexOfRemoteUserGuid)) {
              _tmpRemoteUserGuid = null;
            } else {
              _tmpRemoteUserGuid = _cursor.getString(_cursorIndexOfRemoteUserGuid);
            }
            final Boolean _tmpRemoteSubscriptionExists;
            final Integer _tmpRemoteSubscriptionExists_raw;
            if (_cursor.isNull(_cursorIndexOfRemoteSubscriptionExists)) {
              _tmpRemoteSubscriptionExists_raw = null;
            } else {
              _tmpRemoteSubscriptionExists_raw = _cursor.getInt(_cursorIndexOfRemoteSubscriptionExists);
            }
            _tmpRemoteSubscriptionExists = _tmpRemoteSubscriptionExists_raw == null ? null : _tmpRemoteSubscriptionExists_raw != 0;
            _result = new AlviRaEntity(_tmpVin,_tmpPrimarySubscriber,_tmpRemoteUser,_tmpRemoteSubscriptionStatus,_tmpRemoteUserGuid,_tmpRemoteSubscriptionExists);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement's only use is this one run, so it is released together with the cursor.
          _statement.release();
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // the shared slot is freed even if the DELETE throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The deleted-row count is discarded; an empty table is fine.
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
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders follows the list size.
        // For example, ["A","B","C"] gives "DELETE FROM AlviRaEntity WHERE vin IN(?,?,?)" with A,
        // B and C bound at positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AlviRaEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for each call and never shared, since its text differs with the list
        // length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vinList) {
          // A null element binds NULL, which matches no row inside IN, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        database.beginTransaction();
        try {
          // All the listed vins are removed by one statement inside one transaction.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list; the Boolean-to-integer mapping above is written inline rather than
  // through a converter class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
