/*
 * Stores and reads GuestVehicleDetails entities: six text columns keyed by vin plus a DateTime,
 * handled through Room adapters built once in the constructor. Each write converts
 * lastUpdateTimestamp to text with this DAO's own DateTimeConverter and binds the seven columns in
 * table order; updates bind vin once more as the WHERE parameter. The single and list write
 * methods run one adapter inside a transaction through CoroutinesRoom.execute, while
 * insertOrUpdate wraps the superclass method in withTransaction. queryByVin reverses the binding:
 * it turns the stored timestamp text back into a DateTime and refuses a row for which that yields
 * null.
 */
package oneapp.framework.db.daos.evreza;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleDetails;

import org.joda.time.DateTime;

/**
 * Room DAO for the GuestVehicleDetails table of DatabaseObjectPermanent. The key is vin alone;
 * lastUpdateTimestamp is stored as ISO text through DateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaGuestVehicleDetailsDaoImpl extends EvreZaGuestVehicleDetailsDAO {
  // One converter instance per DAO. Every bind uses it to turn the timestamp into text, and
  // queryByVin uses it to parse that text back.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // All adapters are built against this database, and each write brackets its work with this
  // database's beginTransaction and endTransaction.
  private final RoomDatabase __db;

  // Backs both insert overloads with INSERT OR IGNORE, so the stored row for an existing vin is
  // left untouched.
  private final EntityInsertionAdapter<GuestVehicleDetails> __insertAdapterOfGuestVehicleDetails;

  // Backs both insertOrReplace overloads; a clash on vin replaces every column of the stored row.
  private final EntityInsertionAdapter<GuestVehicleDetails> __insertOrReplaceAdapterOfGuestVehicleDetails;

  // Backs both delete overloads; it binds only vin, so the other fields of the passed entity need
  // not match the stored row.
  private final EntityDeletionOrUpdateAdapter<GuestVehicleDetails> __deleteAdapterOfGuestVehicleDetails;

  // Backs both update overloads; it rewrites all seven columns of the row matched by vin.
  private final EntityDeletionOrUpdateAdapter<GuestVehicleDetails> __updateAdapterOfGuestVehicleDetails;

  // Backs upsert by pairing its own plain INSERT adapter with its own UPDATE adapter.
  private final EntityUpsertionAdapter<GuestVehicleDetails> __upsertionAdapterOfGuestVehicleDetails;

  public EvreZaGuestVehicleDetailsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfGuestVehicleDetails = new EntityInsertionAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GuestVehicleDetails` (`vin`,`accountGuid`,`carName`,`carImageUrl`,`modelCode`,`modelDescription`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        // Each string column binds SQL NULL when its getter returns null, so parameters 1 to 7
        // stay lined up with the column list in every case.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        if (entity.getCarName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarName());
        }
        if (entity.getCarImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarImageUrl());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelDescription());
        }
        // Whenever fromDateTime returns null, the column is stored as NULL. queryByVin later
        // throws on such a row, so a row can only be read back if its converted timestamp is
        // non-null.
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLastUpdateTimestamp);
        }
      }
    };
    this.__insertOrReplaceAdapterOfGuestVehicleDetails = new EntityInsertionAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A vin clash deletes the old row and inserts the new one, so any field the new entity
        // leaves null overwrites the stored value with NULL.
        return "INSERT OR REPLACE INTO `GuestVehicleDetails` (`vin`,`accountGuid`,`carName`,`carImageUrl`,`modelCode`,`modelDescription`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        if (entity.getCarName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarName());
        }
        if (entity.getCarImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarImageUrl());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelDescription());
        }
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLastUpdateTimestamp);
        }
      }
    };
    this.__deleteAdapterOfGuestVehicleDetails = new EntityDeletionOrUpdateAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null vin deletes nothing, because vin = NULL is never true in SQL.
        return "DELETE FROM `GuestVehicleDetails` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfGuestVehicleDetails = new EntityDeletionOrUpdateAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an exception that undoes this statement. If no
        // row has this vin, nothing changes and no error occurs.
        return "UPDATE OR ABORT `GuestVehicleDetails` SET `vin` = ?,`accountGuid` = ?,`carName` = ?,`carImageUrl` = ?,`modelCode` = ?,`modelDescription` = ?,`lastUpdateTimestamp` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        if (entity.getCarName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarName());
        }
        if (entity.getCarImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarImageUrl());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelDescription());
        }
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLastUpdateTimestamp);
        }
        // Parameter 8 repeats vin from the same getter, so the row's key never changes; only the
        // other six columns can be rewritten.
        if (entity.getVin() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVin());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfGuestVehicleDetails = new EntityUpsertionAdapter<GuestVehicleDetails>(new EntityInsertionAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Without a conflict clause, a vin clash raises a constraint error, and the upsertion
        // adapter treats that error as its cue to run the UPDATE below.
        return "INSERT INTO `GuestVehicleDetails` (`vin`,`accountGuid`,`carName`,`carImageUrl`,`modelCode`,`modelDescription`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        if (entity.getCarName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarName());
        }
        if (entity.getCarImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarImageUrl());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelDescription());
        }
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLastUpdateTimestamp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<GuestVehicleDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same columns and order as the update adapter, so an upsert on an existing vin
        // overwrites all six non-key columns, writing NULL for null fields.
        return "UPDATE `GuestVehicleDetails` SET `vin` = ?,`accountGuid` = ?,`carName` = ?,`carImageUrl` = ?,`modelCode` = ?,`modelDescription` = ?,`lastUpdateTimestamp` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleDetails entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
        if (entity.getCarName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarName());
        }
        if (entity.getCarImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarImageUrl());
        }
        if (entity.getModelCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModelCode());
        }
        if (entity.getModelDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModelDescription());
        }
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLastUpdateTimestamp);
        }
        if (entity.getVin() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVin());
        }
      }
    });
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final GuestVehicleDetails obj, final Continuation<? super Long> $completion) {
    // Returns the result, or Kotlin's suspension marker while the Callable runs. The true argument
    // is Room's inTransaction flag, which marks this as write work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The commit happens only if the adapter returns. An exception bypasses
        // setTransactionSuccessful, and endTransaction in the finally block then rolls back.
        __db.beginTransaction();
        try {
          // The returned value is the SQLite rowid of the inserted row.
          final Long _result = __insertAdapterOfGuestVehicleDetails.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends GuestVehicleDetails> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list; ids come back in the list's order, one per
          // entity.
          final List<Long> _result = __insertAdapterOfGuestVehicleDetails.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final GuestVehicleDetails obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The updated-row count from handle is not passed on, so updating an unknown vin is a
          // silent no-op.
          __updateAdapterOfGuestVehicleDetails.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends GuestVehicleDetails> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities are updated in turn inside this single transaction, so a failure part way
          // through rolls back the earlier updates.
          __updateAdapterOfGuestVehicleDetails.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final GuestVehicleDetails obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update share this transaction, so both steps
          // commit or roll back together.
          __upsertionAdapterOfGuestVehicleDetails.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final GuestVehicleDetails obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row matching the entity's vin; the count of removed rows is discarded.
          __deleteAdapterOfGuestVehicleDetails.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends GuestVehicleDetails> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions in the list share one transaction, so a throw on one rolls back those
          // already done.
          __deleteAdapterOfGuestVehicleDetails.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final GuestVehicleDetails obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // After a replace, the returned id is the rowid of the newly inserted row.
          final Long _result = __insertOrReplaceAdapterOfGuestVehicleDetails.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends GuestVehicleDetails> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If the list holds two entities with the same vin, the later one replaces the earlier.
          // For example, carName A followed by carName B leaves B stored.
          final List<Long> _result = __insertOrReplaceAdapterOfGuestVehicleDetails.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The base class's insert-then-update steps run in one transaction.
  @Override
  public Object insertOrUpdate(final GuestVehicleDetails obj, final Continuation<? super Long> $completion) {
    // withTransaction holds one transaction for the entire suspending superclass call, so the
    // writes it makes through this database commit or roll back as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaGuestVehicleDetailsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends GuestVehicleDetails> obj,
      final Continuation<? super List<Long>> $completion) {
    // The list form gets the same single outer transaction, covering every entity in the list.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaGuestVehicleDetailsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super GuestVehicleDetails> $completion) {
    // LIMIT 1 means at most one entity is built. A null vin matches nothing, so the call yields
    // null.
    final String _sql = "SELECT * FROM GuestVehicleDetails WHERE vin = ? LIMIT 1";
    // Comes from Room's shared query pool with one bind slot and is returned to it in the
    // Callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // The signal lets coroutine cancellation abort the read; the false passed to execute below
    // marks it as needing no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GuestVehicleDetails>() {
      @Override
      @Nullable
      public GuestVehicleDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name, so a renamed or missing column throws
          // IllegalArgumentException before any value is read.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "carName");
          final int _cursorIndexOfCarImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carImageUrl");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
          final GuestVehicleDetails _result;
          // moveToFirst is false for an empty result, which leads to a null return rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            // Each text column reads as null when it was stored as NULL, so the entity's fields
            // mirror what was bound on write.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpAccountGuid;
            if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
              _tmpAccountGuid = null;
            } else {
              _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
            }
            final String _tmpCarName;
            if (_cursor.isNull(_cursorIndexOfCarName)) {
              _tmpCarName = null;
            } else {
              _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
            }
            final String _tmpCarImageUrl;
            if (_cursor.isNull(_cursorIndexOfCarImageUrl)) {
              _tmpCarImageUrl = null;
            } else {
              _tmpCarImageUrl = _cursor.getString(_cursorIndexOfCarImageUrl);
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
            final DateTime _tmpLastUpdateTimestamp;
            final String _tmp_LastUpdateTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_LastUpdateTimestamp = null;
            } else {
              _tmp_LastUpdateTimestamp = _cursor.getString(_cursorIndexOfLastUpdateTimestamp);
            }
            // A NULL column reaches toDateTime as null; whatever it returns is checked just below.
            final DateTime _tmp_LastUpdateTimestamp_1 = dateTimeConverter.toDateTime(_tmp_LastUpdateTimestamp);
            if (_tmp_LastUpdateTimestamp_1 == null) {
              // A null DateTime aborts the whole read with IllegalStateException, so queryByVin
              // never returns an entity without a timestamp.
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            } else {
              _tmpLastUpdateTimestamp = _tmp_LastUpdateTimestamp_1;
            }
            _result = new GuestVehicleDetails(_tmpVin,_tmpAccountGuid,_tmpCarName,_tmpCarImageUrl,_tmpModelCode,_tmpModelDescription,_tmpLastUpdateTimestamp);
          } else {
            // When no row has the vin, the suspend call completes with null.
            _result = null;
          }
          return _result;
        } finally {
          // Runs on both success and failure, so even the IllegalStateException path closes the
          // cursor and returns the statement to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
