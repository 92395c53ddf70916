/*
 * Persists EV/PHEV charging-schedule rows in Room and reads them back. Every row carries seven
 * columns that are always bound in the same order: id, vehicleVin, enabled, type, startTime,
 * endTime and days. The enabled flag is stored as 1, 0 or NULL, and the times and the day list
 * pass through the shared converter instances as strings. Each suspend write method runs one
 * adapter statement inside its own transaction, and insertOrUpdate wraps the superclass logic in
 * withTransaction. queryByVin reads synchronously, turning each cursor row into an entity through
 * __entityFromCursor with the same converters, so the write and read conversions must stay
 * symmetric.
 */
package oneapp.framework.db.daos.remote;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oneapp.domain.dto.bases.Day;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.DayListConverter;
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity;
import org.joda.time.DateTime;

/**
 * Room data access for EvPhevChargingScheduleEntity, keyed by vehicleVin and id. The converters
 * are created here, so getRequiredConverters returns an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvPhevChargingScheduleDaoImpl extends EvPhevChargingScheduleDAO {
  private final RoomDatabase __db;

  // Adapter for insert: a row whose key already exists is left untouched and the new values are
  // dropped.
  private final EntityInsertionAdapter<EvPhevChargingScheduleEntity> __insertAdapterOfEvPhevChargingScheduleEntity;

  // Adapter for insertOrReplace: a key conflict removes the stored row and writes the new values
  // in its place.
  private final EntityInsertionAdapter<EvPhevChargingScheduleEntity> __insertAdapterOfEvPhevChargingScheduleEntity_1;

  // Deletes by the entity's key only; the non-key fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<EvPhevChargingScheduleEntity> __deleteAdapterOfEvPhevChargingScheduleEntity;

  // Rewrites all columns of the row matched by the entity's key, for update.
  private final EntityDeletionOrUpdateAdapter<EvPhevChargingScheduleEntity> __updateAdapterOfEvPhevChargingScheduleEntity;

  // Pairs a plain INSERT with a plain UPDATE for upsert.
  private final EntityUpsertionAdapter<EvPhevChargingScheduleEntity> __upsertionAdapterOfEvPhevChargingScheduleEntity;

  // Shared by every bind method and by __entityFromCursor, so a stored string must parse back
  // through toDateTime.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Shared the same way for the days column; fromDays and toDays must round-trip.
  private final DayListConverter __dayListConverter = new DayListConverter();

  public EvPhevChargingScheduleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEvPhevChargingScheduleEntity = new EntityInsertionAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        // Bind indexes 1 to 7 follow the column list in createQuery below, so reordering either
        // side puts values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getVehicleVin());
        // Keeps three states for enabled: true becomes 1, false becomes 0 and null becomes SQL
        // NULL. __entityFromCursor reads these back as true, false and null.
        final Integer _tmp3;
        if (entity.getEnabled() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        // A null result from the converter is stored as NULL rather than as a string.
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getStartTime());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getEndTime());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __dayListConverter.fromDays(entity.getDays());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting key makes the statement do nothing, and insertAndReturnId
        // then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `EvPhevChargingScheduleEntity` (`id`,`vehicleVin`,`enabled`,`type`,`startTime`,`endTime`,`days`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Same binding as the OR IGNORE adapter; only the conflict clause in its query differs.
    this.__insertAdapterOfEvPhevChargingScheduleEntity_1 = new EntityInsertionAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getVehicleVin());
        final Integer _tmp3;
        if (entity.getEnabled() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getStartTime());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getEndTime());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __dayListConverter.fromDays(entity.getDays());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites every column on a conflict, so null fields in the new entity clear
        // the stored values.
        return "INSERT OR REPLACE INTO `EvPhevChargingScheduleEntity` (`id`,`vehicleVin`,`enabled`,`type`,`startTime`,`endTime`,`days`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfEvPhevChargingScheduleEntity = new EntityDeletionOrUpdateAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        // Positions follow the WHERE clause, vehicleVin first and id second, which is the reverse
        // of the order in the insert column list.
        statement.bindString(1, entity.getVehicleVin());
        statement.bindLong(2, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvPhevChargingScheduleEntity` WHERE `vehicleVin` = ? AND `id` = ?";
      }
    };
    this.__updateAdapterOfEvPhevChargingScheduleEntity = new EntityDeletionOrUpdateAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        // Positions 1 to 7 fill the SET clause, and positions 8 and 9 fill the WHERE clause.
        // Because id and vehicleVin are set from the same entity, the key of the matched row stays
        // the same. If no row has that key, nothing changes.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getVehicleVin());
        final Integer _tmp3;
        if (entity.getEnabled() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getStartTime());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getEndTime());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __dayListConverter.fromDays(entity.getDays());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        statement.bindString(8, entity.getVehicleVin());
        statement.bindLong(9, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw. setTransactionSuccessful is then skipped, and
        // endTransaction rolls the write back.
        return "UPDATE OR ABORT `EvPhevChargingScheduleEntity` SET `id` = ?,`vehicleVin` = ?,`enabled` = ?,`type` = ?,`startTime` = ?,`endTime` = ?,`days` = ? WHERE `vehicleVin` = ? AND `id` = ?";
      }
    };
    // The upsertion adapter tries the INSERT first and runs the UPDATE when the insert fails on a
    // unique or primary-key constraint.
    this.__upsertionAdapterOfEvPhevChargingScheduleEntity = new EntityUpsertionAdapter<EvPhevChargingScheduleEntity>(new EntityInsertionAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getVehicleVin());
        final Integer _tmp3;
        if (entity.getEnabled() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getStartTime());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getEndTime());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __dayListConverter.fromDays(entity.getDays());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The INSERT has no conflict clause, so a duplicate key raises the constraint error that
        // sends the upsert into its UPDATE path.
        return "INSERT INTO `EvPhevChargingScheduleEntity` (`id`,`vehicleVin`,`enabled`,`type`,`startTime`,`endTime`,`days`) VALUES (?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<EvPhevChargingScheduleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevChargingScheduleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getVehicleVin());
        final Integer _tmp3;
        if (entity.getEnabled() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp5 = __dateTimeConverter.fromDateTime(entity.getStartTime());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __dateTimeConverter.fromDateTime(entity.getEndTime());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __dayListConverter.fromDays(entity.getDays());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        statement.bindString(8, entity.getVehicleVin());
        statement.bindLong(9, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The UPDATE matches on the entity's own vehicleVin and id, which are the same key that
        // made the INSERT fail.
        return "UPDATE `EvPhevChargingScheduleEntity` SET `id` = ?,`vehicleVin` = ?,`enabled` = ?,`type` = ?,`startTime` = ?,`endTime` = ?,`days` = ? WHERE `vehicleVin` = ? AND `id` = ?";
      }
    });
  }

  // CoroutinesRoom.execute runs the callable off the caller's thread on Room's transaction
  // executor. The explicit begin, setSuccessful and end sequence commits only when the insert
  // returns normally. The result is the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final EvPhevChargingScheduleEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfEvPhevChargingScheduleEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes through one transaction, so an exception on any element rolls back every
  // element. The ids come back in list order, and an ignored duplicate gives -1 in its slot. An
  // empty list yields an empty list.
  @Override
  public Object insert(final List<? extends EvPhevChargingScheduleEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfEvPhevChargingScheduleEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction pattern as insert, but through the OR REPLACE adapter, so an existing key is
  // overwritten instead of skipped.
  @Override
  public Object insertOrReplace(final EvPhevChargingScheduleEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfEvPhevChargingScheduleEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All replacements share one transaction and succeed or fail together.
  @Override
  public Object insertOrReplace(final List<? extends EvPhevChargingScheduleEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfEvPhevChargingScheduleEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting an entity whose key is not stored runs without error and changes nothing.
  @Override
  public Object delete(final EvPhevChargingScheduleEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvPhevChargingScheduleEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete once per element inside this single transaction.
  @Override
  public Object delete(final List<? extends EvPhevChargingScheduleEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvPhevChargingScheduleEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates only the row whose vehicleVin and id match the entity; a missing row is not inserted.
  @Override
  public Object update(final EvPhevChargingScheduleEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvPhevChargingScheduleEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every element is updated in one transaction, and a constraint failure on any of them aborts
  // them all.
  @Override
  public Object update(final List<? extends EvPhevChargingScheduleEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvPhevChargingScheduleEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the entity, or updates the stored row when its key already exists, inside one
  // transaction.
  @Override
  public Object upsert(final EvPhevChargingScheduleEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEvPhevChargingScheduleEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // withTransaction makes the superclass insertOrUpdate run as a single transaction, and an
  // exception rolls back everything it wrote.
  @Override
  public Object insertOrUpdate(final EvPhevChargingScheduleEntity obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return EvPhevChargingScheduleDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  // The list variant wraps the superclass call the same way.
  @Override
  public Object insertOrUpdate(final List<? extends EvPhevChargingScheduleEntity> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return EvPhevChargingScheduleDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  // Unlike the write methods, this method is synchronous and returns a list. The list is empty,
  // never null, when the VIN has no rows.
  @Override
  public List<EvPhevChargingScheduleEntity> queryByVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM EvPhevChargingScheduleEntity WHERE vehicleVin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, vehicleVin);
    // Lets Room reject a blocking query made while a suspending withTransaction transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The query passes no cancellation signal, and the cursor is not copied into memory before it
    // is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list from the cursor's row count.
      final List<EvPhevChargingScheduleEntity> _result = new ArrayList<EvPhevChargingScheduleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Resolves the column indexes by name, so the column order returned by SELECT * does not matter.
  // A missing column throws. The method is called once per row, so the lookups repeat for each
  // row.
  private EvPhevChargingScheduleEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf_vehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
    final int _cursorIndexOf_enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOf_startTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOf_endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOf_days = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
    // id is read with getInt, although the insert binds it with bindLong.
    final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
    final String _tmp_vehicleVin = _cursor.getString(_cursorIndexOf_vehicleVin);
    final Boolean _tmp_enabled;
    if (_cursor.isNull(_cursorIndexOf_enabled)) {
      _tmp_enabled = null;
    } else {
      // Any nonzero stored value maps to true, and NULL stays null to match the three-state
      // binding.
      _tmp_enabled = _cursor.getInt(_cursorIndexOf_enabled) != 0;
    }
    final String _tmp_type;
    if (_cursor.isNull(_cursorIndexOf_type)) {
      _tmp_type = null;
    } else {
      _tmp_type = _cursor.getString(_cursorIndexOf_type);
    }
    final String _raw_startTime;
    if (_cursor.isNull(_cursorIndexOf_startTime)) {
      _raw_startTime = null;
    } else {
      _raw_startTime = _cursor.getString(_cursorIndexOf_startTime);
    }
    // A NULL column reaches the converter as null; the result for null is decided by
    // DateTimeConverter.
    final DateTime _tmp_startTime = __dateTimeConverter.toDateTime(_raw_startTime);
    final String _raw_endTime;
    if (_cursor.isNull(_cursorIndexOf_endTime)) {
      _raw_endTime = null;
    } else {
      _raw_endTime = _cursor.getString(_cursorIndexOf_endTime);
    }
    final DateTime _tmp_endTime = __dateTimeConverter.toDateTime(_raw_endTime);
    final String _raw_days;
    if (_cursor.isNull(_cursorIndexOf_days)) {
      _raw_days = null;
    } else {
      _raw_days = _cursor.getString(_cursorIndexOf_days);
    }
    // The days string is decoded back into a list of Day values.
    final List<Day> _tmp_days = __dayListConverter.toDays(_raw_days);
    // Arguments follow the entity constructor's parameter order, which is the same as the column
    // order.
    return new EvPhevChargingScheduleEntity(_tmp_id,_tmp_vehicleVin,_tmp_enabled,_tmp_type,_tmp_startTime,_tmp_endTime,_tmp_days);
  }
}
