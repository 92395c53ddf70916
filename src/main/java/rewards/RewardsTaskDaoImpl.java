/*
 * Stores and reads reward task rows through Room, with each task and its optional bonus task
 * flattened into one ten-column row whose bonus columns carry a bonus_ prefix. The constructor
 * builds one statement adapter per write strategy (ignore, replace, update, delete, upsert) plus a
 * shared delete-all statement, and every write method runs its adapter inside a database
 * transaction through CoroutinesRoom so callers suspend instead of blocking. Dates go to and from
 * text through the single DateTimeConverter instance in both directions. Update, delete and the
 * upsert fallback all match rows by ruleId, not by id, while the two insertOrUpdate methods defer
 * to the superclass inside a Room transaction.
 */
package rewards;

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

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.daos.rewards.RewardsTaskDAO;
import oneapp.framework.db.entities.rewards.RewardsBonusTaskEntity;
import oneapp.framework.db.entities.rewards.RewardsTaskEntity;

import org.joda.time.DateTime;

public final class RewardsTaskDaoImpl extends RewardsTaskDAO {
  private final RoomDatabase database;

  /**
   * INSERT OR IGNORE adapter: when a new row conflicts with an existing key, SQLite skips it and
   * leaves the stored row untouched.
   */
  private final EntityInsertionAdapter<RewardsTaskEntity> insertAdapter;

  /**
   * INSERT OR REPLACE adapter: a conflicting stored row is deleted and the new values are written
   * in its place, so columns not supplied are not merged from the old row.
   */
  private final EntityInsertionAdapter<RewardsTaskEntity> replaceAdapter;

  /**
   * Shared by every bind method and by the query, so text written for a date is always produced
   * and parsed by the same converter.
   */
  private final DateTimeConverter converter = new DateTimeConverter();

  /**
   * UPDATE OR ABORT keyed on ruleId: a constraint violation aborts the statement and surfaces as
   * an exception, which rolls back the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<RewardsTaskEntity> updateAdapter;

  /**
   * Deletes by ruleId only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RewardsTaskEntity> deleteAdapter;

  /**
   * Compiled on first use and reused; each caller must pair acquire with release so the statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Tries a plain insert first and, when it fails on a unique constraint, runs the paired update
   * instead.
   */
  private final EntityUpsertionAdapter<RewardsTaskEntity> upsertAdapter;

