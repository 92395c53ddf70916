/*
 * Stores GuestVehicle rows (vin, accountGuid, invitationTaskId) and reads them back joined with
 * their owner data and details. Each write method runs one statement adapter inside its own
 * database transaction, through CoroutinesRoom.execute, so it can be called as a suspending
 * function. The reads run a main query by account, collect the distinct vins into two ArrayMaps,
 * fill those maps with fetchOwnerData and fetchDetails, then walk the cursor again to build one
 * relation per row. insertOrUpdate and synchronize run the superclass logic inside a single
 * suspending transaction. Every method works through the one database and the adapters built in
 * the constructor.
 */
package oneapp.framework.db.daos.evreza;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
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

import oneapp.framework.db.DatabaseObjectPermanent;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicle;
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleDetails;
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleOwnerData;

import org.joda.time.DateTime;

import evreza.relation.EvreZaGuestVehicleRelation;

/**
 * Concrete implementation of the abstract superclass. Every adapter, query and transaction here
 * uses the same database object that the constructor receives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestVehicleDaoImpl extends EvreZaGuestVehicleDAO {
  // One converter instance, shared by both fetch helpers, turns the stored lastUpdateTimestamp
  // text into a Joda DateTime.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // Used to begin and end transactions, run cursor queries and compile the ad hoc delete
  // statement. It is the same object handed to the superclass.
  private final RoomDatabase database;

  // INSERT OR IGNORE: if a row conflicts with an existing key, it is skipped rather than raising
  // an error. Both insert overloads use this adapter.
  private final EntityInsertionAdapter<GuestVehicle> insertIgnoreAdapter;

  // INSERT OR REPLACE: on a key conflict, the existing row is removed and the new values are
  // written in its place. Both insertOrReplace overloads use this adapter.
  private final EntityInsertionAdapter<GuestVehicle> insertReplaceAdapter;

  // Matches rows by vin and accountGuid only, so that pair is what identifies a row for deletion;
  // invitationTaskId plays no part.
  private final EntityDeletionOrUpdateAdapter<GuestVehicle> deleteAdapter;

  // Rewrites all three columns of the row whose current vin and accountGuid equal the entity's.
  // The key values are bound twice from the same entity, so the key itself stays the same.
  private final EntityDeletionOrUpdateAdapter<GuestVehicle> updateAdapter;

  // Tries a plain INSERT first and, if that raises a unique or primary key conflict, runs the
  // paired UPDATE for the same entity instead.
  private final EntityUpsertionAdapter<GuestVehicle> upsertAdapter;

  // Builds every adapter once for the life of this object. Each adapter pairs a SQL string with a
  // bind method that maps entity getters to 1-based statement positions.
  public GuestVehicleDaoImpl(@NonNull final DatabaseObjectPermanent __db) {
    super(__db);
    this.database = __db;
    // Bind positions must follow the column list in createQuery: 1 is vin, 2 is accountGuid, 3 is
    // invitationTaskId.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
        // Android's bindString rejects null, so each nullable getter is bound with bindNull
        // instead, which stores SQL NULL.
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
        if (entity.getInvitationTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInvitationTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GuestVehicle` (`vin`,`accountGuid`,`invitationTaskId`) VALUES (?,?,?)";
      }
    };
    // The bindings are identical to the ignore adapter; only the conflict clause in the SQL
    // differs.
    this.insertReplaceAdapter = new EntityInsertionAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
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
        if (entity.getInvitationTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInvitationTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GuestVehicle` (`vin`,`accountGuid`,`invitationTaskId`) VALUES (?,?,?)";
      }
    };
    // Binds only two values, matching the two placeholders in the WHERE clause.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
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
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GuestVehicle` WHERE `vin` = ? AND `accountGuid` = ?";
      }
    };
    // Positions 1–3 are the new values and 4–5 are the WHERE key. For example, an entity with vin
    // V1 and account A1 binds (V1, A1, task, V1, A1), which updates just the invitationTaskId of
    // row V1/A1. OR ABORT makes a constraint violation throw.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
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
        if (entity.getInvitationTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInvitationTaskId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `GuestVehicle` SET `vin` = ?,`accountGuid` = ?,`invitationTaskId` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }
    };
    // The insert half has no conflict clause, so a duplicate key throws, and that exception is
    // what sends the entity down the update path.
    this.upsertAdapter = new EntityUpsertionAdapter<GuestVehicle>(new EntityInsertionAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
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
        if (entity.getInvitationTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInvitationTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `GuestVehicle` (`vin`,`accountGuid`,`invitationTaskId`) VALUES (?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<GuestVehicle>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicle entity) {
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
        if (entity.getInvitationTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInvitationTaskId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `GuestVehicle` SET `vin` = ?,`accountGuid` = ?,`invitationTaskId` = ? WHERE `vin` = ? AND `accountGuid` = ?";
      }
    });
  }

  // handleMultiple deletes each entity in turn within one transaction. If any delete throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back all of them. The true
  // argument runs the work as a transaction on Room's transaction executor.
  @Override
  public Object delete(final List<? extends GuestVehicle> vehicles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(vehicles);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one row id per input entity, in input order; all inserts commit together or not at
  // all.
  @Override
  public Object insert(final List<? extends GuestVehicle> vehicles,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(vehicles);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Replace semantics apply to each element in turn; the whole batch commits together or not at
  // all.
  @Override
  public Object insertOrReplace(final List<? extends GuestVehicle> vehicles,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(vehicles);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entity is updated by its own vin and accountGuid key. A throw from any of them rolls back
  // the entire list.
  @Override
  public Object update(final List<? extends GuestVehicle> vehicles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(vehicles);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Fills the values of a map keyed by vin with matching GuestVehicleDetails rows. An empty map
  // returns without querying. A map larger than SQLite's bind limit is split into chunks by
  // RelationUtil; each chunk is fetched through this same method and the results are merged back.
  // For example, 1500 keys become chunks of at most MAX_BIND_PARAMETER_CNT keys.
  private void fetchDetails(@NonNull final ArrayMap<String, GuestVehicleDetails> detailsMap) {
    final Set<String> __mapKeySet = detailsMap.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (detailsMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(detailsMap, false, (map) -> {
        fetchDetails(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per key, so three keys give "IN (?,?,?)".
    _stringBuilder.append("SELECT `vin`,`accountGuid`,`carName`,`carImageUrl`,`modelCode`,`modelDescription`,`lastUpdateTimestamp` FROM `GuestVehicleDetails` WHERE `vin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list supplies the only parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Keys are bound in key-set order starting at position 1, lining up with the placeholders.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs without a cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the result has no vin column, the method returns early and leaves every map value as
      // its null placeholder.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices are valid because the SELECT names its seven columns explicitly, in this
      // order.
      final int _cursorIndexOfVin = 0;
      final int _cursorIndexOfAccountGuid = 1;
      final int _cursorIndexOfCarName = 2;
      final int _cursorIndexOfCarImageUrl = 3;
      final int _cursorIndexOfModelCode = 4;
      final int _cursorIndexOfModelDescription = 5;
      final int _cursorIndexOfLastUpdateTimestamp = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Only rows whose vin was requested are stored. If several rows share a vin, for instance
        // under different accountGuid values, each later row overwrites the earlier one, so the
        // map ends up holding the last row read.
        if (_tmpKey != null && detailsMap.containsKey(_tmpKey)) {
          final GuestVehicleDetails _item_1;
          final String _tmpVin;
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
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLastUpdateTimestamp);
          }
          // The raw text, including null when the column is NULL, goes to the converter unchanged.
          _tmpLastUpdateTimestamp = dateTimeConverter.toDateTime(_tmp);
          _item_1 = new GuestVehicleDetails(_tmpVin,_tmpAccountGuid,_tmpCarName,_tmpCarImageUrl,_tmpModelCode,_tmpModelDescription,_tmpLastUpdateTimestamp);
          // Replaces the null placeholder put in by the caller, so keys with no matching row stay
          // mapped to null.
          detailsMap.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor on the early return and on exceptions too.
      _cursor.close();
    }
  }

  // Same chunk, bind and fill pattern as fetchDetails, but it matches
  // GuestVehicleOwnerData.ownerVehicleVin against the vins used as map keys.
  private void fetchOwnerData(
      @NonNull final ArrayMap<String, GuestVehicleOwnerData> ownerDataMap) {
    final Set<String> __mapKeySet = ownerDataMap.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (ownerDataMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(ownerDataMap, false, (map) -> {
        fetchOwnerData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The owner table's key column is ownerVehicleVin, and that is the column compared with the
    // caller's vins.
    _stringBuilder.append("SELECT `ownerVehicleVin`,`accountGuid`,`firstName`,`lastName`,`lastUpdateTimestamp` FROM `GuestVehicleOwnerData` WHERE `ownerVehicleVin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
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
      // A result with no ownerVehicleVin column leaves every owner value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownerVehicleVin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices follow the order of the five columns named in the SELECT above.
      final int _cursorIndexOfOwnerVehicleVin = 0;
      final int _cursorIndexOfAccountGuid = 1;
      final int _cursorIndexOfFirstName = 2;
      final int _cursorIndexOfLastName = 3;
      final int _cursorIndexOfLastUpdateTimestamp = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows are keyed by ownerVehicleVin, so when several owner rows share a vin, the last row
        // read wins.
        if (_tmpKey != null && ownerDataMap.containsKey(_tmpKey)) {
          final GuestVehicleOwnerData _item_1;
          final String _tmpOwnerVehicleVin;
          if (_cursor.isNull(_cursorIndexOfOwnerVehicleVin)) {
            _tmpOwnerVehicleVin = null;
          } else {
            _tmpOwnerVehicleVin = _cursor.getString(_cursorIndexOfOwnerVehicleVin);
          }
          final String _tmpAccountGuid;
          if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
            _tmpAccountGuid = null;
          } else {
            _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final DateTime _tmpLastUpdateTimestamp;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLastUpdateTimestamp);
          }
          // The timestamp text is converted just as in fetchDetails.
          _tmpLastUpdateTimestamp = dateTimeConverter.toDateTime(_tmp);
          _item_1 = new GuestVehicleOwnerData(_tmpOwnerVehicleVin,_tmpAccountGuid,_tmpFirstName,_tmpLastName,_tmpLastUpdateTimestamp);
          ownerDataMap.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Released in finally so the early return and any exception still close the cursor.
      _cursor.close();
    }
  }

  // Returns an immutable empty list, meaning this implementation declares no extra classes it
  // depends on.
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // The statement is built on each call because the length of the IN list follows vins.size().
  // Position 1 is accountGuid and the vins begin at position 2. For example, account A with vins
  // [V1, V2] gives "accountGuid = ? AND vin IN (?,?)" bound as (A, V1, V2).
  @Override
  public Object deleteVehiclesForAccount(final String accountGuid, final List<String> vins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM GuestVehicle WHERE accountGuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND vin IN (");
        StringUtil.appendPlaceholders(_stringBuilder, vins.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction starts, and only the
        // execution runs inside it.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        if (accountGuid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, accountGuid);
        }
        int _argIndex = 2;
        for (String _item : vins) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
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

  // Runs the superclass insertOrUpdate inside withTransaction, so every DAO call it makes joins
  // one transaction and commits or rolls back as a unit.
  @Override
  public Object insertOrUpdate(final List<GuestVehicle> objList,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database,
        (continuation) -> super.insertOrUpdate(objList, continuation), $completion);
  }

  // Returns a Flow that re-runs the query and emits a fresh list whenever any of the three listed
  // tables changes. The statement is acquired and bound once here, then reused for every emission.
  @Override
  public Flow<List<EvreZaGuestVehicleRelation>> observeForAccount(final String accountGuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GuestVehicle WHERE accountGuid = ?", 1);
    if (accountGuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, accountGuid);
    }
    // Owner data and details tables are listed as well, so a change to related rows re-emits even
    // when GuestVehicle itself is unchanged.
    return CoroutinesRoom.createFlow(database, true,
        new String[]{"GuestVehicleOwnerData", "GuestVehicleDetails", "GuestVehicle"},
        new Callable<List<EvreZaGuestVehicleRelation>>() {
      @Override
      @NonNull
      public List<EvreZaGuestVehicleRelation> call() throws Exception {
        // The main query and both fetches run in one transaction, so the related rows are read
        // against the same state as the vehicle rows.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
            final int _cursorIndexOfInvitationTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationTaskId");
            // The first pass collects each distinct vin as a key with a null value; the fetch
            // helpers then fill those values.
            final ArrayMap<String, GuestVehicleOwnerData> _collectionOwnerData = new ArrayMap<>();
            final ArrayMap<String, GuestVehicleDetails> _collectionDetails = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              // Rows with a null vin add no key, so they end up with null owner data and null
              // details.
              if (_tmpKey != null) {
                _collectionOwnerData.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                _collectionDetails.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            fetchOwnerData(_collectionOwnerData);
            fetchDetails(_collectionDetails);
            // Sized to the row count, since each row produces exactly one relation.
            final List<EvreZaGuestVehicleRelation> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GuestVehicle _tmpVehicle;
              // A row whose three columns are all NULL yields a null vehicle; otherwise each field
              // is read, with NULL columns becoming null.
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfAccountGuid)
                  && _cursor.isNull(_cursorIndexOfInvitationTaskId)) {
                _tmpVehicle = null;
              } else {
                _tmpVehicle = new GuestVehicle();
                _tmpVehicle.setVin(_cursor.isNull(_cursorIndexOfVin) ? null
                    : _cursor.getString(_cursorIndexOfVin));
                _tmpVehicle.setAccountGuid(_cursor.isNull(_cursorIndexOfAccountGuid) ? null
                    : _cursor.getString(_cursorIndexOfAccountGuid));
                _tmpVehicle.setInvitationTaskId(_cursor.isNull(_cursorIndexOfInvitationTaskId) ? null
                    : _cursor.getString(_cursorIndexOfInvitationTaskId));
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              // get returns null when no related row was found, because the placeholder stays
              // null.
              final GuestVehicleOwnerData _tmpOwnerData = _tmpKey_2 != null
                  ? _collectionOwnerData.get(_tmpKey_2) : null;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              final GuestVehicleDetails _tmpDetails = _tmpKey_3 != null
                  ? _collectionDetails.get(_tmpKey_3) : null;
              // Results follow the query's row order, one relation per GuestVehicle row.
              _result.add(new EvreZaGuestVehicleRelation(_tmpVehicle, _tmpOwnerData, _tmpDetails));
            }
            // The transaction only reads, but it is marked successful so that endTransaction
            // commits instead of rolling back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The statement is shared across every emission, so it goes back to Room's pool only when
      // this callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the one row matching this entity's vin and accountGuid; a missing row is not an error.
  @Override
  public Object delete(final GuestVehicle vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(vehicle);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot version of observeForAccount. The cancellation signal lets cancelling the calling
  // coroutine abort the running query. The assembly steps are the same: collect vins, fetch
  // related rows, then build the relations.
  @Override
  public Object queryByAccount(final String accountGuid,
      final Continuation<? super List<EvreZaGuestVehicleRelation>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GuestVehicle WHERE accountGuid = ?", 1);
    if (accountGuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, accountGuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal,
        new Callable<List<EvreZaGuestVehicleRelation>>() {
      @Override
      @NonNull
      public List<EvreZaGuestVehicleRelation> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
            final int _cursorIndexOfInvitationTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationTaskId");
            final ArrayMap<String, GuestVehicleOwnerData> _collectionOwnerData = new ArrayMap<>();
            final ArrayMap<String, GuestVehicleDetails> _collectionDetails = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                _collectionOwnerData.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                _collectionDetails.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row for the second pass over the cursor.
            _cursor.moveToPosition(-1);
            fetchOwnerData(_collectionOwnerData);
            fetchDetails(_collectionDetails);
            final List<EvreZaGuestVehicleRelation> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GuestVehicle _tmpVehicle;
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfAccountGuid)
                  && _cursor.isNull(_cursorIndexOfInvitationTaskId)) {
                _tmpVehicle = null;
              } else {
                _tmpVehicle = new GuestVehicle();
                _tmpVehicle.setVin(_cursor.isNull(_cursorIndexOfVin) ? null
                    : _cursor.getString(_cursorIndexOfVin));
                _tmpVehicle.setAccountGuid(_cursor.isNull(_cursorIndexOfAccountGuid) ? null
                    : _cursor.getString(_cursorIndexOfAccountGuid));
                _tmpVehicle.setInvitationTaskId(_cursor.isNull(_cursorIndexOfInvitationTaskId) ? null
                    : _cursor.getString(_cursorIndexOfInvitationTaskId));
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              final GuestVehicleOwnerData _tmpOwnerData = _tmpKey_2 != null
                  ? _collectionOwnerData.get(_tmpKey_2) : null;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              final GuestVehicleDetails _tmpDetails = _tmpKey_3 != null
                  ? _collectionDetails.get(_tmpKey_3) : null;
              // One relation per row, with null owner data or details where no related row exists.
              _result.add(new EvreZaGuestVehicleRelation(_tmpVehicle, _tmpOwnerData, _tmpDetails));
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after its single use, since unlike the Flow nothing reuses this
            // statement.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the inserted row id as a Long; a conflicting row is ignored rather than raising an
  // error.
  @Override
  public Object insert(final GuestVehicle vehicle, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          Long _result = insertIgnoreAdapter.insertAndReturnId(vehicle);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass synchronize for this account and list inside one suspending transaction,
  // so all its changes apply together or not at all.
  @Override
  public Object synchronize(final String accountGuid, final List<GuestVehicle> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database,
        (continuation) -> super.synchronize(accountGuid, list, continuation), $completion);
  }

  // Returns the row id written; an existing row with the same key is replaced.
  @Override
  public Object insertOrReplace(final GuestVehicle vehicle,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          Long _result = insertReplaceAdapter.insertAndReturnId(vehicle);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The count of affected rows that handle returns is discarded, so an entity matching no row
  // completes silently.
  @Override
  public Object update(final GuestVehicle vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(vehicle);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts, or updates on a key conflict, inside its own transaction, so a failure in either step
  // leaves the table unchanged.
  @Override
  public Object upsert(final GuestVehicle vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertAdapter.upsert(vehicle);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
