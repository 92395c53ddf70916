/*
 * Maps VehicleOtherEntity objects to and from the VehicleOtherEntity table and exposes the reads
 * and writes that VehicleOtherDAO declares. The constructor builds one statement adapter per write
 * style: insert-or-ignore, insert-or-replace, update, delete, delete-all and upsert. Each suspend
 * method hands its work to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, so callers
 * never touch the database thread directly. Reads come in two forms: one-shot queries that release
 * their pooled statement after a single run, and Flows that re-run the same bound statement
 * whenever the table changes. Every write path binds the same four columns in the same order (vin,
 * faqUrl, shopGenuinePartsUrl, commercialRental) and stores the nullable Boolean as NULL, 0 or 1.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleOtherEntity;

/**
 * Room DAO for VehicleOtherEntity rows, keyed by vin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleOtherDaoImpl extends VehicleOtherDAO {
  // Shared by every adapter and callable below; each write opens and closes its own transaction on
  // this instance.
  private final RoomDatabase database;

  // Backs both insert overloads; a row whose vin already exists is skipped rather than
  // overwritten.
  private final EntityInsertionAdapter<VehicleOtherEntity> insertIgnoreAdapter;

  // Backs both insertOrReplace overloads; an existing row with the same vin is removed and the new
  // values are written in its place.
  private final EntityInsertionAdapter<VehicleOtherEntity> insertReplaceAdapter;

  // Binds only the vin, so the other fields of the entity passed to delete have no effect on which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<VehicleOtherEntity> deleteAdapter;

  // Writes all four columns to the row whose vin equals the entity's vin; with OR ABORT a
  // constraint failure rolls back the current statement and throws.
  private final EntityDeletionOrUpdateAdapter<VehicleOtherEntity> updateAdapter;

  // Compiled once and handed out through acquire/release so repeated deleteAll calls reuse the
  // same prepared statement.
  private final SharedSQLiteStatement deleteAllStatement;

  // Pairs a plain INSERT with a plain UPDATE; the upsertion adapter tries the insert first and
  // falls back to the update when the insert fails on a unique-key conflict.
  private final EntityUpsertionAdapter<VehicleOtherEntity> upsertAdapter;

  // Only builds adapters here; no statement is compiled or run until an adapter is first used.
  public VehicleOtherDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleOtherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Four placeholders filled by bind in column order; a conflicting vin makes SQLite drop
        // the new row silently.
        return "INSERT OR IGNORE INTO `VehicleOtherEntity` (`vin`,`faqUrl`,`shopGenuinePartsUrl`,`commercialRental`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleOtherEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFaqUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFaqUrl());
        }
        if (entity.getShopGenuinePartsUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShopGenuinePartsUrl());
        }
        // A nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds 0,
        // which is the same encoding the readers below decode.
        final Integer _tmpCommercialRental = entity.getCommercialRental() == null ? null : (entity.getCommercialRental() ? 1 : 0);
        if (_tmpCommercialRental == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpCommercialRental);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleOtherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order and binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `VehicleOtherEntity` (`vin`,`faqUrl`,`shopGenuinePartsUrl`,`commercialRental`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleOtherEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFaqUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFaqUrl());
        }
        if (entity.getShopGenuinePartsUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShopGenuinePartsUrl());
        }
        final Integer _tmpCommercialRental = entity.getCommercialRental() == null ? null : (entity.getCommercialRental() ? 1 : 0);
        if (_tmpCommercialRental == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpCommercialRental);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleOtherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on vin alone; when no row has that vin the statement simply removes nothing.
        return "DELETE FROM `VehicleOtherEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleOtherEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleOtherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fifth placeholder is the WHERE key and is bound from the same getVin as the first,
        // so a row is located by its current vin and its vin value is written back unchanged.
        return "UPDATE OR ABORT `VehicleOtherEntity` SET `vin` = ?,`faqUrl` = ?,`shopGenuinePartsUrl` = ?,`commercialRental` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleOtherEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFaqUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFaqUrl());
        }
        if (entity.getShopGenuinePartsUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShopGenuinePartsUrl());
        }
        final Integer _tmpCommercialRental = entity.getCommercialRental() == null ? null : (entity.getCommercialRental() ? 1 : 0);
        if (_tmpCommercialRental == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpCommercialRental);
        }
        // Must bind the key again because placeholder 5 is separate from placeholder 1 even though
        // both carry the vin.
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
      }
    };
    // Unconditional delete of every row in the table; no parameters are bound.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VehicleOtherEntity";
        return _query;
      }
    };
    // The first adapter handles new rows and the second is used only when the insert hits an
    // existing vin.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleOtherEntity>(
        new EntityInsertionAdapter<VehicleOtherEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause here, so a duplicate vin raises a constraint error, which is what
            // lets the upsertion adapter detect the clash and switch to the update.
            return "INSERT INTO `VehicleOtherEntity` (`vin`,`faqUrl`,`shopGenuinePartsUrl`,`commercialRental`) VALUES (?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleOtherEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getFaqUrl() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getFaqUrl());
            }
            if (entity.getShopGenuinePartsUrl() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getShopGenuinePartsUrl());
            }
            final Integer _tmpCommercialRental = entity.getCommercialRental() == null ? null : (entity.getCommercialRental() ? 1 : 0);
            if (_tmpCommercialRental == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpCommercialRental);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleOtherEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Identical to the update adapter's statement but without OR ABORT, so the default
            // conflict handling applies.
            return "UPDATE `VehicleOtherEntity` SET `vin` = ?,`faqUrl` = ?,`shopGenuinePartsUrl` = ?,`commercialRental` = ? WHERE `vin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleOtherEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getFaqUrl() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getFaqUrl());
            }
            if (entity.getShopGenuinePartsUrl() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getShopGenuinePartsUrl());
            }
            final Integer _tmpCommercialRental = entity.getCommercialRental() == null ? null : (entity.getCommercialRental() ? 1 : 0);
            if (_tmpCommercialRental == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpCommercialRental);
            }
            if (entity.getVin() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getVin());
            }
          }
        });
  }

  // Runs on Room's write path inside its own transaction; the result is the new row id, and since
  // the statement uses OR IGNORE a skipped duplicate yields the value -1 that SQLite reports for
  // no inserted row.
  @Override
  public Object insert(final VehicleOtherEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // setTransactionSuccessful is reached only if the insert returns normally; an exception
          // skips it so endTransaction rolls the work back.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts each entity in list order within one transaction and returns one id per input, with -1
  // for every entry ignored as a duplicate.
  @Override
  public Object insert(final List<? extends VehicleOtherEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // The ids line up with the input positions, so callers can pair result i with
          // obj.get(i).
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Always yields a row id because conflicts are resolved by replacing the existing row rather
  // than skipping the new one.
  @Override
  public Object insertOrReplace(final VehicleOtherEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // A failure part way through leaves the transaction unmarked, so the replace does not
          // take effect.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // All replacements share one transaction, so either every entity in the list is written or none
  // is.
  @Override
  public Object insertOrReplace(final List<? extends VehicleOtherEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns Unit whether or not a row matched; an entity whose vin is absent changes nothing and
  // raises no error.
  @Override
  public Object update(final VehicleOtherEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds this entity through the update adapter and runs the statement once.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the update once per entity inside the single surrounding transaction.
  @Override
  public Object update(final List<? extends VehicleOtherEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by the entity's vin only; the remaining fields are ignored.
  @Override
  public Object delete(final VehicleOtherEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entity is deleted in turn under one transaction, so a failure on any of them undoes the
  // earlier deletes as well.
  @Override
  public Object delete(final List<? extends VehicleOtherEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the entity whether or not its vin already exists, without the delete-then-insert step
  // that insertOrReplace performs.
  @Override
  public Object upsert(final VehicleOtherEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Tries the plain insert first and, if a unique-key clash on vin occurs, runs the plain
          // update with the same entity.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the superclass implementation in a suspending transaction, so all the DAO calls that
  // implementation makes commit or roll back together.
  @Override
  public Object insertOrUpdate(final VehicleOtherEntity obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        // Calls the superclass body rather than this override, so the transaction is not opened a
        // second time.
        return VehicleOtherDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Same wrapping as the single-entity form, now around the list variant of the superclass method.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleOtherEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleOtherDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Whatever reads and writes the superclass synchronize performs for the given list run inside
  // this one transaction.
  @Override
  public Object synchronize(final List<VehicleOtherEntity> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleOtherDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  // Emits the full table as a list and emits again each time Room reports a change to
  // VehicleOtherEntity; the query runs off the caller's thread.
  @Override
  public Flow<List<VehicleOtherEntity>> observeAll() {
    final String _sql = "SELECT * FROM VehicleOtherEntity";
    // Taken from Room's shared query pool with zero bind arguments; it is kept for the lifetime of
    // the Flow, not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for invalidation, and false means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleOtherEntity"}, new Callable<List<VehicleOtherEntity>>() {
      @Override
      @NonNull
      public List<VehicleOtherEntity> call() throws Exception {
        // Each emission opens a fresh cursor on the same statement and closes it in the finally
        // below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFaqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faqUrl");
          final int _cursorIndexOfShopGenuinePartsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopGenuinePartsUrl");
          final int _cursorIndexOfCommercialRental = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialRental");
          // Presizes the list to the row count; with an empty table the loop is skipped and an
          // empty list is emitted.
          final List<VehicleOtherEntity> _result = new ArrayList<VehicleOtherEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleOtherEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFaqUrl;
            if (_cursor.isNull(_cursorIndexOfFaqUrl)) {
              _tmpFaqUrl = null;
            } else {
              _tmpFaqUrl = _cursor.getString(_cursorIndexOfFaqUrl);
            }
            final String _tmpShopGenuinePartsUrl;
            if (_cursor.isNull(_cursorIndexOfShopGenuinePartsUrl)) {
              _tmpShopGenuinePartsUrl = null;
            } else {
              _tmpShopGenuinePartsUrl = _cursor.getString(_cursorIndexOfShopGenuinePartsUrl);
            }
            final Boolean _tmpCommercialRental;
            final Integer _tmpCommercialRental_raw;
            if (_cursor.isNull(_cursorIndexOfCommercialRental)) {
              _tmpCommercialRental_raw = null;
            } else {
              _tmpCommercialRental_raw = _cursor.getInt(_cursorIndexOfCommercialRental);
            }
            // Any non-zero stored value reads as true, so 1 and also 2 both give true, 0 gives
            // false and NULL stays null.
            _tmpCommercialRental = _tmpCommercialRental_raw == null ? null : _tmpCommercialRental_raw != 0;
            _item = new VehicleOtherEntity(_tmpVin,_tmpFaqUrl,_tmpShopGenuinePartsUrl,_tmpCommercialRental);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized, because every
      // re-run of the Flow needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the matching row or null, and emits again whenever the table changes, including after
  // the row is deleted.
  @Override
  public Flow<VehicleOtherEntity> observeByVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM VehicleOtherEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds SQL NULL, and because vin = NULL is never true in SQL the Flow then emits
    // only null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleOtherEntity"}, new Callable<VehicleOtherEntity>() {
      @Override
      @Nullable
      public VehicleOtherEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFaqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faqUrl");
          final int _cursorIndexOfShopGenuinePartsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopGenuinePartsUrl");
          final int _cursorIndexOfCommercialRental = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialRental");
          final VehicleOtherEntity _result;
          // LIMIT 1 means at most one row, so moveToFirst alone decides between a mapped entity
          // and null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFaqUrl;
            if (_cursor.isNull(_cursorIndexOfFaqUrl)) {
              _tmpFaqUrl = null;
            } else {
              _tmpFaqUrl = _cursor.getString(_cursorIndexOfFaqUrl);
            }
            final String _tmpShopGenuinePartsUrl;
            if (_cursor.isNull(_cursorIndexOfShopGenuinePartsUrl)) {
              _tmpShopGenuinePartsUrl = null;
            } else {
              _tmpShopGenuinePartsUrl = _cursor.getString(_cursorIndexOfShopGenuinePartsUrl);
            }
            final Boolean _tmpCommercialRental;
            final Integer _tmpCommercialRental_raw;
            if (_cursor.isNull(_cursorIndexOfCommercialRental)) {
              _tmpCommercialRental_raw = null;
            } else {
              _tmpCommercialRental_raw = _cursor.getInt(_cursorIndexOfCommercialRental);
            }
            _tmpCommercialRental = _tmpCommercialRental_raw == null ? null : _tmpCommercialRental_raw != 0;
            _result = new VehicleOtherEntity(_tmpVin,_tmpFaqUrl,_tmpShopGenuinePartsUrl,_tmpCommercialRental);
          } else {
            // No match is reported as a null value rather than as an error, matching the @Nullable
            // on call.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of every row; unlike observeAll it does not keep watching the table.
  @Override
  public Object queryAll(final Continuation<? super List<VehicleOtherEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleOtherEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleOtherEntity>>() {
      @Override
      @NonNull
      public List<VehicleOtherEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFaqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faqUrl");
          final int _cursorIndexOfShopGenuinePartsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopGenuinePartsUrl");
          final int _cursorIndexOfCommercialRental = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialRental");
          final List<VehicleOtherEntity> _result = new ArrayList<VehicleOtherEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleOtherEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFaqUrl;
            if (_cursor.isNull(_cursorIndexOfFaqUrl)) {
              _tmpFaqUrl = null;
            } else {
              _tmpFaqUrl = _cursor.getString(_cursorIndexOfFaqUrl);
            }
            final String _tmpShopGenuinePartsUrl;
            if (_cursor.isNull(_cursorIndexOfShopGenuinePartsUrl)) {
              _tmpShopGenuinePartsUrl = null;
            } else {
              _tmpShopGenuinePartsUrl = _cursor.getString(_cursorIndexOfShopGenuinePartsUrl);
            }
            final Boolean _tmpCommercialRental;
            final Integer _tmpCommercialRental_raw;
            if (_cursor.isNull(_cursorIndexOfCommercialRental)) {
              _tmpCommercialRental_raw = null;
            } else {
              _tmpCommercialRental_raw = _cursor.getInt(_cursorIndexOfCommercialRental);
            }
            _tmpCommercialRental = _tmpCommercialRental_raw == null ? null : _tmpCommercialRental_raw != 0;
            _item = new VehicleOtherEntity(_tmpVin,_tmpFaqUrl,_tmpShopGenuinePartsUrl,_tmpCommercialRental);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the cursor closes because this statement serves a single run,
          // unlike the Flow readers that hold it until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot lookup returning the entity or null; a null vin never matches and therefore returns
  // null.
  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super VehicleOtherEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleOtherEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleOtherEntity>() {
      @Override
      @Nullable
      public VehicleOtherEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFaqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faqUrl");
          final int _cursorIndexOfShopGenuinePartsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopGenuinePartsUrl");
          final int _cursorIndexOfCommercialRental = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialRental");
          final VehicleOtherEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFaqUrl;
            if (_cursor.isNull(_cursorIndexOfFaqUrl)) {
              _tmpFaqUrl = null;
            } else {
              _tmpFaqUrl = _cursor.getString(_cursorIndexOfFaqUrl);
            }
            final String _tmpShopGenuinePartsUrl;
            if (_cursor.isNull(_cursorIndexOfShopGenuinePartsUrl)) {
              _tmpShopGenuinePartsUrl = null;
            } else {
              _tmpShopGenuinePartsUrl = _cursor.getString(_cursorIndexOfShopGenuinePartsUrl);
            }
            final Boolean _tmpCommercialRental;
            final Integer _tmpCommercialRental_raw;
            if (_cursor.isNull(_cursorIndexOfCommercialRental)) {
              _tmpCommercialRental_raw = null;
            } else {
              _tmpCommercialRental_raw = _cursor.getInt(_cursorIndexOfCommercialRental);
            }
            _tmpCommercialRental = _tmpCommercialRental_raw == null ? null : _tmpCommercialRental_raw != 0;
            _result = new VehicleOtherEntity(_tmpVin,_tmpFaqUrl,_tmpShopGenuinePartsUrl,_tmpCommercialRental);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor must close before the statement goes back to the pool, so both happen here
          // in that order on every exit path.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears the whole table in one transaction and returns Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the outer finally, so the shared
        // statement goes back even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Hands the compiled statement back for reuse by the next deleteAll call.
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the IN list at call time because the number of placeholders depends on the list size.
  @Override
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleOtherEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        // One placeholder per entry: a list of three vins gives IN(?,?,?), and the loop below
        // binds them as arguments 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than shared, since the SQL text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vinList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is fully bound before the transaction opens, so only the delete itself
        // runs inside it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because the only non-text field, the Boolean, is converted inline to and from 0 or 1
  // instead of through a registered converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
