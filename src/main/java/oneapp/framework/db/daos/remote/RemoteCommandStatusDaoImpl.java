/*
 * Stores and reads remote-command status rows for a vehicle in one Room table, with each row keyed
 * by a text itemId and holding a flattened set of details fields. The constructor builds five
 * statement adapters on the shared database: insert-or-ignore, insert-or-replace, delete, update,
 * and an upsert that pairs a plain insert with an update. Each write method hands its adapter call
 * to CoroutinesRoom so that it runs as a suspending call inside a transaction. The insertOrUpdate
 * overrides wrap the superclass logic in withTransaction instead. Reads go through observe, which
 * maps every column back through the private enum-to-text converters into entities and emits the
 * list again when the table changes.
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

import kotlinx.coroutines.flow.Flow;

import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType;
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails;
import oneapp.framework.db.entities.remote.RemoteCommandStatusEntity;

/**
 * Implements the abstract DAO by hand-binding every column. The column order in each SQL string
 * must match the bind positions in the matching bind method, so adding a field means updating
 * every adapter, the cursor mapping in observe and the details constructor call together.
 */
public final class RemoteCommandStatusDaoImpl extends RemoteCommandStatusDAO {
  /**
   * The single database that every adapter, transaction and query in this class is created against
   * and runs on.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 17 columns for INSERT OR IGNORE, so an existing row with the same key is left
   * unchanged.
   */
  private final EntityInsertionAdapter<RemoteCommandStatusEntity> __insertAdapterOfRemoteCommandStatusEntity;

  /**
   * Same binding as the ignore adapter, but for INSERT OR REPLACE, which deletes a conflicting row
   * and writes the new one in its place.
   */
  private final EntityInsertionAdapter<RemoteCommandStatusEntity> __replacementAdapterOfRemoteCommandStatusEntity;

  /**
   * Binds only itemId, so deletes match on the key alone and ignore every other field of the
   * passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteCommandStatusEntity> __deleteAdapterOfRemoteCommandStatusEntity;

  /**
   * Binds the 17 SET values plus the key again for the WHERE clause; the statement is UPDATE OR
   * ABORT, so a constraint failure aborts it and raises an exception.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteCommandStatusEntity> __updateAdapterOfRemoteCommandStatusEntity;

  /**
   * Combines a plain insert and an update; Room tries the insert first and, when it fails on a
   * primary or unique key conflict, runs the update for the same entity.
   */
  private final EntityUpsertionAdapter<RemoteCommandStatusEntity> __upsertionAdapterOfRemoteCommandStatusEntity;

