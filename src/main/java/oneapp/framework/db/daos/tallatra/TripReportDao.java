/*
 * Maps TripReportItem objects to rows of the TripReportItem table and back, for an Android Room
 * database. The constructor builds one adapter per kind of write, and each adapter binds the same
 * sixteen columns in a fixed order, flattening the nested trip start, trip end and statistics
 * objects into prefixed columns. Delete and update use pkey as the row key. Each suspend-style
 * write runs through CoroutinesRoom or withTransaction inside an explicit transaction. The two
 * readers rebuild objects from a cursor through the shared DateTimeConverter and treat an all-NULL
 * column group as a missing nested object; queryByIds, unlike the others, runs synchronously on
 * the caller's thread.
 */
package oneapp.framework.db.daos.tallatra;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.Statistics;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TimedLocation;
import oneapp.framework.db.entities.tallatra.TripReportEntities.TripReportItem;

import org.joda.time.DateTime;

/**
 * Subclass of TallaTraReportDAO that supplies the write, delete and query operations with Room
 * adapters. Both insertOrUpdate overloads hand their work to the base class instead, so no adapter
 * here backs them.
 */
public final class TripReportDao extends TallaTraReportDAO {
  /**
   * Turns DateTime values into the text stored in the TripStart_date and TripEnd_date columns, and
   * turns that text back into DateTime on read. Every binder and both readers share this one
   * instance, so writers and readers always agree on the stored string form.
   */
  private final DateTimeConverter __converter = new DateTimeConverter();

  /**
   * The database whose transactions and executors every operation here uses; each adapter is bound
   * to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR IGNORE, so a row that conflicts with an existing key is skipped without
   * raising an error. Both insert overloads use it.
   */
  private final EntityInsertionAdapter<TripReportItem> insertIgnoreAdapter;

  /**
   * Writes with INSERT OR REPLACE, so a conflicting existing row is removed and the new one stored
   * in its place. Both insertOrReplace overloads use it.
   */
  private final EntityInsertionAdapter<TripReportItem> insertReplaceAdapter;

  /**
   * Deletes by pkey alone; no other field of the passed item takes part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<TripReportItem> deleteAdapter;

  /**
   * Rewrites every column of the row whose pkey matches. It uses UPDATE OR ABORT, so a constraint
   * violation throws and undoes that statement's change.
   */
  private final EntityDeletionOrUpdateAdapter<TripReportItem> updateAdapter;

  /**
   * Reusable statement that clears the whole table; deleteAll acquires and releases it around each
   * call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Pairs a plain INSERT with a pkey-keyed UPDATE; only upsert uses it.
   */
  private final EntityUpsertionAdapter<TripReportItem> upsertAdapter;

