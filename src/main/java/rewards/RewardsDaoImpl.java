/*
 * Implements the abstract rewards DAO on Room for the RewardsEntity table. The constructor builds
 * one statement adapter per kind of write, each pairing SQL with a bind step that maps an entity
 * to positional parameters. The suspending methods run those adapters through
 * CoroutinesRoom.execute, which suspends the caller until the database work returns. Each
 * adapter-based write opens a transaction, marks it successful only after the adapter call and
 * ends it in a finally block, so an exception rolls the work back. insertOrUpdate instead runs the
 * superclass's own logic inside withTransaction, and queryRewards reads one row through a pooled
 * query.
 */
package rewards;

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

import oneapp.framework.db.daos.rewards.RewardsDAO;
import oneapp.framework.db.entities.rewards.RewardsEntity;

/**
 * Room data-access object for RewardsEntity rows, keyed by guid. queryRewards maps the first row,
 * or null on an empty table.
 */
public final class RewardsDaoImpl extends RewardsDAO {
  /**
   * This is the database every adapter and statement below is bound to, and every transaction in
   * this class is opened on it.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR IGNORE skips an entity whose guid is already stored rather than failing, and the
   * returned row id for it is -1.
   */
  private final EntityInsertionAdapter<RewardsEntity> insertAdapter;

  /**
   * INSERT OR REPLACE deletes a stored row with the same guid and writes the new entity in its
   * place.
   */
  private final EntityInsertionAdapter<RewardsEntity> replaceAdapter;

  /**
   * UPDATE OR ABORT matches on guid, so an entity whose guid is not stored changes no row and
   * raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<RewardsEntity> updateAdapter;

  /**
   * Deletes by guid only and ignores the other fields of the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<RewardsEntity> deleteAdapter;

  /**
   * This compiled statement is shared across calls to deleteAll and must be acquired and released
   * around each use.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Tries a plain insert and, when that fails on the unique key, runs the update instead, so one
   * call both adds and refreshes rows.
   */
  private final EntityUpsertionAdapter<RewardsEntity> upsertAdapter;

