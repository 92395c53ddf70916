/*
 * Maps VehicleDetailsEntity objects to rows of the VehicleDetailsEntity table and back, using the
 * Room persistence library on Android. The constructor compiles a fixed set of SQL statement
 * adapters against one RoomDatabase, and every write method reuses those adapters inside a
 * begin/mark-successful/end transaction run through CoroutinesRoom.execute. Reads either run once
 * as suspend calls or become Flows that run the same SELECT again whenever the table is changed.
 * All nine columns are text and are matched to entity getters and constructor arguments purely by
 * position and column name, with vin serving as the lookup key for delete, update and
 * query-by-key. The three insertOrUpdate/synchronize overrides only wrap inherited logic from
 * VehicleDetailsDAO in a single database transaction.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDetailsEntity;

/**
 * Concrete DAO whose adapters and shared statement are built once per instance and then shared by
 * every call, so an instance is meant to live as long as its database.
 */
@SuppressWarnings("unchecked")
public final class VehicleDetailsDaoImpl extends VehicleDetailsDAO {
  /**
   * The single database all adapters, queries, transactions and invalidation-tracked Flows are
   * bound to; every method goes through it.
   */
  private final RoomDatabase database;

  /**
   * Backs insert(...): a conflicting row is skipped rather than raising an error, and the existing
   * row is left unchanged.
   */
  private final EntityInsertionAdapter<VehicleDetailsEntity> insertIgnoreAdapter;

  /**
   * Backs insertOrReplace(...): a conflicting row is removed and the new values are written in its
   * place.
   */
  private final EntityInsertionAdapter<VehicleDetailsEntity> insertReplaceAdapter;

  /**
   * Deletes by vin alone; the other eight fields of the passed entity play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleDetailsEntity> deleteAdapter;

  /**
   * Rewrites all nine columns of the row whose vin equals the entity's vin.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleDetailsEntity> updateAdapter;

  /**
   * One compiled unconditional DELETE that deleteAll acquires and releases on each call, so it is
   * not compiled again every time.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Pairs a plain INSERT with a plain UPDATE so that upsert can fall back to the update when the
   * insert hits a key conflict.
   */
  private final EntityUpsertionAdapter<VehicleDetailsEntity> upsertAdapter;

