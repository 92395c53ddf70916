/*
 * Stores and reads trip records in the UbiTrip table through Room, turning each UbiTripEntity.Item
 * into sixteen flat columns and back. Trip start and trip end each take two string columns, one
 * for the date and one for the location, and the five scores take five integer columns. The
 * constructor builds the write paths once: an ignore-on-conflict insert, a replacing insert, a
 * key-matched delete, a key-matched update, an insert-then-update upsert pair, and two
 * delete-by-value statements, all sharing the two converter fields. Every write runs inside a
 * transaction. Most writes open it themselves on Room's coroutine executor, while the two
 * insertOrUpdate overloads wrap an inherited body in withTransaction. Reads come in three shapes:
 * a Flow that re-queries when the table changes, a one-shot single-row lookup, and a PagingSource.
 * All three rebuild items with the same column-by-column null checks.
 */
package app.db.insurance;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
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

import oneapp.domain.dto.map.MapLatLng;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.MapLatLngConverter;
import oneapp.framework.db.daos.insurance.InsuranceTripsDAO;
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity;
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity.UbiData;
import oneapp.framework.db.entities.insurance.UbiTripEntity;
import oneapp.framework.db.entities.insurance.UbiTripEntity.Item;
import oneapp.framework.db.entities.insurance.UbiTripEntity.TimedLocation;

import org.joda.time.DateTime;

/**
 * Implements the InsuranceTripsDAO operations against one RoomDatabase. Every adapter and shared
 * statement is created once in the constructor and reused by each call on the same instance, so
 * those objects live as long as the instance does.
 */
public final class UbiTripDaoImpl extends InsuranceTripsDAO {
  /**
   * All adapters, statements and queries run against this database. It also supplies the
   * transaction calls and the invalidation tracking that observe and the paging source depend on
   * to refresh.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE. A row whose key conflicts with an existing one is
   * skipped and the stored row stays untouched. Both insert overloads use it.
   */
  private final EntityInsertionAdapter<UbiTripEntity.Item> __insertAdapterOfItem;

  /**
   * Insert adapter using INSERT OR REPLACE. On a key conflict SQLite deletes the old row and
   * inserts this one, so every column takes the new item's values, nulls included. Both
   * insertOrReplace overloads use it.
   */
  private final EntityInsertionAdapter<UbiTripEntity.Item> __insertAdapterOfItem_1;

  /**
   * Delete adapter that matches on pkey alone. No other field of the item is read, so an item only
   * needs its key set to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<UbiTripEntity.Item> __deleteAdapterOfItem;

  /**
   * Update adapter that rewrites every column of the row whose pkey equals the item's pkey, and
   * throws on a constraint violation.
   */
  private final EntityDeletionOrUpdateAdapter<UbiTripEntity.Item> __updateAdapterOfItem;

  /**
   * Shared by every adapter and every row mapper. It turns the DateTime of a trip start or end
   * into the string stored in a date column, and turns that string back on reading.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Plays the same role for MapLatLng locations, which are stored as strings in the two location
   * columns.
   */
  private final MapLatLngConverter __mapLatLngConverter = new MapLatLngConverter();

  /**
   * Prepared once and lent out per call through acquire and release. deleteByVin hands it back in
   * a finally block so the cached statement is available to the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  /**
   * Shared statement for deleteByFilterQuery. It follows the same acquire and release discipline
   * as the vin statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilterQuery;

  /**
   * Pairs a plain INSERT adapter with a plain UPDATE adapter. upsert tries the insert first; when
   * that fails on a unique constraint, it applies the update to the row with the same pkey.
   */
  private final EntityUpsertionAdapter<UbiTripEntity.Item> __upsertionAdapterOfItem;

