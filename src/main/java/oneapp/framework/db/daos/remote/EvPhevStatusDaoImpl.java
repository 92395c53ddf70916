/*
 * Stores and reads one vehicle status row per vin in the EvPhevStatusEntity table through Room,
 * with coroutine-suspending writes and reads. The constructor builds one adapter per write
 * strategy: insert-or-ignore, insert-or-replace, delete by vin, update by vin and upsert. Each
 * write method runs its adapter call inside a transaction. Reads use a two-pass cursor: the first
 * pass gathers the distinct vins, the private relation fetch loads the matching
 * EvPhevChargingScheduleEntity rows into per-vin lists, and the second pass builds each
 * EvPhevStatusEntity and pairs it with its list in an EvPhevStatusRelation. The DateTimeConverter
 * and DayListConverter fields turn date-times and day lists into the stored strings and back.
 */
package oneapp.framework.db.daos.remote;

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

import oneapp.domain.dto.bases.Day;
import oneapp.framework.db.InAppMemory;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.DayListConverter;
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity;
import oneapp.framework.db.entities.remote.EvPhevStatusEntity;
import oneapp.framework.db.entities.remote.EvPhevStatusEntity.NextChargingEventEmbedded;
import oneapp.framework.db.entities.remote.EvPhevStatusEntity.RangeEmbedded;

import org.joda.time.DateTime;

import ev.phev.status.EvPhevStatusRelation;

/**
 * Implements the EvPhevStatusDAO operations against the InAppMemory database. The insertOrUpdate
 * and synchronize overloads add no logic of their own: they run the superclass's implementation
 * inside one transaction.
 */
public final class EvPhevStatusDaoImpl extends EvPhevStatusDAO {
  /**
   * The same InAppMemory instance handed to the superclass. Every transaction, adapter, query and
   * relation fetch in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Backs both insert overloads. Its statement uses INSERT OR IGNORE, so a row that conflicts with
   * an existing one is skipped rather than failing the call.
   */
  private final EntityInsertionAdapter<EvPhevStatusEntity> __insertAdapterOfEvPhevStatusEntity;

  /**
   * Backs both insertOrReplace overloads. It has the same columns and binding as the ignore
   * adapter, but INSERT OR REPLACE removes the conflicting existing row and writes the new one in
   * its place.
   */
  private final EntityInsertionAdapter<EvPhevStatusEntity> __insertAdapterOfEvPhevStatusEntity_1;

  /**
   * Backs both delete overloads. It binds only the vin, so the other fields of the passed entity
   * play no part in choosing which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<EvPhevStatusEntity> __deleteAdapterOfEvPhevStatusEntity;

  /**
   * Backs both update overloads. It binds all 17 columns, then binds the vin again as the 18th
   * parameter for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<EvPhevStatusEntity> __updateAdapterOfEvPhevStatusEntity;

  /**
   * Reusable parameterless statement that empties the whole table for deleteAll. It is acquired
   * and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs upsert. It pairs a plain INSERT (no conflict clause) with a plain UPDATE. Room's
   * upsertion adapter tries the insert first and runs the update when the insert hits a
   * unique-constraint conflict.
   */
  private final EntityUpsertionAdapter<EvPhevStatusEntity> __upsertionAdapterOfEvPhevStatusEntity;

  /**
   * Turns Joda DateTime values into the strings stored in the chargingTime, next-charging-event
   * time and schedule time columns, and turns those strings back into DateTime values when
   * reading.
   */
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  /**
   * Turns the stored days string of a charging-schedule row into a List of Day. It is used only on
   * the read side, in the relation fetch.
   */
  private final DayListConverter dayListConverter = new DayListConverter();