  /**
   * Builds every adapter eagerly; the SQL text of each is fixed here and does not depend on any
   * later call.
   */
  public VehicleDetailsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind positions 1 to 9 used in bind below; reordering one
        // without the other would store values in the wrong columns.
        return "INSERT OR IGNORE INTO `VehicleDetailsEntity` (`vin`,`alias`,`color`,`image`,`modelYear`,`modelName`,`modelCode`,`modelDescription`,`carlineName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        // Android's bindString rejects a null value, so each nullable getter is checked and mapped
        // to an explicit SQL NULL instead; the same pattern repeats for every column in every
        // adapter.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getModelYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelYear());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModelDescription());
        }
        if (entity.getCarlineName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarlineName());
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Under SQLite's REPLACE rule a row that collides on a unique key is deleted first and the
        // new row inserted, so columns not supplied come from this entity and nothing from the old
        // row survives.
        return "INSERT OR REPLACE INTO `VehicleDetailsEntity` (`vin`,`alias`,`color`,`image`,`modelYear`,`modelName`,`modelCode`,`modelDescription`,`carlineName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getModelYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelYear());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModelDescription());
        }
        if (entity.getCarlineName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarlineName());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null vin the bound NULL makes the comparison `vin = NULL` unknown, so no row is
        // deleted.
        return "DELETE FROM `VehicleDetailsEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and throw, which rolls
        // back the surrounding transaction in update().
        return "UPDATE OR ABORT `VehicleDetailsEntity` SET `vin` = ?,`alias` = ?,`color` = ?,`image` = ?,`modelYear` = ?,`modelName` = ?,`modelCode` = ?,`modelDescription` = ?,`carlineName` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getModelYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelYear());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModelDescription());
        }
        if (entity.getCarlineName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarlineName());
        }
        // Position 10 is the WHERE key; since it is the same vin written in position 1, this
        // update cannot move a row to a new vin, and an entity whose vin has no row changes
        // nothing.
        if (entity.getVin() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVin());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so it empties the whole table and needs nothing
        // bound before it runs.
        final String _query = "DELETE FROM VehicleDetailsEntity";
        return _query;
      }
    };
    // Room's upsertion adapter tries the insert first and, when it fails on a unique constraint,
    // runs the update with the same entity instead.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleDetailsEntity>(
        new EntityInsertionAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT, not OR IGNORE or OR REPLACE, so a duplicate vin raises the constraint
        // error the upsert fallback depends on.
        return "INSERT INTO `VehicleDetailsEntity` (`vin`,`alias`,`color`,`image`,`modelYear`,`modelName`,`modelCode`,`modelDescription`,`carlineName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getModelYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelYear());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModelDescription());
        }
        if (entity.getCarlineName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarlineName());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape as the update adapter but with SQLite's default conflict handling; it is
        // reached only after the insert above failed.
        return "UPDATE `VehicleDetailsEntity` SET `vin` = ?,`alias` = ?,`color` = ?,`image` = ?,`modelYear` = ?,`modelName` = ?,`modelCode` = ?,`modelDescription` = ?,`carlineName` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleDetailsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getModelYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelYear());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelName());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModelDescription());
        }
        if (entity.getCarlineName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarlineName());
        }
        // Binds the WHERE key; for example an entity with vin "A" whose insert conflicted rewrites
        // the existing row "A" with the entity's other eight fields.
        if (entity.getVin() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVin());
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> emptyClassList() {
    // Returns the shared immutable empty list, so a caller cannot add entries to the result.
    return Collections.emptyList();
  }

  @Override
  public Object delete(final VehicleDetailsEntity entity,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a write inside a transaction context, off the
    // calling coroutine's thread, and the call suspends until it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit begin/end pair makes the statement commit only when
        // setTransactionSuccessful was reached; if handle throws, endTransaction in finally rolls
        // it back.
        database.beginTransaction();
        try {
          deleteAdapter.handle(entity);
          // Must come after the work and before the return; skipping it would make endTransaction
          // discard the delete.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception so the transaction is always closed and the
          // connection freed for other callers.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends VehicleDetailsEntity> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the delete once per list element inside this one transaction, so an exception
          // partway through rolls back the deletions already made; an empty list deletes nothing.
          deleteAdapter.handleMultiple(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VehicleDetailsEntity>> observeAll() {
    // SELECT * means columns are found by name below rather than by position, so the order of
    // columns in the table does not matter.
    final String _sql = "SELECT * FROM VehicleDetailsEntity";
    // Acquires a pooled query object with zero bind arguments; it is kept for the life of the Flow
    // and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The listed table name is what Room's invalidation tracker watches: any committed write to
    // VehicleDetailsEntity makes the Flow run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleDetailsEntity"}, new Callable<List<VehicleDetailsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDetailsEntity> call() throws Exception {
        // Runs on each emission with the same statement object, which is why the statement cannot
        // be released in the finally block here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are resolved once per cursor instead of once per row; a missing column
          // throws immediately rather than reading wrong data.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
          final int _cursorIndexOfCarlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "carlineName");
          // Presized to the row count so the list does not grow while rows are added; an empty
          // table yields an empty list, never null.
          final List<VehicleDetailsEntity> _result = new ArrayList<VehicleDetailsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDetailsEntity _item;
            final String _tmpVin;
            // Every column is nullable text, so NULL is checked first and carried through as a
            // null field rather than read with getString.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelDescription;
            if (_cursor.isNull(_cursorIndexOfModelDescription)) {
              _tmpModelDescription = null;
            } else {
              _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
            }
            final String _tmpCarlineName;
            if (_cursor.isNull(_cursorIndexOfCarlineName)) {
              _tmpCarlineName = null;
            } else {
              _tmpCarlineName = _cursor.getString(_cursorIndexOfCarlineName);
            }
            // Constructor arguments are positional and must stay in this order; swapping two would
            // silently put one field's text in another.
            _item = new VehicleDetailsEntity(_tmpVin,_tmpAlias,_tmpColor,_tmpImage,_tmpModelYear,_tmpModelName,_tmpModelCode,_tmpModelDescription,_tmpCarlineName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every run of the Flow, so it is returned to Room's pool only
        // when the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<VehicleDetailsEntity> observeByVin(final String vehicleVin) {
    // LIMIT 1 lets the reader stop after the first match, so at most one entity is built.
    final String _sql = "SELECT * FROM VehicleDetailsEntity WHERE vin = ? LIMIT 1";
    // Acquired with one bind slot, matching the single placeholder for the vin.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds SQL NULL, and `vin = NULL` never matches, so the Flow then emits null on
    // every run.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"VehicleDetailsEntity"}, new Callable<VehicleDetailsEntity>() {
      @Override
      @Nullable
      public VehicleDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
          final int _cursorIndexOfCarlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "carlineName");
          final VehicleDetailsEntity _result;
          // moveToFirst returns false when no row matched, which selects the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelDescription;
            if (_cursor.isNull(_cursorIndexOfModelDescription)) {
              _tmpModelDescription = null;
            } else {
              _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
            }
            final String _tmpCarlineName;
            if (_cursor.isNull(_cursorIndexOfCarlineName)) {
              _tmpCarlineName = null;
            } else {
              _tmpCarlineName = _cursor.getString(_cursorIndexOfCarlineName);
            }
            _result = new VehicleDetailsEntity(_tmpVin,_tmpAlias,_tmpColor,_tmpImage,_tmpModelYear,_tmpModelName,_tmpModelCode,_tmpModelDescription,_tmpCarlineName);
          } else {
            // Emitted as a null value rather than an error, so collectors see deletions of the
            // observed vin as null and see it again when the row reappears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeAll, the bound statement is shared by every re-query of this Flow and is
      // given back only on collection by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction starts so that the outer finally can always hand it
        // back, even if beginTransaction itself throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          // The nested try lets the transaction commit or roll back first, after which the
          // statement is released in the outer finally.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Returns the shared compiled statement for reuse by the next deleteAll call; skipping
          // this would force a fresh compile each time.
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByVin(final List<String> vins, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL text is built on each call because the number of placeholders depends on the
        // list size.
        _stringBuilder.append("DELETE FROM VehicleDetailsEntity WHERE vin IN(");
        final int _inputSize = vins.size();
        // Appends one comma-separated placeholder per element; for two vins the text becomes
        // DELETE FROM VehicleDetailsEntity WHERE vin IN(?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order starting at position 1, so element i goes to placeholder i+1; a null
        // element binds NULL, which matches no row under IN.
        for (String _item : vins) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the execution
        // itself is inside the transaction.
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

  @Override
  public Object upsert(final VehicleDetailsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Inside this transaction, an insert that conflicts on vin falls back to a full update,
          // so afterwards a row with this entity's vin holds its values.
          upsertAdapter.upsert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final VehicleDetailsEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With OR IGNORE, an entity whose vin already exists is not written and the returned id
          // is -1 instead of the new row id.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final VehicleDetailsEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Because REPLACE deletes then inserts, the returned row id can differ from the id the
          // replaced row had.
          final Long _result = insertReplaceAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VehicleDetailsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Yields one id per entity in list order, with -1 for each ignored duplicate; for
          // example inserting "A" (already stored) and "B" gives -1 followed by B's new row id.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends VehicleDetailsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Writes all entities in one transaction, returning their row ids in list order; if two
          // list elements share a vin, the later one replaces the earlier one.
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final VehicleDetailsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The number of rows changed is discarded, so updating an entity whose vin is absent
          // completes without error and without any effect.
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VehicleDetailsEntity> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Updates each element in turn within one transaction; an abort on any element rolls
          // back the updates already applied to earlier ones.
          updateAdapter.handleMultiple(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<VehicleDetailsEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleDetailsEntity";
    // Unlike the Flow variant, this pooled statement serves a single read and is released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VehicleDetailsEntity>>() {
      @Override
      @NonNull
      public List<VehicleDetailsEntity> call() throws Exception {
        // The false flag means the cursor is not copied first, so it must be closed here before
        // the callable returns.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
          final int _cursorIndexOfCarlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "carlineName");
          final List<VehicleDetailsEntity> _result = new ArrayList<VehicleDetailsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleDetailsEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelDescription;
            if (_cursor.isNull(_cursorIndexOfModelDescription)) {
              _tmpModelDescription = null;
            } else {
              _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
            }
            final String _tmpCarlineName;
            if (_cursor.isNull(_cursorIndexOfCarlineName)) {
              _tmpCarlineName = null;
            } else {
              _tmpCarlineName = _cursor.getString(_cursorIndexOfCarlineName);
            }
            _item = new VehicleDetailsEntity(_tmpVin,_tmpAlias,_tmpColor,_tmpImage,_tmpModelYear,_tmpModelName,_tmpModelCode,_tmpModelDescription,_tmpCarlineName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement returns both in use-then-free order,
          // and the finally ensures this even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin,
      final Continuation<? super VehicleDetailsEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleDetailsEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // The vin is bound before the cancellation signal and callable are set up, so the query object
    // is complete by the time execute runs it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VehicleDetailsEntity>() {
      @Override
      @Nullable
      public VehicleDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
          final int _cursorIndexOfCarlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "carlineName");
          final VehicleDetailsEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelDescription;
            if (_cursor.isNull(_cursorIndexOfModelDescription)) {
              _tmpModelDescription = null;
            } else {
              _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
            }
            final String _tmpCarlineName;
            if (_cursor.isNull(_cursorIndexOfCarlineName)) {
              _tmpCarlineName = null;
            } else {
              _tmpCarlineName = _cursor.getString(_cursorIndexOfCarlineName);
            }
            _result = new VehicleDetailsEntity(_tmpVin,_tmpAlias,_tmpColor,_tmpImage,_tmpModelYear,_tmpModelName,_tmpModelCode,_tmpModelDescription,_tmpCarlineName);
          } else {
            // No matching row, including the null-vin case, resumes the caller with null rather
            // than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final VehicleDetailsEntity obj,
      final Continuation<? super Long> $completion) {
    // Runs the inherited insertOrUpdate logic inside one suspending Room transaction, so any
    // writes it makes commit together or are all rolled back if it throws.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDetailsDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends VehicleDetailsEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // Same wrapping as the single-entity form, so the whole list is handled atomically by the
    // inherited logic.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDetailsDaoImpl.super.insertOrUpdate(objList, __cont);
      },
    $completion);
  }

  @Override
  public Object synchronize(final List<VehicleDetailsEntity> list,
      final Continuation<? super Unit> $completion) {
    // Wraps the inherited synchronize in one transaction so that its writes on this table commit
    // together and observers of the Flows above are notified once the transaction ends.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleDetailsDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }
}