  /**
   * Each adapter pairs a createQuery string with a bind method. The bind positions must match the
   * column order in that string: position 1 is tripId and position 16 is
   * Statistics_fuelConsumption. Adding or reordering a column means shifting every bind index in
   * all five binders.
   */
  public TripReportDao(@NonNull final RoomDatabase database) {
    this.__db = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<TripReportItem>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        // bindString needs a non-null value, and bindDouble and bindLong take primitives that
        // would fail to unbox null. So each nullable getter is checked first and NULL is bound in
        // its place.
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getTripStartAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripStartAddress());
        }
        if (entity.getTripEndAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTripEndAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        // category is an Integer widened to long for bindLong; the readers read it back with
        // getInt.
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategory());
        }
        // pkey sits at position 6 in the insert. It is also the value the delete and update
        // statements match on.
        if (entity.getPkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkey());
        }
        // tripStart is flattened into positions 7 to 9: the date as converter text, then latitude,
        // then longitude.
        final TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          // The converted text, not the DateTime itself, decides whether position 7 gets NULL or a
          // string.
          final String _tmpDate = __converter.fromDateTime(_tmpTripStart.getDate());
          if (_tmpDate == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDate);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLng());
          }
        } else {
          // A missing tripStart writes NULL to all three of its columns. The readers turn such a
          // row back into a null tripStart.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        // tripEnd uses positions 10 to 12, in the same date, lat, lng layout as tripStart.
        final TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmpDate_1 = __converter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmpDate_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDate_1);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // statistics fills positions 13 to 16: total distance, total duration, average speed and
        // fuel consumption, all bound as doubles.
        final Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _tmpStatistics.getFuelConsumption());
          }
        } else {
          // A null statistics object stores four NULLs, and the readers map those back to a null
          // statistics.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column list here fixes the bind positions above. With OR IGNORE, a key conflict
        // leaves the existing row exactly as it was.
        return "INSERT OR IGNORE INTO `TripReportItem` (`tripId`,`tripStartAddress`,`tripEndAddress`,`vin`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly as the ignore adapter does; only the conflict clause in its SQL differs.
    this.insertReplaceAdapter = new EntityInsertionAdapter<TripReportItem>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getTripStartAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripStartAddress());
        }
        if (entity.getTripEndAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTripEndAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkey());
        }
        // Same start-location flattening as the ignore adapter: a null tripStart gives NULL in
        // columns 7, 8 and 9.
        final TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmpDate = __converter.fromDateTime(_tmpTripStart.getDate());
          if (_tmpDate == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDate);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmpDate_1 = __converter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmpDate_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDate_1);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // Statistics again fill positions 13 to 16, so rows written here read back the same way as
        // rows from the ignore adapter.
        final Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key before inserting. Any field left
        // unset on the new item therefore ends up NULL instead of keeping the old row's value.
        return "INSERT OR REPLACE INTO `TripReportItem` (`tripId`,`tripStartAddress`,`tripEndAddress`,`vin`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only pkey, to the single placeholder in the WHERE clause.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TripReportItem>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        // A null pkey binds NULL, and `pkey = NULL` is never true in SQL, so such an item deletes
        // nothing.
        if (entity.getPkey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `TripReportItem` WHERE `pkey` = ?";
      }
    };
    // Binds seventeen values: the sixteen SET columns in insert order, then pkey again for the
    // WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TripReportItem>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getTripStartAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripStartAddress());
        }
        if (entity.getTripEndAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTripEndAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategory());
        }
        // pkey is also written in the SET list at position 6 with the same value as position 17,
        // so the key is rewritten to itself.
        if (entity.getPkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkey());
        }
        final TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmpDate = __converter.fromDateTime(_tmpTripStart.getDate());
          if (_tmpDate == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDate);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmpDate_1 = __converter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmpDate_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDate_1);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        final Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // Position 17 feeds the WHERE clause. A null pkey matches no row, so the update then
        // changes nothing and raises no error.
        if (entity.getPkey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this statement's change and throws on a constraint violation. The
        // caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `TripReportItem` SET `tripId` = ?,`tripStartAddress` = ?,`tripEndAddress` = ?,`vin` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
      }
    };
    // Parameterless statement that removes every row; reusing it avoids compiling the SQL again on
    // each deleteAll.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripReportItem";
        return _query;
      }
    };
    // EntityUpsertionAdapter first runs the INSERT below and, if that fails on a unique-constraint
    // conflict, runs the UPDATE instead. The two binders must therefore bind positions 1 to 16
    // identically.
    this.upsertAdapter = new EntityUpsertionAdapter<TripReportItem>(new EntityInsertionAdapter<TripReportItem>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        // The insert half binds the same sixteen values as insertIgnoreAdapter, in the same order.
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getTripStartAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripStartAddress());
        }
        if (entity.getTripEndAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTripEndAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkey());
        }
        final TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmpDate = __converter.fromDateTime(_tmpTripStart.getDate());
          if (_tmpDate == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDate);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmpDate_1 = __converter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmpDate_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDate_1);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        final Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause. A duplicate key raises the constraint error that
        // sends the upsert down its update path.
        return "INSERT INTO `TripReportItem` (`tripId`,`tripStartAddress`,`tripEndAddress`,`vin`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<TripReportItem>(database) {
      // Update half of the upsert. It has the same seventeen-value layout as updateAdapter but no
      // OR clause, so SQLite's default conflict handling, ABORT, applies.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripReportItem entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        if (entity.getTripStartAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripStartAddress());
        }
        if (entity.getTripEndAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTripEndAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkey());
        }
        final TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmpDate = __converter.fromDateTime(_tmpTripStart.getDate());
          if (_tmpDate == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDate);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmpDate_1 = __converter.fromDateTime(_tmpTripEnd.getDate());
          if (_tmpDate_1 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDate_1);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        final Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // pkey again as the WHERE value, so an update that follows a failed insert targets the row
        // whose pkey equals the item's.
        if (entity.getPkey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPkey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `TripReportItem` SET `tripId` = ?,`tripStartAddress` = ?,`tripEndAddress` = ?,`vin` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
      }
    });
  }

  /**
   * Returns an empty list because the only converter this class uses comes from its own field
   * initializer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Calls the base class implementation; used from inside a Room transaction.
  private Object insertOrUpdateItem(final TripReportItem obj, final Continuation<? super Long> continuation) {
    // This must go through super. A plain insertOrUpdate call would dispatch back to the override
    // below and recurse through withTransaction without end.
    return super.insertOrUpdate(obj, continuation);
  }

  // Calls the base class implementation; used from inside a Room transaction.
  private Object insertOrUpdateList(final List<? extends TripReportItem> objList,
      final Continuation<? super List<Long>> continuation) {
    // Same reason as above: the super call reaches the base-class body rather than this class's
    // list override.
    return super.insertOrUpdate(objList, continuation);
  }

  /**
   * Inserts the whole list with OR IGNORE. CoroutinesRoom.execute with true runs the callable on
   * Room's transaction executor and resumes $completion with its result.
   */
  @Override
  public Object insert(final List<? extends TripReportItem> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The explicit transaction makes the list insert atomic. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        __db.beginTransaction();
        try {
          // Gives one row ID per item, in list order. Rows skipped by OR IGNORE do not throw, so a
          // list of duplicates still completes normally.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transaction pattern as insert, except that conflicting rows are replaced. All items
   * commit together or none do.
   */
  @Override
  public Object insertOrReplace(final List<? extends TripReportItem> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Unlike the adapter-based writes, this suspends inside withTransaction. The base-class logic
   * may then make several suspend calls that still share one transaction, and it all rolls back if
   * that logic throws.
   */
  @Override
  public Object insertOrUpdate(final List<? extends TripReportItem> objList,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> insertOrUpdateList(objList, continuation), $completion);
  }

  /**
   * Deletes each item by its pkey within one transaction. Items with no matching row are passed
   * over without error.
   */
  @Override
  public Object delete(final List<? extends TripReportItem> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of deleted rows, but that count is dropped here and
          // callers get only Unit.
          deleteAdapter.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each item by pkey within one transaction. A constraint failure on any item aborts the
   * transaction and rolls back every update.
   */
  @Override
  public Object update(final List<? extends TripReportItem> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          updateAdapter.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the table in one transaction on the transaction executor.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally. It goes back to the shared holder even when begin, execute or commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count that executeUpdateDelete returns is ignored; clearing an already empty
            // table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Single-item form of insert: one OR IGNORE insert in its own transaction.
   */
  @Override
  public Object insert(final TripReportItem item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the new row ID as a primitive, boxed into Long for the
          // coroutine result.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-item form of insertOrReplace. A row that clashes on a key is replaced whole within one
   * transaction.
   */
  @Override
  public Object insertOrReplace(final TripReportItem item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = insertReplaceAdapter.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the base insertOrUpdate for one item inside a suspending transaction and resumes
   * $completion with the Long it yields.
   */
  @Override
  public Object insertOrUpdate(final TripReportItem obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> insertOrUpdateItem(obj, continuation), $completion);
  }

  /**
   * Removes the row whose pkey equals the item's. With a null pkey no row matches and nothing is
   * removed.
   */
  @Override
  public Object delete(final TripReportItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          deleteAdapter.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the row matching the item's pkey. If the pkey matches no row, nothing changes and no
   * error is raised.
   */
  @Override
  public Object update(final TripReportItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          updateAdapter.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Upserts one item: it inserts the item or, on a key conflict, updates the existing row.
   * Everything runs in one transaction, and there is no list overload.
   */
  @Override
  public Object upsert(final TripReportItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          upsertAdapter.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Loads every row as a TripReportItem in a suspending read.
   */
  @Override
  public Object queryAll(final Continuation<? super List<TripReportItem>> $completion) {
    final String _sql = "SELECT * FROM TripReportItem";
    // Pooled query with no bind arguments. The finally below releases it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal that lets coroutine cancellation reach the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs on Room's query executor rather than inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TripReportItem>>() {
      @Override
      @Nullable
      public List<TripReportItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query. A renamed or missing column
          // throws here, before any row is read.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfTripStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartAddress");
          final int _cursorIndexOfTripEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndAddress");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
          final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
          final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<TripReportItem> _result = new ArrayList<TripReportItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TripReportItem _item;
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripStartAddress;
            if (_cursor.isNull(_cursorIndexOfTripStartAddress)) {
              _tmpTripStartAddress = null;
            } else {
              _tmpTripStartAddress = _cursor.getString(_cursorIndexOfTripStartAddress);
            }
            final String _tmpTripEndAddress;
            if (_cursor.isNull(_cursorIndexOfTripEndAddress)) {
              _tmpTripEndAddress = null;
            } else {
              _tmpTripEndAddress = _cursor.getString(_cursorIndexOfTripEndAddress);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Integer _tmpCategory;
            // A NULL category is kept as null rather than being read through getInt.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            final TimedLocation _tmpTripStart;
            // tripStart is treated as absent only when all three of its columns are NULL. A row
            // with just a date, for example, yields a TimedLocation with null lat and lng.
            if (_cursor.isNull(_cursorIndexOfDate)
                && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpTripStart = null;
            } else {
              final DateTime _tmpDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDate);
              }
              // The stored text, or null, goes back through the same converter that produced it
              // when the row was written.
              _tmpDate = __converter.toDateTime(_tmp);
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              final Double _tmpLng;
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              }
              _tmpTripStart = new TimedLocation(_tmpDate,_tmpLat,_tmpLng);
            }
            final TimedLocation _tmpTripEnd;
            // tripEnd follows the same rule: it is null only when TripEnd_date, TripEnd_lat and
            // TripEnd_lng are all NULL.
            if (_cursor.isNull(_cursorIndexOfDate_1)
                && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
              _tmpTripEnd = null;
            } else {
              final DateTime _tmpDate_1;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDate_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDate_1);
              }
              _tmpDate_1 = __converter.toDateTime(_tmp_1);
              final Double _tmpLat_1;
              if (_cursor.isNull(_cursorIndexOfLat_1)) {
                _tmpLat_1 = null;
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
              }
              final Double _tmpLng_1;
              if (_cursor.isNull(_cursorIndexOfLng_1)) {
                _tmpLng_1 = null;
              } else {
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
              }
              _tmpTripEnd = new TimedLocation(_tmpDate_1,_tmpLat_1,_tmpLng_1);
            }
            final Statistics _tmpStatistics;
            // Statistics is rebuilt unless all four of its columns are NULL. For example, a row
            // with only Statistics_totalDistance = 12.5 gives Statistics(12.5, null, null, null).
            if (_cursor.isNull(_cursorIndexOfTotalDistance)
                && _cursor.isNull(_cursorIndexOfTotalDuration)
                && _cursor.isNull(_cursorIndexOfAverageSpeed)
                && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
              _tmpStatistics = null;
            } else {
              final Double _tmpTotalDistance;
              if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
                _tmpTotalDistance = null;
              } else {
                _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              }
              final Double _tmpTotalDuration;
              if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                _tmpTotalDuration = null;
              } else {
                _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
              }
              final Double _tmpAverageSpeed;
              if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                _tmpAverageSpeed = null;
              } else {
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
              }
              final Double _tmpFuelConsumption;
              if (_cursor.isNull(_cursorIndexOfFuelConsumption)) {
                _tmpFuelConsumption = null;
              } else {
                _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfFuelConsumption);
              }
              _tmpStatistics = new Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
            }
            // The constructor takes its arguments in a different order from the table columns: id,
            // start, end, the two addresses, statistics, vin, then category.
            _item = new TripReportItem(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpTripStartAddress,_tmpTripEndAddress,_tmpStatistics,_tmpVin,_tmpCategory);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            // pkey is not a constructor argument, so it is set afterwards. Whatever the
            // constructor assigned to it is replaced by the stored value.
            _item.setPkey(_tmpPkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocks the calling thread. It builds an IN list with one placeholder per id and maps each
   * matching row the same way queryAll does.
   */
  @Override
  public List<TripReportItem> queryByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TripReportItem WHERE tripId IN (");
    final int _inputSize = ids.size();
    // One placeholder per id, separated by commas: three ids give "tripId IN (?,?,?)". An empty
    // list gives an empty IN list, which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the id placeholders, so the argument count equals the list
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow list order. A null id binds NULL, which an IN test
    // never matches.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Throws if the calling thread is inside a suspending withTransaction block, where this
    // blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows come back in SQLite's order rather than the order of ids.
    // Duplicate ids still return each matching row only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column makes getColumnIndexOrThrow fail here, before any row is mapped.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfTripStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartAddress");
      final int _cursorIndexOfTripEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndAddress");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
      final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
      final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
      // Sized from the cursor count. If no id matches, the result is an empty list.
      final List<TripReportItem> _result = new ArrayList<TripReportItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripReportItem _item_1;
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmpTripStartAddress;
        if (_cursor.isNull(_cursorIndexOfTripStartAddress)) {
          _tmpTripStartAddress = null;
        } else {
          _tmpTripStartAddress = _cursor.getString(_cursorIndexOfTripStartAddress);
        }
        final String _tmpTripEndAddress;
        if (_cursor.isNull(_cursorIndexOfTripEndAddress)) {
          _tmpTripEndAddress = null;
        } else {
          _tmpTripEndAddress = _cursor.getString(_cursorIndexOfTripEndAddress);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        // The same all-NULL rule as in queryAll decides whether tripStart is null.
        final TimedLocation _tmpTripStart;
        if (_cursor.isNull(_cursorIndexOfDate)
            && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpTripStart = null;
        } else {
          final DateTime _tmpDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = __converter.toDateTime(_tmp);
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpTripStart = new TimedLocation(_tmpDate,_tmpLat,_tmpLng);
        }
        final TimedLocation _tmpTripEnd;
        // tripEnd uses the same rule, checked over its three TripEnd_ columns.
        if (_cursor.isNull(_cursorIndexOfDate_1)
            && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
          _tmpTripEnd = null;
        } else {
          final DateTime _tmpDate_1;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDate_1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDate_1);
          }
          _tmpDate_1 = __converter.toDateTime(_tmp_1);
          final Double _tmpLat_1;
          if (_cursor.isNull(_cursorIndexOfLat_1)) {
            _tmpLat_1 = null;
          } else {
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
          }
          final Double _tmpLng_1;
          if (_cursor.isNull(_cursorIndexOfLng_1)) {
            _tmpLng_1 = null;
          } else {
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
          }
          _tmpTripEnd = new TimedLocation(_tmpDate_1,_tmpLat_1,_tmpLng_1);
        }
        final Statistics _tmpStatistics;
        // Statistics is null only when all four of its columns are NULL; otherwise any NULL column
        // becomes a null field.
        if (_cursor.isNull(_cursorIndexOfTotalDistance)
            && _cursor.isNull(_cursorIndexOfTotalDuration)
            && _cursor.isNull(_cursorIndexOfAverageSpeed)
            && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
          _tmpStatistics = null;
        } else {
          final Double _tmpTotalDistance;
          if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
            _tmpTotalDistance = null;
          } else {
            _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
          }
          final Double _tmpTotalDuration;
          if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
            _tmpTotalDuration = null;
          } else {
            _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration);
          }
          final Double _tmpAverageSpeed;
          if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
            _tmpAverageSpeed = null;
          } else {
            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
          }
          final Double _tmpFuelConsumption;
          if (_cursor.isNull(_cursorIndexOfFuelConsumption)) {
            _tmpFuelConsumption = null;
          } else {
            _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfFuelConsumption);
          }
          _tmpStatistics = new Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
        }
        // Same argument order as in queryAll; pkey is again filled in separately below.
        _item_1 = new TripReportItem(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpTripStartAddress,_tmpTripEndAddress,_tmpStatistics,_tmpVin,_tmpCategory);
        final String _tmpPkey;
        if (_cursor.isNull(_cursorIndexOfPkey)) {
          _tmpPkey = null;
        } else {
          _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
        }
        // The stored pkey replaces whatever the constructor assigned, matching queryAll's
        // behaviour.
        _item_1.setPkey(_tmpPkey);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool whether mapping finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
