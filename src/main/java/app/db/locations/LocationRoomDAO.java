/*
 * Stores, reads and removes LocationEntity rows in a single SQLite table through Room, turning
 * each entity into eight bound columns and each result row back into an entity. The constructor
 * builds one adapter or shared statement per SQL form, and each one binds columns in the same
 * order: id, timestamp, locationType, locationName, location, formattedAddress, routing,
 * externalId. Every write method runs as a suspending call that opens a transaction, drives one
 * adapter or statement, and commits only if no exception escaped. Reads go through
 * queryAllLocations, which maps each cursor row with __entityFromCursor. Timestamps, coordinates
 * and the AlbeLioType enum are stored as text through the converter fields and the two private
 * enum helpers.
 */
package app.db.locations;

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
import oneapp.domain.dto.albelio.AlbeLioType;
import oneapp.domain.dto.map.MapLatLng;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.MapLatLngConverter;
import oneapp.framework.db.daos.albelio.AlbeLioLocationsDAO;
import oneapp.framework.db.entities.albelio.LocationEntity;
import org.joda.time.DateTime;

/**
 * Room data access for LocationEntity, behind AlbeLioLocationsDAO. The DateTime and MapLatLng
 * converters are created here, so getRequiredConverters returns an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationRoomDAO extends AlbeLioLocationsDAO {
  // Database every adapter, statement and transaction in this class is bound to; all reads and
  // writes go through it.
  private final RoomDatabase __db;

  // Backs insert: its statement uses INSERT OR IGNORE, so a row whose id already exists is left
  // untouched.
  private final EntityInsertionAdapter<LocationEntity> __insertAdapterOfLocationEntity;

  // Backs insertOrReplace: its statement uses INSERT OR REPLACE, so an existing row with the same
  // id is removed and the new values written in its place.
  private final EntityInsertionAdapter<LocationEntity> __insertAdapterOfLocationEntity_1;

  // Backs both delete overloads; it binds only the id, so the other fields of the passed entity
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<LocationEntity> __deleteAdapterOfLocationEntity;

  // Backs both update overloads; it matches rows by id and rewrites all eight columns.
  private final EntityDeletionOrUpdateAdapter<LocationEntity> __updateAdapterOfLocationEntity;

  // Reusable statement for deleteById; it must be acquired before use and released afterwards so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs a plain INSERT with an UPDATE so that upsert can write a row whether or not its id
  // already exists.
  private final EntityUpsertionAdapter<LocationEntity> __upsertionAdapterOfLocationEntity;

  // Shared by every bind method and by __entityFromCursor, so timestamps are written and read back
  // with the same text format.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final MapLatLngConverter __mapLatLngConverter = new MapLatLngConverter();

  // All adapters are built once here and hold __db; the bind methods inside them read the
  // converter fields, which are already set by their initialisers before this body runs.
  public LocationRoomDAO(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        // The id is bound with no null check, so every entity passed in must carry a non-null id.
        statement.bindString(1, entity.getId());
        // A null timestamp from the converter is stored as SQL NULL; the other optional columns
        // below follow the same pattern.
        final String _tmp2 = __dateTimeConverter.fromDateTime(entity.getTimestamp());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp2);
        }
        // The enum is stored by constant name, so a location type such as an AlbeLioType constant
        // is written as its exact name text.
        final String _tmp3 = __AlbeLioType_enumToString(entity.getLocationType());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp3);
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        // location and routing share one converter, so both columns use the same text encoding of
        // a MapLatLng.
        final String _tmp5 = __mapLatLngConverter.fromLatLng(entity.getLocation());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFormattedAddress());
        }
        final String _tmp7 = __mapLatLngConverter.fromLatLng(entity.getRouting());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExternalId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Parameter positions 1 to 8 in this column list must match the bind order above;
        // reordering either one alone would put values into the wrong columns.
        return "INSERT OR IGNORE INTO `LocationEntity` (`id`,`timestamp`,`locationType`,`locationName`,`location`,`formattedAddress`,`routing`,`externalId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfLocationEntity_1 = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        statement.bindString(1, entity.getId());
        final String _tmp2 = __dateTimeConverter.fromDateTime(entity.getTimestamp());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp2);
        }
        final String _tmp3 = __AlbeLioType_enumToString(entity.getLocationType());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp3);
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        final String _tmp5 = __mapLatLngConverter.fromLatLng(entity.getLocation());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFormattedAddress());
        }
        final String _tmp7 = __mapLatLngConverter.fromLatLng(entity.getRouting());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExternalId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE makes SQLite delete the conflicting row before inserting, so the returned row id
        // can differ from the one the old row had.
        return "INSERT OR REPLACE INTO `LocationEntity` (`id`,`timestamp`,`locationType`,`locationName`,`location`,`formattedAddress`,`routing`,`externalId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        // The only parameter is the id, matching the WHERE clause below.
        statement.bindString(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LocationEntity` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        // Positions 1 to 8 fill the SET list; the id is also bound again at position 9 for the
        // WHERE clause.
        statement.bindString(1, entity.getId());
        final String _tmp2 = __dateTimeConverter.fromDateTime(entity.getTimestamp());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp2);
        }
        final String _tmp3 = __AlbeLioType_enumToString(entity.getLocationType());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp3);
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        final String _tmp5 = __mapLatLngConverter.fromLatLng(entity.getLocation());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFormattedAddress());
        }
        final String _tmp7 = __mapLatLngConverter.fromLatLng(entity.getRouting());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExternalId());
        }
        // Binding the same id at 9 means the SET writes the key to its own value, so the update
        // never moves a row to another id; an id with no row changes nothing.
        statement.bindString(9, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the surrounding
        // transaction in update then rolls back.
        return "UPDATE OR ABORT `LocationEntity` SET `id` = ?,`timestamp` = ?,`locationType` = ?,`locationName` = ?,`location` = ?,`formattedAddress` = ?,`routing` = ?,`externalId` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LocationEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LocationEntity";
        return _query;
      }
    };
    // The insert half has no conflict clause, so an existing id makes it fail; the adapter then
    // falls back to the update half for that entity.
    this.__upsertionAdapterOfLocationEntity = new EntityUpsertionAdapter<LocationEntity>(new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        statement.bindString(1, entity.getId());
        final String _tmp2 = __dateTimeConverter.fromDateTime(entity.getTimestamp());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp2);
        }
        final String _tmp3 = __AlbeLioType_enumToString(entity.getLocationType());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp3);
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        final String _tmp5 = __mapLatLngConverter.fromLatLng(entity.getLocation());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFormattedAddress());
        }
        final String _tmp7 = __mapLatLngConverter.fromLatLng(entity.getRouting());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExternalId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT, so a duplicate id raises a constraint error, which is the signal the
        // upsertion adapter uses to switch to the update below.
        return "INSERT INTO `LocationEntity` (`id`,`timestamp`,`locationType`,`locationName`,`location`,`formattedAddress`,`routing`,`externalId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        // This bind mirrors the update adapter: eight SET values, then the id again at position 9
        // for the WHERE clause.
        statement.bindString(1, entity.getId());
        final String _tmp2 = __dateTimeConverter.fromDateTime(entity.getTimestamp());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp2);
        }
        final String _tmp3 = __AlbeLioType_enumToString(entity.getLocationType());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp3);
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        final String _tmp5 = __mapLatLngConverter.fromLatLng(entity.getLocation());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (entity.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFormattedAddress());
        }
        final String _tmp7 = __mapLatLngConverter.fromLatLng(entity.getRouting());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExternalId());
        }
        statement.bindString(9, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `LocationEntity` SET `id` = ?,`timestamp` = ?,`locationType` = ?,`locationName` = ?,`location` = ?,`formattedAddress` = ?,`routing` = ?,`externalId` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public Object insert(final LocationEntity obj, final Continuation<? super Long> $completion) {
    // The true flag marks the work as a write transaction for Room's coroutine runner; the call
    // suspends until the Callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction groups the statement so that any exception before
        // setTransactionSuccessful leads endTransaction to roll back.
        __db.beginTransaction();
        try {
          // Because of OR IGNORE, an id that already exists yields no new row, and SQLite's insert
          // then reports -1 instead of a row id.
          final Long _result = __insertAdapterOfLocationEntity.insertAndReturnId(obj);
          // Marking success just before returning means only a fully completed write is committed.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // In finally, so the transaction is always closed: committed if marked successful,
          // rolled back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends LocationEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity in list order; the whole batch shares one transaction,
          // so a failure partway rolls back every row of the batch.
          final List<Long> _result = __insertAdapterOfLocationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final LocationEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insert, but with the replacing adapter, so an existing row
          // is overwritten.
          final Long _result = __insertAdapterOfLocationEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends LocationEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For example, a list of two entities whose first id already exists replaces that row
          // and inserts the second, returning two row ids.
          final List<Long> _result = __insertAdapterOfLocationEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final LocationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that has no row is not an error; nothing is removed.
          __deleteAdapterOfLocationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends LocationEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes in the list run inside this one transaction, so they commit or roll back
          // together.
          __deleteAdapterOfLocationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LocationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row whose id equals obj's id; an entity with no stored row leaves the
          // table unchanged.
          __updateAdapterOfLocationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends LocationEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated in turn inside one transaction, so one failure undoes the
          // earlier updates in the list too.
          __updateAdapterOfLocationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final LocationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Tries the insert first and, on a duplicate id, updates the existing row instead; both
          // steps run in this transaction.
          __upsertionAdapterOfLocationEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final LocationEntity obj, final Continuation<? super Long> $completion) {
    // Runs the superclass implementation inside a Room transaction, so every database call it
    // makes through this DAO commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return LocationRoomDAO.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends LocationEntity> obj, final Continuation<? super List<Long>> $completion) {
    // List form of the same wrapper: the inherited logic for the whole list runs within a single
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return LocationRoomDAO.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts; its parameter is replaced
        // on each call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindString(1, id);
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
          // Releasing in the outer finally returns the statement for reuse even when the delete
          // throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllLocations(final Continuation<? super List<LocationEntity>> $completion) {
    final String _sql = "SELECT * FROM LocationEntity";
    // Zero bind arguments, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      @NonNull
      public List<LocationEntity> call() throws Exception {
        // false means the cursor is not copied first; rows are read directly while it is open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count up front; an empty table gives an empty list rather than
          // null.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row becomes a new LocationEntity; the order follows whatever order SQLite
            // returns, since the query has no ORDER BY.
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query object are released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction and release sequence as deleteById, but with no parameter to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause, every row in the table is removed.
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
    // Returned as an empty list.
    return Collections.emptyList();
  }

  private LocationEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter, but a missing
    // column makes the lookup throw.
    final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf_timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOf_locationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
    final int _cursorIndexOf_locationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
    final int _cursorIndexOf_location = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final int _cursorIndexOf_formattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
    final int _cursorIndexOf_routing = CursorUtil.getColumnIndexOrThrow(_cursor, "routing");
    final int _cursorIndexOf_externalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
    // Read without a null check, matching the non-null id that every bind method requires.
    final String _tmp_id = _cursor.getString(_cursorIndexOf_id);
    final String _raw_timestamp;
    if (_cursor.isNull(_cursorIndexOf_timestamp)) {
      _raw_timestamp = null;
    } else {
      _raw_timestamp = _cursor.getString(_cursorIndexOf_timestamp);
    }
    // A NULL column reaches the converter as null; what it returns for null is up to the
    // converter.
    final DateTime _tmp_timestamp = __dateTimeConverter.toDateTime(_raw_timestamp);
    final String _raw_locationType;
    if (_cursor.isNull(_cursorIndexOf_locationType)) {
      _raw_locationType = null;
    } else {
      _raw_locationType = _cursor.getString(_cursorIndexOf_locationType);
    }
    // A stored name that matches no AlbeLioType constant makes valueOf throw, so renaming a
    // constant breaks reading rows written with the old name.
    final AlbeLioType _tmp_locationType = __AlbeLioType_stringToEnum(_raw_locationType);
    final String _tmp_locationName;
    if (_cursor.isNull(_cursorIndexOf_locationName)) {
      _tmp_locationName = null;
    } else {
      _tmp_locationName = _cursor.getString(_cursorIndexOf_locationName);
    }
    final String _raw_location;
    if (_cursor.isNull(_cursorIndexOf_location)) {
      _raw_location = null;
    } else {
      _raw_location = _cursor.getString(_cursorIndexOf_location);
    }
    // location and routing are decoded by the same converter that encoded them when the row was
    // written.
    final MapLatLng _tmp_location = __mapLatLngConverter.toLatLng(_raw_location);
    final String _tmp_formattedAddress;
    if (_cursor.isNull(_cursorIndexOf_formattedAddress)) {
      _tmp_formattedAddress = null;
    } else {
      _tmp_formattedAddress = _cursor.getString(_cursorIndexOf_formattedAddress);
    }
    final String _raw_routing;
    if (_cursor.isNull(_cursorIndexOf_routing)) {
      _raw_routing = null;
    } else {
      _raw_routing = _cursor.getString(_cursorIndexOf_routing);
    }
    final MapLatLng _tmp_routing = __mapLatLngConverter.toLatLng(_raw_routing);
    final String _tmp_externalId;
    if (_cursor.isNull(_cursorIndexOf_externalId)) {
      _tmp_externalId = null;
    } else {
      _tmp_externalId = _cursor.getString(_cursorIndexOf_externalId);
    }
    // Arguments follow the LocationEntity constructor order, which happens to match the column
    // order used by the bind methods.
    return new LocationEntity(_tmp_id,_tmp_timestamp,_tmp_locationType,_tmp_locationName,_tmp_location,_tmp_formattedAddress,_tmp_routing,_tmp_externalId);
  }

  // null in gives null out, which the bind methods store as SQL NULL.
  private String __AlbeLioType_enumToString(final AlbeLioType _value) {
    if (_value == null) {
      return null;
    }
    // name() gives the declared constant name, not toString(), so an override of toString has no
    // effect on what is stored.
    return _value.name();
  }

  private AlbeLioType __AlbeLioType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // Inverse of __AlbeLioType_enumToString; the text must match a constant name exactly,
    // including case.
    return AlbeLioType.valueOf(_value);
  }
}
