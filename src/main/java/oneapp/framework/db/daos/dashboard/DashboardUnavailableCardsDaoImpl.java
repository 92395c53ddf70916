/*
 * Persists DashboardCardsUnavailableEntity rows for Room, one per vin. Each entity's list of
 * unavailable cards is turned into a single text column by __stringListConverter when bound, and
 * decoded again in queryByVin. The constructor prepares insert-or-ignore, insert-or-replace,
 * update, delete, upsert and table-wide delete statements. Each write method passes a Callable to
 * CoroutinesRoom.execute that begins a transaction, runs one statement, marks success and ends it,
 * except the insertOrUpdate overloads, which wrap inherited logic in withTransaction through two
 * private forwarding helpers. Entity vins go straight to bindString, while queryByVin accepts a
 * null vin and binds NULL.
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
import oneapp.framework.db.daos.dashboard.DashboardUnavailableCardsDAO;
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsUnavailableEntity;

/**
 * Room data-access object for DashboardCardsUnavailableEntity rows, one per vin. The card list
 * is stored as JSON text through StringListConverter.
 */
public final class DashboardUnavailableCardsDaoImpl extends DashboardUnavailableCardsDAO {
  /**
   * Every adapter is tied to this database, and each method opens its transaction on it.
   */
  private final RoomDatabase database;

  /**
   * Used by both insert overloads; a vin that already has a row is skipped and reported as -1.
   */
  private final EntityInsertionAdapter<DashboardCardsUnavailableEntity> insertAdapter;

  /**
   * Used by both insertOrReplace overloads; an existing row for the vin is deleted before the new
   * one is inserted.
   */
  private final EntityInsertionAdapter<DashboardCardsUnavailableEntity> replaceAdapter;

  // The converter is held as a plain field, which is why the converter list below is empty.
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Rewrites the card list of the row whose vin matches; vin is bound twice with the same value
   * and so never changes.
   */
  private final EntityDeletionOrUpdateAdapter<DashboardCardsUnavailableEntity> updateAdapter;

  /**
   * Matches on vin alone; the card list in the passed entity plays no part.
   */
  private final EntityDeletionOrUpdateAdapter<DashboardCardsUnavailableEntity> deleteAdapter;

  /**
   * Compiled once and lent out per call; it takes no arguments and empties the whole table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Tries the plain INSERT first and runs the UPDATE only when that vin already exists.
   */
  private final EntityUpsertionAdapter<DashboardCardsUnavailableEntity> upsertAdapter;

