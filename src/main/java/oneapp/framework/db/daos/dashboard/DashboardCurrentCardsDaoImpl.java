/*
 * Gives suspend-style Room access to DashboardCardsCurrentEntity rows, each made of a vin key and
 * a currentCards list stored as text. The constructor prepares adapters for ignore-insert,
 * replace-insert, abort-on-conflict update, delete by vin, a table-wide delete, and an
 * insert/update pair for upsert, all sharing one converter. Each public method wraps its adapter
 * call in a Callable that CoroutinesRoom.execute schedules, and the Callable's result completes
 * the Continuation. insertOrUpdate instead reaches the base class through private helpers inside
 * withTransaction. Every write binds vin with bindString and no null branch, so entities passed to
 * writes need a non-null vin.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.daos.dashboard.DashboardCurrentCardsDAO;
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsCurrentEntity;

/**
 * Room data-access object for DashboardCardsCurrentEntity rows, one per vin. The card list is
 * stored as JSON text through StringListConverter.
 */
public final class DashboardCurrentCardsDaoImpl extends DashboardCurrentCardsDAO {
  private final RoomDatabase database;

  /**
   * Backs both insert overloads; INSERT OR IGNORE skips a row whose vin already exists and reports
   * -1 as its id.
   */
  private final EntityInsertionAdapter<DashboardCardsCurrentEntity> insertAdapter;

  /**
   * Backs both insertOrReplace overloads; on a key conflict SQLite deletes the old row and inserts
   * the new one.
   */
  private final EntityInsertionAdapter<DashboardCardsCurrentEntity> replaceAdapter;

  // The converter is held as a plain field, which is why the converter list below is empty.
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Backs both update overloads.
   */
  private final EntityDeletionOrUpdateAdapter<DashboardCardsCurrentEntity> updateAdapter;

  /**
   * Matches rows by vin alone.
   */
  private final EntityDeletionOrUpdateAdapter<DashboardCardsCurrentEntity> deleteAdapter;

  /**
   * Unlike the delete adapter, this statement takes no argument and clears the whole table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Tries a plain INSERT first and falls back to the UPDATE adapter when the vin already exists.
   */
  private final EntityUpsertionAdapter<DashboardCardsCurrentEntity> upsertAdapter;

  public DashboardCurrentCardsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DashboardCardsCurrentEntity` (`vin`,`currentCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        // vin is bound with no null branch, so every entity written through this adapter must
        // carry a non-null vin.
        statement.bindString(1, entity.getVin());
        final String _tmpCurrentCards = __stringListConverter.fromList(entity.getCurrentCards());
        statement.bindString(2, _tmpCurrentCards);
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardCardsCurrentEntity` (`vin`,`currentCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpCurrentCards = __stringListConverter.fromList(entity.getCurrentCards());
        statement.bindString(2, _tmpCurrentCards);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an exception that rolls back the surrounding
        // transaction; a vin with no row updates nothing and raises nothing.
        return "UPDATE OR ABORT `DashboardCardsCurrentEntity` SET `vin` = ?,`currentCards` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpCurrentCards = __stringListConverter.fromList(entity.getCurrentCards());
        statement.bindString(2, _tmpCurrentCards);
        // Parameter 3 repeats the vin from parameter 1, so the row is found by vin and its key is
        // left as it was; only currentCards changes.
        statement.bindString(3, entity.getVin());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DashboardCardsCurrentEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        statement.bindString(1, entity.getVin());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DashboardCardsCurrentEntity";
        return _query;
      }
    };
    this.upsertAdapter = new EntityUpsertionAdapter<DashboardCardsCurrentEntity>(new EntityInsertionAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Without a conflict clause a duplicate vin fails with a unique-key error, which the
        // upsertion adapter catches before running the UPDATE below.
        return "INSERT INTO `DashboardCardsCurrentEntity` (`vin`,`currentCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpCurrentCards = __stringListConverter.fromList(entity.getCurrentCards());
        statement.bindString(2, _tmpCurrentCards);
      }
    }, new EntityDeletionOrUpdateAdapter<DashboardCardsCurrentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `DashboardCardsCurrentEntity` SET `vin` = ?,`currentCards` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsCurrentEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpCurrentCards = __stringListConverter.fromList(entity.getCurrentCards());
        statement.bindString(2, _tmpCurrentCards);
        statement.bindString(3, entity.getVin());
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Forwards to the base class's insertOrUpdate. The override below calls this helper inside
   * withTransaction; calling this.insertOrUpdate there instead would re-enter the override and
   * recurse without end.
   */
  private Object insertOrUpdateEntity(DashboardCardsCurrentEntity obj, Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * Same forwarding for lists; the raw List parameter lets the wildcard-typed list pass through
   * unchanged.
   */
  private Object insertOrUpdateEntities(List objList, Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  @Override
  public Object insertOrUpdate(final DashboardCardsCurrentEntity obj, final Continuation<? super Long> continuation) {
    // The base class's steps for one entity share a single transaction, so they commit or roll
    // back together.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends DashboardCardsCurrentEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    // The whole list shares one transaction, so a failure on any entity also rolls back the
    // earlier ones.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  @Override
  public Object insert(final DashboardCardsCurrentEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns; on an exception,
        // endTransaction in the finally block rolls the write back.
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DashboardCardsCurrentEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Ids come back in list order, with -1 where the vin already had a row; an empty list
          // gives an empty result.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final DashboardCardsCurrentEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The returned id is the new row's, whether or not an older row for the vin was deleted
          // to make room for it.
          final Long _result = replaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final List<? extends DashboardCardsCurrentEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One id per entity in list order, with every replacement done inside this one
          // transaction.
          final List<Long> _result = replaceAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DashboardCardsCurrentEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The count of updated rows from handle is discarded, so a vin with no row goes
          // unnoticed.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends DashboardCardsCurrentEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Entities are updated one after another within the single transaction; an abort on any
          // of them undoes the whole batch.
          updateAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final DashboardCardsCurrentEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Either inserts or updates the vin's row, and nothing is returned to say which
          // happened.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DashboardCardsCurrentEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Only vin decides which row is removed; the entity's card list is ignored.
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends DashboardCardsCurrentEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every deletion shares the transaction, so an exception on one leaves the table
          // unchanged.
          deleteAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super DashboardCardsCurrentEntity> continuation) {
    // LIMIT 1 returns at most one row; a null vehicleVin is bound as NULL, which matches no row in
    // SQL.
    final String _sql = "SELECT * FROM DashboardCardsCurrentEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read that runs outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DashboardCardsCurrentEntity>() {
      @Override
      @Nullable
      public DashboardCardsCurrentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfCurrentCards = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCards");
          final DashboardCardsCurrentEntity _result;
          // When no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            // vin is read without an isNull check, which fits the non-null binding used on every
            // write.
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final List<String> _tmpCurrentCards;
            final String _tmp_currentCards;
            if (_cursor.isNull(_cursorIndexOfCurrentCards)) {
              _tmp_currentCards = null;
            } else {
              _tmp_currentCards = _cursor.getString(_cursorIndexOfCurrentCards);
            }
            // A NULL currentCards column reaches toList as null, so the outcome then depends on
            // the converter.
            _tmpCurrentCards = __stringListConverter.toList(_tmp_currentCards);
            _result = new DashboardCardsCurrentEntity(_tmpVin,_tmpCurrentCards);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both calls run even if decoding throws, so the pooled query goes back to Room.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement has no parameters, so nothing needs binding before the try.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The count of removed rows is dropped; an empty table is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement can be reused even after a
          // failed delete.
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