  /**
   * All adapters are created once here and capture the database, so the methods below never
   * rebuild SQL per call.
   */
  public RewardsTaskDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the parameter indices 1 to 10 that bind fills in; reordering
        // columns means renumbering every bindX call below.
        return "INSERT OR IGNORE INTO `RewardsTaskEntity` (`id`,`ruleId`,`points`,`status`,`date`,`bonus_id`,`bonus_ruleId`,`bonus_points`,`bonus_status`,`bonus_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        // Fields are boxed and nullable, so a null is bound as SQL NULL; unboxing it for bindLong
        // would throw a NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRuleId());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoints());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // The date is converted to text before binding, and a null result from the converter is
        // stored as NULL.
        final String _tmp = converter.fromDateTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The bonus task is embedded rather than stored in its own table, so its five fields fill
        // parameters 6 to 10 of the same row.
        final RewardsBonusTaskEntity _tmpBonusTask = entity.getBonusTask();
        if (_tmpBonusTask != null) {
          if (_tmpBonusTask.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpBonusTask.getId());
          }
          if (_tmpBonusTask.getRuleId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBonusTask.getRuleId());
          }
          if (_tmpBonusTask.getPoints() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpBonusTask.getPoints());
          }
          if (_tmpBonusTask.getStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBonusTask.getStatus());
          }
          final String _tmp_1 = converter.fromDateTime(_tmpBonusTask.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_1);
          }
        } else {
          // A missing bonus task writes NULL into all five bonus columns; on read, five null
          // columns turn back into a null bonus task.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and parameter order as the ignore adapter; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `RewardsTaskEntity` (`id`,`ruleId`,`points`,`status`,`date`,`bonus_id`,`bonus_ruleId`,`bonus_points`,`bonus_status`,`bonus_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        // Binding mirrors the ignore adapter exactly, so any column change must be made in all
        // five bind methods.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRuleId());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoints());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = converter.fromDateTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final RewardsBonusTaskEntity _tmpBonusTask = entity.getBonusTask();
        // The bonus fields are again flattened into parameters 6 to 10.
        if (_tmpBonusTask != null) {
          if (_tmpBonusTask.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpBonusTask.getId());
          }
          if (_tmpBonusTask.getRuleId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBonusTask.getRuleId());
          }
          if (_tmpBonusTask.getPoints() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpBonusTask.getPoints());
          }
          if (_tmpBonusTask.getStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBonusTask.getStatus());
          }
          final String _tmp_1 = converter.fromDateTime(_tmpBonusTask.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_1);
          }
        } else {
          // Absent bonus task clears the five bonus columns of the replaced row.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven parameters: 1 to 10 are the new values in column order, and 11 is the ruleId used
        // in the WHERE clause.
        return "UPDATE OR ABORT `RewardsTaskEntity` SET `id` = ?,`ruleId` = ?,`points` = ?,`status` = ?,`date` = ?,`bonus_id` = ?,`bonus_ruleId` = ?,`bonus_points` = ?,`bonus_status` = ?,`bonus_date` = ? WHERE `ruleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRuleId());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoints());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = converter.fromDateTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final RewardsBonusTaskEntity _tmpBonusTask = entity.getBonusTask();
        // The bonus task fills parameters 6 to 10 here as well.
        if (_tmpBonusTask != null) {
          if (_tmpBonusTask.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpBonusTask.getId());
          }
          if (_tmpBonusTask.getRuleId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBonusTask.getRuleId());
          }
          if (_tmpBonusTask.getPoints() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpBonusTask.getPoints());
          }
          if (_tmpBonusTask.getStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBonusTask.getStatus());
          }
          final String _tmp_1 = converter.fromDateTime(_tmpBonusTask.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_1);
          }
        } else {
          // A null bonus task sets all five bonus columns of the matched row to NULL.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // The WHERE value comes from the same ruleId that is written at parameter 2, so a row is
        // found only by the entity's current ruleId; an entity with ruleId "A" updates the row
        // whose ruleId is "A", and if none exists nothing changes.
        if (entity.getRuleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRuleId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the ruleId is needed to locate the row to remove.
        return "DELETE FROM `RewardsTaskEntity` WHERE `ruleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        // A null ruleId binds NULL, and ruleId = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.getRuleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRuleId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM RewardsTaskEntity";
        return _query;
      }
    };
    // The upsert pairs a plain insert adapter with a plain update adapter; the insert is tried
    // first and the update is used only after a unique-constraint failure.
    this.upsertAdapter = new EntityUpsertionAdapter<RewardsTaskEntity>(new EntityInsertionAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so a duplicate key raises a constraint exception, which is what
        // sends the upsert to its update branch.
        return "INSERT INTO `RewardsTaskEntity` (`id`,`ruleId`,`points`,`status`,`date`,`bonus_id`,`bonus_ruleId`,`bonus_points`,`bonus_status`,`bonus_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        // Binding matches the other insert adapters, parameters 1 to 10.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRuleId());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoints());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = converter.fromDateTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final RewardsBonusTaskEntity _tmpBonusTask = entity.getBonusTask();
        // Bonus fields fill parameters 6 to 10 as in the other adapters.
        if (_tmpBonusTask != null) {
          if (_tmpBonusTask.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpBonusTask.getId());
          }
          if (_tmpBonusTask.getRuleId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBonusTask.getRuleId());
          }
          if (_tmpBonusTask.getPoints() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpBonusTask.getPoints());
          }
          if (_tmpBonusTask.getStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBonusTask.getStatus());
          }
          final String _tmp_1 = converter.fromDateTime(_tmpBonusTask.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_1);
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RewardsTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE without OR ABORT, used only as the upsert fallback, again matched by
        // ruleId.
        return "UPDATE `RewardsTaskEntity` SET `id` = ?,`ruleId` = ?,`points` = ?,`status` = ?,`date` = ?,`bonus_id` = ?,`bonus_ruleId` = ?,`bonus_points` = ?,`bonus_status` = ?,`bonus_date` = ? WHERE `ruleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsTaskEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRuleId());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoints());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = converter.fromDateTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final RewardsBonusTaskEntity _tmpBonusTask = entity.getBonusTask();
        // Bonus fields, or five NULLs when the bonus is absent.
        if (_tmpBonusTask != null) {
          if (_tmpBonusTask.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpBonusTask.getId());
          }
          if (_tmpBonusTask.getRuleId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBonusTask.getRuleId());
          }
          if (_tmpBonusTask.getPoints() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpBonusTask.getPoints());
          }
          if (_tmpBonusTask.getStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBonusTask.getStatus());
          }
          final String _tmp_1 = converter.fromDateTime(_tmpBonusTask.getDate());
          if (_tmp_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_1);
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // The fallback update finds the row by the entity's own ruleId in parameter 11.
        if (entity.getRuleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRuleId());
        }
      }
    });
  }

  /**
   * Empty because the DateTimeConverter is instantiated as a field here rather than taken from the
   * database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Calls the superclass implementation directly; calling this.insertOrUpdate instead would
   * re-enter the override below and open another transaction each time without end.
   */
  private Object insertOrUpdateEntity(RewardsTaskEntity rewardsTaskEntity,
      Continuation<? super Long> continuation) {
    return super.insertOrUpdate(rewardsTaskEntity, continuation);
  }

  /**
   * List counterpart of the bridge above, again reaching the superclass so the override does not
   * call itself.
   */
  private Object insertOrUpdateEntities(List rewardsTaskEntities,
      Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(rewardsTaskEntities, continuation);
  }

  /**
   * The true flag runs the work in a transaction context; the statement is acquired before the
   * transaction and released in the outer finally, so it returns to the shared pool even if the
   * delete or commit throws.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before return is what makes endTransaction commit; without it the
            // delete would be rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Commits when marked successful, otherwise rolls back, for example when
            // executeUpdateDelete throws.
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes the row matching the entity's ruleId inside its own transaction.
   */
  @Override
  public Object delete(final RewardsTaskEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here, so a missing row
          // is not reported.
          deleteAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Uses the OR IGNORE adapter, so inserting a task whose key already exists leaves the stored
   * task as it was.
   */
  @Override
  public Object insert(final RewardsTaskEntity rewardsTask,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The value is the SQLite row id reported for the insert, returned to the suspended
          // caller.
          final Long _result = insertAdapter.insertAndReturnId(rewardsTask);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Uses the OR REPLACE adapter, so an existing task with the same key is overwritten with all ten
   * columns of the new entity.
   */
  @Override
  public Object insertOrReplace(final RewardsTaskEntity rewardsTask,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id of the written row.
          final Long _result = replaceAdapter.insertAndReturnId(rewardsTask);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the superclass logic inside withTransaction, so whatever statements it issues through
   * this DAO share one transaction and commit or roll back together.
   */
  @Override
  public Object insertOrUpdate(final RewardsTaskEntity obj,
      final Continuation<? super Long> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntity(obj, __cont), continuation);
  }

  /**
   * Reads the whole table with no filter or ordering and maps each row back to an entity with its
   * optional bonus task.
   */
  @Override
  public Object queryRewardsTask(final Continuation<? super List<RewardsTaskEntity>> continuation) {
    final String _sql = "SELECT * from RewardsTaskEntity";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine interrupt the running cursor
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not run inside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RewardsTaskEntity>>() {
      @Override
      @NonNull
      public List<RewardsTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // here instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_id");
          final int _cursorIndexOfRuleId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_ruleId");
          final int _cursorIndexOfPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_points");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_status");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_date");
          // Presized to the cursor's row count so adding every row needs no resizing.
          final List<RewardsTaskEntity> _result = new ArrayList<RewardsTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read with getInt into an Integer, while the bind methods write it with
              // bindLong.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            }
            final Integer _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            final DateTime _tmpDate;
            // The raw date text, or null for a NULL column, is handed to the converter, which
            // decides the resulting DateTime.
            _tmpDate = converter.toDateTime(_tmp);
            final RewardsBonusTaskEntity _tmpBonusTask;
            // the embedded bonus task is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfRuleId_1) && _cursor.isNull(_cursorIndexOfPoints_1) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpBonusTask = null;
            } else {
              // Any single non-null bonus column creates a bonus entity whose other fields stay
              // null; for example a row with only bonus_points 5 yields a bonus with points 5 and
              // null id, ruleId, status and date.
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              }
              final String _tmpRuleId_1;
              if (_cursor.isNull(_cursorIndexOfRuleId_1)) {
                _tmpRuleId_1 = null;
              } else {
                _tmpRuleId_1 = _cursor.getString(_cursorIndexOfRuleId_1);
              }
              final Integer _tmpPoints_1;
              if (_cursor.isNull(_cursorIndexOfPoints_1)) {
                _tmpPoints_1 = null;
              } else {
                _tmpPoints_1 = _cursor.getInt(_cursorIndexOfPoints_1);
              }
              final String _tmpStatus_1;
              if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmpStatus_1 = null;
              } else {
                _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDate_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDate_1);
              }
              final DateTime _tmpDate_1;
              // The bonus date goes through the same converter as the task date.
              _tmpDate_1 = converter.toDateTime(_tmp_1);
              _tmpBonusTask = new RewardsBonusTaskEntity(_tmpId_1,_tmpRuleId_1,_tmpPoints_1,_tmpStatus_1,_tmpDate_1);
            }
            // Entity fields are passed in constructor order: id, ruleId, points, status, date,
            // then the bonus task or null.
            _result.add(new RewardsTaskEntity(_tmpId,_tmpRuleId,_tmpPoints,_tmpStatus,_tmpDate,_tmpBonusTask));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally, so the pooled
          // RoomSQLiteQuery is returned even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Updates the single row whose ruleId matches the entity, inside its own transaction.
   */
  @Override
  public Object update(final RewardsTaskEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // When no row has this ruleId, handle changes nothing and raises no error.
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the entity as an insert, or as an update of the row with the same ruleId when the
   * insert hits a unique constraint.
   */
  @Override
  public Object upsert(final RewardsTaskEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Both the insert attempt and the fallback update run inside this one transaction.
          upsertAdapter.upsert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of insertOrUpdate: the superclass logic for the whole list runs in a single Room
   * transaction, so a failure leaves none of the list written.
   */
  @Override
  public Object insertOrUpdate(final List<? extends RewardsTaskEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertOrUpdateEntities(objList, __cont), continuation);
  }

  /**
   * Deletes each entity by its ruleId in one transaction, so either every matching row is removed
   * or, on an exception, none is.
   */
  @Override
  public Object delete(final List<? extends RewardsTaskEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple reuses one compiled statement for each entity in turn.
          deleteAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every task with OR IGNORE in one transaction; an exception rolls back the whole list.
   */
  @Override
  public Object insert(final List<? extends RewardsTaskEntity> rewardsTasks,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Row ids come back in the same order as the input list, one per entity.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(rewardsTasks);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Replaces each conflicting task in one transaction, returning one row id per entity in list
   * order.
   */
  @Override
  public Object insertOrReplace(final List<? extends RewardsTaskEntity> rewardsTasks,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = replaceAdapter.insertAndReturnIdsList(rewardsTasks);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity by its ruleId in one transaction; entities with no matching row are
   * skipped without error.
   */
  @Override
  public Object update(final List<? extends RewardsTaskEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple applies the same compiled UPDATE OR ABORT to each entity, so one
          // constraint failure aborts and rolls back the whole batch.
          updateAdapter.handleMultiple(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