  /**
   * Builds every adapter and shared statement against the given database. The converters are field
   * initializers, so they already exist when the anonymous adapters below capture them.
   */
  public UbiTripDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds sixteen values in the same order as the column list in createQuery, with 1-based
    // positions. Moving a column in one place but not the other would write values into the wrong
    // columns without any error.
    this.__insertAdapterOfItem = new EntityInsertionAdapter<UbiTripEntity.Item>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        // Each nullable field is checked first, so a null becomes SQL NULL and a real value goes
        // through the bind call for its type.
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        // distance is a boxed Double, and bindDouble takes a primitive. The null check here also
        // keeps a null from being unboxed, which would throw NullPointerException.
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(3);
        } else {
          // duration is a boxed Long bound as INTEGER. On reading it comes back through getLong,
          // so the full long range survives the round trip.
          statement.bindLong(3, entity.getDuration());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilterQuery());
        }
        // pkey sits at position 7 like any other column here. It is also the only column that the
        // delete and update adapters match rows on.
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // tripStart is an embedded value flattened into TripStart_date and TripStart_location.
        // When tripStart itself is null, both columns get NULL.
        final UbiTripEntity.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          // The converted string is checked again before binding. If the date converts to a string
          // but the location converts to null, column 8 gets the string and column 9 gets NULL,
          // and that row still reads back as a TimedLocation.
          final String _tmp = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          }
          final String _tmp_1 = __mapLatLngConverter.fromLatLng(_tmpTripStart.getLocation());
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_1);
          }
        } else {
          // A null tripStart, or two conversions that both yield null, leaves both columns NULL.
          // The read path turns that into a null tripStart, so an empty TimedLocation does not
          // survive a round trip.
          statement.bindNull(8);
          statement.bindNull(9);
        }
        // tripEnd follows the same two-column scheme at positions 10 and 11.
        final UbiTripEntity.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_2);
          }
          final String _tmp_3 = __mapLatLngConverter.fromLatLng(_tmpTripEnd.getLocation());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // The five scores of the embedded UbiData fill positions 12 to 16. Each Integer widens to
        // long for bindLong, and the readers narrow it back with getInt.
        final UbiData _tmpUbiStatistics = entity.getUbiStatistics();
        if (_tmpUbiStatistics != null) {
          if (_tmpUbiStatistics.getDrivingStyleScore() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpUbiStatistics.getDrivingStyleScore());
          }
          if (_tmpUbiStatistics.getAccelerationScore() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUbiStatistics.getAccelerationScore());
          }
          if (_tmpUbiStatistics.getBrakingScore() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpUbiStatistics.getBrakingScore());
          }
          if (_tmpUbiStatistics.getCorneringScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpUbiStatistics.getCorneringScore());
          }
          if (_tmpUbiStatistics.getSpeedingScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpUbiStatistics.getSpeedingScore());
          }
        } else {
          // A null UbiData stores five NULLs. A UbiData whose five scores are all null stores
          // exactly the same, and both read back as a null UbiData rather than an empty one.
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns a conflicting insert into a no-op instead of an error. insertAndReturnId
        // then reports -1 for that item, because Android's executeInsert returns -1 when no row
        // was inserted.
        return "INSERT OR IGNORE INTO `UbiTrip` (`tripId`,`distance`,`duration`,`route`,`vin`,`filterQuery`,`pkey`,`TripStart_date`,`TripStart_location`,`TripEnd_date`,`TripEnd_location`,`UbiStatistics_drivingStyleScore`,`UbiStatistics_accelerationScore`,`UbiStatistics_brakingScore`,`UbiStatistics_corneringScore`,`UbiStatistics_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like the adapter above; only the conflict clause of its SQL differs. The two
    // bind methods must change together whenever the columns change.
    this.__insertAdapterOfItem_1 = new EntityInsertionAdapter<UbiTripEntity.Item>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDuration());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilterQuery());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // The same embedded-value rules apply here. A null start or end and one whose two parts
        // both convert to null store identical rows.
        final UbiTripEntity.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          }
          final String _tmp_1 = __mapLatLngConverter.fromLatLng(_tmpTripStart.getLocation());
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_1);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final UbiTripEntity.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_2);
          }
          final String _tmp_3 = __mapLatLngConverter.fromLatLng(_tmpTripEnd.getLocation());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final UbiData _tmpUbiStatistics = entity.getUbiStatistics();
        if (_tmpUbiStatistics != null) {
          if (_tmpUbiStatistics.getDrivingStyleScore() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpUbiStatistics.getDrivingStyleScore());
          }
          if (_tmpUbiStatistics.getAccelerationScore() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUbiStatistics.getAccelerationScore());
          }
          if (_tmpUbiStatistics.getBrakingScore() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpUbiStatistics.getBrakingScore());
          }
          if (_tmpUbiStatistics.getCorneringScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpUbiStatistics.getCorneringScore());
          }
          if (_tmpUbiStatistics.getSpeedingScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpUbiStatistics.getSpeedingScore());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any row that conflicts on a unique column and inserts the new one in
        // its place. The returned rowid therefore belongs to the newly inserted row, not the one
        // that was removed.
        return "INSERT OR REPLACE INTO `UbiTrip` (`tripId`,`distance`,`duration`,`route`,`vin`,`filterQuery`,`pkey`,`TripStart_date`,`TripStart_location`,`TripEnd_date`,`TripEnd_location`,`UbiStatistics_drivingStyleScore`,`UbiStatistics_accelerationScore`,`UbiStatistics_brakingScore`,`UbiStatistics_corneringScore`,`UbiStatistics_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only the key is bound. SQL equality never matches NULL, so an item with a null pkey deletes
    // nothing and raises no error.
    this.__deleteAdapterOfItem = new EntityDeletionOrUpdateAdapter<UbiTripEntity.Item>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        if (entity.getPkey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `UbiTrip` WHERE `pkey` = ?";
      }
    };
    // Binds the sixteen SET values and then binds the pkey a second time for the WHERE clause.
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<UbiTripEntity.Item>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDuration());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilterQuery());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // The embedded start, end and score groups are flattened exactly as in the insert
        // adapters, so an update overwrites them with NULLs when they are null on the item.
        final UbiTripEntity.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          }
          final String _tmp_1 = __mapLatLngConverter.fromLatLng(_tmpTripStart.getLocation());
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_1);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final UbiTripEntity.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_2);
          }
          final String _tmp_3 = __mapLatLngConverter.fromLatLng(_tmpTripEnd.getLocation());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final UbiData _tmpUbiStatistics = entity.getUbiStatistics();
        if (_tmpUbiStatistics != null) {
          if (_tmpUbiStatistics.getDrivingStyleScore() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpUbiStatistics.getDrivingStyleScore());
          }
          if (_tmpUbiStatistics.getAccelerationScore() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUbiStatistics.getAccelerationScore());
          }
          if (_tmpUbiStatistics.getBrakingScore() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpUbiStatistics.getBrakingScore());
          }
          if (_tmpUbiStatistics.getCorneringScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpUbiStatistics.getCorneringScore());
          }
          if (_tmpUbiStatistics.getSpeedingScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpUbiStatistics.getSpeedingScore());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // Position 17 feeds WHERE pkey = ?. Position 7 gets the same value, so an update always
        // rewrites pkey to itself and can never move a row to a new key. With a null pkey no row
        // matches and nothing changes.
        if (entity.getPkey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. Inside the caller's transaction that
        // exception skips setTransactionSuccessful, so every row the batch wrote before it is
        // rolled back.
        return "UPDATE OR ABORT `UbiTrip` SET `tripId` = ?,`distance` = ?,`duration` = ?,`route` = ?,`vin` = ?,`filterQuery` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_location` = ?,`TripEnd_date` = ?,`TripEnd_location` = ?,`UbiStatistics_drivingStyleScore` = ?,`UbiStatistics_accelerationScore` = ?,`UbiStatistics_brakingScore` = ?,`UbiStatistics_corneringScore` = ?,`UbiStatistics_speedingScore` = ? WHERE `pkey` = ?";
      }
    };
    // Holds only the statement text; the vin argument is bound on each call inside deleteByVin.
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UbiTrip WHERE vin = ?";
        return _query;
      }
    };
    // Removes every trip stored under one filterQuery value, whatever its vin.
    this.__preparedStmtOfDeleteByFilterQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UbiTrip WHERE filterQuery = ?";
        return _query;
      }
    };
    // The insert half has no conflict clause, so a duplicate key raises the constraint error that
    // makes the upsert switch to the update half.
    this.__upsertionAdapterOfItem = new EntityUpsertionAdapter<UbiTripEntity.Item>(new EntityInsertionAdapter<UbiTripEntity.Item>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDuration());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilterQuery());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // The bind layout matches the other adapters column for column. The insert half and the
        // update half must stay in step, or the fallback would write different columns than the
        // insert.
        final UbiTripEntity.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          }
          final String _tmp_1 = __mapLatLngConverter.fromLatLng(_tmpTripStart.getLocation());
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_1);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final UbiTripEntity.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_2);
          }
          final String _tmp_3 = __mapLatLngConverter.fromLatLng(_tmpTripEnd.getLocation());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final UbiData _tmpUbiStatistics = entity.getUbiStatistics();
        if (_tmpUbiStatistics != null) {
          if (_tmpUbiStatistics.getDrivingStyleScore() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpUbiStatistics.getDrivingStyleScore());
          }
          if (_tmpUbiStatistics.getAccelerationScore() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUbiStatistics.getAccelerationScore());
          }
          if (_tmpUbiStatistics.getBrakingScore() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpUbiStatistics.getBrakingScore());
          }
          if (_tmpUbiStatistics.getCorneringScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpUbiStatistics.getCorneringScore());
          }
          if (_tmpUbiStatistics.getSpeedingScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpUbiStatistics.getSpeedingScore());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT is needed here: a key conflict has to surface as an exception for the
        // upsert fallback to run.
        return "INSERT INTO `UbiTrip` (`tripId`,`distance`,`duration`,`route`,`vin`,`filterQuery`,`pkey`,`TripStart_date`,`TripStart_location`,`TripEnd_date`,`TripEnd_location`,`UbiStatistics_drivingStyleScore`,`UbiStatistics_accelerationScore`,`UbiStatistics_brakingScore`,`UbiStatistics_corneringScore`,`UbiStatistics_speedingScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<UbiTripEntity.Item>(__db) {
      // The update half binds like the standalone update adapter, with the pkey repeated at
      // position 17 to select the existing row.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UbiTripEntity.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDuration());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilterQuery());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        final UbiTripEntity.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          }
          final String _tmp_1 = __mapLatLngConverter.fromLatLng(_tmpTripStart.getLocation());
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_1);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final UbiTripEntity.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_2);
          }
          final String _tmp_3 = __mapLatLngConverter.fromLatLng(_tmpTripEnd.getLocation());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final UbiData _tmpUbiStatistics = entity.getUbiStatistics();
        if (_tmpUbiStatistics != null) {
          if (_tmpUbiStatistics.getDrivingStyleScore() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpUbiStatistics.getDrivingStyleScore());
          }
          if (_tmpUbiStatistics.getAccelerationScore() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUbiStatistics.getAccelerationScore());
          }
          if (_tmpUbiStatistics.getBrakingScore() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpUbiStatistics.getBrakingScore());
          }
          if (_tmpUbiStatistics.getCorneringScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpUbiStatistics.getCorneringScore());
          }
          if (_tmpUbiStatistics.getSpeedingScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpUbiStatistics.getSpeedingScore());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // When an insert conflicts on pkey, this WHERE value picks the existing row that the
        // upsert overwrites.
        if (entity.getPkey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE with no OR clause still uses SQLite's default conflict behaviour, which
        // is ABORT, so a violation on another unique column throws here too.
        return "UPDATE `UbiTrip` SET `tripId` = ?,`distance` = ?,`duration` = ?,`route` = ?,`vin` = ?,`filterQuery` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_location` = ?,`TripEnd_date` = ?,`TripEnd_location` = ?,`UbiStatistics_drivingStyleScore` = ?,`UbiStatistics_accelerationScore` = ?,`UbiStatistics_brakingScore` = ?,`UbiStatistics_corneringScore` = ?,`UbiStatistics_speedingScore` = ? WHERE `pkey` = ?";
      }
    });
  }

  /**
   * Inserts one item with OR IGNORE and returns its rowid, or -1 when a row with the same key
   * already existed. Callers in Kotlin see a suspend function; the Continuation receives the Long.
   */
  @Override
  public Object insert(final UbiTripEntity.Item item, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor. The begin and end calls
    // inside still mark the scope that commits or rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The commit happens only if setTransactionSuccessful runs before endTransaction. Any
        // exception from the insert skips that call, and endTransaction in finally then rolls
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Uses the same flow through the OR REPLACE adapter. A conflicting row is replaced instead of
   * kept, and the returned Long is the rowid of the newly inserted row.
   */
  @Override
  public Object insertOrReplace(final UbiTripEntity.Item item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfItem_1.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the inherited insertOrUpdate body inside withTransaction. All database work that body
   * does through this database shares one transaction and is undone together if the body throws.
   */
  @Override
  public Object insertOrUpdate(final UbiTripEntity.Item obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
        return super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction. The returned list has one id per item in input
   * order, with -1 for each item skipped by OR IGNORE; an empty input list inserts nothing and
   * returns an empty list.
   */
  @Override
  public Object insert(final List<? extends UbiTripEntity.Item> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are inserted in order, so when two items in the list share a key, the first one
          // wins and the second gets -1.
          final List<Long> _result = __insertAdapterOfItem.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the list with OR REPLACE. If any item fails, the rollback also undoes the items
   * written before it.
   */
  @Override
  public Object insertOrReplace(final List<? extends UbiTripEntity.Item> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // When two items in the list share a key, the later one replaces the earlier, so the
          // last occurrence is what remains stored.
          final List<Long> _result = __insertAdapterOfItem_1.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * List form of insertOrUpdate; the whole inherited body for the list runs inside one
   * transaction.
   */
  @Override
  public Object insertOrUpdate(final List<? extends UbiTripEntity.Item> objList,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
        return super.insertOrUpdate(objList, __cont);
    }, $completion);
  }

  /**
   * Deletes the row with the item's pkey. The affected-row count from handle is discarded, so
   * deleting a row that does not exist is a silent no-op.
   */
  @Override
  public Object delete(final UbiTripEntity.Item item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each item's row in one transaction. A duplicate item in the list simply matches
   * nothing the second time.
   */
  @Override
  public Object delete(final List<? extends UbiTripEntity.Item> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the row whose pkey matches the item. A missing row is not inserted and no error is
   * raised, unlike upsert.
   */
  @Override
  public Object update(final UbiTripEntity.Item item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates every item in one transaction. A constraint failure on any item rolls back the updates
   * already applied to earlier items.
   */
  @Override
  public Object update(final List<? extends UbiTripEntity.Item> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes all trips whose vin equals vehicleVin. A null vehicleVin is bound as NULL, and since
   * vin = NULL is never true in SQL, it deletes nothing rather than deleting rows with a null vin.
   */
  @Override
  public Object deleteByVin(final String vehicleVin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is handed back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        if (vehicleVin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleVin);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the method returns Unit,
            // so callers cannot tell zero deletions from many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByVin.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes all trips whose filterQuery equals filter, using the same acquire, bind, transaction
   * and release sequence as deleteByVin. A null filter removes nothing.
   */
  @Override
  public Object deleteByFilterQuery(final String filter,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterQuery.acquire();
        int _argIndex = 1;
        if (filter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filter);
        }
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
          __preparedStmtOfDeleteByFilterQuery.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a cold Flow that runs the SELECT when collected and again whenever Room marks UbiTrip
   * as changed, emitting the full list each time. The arguments are bound once here, so every
   * re-run uses the same vehicleVin, and a null vin yields empty lists.
   */
  @Override
  public Flow<List<UbiTripEntity.Item>> observe(final String vehicleVin) {
    final String _sql = "SELECT * FROM UbiTrip WHERE vin = ?";
    // The 1 is the number of bind arguments in the SQL. It must match the count of question marks,
    // or binding position 1 fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // false means the query does not open a transaction. The table-name array tells Room's
    // invalidation tracker which writes trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UbiTrip"}, new Callable<List<UbiTripEntity.Item>>() {
      @Override
      @NonNull
      public List<UbiTripEntity.Item> call() throws Exception {
        // The same bound statement is reused on every emission, so it is not released after the
        // query; only the cursor is closed each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the table's column
          // order, and a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
          final int _cursorIndexOfTripStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_location");
          final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
          final int _cursorIndexOfTripEndLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_location");
          final int _cursorIndexOfDrivingStyleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_drivingStyleScore");
          final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_accelerationScore");
          final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_brakingScore");
          final int _cursorIndexOfCorneringScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_corneringScore");
          final int _cursorIndexOfSpeedingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_speedingScore");
          // Sized from the row count so the list does not need to grow while filling. With zero
          // matching rows, an empty list is emitted.
          final List<UbiTripEntity.Item> _result = new ArrayList<UbiTripEntity.Item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UbiTripEntity.Item _item;
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFilterQuery;
            if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
              _tmpFilterQuery = null;
            } else {
              _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
            }
            final TimedLocation _tmpTripStart;
            // The embedded start is null only when both of its columns are NULL. One non-null
            // column is enough to build a TimedLocation, and its other part then comes from
            // converting null.
            if (_cursor.isNull(_cursorIndexOfTripStartDate) && _cursor.isNull(_cursorIndexOfTripStartLocation)) {
              _tmpTripStart = null;
            } else {
              final DateTime _tmpDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTripStartDate);
              }
              // The converter receives null whenever the date column is NULL. Whatever it returns
              // for that input becomes the TimedLocation's date.
              _tmpDate = __dateTimeConverter.toDateTime(_tmp);
              final MapLatLng _tmpLocation;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTripStartLocation)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTripStartLocation);
              }
              _tmpLocation = __mapLatLngConverter.toLatLng(_tmp_1);
              _tmpTripStart = new TimedLocation(_tmpDate,_tmpLocation);
            }
            final TimedLocation _tmpTripEnd;
            // The end is rebuilt under the same both-NULL rule, independently of the start, so a
            // row can yield a start without an end or the reverse.
            if (_cursor.isNull(_cursorIndexOfTripEndDate) && _cursor.isNull(_cursorIndexOfTripEndLocation)) {
              _tmpTripEnd = null;
            } else {
              final DateTime _tmpDate_1;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTripEndDate);
              }
              _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_2);
              final MapLatLng _tmpLocation_1;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTripEndLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTripEndLocation);
              }
              _tmpLocation_1 = __mapLatLngConverter.toLatLng(_tmp_3);
              _tmpTripEnd = new TimedLocation(_tmpDate_1,_tmpLocation_1);
            }
            final UbiData _tmpUbiStatistics;
            // UbiData is rebuilt when at least one of the five score columns holds a value. For
            // example, a row where only the speeding score column holds 70 yields UbiData(null,
            // null, null, null, 70).
            if (_cursor.isNull(_cursorIndexOfDrivingStyleScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfCorneringScore) && _cursor.isNull(_cursorIndexOfSpeedingScore)) {
              _tmpUbiStatistics = null;
            } else {
              final Integer _tmpDrivingStyleScore;
              if (_cursor.isNull(_cursorIndexOfDrivingStyleScore)) {
                _tmpDrivingStyleScore = null;
              } else {
                _tmpDrivingStyleScore = _cursor.getInt(_cursorIndexOfDrivingStyleScore);
              }
              final Integer _tmpAccelerationScore;
              if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
                _tmpAccelerationScore = null;
              } else {
                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
              }
              final Integer _tmpBrakingScore;
              if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
                _tmpBrakingScore = null;
              } else {
                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
              }
              final Integer _tmpCorneringScore;
              if (_cursor.isNull(_cursorIndexOfCorneringScore)) {
                _tmpCorneringScore = null;
              } else {
                _tmpCorneringScore = _cursor.getInt(_cursorIndexOfCorneringScore);
              }
              final Integer _tmpSpeedingScore;
              if (_cursor.isNull(_cursorIndexOfSpeedingScore)) {
                _tmpSpeedingScore = null;
              } else {
                _tmpSpeedingScore = _cursor.getInt(_cursorIndexOfSpeedingScore);
              }
              _tmpUbiStatistics = new UbiData(_tmpDrivingStyleScore,_tmpAccelerationScore,_tmpBrakingScore,_tmpCorneringScore,_tmpSpeedingScore);
            }
            // pkey is not a constructor argument, so it is read separately and assigned with
            // setPkey after the item is built.
            _item = new UbiTripEntity.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpUbiStatistics,_tmpDistance,_tmpDuration,_tmpRoute,_tmpVin,_tmpFilterQuery);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            _item.setPkey(_tmpPkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the Callable is garbage-collected, because the Flow may
      // call it any number of times while it is being collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one trip by vin and tripId and returns the first row the cursor yields, or null when
   * none match.
   */
  @Override
  public Object query(final String vehicleVin, final String tripId,
      final Continuation<? super Item> $completion) {
    final String _sql = "SELECT * FROM UbiTrip WHERE vin = ? AND tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    // Both arguments are bound before execution. A null in either makes the WHERE clause false for
    // every row, so the result is null.
    _argIndex = 2;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // The signal lets Room interrupt the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the lookup runs outside a transaction; each statement still sees a consistent
    // snapshot on its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UbiTripEntity.Item>() {
      @Override
      @Nullable
      public UbiTripEntity.Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
          final int _cursorIndexOfTripStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_location");
          final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
          final int _cursorIndexOfTripEndLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_location");
          final int _cursorIndexOfDrivingStyleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_drivingStyleScore");
          final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_accelerationScore");
          final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_brakingScore");
          final int _cursorIndexOfCorneringScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_corneringScore");
          final int _cursorIndexOfSpeedingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "UbiStatistics_speedingScore");
          final UbiTripEntity.Item _result;
          // Only the first row is mapped, and any further rows with the same vin and tripId are
          // ignored.
          if (_cursor.moveToFirst()) {
            final UbiTripEntity.Item _item;
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpFilterQuery;
            if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
              _tmpFilterQuery = null;
            } else {
              _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
            }
            final TimedLocation _tmpTripStart;
            if (_cursor.isNull(_cursorIndexOfTripStartDate) && _cursor.isNull(_cursorIndexOfTripStartLocation)) {
              _tmpTripStart = null;
            } else {
              final DateTime _tmpDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTripStartDate);
              }
              _tmpDate = __dateTimeConverter.toDateTime(_tmp);
              final MapLatLng _tmpLocation;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTripStartLocation)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTripStartLocation);
              }
              _tmpLocation = __mapLatLngConverter.toLatLng(_tmp_1);
              _tmpTripStart = new TimedLocation(_tmpDate,_tmpLocation);
            }
            final TimedLocation _tmpTripEnd;
            if (_cursor.isNull(_cursorIndexOfTripEndDate) && _cursor.isNull(_cursorIndexOfTripEndLocation)) {
              _tmpTripEnd = null;
            } else {
              final DateTime _tmpDate_1;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTripEndDate);
              }
              _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_2);
              final MapLatLng _tmpLocation_1;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTripEndLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTripEndLocation);
              }
              _tmpLocation_1 = __mapLatLngConverter.toLatLng(_tmp_3);
              _tmpTripEnd = new TimedLocation(_tmpDate_1,_tmpLocation_1);
            }
            final UbiData _tmpUbiStatistics;
            // The same all-NULL rule for the scores applies here as in observe, so a lone score
            // value still produces a UbiData.
            if (_cursor.isNull(_cursorIndexOfDrivingStyleScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfCorneringScore) && _cursor.isNull(_cursorIndexOfSpeedingScore)) {
              _tmpUbiStatistics = null;
            } else {
              final Integer _tmpDrivingStyleScore;
              if (_cursor.isNull(_cursorIndexOfDrivingStyleScore)) {
                _tmpDrivingStyleScore = null;
              } else {
                _tmpDrivingStyleScore = _cursor.getInt(_cursorIndexOfDrivingStyleScore);
              }
              final Integer _tmpAccelerationScore;
              if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
                _tmpAccelerationScore = null;
              } else {
                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
              }
              final Integer _tmpBrakingScore;
              if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
                _tmpBrakingScore = null;
              } else {
                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
              }
              final Integer _tmpCorneringScore;
              if (_cursor.isNull(_cursorIndexOfCorneringScore)) {
                _tmpCorneringScore = null;
              } else {
                _tmpCorneringScore = _cursor.getInt(_cursorIndexOfCorneringScore);
              }
              final Integer _tmpSpeedingScore;
              if (_cursor.isNull(_cursorIndexOfSpeedingScore)) {
                _tmpSpeedingScore = null;
              } else {
                _tmpSpeedingScore = _cursor.getInt(_cursorIndexOfSpeedingScore);
              }
              _tmpUbiStatistics = new UbiData(_tmpDrivingStyleScore,_tmpAccelerationScore,_tmpBrakingScore,_tmpCorneringScore,_tmpSpeedingScore);
            }
            // The item is built from the non-key columns first; the key is attached right after.
            _item = new UbiTripEntity.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpUbiStatistics,_tmpDistance,_tmpDuration,_tmpRoute,_tmpVin,_tmpFilterQuery);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            _item.setPkey(_tmpPkey);
            _result = _item;
          } else {
            // No matching row gives null, which is why the callable is marked Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released as soon as the cursor is
          // closed, unlike observe, which keeps it for repeated runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Builds a PagingSource over trips that match both vin and filterQuery. LimitOffsetPagingSource
   * wraps the bound statement with LIMIT and OFFSET for each page, counts the matching rows, and
   * invalidates itself when UbiTrip changes so the pager reloads.
   */
  @Override
  public PagingSource<Integer, Item> queryAllForFilterPaging(final String vehicleVin,
      final String filterQuery) {
    final String _sql = "SELECT * FROM UbiTrip WHERE vin = ? AND filterQuery = ?";
    // Bound once here; every page and every reload of this source reuses the same two arguments,
    // and a null in either yields no pages of data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 2;
    if (filterQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterQuery);
    }
    // The table name is what registers the invalidation observer; writes to any other table do not
    // refresh the pages.
    return new LimitOffsetPagingSource<Item>(_statement, __db, "UbiTrip") {
      @Override
      @NonNull
      protected List<Item> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are resolved again for each page, because each load hands convertRows a
        // new cursor.
        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
        final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(cursor, "filterQuery");
        final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(cursor, "pkey");
        final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "TripStart_date");
        final int _cursorIndexOfTripStartLocation = CursorUtil.getColumnIndexOrThrow(cursor, "TripStart_location");
        final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "TripEnd_date");
        final int _cursorIndexOfTripEndLocation = CursorUtil.getColumnIndexOrThrow(cursor, "TripEnd_location");
        final int _cursorIndexOfDrivingStyleScore = CursorUtil.getColumnIndexOrThrow(cursor, "UbiStatistics_drivingStyleScore");
        final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(cursor, "UbiStatistics_accelerationScore");
        final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(cursor, "UbiStatistics_brakingScore");
        final int _cursorIndexOfCorneringScore = CursorUtil.getColumnIndexOrThrow(cursor, "UbiStatistics_corneringScore");
        final int _cursorIndexOfSpeedingScore = CursorUtil.getColumnIndexOrThrow(cursor, "UbiStatistics_speedingScore");
        // The list covers only the rows of the current page, not the whole result, so its size is
        // at most the page's limit.
        final List<Item> _result = new ArrayList<Item>(cursor.getCount());
        while (cursor.moveToNext()) {
          final UbiTripEntity.Item _item;
          final String _tmpTripId;
          if (cursor.isNull(_cursorIndexOfTripId)) {
            _tmpTripId = null;
          } else {
            _tmpTripId = cursor.getString(_cursorIndexOfTripId);
          }
          final Double _tmpDistance;
          if (cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
          }
          final Long _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          }
          final String _tmpRoute;
          if (cursor.isNull(_cursorIndexOfRoute)) {
            _tmpRoute = null;
          } else {
            _tmpRoute = cursor.getString(_cursorIndexOfRoute);
          }
          final String _tmpVin;
          if (cursor.isNull(_cursorIndexOfVin)) {
            _tmpVin = null;
          } else {
            _tmpVin = cursor.getString(_cursorIndexOfVin);
          }
          final String _tmpFilterQuery;
          if (cursor.isNull(_cursorIndexOfFilterQuery)) {
            _tmpFilterQuery = null;
          } else {
            _tmpFilterQuery = cursor.getString(_cursorIndexOfFilterQuery);
          }
          final TimedLocation _tmpTripStart;
          // This mapping repeats the rules of observe and query. Changing how columns map in one
          // of the three readers without the others would make the same row read differently
          // depending on the path.
          if (cursor.isNull(_cursorIndexOfTripStartDate) && cursor.isNull(_cursorIndexOfTripStartLocation)) {
            _tmpTripStart = null;
          } else {
            final DateTime _tmpDate;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfTripStartDate)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfTripStartDate);
            }
            _tmpDate = __dateTimeConverter.toDateTime(_tmp);
            final MapLatLng _tmpLocation;
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfTripStartLocation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfTripStartLocation);
            }
            _tmpLocation = __mapLatLngConverter.toLatLng(_tmp_1);
            _tmpTripStart = new TimedLocation(_tmpDate,_tmpLocation);
          }
          final TimedLocation _tmpTripEnd;
          if (cursor.isNull(_cursorIndexOfTripEndDate) && cursor.isNull(_cursorIndexOfTripEndLocation)) {
            _tmpTripEnd = null;
          } else {
            final DateTime _tmpDate_1;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfTripEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfTripEndDate);
            }
            _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_2);
            final MapLatLng _tmpLocation_1;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfTripEndLocation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfTripEndLocation);
            }
            _tmpLocation_1 = __mapLatLngConverter.toLatLng(_tmp_3);
            _tmpTripEnd = new TimedLocation(_tmpDate_1,_tmpLocation_1);
          }
          final UbiData _tmpUbiStatistics;
          if (cursor.isNull(_cursorIndexOfDrivingStyleScore) && cursor.isNull(_cursorIndexOfAccelerationScore) && cursor.isNull(_cursorIndexOfBrakingScore) && cursor.isNull(_cursorIndexOfCorneringScore) && cursor.isNull(_cursorIndexOfSpeedingScore)) {
            _tmpUbiStatistics = null;
          } else {
            final Integer _tmpDrivingStyleScore;
            if (cursor.isNull(_cursorIndexOfDrivingStyleScore)) {
              _tmpDrivingStyleScore = null;
            } else {
              _tmpDrivingStyleScore = cursor.getInt(_cursorIndexOfDrivingStyleScore);
            }
            final Integer _tmpAccelerationScore;
            if (cursor.isNull(_cursorIndexOfAccelerationScore)) {
              _tmpAccelerationScore = null;
            } else {
              _tmpAccelerationScore = cursor.getInt(_cursorIndexOfAccelerationScore);
            }
            final Integer _tmpBrakingScore;
            if (cursor.isNull(_cursorIndexOfBrakingScore)) {
              _tmpBrakingScore = null;
            } else {
              _tmpBrakingScore = cursor.getInt(_cursorIndexOfBrakingScore);
            }
            final Integer _tmpCorneringScore;
            if (cursor.isNull(_cursorIndexOfCorneringScore)) {
              _tmpCorneringScore = null;
            } else {
              _tmpCorneringScore = cursor.getInt(_cursorIndexOfCorneringScore);
            }
            final Integer _tmpSpeedingScore;
            if (cursor.isNull(_cursorIndexOfSpeedingScore)) {
              _tmpSpeedingScore = null;
            } else {
              _tmpSpeedingScore = cursor.getInt(_cursorIndexOfSpeedingScore);
            }
            _tmpUbiStatistics = new UbiData(_tmpDrivingStyleScore,_tmpAccelerationScore,_tmpBrakingScore,_tmpCorneringScore,_tmpSpeedingScore);
          }
          // The constructor takes the fields in a different order from the column list: tripId,
          // start, end, statistics, then distance, duration, route, vin and filterQuery.
          _item = new UbiTripEntity.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpUbiStatistics,_tmpDistance,_tmpDuration,_tmpRoute,_tmpVin,_tmpFilterQuery);
          final String _tmpPkey;
          if (cursor.isNull(_cursorIndexOfPkey)) {
            _tmpPkey = null;
          } else {
            _tmpPkey = cursor.getString(_cursorIndexOfPkey);
          }
          _item.setPkey(_tmpPkey);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Inserts the item or, when its key already exists, updates that row in place, all in one
   * transaction. Unlike insertOrReplace, the existing row is updated rather than deleted and
   * re-inserted, so its rowid is kept.
   */
  @Override
  public Object upsert(final Item item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the update half also hits a constraint violation, the exception skips
          // setTransactionSuccessful and nothing is stored.
          __upsertionAdapterOfItem.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because the two converters this class uses are plain fields created in
   * this class, not converters supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }
}