  /**
   * Builds every write adapter and the shared delete-all statement once. Each one reuses its
   * compiled statement across calls instead of preparing new SQL each time.
   */
  public EvPhevStatusDaoImpl(@NonNull final InAppMemory __db) {
    // The superclass gets the same database instance. Its insertOrUpdate and synchronize are the
    // bodies that the overrides below wrap in a transaction.
    super(__db);
    this.__db = __db;
    // Parameter positions 1 to 17 follow the column list in createQuery exactly. Moving a column
    // in one place without the other would write values into the wrong columns.
    this.__insertAdapterOfEvPhevStatusEntity = new EntityInsertionAdapter<EvPhevStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        // Each nullable field binds SQL NULL explicitly, because the typed bind calls take a
        // non-null value.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // Integer fields such as fuel and battery level are widened to long for binding and read
        // back with getInt.
        if (entity.getFuelLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFuelLevel());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBatteryLevel());
        }
        if (entity.getChargingStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChargingStatus());
        }
        if (entity.getRemainingChargeTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRemainingChargeTime());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. The read path maps any nonzero integer back to true.
        final Integer _tmp;
        if (entity.getCanSetNextChargingEvent() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCanSetNextChargingEvent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // The string returned by the converter is what gets stored. A null return binds NULL.
        final String _tmp_1 = dateTimeConverter.fromDateTime(entity.getChargingTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // An embedded range takes two columns, unit then value, and a null range binds both as
        // NULL. The read path builds a range only when at least one of the pair is non-null.
        // Example: unit "km" with a null value stores ("km", NULL) and reads back as a range with
        // a null value. A null range and a range of (null, null) both read back as null.
        final RangeEmbedded _tmpEvRange = entity.getEvRange();
        if (_tmpEvRange != null) {
          if (_tmpEvRange.getUnit() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvRange.getUnit());
          }
          if (_tmpEvRange.getValue() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpEvRange.getValue());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        // The fuel range uses the same two-column unit/value layout, in parameters 10 and 11.
        final RangeEmbedded _tmpFuelRange = entity.getFuelRange();
        if (_tmpFuelRange != null) {
          if (_tmpFuelRange.getUnit() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpFuelRange.getUnit());
          }
          if (_tmpFuelRange.getValue() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpFuelRange.getValue());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // The range with AC fills parameters 12 and 13 in the same unit/value pattern.
        final RangeEmbedded _tmpEvRangeWithAc = entity.getEvRangeWithAc();
        if (_tmpEvRangeWithAc != null) {
          if (_tmpEvRangeWithAc.getUnit() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpEvRangeWithAc.getUnit());
          }
          if (_tmpEvRangeWithAc.getValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpEvRangeWithAc.getValue());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The next charging event spreads over four columns: type, week day, start and end. A null
        // event binds all four as NULL. On reading, the event is rebuilt whenever any of the four
        // columns is non-null.
        final NextChargingEventEmbedded _tmpNextChargingEvent = entity.getNextChargingEvent();
        if (_tmpNextChargingEvent != null) {
          if (_tmpNextChargingEvent.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpNextChargingEvent.getType());
          }
          // The week day is stored as the integer given. No range check is made here or on
          // reading.
          if (_tmpNextChargingEvent.getWeekDay() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpNextChargingEvent.getWeekDay());
          }
          final String _tmp_2 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getStartTime());
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_2);
          }
          final String _tmp_3 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getEndTime());
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_3);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a conflicting row is a no-op. Room then reports -1 as its row id instead
        // of throwing.
        return "INSERT OR IGNORE INTO `EvPhevStatusEntity` (`vin`,`fuelLevel`,`batteryLevel`,`chargingStatus`,`remainingChargeTime`,`canSetNextChargingEvent`,`chargingTime`,`evrangeunit`,`evrangevalue`,`fuelrangeunit`,`fuelrangevalue`,`evrangewithacunit`,`evrangewithacvalue`,`nextchargingeventtype`,`nextchargingeventweekDay`,`nextchargingeventstartTime`,`nextchargingeventendTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The binding is identical to the ignore adapter above. Only the conflict clause in
    // createQuery differs.
    this.__insertAdapterOfEvPhevStatusEntity_1 = new EntityInsertionAdapter<EvPhevStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFuelLevel());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBatteryLevel());
        }
        if (entity.getChargingStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChargingStatus());
        }
        if (entity.getRemainingChargeTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRemainingChargeTime());
        }
        final Integer _tmp;
        if (entity.getCanSetNextChargingEvent() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCanSetNextChargingEvent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.fromDateTime(entity.getChargingTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final RangeEmbedded _tmpEvRange = entity.getEvRange();
        if (_tmpEvRange != null) {
          if (_tmpEvRange.getUnit() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvRange.getUnit());
          }
          if (_tmpEvRange.getValue() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpEvRange.getValue());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final RangeEmbedded _tmpFuelRange = entity.getFuelRange();
        if (_tmpFuelRange != null) {
          if (_tmpFuelRange.getUnit() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpFuelRange.getUnit());
          }
          if (_tmpFuelRange.getValue() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpFuelRange.getValue());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final RangeEmbedded _tmpEvRangeWithAc = entity.getEvRangeWithAc();
        if (_tmpEvRangeWithAc != null) {
          if (_tmpEvRangeWithAc.getUnit() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpEvRangeWithAc.getUnit());
          }
          if (_tmpEvRangeWithAc.getValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpEvRangeWithAc.getValue());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final NextChargingEventEmbedded _tmpNextChargingEvent = entity.getNextChargingEvent();
        if (_tmpNextChargingEvent != null) {
          if (_tmpNextChargingEvent.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpNextChargingEvent.getType());
          }
          if (_tmpNextChargingEvent.getWeekDay() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpNextChargingEvent.getWeekDay());
          }
          final String _tmp_2 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getStartTime());
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_2);
          }
          final String _tmp_3 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getEndTime());
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_3);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the existing row with the same key before inserting. Any field that
        // is null on the new entity therefore ends up NULL instead of keeping its old value.
        return "INSERT OR REPLACE INTO `EvPhevStatusEntity` (`vin`,`fuelLevel`,`batteryLevel`,`chargingStatus`,`remainingChargeTime`,`canSetNextChargingEvent`,`chargingTime`,`evrangeunit`,`evrangevalue`,`fuelrangeunit`,`fuelrangevalue`,`evrangewithacunit`,`evrangewithacvalue`,`nextchargingeventtype`,`nextchargingeventweekDay`,`nextchargingeventstartTime`,`nextchargingeventendTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only the key is bound. A null vin binds NULL, and vin = NULL is never true in SQL, so such
    // an entity deletes nothing.
    this.__deleteAdapterOfEvPhevStatusEntity = new EntityDeletionOrUpdateAdapter<EvPhevStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvPhevStatusEntity` WHERE `vin` = ?";
      }
    };
    // Parameters 1 to 17 repeat the insert binding. The vin is added again as parameter 18 for the
    // WHERE clause.
    this.__updateAdapterOfEvPhevStatusEntity = new EntityDeletionOrUpdateAdapter<EvPhevStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFuelLevel());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBatteryLevel());
        }
        if (entity.getChargingStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChargingStatus());
        }
        if (entity.getRemainingChargeTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRemainingChargeTime());
        }
        final Integer _tmp;
        if (entity.getCanSetNextChargingEvent() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCanSetNextChargingEvent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.fromDateTime(entity.getChargingTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final RangeEmbedded _tmpEvRange = entity.getEvRange();
        if (_tmpEvRange != null) {
          if (_tmpEvRange.getUnit() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvRange.getUnit());
          }
          if (_tmpEvRange.getValue() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpEvRange.getValue());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final RangeEmbedded _tmpFuelRange = entity.getFuelRange();
        if (_tmpFuelRange != null) {
          if (_tmpFuelRange.getUnit() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpFuelRange.getUnit());
          }
          if (_tmpFuelRange.getValue() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpFuelRange.getValue());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final RangeEmbedded _tmpEvRangeWithAc = entity.getEvRangeWithAc();
        if (_tmpEvRangeWithAc != null) {
          if (_tmpEvRangeWithAc.getUnit() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpEvRangeWithAc.getUnit());
          }
          if (_tmpEvRangeWithAc.getValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpEvRangeWithAc.getValue());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final NextChargingEventEmbedded _tmpNextChargingEvent = entity.getNextChargingEvent();
        if (_tmpNextChargingEvent != null) {
          if (_tmpNextChargingEvent.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpNextChargingEvent.getType());
          }
          if (_tmpNextChargingEvent.getWeekDay() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpNextChargingEvent.getWeekDay());
          }
          final String _tmp_2 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getStartTime());
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_2);
          }
          final String _tmp_3 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getEndTime());
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_3);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // This vin picks the row to update. The same vin is also written into column 1, so this
        // statement never changes a row's key.
        if (entity.getVin() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT fails the statement on a constraint conflict, and the exception then rolls back
        // update's transaction. A vin with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `EvPhevStatusEntity` SET `vin` = ?,`fuelLevel` = ?,`batteryLevel` = ?,`chargingStatus` = ?,`remainingChargeTime` = ?,`canSetNextChargingEvent` = ?,`chargingTime` = ?,`evrangeunit` = ?,`evrangevalue` = ?,`fuelrangeunit` = ?,`fuelrangevalue` = ?,`evrangewithacunit` = ?,`evrangewithacvalue` = ?,`nextchargingeventtype` = ?,`nextchargingeventweekDay` = ?,`nextchargingeventstartTime` = ?,`nextchargingeventendTime` = ? WHERE `vin` = ?";
      }
    };
    // It has no parameters, so one compiled statement can be shared by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EvPhevStatusEntity";
        return _query;
      }
    };
    // The insert half has no conflict clause, so a duplicate key raises a constraint exception.
    // The upsertion adapter treats that exception as the signal to run the update half instead.
    this.__upsertionAdapterOfEvPhevStatusEntity = new EntityUpsertionAdapter<EvPhevStatusEntity>(new EntityInsertionAdapter<EvPhevStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFuelLevel());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBatteryLevel());
        }
        if (entity.getChargingStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChargingStatus());
        }
        if (entity.getRemainingChargeTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRemainingChargeTime());
        }
        final Integer _tmp;
        if (entity.getCanSetNextChargingEvent() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCanSetNextChargingEvent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.fromDateTime(entity.getChargingTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final RangeEmbedded _tmpEvRange = entity.getEvRange();
        if (_tmpEvRange != null) {
          if (_tmpEvRange.getUnit() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvRange.getUnit());
          }
          if (_tmpEvRange.getValue() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpEvRange.getValue());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final RangeEmbedded _tmpFuelRange = entity.getFuelRange();
        if (_tmpFuelRange != null) {
          if (_tmpFuelRange.getUnit() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpFuelRange.getUnit());
          }
          if (_tmpFuelRange.getValue() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpFuelRange.getValue());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final RangeEmbedded _tmpEvRangeWithAc = entity.getEvRangeWithAc();
        if (_tmpEvRangeWithAc != null) {
          if (_tmpEvRangeWithAc.getUnit() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpEvRangeWithAc.getUnit());
          }
          if (_tmpEvRangeWithAc.getValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpEvRangeWithAc.getValue());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final NextChargingEventEmbedded _tmpNextChargingEvent = entity.getNextChargingEvent();
        if (_tmpNextChargingEvent != null) {
          if (_tmpNextChargingEvent.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpNextChargingEvent.getType());
          }
          if (_tmpNextChargingEvent.getWeekDay() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpNextChargingEvent.getWeekDay());
          }
          final String _tmp_2 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getStartTime());
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_2);
          }
          final String _tmp_3 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getEndTime());
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_3);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `EvPhevStatusEntity` (`vin`,`fuelLevel`,`batteryLevel`,`chargingStatus`,`remainingChargeTime`,`canSetNextChargingEvent`,`chargingTime`,`evrangeunit`,`evrangevalue`,`fuelrangeunit`,`fuelrangevalue`,`evrangewithacunit`,`evrangewithacvalue`,`nextchargingeventtype`,`nextchargingeventweekDay`,`nextchargingeventstartTime`,`nextchargingeventendTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<EvPhevStatusEntity>(__db) {
      // Update half of the upsert. It uses the same 18-parameter layout as the update adapter, but
      // with a plain UPDATE that has no conflict clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvPhevStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFuelLevel());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBatteryLevel());
        }
        if (entity.getChargingStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChargingStatus());
        }
        if (entity.getRemainingChargeTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRemainingChargeTime());
        }
        final Integer _tmp;
        if (entity.getCanSetNextChargingEvent() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCanSetNextChargingEvent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.fromDateTime(entity.getChargingTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final RangeEmbedded _tmpEvRange = entity.getEvRange();
        if (_tmpEvRange != null) {
          if (_tmpEvRange.getUnit() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvRange.getUnit());
          }
          if (_tmpEvRange.getValue() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpEvRange.getValue());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final RangeEmbedded _tmpFuelRange = entity.getFuelRange();
        if (_tmpFuelRange != null) {
          if (_tmpFuelRange.getUnit() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpFuelRange.getUnit());
          }
          if (_tmpFuelRange.getValue() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpFuelRange.getValue());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final RangeEmbedded _tmpEvRangeWithAc = entity.getEvRangeWithAc();
        if (_tmpEvRangeWithAc != null) {
          if (_tmpEvRangeWithAc.getUnit() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpEvRangeWithAc.getUnit());
          }
          if (_tmpEvRangeWithAc.getValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpEvRangeWithAc.getValue());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final NextChargingEventEmbedded _tmpNextChargingEvent = entity.getNextChargingEvent();
        if (_tmpNextChargingEvent != null) {
          if (_tmpNextChargingEvent.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpNextChargingEvent.getType());
          }
          if (_tmpNextChargingEvent.getWeekDay() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpNextChargingEvent.getWeekDay());
          }
          final String _tmp_2 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getStartTime());
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_2);
          }
          final String _tmp_3 = dateTimeConverter.fromDateTime(_tmpNextChargingEvent.getEndTime());
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_3);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // Parameter 18 again carries the vin for the WHERE clause.
        if (entity.getVin() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `EvPhevStatusEntity` SET `vin` = ?,`fuelLevel` = ?,`batteryLevel` = ?,`chargingStatus` = ?,`remainingChargeTime` = ?,`canSetNextChargingEvent` = ?,`chargingTime` = ?,`evrangeunit` = ?,`evrangevalue` = ?,`fuelrangeunit` = ?,`fuelrangevalue` = ?,`evrangewithacunit` = ?,`evrangewithacvalue` = ?,`nextchargingeventtype` = ?,`nextchargingeventweekDay` = ?,`nextchargingeventstartTime` = ?,`nextchargingeventendTime` = ? WHERE `vin` = ?";
      }
    });
  }

  /**
   * Suspends the caller while the insert runs on Room's transaction path. It returns the new row
   * id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public Object insert(final EvPhevStatusEntity obj, final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The commit happens only if the adapter call returns normally. An exception skips
        // setTransactionSuccessful, so endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfEvPhevStatusEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * The whole list goes into one transaction, so one failing entity undoes the inserts made before
   * it. The returned ids follow the input order, with -1 for each skipped row.
   */
  @Override
  public Object insert(final List<? extends EvPhevStatusEntity> objList,
      final Continuation<? super List<Long>> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfEvPhevStatusEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Same as insert, but through the OR REPLACE adapter, so a row with the same key is overwritten.
   * It returns the row id of the newly written row.
   */
  @Override
  public Object insertOrReplace(final EvPhevStatusEntity obj,
      final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfEvPhevStatusEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * List form of insertOrReplace. It runs in a single transaction and returns one id per entity in
   * input order.
   */
  @Override
  public Object insertOrReplace(final List<? extends EvPhevStatusEntity> objList,
      final Continuation<? super List<Long>> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfEvPhevStatusEntity_1.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Removes the row whose vin matches the entity's vin. A row that does not exist is not an error,
   * and Unit is returned either way.
   */
  @Override
  public Object delete(final EvPhevStatusEntity obj, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvPhevStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * handleMultiple runs the delete once per entity, all inside one transaction.
   */
  @Override
  public Object delete(final List<? extends EvPhevStatusEntity> objList,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvPhevStatusEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Overwrites every column of the row matched by vin with the entity's values, including its
   * nulls.
   */
  @Override
  public Object update(final EvPhevStatusEntity obj, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvPhevStatusEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * List form of update. All updates commit together, or none do if one aborts.
   */
  @Override
  public Object update(final List<? extends EvPhevStatusEntity> objList,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvPhevStatusEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Inserts the entity, or updates the row in place when its key already exists. Unlike
   * insertOrReplace, the existing row is updated rather than deleted and re-inserted.
   */
  @Override
  public Object upsert(final EvPhevStatusEntity obj, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEvPhevStatusEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Runs the superclass's list insertOrUpdate inside withTransaction, so all the statements it
   * issues commit together or are rolled back together.
   */
  @Override
  public Object insertOrUpdate(final List<EvPhevStatusEntity> objList,
      final Continuation<? super List<Long>> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdate(objList, __cont), completion);
  }

  /**
   * Single-entity form: the superclass's insertOrUpdate for one entity, wrapped in one
   * transaction.
   */
  @Override
  public Object insertOrUpdate(final EvPhevStatusEntity obj,
      final Continuation<? super Long> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdate(obj, __cont), completion);
  }

  /**
   * Wraps the superclass's synchronize in one transaction, so a failure part way through leaves
   * the table as it was before the call.
   */
  @Override
  public Object synchronize(final List<EvPhevStatusEntity> list,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.synchronize(list, __cont), completion);
  }

  /**
   * Deletes every status row. Schedule rows are not touched by this statement.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally
        // block. It therefore returns to the shared slot even when the delete or the commit
        // throws.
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
    }, completion);
  }

  /**
   * Loads every status row together with its charging schedules. It returns an empty list when the
   * table is empty.
   */
  @Override
  public Object queryAll(
      final Continuation<? super List<EvPhevStatusRelation>> completion) {
    // The query takes no arguments. The statement is released in the finally block after this
    // single run.
    final String _sql = "SELECT * FROM EvPhevStatusEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EvPhevStatusRelation>>() {
      @Override
      @NonNull
      public List<EvPhevStatusRelation> call() throws Exception {
        // The transaction makes the status query and the schedule query in the relation fetch read
        // the same state of the database, so no write can land between them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws an IllegalArgumentException.
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLevel");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingStatus");
            final int _cursorIndexOfRemainingChargeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingChargeTime");
            final int _cursorIndexOfCanSetNextChargingEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "canSetNextChargingEvent");
            final int _cursorIndexOfChargingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingTime");
            // The three embedded ranges share field names, so their indexes carry suffixes. No
            // suffix is the EV range, _1 is the fuel range and _2 is the range with AC.
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangeunit");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangevalue");
            final int _cursorIndexOfUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelrangeunit");
            final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelrangevalue");
            final int _cursorIndexOfUnit_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangewithacunit");
            final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangewithacvalue");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventtype");
            final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventweekDay");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventstartTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventendTime");
            // Holds one list per distinct non-null vin. The first pass fills only the keys, so the
            // relation fetch can load every needed schedule with one IN list.
            final ArrayMap<String, ArrayList<EvPhevChargingScheduleEntity>> _collectionChargingSchedules = new ArrayMap<String, ArrayList<EvPhevChargingScheduleEntity>>();
            // First pass: collects the keys. Duplicate vins collapse into one map entry, and rows
            // with a null vin get no entry.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionChargingSchedules.containsKey(_tmpKey)) {
                  _collectionChargingSchedules.put(_tmpKey, new ArrayList<EvPhevChargingScheduleEntity>());
                }
              }
            }
            // Rewinding to -1 places the cursor before the first row, so the second loop's first
            // moveToNext lands on row 0 again. Without the rewind the second pass would see no
            // rows.
            _cursor.moveToPosition(-1);
            // Fills each list in the map with the schedule rows whose vehicleVin equals its key. A
            // vin with no schedules keeps its empty list.
            __fetchRelationshipEvPhevChargingScheduleEntityAsdomainEvPhevStatusPhevsCardProducesChargingScheduleEntity(_collectionChargingSchedules);
            // Sized from the row count, because the second pass adds exactly one relation per row.
            final List<EvPhevStatusRelation> _result = new ArrayList<EvPhevStatusRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EvPhevStatusEntity _tmpData;
              // An entity is built unless all 17 columns are NULL. A row with every column NULL
              // still produces a relation, but its data is null.
              if (!(_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfFuelLevel) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfChargingStatus) && _cursor.isNull(_cursorIndexOfRemainingChargeTime) && _cursor.isNull(_cursorIndexOfCanSetNextChargingEvent) && _cursor.isNull(_cursorIndexOfChargingTime) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfWeekDay) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime))) {
                final RangeEmbedded _tmpEvRange;
                // A range is null only when both its unit and value are NULL. Otherwise it is
                // built from whichever of the two are present.
                if (_cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfValue)) {
                  _tmpEvRange = null;
                } else {
                  final String _tmpUnit;
                  if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmpUnit = null;
                  } else {
                    _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                  }
                  final Double _tmpValue;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                  } else {
                    _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                  }
                  _tmpEvRange = new RangeEmbedded(_tmpUnit,_tmpValue);
                }
                final RangeEmbedded _tmpFuelRange;
                if (_cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfValue_1)) {
                  _tmpFuelRange = null;
                } else {
                  final String _tmpUnit_1;
                  if (_cursor.isNull(_cursorIndexOfUnit_1)) {
                    _tmpUnit_1 = null;
                  } else {
                    _tmpUnit_1 = _cursor.getString(_cursorIndexOfUnit_1);
                  }
                  final Double _tmpValue_1;
                  if (_cursor.isNull(_cursorIndexOfValue_1)) {
                    _tmpValue_1 = null;
                  } else {
                    _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1);
                  }
                  _tmpFuelRange = new RangeEmbedded(_tmpUnit_1,_tmpValue_1);
                }
                final RangeEmbedded _tmpEvRangeWithAc;
                if (_cursor.isNull(_cursorIndexOfUnit_2) && _cursor.isNull(_cursorIndexOfValue_2)) {
                  _tmpEvRangeWithAc = null;
                } else {
                  final String _tmpUnit_2;
                  if (_cursor.isNull(_cursorIndexOfUnit_2)) {
                    _tmpUnit_2 = null;
                  } else {
                    _tmpUnit_2 = _cursor.getString(_cursorIndexOfUnit_2);
                  }
                  final Double _tmpValue_2;
                  if (_cursor.isNull(_cursorIndexOfValue_2)) {
                    _tmpValue_2 = null;
                  } else {
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_2);
                  }
                  _tmpEvRangeWithAc = new RangeEmbedded(_tmpUnit_2,_tmpValue_2);
                }
                final NextChargingEventEmbedded _tmpNextChargingEvent;
                // The event is null only when all four of its columns are NULL. Otherwise each
                // missing part becomes null on its own.
                if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfWeekDay) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpNextChargingEvent = null;
                } else {
                  final String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                  } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                  }
                  final Integer _tmpWeekDay;
                  if (_cursor.isNull(_cursorIndexOfWeekDay)) {
                    _tmpWeekDay = null;
                  } else {
                    _tmpWeekDay = _cursor.getInt(_cursorIndexOfWeekDay);
                  }
                  final DateTime _tmpStartTime;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
                  }
                  // Start and end go through the converter even when the column was NULL, so the
                  // converter's handling of null decides these field values.
                  _tmpStartTime = dateTimeConverter.toDateTime(_tmp_2);
                  final DateTime _tmpEndTime;
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
                  }
                  _tmpEndTime = dateTimeConverter.toDateTime(_tmp_3);
                  _tmpNextChargingEvent = new NextChargingEventEmbedded(_tmpType,_tmpWeekDay,_tmpStartTime,_tmpEndTime);
                }
                // The scalar columns are set through setters one by one. The already assembled
                // embedded objects are attached last.
                _tmpData = new EvPhevStatusEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpData.setVin(_tmpVin);
                final Integer _tmpFuelLevel;
                if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
                  _tmpFuelLevel = null;
                } else {
                  _tmpFuelLevel = _cursor.getInt(_cursorIndexOfFuelLevel);
                }
                _tmpData.setFuelLevel(_tmpFuelLevel);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                _tmpData.setBatteryLevel(_tmpBatteryLevel);
                final String _tmpChargingStatus;
                if (_cursor.isNull(_cursorIndexOfChargingStatus)) {
                  _tmpChargingStatus = null;
                } else {
                  _tmpChargingStatus = _cursor.getString(_cursorIndexOfChargingStatus);
                }
                _tmpData.setChargingStatus(_tmpChargingStatus);
                final Integer _tmpRemainingChargeTime;
                if (_cursor.isNull(_cursorIndexOfRemainingChargeTime)) {
                  _tmpRemainingChargeTime = null;
                } else {
                  _tmpRemainingChargeTime = _cursor.getInt(_cursorIndexOfRemainingChargeTime);
                }
                _tmpData.setRemainingChargeTime(_tmpRemainingChargeTime);
                // Reverses the 1/0 storage: any nonzero integer reads as true, 0 reads as false
                // and NULL reads as null.
                final Boolean _tmpCanSetNextChargingEvent;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCanSetNextChargingEvent)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetNextChargingEvent);
                }
                if (_tmp_4 == null) {
                  _tmpCanSetNextChargingEvent = null;
                } else {
                  _tmpCanSetNextChargingEvent = _tmp_4 != 0;
                }
                _tmpData.setCanSetNextChargingEvent(_tmpCanSetNextChargingEvent);
                final DateTime _tmpChargingTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfChargingTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfChargingTime);
                }
                // chargingTime also passes through the converter when NULL, just like the event
                // times.
                _tmpChargingTime = dateTimeConverter.toDateTime(_tmp_5);
                _tmpData.setChargingTime(_tmpChargingTime);
                _tmpData.setEvRange(_tmpEvRange);
                _tmpData.setFuelRange(_tmpFuelRange);
                _tmpData.setEvRangeWithAc(_tmpEvRangeWithAc);
                _tmpData.setNextChargingEvent(_tmpNextChargingEvent);
              } else {
                _tmpData = null;
              }
              // The key is read from the cursor, so it is available even when the entity above was
              // left null.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              // The first pass put every non-null vin into the map, so the lookup finds the list
              // filled by the fetch. Two rows sharing a vin receive the same list instance. A row
              // with a null vin gets a fresh empty list instead.
              ArrayList<EvPhevChargingScheduleEntity> _tmpRealScheduleEntities = null;
              if (_tmpKey_1 != null) {
                _tmpRealScheduleEntities = _collectionChargingSchedules.get(_tmpKey_1);
              } else {
                _tmpRealScheduleEntities = new ArrayList<EvPhevChargingScheduleEntity>();
              }
              _result.add(new EvPhevStatusRelation(_tmpData,_tmpRealScheduleEntities));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the one-shot statement are released whether the mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor is closed. The outer finally block runs last,
          // even if closing fails.
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Returns a Flow that emits the relation for one vin. It re-runs whenever EvPhevStatusEntity or
   * EvPhevChargingScheduleEntity changes, so schedule edits also trigger a new emission, and it
   * emits null while no row matches.
   */
  @Override
  public Flow<EvPhevStatusRelation> observeForVin(final String vehicleVin) {
    // LIMIT 1 means at most one status row is read, even if several shared the vin.
    final String _sql = "SELECT * FROM EvPhevStatusEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL, and vin = NULL never matches in SQL, so the flow then only ever emits
    // null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // The statement is bound once here and reused by every re-run of the callable below. That is
    // why it is released in finalize rather than after each run.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"EvPhevChargingScheduleEntity",
        "EvPhevStatusEntity"}, new Callable<EvPhevStatusRelation>() {
      @Override
      @Nullable
      public EvPhevStatusRelation call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLevel");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingStatus");
            final int _cursorIndexOfRemainingChargeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingChargeTime");
            final int _cursorIndexOfCanSetNextChargingEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "canSetNextChargingEvent");
            final int _cursorIndexOfChargingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingTime");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangeunit");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangevalue");
            final int _cursorIndexOfUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelrangeunit");
            final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelrangevalue");
            final int _cursorIndexOfUnit_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangewithacunit");
            final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "evrangewithacvalue");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventtype");
            final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventweekDay");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventstartTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchargingeventendTime");
            // Same two-pass scheme as queryAll. With LIMIT 1 the map holds at most one key.
            final ArrayMap<String, ArrayList<EvPhevChargingScheduleEntity>> _collectionChargingSchedules = new ArrayMap<String, ArrayList<EvPhevChargingScheduleEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfVin);
              }
              if (_tmpKey != null) {
                if (!_collectionChargingSchedules.containsKey(_tmpKey)) {
                  _collectionChargingSchedules.put(_tmpKey, new ArrayList<EvPhevChargingScheduleEntity>());
                }
              }
            }
            // Rewinds so that moveToFirst below starts again from the single row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipEvPhevChargingScheduleEntityAsdomainEvPhevStatusPhevsCardProducesChargingScheduleEntity(_collectionChargingSchedules);
            final EvPhevStatusRelation _result;
            // moveToFirst replaces the loop because only the first row is mapped. An empty cursor
            // makes the emitted value null.
            if (_cursor.moveToFirst()) {
              final EvPhevStatusEntity _tmpData;
              // The all-null check matches queryAll: a row whose 17 columns are all NULL gives a
              // relation with null data.
              if (!(_cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfFuelLevel) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfChargingStatus) && _cursor.isNull(_cursorIndexOfRemainingChargeTime) && _cursor.isNull(_cursorIndexOfCanSetNextChargingEvent) && _cursor.isNull(_cursorIndexOfChargingTime) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfWeekDay) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime))) {
                final RangeEmbedded _tmpEvRange;
                if (_cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfValue)) {
                  _tmpEvRange = null;
                } else {
                  final String _tmpUnit;
                  if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmpUnit = null;
                  } else {
                    _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                  }
                  final Double _tmpValue;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                  } else {
                    _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                  }
                  _tmpEvRange = new RangeEmbedded(_tmpUnit,_tmpValue);
                }
                final RangeEmbedded _tmpFuelRange;
                if (_cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfValue_1)) {
                  _tmpFuelRange = null;
                } else {
                  final String _tmpUnit_1;
                  if (_cursor.isNull(_cursorIndexOfUnit_1)) {
                    _tmpUnit_1 = null;
                  } else {
                    _tmpUnit_1 = _cursor.getString(_cursorIndexOfUnit_1);
                  }
                  final Double _tmpValue_1;
                  if (_cursor.isNull(_cursorIndexOfValue_1)) {
                    _tmpValue_1 = null;
                  } else {
                    _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1);
                  }
                  _tmpFuelRange = new RangeEmbedded(_tmpUnit_1,_tmpValue_1);
                }
                final RangeEmbedded _tmpEvRangeWithAc;
                if (_cursor.isNull(_cursorIndexOfUnit_2) && _cursor.isNull(_cursorIndexOfValue_2)) {
                  _tmpEvRangeWithAc = null;
                } else {
                  final String _tmpUnit_2;
                  if (_cursor.isNull(_cursorIndexOfUnit_2)) {
                    _tmpUnit_2 = null;
                  } else {
                    _tmpUnit_2 = _cursor.getString(_cursorIndexOfUnit_2);
                  }
                  final Double _tmpValue_2;
                  if (_cursor.isNull(_cursorIndexOfValue_2)) {
                    _tmpValue_2 = null;
                  } else {
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_2);
                  }
                  _tmpEvRangeWithAc = new RangeEmbedded(_tmpUnit_2,_tmpValue_2);
                }
                final NextChargingEventEmbedded _tmpNextChargingEvent;
                if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfWeekDay) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpNextChargingEvent = null;
                } else {
                  final String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                  } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                  }
                  final Integer _tmpWeekDay;
                  if (_cursor.isNull(_cursorIndexOfWeekDay)) {
                    _tmpWeekDay = null;
                  } else {
                    _tmpWeekDay = _cursor.getInt(_cursorIndexOfWeekDay);
                  }
                  final DateTime _tmpStartTime;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
                  }
                  _tmpStartTime = dateTimeConverter.toDateTime(_tmp_2);
                  final DateTime _tmpEndTime;
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
                  }
                  _tmpEndTime = dateTimeConverter.toDateTime(_tmp_3);
                  _tmpNextChargingEvent = new NextChargingEventEmbedded(_tmpType,_tmpWeekDay,_tmpStartTime,_tmpEndTime);
                }
                _tmpData = new EvPhevStatusEntity();
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpData.setVin(_tmpVin);
                final Integer _tmpFuelLevel;
                if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
                  _tmpFuelLevel = null;
                } else {
                  _tmpFuelLevel = _cursor.getInt(_cursorIndexOfFuelLevel);
                }
                _tmpData.setFuelLevel(_tmpFuelLevel);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                _tmpData.setBatteryLevel(_tmpBatteryLevel);
                final String _tmpChargingStatus;
                if (_cursor.isNull(_cursorIndexOfChargingStatus)) {
                  _tmpChargingStatus = null;
                } else {
                  _tmpChargingStatus = _cursor.getString(_cursorIndexOfChargingStatus);
                }
                _tmpData.setChargingStatus(_tmpChargingStatus);
                final Integer _tmpRemainingChargeTime;
                if (_cursor.isNull(_cursorIndexOfRemainingChargeTime)) {
                  _tmpRemainingChargeTime = null;
                } else {
                  _tmpRemainingChargeTime = _cursor.getInt(_cursorIndexOfRemainingChargeTime);
                }
                _tmpData.setRemainingChargeTime(_tmpRemainingChargeTime);
                final Boolean _tmpCanSetNextChargingEvent;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCanSetNextChargingEvent)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetNextChargingEvent);
                }
                if (_tmp_4 == null) {
                  _tmpCanSetNextChargingEvent = null;
                } else {
                  _tmpCanSetNextChargingEvent = _tmp_4 != 0;
                }
                _tmpData.setCanSetNextChargingEvent(_tmpCanSetNextChargingEvent);
                final DateTime _tmpChargingTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfChargingTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfChargingTime);
                }
                _tmpChargingTime = dateTimeConverter.toDateTime(_tmp_5);
                _tmpData.setChargingTime(_tmpChargingTime);
                _tmpData.setEvRange(_tmpEvRange);
                _tmpData.setFuelRange(_tmpFuelRange);
                _tmpData.setEvRangeWithAc(_tmpEvRangeWithAc);
                _tmpData.setNextChargingEvent(_tmpNextChargingEvent);
              } else {
                _tmpData = null;
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
              }
              // Non-null vins take the list filled by the fetch. A null vin gets a new empty list.
              ArrayList<EvPhevChargingScheduleEntity> _tmpRealScheduleEntities_1 = null;
              if (_tmpKey_1 != null) {
                _tmpRealScheduleEntities_1 = _collectionChargingSchedules.get(_tmpKey_1);
              } else {
                _tmpRealScheduleEntities_1 = new ArrayList<EvPhevChargingScheduleEntity>();
              }
              _result = new EvPhevStatusRelation(_tmpData,_tmpRealScheduleEntities_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement stays alive because later emissions
            // bind and run it again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement when the callable is garbage-collected, which can only
      // happen once nothing holds the flow any more. The release timing therefore depends on the
      // garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose vin is in the list with one statement. The SQL is built on each call
   * because the number of placeholders depends on the list size.
   */
  @Override
  public Object deleteByVin(final List<String> vinList,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM EvPhevStatusEntity WHERE vin IN(");
        final int _inputSize = vinList.size();
        // Appends one ? per vin, separated by commas. For a vinList of size 3 the SQL ends with
        // IN(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins. Only its execution
        // runs inside the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters are bound in list order starting at 1. A null entry binds NULL, which matches
        // no row.
        for (String _item : vinList) {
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
    }, completion);
  }

  /**
   * Empty because both converters used here are created directly as fields of this class, so none
   * has to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads the EvPhevChargingScheduleEntity rows whose vehicleVin is a key of _map and appends each
   * one to that key's list. The keys are the input, and the lists are filled in place as the
   * output.
   */
  private void __fetchRelationshipEvPhevChargingScheduleEntityAsdomainEvPhevStatusPhevsCardProducesChargingScheduleEntity(
      @NonNull final ArrayMap<String, ArrayList<EvPhevChargingScheduleEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means there is nothing to match, so no query is run and the map stays as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so RelationUtil splits a larger map into
    // batches of at most 999 keys and runs this method once per batch. Example: 2500 keys run as
    // batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipEvPhevChargingScheduleEntityAsdomainEvPhevStatusPhevsCardProducesChargingScheduleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected column order fixes the indexes 0 to 6 used below. Changing the column list here
    // means changing those constants as well.
    _stringBuilder.append("SELECT `id`,`vehicleVin`,`enabled`,`type`,`startTime`,`endTime`,`days` FROM `EvPhevChargingScheduleEntity` WHERE `vehicleVin` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to the key count, with one bound argument per key.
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
    // Runs without the copy flag and without a cancellation signal. Both shown callers already
    // hold a transaction around this call.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no vehicleVin column, no row can be matched to a key, so the lists are
      // left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleVin");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups. They stay valid only because the SELECT
      // above names its columns in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfVehicleVin = 1;
      final int _cursorIndexOfEnabled = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfStartTime = 4;
      final int _cursorIndexOfEndTime = 5;
      final int _cursorIndexOfDays = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Each row is matched back to its list by vehicleVin. A row with a null key, or with a key
        // not in the map, is skipped.
        if (_tmpKey != null) {
          final ArrayList<EvPhevChargingScheduleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final EvPhevChargingScheduleEntity _item_1;
            final int _tmpId;
            // The id is read as a primitive int without a null check, unlike the other columns.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
            }
            // enabled is stored as 1/0 like canSetNextChargingEvent: nonzero reads as true, 0 as
            // false and NULL as null.
            final Boolean _tmpEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp != 0;
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final DateTime _tmpStartTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
            }
            // Schedule start and end times use the same DateTimeConverter as the status columns,
            // and they also pass through it when NULL.
            _tmpStartTime = dateTimeConverter.toDateTime(_tmp_1);
            final DateTime _tmpEndTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
            }
            _tmpEndTime = dateTimeConverter.toDateTime(_tmp_2);
            final List<Day> _tmpDays;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDays);
            }
            // The days string goes through DayListConverter even when NULL, so that converter
            // decides what a missing value becomes.
            _tmpDays = dayListConverter.toDays(_tmp_3);
            _item_1 = new EvPhevChargingScheduleEntity(_tmpId,_tmpVehicleVin,_tmpEnabled,_tmpType,_tmpStartTime,_tmpEndTime,_tmpDays);
            // Appending in place fills the same list objects the caller put in the map, which the
            // caller then attaches to each relation.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when a conversion or constructor call throws.
      _cursor.close();
    }
  }
}
