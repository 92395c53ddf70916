/*
 * Persists VehicleFeaturesEntity rows, which here have only a vin column, and reads them back as
 * VehicleFeaturesRelation values carrying the matching CapabilityEntity list and DetailsEntity.
 * Each write runs on Room's coroutine executor inside a transaction, mostly through an adapter or
 * shared statement built once in the constructor. synchronize and insertOrUpdate instead wrap the
 * parent class's own logic in one transaction. Each read selects from AlviRaEntity and gathers the
 * non-null vin values in a first cursor pass. It then fills a capability map and a details map
 * with one IN query each through the two private fetch helpers, rewinds the cursor, and builds the
 * results in a second pass.
 */
package oneapp.framework.db.daos.vehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.DatabaseObject;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityTranslationEmbedded;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.DetailsEntity;
import teldedex.VehicleFeaturesRelation;
import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity;

/**
 * Room DAO for VehicleFeaturesEntity rows, keyed by vin. Reads return VehicleFeaturesRelation
 * objects: each row of the query joined with its CapabilityEntity and DetailsEntity rows by
 * matching vehicleVin to vin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleFeaturesDaoImpl extends VehicleFeaturesDAO {
  // The Room database that every adapter, query and transaction here runs against; it is the same
  // object handed to the parent constructor.
  private final RoomDatabase database;

  // Backs both insert overloads: a row whose vin already exists is left as it is, and Room reports
  // -1 for it instead of a row id.
  private final EntityInsertionAdapter<VehicleFeaturesEntity> insertIgnoreAdapter;

  // Backs both insertOrReplace overloads: a conflicting row is removed and the new one inserted in
  // its place.
  private final EntityInsertionAdapter<VehicleFeaturesEntity> insertReplaceAdapter;

  // Backs both delete overloads; only the entity's vin decides which row goes, since vin is the
  // only column bound.
  private final EntityDeletionOrUpdateAdapter<VehicleFeaturesEntity> deleteAdapter;

  // Backs both update overloads; the one vin value feeds both the SET and the WHERE placeholder.
  private final EntityDeletionOrUpdateAdapter<VehicleFeaturesEntity> updateAdapter;

  // Compiled once and shared between calls, because the DELETE text has no parameters and never
  // changes.
  private final SharedSQLiteStatement deleteAllStatement;

  // Backs upsert by pairing a plain INSERT with an UPDATE for rows that already exist.
  private final EntityUpsertionAdapter<VehicleFeaturesEntity> upsertAdapter;

  // Turns the stored text columns of DetailsEntity back into lists of strings while relations are
  // fetched; the one instance is reused for every row.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Builds every write adapter up front against the given database, so each call later only binds
  // values and executes.
  public VehicleFeaturesDaoImpl(@NonNull final DatabaseObject __db) {
    super(__db);
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a duplicate vin a silent no-op rather than a constraint exception, so a
        // batch insert keeps going past duplicates.
        return "INSERT OR IGNORE INTO `VehicleFeaturesEntity` (`vin`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFeaturesEntity entity) {
        // A null vin goes in through bindNull because SupportSQLiteStatement.bindString does not
        // accept null.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE resolves a vin conflict by deleting the old row first, so the returned id
        // belongs to a freshly inserted row.
        return "INSERT OR REPLACE INTO `VehicleFeaturesEntity` (`vin`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFeaturesEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause keys on vin alone; with a null vin the test vin = NULL is never true in
        // SQL, so nothing is deleted.
        return "DELETE FROM `VehicleFeaturesEntity` WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFeaturesEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and raise an exception, which
        // the caller's transaction then rolls back.
        return "UPDATE OR ABORT `VehicleFeaturesEntity` SET `vin` = ? WHERE `vin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleFeaturesEntity entity) {
        // Slot 1 is the SET value and slot 2 the WHERE key; both are read from getVin, so the row
        // updated is the one whose vin equals the entity's vin.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of VehicleFeaturesEntity is removed; the CapabilityEntity
        // and DetailsEntity tables are not touched by this statement.
        final String _query = "DELETE FROM VehicleFeaturesEntity";
        return _query;
      }
    };
    // The upsertion adapter first runs the insert half and, when that fails on a unique
    // constraint, runs the update half for the same entity instead.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleFeaturesEntity>(
        new EntityInsertionAdapter<VehicleFeaturesEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // No conflict clause here on purpose: a duplicate vin has to raise the constraint
            // exception that tells the upsertion adapter to fall back to the update.
            return "INSERT INTO `VehicleFeaturesEntity` (`vin`) VALUES (?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleFeaturesEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
          }
        }, new EntityDeletionOrUpdateAdapter<VehicleFeaturesEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Used only after the insert above has hit a conflict, so the WHERE vin is known to
            // match an existing row.
            return "UPDATE `VehicleFeaturesEntity` SET `vin` = ? WHERE `vin` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final VehicleFeaturesEntity entity) {
            if (entity.getVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVin());
            }
            if (entity.getVin() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getVin());
            }
          }
        });
  }

  @Override
  public Object insert(final VehicleFeaturesEntity obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor; the explicit begin and end
    // below mark the work as one transaction there.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Yields the new row id, or -1 when OR IGNORE skipped the row because its vin was
          // already stored.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          // Only reached when the insert did not throw; without it endTransaction rolls the insert
          // back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VehicleFeaturesEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Returns one id per list element in input order, with -1 for each ignored duplicate; an
          // exception rolls back the entire batch because all rows share this transaction.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final VehicleFeaturesEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // A replaced row comes back with a new row id, not the id of the row it displaced.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends VehicleFeaturesEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // All replacements share one transaction, so a failure part way through leaves none of
          // them applied.
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final VehicleFeaturesEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The count of changed rows that handle returns is discarded, so an entity whose vin
          // matches no row completes without error.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VehicleFeaturesEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every entity is updated inside this one transaction; an abort on any of them undoes
          // those already applied.
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VehicleFeaturesEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // As with update, deleting an entity whose vin matches no row is not reported.
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends VehicleFeaturesEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The whole list is deleted atomically: either every matching row goes or, on an
          // exception, none do.
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final VehicleFeaturesEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Whether this turned into an insert or an update is not reported; the caller always
          // gets Unit.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object synchronize(final List<VehicleFeaturesEntity> list,
      final Continuation<? super Unit> $completion) {
    // Runs the parent class's synchronize inside withTransaction, so the DAO calls it makes commit
    // together or are all rolled back if it throws.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleFeaturesDaoImpl.super.synchronize(list, __cont);
      },
    $completion);
  }

  // Fills each list in the map with the CapabilityEntity rows whose vehicleVin equals that list's
  // key; keys must already map to empty lists, and rows for keys not in the map are ignored.
  private void __fetchRelationshipCapabilityEntity(@NonNull final ArrayMap<String, ArrayList<CapabilityEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means the parent query found no non-null vin, so no query is run and the
    // map stays as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, so a larger map goes through
    // RelationUtil.recursiveFetchArrayMap, which calls this method again on sub-maps small enough
    // for one query; true tells it the values are lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipCapabilityEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key; for keys "A", "B" and "C" the statement ends with
    // IN (?,?,?).
    _stringBuilder.append("SELECT `vehicleVin`,`name`,`description`,`value`,`display`,`translation_fr`,`translation_eng` FROM `CapabilityEntity` WHERE `vehicleVin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Placeholders are bound in the key set's iteration order; matching results later goes by key,
    // so that order does not affect the outcome.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleVin");
      // If the result has no vehicleVin column, no row can be matched to a key, so the method
      // returns and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfTranslationfr = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_fr");
      final int _cursorIndexOfTranslationeng = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_eng");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A null list means this row's key was never requested, so the row is skipped rather than
        // added to a new list.
        final ArrayList<CapabilityEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CapabilityEntity _item_1;
          final String _tmpVehicleVin;
          if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
            _tmpVehicleVin = null;
          } else {
            _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Boolean _tmpValue;
          final Integer _tmpValue_raw;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue_raw = null;
          } else {
            _tmpValue_raw = _cursor.getInt(_cursorIndexOfValue);
          }
          // SQLite has no boolean type: a stored 0 becomes false, any other integer such as 1
          // becomes true, and NULL stays null.
          _tmpValue = _tmpValue_raw == null ? null : _tmpValue_raw != 0;
          final Boolean _tmpDisplay;
          final Integer _tmpDisplay_raw;
          if (_cursor.isNull(_cursorIndexOfDisplay)) {
            _tmpDisplay_raw = null;
          } else {
            _tmpDisplay_raw = _cursor.getInt(_cursorIndexOfDisplay);
          }
          _tmpDisplay = _tmpDisplay_raw == null ? null : _tmpDisplay_raw != 0;
          final String _tmpFr;
          if (_cursor.isNull(_cursorIndexOfTranslationfr)) {
            _tmpFr = null;
          } else {
            _tmpFr = _cursor.getString(_cursorIndexOfTranslationfr);
          }
          final String _tmpEng;
          if (_cursor.isNull(_cursorIndexOfTranslationeng)) {
            _tmpEng = null;
          } else {
            _tmpEng = _cursor.getString(_cursorIndexOfTranslationeng);
          }
          final CapabilityTranslationEmbedded _tmpTranslation;
          // The embedded translation is null only when both translation columns are NULL; with
          // translation_fr set and translation_eng NULL it is still built, with a null English
          // part.
          if (_tmpFr == null && _tmpEng == null) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = new CapabilityTranslationEmbedded(_tmpFr,_tmpEng);
          }
          _item_1 = new CapabilityEntity(_tmpVehicleVin,_tmpName,_tmpDescription,_tmpTranslation,_tmpValue,_tmpDisplay);
          // Several CapabilityEntity rows can share one vehicleVin, and each one is appended to
          // that key's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws, so the
      // statement goes back to Room's pool.
      _cursor.close();
      _stmt.release();
    }
  }

  // Replaces each null value in the map with the DetailsEntity row whose vehicleVin matches its
  // key; keys with no such row keep their null value.
  private void __fetchRelationshipDetailsEntity(@NonNull final ArrayMap<String, DetailsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false tells RelationUtil that each value is a single object, not a list to be filled.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDetailsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // As in the capability fetch, one placeholder is appended per key, within the bind-parameter
    // limit checked above.
    _stringBuilder.append("SELECT `vehicleVin`,`features`,`remoteServiceCapabilities`,`extendedCapabilities` FROM `DetailsEntity` WHERE `vehicleVin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleVin");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfRemoteServiceCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteServiceCapabilities");
      final int _cursorIndexOfExtendedCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedCapabilities");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // containsKey is needed because every requested key holds a null placeholder, so get alone
        // could not tell a requested key from an absent one.
        if (_map.containsKey(_tmpKey)) {
          final DetailsEntity _item_1;
          final String _tmpVehicleVin;
          if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
            _tmpVehicleVin = null;
          } else {
            _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
          }
          final List<String> _tmpFeatures;
          final String _tmpFeatures_raw;
          if (_cursor.isNull(_cursorIndexOfFeatures)) {
            _tmpFeatures_raw = null;
          } else {
            _tmpFeatures_raw = _cursor.getString(_cursorIndexOfFeatures);
          }
          // Each list column is read as raw text first and then handed to the shared converter,
          // which produces the list stored on the entity.
          _tmpFeatures = __stringListConverter.toList(_tmpFeatures_raw);
          final List<String> _tmpRemoteServiceCapabilities;
          final String _tmpRemoteServiceCapabilities_raw;
          if (_cursor.isNull(_cursorIndexOfRemoteServiceCapabilities)) {
            _tmpRemoteServiceCapabilities_raw = null;
          } else {
            _tmpRemoteServiceCapabilities_raw = _cursor.getString(_cursorIndexOfRemoteServiceCapabilities);
          }
          _tmpRemoteServiceCapabilities = __stringListConverter.toList(_tmpRemoteServiceCapabilities_raw);
          final List<String> _tmpExtendedCapabilities;
          final String _tmpExtendedCapabilities_raw;
          if (_cursor.isNull(_cursorIndexOfExtendedCapabilities)) {
            _tmpExtendedCapabilities_raw = null;
          } else {
            _tmpExtendedCapabilities_raw = _cursor.getString(_cursorIndexOfExtendedCapabilities);
          }
          _tmpExtendedCapabilities = __stringListConverter.toList(_tmpExtendedCapabilities_raw);
          _item_1 = new DetailsEntity(_tmpVehicleVin,_tmpFeatures,_tmpRemoteServiceCapabilities,_tmpExtendedCapabilities);
          // Overwrites the placeholder; if several DetailsEntity rows share one vehicleVin, the
          // last one the cursor returns is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public Flow<List<VehicleFeaturesRelation>> observeAll() {
    // The parent rows come from AlviRaEntity, and only its vin column is read from them.
    final String _sql = "SELECT * FROM AlviRaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow reruns the callable whenever any of the three listed tables changes, so a change to
    // capabilities or details also causes a new emission.
    return CoroutinesRoom.createFlow(database, true, new String[] {"CapabilityEntity","DetailsEntity","AlviRaEntity"}, new Callable<List<VehicleFeaturesRelation>>() {
      @Override
      @NonNull
      public List<VehicleFeaturesRelation> call() throws Exception {
        // The parent query and both child queries share one transaction, so all three read the
        // same state of the database.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final ArrayMap<String, ArrayList<CapabilityEntity>> _collectionCapabilities = new ArrayMap<String, ArrayList<CapabilityEntity>>();
            final ArrayMap<String, DetailsEntity> _collectionDetails = new ArrayMap<String, DetailsEntity>();
            // First pass: collect each distinct non-null vin as a key before any child query is
            // run.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              // Rows with a null vin get no key, so they never take part in either child query.
              if (_tmpKey != null) {
                // A vin seen twice keeps its first list, so every parent row with that vin later
                // shares the same list object.
                if (!_collectionCapabilities.containsKey(_tmpKey)) {
                  _collectionCapabilities.put(_tmpKey, new ArrayList<CapabilityEntity>());
                }
                // Puts a null placeholder that __fetchRelationshipDetailsEntity recognises through
                // containsKey and then fills in.
                _collectionDetails.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second pass below sees every row again from
            // the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshipCapabilityEntity(_collectionCapabilities);
            __fetchRelationshipDetailsEntity(_collectionDetails);
            // Sized by the row count, since each parent row yields exactly one relation, including
            // rows with a null vin.
            final List<VehicleFeaturesRelation> _result = new ArrayList<VehicleFeaturesRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VehicleFeaturesRelation _item;
              final VehicleFeaturesEntity _tmpEmbedded;
              // A null vin yields a null embedded entity rather than an entity whose vin is null.
              if (!(_cursor.isNull(_cursorIndexOfVin))) {
                final String _tmpVin;
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
                _tmpEmbedded = new VehicleFeaturesEntity();
                _tmpEmbedded.setVin(_tmpVin);
              } else {
                _tmpEmbedded = null;
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              final ArrayList<CapabilityEntity> _tmpCapabilitiesCollection;
              // A row without a vin gets a fresh empty list; a row with a vin gets the list the
              // capability fetch filled, which may be empty.
              if (_tmpKey_1 != null) {
                _tmpCapabilitiesCollection = _collectionCapabilities.get(_tmpKey_1);
              } else {
                _tmpCapabilitiesCollection = new ArrayList<CapabilityEntity>();
              }
              final DetailsEntity _tmpDetails;
              if (_tmpKey_1 != null) {
                // Still null when no DetailsEntity row has this vehicleVin, because only the
                // placeholder was stored.
                _tmpDetails = _collectionDetails.get(_tmpKey_1);
              } else {
                _tmpDetails = null;
              }
              _item = new VehicleFeaturesRelation(_tmpEmbedded,_tmpCapabilitiesCollection,_tmpDetails);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The statement stays acquired for the life of the flow, since every rerun reuses it, and is
      // released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<VehicleFeaturesRelation> observeByVin(final String vehicleVin) {
    // LIMIT 1 returns at most one row; a null vehicleVin binds NULL, and vin = NULL never matches,
    // so the result is then null.
    final String _sql = "SELECT * FROM AlviRaEntity WHERE vin  = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // Unlike observeAll, the parameter is bound once here, before the flow starts, and the same
    // binding is reused on every rerun.
    return CoroutinesRoom.createFlow(database, true, new String[] {"CapabilityEntity","DetailsEntity","AlviRaEntity"}, new Callable<VehicleFeaturesRelation>() {
      @Override
      @Nullable
      public VehicleFeaturesRelation call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final ArrayMap<String, ArrayList<CapabilityEntity>> _collectionCapabilities = new ArrayMap<String, ArrayList<CapabilityEntity>>();
            final ArrayMap<String, DetailsEntity> _collectionDetails = new ArrayMap<String, DetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionCapabilities.containsKey(_tmpKey)) {
                  _collectionCapabilities.put(_tmpKey, new ArrayList<CapabilityEntity>());
                }
                _collectionDetails.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCapabilityEntity(_collectionCapabilities);
            __fetchRelationshipDetailsEntity(_collectionDetails);
            final VehicleFeaturesRelation _result;
            // moveToFirst handles both outcomes at once: false on an empty result leads to a null
            // value, and true positions the cursor on the single row.
            if (_cursor.moveToFirst()) {
              final VehicleFeaturesEntity _tmpEmbedded;
              if (!(_cursor.isNull(_cursorIndexOfVin))) {
                final String _tmpVin;
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
                _tmpEmbedded = new VehicleFeaturesEntity();
                _tmpEmbedded.setVin(_tmpVin);
              } else {
                _tmpEmbedded = null;
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              final ArrayList<CapabilityEntity> _tmpCapabilitiesCollection;
              if (_tmpKey_1 != null) {
                _tmpCapabilitiesCollection = _collectionCapabilities.get(_tmpKey_1);
              } else {
                _tmpCapabilitiesCollection = new ArrayList<CapabilityEntity>();
              }
              final DetailsEntity _tmpDetails;
              if (_tmpKey_1 != null) {
                _tmpDetails = _collectionDetails.get(_tmpKey_1);
              } else {
                _tmpDetails = null;
              }
              _result = new VehicleFeaturesRelation(_tmpEmbedded,_tmpCapabilitiesCollection,_tmpDetails);
            } else {
              // No matching row gives a null emission rather than an exception, so collectors must
              // handle null.
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object queryAll(final Continuation<? super List<VehicleFeaturesRelation>> $completion) {
    final String _sql = "SELECT * FROM AlviRaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<VehicleFeaturesRelation>>() {
      @Override
      @NonNull
      public List<VehicleFeaturesRelation> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final ArrayMap<String, ArrayList<CapabilityEntity>> _collectionCapabilities = new ArrayMap<String, ArrayList<CapabilityEntity>>();
            final ArrayMap<String, DetailsEntity> _collectionDetails = new ArrayMap<String, DetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionCapabilities.containsKey(_tmpKey)) {
                  _collectionCapabilities.put(_tmpKey, new ArrayList<CapabilityEntity>());
                }
                _collectionDetails.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCapabilityEntity(_collectionCapabilities);
            __fetchRelationshipDetailsEntity(_collectionDetails);
            final List<VehicleFeaturesRelation> _result = new ArrayList<VehicleFeaturesRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VehicleFeaturesRelation _item;
              final VehicleFeaturesEntity _tmpEmbedded;
              if (!(_cursor.isNull(_cursorIndexOfVin))) {
                final String _tmpVin;
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
                _tmpEmbedded = new VehicleFeaturesEntity();
                _tmpEmbedded.setVin(_tmpVin);
              } else {
                _tmpEmbedded = null;
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              final ArrayList<CapabilityEntity> _tmpCapabilitiesCollection;
              if (_tmpKey_1 != null) {
                _tmpCapabilitiesCollection = _collectionCapabilities.get(_tmpKey_1);
              } else {
                _tmpCapabilitiesCollection = new ArrayList<CapabilityEntity>();
              }
              final DetailsEntity _tmpDetails;
              if (_tmpKey_1 != null) {
                _tmpDetails = _collectionDetails.get(_tmpKey_1);
              } else {
                _tmpDetails = null;
              }
              _item = new VehicleFeaturesRelation(_tmpEmbedded,_tmpCapabilitiesCollection,_tmpDetails);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after use, since this statement serves a single call rather than a
            // flow that reruns it.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin, final Continuation<? super VehicleFeaturesRelation> $completion) {
    // The same single-row lookup as observeByVin, run once; a null or unknown vin makes the call
    // return null.
    final String _sql = "SELECT * FROM AlviRaEntity WHERE vin  = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<VehicleFeaturesRelation>() {
      @Override
      @Nullable
      public VehicleFeaturesRelation call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final ArrayMap<String, ArrayList<CapabilityEntity>> _collectionCapabilities = new ArrayMap<String, ArrayList<CapabilityEntity>>();
            final ArrayMap<String, DetailsEntity> _collectionDetails = new ArrayMap<String, DetailsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionCapabilities.containsKey(_tmpKey)) {
                  _collectionCapabilities.put(_tmpKey, new ArrayList<CapabilityEntity>());
                }
                _collectionDetails.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCapabilityEntity(_collectionCapabilities);
            __fetchRelationshipDetailsEntity(_collectionDetails);
            final VehicleFeaturesRelation _result;
            if (_cursor.moveToFirst()) {
              final VehicleFeaturesEntity _tmpEmbedded;
              if (!(_cursor.isNull(_cursorIndexOfVin))) {
                final String _tmpVin;
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
                _tmpEmbedded = new VehicleFeaturesEntity();
                _tmpEmbedded.setVin(_tmpVin);
              } else {
                _tmpEmbedded = null;
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              final ArrayList<CapabilityEntity> _tmpCapabilitiesCollection;
              if (_tmpKey_1 != null) {
                _tmpCapabilitiesCollection = _collectionCapabilities.get(_tmpKey_1);
              } else {
                _tmpCapabilitiesCollection = new ArrayList<CapabilityEntity>();
              }
              final DetailsEntity _tmpDetails;
              if (_tmpKey_1 != null) {
                _tmpDetails = _collectionDetails.get(_tmpKey_1);
              } else {
                _tmpDetails = null;
              }
              _result = new VehicleFeaturesRelation(_tmpEmbedded,_tmpCapabilitiesCollection,_tmpDetails);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released inside the transaction's try block, so it goes back to the
            // pool before the transaction ends, even on failure.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<VehicleFeaturesEntity> list,
      final Continuation<? super List<Long>> $completion) {
    // Delegates to the parent class's list logic inside one transaction, so its reads and writes
    // are applied together or not at all.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleFeaturesDaoImpl.super.insertOrUpdate(list, __cont);
      },
    $completion);
  }

  @Override
  public Object insertOrUpdate(final VehicleFeaturesEntity item,
      final Continuation<? super Long> $completion) {
    // Same wrapping as the list overload, for a single entity; the Long result comes straight from
    // the parent class's logic.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return VehicleFeaturesDaoImpl.super.insertOrUpdate(item, __cont);
      },
    $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled statement; the outer finally hands it back even if the
        // transaction below throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The number of deleted rows is discarded; deleting from an empty table still
            // completes normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing lets later deleteAll calls reuse the same compiled statement instead of
          // compiling it again.
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByVin(final List<String> vinList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is rebuilt on each call because the number of placeholders follows the list
        // size; for ["A", "B"] it becomes IN(?,?).
        _stringBuilder.append("DELETE FROM VehicleFeaturesEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh every call instead of held in a shared statement, since the text changes
        // with the list length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vinList) {
          // A null element is bound as NULL, which never equals any vin in an IN test, so it
          // deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the execution
        // itself runs inside it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the one converter this DAO uses is created directly as a
    // field, not supplied by the database.
    return Collections.emptyList();
  }
}
