/*
 * Stores, reads and removes ExternalSubscriptionEntity rows through Room, matching rows on the
 * pair of vin and productCode. The constructor builds every statement adapter once, and each one
 * binds the entity's fields to 1-based placeholders in the column order of its SQL. Each public
 * method hands its work to CoroutinesRoom.execute and delivers the result through the
 * Continuation, and every write runs inside a database transaction. One DateTimeConverter turns
 * startDate into text when writing and back into a DateTime in findByVin. insertOrUpdate and
 * replaceAll run the superclass logic inside withTransaction, so their combined steps commit
 * together or roll back together.
 */
package oneapp.framework.db.daos.subscription;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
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
import oneapp.framework.db.entities.subscription.ExternalSubscriptionEntity;

import org.joda.time.DateTime;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class ExternalSubscriptionDaoImpl extends ExternalSubscriptionDAO {
  // The database that every adapter and statement is compiled against; it also supplies the begin,
  // succeed and end transaction calls used by each write.
  private final RoomDatabase database;

  // INSERT OR IGNORE: a row that hits a constraint conflict is skipped without an exception, so
  // insertAndReturnId gives -1 for it instead of a row id.
  private final EntityInsertionAdapter<ExternalSubscriptionEntity> insertionAdapter;

  // A single instance serves all bind methods and findByVin, so the stored text and the parsed
  // DateTime always go through the same conversion.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // INSERT OR REPLACE: when a new row conflicts, SQLite deletes the existing row and inserts the
  // new one, so every field is overwritten.
  private final EntityInsertionAdapter<ExternalSubscriptionEntity> insertOrReplaceAdapter;

  // Binds only vin and productCode, because those two values alone choose the row to delete; the
  // other four fields of the entity play no part.
  private final EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity> deletionAdapter;

  // UPDATE OR ABORT: a constraint conflict stops the statement and throws, and the transaction
  // around it then rolls back.
  private final EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity> updateAdapter;

  // A shared statement that is compiled once and reused through acquire and release, so repeated
  // deleteByVin calls skip re-preparing the SQL.
  private final SharedSQLiteStatement deleteByVinStatement;

  // Tries the plain insert first and, when it fails on a unique-constraint conflict, runs the
  // update with the same entity instead.
  private final EntityUpsertionAdapter<ExternalSubscriptionEntity> upsertionAdapter;

  public ExternalSubscriptionDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // Placeholders 1 to 6 follow the column list in createQuery. A null getter result is sent
        // as SQL NULL with bindNull instead of being passed to bindString.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductCode());
        }
        if (entity.getImageURL() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageURL());
        }
        if (entity.getRedirectURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRedirectURL());
        }
        // startDate goes through the converter first; if the converter returns null, the column is
        // written as NULL.
        final String _tmp = dateTimeConverter.fromDateTime(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ExternalSubscriptionEntity` (`vin`,`productCode`,`imageURL`,`redirectURL`,`startDate`,`status`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // The binding matches insertionAdapter field for field, and only the conflict clause in
        // createQuery differs, so both must change together if a column is added.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductCode());
        }
        if (entity.getImageURL() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageURL());
        }
        if (entity.getRedirectURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRedirectURL());
        }
        final String _tmp = dateTimeConverter.fromDateTime(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExternalSubscriptionEntity` (`vin`,`productCode`,`imageURL`,`redirectURL`,`startDate`,`status`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // Positions 1 and 2 feed the two WHERE placeholders; a null vin or productCode binds NULL,
        // and `= NULL` never matches, so nothing is deleted.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductCode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ExternalSubscriptionEntity` WHERE `vin` = ? AND `productCode` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // Positions 1 to 6 supply the new column values for the SET clause.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductCode());
        }
        if (entity.getImageURL() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageURL());
        }
        if (entity.getRedirectURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRedirectURL());
        }
        final String _tmp = dateTimeConverter.fromDateTime(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        // Positions 7 and 8 repeat vin and productCode for the WHERE clause. Both come from the
        // same entity, so the key columns are written back with the values they already have and
        // only the other four columns actually change.
        if (entity.getVin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVin());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductCode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ExternalSubscriptionEntity` SET `vin` = ?,`productCode` = ?,`imageURL` = ?,`redirectURL` = ?,`startDate` = ?,`status` = ? WHERE `vin` = ? AND `productCode` = ?";
      }
    };
    // Holds the one placeholder that deleteByVin binds just before it runs the statement.
    this.deleteByVinStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExternalSubscriptionEntity WHERE vin = ?";
        return _query;
      }
    };
    // The insert and the update below form the pair that upsert chooses between.
    this.upsertionAdapter = new EntityUpsertionAdapter<ExternalSubscriptionEntity>(
        new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final ExternalSubscriptionEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getProductCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getProductCode());
            }
            if (entity.getImageURL() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getImageURL());
            }
            if (entity.getRedirectURL() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRedirectURL());
            }
            final String _tmp = dateTimeConverter.fromDateTime(entity.getStartDate());
            if (_tmp == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp);
            }
            if (entity.getStatus() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getStatus());
            }
          }

          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause, so a duplicate key throws. The upsertion adapter relies on that
            // exception to switch to the update.
            return "INSERT INTO `ExternalSubscriptionEntity` (`vin`,`productCode`,`imageURL`,`redirectURL`,`startDate`,`status`) VALUES (?,?,?,?,?,?)";
          }
        },
        new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
          // The binding mirrors updateAdapter: six SET values, then the vin and productCode match
          // keys at 7 and 8.
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final ExternalSubscriptionEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getProductCode() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getProductCode());
            }
            if (entity.getImageURL() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getImageURL());
            }
            if (entity.getRedirectURL() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getRedirectURL());
            }
            final String _tmp = dateTimeConverter.fromDateTime(entity.getStartDate());
            if (_tmp == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp);
            }
            if (entity.getStatus() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getStatus());
            }
            if (entity.getVin() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.getVin());
            }
            if (entity.getProductCode() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getProductCode());
            }
          }

          @Override
          @NonNull
          protected String createQuery() {
            // A plain UPDATE with the same column order as updateAdapter, used only after the
            // insert above has hit a conflict.
            return "UPDATE `ExternalSubscriptionEntity` SET `vin` = ?,`productCode` = ?,`imageURL` = ?,`redirectURL` = ?,`startDate` = ?,`status` = ? WHERE `vin` = ? AND `productCode` = ?";
          }
        });
  }

  // Returns no converters that the database must supply, because the DateTimeConverter this class
  // needs is created by its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes every row for one vin. The second argument to execute asks Room to run the callable as
  // a write inside a transaction.
  @Override
  public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The acquired statement must be handed back even if execution throws, which is why
        // release sits in the outer finally.
        final SupportSQLiteStatement _stmt = deleteByVinStatement.acquire();
        int _argIndex = 1;
        // A null vin binds NULL, and `vin = NULL` matches no row, so the call completes having
        // deleted nothing.
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        try {
          // setTransactionSuccessful is reached only when the delete returns normally; otherwise
          // endTransaction rolls the change back.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByVinStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds vin while building the query on the caller's side and then runs the query off-thread
  // without a transaction. The cancellation signal lets a cancelled coroutine abort the running
  // query.
  @Override
  public Object findByVin(final String vin,
      final Continuation<? super List<ExternalSubscriptionEntity>> $completion) {
    final String _sql = "SELECT * FROM ExternalSubscriptionEntity WHERE vin = ?";
    // Acquires a pooled query object with room for one argument; it is released in the finally
    // block below once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExternalSubscriptionEntity>>() {
      @Override
      @NonNull
      public List<ExternalSubscriptionEntity> call() throws Exception {
        // The query runs without its own cancellation signal here, and the returned cursor must be
        // closed on every path.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop; getColumnIndexOrThrow
          // throws if the table lacks that column.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfRedirectURL = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectURL");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized from the row count up front; a vin with no rows gives an empty list,
          // never null.
          final List<ExternalSubscriptionEntity> _result = new ArrayList<ExternalSubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExternalSubscriptionEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpRedirectURL;
            if (_cursor.isNull(_cursorIndexOfRedirectURL)) {
              _tmpRedirectURL = null;
            } else {
              _tmpRedirectURL = _cursor.getString(_cursorIndexOfRedirectURL);
            }
            final DateTime _tmpStartDate;
            final String _tmp;
            // A NULL startDate column passes null into the converter, and whatever it returns for
            // null becomes the entity's start date.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpStartDate = dateTimeConverter.toDateTime(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Constructor arguments follow the table's column order: vin, productCode, imageURL,
            // redirectURL, startDate, status.
            _item = new ExternalSubscriptionEntity(_tmpVin,_tmpProductCode,_tmpImageURL,_tmpRedirectURL,_tmpStartDate,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, and both happen
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the one row whose vin and productCode match the entity. If no row matches, the call
  // still succeeds and changes nothing.
  @Override
  public Object delete(final ExternalSubscriptionEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the new row id, or -1 when the OR IGNORE clause skipped the row because of a conflict.
  @Override
  public Object insert(final ExternalSubscriptionEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The id comes from the insert statement itself, inside the transaction opened just
          // above.
          final Long _result = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the new row id, even when an existing conflicting row was first removed by the REPLACE
  // rule.
  @Override
  public Object insertOrReplace(final ExternalSubscriptionEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row matched by vin and productCode. No matching row means no change and no error;
  // a constraint conflict throws under OR ABORT.
  @Override
  public Object update(final ExternalSubscriptionEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs insert-then-update through upsertionAdapter inside one transaction, so a failed update
  // also undoes the attempted insert.
  @Override
  public Object upsert(final ExternalSubscriptionEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertionAdapter.upsert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one id per entity in list order, with -1 for each row the OR IGNORE clause skipped. An
  // empty list returns an empty list.
  @Override
  public Object insert(final List<? extends ExternalSubscriptionEntity> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // All rows share one transaction, so an exception part-way rolls back the rows already
          // inserted.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // For example, with three entities where the second replaces an existing row, three new row ids
  // are returned in input order.
  @Override
  public Object insertOrReplace(final List<? extends ExternalSubscriptionEntity> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The superclass version runs inside withTransaction, so all of its steps over the list commit
  // together or are undone together if any step throws.
  @Override
  public Object insertOrUpdate(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> ExternalSubscriptionDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
  }

  // Deletes each entity's vin and productCode match in a single transaction; entities with no
  // matching row are skipped without error.
  @Override
  public Object delete(final List<? extends ExternalSubscriptionEntity> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handleMultiple(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies updateAdapter to every entity in one transaction. A conflict on any entity aborts and
  // rolls back the whole batch.
  @Override
  public Object update(final List<? extends ExternalSubscriptionEntity> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass replaceAll for this vin inside withTransaction, so other readers never see
  // its steps half-applied, and an exception rolls back all of them.
  @Override
  public Object replaceAll(final String vin,
      final List<ExternalSubscriptionEntity> subscriptions,
      final Continuation<? super Unit> $completion) {
    return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> ExternalSubscriptionDaoImpl.super.replaceAll(vin,subscriptions, __cont), $completion);
  }

  // The single-entity version gets the same transactional wrapping as the list version above.
  @Override
  public Object insertOrUpdate(final ExternalSubscriptionEntity obj,
      final Continuation<? super Long> $completion) {
    return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> ExternalSubscriptionDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }
}