  /**
   * Each adapter keeps a reference to the database and prepares its statement from createQuery
   * when it is used, so building all five here runs no SQL.
   */
  public RemoteCommandStatusDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRemoteCommandStatusEntity = new EntityInsertionAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a duplicate itemId a silent no-op; Android's executeInsert then reports
        // -1 rather than a row id, which is what insert returns to the caller.
        return "INSERT OR IGNORE INTO `RemoteCommandStatusEntity` (`itemId`,`vin`,`requestStatus`,`isClimateRunning`,`lastPushMessage`,`autofixPopupId`,`climateState`,`remoteLockState`,`remoteUnlockState`,`hazardOnState`,`hazardOffState`,`hornsState`,`lightsOnlyState`,`buzzerState`,`trunkLockState`,`trunkUnlockState`,`powerWindowsState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 17 follow the column list above: itemId first, then the 16 details fields
      // in the order they appear in the column list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        // A null itemId is bound as SQL NULL rather than rejected here; whether the table accepts
        // it is left to the schema.
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        // The details object is dereferenced without a check, so getDetails must never return null
        // for any entity written through this adapter.
        final RemoteCommandVehicleStateDetails _tmpDetails = entity.getDetails();
        if (_tmpDetails.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpDetails.getVin());
        }
        // Request status is the only enum written without a null check; the converter switches on
        // it, and a switch on a null enum throws NullPointerException, so it must always be set.
        final String _tmp = __converters_requestTypeToDb(_tmpDetails.getRequestStatus());
        statement.bindString(3, _tmp);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; observe reads any
        // nonzero value back as true.
        final int _tmp_1 = _tmpDetails.isClimateRunning() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (_tmpDetails.getLastPushMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpDetails.getLastPushMessage());
        }
        // The popup id is a primitive int widened to long for binding, so it is never null in this
        // column.
        statement.bindLong(6, _tmpDetails.getAutofixPopupId());
        // Nullable enums store SQL NULL when absent and otherwise their constant name as text, for
        // example RUNNING becomes the string RUNNING.
        if (_tmpDetails.getClimateState() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = __converters_climateStateToDb(_tmpDetails.getClimateState());
          statement.bindString(7, _tmp_2);
        }
        // Each of the ten per-command states from here to position 17 uses the same State
        // converter and the same null rule, differing only in getter and position.
        if (_tmpDetails.getRemoteLockState() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp_3 = __converters_stateToDb(_tmpDetails.getRemoteLockState());
          statement.bindString(8, _tmp_3);
        }
        if (_tmpDetails.getRemoteUnlockState() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = __converters_stateToDb(_tmpDetails.getRemoteUnlockState());
          statement.bindString(9, _tmp_4);
        }
        if (_tmpDetails.getHazardOnState() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_5 = __converters_stateToDb(_tmpDetails.getHazardOnState());
          statement.bindString(10, _tmp_5);
        }
        if (_tmpDetails.getHazardOffState() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_6 = __converters_stateToDb(_tmpDetails.getHazardOffState());
          statement.bindString(11, _tmp_6);
        }
        if (_tmpDetails.getHornsState() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_7 = __converters_stateToDb(_tmpDetails.getHornsState());
          statement.bindString(12, _tmp_7);
        }
        if (_tmpDetails.getLightsOnlyState() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_8 = __converters_stateToDb(_tmpDetails.getLightsOnlyState());
          statement.bindString(13, _tmp_8);
        }
        if (_tmpDetails.getBuzzerState() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_9 = __converters_stateToDb(_tmpDetails.getBuzzerState());
          statement.bindString(14, _tmp_9);
        }
        if (_tmpDetails.getTrunkLockState() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_10 = __converters_stateToDb(_tmpDetails.getTrunkLockState());
          statement.bindString(15, _tmp_10);
        }
        if (_tmpDetails.getTrunkUnlockState() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_11 = __converters_stateToDb(_tmpDetails.getTrunkUnlockState());
          statement.bindString(16, _tmp_11);
        }
        if (_tmpDetails.getPowerWindowsState() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_12 = __converters_stateToDb(_tmpDetails.getPowerWindowsState());
          statement.bindString(17, _tmp_12);
        }
      }
    };
    this.__replacementAdapterOfRemoteCommandStatusEntity = new EntityInsertionAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the ignore adapter, a conflicting itemId here removes the old row and inserts the
        // new one, so the returned id is the new row's id.
        return "INSERT OR REPLACE INTO `RemoteCommandStatusEntity` (`itemId`,`vin`,`requestStatus`,`isClimateRunning`,`lastPushMessage`,`autofixPopupId`,`climateState`,`remoteLockState`,`remoteUnlockState`,`hazardOnState`,`hazardOffState`,`hornsState`,`lightsOnlyState`,`buzzerState`,`trunkLockState`,`trunkUnlockState`,`powerWindowsState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the ignore adapter, position for position, because both statements
      // use the same column list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        final RemoteCommandVehicleStateDetails _tmpDetails = entity.getDetails();
        if (_tmpDetails.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpDetails.getVin());
        }
        final String _tmp = __converters_requestTypeToDb(_tmpDetails.getRequestStatus());
        statement.bindString(3, _tmp);
        final int _tmp_1 = _tmpDetails.isClimateRunning() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (_tmpDetails.getLastPushMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpDetails.getLastPushMessage());
        }
        statement.bindLong(6, _tmpDetails.getAutofixPopupId());
        if (_tmpDetails.getClimateState() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = __converters_climateStateToDb(_tmpDetails.getClimateState());
          statement.bindString(7, _tmp_2);
        }
        if (_tmpDetails.getRemoteLockState() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp_3 = __converters_stateToDb(_tmpDetails.getRemoteLockState());
          statement.bindString(8, _tmp_3);
        }
        if (_tmpDetails.getRemoteUnlockState() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = __converters_stateToDb(_tmpDetails.getRemoteUnlockState());
          statement.bindString(9, _tmp_4);
        }
        if (_tmpDetails.getHazardOnState() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_5 = __converters_stateToDb(_tmpDetails.getHazardOnState());
          statement.bindString(10, _tmp_5);
        }
        if (_tmpDetails.getHazardOffState() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_6 = __converters_stateToDb(_tmpDetails.getHazardOffState());
          statement.bindString(11, _tmp_6);
        }
        if (_tmpDetails.getHornsState() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_7 = __converters_stateToDb(_tmpDetails.getHornsState());
          statement.bindString(12, _tmp_7);
        }
        if (_tmpDetails.getLightsOnlyState() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_8 = __converters_stateToDb(_tmpDetails.getLightsOnlyState());
          statement.bindString(13, _tmp_8);
        }
        if (_tmpDetails.getBuzzerState() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_9 = __converters_stateToDb(_tmpDetails.getBuzzerState());
          statement.bindString(14, _tmp_9);
        }
        if (_tmpDetails.getTrunkLockState() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_10 = __converters_stateToDb(_tmpDetails.getTrunkLockState());
          statement.bindString(15, _tmp_10);
        }
        if (_tmpDetails.getTrunkUnlockState() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_11 = __converters_stateToDb(_tmpDetails.getTrunkUnlockState());
          statement.bindString(16, _tmp_11);
        }
        if (_tmpDetails.getPowerWindowsState() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_12 = __converters_stateToDb(_tmpDetails.getPowerWindowsState());
          statement.bindString(17, _tmp_12);
        }
      }
    };
    this.__deleteAdapterOfRemoteCommandStatusEntity = new EntityDeletionOrUpdateAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches rows by key only; if no row has this itemId the statement changes nothing and
        // raises no error.
        return "DELETE FROM `RemoteCommandStatusEntity` WHERE `itemId` = ?";
      }

      // Only position 1 exists in the delete statement, so only the key is read from the entity.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
      }
    };
    this.__updateAdapterOfRemoteCommandStatusEntity = new EntityDeletionOrUpdateAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The first 17 placeholders set every column, including itemId itself; the 18th is the
        // WHERE key, so the row found by its current key is overwritten in full.
        return "UPDATE OR ABORT `RemoteCommandStatusEntity` SET `itemId` = ?,`vin` = ?,`requestStatus` = ?,`isClimateRunning` = ?,`lastPushMessage` = ?,`autofixPopupId` = ?,`climateState` = ?,`remoteLockState` = ?,`remoteUnlockState` = ?,`hazardOnState` = ?,`hazardOffState` = ?,`hornsState` = ?,`lightsOnlyState` = ?,`buzzerState` = ?,`trunkLockState` = ?,`trunkUnlockState` = ?,`powerWindowsState` = ? WHERE `itemId` = ?";
      }

      // Positions 1 to 17 match the insert binding; only the extra WHERE binding at 18 differs.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        final RemoteCommandVehicleStateDetails _tmpDetails = entity.getDetails();
        if (_tmpDetails.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpDetails.getVin());
        }
        final String _tmp = __converters_requestTypeToDb(_tmpDetails.getRequestStatus());
        statement.bindString(3, _tmp);
        final int _tmp_1 = _tmpDetails.isClimateRunning() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (_tmpDetails.getLastPushMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpDetails.getLastPushMessage());
        }
        statement.bindLong(6, _tmpDetails.getAutofixPopupId());
        if (_tmpDetails.getClimateState() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = __converters_climateStateToDb(_tmpDetails.getClimateState());
          statement.bindString(7, _tmp_2);
        }
        if (_tmpDetails.getRemoteLockState() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp_3 = __converters_stateToDb(_tmpDetails.getRemoteLockState());
          statement.bindString(8, _tmp_3);
        }
        if (_tmpDetails.getRemoteUnlockState() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = __converters_stateToDb(_tmpDetails.getRemoteUnlockState());
          statement.bindString(9, _tmp_4);
        }
        if (_tmpDetails.getHazardOnState() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_5 = __converters_stateToDb(_tmpDetails.getHazardOnState());
          statement.bindString(10, _tmp_5);
        }
        if (_tmpDetails.getHazardOffState() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_6 = __converters_stateToDb(_tmpDetails.getHazardOffState());
          statement.bindString(11, _tmp_6);
        }
        if (_tmpDetails.getHornsState() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_7 = __converters_stateToDb(_tmpDetails.getHornsState());
          statement.bindString(12, _tmp_7);
        }
        if (_tmpDetails.getLightsOnlyState() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_8 = __converters_stateToDb(_tmpDetails.getLightsOnlyState());
          statement.bindString(13, _tmp_8);
        }
        if (_tmpDetails.getBuzzerState() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_9 = __converters_stateToDb(_tmpDetails.getBuzzerState());
          statement.bindString(14, _tmp_9);
        }
        if (_tmpDetails.getTrunkLockState() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_10 = __converters_stateToDb(_tmpDetails.getTrunkLockState());
          statement.bindString(15, _tmp_10);
        }
        if (_tmpDetails.getTrunkUnlockState() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_11 = __converters_stateToDb(_tmpDetails.getTrunkUnlockState());
          statement.bindString(16, _tmp_11);
        }
        if (_tmpDetails.getPowerWindowsState() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_12 = __converters_stateToDb(_tmpDetails.getPowerWindowsState());
          statement.bindString(17, _tmp_12);
        }
        // The same itemId fills the WHERE clause, so the SET of itemId at position 1 writes back
        // the value it already has and the key does not change.
        if (entity.getItemId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getItemId());
        }
      }
    };
    // The update half is only reached after the insert fails on a key conflict, so for a new
    // itemId only the insert runs.
    this.__upsertionAdapterOfRemoteCommandStatusEntity = new EntityUpsertionAdapter<RemoteCommandStatusEntity>(new EntityInsertionAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so a duplicate key raises the constraint exception that makes the
        // upsert adapter switch to its update statement.
        return "INSERT INTO `RemoteCommandStatusEntity` (`itemId`,`vin`,`requestStatus`,`isClimateRunning`,`lastPushMessage`,`autofixPopupId`,`climateState`,`remoteLockState`,`remoteUnlockState`,`hazardOnState`,`hazardOffState`,`hornsState`,`lightsOnlyState`,`buzzerState`,`trunkLockState`,`trunkUnlockState`,`powerWindowsState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        final RemoteCommandVehicleStateDetails _tmpDetails = entity.getDetails();
        if (_tmpDetails.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpDetails.getVin());
        }
        final String _tmp = __converters_requestTypeToDb(_tmpDetails.getRequestStatus());
        statement.bindString(3, _tmp);
        final int _tmp_1 = _tmpDetails.isClimateRunning() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (_tmpDetails.getLastPushMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpDetails.getLastPushMessage());
        }
        statement.bindLong(6, _tmpDetails.getAutofixPopupId());
        if (_tmpDetails.getClimateState() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = __converters_climateStateToDb(_tmpDetails.getClimateState());
          statement.bindString(7, _tmp_2);
        }
        if (_tmpDetails.getRemoteLockState() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp_3 = __converters_stateToDb(_tmpDetails.getRemoteLockState());
          statement.bindString(8, _tmp_3);
        }
        if (_tmpDetails.getRemoteUnlockState() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = __converters_stateToDb(_tmpDetails.getRemoteUnlockState());
          statement.bindString(9, _tmp_4);
        }
        if (_tmpDetails.getHazardOnState() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_5 = __converters_stateToDb(_tmpDetails.getHazardOnState());
          statement.bindString(10, _tmp_5);
        }
        if (_tmpDetails.getHazardOffState() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_6 = __converters_stateToDb(_tmpDetails.getHazardOffState());
          statement.bindString(11, _tmp_6);
        }
        if (_tmpDetails.getHornsState() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_7 = __converters_stateToDb(_tmpDetails.getHornsState());
          statement.bindString(12, _tmp_7);
        }
        if (_tmpDetails.getLightsOnlyState() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_8 = __converters_stateToDb(_tmpDetails.getLightsOnlyState());
          statement.bindString(13, _tmp_8);
        }
        if (_tmpDetails.getBuzzerState() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_9 = __converters_stateToDb(_tmpDetails.getBuzzerState());
          statement.bindString(14, _tmp_9);
        }
        if (_tmpDetails.getTrunkLockState() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_10 = __converters_stateToDb(_tmpDetails.getTrunkLockState());
          statement.bindString(15, _tmp_10);
        }
        if (_tmpDetails.getTrunkUnlockState() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_11 = __converters_stateToDb(_tmpDetails.getTrunkUnlockState());
          statement.bindString(16, _tmp_11);
        }
        if (_tmpDetails.getPowerWindowsState() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_12 = __converters_stateToDb(_tmpDetails.getPowerWindowsState());
          statement.bindString(17, _tmp_12);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RemoteCommandStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE rather than UPDATE OR ABORT, used only as the fallback half of the upsert
        // pair.
        return "UPDATE `RemoteCommandStatusEntity` SET `itemId` = ?,`vin` = ?,`requestStatus` = ?,`isClimateRunning` = ?,`lastPushMessage` = ?,`autofixPopupId` = ?,`climateState` = ?,`remoteLockState` = ?,`remoteUnlockState` = ?,`hazardOnState` = ?,`hazardOffState` = ?,`hornsState` = ?,`lightsOnlyState` = ?,`buzzerState` = ?,`trunkLockState` = ?,`trunkUnlockState` = ?,`powerWindowsState` = ? WHERE `itemId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteCommandStatusEntity entity) {
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        final RemoteCommandVehicleStateDetails _tmpDetails = entity.getDetails();
        if (_tmpDetails.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpDetails.getVin());
        }
        final String _tmp = __converters_requestTypeToDb(_tmpDetails.getRequestStatus());
        statement.bindString(3, _tmp);
        final int _tmp_1 = _tmpDetails.isClimateRunning() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (_tmpDetails.getLastPushMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpDetails.getLastPushMessage());
        }
        statement.bindLong(6, _tmpDetails.getAutofixPopupId());
        if (_tmpDetails.getClimateState() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp_2 = __converters_climateStateToDb(_tmpDetails.getClimateState());
          statement.bindString(7, _tmp_2);
        }
        if (_tmpDetails.getRemoteLockState() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp_3 = __converters_stateToDb(_tmpDetails.getRemoteLockState());
          statement.bindString(8, _tmp_3);
        }
        if (_tmpDetails.getRemoteUnlockState() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = __converters_stateToDb(_tmpDetails.getRemoteUnlockState());
          statement.bindString(9, _tmp_4);
        }
        if (_tmpDetails.getHazardOnState() == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_5 = __converters_stateToDb(_tmpDetails.getHazardOnState());
          statement.bindString(10, _tmp_5);
        }
        if (_tmpDetails.getHazardOffState() == null) {
          statement.bindNull(11);
        } else {
          final String _tmp_6 = __converters_stateToDb(_tmpDetails.getHazardOffState());
          statement.bindString(11, _tmp_6);
        }
        if (_tmpDetails.getHornsState() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_7 = __converters_stateToDb(_tmpDetails.getHornsState());
          statement.bindString(12, _tmp_7);
        }
        if (_tmpDetails.getLightsOnlyState() == null) {
          statement.bindNull(13);
        } else {
          final String _tmp_8 = __converters_stateToDb(_tmpDetails.getLightsOnlyState());
          statement.bindString(13, _tmp_8);
        }
        if (_tmpDetails.getBuzzerState() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_9 = __converters_stateToDb(_tmpDetails.getBuzzerState());
          statement.bindString(14, _tmp_9);
        }
        if (_tmpDetails.getTrunkLockState() == null) {
          statement.bindNull(15);
        } else {
          final String _tmp_10 = __converters_stateToDb(_tmpDetails.getTrunkLockState());
          statement.bindString(15, _tmp_10);
        }
        if (_tmpDetails.getTrunkUnlockState() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_11 = __converters_stateToDb(_tmpDetails.getTrunkUnlockState());
          statement.bindString(16, _tmp_11);
        }
        if (_tmpDetails.getPowerWindowsState() == null) {
          statement.bindNull(17);
        } else {
          final String _tmp_12 = __converters_stateToDb(_tmpDetails.getPowerWindowsState());
          statement.bindString(17, _tmp_12);
        }
        // As in the update adapter, the WHERE key repeats the itemId bound at position 1.
        if (entity.getItemId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getItemId());
        }
      }
    });
  }

  /**
   * Calls the superclass method directly; calling insertOrUpdate on this object from the
   * transaction lambda would re-enter the override below and recurse without end.
   */
  private Object insertOrUpdateOne(final RemoteCommandStatusEntity obj,
      final Continuation<? super Long> continuation) {
    return super.insertOrUpdate(obj, continuation);
  }

  /**
   * List form of the same helper, reaching the superclass list overload so the override is not
   * re-entered.
   */
  private Object insertOrUpdateAll(final List<? extends RemoteCommandStatusEntity> objList,
      final Continuation<? super List<Long>> continuation) {
    return super.insertOrUpdate(objList, continuation);
  }

  /**
   * No external type converter classes are needed, because every enum column is converted by the
   * private methods at the end of this class.
   */
  @NonNull
  public static List<Class<?>> getDependencyClasses() {
    return Collections.emptyList();
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skips a row whose itemId already exists.
   */
  @Override
  public Object insert(final RemoteCommandStatusEntity entity,
      final Continuation<? super Long> $completion) {
    // The true flag marks the work as transactional, so CoroutinesRoom runs the callable on Room's
    // transaction executor and resumes the caller with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so a failed write leaves the table untouched.
        __db.beginTransaction();
        try {
          // insertAndReturnId prepares the statement, binds the entity and executes it once.
          final Long _result = __insertAdapterOfRemoteCommandStatusEntity.insertAndReturnId(entity);
          // Marking success must come after the write and before the return; endTransaction then
          // commits.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path, committing when success was marked and rolling back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the id of the row that now holds this entity, replacing any earlier row with the same
   * key.
   */
  @Override
  public Object insertOrReplace(final RemoteCommandStatusEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A replace never returns -1 for a key conflict, since the old row is removed rather
          // than the insert being skipped.
          final Long _result = __replacementAdapterOfRemoteCommandStatusEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All replacements in the list share one transaction, so an exception on any entity rolls back
   * the earlier ones too.
   */
  @Override
  public Object insertOrReplace(final List<? extends RemoteCommandStatusEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The id list has one entry per input entity in the same order, for example three
          // entities give three ids.
          final List<Long> _result = __replacementAdapterOfRemoteCommandStatusEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * With OR IGNORE, entries whose key already exists get -1 in the result while the rest of the
   * list is still inserted.
   */
  @Override
  public Object insert(final List<? extends RemoteCommandStatusEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failure other than an ignored conflict
          // undoes every insert in it.
          final List<Long> _result = __insertAdapterOfRemoteCommandStatusEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the base class's insert-or-update logic inside a single transaction.
  @Override
  public Object insertOrUpdate(final RemoteCommandStatusEntity obj,
      final Continuation<? super Long> $completion) {
    // withTransaction suspends until the block completes; the helper is called with the
    // transaction's continuation so the superclass code runs inside it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return RemoteCommandStatusDaoImpl.this.insertOrUpdateOne(obj, __cont);
    }, $completion);
  }

  /**
   * List form of the transactional wrapper; all entries commit or roll back together.
   */
  @Override
  public Object insertOrUpdate(final List<? extends RemoteCommandStatusEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // Passes the continuation from the transaction block, not the caller's, so the superclass work
    // stays within the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return RemoteCommandStatusDaoImpl.this.insertOrUpdateAll(objList, __cont);
    }, $completion);
  }

  /**
   * Overwrites the row with this entity's itemId; if no row has that key, nothing changes and no
   * error is raised.
   */
  @Override
  public Object update(final RemoteCommandStatusEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which this method discards, so callers
          // cannot tell a miss from a hit.
          __updateAdapterOfRemoteCommandStatusEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Each entity is updated in turn within one transaction; an abort on any of them rolls back the
   * whole batch.
   */
  @Override
  public Object update(final List<? extends RemoteCommandStatusEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update statement once per entity in iteration order.
          __updateAdapterOfRemoteCommandStatusEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the entity when its key is new and updates the existing row otherwise, all within one
   * transaction.
   */
  @Override
  public Object upsert(final RemoteCommandStatusEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any exception other than a key conflict on the insert propagates, and the finally
          // block then rolls back.
          __upsertionAdapterOfRemoteCommandStatusEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a cold Flow; each collector runs the query and re-runs it whenever Room reports a
   * change to the observed table.
   */
  @Override
  public Flow<List<RemoteCommandStatusEntity>> observe() {
    // No WHERE or ORDER BY clause, so every row is returned and SQL guarantees no particular
    // order.
    final String _sql = "SELECT * FROM RemoteCommandStatusEntity";
    // The query has no arguments, hence zero placeholders; the pooled statement is held for the
    // life of the returned flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table name array is what Room's
    // invalidation tracker watches to trigger re-emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteCommandStatusEntity"}, new Callable<List<RemoteCommandStatusEntity>>() {
      @Override
      @NonNull
      public List<RemoteCommandStatusEntity> call() throws Exception {
        // The cursor is not copied into a window first and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column by name once before the loop; a missing column throws
          // IllegalArgumentException rather than reading the wrong index.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
          final int _cursorIndexOfIsClimateRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "isClimateRunning");
          final int _cursorIndexOfLastPushMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPushMessage");
          final int _cursorIndexOfAutofixPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "autofixPopupId");
          final int _cursorIndexOfClimateState = CursorUtil.getColumnIndexOrThrow(_cursor, "climateState");
          final int _cursorIndexOfRemoteLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteLockState");
          final int _cursorIndexOfRemoteUnlockState = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUnlockState");
          final int _cursorIndexOfHazardOnState = CursorUtil.getColumnIndexOrThrow(_cursor, "hazardOnState");
          final int _cursorIndexOfHazardOffState = CursorUtil.getColumnIndexOrThrow(_cursor, "hazardOffState");
          final int _cursorIndexOfHornsState = CursorUtil.getColumnIndexOrThrow(_cursor, "hornsState");
          final int _cursorIndexOfLightsOnlyState = CursorUtil.getColumnIndexOrThrow(_cursor, "lightsOnlyState");
          final int _cursorIndexOfBuzzerState = CursorUtil.getColumnIndexOrThrow(_cursor, "buzzerState");
          final int _cursorIndexOfTrunkLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "trunkLockState");
          final int _cursorIndexOfTrunkUnlockState = CursorUtil.getColumnIndexOrThrow(_cursor, "trunkUnlockState");
          final int _cursorIndexOfPowerWindowsState = CursorUtil.getColumnIndexOrThrow(_cursor, "powerWindowsState");
          // Presizes the list to the row count, so an empty table yields an empty list rather than
          // null.
          final List<RemoteCommandStatusEntity> _result = new ArrayList<RemoteCommandStatusEntity>(_cursor.getCount());
          // One entity is built per cursor row, in the order the cursor returns them.
          while (_cursor.moveToNext()) {
            final RemoteCommandStatusEntity _item;
            final String _tmpItemId;
            // Text columns that are SQL NULL map to a Java null, matching the nulls the adapters
            // bind.
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final RemoteCommandRequestType _tmpRequestStatus;
            final String _tmp;
            // Read without an isNull check, matching the write side that always binds a value; a
            // NULL or unknown text here makes the converter throw.
            _tmp = _cursor.getString(_cursorIndexOfRequestStatus);
            _tmpRequestStatus = __converters_requestTypeFromDb(_tmp);
            final boolean _tmpIsClimateRunning;
            final int _tmp_1;
            // Reverses the 1/0 encoding: a stored 1 gives true, 0 gives false, and any other
            // nonzero integer also gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClimateRunning);
            _tmpIsClimateRunning = _tmp_1 != 0;
            final String _tmpLastPushMessage;
            if (_cursor.isNull(_cursorIndexOfLastPushMessage)) {
              _tmpLastPushMessage = null;
            } else {
              _tmpLastPushMessage = _cursor.getString(_cursorIndexOfLastPushMessage);
            }
            final int _tmpAutofixPopupId;
            // Read as an int although bound as a long; values outside int range would not
            // round-trip.
            _tmpAutofixPopupId = _cursor.getInt(_cursorIndexOfAutofixPopupId);
            final RemoteCommandVehicleStateDetails.ClimateState _tmpClimateState;
            // NULL stays null, and otherwise the stored name is mapped back to its enum constant;
            // an unrecognised name throws IllegalArgumentException out of the query.
            if (_cursor.isNull(_cursorIndexOfClimateState)) {
              _tmpClimateState = null;
            } else {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfClimateState);
              _tmpClimateState = __converters_climateStateFromDb(_tmp_2);
            }
            final RemoteCommandVehicleStateDetails.State _tmpRemoteLockState;
            if (_cursor.isNull(_cursorIndexOfRemoteLockState)) {
              _tmpRemoteLockState = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfRemoteLockState);
              _tmpRemoteLockState = __converters_stateFromDb(_tmp_3);
            }
            final RemoteCommandVehicleStateDetails.State _tmpRemoteUnlockState;
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockState)) {
              _tmpRemoteUnlockState = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfRemoteUnlockState);
              _tmpRemoteUnlockState = __converters_stateFromDb(_tmp_4);
            }
            final RemoteCommandVehicleStateDetails.State _tmpHazardOnState;
            if (_cursor.isNull(_cursorIndexOfHazardOnState)) {
              _tmpHazardOnState = null;
            } else {
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfHazardOnState);
              _tmpHazardOnState = __converters_stateFromDb(_tmp_5);
            }
            final RemoteCommandVehicleStateDetails.State _tmpHazardOffState;
            if (_cursor.isNull(_cursorIndexOfHazardOffState)) {
              _tmpHazardOffState = null;
            } else {
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfHazardOffState);
              _tmpHazardOffState = __converters_stateFromDb(_tmp_6);
            }
            final RemoteCommandVehicleStateDetails.State _tmpHornsState;
            if (_cursor.isNull(_cursorIndexOfHornsState)) {
              _tmpHornsState = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfHornsState);
              _tmpHornsState = __converters_stateFromDb(_tmp_7);
            }
            final RemoteCommandVehicleStateDetails.State _tmpLightsOnlyState;
            if (_cursor.isNull(_cursorIndexOfLightsOnlyState)) {
              _tmpLightsOnlyState = null;
            } else {
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfLightsOnlyState);
              _tmpLightsOnlyState = __converters_stateFromDb(_tmp_8);
            }
            final RemoteCommandVehicleStateDetails.State _tmpBuzzerState;
            if (_cursor.isNull(_cursorIndexOfBuzzerState)) {
              _tmpBuzzerState = null;
            } else {
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfBuzzerState);
              _tmpBuzzerState = __converters_stateFromDb(_tmp_9);
            }
            final RemoteCommandVehicleStateDetails.State _tmpTrunkLockState;
            if (_cursor.isNull(_cursorIndexOfTrunkLockState)) {
              _tmpTrunkLockState = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfTrunkLockState);
              _tmpTrunkLockState = __converters_stateFromDb(_tmp_10);
            }
            final RemoteCommandVehicleStateDetails.State _tmpTrunkUnlockState;
            if (_cursor.isNull(_cursorIndexOfTrunkUnlockState)) {
              _tmpTrunkUnlockState = null;
            } else {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfTrunkUnlockState);
              _tmpTrunkUnlockState = __converters_stateFromDb(_tmp_11);
            }
            final RemoteCommandVehicleStateDetails.State _tmpPowerWindowsState;
            if (_cursor.isNull(_cursorIndexOfPowerWindowsState)) {
              _tmpPowerWindowsState = null;
            } else {
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfPowerWindowsState);
              _tmpPowerWindowsState = __converters_stateFromDb(_tmp_12);
            }
            final RemoteCommandVehicleStateDetails _tmpDetails;
            // The argument order must match the details constructor exactly; a mismatch between
            // two same-typed State arguments would compile but swap their values.
            _tmpDetails = new RemoteCommandVehicleStateDetails(_tmpVin,_tmpRequestStatus,_tmpIsClimateRunning,_tmpLastPushMessage,_tmpAutofixPopupId,_tmpClimateState,_tmpRemoteLockState,_tmpRemoteUnlockState,_tmpHazardOnState,_tmpHazardOffState,_tmpHornsState,_tmpLightsOnlyState,_tmpBuzzerState,_tmpTrunkLockState,_tmpTrunkUnlockState,_tmpPowerWindowsState);
            // The key stays on the entity while every other column goes into the details object,
            // mirroring how bind reads them.
            _item = new RemoteCommandStatusEntity(_tmpItemId,_tmpDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping a row throws, for example on an unknown enum name.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's pool when the anonymous callable is garbage
        // collected, since the flow may re-run the query for as long as it is collected.
        _statement.release();
      }
    });
  }

  /**
   * Removes the row whose itemId matches; other fields of the entity play no part in the match.
   */
  @Override
  public Object delete(final RemoteCommandStatusEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so deleting an absent key completes
          // normally.
          __deleteAdapterOfRemoteCommandStatusEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every listed entity by key in one transaction, so a failure leaves all rows in place.
   */
  @Override
  public Object delete(final List<? extends RemoteCommandStatusEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete statement once per entity in iteration order.
          __deleteAdapterOfRemoteCommandStatusEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Maps each climate constant to its own name as stored text; this mapping and the one below must
   * stay inverse to each other.
   */
  private String __converters_climateStateToDb(
      @NonNull final RemoteCommandVehicleStateDetails.ClimateState value) {
    switch (value) {
      case NOT_RUNNING:
        return "NOT_RUNNING";
      case STARTING:
        return "STARTING";
      case RUNNING:
        return "RUNNING";
      case STOPPING:
        return "STOPPING";
      case ERROR:
        return "ERROR";
      default:
        // Reached only for a constant with no case here, so a new enum constant must be added to
        // both converters or writes of it will throw.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Inverse of the method above; matching is exact and case-sensitive, so lowercase or renamed
   * text in the table throws.
   */
  private RemoteCommandVehicleStateDetails.ClimateState __converters_climateStateFromDb(
      @NonNull final String value) {
    switch (value) {
      case "NOT_RUNNING":
        return RemoteCommandVehicleStateDetails.ClimateState.NOT_RUNNING;
      case "STARTING":
        return RemoteCommandVehicleStateDetails.ClimateState.STARTING;
      case "RUNNING":
        return RemoteCommandVehicleStateDetails.ClimateState.RUNNING;
      case "STOPPING":
        return RemoteCommandVehicleStateDetails.ClimateState.STOPPING;
      case "ERROR":
        return RemoteCommandVehicleStateDetails.ClimateState.ERROR;
      // Any stored text outside the five known names fails here, which surfaces as an exception
      // from the observe query.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Request types are stored by constant name; this feeds the non-null requestStatus column in
   * every write adapter.
   */
  private String __converters_requestTypeToDb(@NonNull final RemoteCommandRequestType value) {
    switch (value) {
      case NO_REQUEST:
        return "NO_REQUEST";
      case START_REQUEST:
        return "START_REQUEST";
      case STOP_REQUEST:
        return "STOP_REQUEST";
      case LOCK_REQUEST:
        return "LOCK_REQUEST";
      case UNLOCK_REQUEST:
        return "UNLOCK_REQUEST";
      case HAZARD_LIGHTS_ON_REQUEST:
        return "HAZARD_LIGHTS_ON_REQUEST";
      case HAZARD_LIGHTS_OFF_REQUEST:
        return "HAZARD_LIGHTS_OFF_REQUEST";
      case HORNS_REQUEST:
        return "HORNS_REQUEST";
      case LIGHTS_ONLY_REQUEST:
        return "LIGHTS_ONLY_REQUEST";
      case BUZZER_WARNING_REQUEST:
        return "BUZZER_WARNING_REQUEST";
      case TRUNK_LOCK_REQUEST:
        return "TRUNK_LOCK_REQUEST";
      case TRUNK_UNLOCK_REQUEST:
        return "TRUNK_UNLOCK_REQUEST";
      case POWER_WINDOWS:
        return "POWER_WINDOWS";
      // A request type without a case here makes every write of it throw, so new constants need a
      // case in both directions.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Exact string match back to a constant; a renamed constant makes existing rows unreadable
   * unless the old text is still handled.
   */
  private RemoteCommandRequestType __converters_requestTypeFromDb(@NonNull final String value) {
    switch (value) {
      case "NO_REQUEST":
        return RemoteCommandRequestType.NO_REQUEST;
      case "START_REQUEST":
        return RemoteCommandRequestType.START_REQUEST;
      case "STOP_REQUEST":
        return RemoteCommandRequestType.STOP_REQUEST;
      case "LOCK_REQUEST":
        return RemoteCommandRequestType.LOCK_REQUEST;
      case "UNLOCK_REQUEST":
        return RemoteCommandRequestType.UNLOCK_REQUEST;
      case "HAZARD_LIGHTS_ON_REQUEST":
        return RemoteCommandRequestType.HAZARD_LIGHTS_ON_REQUEST;
      case "HAZARD_LIGHTS_OFF_REQUEST":
        return RemoteCommandRequestType.HAZARD_LIGHTS_OFF_REQUEST;
      case "HORNS_REQUEST":
        return RemoteCommandRequestType.HORNS_REQUEST;
      case "LIGHTS_ONLY_REQUEST":
        return RemoteCommandRequestType.LIGHTS_ONLY_REQUEST;
      case "BUZZER_WARNING_REQUEST":
        return RemoteCommandRequestType.BUZZER_WARNING_REQUEST;
      case "TRUNK_LOCK_REQUEST":
        return RemoteCommandRequestType.TRUNK_LOCK_REQUEST;
      case "TRUNK_UNLOCK_REQUEST":
        return RemoteCommandRequestType.TRUNK_UNLOCK_REQUEST;
      case "POWER_WINDOWS":
        return RemoteCommandRequestType.POWER_WINDOWS;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Shared by all ten per-command state columns, so one change here affects each of them.
   */
  private String __converters_stateToDb(
      @NonNull final RemoteCommandVehicleStateDetails.State value) {
    switch (value) {
      case NOT_STARTED:
        return "NOT_STARTED";
      case IN_PROGRESS:
        return "IN_PROGRESS";
      case COMPLETED:
        return "COMPLETED";
      case ERROR:
        return "ERROR";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Inverse of the state writer; matching is exact and case-sensitive on the stored name.
   */
  private RemoteCommandVehicleStateDetails.State __converters_stateFromDb(
      @NonNull final String value) {
    switch (value) {
      case "NOT_STARTED":
        return RemoteCommandVehicleStateDetails.State.NOT_STARTED;
      case "IN_PROGRESS":
        return RemoteCommandVehicleStateDetails.State.IN_PROGRESS;
      case "COMPLETED":
        return RemoteCommandVehicleStateDetails.State.COMPLETED;
      case "ERROR":
        return RemoteCommandVehicleStateDetails.State.ERROR;
      // Any unknown stored state text fails here and stops the whole observe query, not just one
      // row.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
