/*
 * Maps the VehicleHeadUnitEntity table onto Room for the vehicle head-unit DAO, turning each
 * abstract DAO method into SQL that runs on the RoomDatabase held in __db. The constructor builds
 * one reusable statement adapter per write style: ignore-insert, replace-insert, delete, update,
 * delete-all and upsert. The suspend write methods each wrap one adapter call in a
 * begin/setSuccessful/end transaction. Reads either run once through CoroutinesRoom.execute or
 * become Flows that re-run their query whenever the table changes. The composite operations
 * insertOrUpdate and synchronize run the superclass logic inside RoomDatabaseKt.withTransaction,
 * so all the writes that logic makes commit or roll back together.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleHeadUnitEntity;

/**
 * Concrete DAO whose every statement uses the same six columns: vin, mobilePlatformCode,
 * huDescription, huGeneration, huVersion and multimediaType. Parameter positions in each bind
 * method must match the column order in that adapter's SQL, so adding a column means changing
 * every adapter, every cursor-reading block and the entity constructor call together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleHeadUnitDaoImpl extends VehicleHeadUnitDAO {
  // Database that every adapter, query and transaction in this class runs against. Transactions
  // are opened on it directly, so nesting inside withTransaction shares the same connection.
  private final RoomDatabase __db;

  // Adapter for insert() that uses INSERT OR IGNORE, so a row whose key already exists is left
  // untouched rather than raising an error.
  private final EntityInsertionAdapter<VehicleHeadUnitEntity> __insertAdapterOfVehicleHeadUnitEntity;

  // Adapter for insertOrReplace() that uses INSERT OR REPLACE, so a conflicting row is removed and
  // the new values are written in its place.
  private final EntityInsertionAdapter<VehicleHeadUnitEntity> __insertAdapterOfVehicleHeadUnitEntity_1;

  // Adapter for delete() that matches rows by vin alone; every other field of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleHeadUnitEntity> __deletionAdapterOfVehicleHeadUnitEntity;

  // Adapter for update() that rewrites all six columns of the row whose vin equals the entity's
  // vin.
  private final EntityDeletionOrUpdateAdapter<VehicleHeadUnitEntity> __updateAdapterOfVehicleHeadUnitEntity;

  // Fixed statement with no parameters that empties the table. It is kept as a shared statement so
  // the compiled SQL can be reused across deleteAll calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Upsert built from a plain INSERT and a plain UPDATE. It tries the insert first and falls back
  // to the update when the insert hits a uniqueness conflict.
  private final EntityUpsertionAdapter<VehicleHeadUnitEntity> __upsertionAdapterOfVehicleHeadUnitEntity;

  // Builds every adapter up front against the same database. Their SQL is only compiled when a
  // statement is first acquired, so the constructor does no database work itself.
  public VehicleHeadUnitDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVehicleHeadUnitEntity = new EntityInsertionAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        // Each nullable field is bound as SQL NULL rather than passed to bindString, which does
        // not accept null. This null-or-string pattern repeats for all six columns in every
        // adapter below.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getMobilePlatformCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobilePlatformCode());
        }
        if (entity.getHuDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHuDescription());
        }
        if (entity.getHuGeneration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHuGeneration());
        }
        if (entity.getHuVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHuVersion());
        }
        if (entity.getMultimediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMultimediaType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row produces no insert and no exception. The row id
        // returned to insert() for that entity is then -1, not the id of the existing row.
        return "INSERT OR IGNORE INTO `VehicleHeadUnitEntity` (`vin`,`mobilePlatformCode`,`huDescription`,`huGeneration`,`huVersion`,`multimediaType`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfVehicleHeadUnitEntity_1 = new EntityInsertionAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getMobilePlatformCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobilePlatformCode());
        }
        if (entity.getHuDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHuDescription());
        }
        if (entity.getHuGeneration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHuGeneration());
        }
        if (entity.getHuVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHuVersion());
        }
        if (entity.getMultimediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMultimediaType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE writes the whole row, not a merge. For example, if the stored row for vin "A"
        // has huVersion "1" and the new entity has huVersion null, the row afterwards holds NULL
        // for huVersion.
        return "INSERT OR REPLACE INTO `VehicleHeadUnitEntity` (`vin`,`mobilePlatformCode`,`huDescription`,`huGeneration`,`huVersion`,`multimediaType`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfVehicleHeadUnitEntity = new EntityDeletionOrUpdateAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        // Only parameter 1 exists in this statement. If vin is null, the WHERE clause becomes vin
        // = NULL, which SQL never treats as true, so nothing is deleted.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleHeadUnitEntity` WHERE `vin` = ?";
      }
    };
    this.__updateAdapterOfVehicleHeadUnitEntity = new EntityDeletionOrUpdateAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getMobilePlatformCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobilePlatformCode());
        }
        if (entity.getHuDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHuDescription());
        }
        if (entity.getHuGeneration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHuGeneration());
        }
        if (entity.getHuVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHuVersion());
        }
        if (entity.getMultimediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMultimediaType());
        }
        // Position 7 feeds the WHERE clause, so vin is bound twice: once as the new value and once
        // to find the row. A null vin matches no row, because vin = NULL is never true, and the
        // update then changes nothing.
        if (entity.getVin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. The transaction in
        // update() then ends without being marked successful, so it rolls back.
        return "UPDATE OR ABORT `VehicleHeadUnitEntity` SET `vin` = ?,`mobilePlatformCode` = ?,`huDescription` = ?,`huGeneration` = ?,`huVersion` = ?,`multimediaType` = ? WHERE `vin` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause and no bound arguments, so it removes every row in one statement.
        return "DELETE FROM VehicleHeadUnitEntity";
      }
    };
    // Both halves bind the same six values in the same order. The update half adds vin again at
    // position 7 for its WHERE clause, mirroring the update adapter above.
    this.__upsertionAdapterOfVehicleHeadUnitEntity = new EntityUpsertionAdapter<VehicleHeadUnitEntity>(new EntityInsertionAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getMobilePlatformCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobilePlatformCode());
        }
        if (entity.getHuDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHuDescription());
        }
        if (entity.getHuGeneration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHuGeneration());
        }
        if (entity.getHuVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHuVersion());
        }
        if (entity.getMultimediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMultimediaType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause is used, so a duplicate key makes this insert throw. That uniqueness
        // failure is the signal the upsertion adapter uses to switch to the UPDATE below.
        return "INSERT INTO `VehicleHeadUnitEntity` (`vin`,`mobilePlatformCode`,`huDescription`,`huGeneration`,`huVersion`,`multimediaType`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleHeadUnitEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHeadUnitEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getMobilePlatformCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobilePlatformCode());
        }
        if (entity.getHuDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHuDescription());
        }
        if (entity.getHuGeneration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHuGeneration());
        }
        if (entity.getHuVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHuVersion());
        }
        if (entity.getMultimediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMultimediaType());
        }
        // Binds the key a second time for the WHERE clause, so the fallback update targets the row
        // that made the insert fail.
        if (entity.getVin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `VehicleHeadUnitEntity` SET `vin` = ?,`mobilePlatformCode` = ?,`huDescription` = ?,`huGeneration` = ?,`huVersion` = ?,`multimediaType` = ? WHERE `vin` = ?";
      }
    });
  }

  // Reports no extra classes for this DAO. The shared list from Collections.emptyList is
  // immutable, so a caller that tries to add to it gets UnsupportedOperationException.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Returns a Flow of the whole table that emits a fresh list each time VehicleHeadUnitEntity is
  // written. An empty table emits an empty list, never null.
  @Override
  public Flow<List<VehicleHeadUnitEntity>> observeAll() {
    final String _sql = "SELECT * FROM VehicleHeadUnitEntity";
    // The query is acquired with zero arguments because the SQL has no placeholders. It stays held
    // for as long as the Flow lives, because the Callable below runs again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for invalidation. A write through any method of
    // this class that touches VehicleHeadUnitEntity causes a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleHeadUnitEntity"}, new Callable<List<VehicleHeadUnitEntity>>() {
      @Override
      @NonNull
      public List<VehicleHeadUnitEntity> call() throws Exception {
        // The statement acquired above is reused on each re-run of this Callable, so it must not
        // be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are resolved by name once per query run and then reused for every
          // row. A missing column throws here, before any row is read.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMobilePlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePlatformCode");
          final int _cursorIndexOfHuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "huDescription");
          final int _cursorIndexOfHuGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "huGeneration");
          final int _cursorIndexOfHuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "huVersion");
          final int _cursorIndexOfMultimediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "multimediaType");
          // Sizing the list with the cursor's row count avoids regrowing it while rows are added.
          final List<VehicleHeadUnitEntity> _result = new ArrayList<VehicleHeadUnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleHeadUnitEntity _item;
            final String _tmpVin;
            // Each column is read as null when the stored value is SQL NULL, so null fields
            // round-trip from the bind methods above.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpMobilePlatformCode;
            if (_cursor.isNull(_cursorIndexOfMobilePlatformCode)) {
              _tmpMobilePlatformCode = null;
            } else {
              _tmpMobilePlatformCode = _cursor.getString(_cursorIndexOfMobilePlatformCode);
            }
            final String _tmpHuDescription;
            if (_cursor.isNull(_cursorIndexOfHuDescription)) {
              _tmpHuDescription = null;
            } else {
              _tmpHuDescription = _cursor.getString(_cursorIndexOfHuDescription);
            }
            final String _tmpHuGeneration;
            if (_cursor.isNull(_cursorIndexOfHuGeneration)) {
              _tmpHuGeneration = null;
            } else {
              _tmpHuGeneration = _cursor.getString(_cursorIndexOfHuGeneration);
            }
            final String _tmpHuVersion;
            if (_cursor.isNull(_cursorIndexOfHuVersion)) {
              _tmpHuVersion = null;
            } else {
              _tmpHuVersion = _cursor.getString(_cursorIndexOfHuVersion);
            }
            final String _tmpMultimediaType;
            if (_cursor.isNull(_cursorIndexOfMultimediaType)) {
              _tmpMultimediaType = null;
            } else {
              _tmpMultimediaType = _cursor.getString(_cursorIndexOfMultimediaType);
            }
            // The constructor arguments follow the same column order used in every INSERT and
            // UPDATE in this class.
            _item = new VehicleHeadUnitEntity(_tmpVin,_tmpMobilePlatformCode,_tmpHuDescription,_tmpHuGeneration,_tmpHuVersion,_tmpMultimediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage collected. The Flow may run
      // the query many times, so releasing it after each run would leave later runs without a
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single row for one vin each time the table changes, or null when no such row exists.
  // A null vin is bound as NULL, and vin = NULL never matches, so that Flow keeps emitting null.
  @Override
  public Flow<VehicleHeadUnitEntity> observeByVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM VehicleHeadUnitEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, when the Flow is created. Every later re-run reuses that
    // binding, so one Flow always tracks the same vin.
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleHeadUnitEntity"}, new Callable<VehicleHeadUnitEntity>() {
      @Override
      @Nullable
      public VehicleHeadUnitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMobilePlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePlatformCode");
          final int _cursorIndexOfHuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "huDescription");
          final int _cursorIndexOfHuGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "huGeneration");
          final int _cursorIndexOfHuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "huVersion");
          final int _cursorIndexOfMultimediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "multimediaType");
          final VehicleHeadUnitEntity _result;
          // LIMIT 1 together with moveToFirst means at most one row is read. An empty result takes
          // the else branch and yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpMobilePlatformCode;
            if (_cursor.isNull(_cursorIndexOfMobilePlatformCode)) {
              _tmpMobilePlatformCode = null;
            } else {
              _tmpMobilePlatformCode = _cursor.getString(_cursorIndexOfMobilePlatformCode);
            }
            final String _tmpHuDescription;
            if (_cursor.isNull(_cursorIndexOfHuDescription)) {
              _tmpHuDescription = null;
            } else {
              _tmpHuDescription = _cursor.getString(_cursorIndexOfHuDescription);
            }
            final String _tmpHuGeneration;
            if (_cursor.isNull(_cursorIndexOfHuGeneration)) {
              _tmpHuGeneration = null;
            } else {
              _tmpHuGeneration = _cursor.getString(_cursorIndexOfHuGeneration);
            }
            final String _tmpHuVersion;
            if (_cursor.isNull(_cursorIndexOfHuVersion)) {
              _tmpHuVersion = null;
            } else {
              _tmpHuVersion = _cursor.getString(_cursorIndexOfHuVersion);
            }
            final String _tmpMultimediaType;
            if (_cursor.isNull(_cursorIndexOfMultimediaType)) {
              _tmpMultimediaType = null;
            } else {
              _tmpMultimediaType = _cursor.getString(_cursorIndexOfMultimediaType);
            }
            _result = new VehicleHeadUnitEntity(_tmpVin,_tmpMobilePlatformCode,_tmpHuDescription,_tmpHuGeneration,_tmpHuVersion,_tmpMultimediaType);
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

  // Suspends until the ignore-insert finishes on Room's write path. It returns the new row id, or
  // -1 when an existing row made the insert be skipped.
  @Override
  public Object insert(final VehicleHeadUnitEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is committed only if setTransactionSuccessful runs. Any exception skips
        // that call, and endTransaction in finally then rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfVehicleHeadUnitEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction and returns one id per item, in list order. Items
  // that conflict are skipped and get -1, while the others are still inserted.
  @Override
  public Object insert(final List<? extends VehicleHeadUnitEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the list runs inside one transaction, an exception on any item rolls back all
          // earlier inserts from the same call.
          final List<Long> _result = __insertAdapterOfVehicleHeadUnitEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replace-insert for one entity. It returns the row id of the freshly written row, whether or
  // not an older row with the same key was removed first.
  @Override
  public Object insertOrReplace(final VehicleHeadUnitEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfVehicleHeadUnitEntity_1.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces or inserts every item under one transaction. A later item with the same vin as an
  // earlier one overwrites it, so the last item for a given vin wins.
  @Override
  public Object insertOrReplace(final List<? extends VehicleHeadUnitEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfVehicleHeadUnitEntity_1.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose vin equals the entity's vin. A missing row is not an error, and the call
  // then just removes nothing.
  @Override
  public Object delete(final VehicleHeadUnitEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of deleted rows that handle returns is dropped, so callers cannot tell
          // whether a row existed.
          __deletionAdapterOfVehicleHeadUnitEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each item's row by vin inside one transaction, so either every delete is committed or
  // none is.
  @Override
  public Object delete(final List<? extends VehicleHeadUnitEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleHeadUnitEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the entity's vin. If no row has that vin, nothing is
  // inserted and no error is raised.
  @Override
  public Object update(final VehicleHeadUnitEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An update that matches nothing leaves the table unchanged without an error, unlike
          // upsert, which would insert the row.
          __updateAdapterOfVehicleHeadUnitEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every item under a single transaction. An OR ABORT failure on any item rolls back the
  // updates already applied in that call.
  @Override
  public Object update(final List<? extends VehicleHeadUnitEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleHeadUnitEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the entity, or updates the existing row when its vin already exists. Unlike
  // insertOrReplace, the update path modifies the row in place rather than removing it and
  // inserting a new one.
  @Override
  public Object upsert(final VehicleHeadUnitEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert's constraint exception is caught inside the upsertion adapter. It only
          // surfaces here if the conflict is not a uniqueness failure.
          __upsertionAdapterOfVehicleHeadUnitEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads the whole table once and returns the list. An empty table gives an empty list.
  @Override
  public Object queryAll(final Continuation<? super List<VehicleHeadUnitEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleHeadUnitEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing a cancellation signal lets a cancelled coroutine stop the query while it is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleHeadUnitEntity>>() {
      @Override
      @NonNull
      public List<VehicleHeadUnitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMobilePlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePlatformCode");
          final int _cursorIndexOfHuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "huDescription");
          final int _cursorIndexOfHuGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "huGeneration");
          final int _cursorIndexOfHuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "huVersion");
          final int _cursorIndexOfMultimediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "multimediaType");
          final List<VehicleHeadUnitEntity> _result = new ArrayList<VehicleHeadUnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleHeadUnitEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpMobilePlatformCode;
            if (_cursor.isNull(_cursorIndexOfMobilePlatformCode)) {
              _tmpMobilePlatformCode = null;
            } else {
              _tmpMobilePlatformCode = _cursor.getString(_cursorIndexOfMobilePlatformCode);
            }
            final String _tmpHuDescription;
            if (_cursor.isNull(_cursorIndexOfHuDescription)) {
              _tmpHuDescription = null;
            } else {
              _tmpHuDescription = _cursor.getString(_cursorIndexOfHuDescription);
            }
            final String _tmpHuGeneration;
            if (_cursor.isNull(_cursorIndexOfHuGeneration)) {
              _tmpHuGeneration = null;
            } else {
              _tmpHuGeneration = _cursor.getString(_cursorIndexOfHuGeneration);
            }
            final String _tmpHuVersion;
            if (_cursor.isNull(_cursorIndexOfHuVersion)) {
              _tmpHuVersion = null;
            } else {
              _tmpHuVersion = _cursor.getString(_cursorIndexOfHuVersion);
            }
            final String _tmpMultimediaType;
            if (_cursor.isNull(_cursorIndexOfMultimediaType)) {
              _tmpMultimediaType = null;
            } else {
              _tmpMultimediaType = _cursor.getString(_cursorIndexOfMultimediaType);
            }
            _item = new VehicleHeadUnitEntity(_tmpVin,_tmpMobilePlatformCode,_tmpHuDescription,_tmpHuGeneration,_tmpHuVersion,_tmpMultimediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query runs its Callable only once, so the statement is released right
          // after the cursor, unlike the Flow versions that release in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot lookup of a single row by vin. It returns null when no row matches, including when
  // vehicleVin is null, because vin = NULL never matches.
  @Override
  public Object queryByVin(final String vehicleVin,
      final Continuation<? super VehicleHeadUnitEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleHeadUnitEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // The argument is bound before execute, so the Callable only has to run the prepared
    // statement.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleHeadUnitEntity>() {
      @Override
      @Nullable
      public VehicleHeadUnitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMobilePlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePlatformCode");
          final int _cursorIndexOfHuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "huDescription");
          final int _cursorIndexOfHuGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "huGeneration");
          final int _cursorIndexOfHuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "huVersion");
          final int _cursorIndexOfMultimediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "multimediaType");
          final VehicleHeadUnitEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpMobilePlatformCode;
            if (_cursor.isNull(_cursorIndexOfMobilePlatformCode)) {
              _tmpMobilePlatformCode = null;
            } else {
              _tmpMobilePlatformCode = _cursor.getString(_cursorIndexOfMobilePlatformCode);
            }
            final String _tmpHuDescription;
            if (_cursor.isNull(_cursorIndexOfHuDescription)) {
              _tmpHuDescription = null;
            } else {
              _tmpHuDescription = _cursor.getString(_cursorIndexOfHuDescription);
            }
            final String _tmpHuGeneration;
            if (_cursor.isNull(_cursorIndexOfHuGeneration)) {
              _tmpHuGeneration = null;
            } else {
              _tmpHuGeneration = _cursor.getString(_cursorIndexOfHuGeneration);
            }
            final String _tmpHuVersion;
            if (_cursor.isNull(_cursorIndexOfHuVersion)) {
              _tmpHuVersion = null;
            } else {
              _tmpHuVersion = _cursor.getString(_cursorIndexOfHuVersion);
            }
            final String _tmpMultimediaType;
            if (_cursor.isNull(_cursorIndexOfMultimediaType)) {
              _tmpMultimediaType = null;
            } else {
              _tmpMultimediaType = _cursor.getString(_cursorIndexOfMultimediaType);
            }
            _result = new VehicleHeadUnitEntity(_tmpVin,_tmpMobilePlatformCode,_tmpHuDescription,_tmpHuGeneration,_tmpHuVersion,_tmpMultimediaType);
          } else {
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

  // Clears the table in one transaction. Any observeAll or observeByVin Flow then emits again,
  // with an empty list or with null.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction, and its release sits in the
        // outer finally. That way it is returned even if beginTransaction or the delete throws.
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
          // Returns the compiled statement to the shared holder so the next deleteAll can reuse it
          // rather than compiling again.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose vin is in the given list, all in one statement and one transaction.
  // Duplicates in the list only repeat a placeholder and do not change the result.
  @Override
  public Object deleteByVin(final List<String> vehicleVins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleHeadUnitEntity WHERE vin IN(");
        final int _inputSize = vehicleVins.size();
        // One placeholder is written per list entry. For example, three VINs produce "DELETE FROM
        // VehicleHeadUnitEntity WHERE vin IN(?,?,?)", while an empty list produces "IN()", which
        // SQLite treats as matching no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text changes with the list size, so the statement is compiled fresh on every
        // call instead of being shared.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vehicleVins) {
          // A null entry is bound as NULL, which never satisfies IN. It therefore deletes nothing,
          // while the other entries still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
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

  // The three private helpers call the superclass implementations explicitly. Calling the public
  // methods from the transaction lambdas would re-enter these overrides and recurse without end.
  private Object insertOrUpdateAll(final List<? extends VehicleHeadUnitEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return super.insertOrUpdate(entities, $completion);
  }

  private Object insertOrUpdateOne(final VehicleHeadUnitEntity entity,
      final Continuation<? super Long> $completion) {
    return super.insertOrUpdate(entity, $completion);
  }

  private Object synchronizeAll(final List<VehicleHeadUnitEntity> entities,
      final Continuation<? super Unit> $completion) {
    return super.synchronize(entities, $completion);
  }

  // Runs the superclass insertOrUpdate for one entity inside withTransaction, so every write it
  // makes through this DAO commits or rolls back as a unit.
  @Override
  public Object insertOrUpdate(final VehicleHeadUnitEntity entity,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return oneapp.framework.db.daos.vehicle.VehicleHeadUnitDaoImpl.this.insertOrUpdateOne(entity, __cont);
    }, $completion);
  }

  // Runs the superclass synchronize logic for the given list inside one Room transaction.
  // Observers of the table are notified after the whole transaction finishes, not in the middle of
  // it.
  @Override
  public Object synchronize(final List<VehicleHeadUnitEntity> entities,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return oneapp.framework.db.daos.vehicle.VehicleHeadUnitDaoImpl.this.synchronizeAll(entities, __cont);
    }, $completion);
  }

  // List form of insertOrUpdate. The superclass handling of the whole list runs in a single
  // transaction, and the ids it returns are passed back to the caller.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleHeadUnitEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return oneapp.framework.db.daos.vehicle.VehicleHeadUnitDaoImpl.this.insertOrUpdateAll(entities, __cont);
    }, $completion);
  }
}
