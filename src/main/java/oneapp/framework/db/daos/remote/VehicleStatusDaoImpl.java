/*
 * Stores and reads one vehicle-status row per VIN in the VehicleStatusEntity table, with the
 * embedded VehicleStatus fields flattened into five nullable columns. Each write method hands its
 * entity to one of five statement adapters built in the constructor. Every adapter binds the VIN
 * to slot 1 and the same five converted values to slots 2 to 6, so the column order in their SQL
 * must stay in step with that bind order. Writes run on Room's coroutine executor inside an
 * explicit transaction. Reads come from observeForVin as a Flow that re-queries when the table
 * changes and rebuilds entities through __entityFromCursor. The date, location and list columns
 * hold text made by three converters: two are owned by this object and one is fetched lazily from
 * the database.
 */
package oneapp.framework.db.daos.remote;

import android.database.Cursor;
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
import db.converter.VehicleListConverter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import oneapp.domain.dto.map.MapLatLng;
import oneapp.domain.dto.vehicle.remote.VehicleStatus;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.MapLatLngConverter;
import oneapp.framework.db.entities.remote.VehicleStatusEntity;
import org.joda.time.DateTime;

/**
 * Room data access for VehicleStatusEntity. The VehicleStatus item is embedded as columns; its
 * status list is stored through the provided VehicleListConverter, which the database builder
 * must be given (see getRequiredConverters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleStatusDaoImpl extends VehicleStatusDAO {
  // Database whose executors, transactions and type-converter registry every method here uses; it
  // is also handed to each adapter so the adapter can compile and reuse its statement.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter used by both insert overloads: a row whose vin is already stored is
  // left as it is, and the call reports -1 for it instead of a rowid.
  private final EntityInsertionAdapter<VehicleStatusEntity> __insertAdapterOfVehicleStatusEntity;

  // INSERT OR REPLACE adapter used by both insertOrReplace overloads: a clash on vin removes the
  // old row and writes the new one, so the stored values always match the entity passed.
  private final EntityInsertionAdapter<VehicleStatusEntity> __insertAdapterOfVehicleStatusEntity_1;

  // Deletes by vin alone; the other fields of the entity passed are never read.
  private final EntityDeletionOrUpdateAdapter<VehicleStatusEntity> __deleteAdapterOfVehicleStatusEntity;

  // Overwrites every column of the row whose vin matches; an entity whose vin is not stored
  // changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<VehicleStatusEntity> __updateAdapterOfVehicleStatusEntity;

  // Pairs a plain INSERT with a plain UPDATE for upsert. The insert is tried first and, when it
  // fails on the vin key, the same entity is written through the update instead.
  private final EntityUpsertionAdapter<VehicleStatusEntity> __upsertionAdapterOfVehicleStatusEntity;

  // Turns DateTime values to and from the text stored in the two date columns; it is created here
  // rather than fetched from the database.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final MapLatLngConverter __mapLatLngConverter = new MapLatLngConverter();

  // Set on first use by __vehicleListConverter() and null until then, so read it only through that
  // method.
  private VehicleListConverter __vehicleListConverter;

  // Only stores the database and builds the adapters; no SQL runs until a write or read method is
  // called.
  public VehicleStatusDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVehicleStatusEntity = new EntityInsertionAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        // Slot 1 is the vin key and is bound with bindString, which rejects null, so the entity's
        // vin must be non-null.
        statement.bindString(1, entity.getVin());
        final VehicleStatus _tmpVehicleStatus = entity.getItem();
        // A null item binds NULL to all five value columns in the else branch, and
        // __entityFromCursor reads such a row back as a null item.
        if (_tmpVehicleStatus != null) {
          if (_tmpVehicleStatus.getCautionOverallCount() == null) {
            statement.bindNull(2);
          } else {
            // The Integer is unboxed into a long; the null check above keeps the unboxing from
            // throwing.
            statement.bindLong(2, _tmpVehicleStatus.getCautionOverallCount());
          }
          final String _tmp3 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getLocationAcquisitionDatetime());
          if (_tmp3 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp3);
          }
          final String _tmp4 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getOccurrenceDate());
          if (_tmp4 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp4);
          }
          final String _tmp5 = __mapLatLngConverter.fromLatLng(_tmpVehicleStatus.getLatLng());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
          // The status list goes through the converter provided to the database; if it returns
          // null for a list, the column is stored as NULL.
          final String _tmp6 = __vehicleListConverter().toJson2(_tmpVehicleStatus.getStatus());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match bind slots 1 to 6 above.
        return "INSERT OR IGNORE INTO `VehicleStatusEntity` (`vin`,`cautionOverallCount`,`locationAcquisitionDatetime`,`occurrenceDate`,`latLng`,`status`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfVehicleStatusEntity_1 = new EntityInsertionAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        // Binds exactly like the INSERT OR IGNORE adapter; only the conflict clause in its SQL
        // differs.
        statement.bindString(1, entity.getVin());
        final VehicleStatus _tmpVehicleStatus = entity.getItem();
        if (_tmpVehicleStatus != null) {
          if (_tmpVehicleStatus.getCautionOverallCount() == null) {
            statement.bindNull(2);
          } else {
            statement.bindLong(2, _tmpVehicleStatus.getCautionOverallCount());
          }
          final String _tmp3 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getLocationAcquisitionDatetime());
          if (_tmp3 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp3);
          }
          final String _tmp4 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getOccurrenceDate());
          if (_tmp4 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp4);
          }
          final String _tmp5 = __mapLatLngConverter.fromLatLng(_tmpVehicleStatus.getLatLng());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
          final String _tmp6 = __vehicleListConverter().toJson2(_tmpVehicleStatus.getStatus());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, insertOrReplace never fails on an existing vin; the previous row
        // is deleted before the new one is written.
        return "INSERT OR REPLACE INTO `VehicleStatusEntity` (`vin`,`cautionOverallCount`,`locationAcquisitionDatetime`,`occurrenceDate`,`latLng`,`status`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfVehicleStatusEntity = new EntityDeletionOrUpdateAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        statement.bindString(1, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleStatusEntity` WHERE `vin` = ?";
      }
    };
    this.__updateAdapterOfVehicleStatusEntity = new EntityDeletionOrUpdateAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        // Slot 1 sets vin to its current value and slot 7 selects the row by that same value, so
        // an update never moves a row to another key.
        statement.bindString(1, entity.getVin());
        final VehicleStatus _tmpVehicleStatus = entity.getItem();
        if (_tmpVehicleStatus != null) {
          if (_tmpVehicleStatus.getCautionOverallCount() == null) {
            statement.bindNull(2);
          } else {
            statement.bindLong(2, _tmpVehicleStatus.getCautionOverallCount());
          }
          final String _tmp3 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getLocationAcquisitionDatetime());
          if (_tmp3 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp3);
          }
          final String _tmp4 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getOccurrenceDate());
          if (_tmp4 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp4);
          }
          final String _tmp5 = __mapLatLngConverter.fromLatLng(_tmpVehicleStatus.getLatLng());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
          final String _tmp6 = __vehicleListConverter().toJson2(_tmpVehicleStatus.getStatus());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
        statement.bindString(7, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw. setTransactionSuccessful is then skipped, and
        // the surrounding transaction rolls back.
        return "UPDATE OR ABORT `VehicleStatusEntity` SET `vin` = ?,`cautionOverallCount` = ?,`locationAcquisitionDatetime` = ?,`occurrenceDate` = ?,`latLng` = ?,`status` = ? WHERE `vin` = ?";
      }
    };
    // The insert half binds like the other insert adapters, but its SQL has no conflict clause. An
    // existing vin therefore makes it throw, which is what lets the upsertion adapter switch to
    // the update half.
    this.__upsertionAdapterOfVehicleStatusEntity = new EntityUpsertionAdapter<VehicleStatusEntity>(new EntityInsertionAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        statement.bindString(1, entity.getVin());
        final VehicleStatus _tmpVehicleStatus = entity.getItem();
        if (_tmpVehicleStatus != null) {
          if (_tmpVehicleStatus.getCautionOverallCount() == null) {
            statement.bindNull(2);
          } else {
            statement.bindLong(2, _tmpVehicleStatus.getCautionOverallCount());
          }
          final String _tmp3 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getLocationAcquisitionDatetime());
          if (_tmp3 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp3);
          }
          final String _tmp4 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getOccurrenceDate());
          if (_tmp4 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp4);
          }
          final String _tmp5 = __mapLatLngConverter.fromLatLng(_tmpVehicleStatus.getLatLng());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
          final String _tmp6 = __vehicleListConverter().toJson2(_tmpVehicleStatus.getStatus());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `VehicleStatusEntity` (`vin`,`cautionOverallCount`,`locationAcquisitionDatetime`,`occurrenceDate`,`latLng`,`status`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleStatusEntity entity) {
        // The update half binds like the update adapter, with the vin again in slots 1 and 7.
        statement.bindString(1, entity.getVin());
        final VehicleStatus _tmpVehicleStatus = entity.getItem();
        if (_tmpVehicleStatus != null) {
          if (_tmpVehicleStatus.getCautionOverallCount() == null) {
            statement.bindNull(2);
          } else {
            statement.bindLong(2, _tmpVehicleStatus.getCautionOverallCount());
          }
          final String _tmp3 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getLocationAcquisitionDatetime());
          if (_tmp3 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp3);
          }
          final String _tmp4 = __dateTimeConverter.fromDateTime(_tmpVehicleStatus.getOccurrenceDate());
          if (_tmp4 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp4);
          }
          final String _tmp5 = __mapLatLngConverter.fromLatLng(_tmpVehicleStatus.getLatLng());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
          final String _tmp6 = __vehicleListConverter().toJson2(_tmpVehicleStatus.getStatus());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
        statement.bindString(7, entity.getVin());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, this UPDATE uses SQLite's default handling, which is ABORT.
        return "UPDATE `VehicleStatusEntity` SET `vin` = ?,`cautionOverallCount` = ?,`locationAcquisitionDatetime` = ?,`occurrenceDate` = ?,`latLng` = ?,`status` = ? WHERE `vin` = ?";
      }
    });
  }

  // Runs off the caller's thread on Room's transaction executor, then opens its own transaction
  // around the single insert. It returns the new rowid, or -1 when a row with the same vin is
  // already stored.
  @Override
  public Object insert(final VehicleStatusEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfVehicleStatusEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; any exception
          // from the adapter rolls the insert back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All rows go in one transaction and the result holds one id per input, in order. For example,
  // inserting vins A, B, A into an empty table yields two rowids and then -1, and only the first A
  // is kept.
  @Override
  public Object insert(final List<? extends VehicleStatusEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfVehicleStatusEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction pattern as insert, but a stored vin is replaced, so the result is a rowid for
  // the freshly written row.
  @Override
  public Object insertOrReplace(final VehicleStatusEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfVehicleStatusEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replacements happen in list order, so for a vin given twice the later entity is the one left
  // stored.
  @Override
  public Object insertOrReplace(final List<? extends VehicleStatusEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfVehicleStatusEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with this entity's vin; deleting a vin that is not stored does nothing.
  @Override
  public Object delete(final VehicleStatusEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfVehicleStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity's vin in turn inside one transaction, so a failure part way leaves every
  // row in place.
  @Override
  public Object delete(final List<? extends VehicleStatusEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfVehicleStatusEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all five value columns from the entity, so null fields in its item overwrite stored
  // values with NULL.
  @Override
  public Object update(final VehicleStatusEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses one transaction for the whole list; entities whose vin is not stored are skipped
  // silently.
  @Override
  public Object update(final List<? extends VehicleStatusEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleStatusEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs insert-then-update in one transaction. A new vin is inserted, and an existing one is
  // overwritten in place rather than deleted and reinserted as insertOrReplace does.
  @Override
  public Object upsert(final VehicleStatusEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVehicleStatusEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited insertOrUpdate inside withTransaction, so the statements it issues commit
  // together or roll back together. This transaction is suspend-aware, unlike the blocking begin
  // and end pairs above.
  @Override
  public Object insertOrUpdate(final VehicleStatusEntity obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VehicleStatusDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  // List form of the same wrapper: the inherited logic for the whole list shares one transaction.
  @Override
  public Object insertOrUpdate(final List<? extends VehicleStatusEntity> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VehicleStatusDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  // Emits the row for this vin, or null if there is none. It emits again each time the
  // VehicleStatusEntity table is invalidated by a write, even a write touching other vins.
  @Override
  public Flow<VehicleStatusEntity> observeForVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM VehicleStatusEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // bindString rejects null, so vehicleVin must be non-null.
    _statement.bindString(1, vehicleVin);
    // Passing false means the read runs without a transaction; the table list tells the
    // invalidation tracker which writes should rerun the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleStatusEntity"}, new Callable<VehicleStatusEntity>() {
      @Override
      @Nullable
      public VehicleStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final VehicleStatusEntity _result;
          // The vin key and LIMIT 1 allow at most one row; an empty cursor maps to null, and the
          // Flow emits that null.
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission of the flow, so it is released only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists VehicleListConverter as a provided converter, so the database must be built with an
  // instance of it registered; __vehicleListConverter() fetches that instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(VehicleListConverter.class);
  }

  // Reads the current cursor row by column name, so the column order of the query does not matter;
  // getColumnIndexOrThrow fails if any of the six columns is absent.
  private VehicleStatusEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf_vin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
    final int _cursorIndexOf_cautionOverallCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cautionOverallCount");
    final int _cursorIndexOf_locationAcquisitionDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAcquisitionDatetime");
    final int _cursorIndexOf_occurrenceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrenceDate");
    final int _cursorIndexOf_latLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
    final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final String _tmp_vin = _cursor.getString(_cursorIndexOf_vin);
    // The embedded VehicleStatus is null when all of its columns are NULL.
    final VehicleStatus _tmpVehicleStatus;
    if (_cursor.isNull(_cursorIndexOf_cautionOverallCount) && _cursor.isNull(_cursorIndexOf_locationAcquisitionDatetime) && _cursor.isNull(_cursorIndexOf_occurrenceDate) && _cursor.isNull(_cursorIndexOf_latLng) && _cursor.isNull(_cursorIndexOf_status)) {
      _tmpVehicleStatus = null;
    } else {
      final Integer _tmp_cautionOverallCount;
      if (_cursor.isNull(_cursorIndexOf_cautionOverallCount)) {
        _tmp_cautionOverallCount = null;
      } else {
        _tmp_cautionOverallCount = _cursor.getInt(_cursorIndexOf_cautionOverallCount);
      }
      final String _raw_locationAcquisitionDatetime;
      if (_cursor.isNull(_cursorIndexOf_locationAcquisitionDatetime)) {
        _raw_locationAcquisitionDatetime = null;
      } else {
        _raw_locationAcquisitionDatetime = _cursor.getString(_cursorIndexOf_locationAcquisitionDatetime);
      }
      // The converter receives null for a NULL column, so its handling of null decides the field's
      // value.
      final DateTime _tmp_locationAcquisitionDatetime = __dateTimeConverter.toDateTime(_raw_locationAcquisitionDatetime);
      final String _raw_occurrenceDate;
      if (_cursor.isNull(_cursorIndexOf_occurrenceDate)) {
        _raw_occurrenceDate = null;
      } else {
        _raw_occurrenceDate = _cursor.getString(_cursorIndexOf_occurrenceDate);
      }
      final DateTime _tmp_occurrenceDate = __dateTimeConverter.toDateTime(_raw_occurrenceDate);
      final String _raw_latLng;
      if (_cursor.isNull(_cursorIndexOf_latLng)) {
        _raw_latLng = null;
      } else {
        _raw_latLng = _cursor.getString(_cursorIndexOf_latLng);
      }
      final MapLatLng _tmp_latLng = __mapLatLngConverter.toLatLng(_raw_latLng);
      final String _raw_status;
      if (_cursor.isNull(_cursorIndexOf_status)) {
        _raw_status = null;
      } else {
        _raw_status = _cursor.getString(_cursorIndexOf_status);
      }
      final List<VehicleStatus.Status> _tmp_status = __vehicleListConverter().fromJson2(_raw_status);
      // Example: a row with only cautionOverallCount = 3 set passes the all-NULL check and builds
      // an item with count 3, with the other four values taken from each converter applied to
      // null.
      _tmpVehicleStatus = new VehicleStatus(_tmp_cautionOverallCount,_tmp_locationAcquisitionDatetime,_tmp_occurrenceDate,_tmp_latLng,_tmp_status);
    }
    return new VehicleStatusEntity(_tmp_vin,_tmpVehicleStatus);
  }

  // synchronized so that concurrent first calls from writers and flow readers fetch and store a
  // single instance; after that the cached converter is returned.
  private synchronized VehicleListConverter __vehicleListConverter() {
    if (__vehicleListConverter == null) {
      __vehicleListConverter = __db.getTypeConverter(VehicleListConverter.class);
    }
    return __vehicleListConverter;
  }
}
