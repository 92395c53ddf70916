/*
 * Maps VehicleGeneralEntity objects to and from the VehicleGeneralEntity SQLite table through
 * Room. The constructor builds one adapter per write style and a shared delete-all statement, all
 * tied to the single RoomDatabase in database. Each suspend write wraps its adapter call in a
 * begin, mark-successful, end transaction and hands it to CoroutinesRoom.execute. Reads either run
 * once with a cancellation signal or become Flows that re-query whenever the table is written. The
 * three delegating overrides run superclass logic inside withTransaction so that its steps commit
 * or roll back as one unit.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity;

/**
 * Room DAO for VehicleGeneralEntity rows, keyed by vin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleGeneralDaoImpl extends VehicleGeneralDAO {
  // The one RoomDatabase that every adapter, shared statement and query here is built from and
  // executed on, and whose begin and end transaction calls bracket each write.
  private final RoomDatabase database;

  // Writes with INSERT OR IGNORE: a row whose values violate a constraint is skipped rather than
  // failing, and the insert methods then see a row id of -1 for it.
  private final EntityInsertionAdapter<VehicleGeneralEntity> insertIgnoreAdapter;

  // Writes with INSERT OR REPLACE: SQLite removes any row that conflicts on a unique key and then
  // inserts the new one, so the stored row holds exactly the bound values.
  private final EntityInsertionAdapter<VehicleGeneralEntity> insertReplaceAdapter;

  // Deletes by matching only the vin column; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleGeneralEntity> deleteAdapter;

  // Rewrites all eleven columns of the row whose vin equals the entity's vin; the WHERE value
  // comes from the same getter as the first SET value.
  private final EntityDeletionOrUpdateAdapter<VehicleGeneralEntity> updateAdapter;

  // Compiled once and borrowed through acquire and release, so the table-wide DELETE is not
  // recompiled on each deleteAll call.
  private final SharedSQLiteStatement deleteAllStatement;

  // Pairs a plain INSERT with a plain UPDATE; Room's upsertion adapter tries the insert first and
  // falls back to the update when the insert hits a uniqueness conflict.
  private final EntityUpsertionAdapter<VehicleGeneralEntity> upsertAdapter;

  // Builds every adapter against the given database up front; the SQL strings are only compiled
  // when a statement is first acquired, so no query runs here.
  public VehicleGeneralDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleGeneralEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the placeholder numbers 1 to 11 that bind below must follow;
        // adding a column means changing the list, the VALUES placeholders and every bind index
        // together.
        return "INSERT OR IGNORE INTO `VehicleGeneralEntity` (`vin`,`asiCode`,`hwType`,`region`,`brand`,`imei`,`remoteDisplay`,`preferred`,`generation`,`fuelType`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by Room for each entity before executing; every nullable getter is checked so a
      // null property is written as SQL NULL rather than passed to bindString or bindLong.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleGeneralEntity entity) {
        // vin is bound like any other nullable string, so a null vin reaches the database as NULL
        // and the table's own constraints decide the outcome.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAsiCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAsiCode());
        }
        if (entity.getHwType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHwType());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegion());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getImei() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImei());
        }
        // remoteDisplay is an Integer written through bindLong, which widens it; for example 3 is
        // stored as the integer 3.
        if (entity.getRemoteDisplay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRemoteDisplay());
        }
        // SQLite has no boolean type, so preferred is stored as 1 for true, 0 for false and NULL
        // when unset; the read paths below reverse this with a nonzero test.
        final Integer _tmpPreferred = entity.getPreferred() == null ? null : (entity.getPreferred() ? 1 : 0);
        if (_tmpPreferred == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpPreferred);
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGeneration());
        }
        if (entity.getFuelType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFuelType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
      }
    };
    // Same eleven bindings as the insert-or-ignore adapter; only the conflict clause in the SQL
    // differs, so the two bind methods must be changed in step.
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleGeneralEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VehicleGeneralEntity` (`vin`,`asiCode`,`hwType`,`region`,`brand`,`imei`,`remoteDisplay`,`preferred`,`generation`,`fuelType`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleGeneralEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAsiCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAsiCode());
        }
        if (entity.getHwType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHwType());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegion());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getImei() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImei());
        }
        if (entity.getRemoteDisplay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRemoteDisplay());
        }
        final Integer _tmpPreferred = entity.getPreferred() == null ? null : (entity.getPreferred() ? 1 : 0);
        if (_tmpPreferred == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpPreferred);
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGeneration());
        }
        if (entity.getFuelType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFuelType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleGeneralEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only placeholder 1 exists, so only vin is bound; a null vin binds NULL and, because =
        // never matches NULL in SQL, deletes nothing.
        return "DELETE FROM `VehicleGeneralEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleGeneralEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleGeneralEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement and raise an error; the
        // trailing twelfth placeholder selects the target row.
        return "UPDATE OR ABORT `VehicleGeneralEntity` SET `vin` = ?,`asiCode` = ?,`hwType` = ?,`region` = ?,`brand` = ?,`imei` = ?,`remoteDisplay` = ?,`preferred` = ?,`generation` = ?,`fuelType` = ?,`status` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleGeneralEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAsiCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAsiCode());
        }
        if (entity.getHwType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHwType());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegion());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getImei() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImei());
        }
        if (entity.getRemoteDisplay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRemoteDisplay());
        }
        // Same 1, 0 or NULL encoding as the insert paths, so a Boolean read back after an update
        // equals the one written.
        final Integer _tmpPreferred = entity.getPreferred() == null ? null : (entity.getPreferred() ? 1 : 0);
        if (_tmpPreferred == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpPreferred);
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGeneration());
        }
        if (entity.getFuelType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFuelType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        // Placeholder 12 is the WHERE vin; binding the same vin as placeholder 1 rewrites the key
        // with its own value, so an entity whose vin matches no row updates zero rows without
        // error.
        if (entity.getVin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVin());
        }
      }
    };
    // Table-wide delete with no placeholders, so the shared compiled statement can be reused
    // unchanged on every call.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VehicleGeneralEntity";
        return _query;
      }
    };
    // Both halves bind the same eleven fields; the update half adds vin again as placeholder 12,
    // as updateAdapter does, but without OR ABORT.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleGeneralEntity>(
        new EntityInsertionAdapter<VehicleGeneralEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause, so a duplicate key raises the constraint error that the
            // upsertion adapter catches to switch to the UPDATE below.
            return "INSERT INTO `VehicleGeneralEntity` (`vin`,`asiCode`,`hwType`,`region`,`brand`,`imei`,`remoteDisplay`,`preferred`,`generation`,`fuelType`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleGeneralEntity entity) {
            // Bindings match insertIgnoreAdapter field for field, in the same 1 to 11 order.
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getAsiCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getAsiCode());
            }
            if (entity.getHwType() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getHwType());
            }
            if (entity.getRegion() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRegion());
            }
            if (entity.getBrand() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getBrand());
            }
            if (entity.getImei() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getImei());
            }
            if (entity.getRemoteDisplay() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, entity.getRemoteDisplay());
            }
            final Integer _tmpPreferred = entity.getPreferred() == null ? null : (entity.getPreferred() ? 1 : 0);
            if (_tmpPreferred == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpPreferred);
            }
            if (entity.getGeneration() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getGeneration());
            }
            if (entity.getFuelType() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getFuelType());
            }
            if (entity.getStatus() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getStatus());
            }
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleGeneralEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Runs only after the insert above fails on a conflict; for example upserting an
            // entity whose vin already exists leaves one row carrying the new values.
            return "UPDATE `VehicleGeneralEntity` SET `vin` = ?,`asiCode` = ?,`hwType` = ?,`region` = ?,`brand` = ?,`imei` = ?,`remoteDisplay` = ?,`preferred` = ?,`generation` = ?,`fuelType` = ?,`status` = ? WHERE `vin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleGeneralEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getAsiCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getAsiCode());
            }
            if (entity.getHwType() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getHwType());
            }
            if (entity.getRegion() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRegion());
            }
            if (entity.getBrand() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getBrand());
            }
            if (entity.getImei() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getImei());
            }
            if (entity.getRemoteDisplay() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, entity.getRemoteDisplay());
            }
            final Integer _tmpPreferred = entity.getPreferred() == null ? null : (entity.getPreferred() ? 1 : 0);
            if (_tmpPreferred == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, _tmpPreferred);
            }
            if (entity.getGeneration() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getGeneration());
            }
            if (entity.getFuelType() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getFuelType());
            }
            if (entity.getStatus() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getStatus());
            }
            // Placeholder 12 again selects the row by the entity's own vin.
            if (entity.getVin() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getVin());
            }
          }
        });
  }

  // Returns the new row id through the continuation; with OR IGNORE a conflicting entity is not
  // written and the id comes back as -1.
  @Override
  public Object insert(final VehicleGeneralEntity obj, final Continuation<? super Long> $completion) {
    // The true flag makes Room run the Callable as a write on its transaction dispatcher rather
    // than on the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end in finally: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        database.beginTransaction();
        try {
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction and returns ids in list order; for example three
  // entities where the second conflicts yield an id, then -1, then an id.
  @Override
  public Object insert(final List<? extends VehicleGeneralEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // A conflicting row does not stop the rest because OR IGNORE turns conflicts into skips;
          // any exception that does escape rolls back the entire list.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the row id of the written row; an existing row with the same key is replaced rather
  // than kept.
  @Override
  public Object insertOrReplace(final VehicleGeneralEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces row by row inside one transaction, so when two elements share a key the later one in
  // the list is what remains.
  @Override
  public Object insertOrReplace(final List<? extends VehicleGeneralEntity> obj,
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

  // Writes every column of the row matched by vin; the affected-row count that handle returns is
  // dropped, so callers cannot tell whether any row matched.
  @Override
  public Object update(final VehicleGeneralEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // All updates share one transaction: an OR ABORT failure on any element propagates out of
  // handleMultiple and the finally block rolls back the earlier ones too.
  @Override
  public Object update(final List<? extends VehicleGeneralEntity> obj,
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

  // Deletes the row with the entity's vin; a missing row is not an error and nothing is reported
  // back.
  @Override
  public Object delete(final VehicleGeneralEntity obj, final Continuation<? super Unit> $completion) {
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

  // Runs the single-row delete once per element inside one transaction, so the batch either
  // commits whole or, on an exception, not at all.
  @Override
  public Object delete(final List<? extends VehicleGeneralEntity> obj,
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

  // Unlike insertOrReplace, an existing row is updated in place rather than deleted and
  // reinserted, and no row id is returned.
  @Override
  public Object upsert(final VehicleGeneralEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass implementation inside withTransaction, so every database call it makes
  // commits or rolls back together as one unit.
  @Override
  public Object insertOrUpdate(final VehicleGeneralEntity obj,
      final Continuation<? super Long> $completion) {
    // withTransaction suspends until the block finishes; if the superclass body calls this class's
    // write methods, their begin and end pairs nest inside this transaction and commit only when
    // it does.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleGeneralDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // List form of the wrapper above; the superclass result list is returned unchanged through the
  // continuation.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleGeneralEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleGeneralDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Wraps the superclass synchronize for the given list in one transaction, so other connections
  // only see the table before or after the whole run.
  @Override
  public Object synchronize(final List<VehicleGeneralEntity> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleGeneralDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  // Returns a Flow that runs the query when collected and again each time Room records a write to
  // VehicleGeneralEntity, emitting a fresh list each time.
  @Override
  public Flow<List<VehicleGeneralEntity>> observeAll() {
    final String _sql = "SELECT * FROM VehicleGeneralEntity";
    // Acquired once with no arguments and reused for every re-query, which is why it is released
    // in finalize instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read opens no transaction; the table name array is what Room watches to
    // decide when to re-run the Callable.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleGeneralEntity"}, new Callable<List<VehicleGeneralEntity>>() {
      @Override
      @NonNull
      public List<VehicleGeneralEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name on every run, so SELECT * does not depend on
          // column order, and a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<VehicleGeneralEntity> _result = new ArrayList<VehicleGeneralEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleGeneralEntity _item;
            final String _tmpVin;
            // Each column is checked with isNull first so SQL NULL maps to Java null rather than
            // to a value read by getString or getInt.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            // Reverses the write-side encoding: NULL stays null, 0 becomes false and any other
            // integer, for example 1 or 2, becomes true.
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Arguments follow the column order of the bindings above; swapping two String
            // arguments would still compile yet put values in the wrong fields.
            _item = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run even when mapping throws, while the statement
          // stays open for the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable itself is garbage collected, after the
        // Flow no longer references it.
        _statement.release();
      }
    });
  }

  // Emits the matching entity, or null when no row has that vin, and re-emits after any write to
  // the table, including writes to other vins.
  @Override
  public Flow<VehicleGeneralEntity> observeByVin(final String vehicleVin) {
    // LIMIT 1 caps the result at one row, matching the single moveToFirst below.
    final String _sql = "SELECT * FROM VehicleGeneralEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL; since vin = NULL is never true in SQL, such a Flow always emits null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleGeneralEntity"}, new Callable<VehicleGeneralEntity>() {
      @Override
      @Nullable
      public VehicleGeneralEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final VehicleGeneralEntity _result;
          // An empty cursor leaves the result null instead of throwing, so collectors must handle
          // a missing vehicle.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
          } else {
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

  // One-shot read of all rows; the cancellation signal lets cancelling the calling coroutine
  // interrupt a running query.
  @Override
  public Object queryAll(final Continuation<? super List<VehicleGeneralEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleGeneralEntity";
    // Acquired per call and released in the finally below, since this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleGeneralEntity>>() {
      @Override
      @NonNull
      public List<VehicleGeneralEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<VehicleGeneralEntity> _result = new ArrayList<VehicleGeneralEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleGeneralEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing returns the statement to the pool with no reader
          // still using it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends until the row for vehicleVin is read; returns null when no row matches or when
  // vehicleVin is null.
  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super VehicleGeneralEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleGeneralEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing the signal ties the SQLite query to coroutine cancellation, which the Flow versions
    // above do not do.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleGeneralEntity>() {
      @Override
      @Nullable
      public VehicleGeneralEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAsiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asiCode");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRemoteDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDisplay");
          final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred");
          final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final VehicleGeneralEntity _result;
          // moveToFirst returning false means no row, giving a null result rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAsiCode;
            if (_cursor.isNull(_cursorIndexOfAsiCode)) {
              _tmpAsiCode = null;
            } else {
              _tmpAsiCode = _cursor.getString(_cursorIndexOfAsiCode);
            }
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final Integer _tmpRemoteDisplay;
            if (_cursor.isNull(_cursorIndexOfRemoteDisplay)) {
              _tmpRemoteDisplay = null;
            } else {
              _tmpRemoteDisplay = _cursor.getInt(_cursorIndexOfRemoteDisplay);
            }
            final Boolean _tmpPreferred;
            final Integer _tmpPreferred_raw;
            if (_cursor.isNull(_cursorIndexOfPreferred)) {
              _tmpPreferred_raw = null;
            } else {
              _tmpPreferred_raw = _cursor.getInt(_cursorIndexOfPreferred);
            }
            _tmpPreferred = _tmpPreferred_raw == null ? null : _tmpPreferred_raw != 0;
            final String _tmpGeneration;
            if (_cursor.isNull(_cursorIndexOfGeneration)) {
              _tmpGeneration = null;
            } else {
              _tmpGeneration = _cursor.getString(_cursorIndexOfGeneration);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new VehicleGeneralEntity(_tmpVin,_tmpAsiCode,_tmpHwType,_tmpRegion,_tmpBrand,_tmpImei,_tmpRemoteDisplay,_tmpPreferred,_tmpGeneration,_tmpFuelType,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor because the statement is not reused after this call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears every row of the table in one write transaction; collectors of observeAll then receive
  // an empty list on the next re-query.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even if begin or the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the deleted row count, which is discarded here.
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

  // Deletes all rows whose vin is in vinList with a single statement sized to the list at call
  // time.
  @Override
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders equals vinList.size(); for
        // example three vins give DELETE FROM VehicleGeneralEntity WHERE vin IN(?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleGeneralEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        // With an empty list no placeholders are appended and the SQL ends in IN().
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // Placeholders are 1-based, so the first vin binds to 1 and the last to the list size; a
        // null element binds NULL, which matches no row.
        int _argIndex = 1;
        for (String _item : vinList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the delete
        // itself runs inside it.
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

  // Returns the shared immutable empty list, so callers get no classes and cannot add to it.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
