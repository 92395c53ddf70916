/*
 * Stores and reads rows of the TripsSummary table for Kotlin coroutine callers, one row per
 * Summary, with rows found by their pkey column and grouped by vin. The constructor builds one
 * statement object per kind of write: insert-or-ignore, insert-or-replace, delete by pkey, update
 * by pkey, delete by vin, and an insert-then-update upsert pair. Each write method runs its
 * statement inside a database transaction. Writes flatten a Summary into 19 columns: the nested
 * SummaryData becomes 13 prefixed columns, the date passes through DateConverter, and the
 * histogram list passes through a converter that the database supplies. The three observe methods
 * return Flows that re-query whenever the table changes and rebuild Summary objects from the
 * cursor by column name, while insertOrUpdate and replaceSummaryForVin wrap the parent class's
 * implementations in one transaction.
 */
package oneapp.framework.db.daos.tallatra;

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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.converters.DateConverter;
import oneapp.framework.db.converters.tallatra.TripSummaryHistogramDataConverter;
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripsSummaryDao extends TallaTraSummaryDAO {
  // Every adapter and query in this class runs against this database. It also supplies the
  // histogram converter and the transactions that each write method opens.
  private final RoomDatabase __db;

  // Converts Summary.date into the Long kept in the date column on write, and back into a Date on
  // read. It is created with the DAO, whereas the histogram converter is fetched from the
  // database.
  private final DateConverter __dateConverter = new DateConverter();

  // Used by both insert overloads. Its INSERT OR IGNORE statement skips a new row that would break
  // a uniqueness or primary-key constraint and leaves the existing row untouched.
  private final EntityInsertionAdapter<TripsSummaryEntities.Summary> __insertionAdapterOfSummary;

  // Used by both insertOrReplace overloads. It has the same columns and binding as the adapter
  // above, but INSERT OR REPLACE deletes any conflicting row and writes the new one in its place.
  private final EntityInsertionAdapter<TripsSummaryEntities.Summary> __insertionAdapterOfSummary_1;

  // Matches rows by pkey only; no other field of the passed Summary is read.
  private final EntityDeletionOrUpdateAdapter<TripsSummaryEntities.Summary> __deletionAdapterOfSummary;

  // Rewrites all 19 columns of the row whose pkey equals the entity's pkey. Both update overloads
  // use it.
  private final EntityDeletionOrUpdateAdapter<TripsSummaryEntities.Summary> __updateAdapterOfSummary;

  // SharedSQLiteStatement hands out its compiled statement through acquire and expects it back
  // through release, so deleteByVin pairs the two in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  // upsert tries the plain insert first. If that insert fails on a unique-constraint conflict, it
  // runs the pkey update for the same entity instead.
  private final EntityUpsertionAdapter<TripsSummaryEntities.Summary> __upsertionAdapterOfSummary;

  // Filled on first use by __getTripSummaryHistogramDataConverter rather than in the constructor,
  // which is why it is not final.
  private TripSummaryHistogramDataConverter __tripSummaryHistogramDataConverter;

  // Creates every adapter up front against the given database; each one prepares its SQL the first
  // time it is used.
  public TripsSummaryDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills the 19 placeholders from one Summary for each
    // execution.
    this.__insertionAdapterOfSummary = new EntityInsertionAdapter<TripsSummaryEntities.Summary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes below: 1 vin, 2 day, 3 month, 4 year, 5
        // pkey, 6 date, and 7 to 19 the SummaryData fields in the listed order. Adding or moving a
        // column means changing this list, every bind method and the cursor reading code together.
        return "INSERT OR IGNORE INTO `TripsSummary` (`vin`,`day`,`month`,`year`,`pkey`,`date`,`SummaryData_averageDriverScore`,`SummaryData_displayDriverScore`,`SummaryData_totalDistance`,`SummaryData_totalDuration`,`SummaryData_totalFuelConsumed`,`SummaryData_averageSpeed`,`SummaryData_evDistance`,`SummaryData_evDuration`,`SummaryData_averageConstantSpeedDriverScore`,`SummaryData_averageAccelerationDriverScore`,`SummaryData_histogramItem`,`SummaryData_coachingAdviceMostOccurrence`,`SummaryData_averageBrakingDriverScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each property goes into its placeholder, and NULL is bound wherever the value is null. The
      // getters return boxed Integer, Double, Boolean or String values, and unboxing a null would
      // throw.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDay() == null) {
          statement.bindNull(2);
        } else {
          // day, month and year are widened from Integer to long for binding and read back with
          // getInt.
          statement.bindLong(2, entity.getDay());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getYear());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkey());
        }
        // The Date is converted before binding. Whatever Long the converter returns is stored, and
        // a null result becomes NULL in column 6.
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // SummaryData is flattened into columns 7 to 19. When the whole object is null, the else
        // branch at the bottom binds NULL to all 13 of them.
        final TripsSummaryEntities.SummaryData _tmpTripSummary = entity.getTripSummary();
        if (_tmpTripSummary != null) {
          if (_tmpTripSummary.getAverageDriverScore() == null) {
            statement.bindNull(7);
          } else {
            // Driver scores are Integers bound as longs, so they are stored as INTEGER columns.
            statement.bindLong(7, _tmpTripSummary.getAverageDriverScore());
          }
          // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
          // NULL. The readers turn any non-zero value back into true.
          final Integer _tmp_1;
          if (_tmpTripSummary.getDisplayDriverScore() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpTripSummary.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpTripSummary.getTotalDistance() == null) {
            statement.bindNull(9);
          } else {
            // Distance, duration, fuel and speed values are Doubles bound as REAL.
            statement.bindDouble(9, _tmpTripSummary.getTotalDistance());
          }
          if (_tmpTripSummary.getTotalDuration() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripSummary.getTotalDuration());
          }
          if (_tmpTripSummary.getTotalFuelConsumed() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripSummary.getTotalFuelConsumed());
          }
          if (_tmpTripSummary.getAverageSpeed() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripSummary.getAverageSpeed());
          }
          if (_tmpTripSummary.getEvDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripSummary.getEvDistance());
          }
          if (_tmpTripSummary.getEvDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpTripSummary.getEvDuration());
          }
          if (_tmpTripSummary.getAverageConstantSpeedDriverScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpTripSummary.getAverageConstantSpeedDriverScore());
          }
          if (_tmpTripSummary.getAverageAccelerationDriverScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpTripSummary.getAverageAccelerationDriverScore());
          }
          // The histogram list is serialized to a String by the converter the database provides. A
          // null result is stored as NULL in column 17.
          final String _tmp_2 = __getTripSummaryHistogramDataConverter().serializeHistograms(_tmpTripSummary.getHistogramItem());
          if (_tmp_2 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_2);
          }
          if (_tmpTripSummary.getCoachingAdviceMostOccurrence() == null) {
            statement.bindNull(18);
          } else {
            // The coaching advice value is stored as a plain integer, like the scores.
            statement.bindLong(18, _tmpTripSummary.getCoachingAdviceMostOccurrence());
          }
          if (_tmpTripSummary.getAverageBrakingDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpTripSummary.getAverageBrakingDriverScore());
          }
        } else {
          // With no SummaryData, all 13 embedded columns get NULL. The readers treat a row whose
          // 13 columns are all NULL as having no SummaryData, so a null tripSummary comes back as
          // null after a write and a read.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // This adapter binds exactly like the insert-or-ignore one. It is a separate object because
    // the conflict clause is part of the SQL text, and each adapter holds one statement.
    this.__insertionAdapterOfSummary_1 = new EntityInsertionAdapter<TripsSummaryEntities.Summary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict, SQLite removes the old row and inserts this one. Every column
        // then comes from the new entity, NULLs included, so nothing from the old row is kept.
        return "INSERT OR REPLACE INTO `TripsSummary` (`vin`,`day`,`month`,`year`,`pkey`,`date`,`SummaryData_averageDriverScore`,`SummaryData_displayDriverScore`,`SummaryData_totalDistance`,`SummaryData_totalDuration`,`SummaryData_totalFuelConsumed`,`SummaryData_averageSpeed`,`SummaryData_evDistance`,`SummaryData_evDuration`,`SummaryData_averageConstantSpeedDriverScore`,`SummaryData_averageAccelerationDriverScore`,`SummaryData_histogramItem`,`SummaryData_coachingAdviceMostOccurrence`,`SummaryData_averageBrakingDriverScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding must stay in step with the column list above, exactly as in the
      // insert-or-ignore adapter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDay());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getYear());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkey());
        }
        // The same date conversion as in every writer, so all four writers store identical values
        // for identical entities.
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final TripsSummaryEntities.SummaryData _tmpTripSummary = entity.getTripSummary();
        if (_tmpTripSummary != null) {
          if (_tmpTripSummary.getAverageDriverScore() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpTripSummary.getAverageDriverScore());
          }
          final Integer _tmp_1;
          if (_tmpTripSummary.getDisplayDriverScore() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpTripSummary.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpTripSummary.getTotalDistance() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripSummary.getTotalDistance());
          }
          if (_tmpTripSummary.getTotalDuration() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripSummary.getTotalDuration());
          }
          if (_tmpTripSummary.getTotalFuelConsumed() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripSummary.getTotalFuelConsumed());
          }
          if (_tmpTripSummary.getAverageSpeed() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripSummary.getAverageSpeed());
          }
          if (_tmpTripSummary.getEvDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripSummary.getEvDistance());
          }
          if (_tmpTripSummary.getEvDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpTripSummary.getEvDuration());
          }
          if (_tmpTripSummary.getAverageConstantSpeedDriverScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpTripSummary.getAverageConstantSpeedDriverScore());
          }
          if (_tmpTripSummary.getAverageAccelerationDriverScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpTripSummary.getAverageAccelerationDriverScore());
          }
          final String _tmp_2 = __getTripSummaryHistogramDataConverter().serializeHistograms(_tmpTripSummary.getHistogramItem());
          if (_tmp_2 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_2);
          }
          if (_tmpTripSummary.getCoachingAdviceMostOccurrence() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpTripSummary.getCoachingAdviceMostOccurrence());
          }
          if (_tmpTripSummary.getAverageBrakingDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpTripSummary.getAverageBrakingDriverScore());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // Only one placeholder is used, so bind reads just the pkey.
    this.__deletionAdapterOfSummary = new EntityDeletionOrUpdateAdapter<TripsSummaryEntities.Summary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by pkey. A Summary with a null pkey binds NULL, and in SQL pkey = NULL matches
        // no row, so such a delete removes nothing.
        return "DELETE FROM `TripsSummary` WHERE `pkey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getPkey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkey());
        }
      }
    };
    // handle and handleMultiple run this statement once per entity. The per-row change counts they
    // produce are not passed on to callers of update.
    this.__updateAdapterOfSummary = new EntityDeletionOrUpdateAdapter<TripsSummaryEntities.Summary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an error, which
        // propagates out of update and rolls back its transaction. The WHERE value is placeholder
        // 20, after the 19 SET values.
        return "UPDATE OR ABORT `TripsSummary` SET `vin` = ?,`day` = ?,`month` = ?,`year` = ?,`pkey` = ?,`date` = ?,`SummaryData_averageDriverScore` = ?,`SummaryData_displayDriverScore` = ?,`SummaryData_totalDistance` = ?,`SummaryData_totalDuration` = ?,`SummaryData_totalFuelConsumed` = ?,`SummaryData_averageSpeed` = ?,`SummaryData_evDistance` = ?,`SummaryData_evDuration` = ?,`SummaryData_averageConstantSpeedDriverScore` = ?,`SummaryData_averageAccelerationDriverScore` = ?,`SummaryData_histogramItem` = ?,`SummaryData_coachingAdviceMostOccurrence` = ?,`SummaryData_averageBrakingDriverScore` = ? WHERE `pkey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDay());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getYear());
        }
        // pkey is bound both as SET value 5 and as the WHERE key at 20, from the same getter, so
        // the matched row keeps its key.
        if (entity.getPkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkey());
        }
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final TripsSummaryEntities.SummaryData _tmpTripSummary = entity.getTripSummary();
        if (_tmpTripSummary != null) {
          if (_tmpTripSummary.getAverageDriverScore() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpTripSummary.getAverageDriverScore());
          }
          final Integer _tmp_1;
          if (_tmpTripSummary.getDisplayDriverScore() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpTripSummary.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpTripSummary.getTotalDistance() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripSummary.getTotalDistance());
          }
          if (_tmpTripSummary.getTotalDuration() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripSummary.getTotalDuration());
          }
          if (_tmpTripSummary.getTotalFuelConsumed() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripSummary.getTotalFuelConsumed());
          }
          if (_tmpTripSummary.getAverageSpeed() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripSummary.getAverageSpeed());
          }
          if (_tmpTripSummary.getEvDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripSummary.getEvDistance());
          }
          if (_tmpTripSummary.getEvDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpTripSummary.getEvDuration());
          }
          if (_tmpTripSummary.getAverageConstantSpeedDriverScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpTripSummary.getAverageConstantSpeedDriverScore());
          }
          if (_tmpTripSummary.getAverageAccelerationDriverScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpTripSummary.getAverageAccelerationDriverScore());
          }
          // The histogram is serialized the same way as for inserts, so an updated row reads back
          // exactly like an inserted one.
          final String _tmp_2 = __getTripSummaryHistogramDataConverter().serializeHistograms(_tmpTripSummary.getHistogramItem());
          if (_tmp_2 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_2);
          }
          if (_tmpTripSummary.getCoachingAdviceMostOccurrence() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpTripSummary.getCoachingAdviceMostOccurrence());
          }
          if (_tmpTripSummary.getAverageBrakingDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpTripSummary.getAverageBrakingDriverScore());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Index 20 is the WHERE pkey. A null pkey matches no row, so the update changes nothing
        // and raises no error.
        if (entity.getPkey() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPkey());
        }
      }
    };
    // Only the vin placeholder is bound, once per deleteByVin call.
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE on pkey, this statement removes every row that carries the vin, whatever
        // its date, month or year.
        final String _query = "DELETE FROM TripsSummary WHERE vin = ?";
        return _query;
      }
    };
    // The insert adapter comes first and the update adapter second. Both bind the entity the same
    // way, so the fallback update writes exactly what the insert would have written.
    this.__upsertionAdapterOfSummary = new EntityUpsertionAdapter<TripsSummaryEntities.Summary>(new EntityInsertionAdapter<TripsSummaryEntities.Summary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT has no conflict clause, so a uniqueness conflict raises an exception. The
        // upsertion adapter relies on that exception to switch to the update.
        return "INSERT INTO `TripsSummary` (`vin`,`day`,`month`,`year`,`pkey`,`date`,`SummaryData_averageDriverScore`,`SummaryData_displayDriverScore`,`SummaryData_totalDistance`,`SummaryData_totalDuration`,`SummaryData_totalFuelConsumed`,`SummaryData_averageSpeed`,`SummaryData_evDistance`,`SummaryData_evDuration`,`SummaryData_averageConstantSpeedDriverScore`,`SummaryData_averageAccelerationDriverScore`,`SummaryData_histogramItem`,`SummaryData_coachingAdviceMostOccurrence`,`SummaryData_averageBrakingDriverScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDay());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getYear());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkey());
        }
        // The date is converted the same way as in the other writers.
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final TripsSummaryEntities.SummaryData _tmpTripSummary = entity.getTripSummary();
        if (_tmpTripSummary != null) {
          if (_tmpTripSummary.getAverageDriverScore() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpTripSummary.getAverageDriverScore());
          }
          final Integer _tmp_1;
          if (_tmpTripSummary.getDisplayDriverScore() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpTripSummary.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpTripSummary.getTotalDistance() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripSummary.getTotalDistance());
          }
          if (_tmpTripSummary.getTotalDuration() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripSummary.getTotalDuration());
          }
          if (_tmpTripSummary.getTotalFuelConsumed() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripSummary.getTotalFuelConsumed());
          }
          if (_tmpTripSummary.getAverageSpeed() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripSummary.getAverageSpeed());
          }
          if (_tmpTripSummary.getEvDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripSummary.getEvDistance());
          }
          if (_tmpTripSummary.getEvDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpTripSummary.getEvDuration());
          }
          if (_tmpTripSummary.getAverageConstantSpeedDriverScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpTripSummary.getAverageConstantSpeedDriverScore());
          }
          if (_tmpTripSummary.getAverageAccelerationDriverScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpTripSummary.getAverageAccelerationDriverScore());
          }
          final String _tmp_2 = __getTripSummaryHistogramDataConverter().serializeHistograms(_tmpTripSummary.getHistogramItem());
          if (_tmp_2 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_2);
          }
          if (_tmpTripSummary.getCoachingAdviceMostOccurrence() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpTripSummary.getCoachingAdviceMostOccurrence());
          }
          if (_tmpTripSummary.getAverageBrakingDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpTripSummary.getAverageBrakingDriverScore());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TripsSummaryEntities.Summary>(__db) {
      // This update runs only through the upsertion adapter, after its insert has hit a conflict.
      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE with SQLite's default ABORT behaviour, keyed by pkey. It overwrites all
        // 19 columns of the existing row with the new entity's values.
        return "UPDATE `TripsSummary` SET `vin` = ?,`day` = ?,`month` = ?,`year` = ?,`pkey` = ?,`date` = ?,`SummaryData_averageDriverScore` = ?,`SummaryData_displayDriverScore` = ?,`SummaryData_totalDistance` = ?,`SummaryData_totalDuration` = ?,`SummaryData_totalFuelConsumed` = ?,`SummaryData_averageSpeed` = ?,`SummaryData_evDistance` = ?,`SummaryData_evDuration` = ?,`SummaryData_averageConstantSpeedDriverScore` = ?,`SummaryData_averageAccelerationDriverScore` = ?,`SummaryData_histogramItem` = ?,`SummaryData_coachingAdviceMostOccurrence` = ?,`SummaryData_averageBrakingDriverScore` = ? WHERE `pkey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripsSummaryEntities.Summary entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDay());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getYear());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkey());
        }
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final TripsSummaryEntities.SummaryData _tmpTripSummary = entity.getTripSummary();
        if (_tmpTripSummary != null) {
          if (_tmpTripSummary.getAverageDriverScore() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpTripSummary.getAverageDriverScore());
          }
          final Integer _tmp_1;
          if (_tmpTripSummary.getDisplayDriverScore() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpTripSummary.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpTripSummary.getTotalDistance() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripSummary.getTotalDistance());
          }
          if (_tmpTripSummary.getTotalDuration() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripSummary.getTotalDuration());
          }
          if (_tmpTripSummary.getTotalFuelConsumed() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpTripSummary.getTotalFuelConsumed());
          }
          if (_tmpTripSummary.getAverageSpeed() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripSummary.getAverageSpeed());
          }
          if (_tmpTripSummary.getEvDistance() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripSummary.getEvDistance());
          }
          if (_tmpTripSummary.getEvDuration() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpTripSummary.getEvDuration());
          }
          if (_tmpTripSummary.getAverageConstantSpeedDriverScore() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpTripSummary.getAverageConstantSpeedDriverScore());
          }
          if (_tmpTripSummary.getAverageAccelerationDriverScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpTripSummary.getAverageAccelerationDriverScore());
          }
          final String _tmp_2 = __getTripSummaryHistogramDataConverter().serializeHistograms(_tmpTripSummary.getHistogramItem());
          if (_tmp_2 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_2);
          }
          if (_tmpTripSummary.getCoachingAdviceMostOccurrence() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpTripSummary.getCoachingAdviceMostOccurrence());
          }
          if (_tmpTripSummary.getAverageBrakingDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpTripSummary.getAverageBrakingDriverScore());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // This is the same pkey the failed insert tried to write, so when the conflict was on
        // pkey, the update targets the conflicting row.
        if (entity.getPkey() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPkey());
        }
      }
    });
  }

  // Fetches the converter from the database on the first call and caches it. The synchronized
  // modifier keeps the null check and the assignment together when writers and flows on different
  // threads reach it at the same time. Later calls just return the cached field.
  private synchronized TripSummaryHistogramDataConverter __getTripSummaryHistogramDataConverter() {
    // The database is consulted only while the field is still null.
    if (__tripSummaryHistogramDataConverter == null) {
      __tripSummaryHistogramDataConverter = __db.getTypeConverter(TripSummaryHistogramDataConverter.class);
    }
    return __tripSummaryHistogramDataConverter;
  }

  // Lists the converter classes this DAO needs the database to supply at runtime. Here that is
  // only the histogram converter, which __getTripSummaryHistogramDataConverter looks up by that
  // class.
  @NonNull
  public static List<Class<?>> getTypeConverters() {
    return Arrays.<Class<?>>asList(TripSummaryHistogramDataConverter.class);
  }

  // Calls the inherited default implementations; used inside withTransaction blocks.
  private Object superInsertOrUpdate(TripsSummaryEntities.Summary summary, Continuation continuation) {
    // The Continuation carries the caller's coroutine into the parent's single-entity
    // insertOrUpdate, so that method may suspend and resume inside the surrounding transaction.
    return super.insertOrUpdate(summary, continuation);
  }

  private Object superInsertOrUpdateAll(List list, Continuation continuation) {
    // The List parameter type selects the parent's list overload of insertOrUpdate rather than the
    // single-entity one.
    return super.insertOrUpdate(list, continuation);
  }

  private Object superReplaceSummaryForVin(String vehicleVin, List list, Continuation continuation) {
    // Passes the vin and the list unchanged to the parent's replaceSummaryForVin.
    return super.replaceSummaryForVin(vehicleVin, list, continuation);
  }

  // Suspending bulk delete. Each Summary is matched by its pkey, and all the deletions share one
  // transaction.
  @Override
  public Object delete(final List<? extends TripsSummaryEntities.Summary> summaries,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the Callable on the database's transaction executor; the caller's
    // coroutine resumes with the Callable's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally commits only if setTransactionSuccessful has run. An
        // exception from the adapter therefore rolls back every deletion already made for this
        // list.
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete once per element. An empty list executes
          // nothing and commits an empty transaction.
          __deletionAdapterOfSummary.handleMultiple(summaries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts each Summary with OR IGNORE and returns one id per element, in list order.
  @Override
  public Object insert(final List<? extends TripsSummaryEntities.Summary> summaries,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each id is the SQLite rowid of the inserted row, and a row skipped by OR IGNORE is
          // reported as -1. For example, inserting [a, b] where b conflicts with an existing row
          // gives a list whose second entry is -1.
          final List<Long> _result = __insertionAdapterOfSummary.insertAndReturnIdsList(summaries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends TripsSummaryEntities.Summary> summaries,
      final Continuation<? super List<Long>> $completion) {
    // The same transaction shape as insert, but it uses the replacing adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is deleted and the new row inserted, so each entry is a real rowid
          // rather than -1, including entries for rows that replaced older ones.
          final List<Long> _result = __insertionAdapterOfSummary_1.insertAndReturnIdsList(summaries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This method has no adapter of its own; it relies on the parent's list implementation.
  @Override
  public Object insertOrUpdate(final List<? extends TripsSummaryEntities.Summary> objList,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction opens one transaction and runs the parent's list implementation inside it as
    // a suspending block. Calls made through this database from that block join the transaction
    // and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> superInsertOrUpdateAll(objList, __cont), $completion);
  }

  // Updates several rows by pkey in one transaction.
  @Override
  public Object update(final List<? extends TripsSummaryEntities.Summary> summaries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If one element's OR ABORT update fails, the exception skips setTransactionSuccessful,
          // and the updates already applied for earlier elements are rolled back too.
          __updateAdapterOfSummary.handleMultiple(summaries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every row for the given vin with a single statement inside a transaction.
  @Override
  public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the try block. The outer finally releases it even when
        // the delete throws, so the next caller can take it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        // A null vin binds NULL, and vin = NULL matches no row, so deleteByVin(null) deletes
        // nothing.
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed. That count is dropped, and
            // callers get Unit.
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

  // The Flow emits every summary for the vin, sorted by date, and emits again after each change to
  // TripsSummary.
  @Override
  public Flow<List<TripsSummaryEntities.Summary>> observeAll(final String vin) {
    // ORDER BY date sorts by the stored Long from DateConverter. In ascending order SQLite places
    // rows with a NULL date first.
    final String _sql = "SELECT * FROM TripsSummary WHERE vin = ? ORDER BY date ASC";
    // The query object is acquired and bound here, outside the Callable, because every re-run of
    // the Flow reuses the same bound statement. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // createFlow watches the listed table; each invalidation of TripsSummary re-runs call() and
    // emits the new list. The false argument means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TripsSummary"}, new Callable<List<TripsSummaryEntities.Summary>>() {
      @Override
      @NonNull
      public List<TripsSummaryEntities.Summary> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the cursor, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position in SELECT *. getColumnIndexOrThrow
          // throws if the table lacks any of these 19 columns, so a renamed column fails here
          // instead of being read as the wrong field.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAverageDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageDriverScore");
          // The flag column is read as an int and then turned into a Boolean below.
          final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_displayDriverScore");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDuration");
          final int _cursorIndexOfTotalFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalFuelConsumed");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageSpeed");
          final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDistance");
          final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDuration");
          final int _cursorIndexOfAverageConstantSpeedDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageConstantSpeedDriverScore");
          final int _cursorIndexOfAverageAccelerationDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageAccelerationDriverScore");
          final int _cursorIndexOfHistogramItem = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_histogramItem");
          final int _cursorIndexOfCoachingAdviceMostOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_coachingAdviceMostOccurrence");
          final int _cursorIndexOfAverageBrakingDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageBrakingDriverScore");
          // The list is sized to the row count up front. An empty result gives an empty list, not
          // null.
          final List<TripsSummaryEntities.Summary> _result = new ArrayList<TripsSummaryEntities.Summary>(_cursor.getCount());
          // Builds one Summary per row in cursor order, which here is ascending date.
          while(_cursor.moveToNext()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final TripsSummaryEntities.SummaryData _tmpTripSummary;
            final boolean _tmp;
            // This test decides whether the row has a SummaryData. Only when all 13 embedded
            // columns are NULL does the Summary get a null tripSummary. A single non-null column,
            // say totalDistance 12.5, yields a SummaryData whose other 12 fields are null.
            _tmp = _cursor.isNull(_cursorIndexOfAverageDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfTotalFuelConsumed) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore) && _cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore) && _cursor.isNull(_cursorIndexOfHistogramItem) && _cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence) && _cursor.isNull(_cursorIndexOfAverageBrakingDriverScore);
            if (_tmp) {
              _tmpTripSummary = null;
            } else {
              final Integer _tmpAverageDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageDriverScore)) {
                _tmpAverageDriverScore = null;
              } else {
                _tmpAverageDriverScore = _cursor.getInt(_cursorIndexOfAverageDriverScore);
              }
              final Boolean _tmpDisplayDriverScore;
              final Integer _tmp_1;
              // A NULL flag stays null instead of becoming false, keeping "unknown" apart from
              // "no".
              if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
              }
              if (_tmp_1 == null) {
                _tmpDisplayDriverScore = null;
              } else {
                // Any non-zero value is true: a stored 1 gives true, 0 gives false, and any other
                // integer such as 2 also gives true.
                _tmpDisplayDriverScore = _tmp_1 != 0;
              }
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
              final Double _tmpTotalFuelConsumed;
              if (_cursor.isNull(_cursorIndexOfTotalFuelConsumed)) {
                _tmpTotalFuelConsumed = null;
              } else {
                _tmpTotalFuelConsumed = _cursor.getDouble(_cursorIndexOfTotalFuelConsumed);
              }
              final Double _tmpAverageSpeed;
              if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                _tmpAverageSpeed = null;
              } else {
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
              }
              final Double _tmpEvDistance;
              if (_cursor.isNull(_cursorIndexOfEvDistance)) {
                _tmpEvDistance = null;
              } else {
                _tmpEvDistance = _cursor.getDouble(_cursorIndexOfEvDistance);
              }
              final Double _tmpEvDuration;
              if (_cursor.isNull(_cursorIndexOfEvDuration)) {
                _tmpEvDuration = null;
              } else {
                _tmpEvDuration = _cursor.getDouble(_cursorIndexOfEvDuration);
              }
              final Integer _tmpAverageConstantSpeedDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore)) {
                _tmpAverageConstantSpeedDriverScore = null;
              } else {
                _tmpAverageConstantSpeedDriverScore = _cursor.getInt(_cursorIndexOfAverageConstantSpeedDriverScore);
              }
              final Integer _tmpAverageAccelerationDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore)) {
                _tmpAverageAccelerationDriverScore = null;
              } else {
                _tmpAverageAccelerationDriverScore = _cursor.getInt(_cursorIndexOfAverageAccelerationDriverScore);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHistogramItem)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfHistogramItem);
              }
              // The histogram text, which may be null, goes through the same provided converter
              // used for writes. What a null string becomes is up to that converter.
              final List<TripsSummaryEntities.HistogramData> _tmpHistogramItem = __getTripSummaryHistogramDataConverter().deserializeHistograms(_tmp_2);
              final Integer _tmpCoachingAdviceMostOccurrence;
              if (_cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence)) {
                _tmpCoachingAdviceMostOccurrence = null;
              } else {
                _tmpCoachingAdviceMostOccurrence = _cursor.getInt(_cursorIndexOfCoachingAdviceMostOccurrence);
              }
              final Integer _tmpAverageBrakingDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageBrakingDriverScore)) {
                _tmpAverageBrakingDriverScore = null;
              } else {
                _tmpAverageBrakingDriverScore = _cursor.getInt(_cursorIndexOfAverageBrakingDriverScore);
              }
              // The constructor arguments follow the column order 7 to 19, so reordering
              // SummaryData's constructor must be matched here and in the other two readers.
              _tmpTripSummary = new TripsSummaryEntities.SummaryData(_tmpAverageDriverScore,_tmpDisplayDriverScore,_tmpTotalDistance,_tmpTotalDuration,_tmpTotalFuelConsumed,_tmpAverageSpeed,_tmpEvDistance,_tmpEvDuration,_tmpAverageConstantSpeedDriverScore,_tmpAverageAccelerationDriverScore,_tmpHistogramItem,_tmpCoachingAdviceMostOccurrence,_tmpAverageBrakingDriverScore);
            }
            // The constructor takes vin, tripSummary, day, month and year. pkey and date are not
            // constructor arguments, so they are filled in with setters right after.
            final TripsSummaryEntities.Summary _item = new TripsSummaryEntities.Summary(_tmpVin,_tmpTripSummary,_tmpDay,_tmpMonth,_tmpYear);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            // A NULL pkey column yields a Summary whose pkey is null, and delete and update cannot
            // match such a Summary afterwards.
            _item.setPkey(_tmpPkey);
            final Date _tmpDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            // The stored Long goes back through DateConverter, and a NULL column is passed to it
            // as null.
            _tmpDate = __dateConverter.toDate(_tmp_3);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, but the query object
          // stays acquired for the next emission.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized. Until then, each re-run
      // of the Flow still needs the statement bound at creation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The Flow emits the single most recent summary for the vin, or null when the vin has none, and
  // re-emits on every table change.
  @Override
  public Flow<TripsSummaryEntities.Summary> observeLatest(final String vin) {
    // DESC with LIMIT 1 picks the largest stored date. In descending order SQLite puts NULL dates
    // last, so an undated row is returned only when the vin has no dated row.
    final String _sql = "SELECT * FROM TripsSummary WHERE vin = ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TripsSummary"}, new Callable<TripsSummaryEntities.Summary>() {
      @Override
      @Nullable
      public TripsSummaryEntities.Summary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same column lookups as in observeAll. A missing column throws before any row is
          // read.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAverageDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageDriverScore");
          final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_displayDriverScore");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDuration");
          final int _cursorIndexOfTotalFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalFuelConsumed");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageSpeed");
          final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDistance");
          final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDuration");
          final int _cursorIndexOfAverageConstantSpeedDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageConstantSpeedDriverScore");
          final int _cursorIndexOfAverageAccelerationDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageAccelerationDriverScore");
          final int _cursorIndexOfHistogramItem = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_histogramItem");
          final int _cursorIndexOfCoachingAdviceMostOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_coachingAdviceMostOccurrence");
          final int _cursorIndexOfAverageBrakingDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageBrakingDriverScore");
          final TripsSummaryEntities.Summary _result;
          // moveToFirst is false for an empty result, which leads to the null emission below;
          // otherwise the mapping matches observeAll.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final TripsSummaryEntities.SummaryData _tmpTripSummary;
            final boolean _tmp;
            // The same all-NULL test as in observeAll: 13 NULL embedded columns give a null
            // tripSummary.
            _tmp = _cursor.isNull(_cursorIndexOfAverageDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfTotalFuelConsumed) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore) && _cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore) && _cursor.isNull(_cursorIndexOfHistogramItem) && _cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence) && _cursor.isNull(_cursorIndexOfAverageBrakingDriverScore);
            if (_tmp) {
              _tmpTripSummary = null;
            } else {
              final Integer _tmpAverageDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageDriverScore)) {
                _tmpAverageDriverScore = null;
              } else {
                _tmpAverageDriverScore = _cursor.getInt(_cursorIndexOfAverageDriverScore);
              }
              final Boolean _tmpDisplayDriverScore;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
              }
              if (_tmp_1 == null) {
                _tmpDisplayDriverScore = null;
              } else {
                _tmpDisplayDriverScore = _tmp_1 != 0;
              }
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
              final Double _tmpTotalFuelConsumed;
              if (_cursor.isNull(_cursorIndexOfTotalFuelConsumed)) {
                _tmpTotalFuelConsumed = null;
              } else {
                _tmpTotalFuelConsumed = _cursor.getDouble(_cursorIndexOfTotalFuelConsumed);
              }
              final Double _tmpAverageSpeed;
              if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                _tmpAverageSpeed = null;
              } else {
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
              }
              final Double _tmpEvDistance;
              if (_cursor.isNull(_cursorIndexOfEvDistance)) {
                _tmpEvDistance = null;
              } else {
                _tmpEvDistance = _cursor.getDouble(_cursorIndexOfEvDistance);
              }
              final Double _tmpEvDuration;
              if (_cursor.isNull(_cursorIndexOfEvDuration)) {
                _tmpEvDuration = null;
              } else {
                _tmpEvDuration = _cursor.getDouble(_cursorIndexOfEvDuration);
              }
              final Integer _tmpAverageConstantSpeedDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore)) {
                _tmpAverageConstantSpeedDriverScore = null;
              } else {
                _tmpAverageConstantSpeedDriverScore = _cursor.getInt(_cursorIndexOfAverageConstantSpeedDriverScore);
              }
              final Integer _tmpAverageAccelerationDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore)) {
                _tmpAverageAccelerationDriverScore = null;
              } else {
                _tmpAverageAccelerationDriverScore = _cursor.getInt(_cursorIndexOfAverageAccelerationDriverScore);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHistogramItem)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfHistogramItem);
              }
              final List<TripsSummaryEntities.HistogramData> _tmpHistogramItem = __getTripSummaryHistogramDataConverter().deserializeHistograms(_tmp_2);
              final Integer _tmpCoachingAdviceMostOccurrence;
              if (_cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence)) {
                _tmpCoachingAdviceMostOccurrence = null;
              } else {
                _tmpCoachingAdviceMostOccurrence = _cursor.getInt(_cursorIndexOfCoachingAdviceMostOccurrence);
              }
              final Integer _tmpAverageBrakingDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageBrakingDriverScore)) {
                _tmpAverageBrakingDriverScore = null;
              } else {
                _tmpAverageBrakingDriverScore = _cursor.getInt(_cursorIndexOfAverageBrakingDriverScore);
              }
              _tmpTripSummary = new TripsSummaryEntities.SummaryData(_tmpAverageDriverScore,_tmpDisplayDriverScore,_tmpTotalDistance,_tmpTotalDuration,_tmpTotalFuelConsumed,_tmpAverageSpeed,_tmpEvDistance,_tmpEvDuration,_tmpAverageConstantSpeedDriverScore,_tmpAverageAccelerationDriverScore,_tmpHistogramItem,_tmpCoachingAdviceMostOccurrence,_tmpAverageBrakingDriverScore);
            }
            // With LIMIT 1 there is at most one row, so the Summary is built straight into _result
            // instead of a list.
            _result = new TripsSummaryEntities.Summary(_tmpVin,_tmpTripSummary,_tmpDay,_tmpMonth,_tmpYear);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            // pkey and date come after construction, as in observeAll.
            _result.setPkey(_tmpPkey);
            final Date _tmpDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.toDate(_tmp_3);
            _result.setDate(_tmpDate);
          } else {
            // When the vin has no row, the Flow emits null rather than failing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The Flow emits the latest summary for the vin among rows whose stored month and year equal the
  // arguments, or null when none match.
  @Override
  public Flow<TripsSummaryEntities.Summary> observeMonth(final String vin, final int month,
      final int year) {
    // The filter uses the month and year columns, not the date column, so rows whose month or year
    // is NULL never match. Among the matches, the one with the largest date is emitted.
    final String _sql = "SELECT * FROM TripsSummary WHERE vin = ? AND month = ? AND year = ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // month and year are primitive ints. Unlike vin they cannot be null, and they bind as longs at
    // indexes 2 and 3. For example, observeMonth(v, 3, y) binds v, 3 and y.
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TripsSummary"}, new Callable<TripsSummaryEntities.Summary>() {
      @Override
      @Nullable
      public TripsSummaryEntities.Summary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAverageDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageDriverScore");
          final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_displayDriverScore");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalDuration");
          final int _cursorIndexOfTotalFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_totalFuelConsumed");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageSpeed");
          final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDistance");
          final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_evDuration");
          final int _cursorIndexOfAverageConstantSpeedDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageConstantSpeedDriverScore");
          final int _cursorIndexOfAverageAccelerationDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageAccelerationDriverScore");
          final int _cursorIndexOfHistogramItem = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_histogramItem");
          final int _cursorIndexOfCoachingAdviceMostOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_coachingAdviceMostOccurrence");
          final int _cursorIndexOfAverageBrakingDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "SummaryData_averageBrakingDriverScore");
          final TripsSummaryEntities.Summary _result;
          // An empty match, such as a month with no stored summary, skips to the null branch
          // below.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Integer _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final TripsSummaryEntities.SummaryData _tmpTripSummary;
            final boolean _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfAverageDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfTotalFuelConsumed) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore) && _cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore) && _cursor.isNull(_cursorIndexOfHistogramItem) && _cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence) && _cursor.isNull(_cursorIndexOfAverageBrakingDriverScore);
            if (_tmp) {
              _tmpTripSummary = null;
            } else {
              final Integer _tmpAverageDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageDriverScore)) {
                _tmpAverageDriverScore = null;
              } else {
                _tmpAverageDriverScore = _cursor.getInt(_cursorIndexOfAverageDriverScore);
              }
              final Boolean _tmpDisplayDriverScore;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
              }
              if (_tmp_1 == null) {
                _tmpDisplayDriverScore = null;
              } else {
                _tmpDisplayDriverScore = _tmp_1 != 0;
              }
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
              final Double _tmpTotalFuelConsumed;
              if (_cursor.isNull(_cursorIndexOfTotalFuelConsumed)) {
                _tmpTotalFuelConsumed = null;
              } else {
                _tmpTotalFuelConsumed = _cursor.getDouble(_cursorIndexOfTotalFuelConsumed);
              }
              final Double _tmpAverageSpeed;
              if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                _tmpAverageSpeed = null;
              } else {
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
              }
              final Double _tmpEvDistance;
              if (_cursor.isNull(_cursorIndexOfEvDistance)) {
                _tmpEvDistance = null;
              } else {
                _tmpEvDistance = _cursor.getDouble(_cursorIndexOfEvDistance);
              }
              final Double _tmpEvDuration;
              if (_cursor.isNull(_cursorIndexOfEvDuration)) {
                _tmpEvDuration = null;
              } else {
                _tmpEvDuration = _cursor.getDouble(_cursorIndexOfEvDuration);
              }
              final Integer _tmpAverageConstantSpeedDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageConstantSpeedDriverScore)) {
                _tmpAverageConstantSpeedDriverScore = null;
              } else {
                _tmpAverageConstantSpeedDriverScore = _cursor.getInt(_cursorIndexOfAverageConstantSpeedDriverScore);
              }
              final Integer _tmpAverageAccelerationDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageAccelerationDriverScore)) {
                _tmpAverageAccelerationDriverScore = null;
              } else {
                _tmpAverageAccelerationDriverScore = _cursor.getInt(_cursorIndexOfAverageAccelerationDriverScore);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHistogramItem)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfHistogramItem);
              }
              final List<TripsSummaryEntities.HistogramData> _tmpHistogramItem = __getTripSummaryHistogramDataConverter().deserializeHistograms(_tmp_2);
              final Integer _tmpCoachingAdviceMostOccurrence;
              if (_cursor.isNull(_cursorIndexOfCoachingAdviceMostOccurrence)) {
                _tmpCoachingAdviceMostOccurrence = null;
              } else {
                _tmpCoachingAdviceMostOccurrence = _cursor.getInt(_cursorIndexOfCoachingAdviceMostOccurrence);
              }
              final Integer _tmpAverageBrakingDriverScore;
              if (_cursor.isNull(_cursorIndexOfAverageBrakingDriverScore)) {
                _tmpAverageBrakingDriverScore = null;
              } else {
                _tmpAverageBrakingDriverScore = _cursor.getInt(_cursorIndexOfAverageBrakingDriverScore);
              }
              _tmpTripSummary = new TripsSummaryEntities.SummaryData(_tmpAverageDriverScore,_tmpDisplayDriverScore,_tmpTotalDistance,_tmpTotalDuration,_tmpTotalFuelConsumed,_tmpAverageSpeed,_tmpEvDistance,_tmpEvDuration,_tmpAverageConstantSpeedDriverScore,_tmpAverageAccelerationDriverScore,_tmpHistogramItem,_tmpCoachingAdviceMostOccurrence,_tmpAverageBrakingDriverScore);
            }
            // This is the same construction as in the other readers; pkey and date are set
            // afterwards.
            _result = new TripsSummaryEntities.Summary(_tmpVin,_tmpTripSummary,_tmpDay,_tmpMonth,_tmpYear);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            _result.setPkey(_tmpPkey);
            final Date _tmpDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.toDate(_tmp_3);
            _result.setDate(_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes after each emission; the query itself is released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes a single row matched by pkey.
  @Override
  public Object delete(final TripsSummaryEntities.Summary summary,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle executes the delete once for this entity. Its change count is not returned, so
          // deleting a row that does not exist completes without error.
          __deletionAdapterOfSummary.handle(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parent's implementation runs inside a single transaction.
  @Override
  public Object replaceSummaryForVin(final String vehicleVin,
      final List<TripsSummaryEntities.Summary> summary, final Continuation<? super Unit> $completion) {
    // Everything the parent's replaceSummaryForVin writes through this database from inside the
    // block commits as one unit, or nothing is written if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> superReplaceSummaryForVin(vehicleVin, summary, __cont), $completion);
  }

  // Inserts a single row with OR IGNORE.
  @Override
  public Object insert(final TripsSummaryEntities.Summary summary,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when a conflict made SQLite skip the row and leave the
          // existing one in place.
          final Long _result = __insertionAdapterOfSummary.insertAndReturnId(summary);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a single row with OR REPLACE.
  @Override
  public Object insertOrReplace(final TripsSummaryEntities.Summary summary,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is removed first, so the result is the rowid of the newly written
          // row.
          final Long _result = __insertionAdapterOfSummary_1.insertAndReturnId(summary);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The single-entity counterpart of the list insertOrUpdate: the parent's implementation wrapped
  // in one transaction.
  @Override
  public Object insertOrUpdate(final TripsSummaryEntities.Summary obj,
      final Continuation<? super Long> $completion) {
    // The lambda receives the transaction's continuation and passes it on, so the parent method
    // runs inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> superInsertOrUpdate(obj, __cont), $completion);
  }

  // Rewrites the row that has the entity's pkey.
  @Override
  public Object update(final TripsSummaryEntities.Summary summary,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has that pkey, nothing changes and no error is raised; a constraint
          // violation aborts and rolls back.
          __updateAdapterOfSummary.handle(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the entity whether or not its row already exists.
  @Override
  public Object upsert(final TripsSummaryEntities.Summary summary,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter tries INSERT first. On a unique-constraint conflict it runs the pkey
          // UPDATE instead, so either way the row ends up holding this entity's values. Other
          // exceptions propagate and roll back the transaction.
          __upsertionAdapterOfSummary.upsert(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