  /**
   * Only creates the adapters; each statement is compiled when first acquired.
   */
  public DashboardUnavailableCardsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DashboardCardsUnavailableEntity` (`vin`,`unavailableCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        // The vin goes straight to bindString with no null branch, so an entity reaching any bind
        // here is expected to carry a non-null vin.
        statement.bindString(1, entity.getVin());
        // Encodes the list into the one text value that queryByVin later decodes with toList.
        final String _tmpUnavailableCards = __stringListConverter.fromList(entity.getUnavailableCards());
        statement.bindString(2, _tmpUnavailableCards);
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardCardsUnavailableEntity` (`vin`,`unavailableCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpUnavailableCards = __stringListConverter.fromList(entity.getUnavailableCards());
        statement.bindString(2, _tmpUnavailableCards);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an exception that stops the statement, and
        // through the caller's finally the transaction rolls back.
        return "UPDATE OR ABORT `DashboardCardsUnavailableEntity` SET `vin` = ?,`unavailableCards` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpUnavailableCards = __stringListConverter.fromList(entity.getUnavailableCards());
        statement.bindString(2, _tmpUnavailableCards);
        // Slot 3 repeats the vin, so the WHERE finds the row being rewritten; a vin with no row
        // updates nothing.
        statement.bindString(3, entity.getVin());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DashboardCardsUnavailableEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        statement.bindString(1, entity.getVin());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so the rows for every vin are removed.
        final String _query = "DELETE FROM DashboardCardsUnavailableEntity";
        return _query;
      }
    };
    this.upsertAdapter = new EntityUpsertionAdapter<DashboardCardsUnavailableEntity>(new EntityInsertionAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so an existing vin raises the constraint error that the upsertion
        // adapter reacts to.
        return "INSERT INTO `DashboardCardsUnavailableEntity` (`vin`,`unavailableCards`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpUnavailableCards = __stringListConverter.fromList(entity.getUnavailableCards());
        statement.bindString(2, _tmpUnavailableCards);
      }
    }, new EntityDeletionOrUpdateAdapter<DashboardCardsUnavailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Reached only after that insert met an existing vin, so the row it targets exists.
        return "UPDATE `DashboardCardsUnavailableEntity` SET `vin` = ?,`unavailableCards` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardCardsUnavailableEntity entity) {
        statement.bindString(1, entity.getVin());
        final String _tmpUnavailableCards = __stringListConverter.fromList(entity.getUnavailableCards());
        statement.bindString(2, _tmpUnavailableCards);
        statement.bindString(3, entity.getVin());
      }
    });
  }

  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Forwards to the inherited single-entity insertOrUpdate; the override below calls it from
   * inside its transaction lambda.
   */
  private Object insertOrUpdateEntity(DashboardCardsUnavailableEntity obj, Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * The same forwarding for the list form; the parameter is a raw List that receives the typed
   * list from the override below.
   */
  private Object insertOrUpdateEntities(List objList, Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  @Override
  public Object insertOrUpdate(final DashboardCardsUnavailableEntity obj, final Continuation<? super Long> continuation) {
    // withTransaction suspends until the inherited steps finish, so they commit together or roll
    // back together.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends DashboardCardsUnavailableEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    // All items of the list share the one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  @Override
  public Object insert(final DashboardCardsUnavailableEntity obj,
      final Continuation<? super Long> continuation) {
    // Passing true runs the Callable on Room's transaction executor; inside it, the explicit begin
    // and end group the write.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(obj);
          // Reached only when the insert returns; an exception skips it, and endTransaction in the
          // finally then rolls back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DashboardCardsUnavailableEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One id per entity, in order; skipped duplicates give -1 and an empty list gives an
          // empty result.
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
  public Object insertOrReplace(final DashboardCardsUnavailableEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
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
  public Object insertOrReplace(final List<? extends DashboardCardsUnavailableEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Replacements run one after another in one transaction, so a failure rolls back all of
          // them.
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
  public Object update(final DashboardCardsUnavailableEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The count of changed rows that handle returns is discarded.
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
  public Object update(final List<? extends DashboardCardsUnavailableEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every entity gets the same UPDATE in turn, and one failure undoes the whole batch.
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
  public Object upsert(final DashboardCardsUnavailableEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The insert and the possible fallback update share this transaction.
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
  public Object delete(final DashboardCardsUnavailableEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A vin with no row deletes nothing and raises no error.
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
  public Object delete(final List<? extends DashboardCardsUnavailableEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each entity is deleted in turn within the one transaction.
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
  public Object queryByVin(final String vehicleVin, final Continuation<? super DashboardCardsUnavailableEntity> continuation) {
    // LIMIT 1 returns at most the single row stored for that vin.
    final String _sql = "SELECT * FROM DashboardCardsUnavailableEntity WHERE vin = ? LIMIT 1";
    // Pooled query with one argument slot; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null argument binds NULL, and since vin = NULL is never true in SQL, the result is then
    // null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // Lets cancelling the calling coroutine stop the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DashboardCardsUnavailableEntity>() {
      @Override
      @Nullable
      public DashboardCardsUnavailableEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looked up by name, so the column order of SELECT * does not matter; a missing column
          // throws.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfUnavailableCards = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailableCards");
          final DashboardCardsUnavailableEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            // Read with no isNull check, unlike the list column below.
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final List<String> _tmpUnavailableCards;
            final String _tmp_unavailableCards;
            if (_cursor.isNull(_cursorIndexOfUnavailableCards)) {
              _tmp_unavailableCards = null;
            } else {
              _tmp_unavailableCards = _cursor.getString(_cursorIndexOfUnavailableCards);
            }
            // toList receives null when the column is NULL.
            _tmpUnavailableCards = __stringListConverter.toList(_tmp_unavailableCards);
            _result = new DashboardCardsUnavailableEntity(_tmpVin,_tmpUnavailableCards);
          } else {
            // With no row for the vin, the method returns null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even when reading fails.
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
        // Borrows the shared compiled statement; there is nothing to bind.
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
          // Released in the outer finally so the statement is handed back whatever happens inside.
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
