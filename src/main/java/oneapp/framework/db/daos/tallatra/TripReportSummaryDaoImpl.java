/*
 * Stores and reads trip report summary rows in the TripReportSummaryItem table through Room, and
 * addresses each row by its vin. The constructor builds one statement adapter per write style plus
 * a shared delete-all statement, and the suspend methods each wrap one adapter call in their own
 * transaction. The write styles are insert-ignore, insert-replace, delete by vin, update by vin,
 * and an insert-then-update pair for upsert. The single DateTimeConverter field turns the from and
 * to values into strings in every bind method and back into DateTime in __entityFromCursor. The
 * insertOrUpdate overloads run the base class's logic inside one suspending transaction.
 * queryByVin is the only read, and it blocks the calling thread.
 */
package oneapp.framework.db.daos.tallatra;

import android.database.Cursor;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.tallatra.TripReportEntities;
import org.joda.time.DateTime;

/**
 * Room data access for TripReportSummaryItem. The DateTime converter is created here, so
 * getRequiredConverters returns an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripReportSummaryDaoImpl extends TallaTraReportSummaryDAO {
  // The database that every adapter is bound to; the methods below also use it directly to open
  // and close transactions and to run the blocking query.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter used by both insert overloads. When the vin already exists, the
  // stored row stays unchanged and the id reported for that entity is -1.
  private final EntityInsertionAdapter<TripReportEntities.TripReportSummaryItem> __insertAdapterOfTripReportSummaryItem;

  // INSERT OR REPLACE adapter used by both insertOrReplace overloads. A conflicting row is removed
  // and the entity written in full, so null fields in the entity become NULL columns.
  private final EntityInsertionAdapter<TripReportEntities.TripReportSummaryItem> __insertAdapterOfTripReportSummaryItem_1;

  // Delete adapter keyed on vin alone, so the other fields of the entity passed in play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<TripReportEntities.TripReportSummaryItem> __deleteAdapterOfTripReportSummaryItem;

  // Update adapter for the update overloads. It rewrites all six columns of the row whose vin
  // matches the entity's vin.
  private final EntityDeletionOrUpdateAdapter<TripReportEntities.TripReportSummaryItem> __updateAdapterOfTripReportSummaryItem;

  // DELETE of every row, compiled once and lent out to deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Insert-then-update pair used by upsert. It is separate from the two insert adapters because it
  // needs a plain INSERT that fails on a conflict.
  private final EntityUpsertionAdapter<TripReportEntities.TripReportSummaryItem> __upsertionAdapterOfTripReportSummaryItem;

  // One converter instance shared by all bind methods and by __entityFromCursor, so from and to
  // are written and read with the same string form.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Only builds the adapters; none of them runs SQL until a method below uses it.
  public TripReportSummaryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTripReportSummaryItem = new EntityInsertionAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        // vin is bound with no null branch, so every entity must carry a vin. The read side
        // matches this, since it calls getString without an isNull check.
        statement.bindString(1, entity.getVin());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // totalDistance is a boxed Double, and the null test must come before bindDouble, which
        // unboxes it.
        if (entity.getTotalDistance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getTotalDistance());
        }
        // The null test is on the converted string rather than on the DateTime, so whenever the
        // converter yields null the column gets SQL NULL.
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getFrom());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getTo());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind positions 1 to 6 in bind above: vin, name, imageUrl,
        // totalDistance, from, to. A new column means changing the SQL and the bind method
        // together.
        return "INSERT OR IGNORE INTO `TripReportSummaryItem` (`vin`,`name`,`imageUrl`,`totalDistance`,`from`,`to`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfTripReportSummaryItem_1 = new EntityInsertionAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        statement.bindString(1, entity.getVin());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getTotalDistance());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getFrom());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getTo());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and bind order as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `TripReportSummaryItem` (`vin`,`name`,`imageUrl`,`totalDistance`,`from`,`to`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfTripReportSummaryItem = new EntityDeletionOrUpdateAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        // Only position 1 exists in the DELETE, so vin is the only value bound.
        statement.bindString(1, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `TripReportSummaryItem` WHERE `vin` = ?";
      }
    };
    this.__updateAdapterOfTripReportSummaryItem = new EntityDeletionOrUpdateAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        statement.bindString(1, entity.getVin());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getTotalDistance());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getFrom());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getTo());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        // Position 7 is the WHERE vin and repeats position 1. The row is found by the entity's own
        // vin, so this adapter cannot move a row to a new vin. For example, an entity with vin V1
        // rewrites only row V1, and nothing changes if no such row exists.
        statement.bindString(7, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT a constraint violation throws. update then skips setTransactionSuccessful,
        // and endTransaction rolls the transaction back.
        return "UPDATE OR ABORT `TripReportSummaryItem` SET `vin` = ?,`name` = ?,`imageUrl` = ?,`totalDistance` = ?,`from` = ?,`to` = ? WHERE `vin` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripReportSummaryItem";
        return _query;
      }
    };
    // Room's upsertion adapter first runs the INSERT below. If that fails on a uniqueness
    // conflict, it runs the UPDATE with the same entity instead.
    this.__upsertionAdapterOfTripReportSummaryItem = new EntityUpsertionAdapter<TripReportEntities.TripReportSummaryItem>(new EntityInsertionAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        statement.bindString(1, entity.getVin());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getTotalDistance());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getFrom());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getTo());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so an existing vin raises the constraint error that switches the
        // upsert over to the update path.
        return "INSERT INTO `TripReportSummaryItem` (`vin`,`name`,`imageUrl`,`totalDistance`,`from`,`to`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<TripReportEntities.TripReportSummaryItem>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportEntities.TripReportSummaryItem entity) {
        statement.bindString(1, entity.getVin());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getTotalDistance());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getFrom());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getTo());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        statement.bindString(7, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE with no OR ABORT; the WHERE vin at position 7 again picks the row.
        return "UPDATE `TripReportSummaryItem` SET `vin` = ?,`name` = ?,`imageUrl` = ?,`totalDistance` = ?,`from` = ?,`to` = ? WHERE `vin` = ?";
      }
    });
  }

  @Override
  public Object insert(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Long> $completion) {
    // Passing true sends the callable to Room's transaction executor, so writes from this DAO do
    // not run on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order is begin, write, mark successful, end. If the write throws, the mark is
        // skipped and endTransaction in the finally rolls back.
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when the IGNORE clause skipped the row because its vin
          // was already present.
          final Long _result = __insertAdapterOfTripReportSummaryItem.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends TripReportEntities.TripReportSummaryItem> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back one per element in list order, with -1 for skipped rows. The whole list
          // shares one transaction, so an exception on any element undoes the earlier ones.
          final List<Long> _result = __insertAdapterOfTripReportSummaryItem.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Under REPLACE a conflict deletes the old row first, so the returned rowid is the one
          // for the newly written row.
          final Long _result = __insertAdapterOfTripReportSummaryItem_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends TripReportEntities.TripReportSummaryItem> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction for the whole list; an element that throws rolls back every
          // replacement made before it.
          final List<Long> _result = __insertAdapterOfTripReportSummaryItem_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is dropped here. Deleting a vin that
          // is not stored is simply a no-op.
          __deleteAdapterOfTripReportSummaryItem.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends TripReportEntities.TripReportSummaryItem> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per element inside this single transaction.
          __deleteAdapterOfTripReportSummaryItem.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing vin updates zero rows without error. A constraint failure throws and rolls
          // back.
          __updateAdapterOfTripReportSummaryItem.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends TripReportEntities.TripReportSummaryItem> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any element that throws undoes the updates already applied to earlier elements in the
          // list.
          __updateAdapterOfTripReportSummaryItem.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One entity: the upsert's insert and its possible update both fall inside this
          // transaction.
          __upsertionAdapterOfTripReportSummaryItem.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final TripReportEntities.TripReportSummaryItem obj, final Continuation<? super Long> $completion) {
    // Runs the base class's insertOrUpdate inside one suspending transaction, so every DAO call it
    // makes commits or rolls back together. Calling through super reaches the inherited body
    // instead of this override, which would call itself again.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return TripReportSummaryDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends TripReportEntities.TripReportSummaryItem> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Same wrapping for the list form; the whole list shares one transaction.
      return TripReportSummaryDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public TripReportEntities.TripReportSummaryItem queryByVin(final String vin) {
    final String _sql = "SELECT * FROM TripReportSummaryItem WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, vin);
    // Room throws here if this blocking call is made from inside a suspending transaction, such as
    // the ones insertOrUpdate opens.
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TripReportEntities.TripReportSummaryItem _result;
      // Only the first row is read. An unknown vin gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = __entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally hands the query object back to
      // Room's pool, so _statement must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the shared slot even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded; an already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the row the cursor currently points at, so the caller must already have
  // moved it onto a row. Columns are found by name, so the order of SELECT * does not matter, but
  // a missing column throws.
  private TripReportEntities.TripReportSummaryItem __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf_vin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
    final int _cursorIndexOf_name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOf_imageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOf_totalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
    final int _cursorIndexOf_from = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
    final int _cursorIndexOf_to = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
    // Read without isNull, in line with the non-null vin that the bind methods require.
    final String _tmp_vin = _cursor.getString(_cursorIndexOf_vin);
    final String _tmp_name;
    if (_cursor.isNull(_cursorIndexOf_name)) {
      _tmp_name = null;
    } else {
      _tmp_name = _cursor.getString(_cursorIndexOf_name);
    }
    final String _tmp_imageUrl;
    if (_cursor.isNull(_cursorIndexOf_imageUrl)) {
      _tmp_imageUrl = null;
    } else {
      _tmp_imageUrl = _cursor.getString(_cursorIndexOf_imageUrl);
    }
    final Double _tmp_totalDistance;
    if (_cursor.isNull(_cursorIndexOf_totalDistance)) {
      _tmp_totalDistance = null;
    } else {
      // getDouble cannot return null, so the isNull check is what keeps a NULL distance apart from
      // 0.0.
      _tmp_totalDistance = _cursor.getDouble(_cursorIndexOf_totalDistance);
    }
    final String _raw_from;
    if (_cursor.isNull(_cursorIndexOf_from)) {
      _raw_from = null;
    } else {
      _raw_from = _cursor.getString(_cursorIndexOf_from);
    }
    // A NULL column reaches toDateTime as null, and whatever the converter returns for it becomes
    // the entity's from value.
    final DateTime _tmp_from = __dateTimeConverter.toDateTime(_raw_from);
    final String _raw_to;
    if (_cursor.isNull(_cursorIndexOf_to)) {
      _raw_to = null;
    } else {
      _raw_to = _cursor.getString(_cursorIndexOf_to);
    }
    final DateTime _tmp_to = __dateTimeConverter.toDateTime(_raw_to);
    // The argument order must match the entity constructor: vin, name, imageUrl, totalDistance,
    // from, to.
    return new TripReportEntities.TripReportSummaryItem(_tmp_vin,_tmp_name,_tmp_imageUrl,_tmp_totalDistance,_tmp_from,_tmp_to);
  }
}
