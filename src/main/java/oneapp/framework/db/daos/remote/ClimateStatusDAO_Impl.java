/*
 * Stores and reads vehicle climate-status records in the `ClimateStatusEntity` table through Room,
 * keyed by the `vin` column. The constructor builds five statement adapters once:
 * insert-or-ignore, insert-or-replace, delete, update, and an insert-then-update upsert pair. The
 * suspend write methods run one of these adapters inside a database transaction. The two observe
 * methods return Flows that re-run a SELECT whenever the table changes. Both directions share one
 * flat 18-column layout: scalar fields first, then the nested current-temperature,
 * target-temperature and options objects spread over prefixed columns. Enum fields are stored as
 * the text "ON" or "OFF", and date-times pass through the shared converter.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.domain.dto.vehicle.remote.ClimateStatus.CurrentTemperature;
import oneapp.domain.dto.vehicle.remote.ClimateStatus.OptionStatus;
import oneapp.domain.dto.vehicle.remote.ClimateStatus.Options;
import oneapp.domain.dto.vehicle.remote.ClimateStatus.Status;
import oneapp.domain.dto.vehicle.remote.ClimateStatus.TargetTemperature;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.remote.ClimateStatusEntity;

/**
 * Silences unchecked-cast and deprecation warnings for the whole class. One deprecated member is
 * `Object.finalize`, which the two Flow callables override to release their queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClimateStatusDAO_Impl extends ClimateStatusDAO {
  // Database handle passed in by the caller. Every adapter is bound to it, and each method uses it
  // to open transactions, run cursors or build Flows. All reads and writes in this class therefore
  // go through the same connection pool and the same invalidation tracker.
  private final RoomDatabase __db;

  // Adapter behind both `insert` overloads. A row whose `vin` already exists is skipped rather
  // than overwritten, and the existing row stays as it was.
  private final EntityInsertionAdapter<ClimateStatusEntity> __insertIgnoreAdapterOfClimateStatusEntity;

  // Adapter behind both `insertOrReplace` overloads. A row with an existing `vin` replaces the
  // stored one.
  private final EntityInsertionAdapter<ClimateStatusEntity> __insertOrReplaceAdapterOfClimateStatusEntity;

  // Adapter behind both `delete` overloads. It binds only the key, so the other fields of the
  // passed entity have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ClimateStatusEntity> __deleteAdapterOfClimateStatusEntity;

  // Adapter behind both `update` overloads. It writes all 18 columns of the row whose `vin` equals
  // the entity's own `vin`.
  private final EntityDeletionOrUpdateAdapter<ClimateStatusEntity> __updateAdapterOfClimateStatusEntity;

  // Adapter behind `upsert`. It holds a plain INSERT and a plain UPDATE and uses the second only
  // when the first hits a key conflict.
  private final EntityUpsertionAdapter<ClimateStatusEntity> __upsertionAdapterOfClimateStatusEntity;

  // One converter instance is shared by every bind method and both read callables, so all
  // date-time columns are written and parsed the same way. It handles `startedAt` and
  // `currentTemperature_timestamp` in every direction.
  private final DateTimeConverter converter = new DateTimeConverter();

  // Each adapter is built once per DAO instance. Its SQL comes from `createQuery`, and the
  // compiled statement is reused across calls. Any column added to the table must therefore be
  // added consistently to every query string, every bind method and both cursor readers.
  public ClimateStatusDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind order must match the column list in `createQuery` below: parameter 1 is `vin`, 2
    // `status`, 3 `type`, 4 `startedAt`, 5 `duration`, 6–8 current temperature, 9–10 target
    // temperature, and 11–18 the eight option flags. Shifting one index silently writes values
    // into the wrong columns.
    this.__insertIgnoreAdapterOfClimateStatusEntity = new EntityInsertionAdapter<ClimateStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        // Nullable fields are bound with an explicit NULL rather than skipped. A reused statement
        // may still hold the previous entity's value in that slot, so skipping would carry it
        // over.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        // The `Status` enum is stored as its text form through the private converter at the bottom
        // of the class. Only ON and OFF can be mapped, and any other constant makes this bind
        // throw, which aborts the enclosing write.
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(entity.getStatus());
          statement.bindString(2, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        // The date-time goes through the shared converter first, and only the converter's result
        // is checked for null. NULL is bound exactly when the converter returns null.
        final String _tmp_1 = converter.fromDateTime(entity.getStartedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // `duration` is a Float but is bound with `bindDouble`. The value is widened on write, and
        // the readers narrow it back with `getFloat`.
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDuration());
        }
        // The nested current-temperature object has no table of its own. Its three fields are
        // flattened into parameters 6–8, and a null object binds NULL to all three.
        final CurrentTemperature _tmpCurrentTemperature = entity.getCurrentTemperature();
        if (_tmpCurrentTemperature != null) {
          final String _tmp_2 = converter.fromDateTime(_tmpCurrentTemperature.getTimestamp());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          if (_tmpCurrentTemperature.getUnit() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCurrentTemperature.getUnit());
          }
          if (_tmpCurrentTemperature.getValue() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpCurrentTemperature.getValue());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // The target temperature occupies parameters 9 and 10. When the whole object is null, both
        // are bound as NULL.
        final TargetTemperature _tmpTargetTemperature = entity.getTargetTemperature();
        if (_tmpTargetTemperature != null) {
          if (_tmpTargetTemperature.getUnit() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTargetTemperature.getUnit());
          }
          if (_tmpTargetTemperature.getValue() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTargetTemperature.getValue());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Each of the eight option flags is stored as "ON"/"OFF" text in its own column, 11
        // through 18. An individual null flag binds NULL only for that column.
        final Options _tmpOptions = entity.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getFrontDefogger() == null) {
            statement.bindNull(11);
          } else {
            final String _tmp_3 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDefogger());
            statement.bindString(11, _tmp_3);
          }
          if (_tmpOptions.getFrontDriverSeatHeater() == null) {
            statement.bindNull(12);
          } else {
            final String _tmp_4 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDriverSeatHeater());
            statement.bindString(12, _tmp_4);
          }
          if (_tmpOptions.getFrontPassengerSeatHeater() == null) {
            statement.bindNull(13);
          } else {
            final String _tmp_5 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontPassengerSeatHeater());
            statement.bindString(13, _tmp_5);
          }
          if (_tmpOptions.getMirrorHeater() == null) {
            statement.bindNull(14);
          } else {
            final String _tmp_6 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getMirrorHeater());
            statement.bindString(14, _tmp_6);
          }
          if (_tmpOptions.getRearDefogger() == null) {
            statement.bindNull(15);
          } else {
            final String _tmp_7 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDefogger());
            statement.bindString(15, _tmp_7);
          }
          if (_tmpOptions.getRearDriverSeatHeater() == null) {
            statement.bindNull(16);
          } else {
            final String _tmp_8 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDriverSeatHeater());
            statement.bindString(16, _tmp_8);
          }
          if (_tmpOptions.getRearPassengerSeatHeater() == null) {
            statement.bindNull(17);
          } else {
            final String _tmp_9 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearPassengerSeatHeater());
            statement.bindString(17, _tmp_9);
          }
          if (_tmpOptions.getSteeringHeater() == null) {
            statement.bindNull(18);
          } else {
            final String _tmp_10 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getSteeringHeater());
            statement.bindString(18, _tmp_10);
          }
        } else {
          // A missing options object clears all eight option columns. When read back, eight NULLs
          // turn into a null `Options` rather than an object full of nulls.
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }

      // Supplies the SQL the adapter compiles once and binds for every entity.
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row whose key already exists is dropped without error and leaves the
        // stored row untouched. On Android such an insert reports row id -1, which is what
        // `insert` passes back.
        return "INSERT OR IGNORE INTO `ClimateStatusEntity` (`vin`,`status`,`type`,`startedAt`,`duration`,`currentTemperature_timestamp`,`currentTemperature_unit`,`currentTemperature_value`,`targetTemperature_unit`,`targetTemperature_value`,`options_frontDefogger`,`options_frontDriverSeatHeater`,`options_frontPassengerSeatHeater`,`options_mirrorHeater`,`options_rearDefogger`,`options_rearDriverSeatHeater`,`options_rearPassengerSeatHeater`,`options_steeringHeater`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly the same 18 parameters in the same order as the ignore adapter above. Only the
    // conflict clause of its SQL differs.
    this.__insertOrReplaceAdapterOfClimateStatusEntity = new EntityInsertionAdapter<ClimateStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(entity.getStatus());
          statement.bindString(2, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        // Same converter step as in the ignore adapter. A null conversion result stores NULL in
        // `startedAt`.
        final String _tmp_1 = converter.fromDateTime(entity.getStartedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDuration());
        }
        // Current temperature again fills parameters 6–8, with all three NULL when the object is
        // absent.
        final CurrentTemperature _tmpCurrentTemperature = entity.getCurrentTemperature();
        if (_tmpCurrentTemperature != null) {
          final String _tmp_2 = converter.fromDateTime(_tmpCurrentTemperature.getTimestamp());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          if (_tmpCurrentTemperature.getUnit() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCurrentTemperature.getUnit());
          }
          if (_tmpCurrentTemperature.getValue() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpCurrentTemperature.getValue());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final TargetTemperature _tmpTargetTemperature = entity.getTargetTemperature();
        if (_tmpTargetTemperature != null) {
          if (_tmpTargetTemperature.getUnit() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTargetTemperature.getUnit());
          }
          if (_tmpTargetTemperature.getValue() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTargetTemperature.getValue());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Options again fill parameters 11–18 in the fixed order, each converted to ON/OFF text.
        final Options _tmpOptions = entity.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getFrontDefogger() == null) {
            statement.bindNull(11);
          } else {
            final String _tmp_3 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDefogger());
            statement.bindString(11, _tmp_3);
          }
          if (_tmpOptions.getFrontDriverSeatHeater() == null) {
            statement.bindNull(12);
          } else {
            final String _tmp_4 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDriverSeatHeater());
            statement.bindString(12, _tmp_4);
          }
          if (_tmpOptions.getFrontPassengerSeatHeater() == null) {
            statement.bindNull(13);
          } else {
            final String _tmp_5 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontPassengerSeatHeater());
            statement.bindString(13, _tmp_5);
          }
          if (_tmpOptions.getMirrorHeater() == null) {
            statement.bindNull(14);
          } else {
            final String _tmp_6 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getMirrorHeater());
            statement.bindString(14, _tmp_6);
          }
          if (_tmpOptions.getRearDefogger() == null) {
            statement.bindNull(15);
          } else {
            final String _tmp_7 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDefogger());
            statement.bindString(15, _tmp_7);
          }
          if (_tmpOptions.getRearDriverSeatHeater() == null) {
            statement.bindNull(16);
          } else {
            final String _tmp_8 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDriverSeatHeater());
            statement.bindString(16, _tmp_8);
          }
          if (_tmpOptions.getRearPassengerSeatHeater() == null) {
            statement.bindNull(17);
          } else {
            final String _tmp_9 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearPassengerSeatHeater());
            statement.bindString(17, _tmp_9);
          }
          if (_tmpOptions.getSteeringHeater() == null) {
            statement.bindNull(18);
          } else {
            final String _tmp_10 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getSteeringHeater());
            statement.bindString(18, _tmp_10);
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes the conflicting row and inserts the new one. Every column is
        // rewritten, including NULLs for fields that are null in the new entity, so nothing from
        // the old row survives.
        return "INSERT OR REPLACE INTO `ClimateStatusEntity` (`vin`,`status`,`type`,`startedAt`,`duration`,`currentTemperature_timestamp`,`currentTemperature_unit`,`currentTemperature_value`,`targetTemperature_unit`,`targetTemperature_value`,`options_frontDefogger`,`options_frontDriverSeatHeater`,`options_frontPassengerSeatHeater`,`options_mirrorHeater`,`options_rearDefogger`,`options_rearDriverSeatHeater`,`options_rearPassengerSeatHeater`,`options_steeringHeater`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete needs only the key, so bind fills a single parameter.
    this.__deleteAdapterOfClimateStatusEntity = new EntityDeletionOrUpdateAdapter<ClimateStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches on `vin` alone. An entity whose `vin` is not stored deletes nothing and raises
        // no error.
        return "DELETE FROM `ClimateStatusEntity` WHERE `vin` = ?";
      }
    };
    // Update binds 19 parameters: 1–18 are the new column values in the same order as the inserts,
    // and 19 is the key in the WHERE clause.
    this.__updateAdapterOfClimateStatusEntity = new EntityDeletionOrUpdateAdapter<ClimateStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        // `vin` is also in the SET list, so the key column is rewritten with the same value it is
        // matched on.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(entity.getStatus());
          statement.bindString(2, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        final String _tmp_1 = converter.fromDateTime(entity.getStartedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDuration());
        }
        // Nested current-temperature fields map to parameters 6–8 here as well, so the SET list
        // and the insert column list stay aligned.
        final CurrentTemperature _tmpCurrentTemperature = entity.getCurrentTemperature();
        if (_tmpCurrentTemperature != null) {
          final String _tmp_2 = converter.fromDateTime(_tmpCurrentTemperature.getTimestamp());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          if (_tmpCurrentTemperature.getUnit() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCurrentTemperature.getUnit());
          }
          if (_tmpCurrentTemperature.getValue() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpCurrentTemperature.getValue());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final TargetTemperature _tmpTargetTemperature = entity.getTargetTemperature();
        if (_tmpTargetTemperature != null) {
          if (_tmpTargetTemperature.getUnit() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTargetTemperature.getUnit());
          }
          if (_tmpTargetTemperature.getValue() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTargetTemperature.getValue());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Option flags fill parameters 11–18 of the SET list, in the same order as the insert
        // statements.
        final Options _tmpOptions = entity.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getFrontDefogger() == null) {
            statement.bindNull(11);
          } else {
            final String _tmp_3 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDefogger());
            statement.bindString(11, _tmp_3);
          }
          if (_tmpOptions.getFrontDriverSeatHeater() == null) {
            statement.bindNull(12);
          } else {
            final String _tmp_4 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDriverSeatHeater());
            statement.bindString(12, _tmp_4);
          }
          if (_tmpOptions.getFrontPassengerSeatHeater() == null) {
            statement.bindNull(13);
          } else {
            final String _tmp_5 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontPassengerSeatHeater());
            statement.bindString(13, _tmp_5);
          }
          if (_tmpOptions.getMirrorHeater() == null) {
            statement.bindNull(14);
          } else {
            final String _tmp_6 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getMirrorHeater());
            statement.bindString(14, _tmp_6);
          }
          if (_tmpOptions.getRearDefogger() == null) {
            statement.bindNull(15);
          } else {
            final String _tmp_7 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDefogger());
            statement.bindString(15, _tmp_7);
          }
          if (_tmpOptions.getRearDriverSeatHeater() == null) {
            statement.bindNull(16);
          } else {
            final String _tmp_8 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDriverSeatHeater());
            statement.bindString(16, _tmp_8);
          }
          if (_tmpOptions.getRearPassengerSeatHeater() == null) {
            statement.bindNull(17);
          } else {
            final String _tmp_9 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearPassengerSeatHeater());
            statement.bindString(17, _tmp_9);
          }
          if (_tmpOptions.getSteeringHeater() == null) {
            statement.bindNull(18);
          } else {
            final String _tmp_10 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getSteeringHeater());
            statement.bindString(18, _tmp_10);
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // Parameter 19 selects the row. A null `vin` binds NULL, and since `vin = NULL` is never
        // true in SQL, no row is updated in that case.
        if (entity.getVin() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. The
        // caller's transaction then ends without being marked successful and rolls back.
        return "UPDATE OR ABORT `ClimateStatusEntity` SET `vin` = ?,`status` = ?,`type` = ?,`startedAt` = ?,`duration` = ?,`currentTemperature_timestamp` = ?,`currentTemperature_unit` = ?,`currentTemperature_value` = ?,`targetTemperature_unit` = ?,`targetTemperature_value` = ?,`options_frontDefogger` = ?,`options_frontDriverSeatHeater` = ?,`options_frontPassengerSeatHeater` = ?,`options_mirrorHeater` = ?,`options_rearDefogger` = ?,`options_rearDriverSeatHeater` = ?,`options_rearPassengerSeatHeater` = ?,`options_steeringHeater` = ? WHERE `vin` = ?";
      }
    };
    // The upsert pairs an insert half and an update half. Room's upsertion adapter runs the insert
    // first, and if that fails on a unique or primary-key constraint it runs the update with the
    // same entity; other failures propagate.
    this.__upsertionAdapterOfClimateStatusEntity = new EntityUpsertionAdapter<ClimateStatusEntity>(new EntityInsertionAdapter<ClimateStatusEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        // The insert half binds the same 18 parameters as the other inserts.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(entity.getStatus());
          statement.bindString(2, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        final String _tmp_1 = converter.fromDateTime(entity.getStartedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDuration());
        }
        // Current temperature parameters 6–8, with all three NULL when the object is absent.
        final CurrentTemperature _tmpCurrentTemperature = entity.getCurrentTemperature();
        if (_tmpCurrentTemperature != null) {
          final String _tmp_2 = converter.fromDateTime(_tmpCurrentTemperature.getTimestamp());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          if (_tmpCurrentTemperature.getUnit() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCurrentTemperature.getUnit());
          }
          if (_tmpCurrentTemperature.getValue() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpCurrentTemperature.getValue());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final TargetTemperature _tmpTargetTemperature = entity.getTargetTemperature();
        if (_tmpTargetTemperature != null) {
          if (_tmpTargetTemperature.getUnit() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTargetTemperature.getUnit());
          }
          if (_tmpTargetTemperature.getValue() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTargetTemperature.getValue());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Option flags 11–18, converted to ON/OFF text or NULL.
        final Options _tmpOptions = entity.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getFrontDefogger() == null) {
            statement.bindNull(11);
          } else {
            final String _tmp_3 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDefogger());
            statement.bindString(11, _tmp_3);
          }
          if (_tmpOptions.getFrontDriverSeatHeater() == null) {
            statement.bindNull(12);
          } else {
            final String _tmp_4 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDriverSeatHeater());
            statement.bindString(12, _tmp_4);
          }
          if (_tmpOptions.getFrontPassengerSeatHeater() == null) {
            statement.bindNull(13);
          } else {
            final String _tmp_5 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontPassengerSeatHeater());
            statement.bindString(13, _tmp_5);
          }
          if (_tmpOptions.getMirrorHeater() == null) {
            statement.bindNull(14);
          } else {
            final String _tmp_6 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getMirrorHeater());
            statement.bindString(14, _tmp_6);
          }
          if (_tmpOptions.getRearDefogger() == null) {
            statement.bindNull(15);
          } else {
            final String _tmp_7 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDefogger());
            statement.bindString(15, _tmp_7);
          }
          if (_tmpOptions.getRearDriverSeatHeater() == null) {
            statement.bindNull(16);
          } else {
            final String _tmp_8 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDriverSeatHeater());
            statement.bindString(16, _tmp_8);
          }
          if (_tmpOptions.getRearPassengerSeatHeater() == null) {
            statement.bindNull(17);
          } else {
            final String _tmp_9 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearPassengerSeatHeater());
            statement.bindString(17, _tmp_9);
          }
          if (_tmpOptions.getSteeringHeater() == null) {
            statement.bindNull(18);
          } else {
            final String _tmp_10 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getSteeringHeater());
            statement.bindString(18, _tmp_10);
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so an existing `vin` makes this insert throw a constraint error.
        // That failure is the signal that switches the upsert to its update half.
        return "INSERT INTO `ClimateStatusEntity` (`vin`,`status`,`type`,`startedAt`,`duration`,`currentTemperature_timestamp`,`currentTemperature_unit`,`currentTemperature_value`,`targetTemperature_unit`,`targetTemperature_value`,`options_frontDefogger`,`options_frontDriverSeatHeater`,`options_frontPassengerSeatHeater`,`options_mirrorHeater`,`options_rearDefogger`,`options_rearDriverSeatHeater`,`options_rearPassengerSeatHeater`,`options_steeringHeater`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ClimateStatusEntity>(__db) {
      // Update half of the upsert. It binds the same 19 parameters as the update adapter, with the
      // key again last.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClimateStatusEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(entity.getStatus());
          statement.bindString(2, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        final String _tmp_1 = converter.fromDateTime(entity.getStartedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDuration());
        }
        // Current temperature parameters 6–8 of the SET list.
        final CurrentTemperature _tmpCurrentTemperature = entity.getCurrentTemperature();
        if (_tmpCurrentTemperature != null) {
          final String _tmp_2 = converter.fromDateTime(_tmpCurrentTemperature.getTimestamp());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          if (_tmpCurrentTemperature.getUnit() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCurrentTemperature.getUnit());
          }
          if (_tmpCurrentTemperature.getValue() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpCurrentTemperature.getValue());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final TargetTemperature _tmpTargetTemperature = entity.getTargetTemperature();
        if (_tmpTargetTemperature != null) {
          if (_tmpTargetTemperature.getUnit() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTargetTemperature.getUnit());
          }
          if (_tmpTargetTemperature.getValue() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTargetTemperature.getValue());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Option flags 11–18 of the SET list.
        final Options _tmpOptions = entity.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getFrontDefogger() == null) {
            statement.bindNull(11);
          } else {
            final String _tmp_3 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDefogger());
            statement.bindString(11, _tmp_3);
          }
          if (_tmpOptions.getFrontDriverSeatHeater() == null) {
            statement.bindNull(12);
          } else {
            final String _tmp_4 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontDriverSeatHeater());
            statement.bindString(12, _tmp_4);
          }
          if (_tmpOptions.getFrontPassengerSeatHeater() == null) {
            statement.bindNull(13);
          } else {
            final String _tmp_5 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getFrontPassengerSeatHeater());
            statement.bindString(13, _tmp_5);
          }
          if (_tmpOptions.getMirrorHeater() == null) {
            statement.bindNull(14);
          } else {
            final String _tmp_6 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getMirrorHeater());
            statement.bindString(14, _tmp_6);
          }
          if (_tmpOptions.getRearDefogger() == null) {
            statement.bindNull(15);
          } else {
            final String _tmp_7 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDefogger());
            statement.bindString(15, _tmp_7);
          }
          if (_tmpOptions.getRearDriverSeatHeater() == null) {
            statement.bindNull(16);
          } else {
            final String _tmp_8 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearDriverSeatHeater());
            statement.bindString(16, _tmp_8);
          }
          if (_tmpOptions.getRearPassengerSeatHeater() == null) {
            statement.bindNull(17);
          } else {
            final String _tmp_9 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getRearPassengerSeatHeater());
            statement.bindString(17, _tmp_9);
          }
          if (_tmpOptions.getSteeringHeater() == null) {
            statement.bindNull(18);
          } else {
            final String _tmp_10 = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(_tmpOptions.getSteeringHeater());
            statement.bindString(18, _tmp_10);
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // Key for the WHERE clause, equal to the `vin` just written in the SET list.
        if (entity.getVin() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, whose default conflict behaviour in SQLite is also ABORT. It runs only
        // after the insert half has found the key already present.
        return "UPDATE `ClimateStatusEntity` SET `vin` = ?,`status` = ?,`type` = ?,`startedAt` = ?,`duration` = ?,`currentTemperature_timestamp` = ?,`currentTemperature_unit` = ?,`currentTemperature_value` = ?,`targetTemperature_unit` = ?,`targetTemperature_value` = ?,`options_frontDefogger` = ?,`options_frontDriverSeatHeater` = ?,`options_frontPassengerSeatHeater` = ?,`options_mirrorHeater` = ?,`options_rearDefogger` = ?,`options_rearDriverSeatHeater` = ?,`options_rearPassengerSeatHeater` = ?,`options_steeringHeater` = ? WHERE `vin` = ?";
      }
    });
  }

  // Reports the classes this DAO depends on. The list is empty because the date-time converter is
  // created here with `new` rather than supplied from outside.
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Every write method follows one pattern: `CoroutinesRoom.execute` with `true` runs the callable
  // in a transaction context, and the return type is `Object` because a suspend function called
  // from Java returns either the result or a suspension marker. Inside, `setTransactionSuccessful`
  // comes after the work and `endTransaction` sits in `finally`. If the adapter throws, the
  // success mark is never set and `endTransaction` rolls the change back.
  @Override
  public Object delete(final ClimateStatusEntity value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns the number of rows deleted, and this method drops it. A delete that
          // matched nothing looks the same to the caller as one that removed a row.
          __deleteAdapterOfClimateStatusEntity.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities are deleted inside one transaction. If any single delete throws, the deletions
  // already made in this call are rolled back too.
  @Override
  public Object delete(final List<? extends ClimateStatusEntity> values,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfClimateStatusEntity.handleMultiple(values);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the new row id, or to -1 when the OR IGNORE clause skipped the row because its
  // `vin` was already stored.
  @Override
  public Object insert(final ClimateStatusEntity value,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id is read before the success mark is set, but it is only returned after commit,
          // because `endTransaction` runs in `finally`.
          final Long _result = __insertIgnoreAdapterOfClimateStatusEntity.insertAndReturnId(value);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction and returns one id per input entity, in input order.
  // For example, inputs A, B, C where B's `vin` already exists give `[idA, -1, idC]`. An empty
  // list gives an empty id list.
  @Override
  public Object insert(final List<? extends ClimateStatusEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is bound and executed in turn on the adapter's reused statement.
          final List<Long> _result = __insertIgnoreAdapterOfClimateStatusEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the row id of the freshly inserted replacement row, whether or not an old row was
  // removed first.
  @Override
  public Object insertOrReplace(final ClimateStatusEntity value,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Any exception from binding, such as an unmappable enum constant, skips the success
          // mark and the transaction rolls back.
          final Long _result = __insertOrReplaceAdapterOfClimateStatusEntity.insertAndReturnId(value);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces each entity in one transaction and returns one id per entity, in input order. Two
  // entries with the same `vin` leave only the later one stored.
  @Override
  public Object insertOrReplace(final List<? extends ClimateStatusEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the OR REPLACE statement in turn on the same reused
          // statement.
          final List<Long> _result = __insertOrReplaceAdapterOfClimateStatusEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes the row with the entity's `vin`. The affected-row count from `handle` is discarded, so
  // updating a missing key completes silently.
  @Override
  public Object update(final ClimateStatusEntity value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR ABORT means a constraint failure throws here, before `setTransactionSuccessful`,
          // and no partial change is kept.
          __updateAdapterOfClimateStatusEntity.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every entity in a single transaction. If one update throws, updates already applied in
  // this call are undone.
  @Override
  public Object update(final List<? extends ClimateStatusEntity> values,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfClimateStatusEntity.handleMultiple(values);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to the inherited `insertOrUpdate` but wraps it in `withTransaction`. Every database
  // call made by that inherited logic joins one transaction and commits or rolls back together.
  @Override
  public Object insertOrUpdate(final ClimateStatusEntity value,
      final Continuation<? super Long> $completion) {
    // The lambda receives the transaction's continuation and passes it to the super call, so the
    // inherited suspend code resumes inside the same transaction.
    return RoomDatabaseKt.withTransaction(__db, continuation ->{
    return ClimateStatusDAO_Impl.super.insertOrUpdate(value,continuation);
    }, $completion);
  }

  // List form of the wrapped call. The inherited logic runs for the whole list under a single
  // transaction.
  @Override
  public Object insertOrUpdate(final List<? extends ClimateStatusEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, continuation ->{
    return ClimateStatusDAO_Impl.super.insertOrUpdate(objList,continuation);
    }, $completion);
  }

  // Inserts the entity, or updates it if its `vin` already exists, as one atomic step. Unlike
  // `insertOrReplace`, the update path rewrites the existing row's columns in place instead of
  // removing and re-inserting it.
  @Override
  public Object upsert(final ClimateStatusEntity value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A non-constraint failure in the insert half, or any failure in the update half,
          // propagates before the success mark, so the transaction rolls back.
          __upsertionAdapterOfClimateStatusEntity.upsert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the full table as a list. It emits once when collected and again
  // after each write that invalidates `ClimateStatusEntity`. An empty table emits an empty list,
  // not null.
  @Override
  public Flow<List<ClimateStatusEntity>> observeAll() {
    final String _sql = "SELECT * FROM ClimateStatusEntity";
    // The query has no parameters, hence an argument count of 0. The acquired statement is kept
    // for the Flow's lifetime because every re-emission runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means the query is not wrapped in a transaction. The table-name array is what Room
    // watches to decide when to re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClimateStatusEntity"}, new Callable<List<ClimateStatusEntity>>() {
      @Override
      @NonNull
      public List<ClimateStatusEntity> call() throws Exception {
        // `false` asks for a plain cursor without copying rows into memory first, and `null`
        // supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row. A missing
          // column throws immediately instead of reading the wrong data.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCurrentTemperatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_timestamp");
          final int _cursorIndexOfCurrentTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_unit");
          final int _cursorIndexOfCurrentTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_value");
          final int _cursorIndexOfTargetTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature_unit");
          final int _cursorIndexOfTargetTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature_value");
          final int _cursorIndexOfFrontDefogger = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontDefogger");
          final int _cursorIndexOfFrontDriverSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontDriverSeatHeater");
          final int _cursorIndexOfFrontPassengerSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontPassengerSeatHeater");
          final int _cursorIndexOfMirrorHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_mirrorHeater");
          final int _cursorIndexOfRearDefogger = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearDefogger");
          final int _cursorIndexOfRearDriverSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearDriverSeatHeater");
          final int _cursorIndexOfRearPassengerSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearPassengerSeatHeater");
          final int _cursorIndexOfSteeringHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_steeringHeater");
          // The list is pre-sized to the cursor's row count, so filling it does not reallocate.
          final List<ClimateStatusEntity> _result = new ArrayList<ClimateStatusEntity>(_cursor.getCount());
          // Each row becomes one entity, appended in cursor order. SELECT * has no ORDER BY, so
          // the list order is whatever SQLite returns.
          while (_cursor.moveToNext()) {
            final ClimateStatusEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Status _tmpStatus;
            // A NULL status column stays null. Otherwise the text must be exactly "ON" or "OFF",
            // or the converter throws and this emission fails.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_stringToEnum(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartedAt);
            }
            // The raw `startedAt` text, or null when the column is NULL, is handed to the
            // converter, and whatever it returns becomes the entity's start time.
            final org.joda.time.DateTime _tmpStartedAt = converter.toDateTime(_tmp_1);
            final Float _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // `duration` was written as a double and is read back as a float, so values with
              // more precision than a float holds come back rounded.
              _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            }
            final CurrentTemperature _tmpCurrentTemperature;
            // The nested object is rebuilt if at least one of its three columns is non-NULL. A row
            // with only a stored unit yields an object with that unit, a null value and the
            // converted timestamp. A row with all three NULL yields a null `CurrentTemperature`,
            // so a stored object whose fields were all null reads back as null.
            if (!(_cursor.isNull(_cursorIndexOfCurrentTemperatureTimestamp) && _cursor.isNull(_cursorIndexOfCurrentTemperatureUnit) && _cursor.isNull(_cursorIndexOfCurrentTemperatureValue))) {
              final org.joda.time.DateTime _tmpTimestamp;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureTimestamp)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCurrentTemperatureTimestamp);
              }
              _tmpTimestamp = converter.toDateTime(_tmp_2);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfCurrentTemperatureUnit);
              }
              final Float _tmpValue;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getFloat(_cursorIndexOfCurrentTemperatureValue);
              }
              _tmpCurrentTemperature = new CurrentTemperature(_tmpTimestamp,_tmpUnit,_tmpValue);
            } else {
              _tmpCurrentTemperature = null;
            }
            final TargetTemperature _tmpTargetTemperature;
            // Same rule for the target temperature over its two columns. Unit NULL and value 21.5
            // give an object with a null unit, while both NULL give a null object.
            if (!(_cursor.isNull(_cursorIndexOfTargetTemperatureUnit) && _cursor.isNull(_cursorIndexOfTargetTemperatureValue))) {
              final String _tmpUnit_1;
              if (_cursor.isNull(_cursorIndexOfTargetTemperatureUnit)) {
                _tmpUnit_1 = null;
              } else {
                _tmpUnit_1 = _cursor.getString(_cursorIndexOfTargetTemperatureUnit);
              }
              final Float _tmpValue_1;
              if (_cursor.isNull(_cursorIndexOfTargetTemperatureValue)) {
                _tmpValue_1 = null;
              } else {
                _tmpValue_1 = _cursor.getFloat(_cursorIndexOfTargetTemperatureValue);
              }
              _tmpTargetTemperature = new TargetTemperature(_tmpUnit_1,_tmpValue_1);
            } else {
              _tmpTargetTemperature = null;
            }
            final Options _tmpOptions;
            // `Options` is rebuilt if any of its eight columns is non-NULL. For example, only
            // `options_steeringHeater` = "OFF" yields an object whose seven other flags are null.
            // All eight NULL yields a null `Options`.
            if (!(_cursor.isNull(_cursorIndexOfFrontDefogger) && _cursor.isNull(_cursorIndexOfFrontDriverSeatHeater) && _cursor.isNull(_cursorIndexOfFrontPassengerSeatHeater) && _cursor.isNull(_cursorIndexOfMirrorHeater) && _cursor.isNull(_cursorIndexOfRearDefogger) && _cursor.isNull(_cursorIndexOfRearDriverSeatHeater) && _cursor.isNull(_cursorIndexOfRearPassengerSeatHeater) && _cursor.isNull(_cursorIndexOfSteeringHeater))) {
              final OptionStatus _tmpFrontDefogger;
              if (_cursor.isNull(_cursorIndexOfFrontDefogger)) {
                _tmpFrontDefogger = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfFrontDefogger);
                // Each stored flag text must be exactly "ON" or "OFF". Lower-case or other text
                // throws and fails this emission of the Flow.
                _tmpFrontDefogger = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_3);
              }
              final OptionStatus _tmpFrontDriverSeatHeater;
              if (_cursor.isNull(_cursorIndexOfFrontDriverSeatHeater)) {
                _tmpFrontDriverSeatHeater = null;
              } else {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfFrontDriverSeatHeater);
                _tmpFrontDriverSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_4);
              }
              final OptionStatus _tmpFrontPassengerSeatHeater;
              if (_cursor.isNull(_cursorIndexOfFrontPassengerSeatHeater)) {
                _tmpFrontPassengerSeatHeater = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfFrontPassengerSeatHeater);
                _tmpFrontPassengerSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_5);
              }
              final OptionStatus _tmpMirrorHeater;
              if (_cursor.isNull(_cursorIndexOfMirrorHeater)) {
                _tmpMirrorHeater = null;
              } else {
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMirrorHeater);
                _tmpMirrorHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_6);
              }
              final OptionStatus _tmpRearDefogger;
              if (_cursor.isNull(_cursorIndexOfRearDefogger)) {
                _tmpRearDefogger = null;
              } else {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfRearDefogger);
                _tmpRearDefogger = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_7);
              }
              final OptionStatus _tmpRearDriverSeatHeater;
              if (_cursor.isNull(_cursorIndexOfRearDriverSeatHeater)) {
                _tmpRearDriverSeatHeater = null;
              } else {
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfRearDriverSeatHeater);
                _tmpRearDriverSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_8);
              }
              final OptionStatus _tmpRearPassengerSeatHeater;
              if (_cursor.isNull(_cursorIndexOfRearPassengerSeatHeater)) {
                _tmpRearPassengerSeatHeater = null;
              } else {
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfRearPassengerSeatHeater);
                _tmpRearPassengerSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_9);
              }
              final OptionStatus _tmpSteeringHeater;
              if (_cursor.isNull(_cursorIndexOfSteeringHeater)) {
                _tmpSteeringHeater = null;
              } else {
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfSteeringHeater);
                _tmpSteeringHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_10);
              }
              _tmpOptions = new Options(_tmpFrontDefogger,_tmpFrontDriverSeatHeater,_tmpFrontPassengerSeatHeater,_tmpMirrorHeater,_tmpRearDefogger,_tmpRearDriverSeatHeater,_tmpRearPassengerSeatHeater,_tmpSteeringHeater);
            } else {
              _tmpOptions = null;
            }
            // Arguments follow the entity constructor's order. Nested objects that were all-NULL
            // are passed as null.
            _item = new ClimateStatusEntity(_tmpVin,_tmpStatus,_tmpType,_tmpStartedAt,_tmpDuration,_tmpCurrentTemperature,_tmpTargetTemperature,_tmpOptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in `finally`, so a conversion exception part-way through the rows
          // does not leak it.
          _cursor.close();
        }
      }

      // The statement cannot be released after one query because each table change re-runs it. It
      // is returned to Room's pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single row for one `vin`, or null when there is none. It re-queries after each write
  // to the table, so the value changes when that vehicle's row is inserted, updated or deleted.
  @Override
  public Flow<ClimateStatusEntity> observeForVin(final String vin) {
    // LIMIT 1 stops after the first match. With `vin` as the key used by the delete and update
    // statements, at most one row matches anyway.
    final String _sql = "SELECT * FROM ClimateStatusEntity WHERE vin = ? LIMIT 1";
    // One placeholder, so the statement is acquired with an argument count of 1 and bound here
    // once, before the Flow is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `vin` binds NULL. Because `vin = NULL` is never true, that Flow always emits null.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Same table watch as `observeAll`. A write to any row of the table re-runs this query, even
    // when the row for this `vin` did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClimateStatusEntity"}, new Callable<ClimateStatusEntity>() {
      @Override
      @Nullable
      public ClimateStatusEntity call() throws Exception {
        // The cursor holds at most one row because of LIMIT 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, the same way as in `observeAll`, and a missing
          // column throws.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCurrentTemperatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_timestamp");
          final int _cursorIndexOfCurrentTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_unit");
          final int _cursorIndexOfCurrentTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTemperature_value");
          final int _cursorIndexOfTargetTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature_unit");
          final int _cursorIndexOfTargetTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature_value");
          final int _cursorIndexOfFrontDefogger = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontDefogger");
          final int _cursorIndexOfFrontDriverSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontDriverSeatHeater");
          final int _cursorIndexOfFrontPassengerSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_frontPassengerSeatHeater");
          final int _cursorIndexOfMirrorHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_mirrorHeater");
          final int _cursorIndexOfRearDefogger = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearDefogger");
          final int _cursorIndexOfRearDriverSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearDriverSeatHeater");
          final int _cursorIndexOfRearPassengerSeatHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_rearPassengerSeatHeater");
          final int _cursorIndexOfSteeringHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "options_steeringHeater");
          final ClimateStatusEntity _result;
          // `moveToFirst` is false on an empty result, which leaves `_result` null. Each Flow
          // emission can therefore be null, as the `@Nullable` on `call` states.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Status _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              // Status text is mapped back to the enum and must be exactly "ON" or "OFF", or the
              // read throws.
              _tmpStatus = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_stringToEnum(_tmp);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartedAt);
            }
            final org.joda.time.DateTime _tmpStartedAt = converter.toDateTime(_tmp_1);
            final Float _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // Float read of a column written as a double, as in `observeAll`.
              _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            }
            final CurrentTemperature _tmpCurrentTemperature;
            // Current temperature is rebuilt only when at least one of its three columns is
            // non-NULL, and is null otherwise.
            if (!(_cursor.isNull(_cursorIndexOfCurrentTemperatureTimestamp) && _cursor.isNull(_cursorIndexOfCurrentTemperatureUnit) && _cursor.isNull(_cursorIndexOfCurrentTemperatureValue))) {
              final org.joda.time.DateTime _tmpTimestamp;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureTimestamp)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCurrentTemperatureTimestamp);
              }
              _tmpTimestamp = converter.toDateTime(_tmp_2);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfCurrentTemperatureUnit);
              }
              final Float _tmpValue;
              if (_cursor.isNull(_cursorIndexOfCurrentTemperatureValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getFloat(_cursorIndexOfCurrentTemperatureValue);
              }
              _tmpCurrentTemperature = new CurrentTemperature(_tmpTimestamp,_tmpUnit,_tmpValue);
            } else {
              _tmpCurrentTemperature = null;
            }
            final TargetTemperature _tmpTargetTemperature;
            // Target temperature is rebuilt when its unit or value column holds data.
            if (!(_cursor.isNull(_cursorIndexOfTargetTemperatureUnit) && _cursor.isNull(_cursorIndexOfTargetTemperatureValue))) {
              final String _tmpUnit_1;
              if (_cursor.isNull(_cursorIndexOfTargetTemperatureUnit)) {
                _tmpUnit_1 = null;
              } else {
                _tmpUnit_1 = _cursor.getString(_cursorIndexOfTargetTemperatureUnit);
              }
              final Float _tmpValue_1;
              if (_cursor.isNull(_cursorIndexOfTargetTemperatureValue)) {
                _tmpValue_1 = null;
              } else {
                _tmpValue_1 = _cursor.getFloat(_cursorIndexOfTargetTemperatureValue);
              }
              _tmpTargetTemperature = new TargetTemperature(_tmpUnit_1,_tmpValue_1);
            } else {
              _tmpTargetTemperature = null;
            }
            final Options _tmpOptions;
            // `Options` is null only when all eight option columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfFrontDefogger) && _cursor.isNull(_cursorIndexOfFrontDriverSeatHeater) && _cursor.isNull(_cursorIndexOfFrontPassengerSeatHeater) && _cursor.isNull(_cursorIndexOfMirrorHeater) && _cursor.isNull(_cursorIndexOfRearDefogger) && _cursor.isNull(_cursorIndexOfRearDriverSeatHeater) && _cursor.isNull(_cursorIndexOfRearPassengerSeatHeater) && _cursor.isNull(_cursorIndexOfSteeringHeater))) {
              final OptionStatus _tmpFrontDefogger;
              if (_cursor.isNull(_cursorIndexOfFrontDefogger)) {
                _tmpFrontDefogger = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfFrontDefogger);
                _tmpFrontDefogger = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_3);
              }
              final OptionStatus _tmpFrontDriverSeatHeater;
              if (_cursor.isNull(_cursorIndexOfFrontDriverSeatHeater)) {
                _tmpFrontDriverSeatHeater = null;
              } else {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfFrontDriverSeatHeater);
                _tmpFrontDriverSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_4);
              }
              final OptionStatus _tmpFrontPassengerSeatHeater;
              if (_cursor.isNull(_cursorIndexOfFrontPassengerSeatHeater)) {
                _tmpFrontPassengerSeatHeater = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfFrontPassengerSeatHeater);
                _tmpFrontPassengerSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_5);
              }
              final OptionStatus _tmpMirrorHeater;
              if (_cursor.isNull(_cursorIndexOfMirrorHeater)) {
                _tmpMirrorHeater = null;
              } else {
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMirrorHeater);
                _tmpMirrorHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_6);
              }
              final OptionStatus _tmpRearDefogger;
              if (_cursor.isNull(_cursorIndexOfRearDefogger)) {
                _tmpRearDefogger = null;
              } else {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfRearDefogger);
                _tmpRearDefogger = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_7);
              }
              final OptionStatus _tmpRearDriverSeatHeater;
              if (_cursor.isNull(_cursorIndexOfRearDriverSeatHeater)) {
                _tmpRearDriverSeatHeater = null;
              } else {
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfRearDriverSeatHeater);
                _tmpRearDriverSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_8);
              }
              final OptionStatus _tmpRearPassengerSeatHeater;
              if (_cursor.isNull(_cursorIndexOfRearPassengerSeatHeater)) {
                _tmpRearPassengerSeatHeater = null;
              } else {
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfRearPassengerSeatHeater);
                _tmpRearPassengerSeatHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_9);
              }
              final OptionStatus _tmpSteeringHeater;
              if (_cursor.isNull(_cursorIndexOfSteeringHeater)) {
                _tmpSteeringHeater = null;
              } else {
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfSteeringHeater);
                _tmpSteeringHeater = __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(_tmp_10);
              }
              _tmpOptions = new Options(_tmpFrontDefogger,_tmpFrontDriverSeatHeater,_tmpFrontPassengerSeatHeater,_tmpMirrorHeater,_tmpRearDefogger,_tmpRearDriverSeatHeater,_tmpRearPassengerSeatHeater,_tmpSteeringHeater);
            } else {
              _tmpOptions = null;
            }
            // The constructor receives the nested objects in the same positions as in
            // `observeAll`, so both readers build identical entities from identical rows.
            _result = new ClimateStatusEntity(_tmpVin,_tmpStatus,_tmpType,_tmpStartedAt,_tmpDuration,_tmpCurrentTemperature,_tmpTargetTemperature,_tmpOptions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in `finally` frees the cursor even when an enum or date conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to Room's pool only when the Flow's callable is collected,
        // because the same bound statement serves every re-emission.
        _statement.release();
      }
    });
  }

  // Maps an option flag to its stored text, the constant's name: ON gives "ON" and OFF gives
  // "OFF". Any other constant reaches `default` and throws, failing the bind and so the whole
  // write transaction. Callers check for null before calling, because switching on a null enum
  // would throw.
  private String __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_enumToString(
      @NonNull final OptionStatus _value) {
    switch (_value) {
      case ON: {
        return "ON";
      }
      case OFF: {
        return "OFF";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                  + _value);
      }
    }
  }

  // Same mapping for the top-level `status` field. It is kept separate because `Status` and
  // `OptionStatus` are distinct enum types even though both have ON and OFF.
  private String __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_enumToString(
      @NonNull final Status _value) {
    switch (_value) {
      case ON: {
        return "ON";
      }
      case OFF: {
        return "OFF";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                  + _value);
      }
    }
  }

  // Reverse of the option mapping, with a case-sensitive exact match: "ON" gives ON, "OFF" gives
  // OFF, and "on" or "" throws. The readers call it only for non-NULL columns, since switching on
  // a null String would throw.
  private OptionStatus __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$OptionStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "ON": {
        return OptionStatus.ON;
      }
      case "OFF": {
        return OptionStatus.OFF;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverse mapping for `status`. Text written by the matching `enumToString` always round-trips,
  // and anything else stored in the column makes the reading Flow fail.
  private Status __ClimateStatus_oneapp_domain_dto_vehicle_remote_ClimateStatus$Status_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "ON": {
        return Status.ON;
      }
      case "OFF": {
        return Status.OFF;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