  public RewardsDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `RewardsEntity` (`guid`,`enrolled`,`totalPoints`,`rewardsUrl`) VALUES (?,?,?,?)";
      }

      // Parameters are bound by position in the column order of the query: guid, enrolled,
      // totalPoints, rewardsUrl.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        // bindString rejects null, so guid must be set on every entity written.
        statement.bindString(1, entity.getGuid());
        // SQLite has no boolean column, so true is stored as 1, false as 0, and null stays NULL.
        final Integer _tmpEnrolled = entity.getEnrolled() == null ? null : (entity.getEnrolled() ? 1 : 0);
        if (_tmpEnrolled == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpEnrolled);
        }
        // A null points total is written as NULL rather than 0, so reading it back gives null.
        if (entity.getTotalPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalPoints());
        }
        if (entity.getRewardsUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRewardsUrl());
        }
      }
    };
    // The bind step matches insertAdapter's, and only the conflict clause differs.
    this.replaceAdapter = new EntityInsertionAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RewardsEntity` (`guid`,`enrolled`,`totalPoints`,`rewardsUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        statement.bindString(1, entity.getGuid());
        final Integer _tmpEnrolled = entity.getEnrolled() == null ? null : (entity.getEnrolled() ? 1 : 0);
        if (_tmpEnrolled == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpEnrolled);
        }
        if (entity.getTotalPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalPoints());
        }
        if (entity.getRewardsUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRewardsUrl());
        }
      }
    };
    // Binds five parameters: the four columns, then guid again for the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RewardsEntity` SET `guid` = ?,`enrolled` = ?,`totalPoints` = ?,`rewardsUrl` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        statement.bindString(1, entity.getGuid());
        final Integer _tmpEnrolled = entity.getEnrolled() == null ? null : (entity.getEnrolled() ? 1 : 0);
        if (_tmpEnrolled == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpEnrolled);
        }
        if (entity.getTotalPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalPoints());
        }
        if (entity.getRewardsUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRewardsUrl());
        }
        // The SET clause writes guid to its own value, so the key of the matched row never
        // changes.
        statement.bindString(5, entity.getGuid());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RewardsEntity` WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        statement.bindString(1, entity.getGuid());
      }
    };
    // The statement takes no parameters, so one compiled statement can be reused for every call.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RewardsEntity";
        return _query;
      }
    };
    // The insert half uses plain INSERT with no conflict clause, so a stored guid raises the
    // constraint error that makes the upsertion adapter fall back to the update half.
    this.upsertAdapter = new EntityUpsertionAdapter<RewardsEntity>(new EntityInsertionAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `RewardsEntity` (`guid`,`enrolled`,`totalPoints`,`rewardsUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        statement.bindString(1, entity.getGuid());
        final Integer _tmpEnrolled = entity.getEnrolled() == null ? null : (entity.getEnrolled() ? 1 : 0);
        if (_tmpEnrolled == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpEnrolled);
        }
        if (entity.getTotalPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalPoints());
        }
        if (entity.getRewardsUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRewardsUrl());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update half matches on guid as updateAdapter does, with the default conflict
        // handling.
        return "UPDATE `RewardsEntity` SET `guid` = ?,`enrolled` = ?,`totalPoints` = ?,`rewardsUrl` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        statement.bindString(1, entity.getGuid());
        final Integer _tmpEnrolled = entity.getEnrolled() == null ? null : (entity.getEnrolled() ? 1 : 0);
        if (_tmpEnrolled == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpEnrolled);
        }
        if (entity.getTotalPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalPoints());
        }
        if (entity.getRewardsUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRewardsUrl());
        }
        statement.bindString(5, entity.getGuid());
      }
    });
  }

  /**
   * Entity fields map straight to column types, so no type converters are registered.
   */
  @NonNull
  public static List<Class<?>> getConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the superclass's insertOrUpdate body for one entity, and the override below wraps it in a
   * transaction.
   */
  private Object insertOrUpdateEntity(RewardsEntity obj, Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * This is the list form of the same call, and the raw List is passed through to the superclass
   * unchanged.
   */
  private Object insertOrUpdateEntities(List objList, Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  @Override
  public Object insertOrUpdate(final RewardsEntity obj, final Continuation<? super Long> continuation) {
    // withTransaction suspends until the superclass's work finishes, so all of its database calls
    // commit together or, on an exception, none of them do.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends RewardsEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  @Override
  public Object insert(final RewardsEntity obj,
      final Continuation<? super Long> continuation) {
    // The true argument has Room run the callable as a write on its transaction dispatcher while
    // the caller suspends.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is begun here, marked successful after the adapter call and ended in
        // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back.
        database.beginTransaction();
        try {
          // Returns the new row id, or -1 when the guid was already stored and the insert was
          // ignored.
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
  public Object insert(final List<? extends RewardsEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Returns one id per entity in list order. For example, two entities where the second's
          // guid is already stored give the new id and then -1. An empty list gives an empty list.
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
  public Object insertOrReplace(final RewardsEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id of the written row, which is new even when an old row with the same
          // guid was replaced.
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
  public Object insertOrReplace(final List<? extends RewardsEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // All replacements share one transaction, so a failure part way leaves none of them
          // written.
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
  public Object update(final RewardsEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns the count of rows changed, which is dropped here, so callers cannot
          // tell an unmatched guid from a success.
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
  public Object update(final List<? extends RewardsEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Updates each entity in turn inside the one transaction, so a failure on any entity
          // rolls back the earlier ones.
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
  public Object upsert(final RewardsEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // For a guid not yet stored this inserts a row, and for a stored guid it rewrites that
          // row's enrolled, totalPoints and rewardsUrl.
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
  public Object delete(final RewardsEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting an entity whose guid is not stored changes nothing and does not fail.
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
  public Object delete(final List<? extends RewardsEntity> objList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every guid in the list is deleted within one transaction.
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
  public Object queryRewards(final Continuation<? super RewardsEntity> continuation) {
    // There is no ORDER BY, so when the table holds several rows this query does not fix which row
    // comes first and is mapped.
    final String _sql = "SELECT * from RewardsEntity";
    // This is a pooled query object with zero bind arguments, and it is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, so it runs without a write transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RewardsEntity>() {
      @Override
      @Nullable
      public RewardsEntity call() throws Exception {
        // Columns are looked up by name below because the query selects * rather than a fixed
        // column list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws here instead of reading a wrong index.
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled");
          final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
          final int _cursorIndexOfRewardsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsUrl");
          final RewardsEntity _result;
          // An empty table leaves moveToFirst false and the result null, and only the first row is
          // ever read.
          if (_cursor.moveToFirst()) {
            final String _tmpGuid;
            // guid is read without a NULL check, since every write in this class binds it with
            // bindString.
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final Boolean _tmpEnrolled;
            final Integer _tmp_enrolled;
            // enrolled goes back through Integer: NULL stays null, 0 becomes false and any other
            // value becomes true, so a stored 1 reads as true.
            if (_cursor.isNull(_cursorIndexOfEnrolled)) {
              _tmp_enrolled = null;
            } else {
              _tmp_enrolled = _cursor.getInt(_cursorIndexOfEnrolled);
            }
            _tmpEnrolled = _tmp_enrolled == null ? null : _tmp_enrolled != 0;
            final Integer _tmpTotalPoints;
            // This column is checked for NULL first, since getInt returns a primitive and cannot
            // express an absent total.
            if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
              _tmpTotalPoints = null;
            } else {
              _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
            }
            final String _tmpRewardsUrl;
            if (_cursor.isNull(_cursorIndexOfRewardsUrl)) {
              _tmpRewardsUrl = null;
            } else {
              _tmpRewardsUrl = _cursor.getString(_cursorIndexOfRewardsUrl);
            }
            // Arguments follow the constructor order guid, enrolled, totalPoints, rewardsUrl.
            _result = new RewardsEntity(_tmpGuid,_tmpEnrolled,_tmpTotalPoints,_tmpRewardsUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // These steps run even when mapping throws, so the cursor is closed and the query object
          // goes back to its pool.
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
        // acquire hands back the shared compiled statement, and release in the outer finally
        // returns it for the next call.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          // The transaction sits inside the acquire block, so it ends before the statement is
          // released.
          database.beginTransaction();
          try {
            // Returns the count of deleted rows, which is dropped, and an empty table is not an
            // error.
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
    }, continuation);
  }
}
