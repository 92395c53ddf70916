/*
 * Stores vehicle subscription rows keyed by vin in a Room database and reads each one back as a
 * VehicleSubscriptionRelation holding its SubscriptionEntity and ExternalSubscriptionEntity lists.
 * The constructor builds the statement adapters once, and each write method picks one: insert
 * ignores key conflicts, insertOrReplace overwrites them, update and delete match on vin, and
 * upsert tries an insert before an update. Each read runs in one transaction. A first pass over
 * the parent cursor collects vins, two helpers fill per-vin child lists with IN queries, and a
 * second pass builds the results. The Flow variants repeat this whenever any of the three tables
 * changes.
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
import oneapp.framework.db.converters.StringListConverter;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity;

import teldedex.VehicleSubscriptionRelation;

import org.joda.time.DateTime;

/**
 * The overridden DAO methods run their database work through CoroutinesRoom,
 * RoomDatabaseKt.withTransaction or a Room Flow, all against the one database passed to the
 * constructor. Callers therefore get suspending results or streams instead of handling cursors and
 * transactions themselves.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleSubscriptionsDaoImpl extends VehicleSubscriptionsDAO {
  // Every adapter, shared statement and query in this class runs against this database, and its
  // beginTransaction and endTransaction calls bracket each read and write below.
  private final RoomDatabase __db;

  // Adapter behind both insert overloads. Its INSERT OR IGNORE leaves an existing row with a
  // clashing key untouched, and insertAndReturnId then yields -1 for that entity instead of a row
  // id.
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity> __insertAdapterOfVehicleSubscriptionsEntity;

  // Adapter behind both insertOrReplace overloads. INSERT OR REPLACE removes any row that clashes
  // on a unique key before writing the new one, so the caller's values win over what was stored.
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity> __insertionAdapterOfVehicleSubscriptionsEntity;

  // Adapter behind both delete overloads. It binds only the vin, so the entity's other fields play
  // no part in choosing which row is removed.
  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity> __deletionAdapterOfVehicleSubscriptionsEntity;

  // Adapter behind both update overloads. With UPDATE OR ABORT, a constraint failure aborts the
  // statement and surfaces as an exception, which then rolls back the enclosing transaction.
  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity> __updateAdapterOfVehicleSubscriptionsEntity;

  // A reusable DELETE of every parent row. deleteAll acquires it and hands it back on each call,
  // so the SQL is compiled once rather than per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Adapter behind upsert, pairing a plain INSERT with an UPDATE by vin. Room runs the insert
  // first and falls back to the update only when the insert fails on a unique or primary key
  // conflict.
  private final EntityUpsertionAdapter<VehicleSubscriptionsEntity> __upsertionAdapterOfVehicleSubscriptionsEntity;

  // Turns the text stored in the three date columns of SubscriptionEntity into joda DateTime
  // values while child rows are read.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Turns the stored text of the two consolidated id columns back into List<String> values while
  // child rows are read.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Builds every adapter and the shared statement up front, so later calls only bind values to
  // statements already described. The same database is also handed to the superclass, whose
  // inherited methods the transaction wrappers at the end delegate to.
  public VehicleSubscriptionsDaoImpl(@NonNull final DatabaseObject __db) {
    super(__db);
    this.__db = __db;
    this.__insertAdapterOfVehicleSubscriptionsEntity = new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        // Parameter 1 is vin. A null vin is bound as SQL NULL rather than skipped, which keeps the
        // positions of the later parameters fixed.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionStatus());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. The readers below reverse this, giving null for NULL, false for 0 and true
        // for any other value.
        final Integer _tmp;
        if (entity.getSubscriptionExpirationStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubscriptionExpirationStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column list follows the bind order above: vin at 1, subscriptionStatus at 2,
        // subscriptionExpirationStatus at 3. Changing either side alone would store values in the
        // wrong columns.
        return "INSERT OR IGNORE INTO `VehicleSubscriptionsEntity` (`vin`,`subscriptionStatus`,`subscriptionExpirationStatus`) VALUES (?,?,?)";
      }
    };
    // The binding is identical to the insert-or-ignore adapter; only the conflict clause returned
    // by createQuery differs.
    this.__insertionAdapterOfVehicleSubscriptionsEntity = new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionStatus());
        }
        final Integer _tmp;
        if (entity.getSubscriptionExpirationStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubscriptionExpirationStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VehicleSubscriptionsEntity` (`vin`,`subscriptionStatus`,`subscriptionExpirationStatus`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfVehicleSubscriptionsEntity = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        // Only the key is bound, matching the single placeholder in the WHERE clause below.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleSubscriptionsEntity` WHERE `vin` = ?";
      }
    };
    // Binds the three columns for SET and then the vin again for WHERE, four parameters in all.
    this.__updateAdapterOfVehicleSubscriptionsEntity = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionStatus());
        }
        final Integer _tmp;
        if (entity.getSubscriptionExpirationStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubscriptionExpirationStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Parameter 4 feeds the WHERE clause with the same vin that parameter 1 writes. The row is
        // therefore found by its own key, and its key value is left as it was. Example: an entity
        // with vin V and status S produces SET vin = V, subscriptionStatus = S, ... WHERE vin = V.
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `VehicleSubscriptionsEntity` SET `vin` = ?,`subscriptionStatus` = ?,`subscriptionExpirationStatus` = ? WHERE `vin` = ?";
      }
    };
    // Holds one compiled statement that Room lends out on acquire and takes back on release, so
    // repeated deleteAll calls reuse it instead of compiling the SQL again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VehicleSubscriptionsEntity";
        return _query;
      }
    };
    // This is the insert half of the upsert. It has no conflict clause, so an existing vin makes
    // it throw, and that exception is what sends Room to the update half.
    this.__upsertionAdapterOfVehicleSubscriptionsEntity = new EntityUpsertionAdapter<VehicleSubscriptionsEntity>(new EntityInsertionAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionStatus());
        }
        final Integer _tmp;
        if (entity.getSubscriptionExpirationStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubscriptionExpirationStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `VehicleSubscriptionsEntity` (`vin`,`subscriptionStatus`,`subscriptionExpirationStatus`) VALUES (?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionStatus());
        }
        final Integer _tmp;
        if (entity.getSubscriptionExpirationStatus() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubscriptionExpirationStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The update half also binds vin twice, once for SET and once for WHERE, so it rewrites
        // the row the failed insert collided with.
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `VehicleSubscriptionsEntity` SET `vin` = ?,`subscriptionStatus` = ?,`subscriptionExpirationStatus` = ? WHERE `vin` = ?";
      }
    });
  }

  // Appends to each list in _map the ExternalSubscriptionEntity rows whose vehicleVin equals that
  // list's key. Callers seed the map with one empty list per parent vin, and this method only adds
  // to those lists, never creating or removing entries. An empty map returns at once without a
  // query. A map larger than Room's bind-parameter limit is split by RelationUtil into smaller
  // maps, and each is passed back into this same method.
  private void __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(
      @NonNull final ArrayMap<String, ArrayList<ExternalSubscriptionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits the keys into chunks that each fit within the limit and
      // invokes the lambda once per chunk. The true flag tells it the map values are collections.
      // Example: a few thousand vins lead to several calls, none binding more parameters than the
      // limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN list is sized to the key count. Example: keys V1, V2 and V3 give IN (?,?,?) with
    // three bindings.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `productId`,`vehicleVin`,`productName`,`productCode`,`productLine`,`packageId`,`description`,`type`,`displayTerm`,`available` FROM `ExternalSubscriptionEntity` WHERE `vehicleVin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the IN list, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound at positions 1 up to the key count, in the key set's iteration order; a null
    // key is bound as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs with no cursor copying and no cancellation signal. Each caller runs it inside
    // its own open transaction, so it sees the same data as the parent query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleVin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices are fixed because the SELECT above names its ten columns in exactly this
      // order. Reordering one without the other would put values into the wrong constructor
      // arguments.
      final int _cursorIndexOfProductId = 0;
      final int _cursorIndexOfVehicleVin = 1;
      final int _cursorIndexOfProductName = 2;
      final int _cursorIndexOfProductCode = 3;
      final int _cursorIndexOfProductLine = 4;
      final int _cursorIndexOfPackageId = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfDisplayTerm = 8;
      final int _cursorIndexOfAvailable = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose vehicleVin is null, or is not one of the requested keys, are skipped without
        // error.
        if (_tmpKey != null) {
          final ArrayList<ExternalSubscriptionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ExternalSubscriptionEntity _item_1;
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            final String _tmpProductLine;
            if (_cursor.isNull(_cursorIndexOfProductLine)) {
              _tmpProductLine = null;
            } else {
              _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine);
            }
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDisplayTerm;
            if (_cursor.isNull(_cursorIndexOfDisplayTerm)) {
              _tmpDisplayTerm = null;
            } else {
              _tmpDisplayTerm = _cursor.getString(_cursorIndexOfDisplayTerm);
            }
            // available is read as an integer and mapped like the other stored Booleans: NULL
            // gives null, 0 gives false, and any other value gives true.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable);
            }
            final Boolean _tmpAvailable;
            if (_tmp_2 == null) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _tmp_2 != 0;
            }
            // The constructor takes its arguments positionally in the same order as the selected
            // columns.
            _item_1 = new ExternalSubscriptionEntity(_tmpProductId,_tmpVehicleVin,_tmpProductName,_tmpProductCode,_tmpProductLine,_tmpPackageId,_tmpDescription,_tmpType,_tmpDisplayTerm,_tmpAvailable);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even if building an entity throws part way through the
      // rows.
      _cursor.close();
    }
  }

  // Uses the same empty-map, batching and list-filling scheme as the external-subscription helper,
  // here for SubscriptionEntity rows. Each row is built from twenty-eight selected columns; three
  // date columns pass through __dateTimeConverter and two list columns through
  // __stringListConverter.
  private void __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(
      @NonNull final ArrayMap<String, ArrayList<SubscriptionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `subscriptionID`,`vehicleVin`,`productID`,`ratePlanID`,`packageID`,`subscriptionStartDate`,`subscriptionEndDate`,`productCode`,`productLine`,`productName`,`subscriptionTerm`,`displayTerm`,`displayProductName`,`productDescription`,`subscriptionNextBillingDate`,`futureCancel`,`autoRenew`,`renewable`,`term`,`subscriptionRemainingDays`,`termUnit`,`status`,`type`,`zuoraSubscriptionNumber`,`zuoraAccountNumber`,`subscriptionAuthVerified`,`consolidatedProductIds`,`consolidatedGoodwillIds` FROM `SubscriptionEntity` WHERE `vehicleVin` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleVin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices 0 to 27 mirror the column order of the SELECT, so the vehicleVin index looked up
      // by name above equals 1 for this query.
      final int _cursorIndexOfSubscriptionId = 0;
      final int _cursorIndexOfVehicleVin = 1;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfRatePlanId = 3;
      final int _cursorIndexOfPackageId = 4;
      final int _cursorIndexOfSubscriptionStartDate = 5;
      final int _cursorIndexOfSubscriptionEndDate = 6;
      final int _cursorIndexOfProductCode = 7;
      final int _cursorIndexOfProductLine = 8;
      final int _cursorIndexOfProductName = 9;
      final int _cursorIndexOfSubscriptionTerm = 10;
      final int _cursorIndexOfDisplayTerm = 11;
      final int _cursorIndexOfDisplayProductName = 12;
      final int _cursorIndexOfProductDescription = 13;
      final int _cursorIndexOfSubscriptionNextBillingDate = 14;
      final int _cursorIndexOfFutureCancel = 15;
      final int _cursorIndexOfAutoRenew = 16;
      final int _cursorIndexOfRenewable = 17;
      final int _cursorIndexOfTerm = 18;
      final int _cursorIndexOfSubscriptionRemainingDays = 19;
      final int _cursorIndexOfTermUnit = 20;
      final int _cursorIndexOfStatus = 21;
      final int _cursorIndexOfType = 22;
      final int _cursorIndexOfZuoraSubscriptionNumber = 23;
      final int _cursorIndexOfZuoraAccountNumber = 24;
      final int _cursorIndexOfSubscriptionAuthVerified = 25;
      final int _cursorIndexOfConsolidatedProductIds = 26;
      final int _cursorIndexOfConsolidatedGoodwillIds = 27;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<SubscriptionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SubscriptionEntity _item_1;
            final String _tmpSubscriptionID;
            if (_cursor.isNull(_cursorIndexOfSubscriptionId)) {
              _tmpSubscriptionID = null;
            } else {
              _tmpSubscriptionID = _cursor.getString(_cursorIndexOfSubscriptionId);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpRatePlanId;
            if (_cursor.isNull(_cursorIndexOfRatePlanId)) {
              _tmpRatePlanId = null;
            } else {
              _tmpRatePlanId = _cursor.getString(_cursorIndexOfRatePlanId);
            }
            final String _tmpPackageID;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageID = null;
            } else {
              _tmpPackageID = _cursor.getString(_cursorIndexOfPackageId);
            }
            // Date columns are read as text, with NULL becoming a null string, and the converter
            // then produces the DateTime stored in the entity.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubscriptionStartDate);
            }
            final DateTime _tmpSubscriptionStartDate;
            _tmpSubscriptionStartDate = __dateTimeConverter.toDateTime(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubscriptionEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptionEndDate);
            }
            final DateTime _tmpSubscriptionEndDate;
            _tmpSubscriptionEndDate = __dateTimeConverter.toDateTime(_tmp_1);
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            final String _tmpProductLine;
            if (_cursor.isNull(_cursorIndexOfProductLine)) {
              _tmpProductLine = null;
            } else {
              _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpSubscriptionTerm;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTerm)) {
              _tmpSubscriptionTerm = null;
            } else {
              _tmpSubscriptionTerm = _cursor.getString(_cursorIndexOfSubscriptionTerm);
            }
            final String _tmpDisplayTerm;
            if (_cursor.isNull(_cursorIndexOfDisplayTerm)) {
              _tmpDisplayTerm = null;
            } else {
              _tmpDisplayTerm = _cursor.getString(_cursorIndexOfDisplayTerm);
            }
            final String _tmpDisplayProductName;
            if (_cursor.isNull(_cursorIndexOfDisplayProductName)) {
              _tmpDisplayProductName = null;
            } else {
              _tmpDisplayProductName = _cursor.getString(_cursorIndexOfDisplayProductName);
            }
            final String _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfProductDescription)) {
              _tmpProductDescription = null;
            } else {
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSubscriptionNextBillingDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionNextBillingDate);
            }
            final DateTime _tmpSubscriptionNextBillingDate;
            _tmpSubscriptionNextBillingDate = __dateTimeConverter.toDateTime(_tmp_2);
            // The three Boolean columns go through an Integer first, so a NULL column stays null
            // instead of reading as false.
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFutureCancel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFutureCancel);
            }
            final Boolean _tmpFutureCancel;
            if (_tmp_3 == null) {
              _tmpFutureCancel = null;
            } else {
              _tmpFutureCancel = _tmp_3 != 0;
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAutoRenew)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAutoRenew);
            }
            final Boolean _tmpAutoRenew;
            if (_tmp_4 == null) {
              _tmpAutoRenew = null;
            } else {
              _tmpAutoRenew = _tmp_4 != 0;
            }
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRenewable)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRenewable);
            }
            final Boolean _tmpRenewable;
            if (_tmp_5 == null) {
              _tmpRenewable = null;
            } else {
              _tmpRenewable = _tmp_5 != 0;
            }
            // term and subscriptionRemainingDays stay Integer, so a NULL column remains null
            // rather than becoming 0.
            final Integer _tmpTerm;
            if (_cursor.isNull(_cursorIndexOfTerm)) {
              _tmpTerm = null;
            } else {
              _tmpTerm = _cursor.getInt(_cursorIndexOfTerm);
            }
            final Integer _tmpSubscriptionRemainingDays;
            if (_cursor.isNull(_cursorIndexOfSubscriptionRemainingDays)) {
              _tmpSubscriptionRemainingDays = null;
            } else {
              _tmpSubscriptionRemainingDays = _cursor.getInt(_cursorIndexOfSubscriptionRemainingDays);
            }
            final String _tmpTermUnit;
            if (_cursor.isNull(_cursorIndexOfTermUnit)) {
              _tmpTermUnit = null;
            } else {
              _tmpTermUnit = _cursor.getString(_cursorIndexOfTermUnit);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpZuoraSubscriptionNumber;
            if (_cursor.isNull(_cursorIndexOfZuoraSubscriptionNumber)) {
              _tmpZuoraSubscriptionNumber = null;
            } else {
              _tmpZuoraSubscriptionNumber = _cursor.getString(_cursorIndexOfZuoraSubscriptionNumber);
            }
            final String _tmpZuoraAccountNumber;
            if (_cursor.isNull(_cursorIndexOfZuoraAccountNumber)) {
              _tmpZuoraAccountNumber = null;
            } else {
              _tmpZuoraAccountNumber = _cursor.getString(_cursorIndexOfZuoraAccountNumber);
            }
            final String _tmpSubscriptionAuthVerified;
            if (_cursor.isNull(_cursorIndexOfSubscriptionAuthVerified)) {
              _tmpSubscriptionAuthVerified = null;
            } else {
              _tmpSubscriptionAuthVerified = _cursor.getString(_cursorIndexOfSubscriptionAuthVerified);
            }
            // Both consolidated id columns are read as text, with NULL as null, and then turned
            // into lists by __stringListConverter.
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfConsolidatedProductIds)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfConsolidatedProductIds);
            }
            final List<String> _tmpConsolidatedProductIds;
            _tmpConsolidatedProductIds = __stringListConverter.toList(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfConsolidatedGoodwillIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfConsolidatedGoodwillIds);
            }
            final List<String> _tmpConsolidatedGoodwillIds;
            _tmpConsolidatedGoodwillIds = __stringListConverter.toList(_tmp_7);
            // The twenty-eight arguments are passed positionally in column order, so the
            // SubscriptionEntity constructor and the SELECT list must keep the same order.
            _item_1 = new SubscriptionEntity(_tmpSubscriptionID,_tmpVehicleVin,_tmpProductId,_tmpRatePlanId,_tmpPackageID,_tmpSubscriptionStartDate,_tmpSubscriptionEndDate,_tmpProductCode,_tmpProductLine,_tmpProductName,_tmpSubscriptionTerm,_tmpDisplayTerm,_tmpDisplayProductName,_tmpProductDescription,_tmpSubscriptionNextBillingDate,_tmpFutureCancel,_tmpAutoRenew,_tmpRenewable,_tmpTerm,_tmpSubscriptionRemainingDays,_tmpTermUnit,_tmpStatus,_tmpType,_tmpZuoraSubscriptionNumber,_tmpZuoraAccountNumber,_tmpSubscriptionAuthVerified,_tmpConsolidatedProductIds,_tmpConsolidatedGoodwillIds);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns no converter classes for Room to supply, because the two converters used here are
  // created directly as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert-or-ignore adapter in its own transaction and resumes the caller with the new
  // row id, or with -1 when a row with the same key already existed. The true flag makes
  // CoroutinesRoom run the callable as a transaction-bound write.
  @Override
  public Object insert(final VehicleSubscriptionsEntity vehicleSubscription,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
        // transaction back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfVehicleSubscriptionsEntity.insertAndReturnId(vehicleSubscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities are inserted within one transaction, so a failure part way rolls back the earlier
  // rows too. The ids come back in input order, with -1 for each entity whose key already existed.
  @Override
  public Object insert(final List<? extends VehicleSubscriptionsEntity> vehicleSubscription,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfVehicleSubscriptionsEntity.insertAndReturnIdsList(vehicleSubscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the replacing adapter, so an entity whose vin already exists overwrites the stored row,
  // and the caller receives the id of the row just written.
  @Override
  public Object insertOrReplace(final VehicleSubscriptionsEntity vehicleSubscription,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfVehicleSubscriptionsEntity.insertAndReturnId(vehicleSubscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities are written in one transaction, and the ids come back in input order. A later
  // entity with the same vin as an earlier one in the list replaces it.
  @Override
  public Object insertOrReplace(final List<? extends VehicleSubscriptionsEntity> vehicleSubscription,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfVehicleSubscriptionsEntity.insertAndReturnIdsList(vehicleSubscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the parent row whose vin matches the entity. If no row matches, nothing changes and no
  // error is raised.
  @Override
  public Object delete(final VehicleSubscriptionsEntity vehicleSubscription,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleSubscriptionsEntity.handle(vehicleSubscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple binds and runs the delete once per entity inside one transaction, so a failure
  // part way through also undoes the earlier deletions.
  @Override
  public Object delete(final List<? extends VehicleSubscriptionsEntity> vehicleSubscriptionsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleSubscriptionsEntity.handleMultiple(vehicleSubscriptionsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A vin with no stored row is not an error: the UPDATE simply matches nothing and the caller
  // resumes with Unit.
  @Override
  public Object update(final VehicleSubscriptionsEntity vehicleSubscription,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleSubscriptionsEntity.handle(vehicleSubscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every entity is updated inside one transaction, so an abort on any of them rolls back the
  // updates made before it.
  @Override
  public Object update(final List<? extends VehicleSubscriptionsEntity> vehicleSubscriptionsEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleSubscriptionsEntity.handleMultiple(vehicleSubscriptionsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the insert-then-update pair in one transaction. Example: an unknown vin is inserted,
  // while a vin already stored makes the insert throw, and the update then rewrites that row.
  @Override
  public Object upsert(final VehicleSubscriptionsEntity vehicleSubscription,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVehicleSubscriptionsEntity.upsert(vehicleSubscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the whole VehicleSubscriptionsEntity table. The statement touches only that table; the
  // child tables read by the relation helpers are left as they are.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared holder whether the delete commits or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every parent row whose vin appears in the list. The statement is compiled on each call
  // because the number of placeholders follows the list length. Example: three vins produce DELETE
  // ... IN(?,?,?) with bindings at positions 1, 2 and 3.
  @Override
  public Object deleteByVin(final List<String> vehicleVin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleSubscriptionsEntity WHERE vin IN(");
        final int _inputSize = vehicleVin.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction starts, and only its
        // execution runs inside the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vehicleVin) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and again whenever SubscriptionEntity,
  // ExternalSubscriptionEntity or VehicleSubscriptionsEntity is invalidated, emitting a fresh list
  // each time. The child tables are listed because changes to them alter the nested lists even
  // when no parent row changes.
  @Override
  public Flow<List<VehicleSubscriptionRelation>> observeAll() {
    final String _sql = "SELECT * FROM VehicleSubscriptionsEntity";
    // The query object is created once and reused on every re-run of the flow, so it is released
    // only in the callable's finalize, never after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"SubscriptionEntity","ExternalSubscriptionEntity","VehicleSubscriptionsEntity"}, new Callable<List<VehicleSubscriptionRelation>>() {
      @Override
      @NonNull
      public List<VehicleSubscriptionRelation> call() throws Exception {
        // The transaction keeps the parent query and both child queries on one view of the data. A
        // write that lands between them cannot produce a relation whose lists reflect a different
        // state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if SELECT * no longer yields one of the three
            // expected columns.
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfSubscriptionExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpirationStatus");
            final ArrayMap<String, ArrayList<SubscriptionEntity>> _collectionSubscriptions = new ArrayMap<String, ArrayList<SubscriptionEntity>>();
            final ArrayMap<String, ArrayList<ExternalSubscriptionEntity>> _collectionExternalSubscriptions = new ArrayMap<String, ArrayList<ExternalSubscriptionEntity>>();
            // The first pass adds one empty list per distinct non-null vin to both maps. Repeated
            // vins share a single entry, and rows with a null vin get none.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionSubscriptions.containsKey(_tmpKey)) {
                  _collectionSubscriptions.put(_tmpKey, new ArrayList<SubscriptionEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionExternalSubscriptions.containsKey(_tmpKey_1)) {
                  _collectionExternalSubscriptions.put(_tmpKey_1, new ArrayList<ExternalSubscriptionEntity>());
                }
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0. Without
            // this, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Both helpers must run before the second pass, because that pass hands out the very
            // list objects they fill.
            __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(_collectionSubscriptions);
            __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(_collectionExternalSubscriptions);
            // Capacity is the parent row count, since the second pass adds exactly one relation
            // per row.
            final List<VehicleSubscriptionRelation> _result = new ArrayList<VehicleSubscriptionRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VehicleSubscriptionRelation _item;
              final VehicleSubscriptionsEntity _tmpVehicleSubscription;
              // A row whose three columns are all NULL yields a null entity in its relation. Any
              // non-null column yields an entity built through setters, with NULL columns left as
              // null fields.
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSubscriptionStatus) && _cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                _tmpVehicleSubscription = null;
              } else {
                _tmpVehicleSubscription = new VehicleSubscriptionsEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicleSubscription.setVin(_tmpVin);
                final String _tmpSubscriptionStatus;
                if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
                  _tmpSubscriptionStatus = null;
                } else {
                  _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                }
                _tmpVehicleSubscription.setSubscriptionStatus(_tmpSubscriptionStatus);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfSubscriptionExpirationStatus);
                }
                final Boolean _tmpSubscriptionExpirationStatus;
                if (_tmp == null) {
                  _tmpSubscriptionExpirationStatus = null;
                } else {
                  _tmpSubscriptionExpirationStatus = _tmp != 0;
                }
                _tmpVehicleSubscription.setSubscriptionExpirationStatus(_tmpSubscriptionExpirationStatus);
              }
              final ArrayList<SubscriptionEntity> _tmpSubscriptionsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              // A non-null vin uses the list from the map, which the helpers have already filled.
              // A null vin gets a new empty list, because the helpers skip rows with a null key.
              if (_tmpKey_2 != null) {
                _tmpSubscriptionsCollection = _collectionSubscriptions.get(_tmpKey_2);
              } else {
                _tmpSubscriptionsCollection = new ArrayList<SubscriptionEntity>();
              }
              final ArrayList<ExternalSubscriptionEntity> _tmpExternalSubscriptionsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_3 != null) {
                _tmpExternalSubscriptionsCollection = _collectionExternalSubscriptions.get(_tmpKey_3);
              } else {
                _tmpExternalSubscriptionsCollection = new ArrayList<ExternalSubscriptionEntity>();
              }
              // Each relation holds the list objects from the maps directly; the list is not
              // copied per relation.
              _item = new VehicleSubscriptionRelation(_tmpVehicleSubscription,_tmpSubscriptionsCollection,_tmpExternalSubscriptionsCollection);
              _result.add(_item);
            }
            // Marking success before the cursor closes lets endTransaction commit. An exception
            // anywhere above skips this and rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object only once the callable itself is garbage collected,
      // because the flow may rerun the query for as long as it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the single relation for one vin, re-evaluated whenever any of the three tables
  // changes. It emits null while no parent row has that vin.
  @Override
  public Flow<VehicleSubscriptionRelation> observeByVin(final String vehicleVin) {
    final String _sql = "SELECT * FROM VehicleSubscriptionsEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin is bound as NULL. Since vin = NULL is never true in SQL, the query then finds no
    // row and the flow emits null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[] {"SubscriptionEntity","ExternalSubscriptionEntity","VehicleSubscriptionsEntity"}, new Callable<VehicleSubscriptionRelation>() {
      @Override
      @Nullable
      public VehicleSubscriptionRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfSubscriptionExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpirationStatus");
            final ArrayMap<String, ArrayList<SubscriptionEntity>> _collectionSubscriptions = new ArrayMap<String, ArrayList<SubscriptionEntity>>();
            final ArrayMap<String, ArrayList<ExternalSubscriptionEntity>> _collectionExternalSubscriptions = new ArrayMap<String, ArrayList<ExternalSubscriptionEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionSubscriptions.containsKey(_tmpKey)) {
                  _collectionSubscriptions.put(_tmpKey, new ArrayList<SubscriptionEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionExternalSubscriptions.containsKey(_tmpKey_1)) {
                  _collectionExternalSubscriptions.put(_tmpKey_1, new ArrayList<ExternalSubscriptionEntity>());
                }
              }
            }
            // Rewinds after the key-collecting pass so that moveToFirst below reads the only row
            // the LIMIT 1 allows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(_collectionSubscriptions);
            __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(_collectionExternalSubscriptions);
            final VehicleSubscriptionRelation _result;
            // moveToFirst both positions the cursor and reports whether the query found a row;
            // with no row the result is null.
            if (_cursor.moveToFirst()) {
              final VehicleSubscriptionsEntity _tmpVehicleSubscription;
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSubscriptionStatus) && _cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                _tmpVehicleSubscription = null;
              } else {
                _tmpVehicleSubscription = new VehicleSubscriptionsEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicleSubscription.setVin(_tmpVin);
                final String _tmpSubscriptionStatus;
                if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
                  _tmpSubscriptionStatus = null;
                } else {
                  _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                }
                _tmpVehicleSubscription.setSubscriptionStatus(_tmpSubscriptionStatus);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfSubscriptionExpirationStatus);
                }
                final Boolean _tmpSubscriptionExpirationStatus;
                if (_tmp == null) {
                  _tmpSubscriptionExpirationStatus = null;
                } else {
                  _tmpSubscriptionExpirationStatus = _tmp != 0;
                }
                _tmpVehicleSubscription.setSubscriptionExpirationStatus(_tmpSubscriptionExpirationStatus);
              }
              // As in observeAll, a null vin falls back to a new empty list, and otherwise the
              // list filled by the helper is used.
              final ArrayList<SubscriptionEntity> _tmpSubscriptionsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_2 != null) {
                _tmpSubscriptionsCollection = _collectionSubscriptions.get(_tmpKey_2);
              } else {
                _tmpSubscriptionsCollection = new ArrayList<SubscriptionEntity>();
              }
              final ArrayList<ExternalSubscriptionEntity> _tmpExternalSubscriptionsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_3 != null) {
                _tmpExternalSubscriptionsCollection = _collectionExternalSubscriptions.get(_tmpKey_3);
              } else {
                _tmpExternalSubscriptionsCollection = new ArrayList<ExternalSubscriptionEntity>();
              }
              _result = new VehicleSubscriptionRelation(_tmpVehicleSubscription,_tmpSubscriptionsCollection,_tmpExternalSubscriptionsCollection);
            } else {
              _result = null;
            }
            // The transaction commits even when the result is null, because an empty lookup is a
            // normal outcome here.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object lives as long as the flow can rerun it, so it is released only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same two-pass read as observeAll, but only once as a suspending call. The query
  // object is released in the finally right after use, since nothing reruns it.
  @Override
  public Object queryAll(final Continuation<? super List<VehicleSubscriptionRelation>> $completion) {
    final String _sql = "SELECT * FROM VehicleSubscriptionsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled while the
    // callable is pending or running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VehicleSubscriptionRelation>>() {
      @Override
      @NonNull
      public List<VehicleSubscriptionRelation> call() throws Exception {
        // Reads the parent and both child tables in one transaction, so the lists match the parent
        // rows returned.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfSubscriptionExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpirationStatus");
            final ArrayMap<String, ArrayList<SubscriptionEntity>> _collectionSubscriptions = new ArrayMap<String, ArrayList<SubscriptionEntity>>();
            final ArrayMap<String, ArrayList<ExternalSubscriptionEntity>> _collectionExternalSubscriptions = new ArrayMap<String, ArrayList<ExternalSubscriptionEntity>>();
            // Collects one empty list per distinct non-null vin in both maps before any child
            // query runs.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionSubscriptions.containsKey(_tmpKey)) {
                  _collectionSubscriptions.put(_tmpKey, new ArrayList<SubscriptionEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionExternalSubscriptions.containsKey(_tmpKey_1)) {
                  _collectionExternalSubscriptions.put(_tmpKey_1, new ArrayList<ExternalSubscriptionEntity>());
                }
              }
            }
            // Rewinds so the second pass starts at row 0 again after the helpers have filled the
            // maps.
            _cursor.moveToPosition(-1);
            __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(_collectionSubscriptions);
            __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(_collectionExternalSubscriptions);
            final List<VehicleSubscriptionRelation> _result = new ArrayList<VehicleSubscriptionRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VehicleSubscriptionRelation _item;
              final VehicleSubscriptionsEntity _tmpVehicleSubscription;
              // An all-NULL row gives a null entity; otherwise the entity is filled through
              // setters column by column.
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSubscriptionStatus) && _cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                _tmpVehicleSubscription = null;
              } else {
                _tmpVehicleSubscription = new VehicleSubscriptionsEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicleSubscription.setVin(_tmpVin);
                final String _tmpSubscriptionStatus;
                if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
                  _tmpSubscriptionStatus = null;
                } else {
                  _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                }
                _tmpVehicleSubscription.setSubscriptionStatus(_tmpSubscriptionStatus);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfSubscriptionExpirationStatus);
                }
                final Boolean _tmpSubscriptionExpirationStatus;
                if (_tmp == null) {
                  _tmpSubscriptionExpirationStatus = null;
                } else {
                  _tmpSubscriptionExpirationStatus = _tmp != 0;
                }
                _tmpVehicleSubscription.setSubscriptionExpirationStatus(_tmpSubscriptionExpirationStatus);
              }
              final ArrayList<SubscriptionEntity> _tmpSubscriptionsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              // A non-null vin takes the filled list from the map, and a null vin gets a new empty
              // list.
              if (_tmpKey_2 != null) {
                _tmpSubscriptionsCollection = _collectionSubscriptions.get(_tmpKey_2);
              } else {
                _tmpSubscriptionsCollection = new ArrayList<SubscriptionEntity>();
              }
              final ArrayList<ExternalSubscriptionEntity> _tmpExternalSubscriptionsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_3 != null) {
                _tmpExternalSubscriptionsCollection = _collectionExternalSubscriptions.get(_tmpKey_3);
              } else {
                _tmpExternalSubscriptionsCollection = new ArrayList<ExternalSubscriptionEntity>();
              }
              _item = new VehicleSubscriptionRelation(_tmpVehicleSubscription,_tmpSubscriptionsCollection,_tmpExternalSubscriptionsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object serves only this one call, so it is released together with the
            // cursor, whether the read succeeded or failed.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up a single parent row by vin together with its child lists, resuming the caller with
  // null when no row matches. A null vin is bound as NULL and so matches no row.
  @Override
  public Object queryByVin(final String vehicleVin,
      final Continuation<? super VehicleSubscriptionRelation> $completion) {
    final String _sql = "SELECT * FROM VehicleSubscriptionsEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable is declared Nullable because the lookup resumes with null when the cursor is
    // empty.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VehicleSubscriptionRelation>() {
      @Override
      @Nullable
      public VehicleSubscriptionRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfSubscriptionExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpirationStatus");
            final ArrayMap<String, ArrayList<SubscriptionEntity>> _collectionSubscriptions = new ArrayMap<String, ArrayList<SubscriptionEntity>>();
            final ArrayMap<String, ArrayList<ExternalSubscriptionEntity>> _collectionExternalSubscriptions = new ArrayMap<String, ArrayList<ExternalSubscriptionEntity>>();
            // Even with LIMIT 1, the key pass runs as a loop, so an empty cursor leaves both maps
            // empty and the helpers return without querying.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionSubscriptions.containsKey(_tmpKey)) {
                  _collectionSubscriptions.put(_tmpKey, new ArrayList<SubscriptionEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionExternalSubscriptions.containsKey(_tmpKey_1)) {
                  _collectionExternalSubscriptions.put(_tmpKey_1, new ArrayList<ExternalSubscriptionEntity>());
                }
              }
            }
            // Rewinds after the key pass so that moveToFirst below starts from the single result
            // row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntitySubscriptionEntity(_collectionSubscriptions);
            __fetchRelationshipExternalSubscriptionEntityAsoneappFrameworkDbEntitiesVehicleVehiclesEntityVehicleSubscriptionsEntityExternalSubscriptionEntity(_collectionExternalSubscriptions);
            final VehicleSubscriptionRelation _result;
            // With no row the result is null and the child lists are never read; otherwise one
            // relation is built from the first row.
            if (_cursor.moveToFirst()) {
              final VehicleSubscriptionsEntity _tmpVehicleSubscription;
              if (_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSubscriptionStatus) && _cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                _tmpVehicleSubscription = null;
              } else {
                _tmpVehicleSubscription = new VehicleSubscriptionsEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicleSubscription.setVin(_tmpVin);
                final String _tmpSubscriptionStatus;
                if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
                  _tmpSubscriptionStatus = null;
                } else {
                  _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                }
                _tmpVehicleSubscription.setSubscriptionStatus(_tmpSubscriptionStatus);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptionExpirationStatus)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfSubscriptionExpirationStatus);
                }
                final Boolean _tmpSubscriptionExpirationStatus;
                if (_tmp == null) {
                  _tmpSubscriptionExpirationStatus = null;
                } else {
                  _tmpSubscriptionExpirationStatus = _tmp != 0;
                }
                _tmpVehicleSubscription.setSubscriptionExpirationStatus(_tmpSubscriptionExpirationStatus);
              }
              final ArrayList<SubscriptionEntity> _tmpSubscriptionsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey_2 != null) {
                _tmpSubscriptionsCollection = _collectionSubscriptions.get(_tmpKey_2);
              } else {
                _tmpSubscriptionsCollection = new ArrayList<SubscriptionEntity>();
              }
              final ArrayList<ExternalSubscriptionEntity> _tmpExternalSubscriptionsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfVin);
              }
              // The external-subscription list follows the same rule: the filled list for a
              // non-null vin, a new empty list for a null one.
              if (_tmpKey_3 != null) {
                _tmpExternalSubscriptionsCollection = _collectionExternalSubscriptions.get(_tmpKey_3);
              } else {
                _tmpExternalSubscriptionsCollection = new ArrayList<ExternalSubscriptionEntity>();
              }
              _result = new VehicleSubscriptionRelation(_tmpVehicleSubscription,_tmpSubscriptionsCollection,_tmpExternalSubscriptionsCollection);
            } else {
              _result = null;
            }
            // The read-only transaction is still marked successful, so endTransaction ends it
            // normally rather than as a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor because this query object belongs to this call alone.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited insertOrUpdate inside RoomDatabaseKt.withTransaction, so the database work
  // it does during that call commits together or rolls back together.
  @Override
  public Object insertOrUpdate(final VehicleSubscriptionsEntity obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleSubscriptionsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // The list form of insertOrUpdate is wrapped the same way, so the whole list is handled in one
  // transaction rather than one per entity.
  @Override
  public Object insertOrUpdate(final List<VehicleSubscriptionsEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleSubscriptionsDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
  }

  // Runs the inherited synchronize inside one withTransaction block, so a failure part way leaves
  // the tables as they were before the call.
  @Override
  public Object synchronize(final List<VehicleSubscriptionsEntity> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleSubscriptionsDaoImpl.super.synchronize(list, __cont), $completion);
  }
}
