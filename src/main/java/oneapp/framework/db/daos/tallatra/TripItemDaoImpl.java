/*
 * Stores and reads TripItemsEntities.Item rows in the TripItem SQLite table through Room. Each
 * item's four nested objects are spread over prefixed columns, and its route and behaviour lists
 * are turned into strings by converters. Writes use adapters and shared statements built once in
 * the constructor, and all of them bind the same 25 columns in one fixed order. Suspend methods
 * run through CoroutinesRoom, while the blocking ones first assert they are not inside a
 * suspending transaction. Reads rebuild items with one column-by-column mapping that is repeated
 * in the Flow, list, paging and single-row queries. Three methods hand their work to base-class
 * logic inside withTransaction.
 */
package oneapp.framework.db.daos.tallatra;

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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.domain.dto.tallatra.TripItem;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.tallatra.TripItemListBehaviorsConverter;
import oneapp.framework.db.converters.tallatra.TripRouteListConverter;
import oneapp.framework.db.entities.tallatra.TripItemsEntities;

import org.joda.time.DateTime;

/**
 * Implements the abstract trip DAO against one RoomDatabase. Every adapter and shared statement is
 * created once, when the instance is built, and then reused by each call. Callers therefore pay
 * the setup cost once per instance rather than once per query.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class TripItemDaoImpl extends TallaTraTripsDAO {
  // Database that every statement, transaction, invalidation-tracked query and converter lookup in
  // this class goes through. It is held for the lifetime of the instance and is never reassigned.
  private final RoomDatabase __db;

  // Insert adapter whose SQL says INSERT OR IGNORE. A row that collides with an existing key is
  // silently skipped, and insertAndReturnId then reports -1 for it instead of a row id. Only the
  // two insert methods use it, so callers must check for -1 to tell a skip from a stored row.
  private final EntityInsertionAdapter<TripItemsEntities.Item> __insertionAdapterOfItem;

  // Second insert adapter with the same 25-column binding but INSERT OR REPLACE. On a key conflict
  // SQLite deletes the old row and inserts the new one whole, so no column of the old row survives
  // or is merged. Used by both insertOrReplace methods.
  private final EntityInsertionAdapter<TripItemsEntities.Item> __insertionAdapterOfItem_1;

  // Deletes by pkey alone; every other field of the passed item is ignored. An item whose pkey is
  // null binds NULL, and because `pkey = NULL` is never true in SQL, such an item deletes nothing
  // and raises no error.
  private final EntityDeletionOrUpdateAdapter<TripItemsEntities.Item> __deletionAdapterOfItem;

  // Rewrites all 25 columns of the row whose pkey equals the item's pkey, binding 26 parameters in
  // total. The conflict action is ABORT, so a constraint failure throws, and the surrounding
  // transaction in update() then ends without being marked successful.
  private final EntityDeletionOrUpdateAdapter<TripItemsEntities.Item> __updateAdapterOfItem;

  // Compiled statement lent out through acquire and release and used only by deleteByVin. Each
  // caller must release it in a finally block: while it stays acquired, every later acquire
  // compiles a fresh statement instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  // Shared statement for deleteByFilterQuery. It removes every row whose filterQuery equals the
  // bound value, whatever vin or category those rows carry.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilterQuery;

  // Shared statement for updateCategoryByTripId. Its placeholders are category first, then tripId,
  // and the binding order in that method follows this SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryByTripId;

  // Shared statement for the blocking deleteByTripId. It removes every row that carries the bound
  // tripId, however many rows match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  // Pairs a plain INSERT adapter with an UPDATE adapter keyed on pkey. upsert tries the insert
  // first and runs the update for the same item only when the insert fails on a unique or
  // primary-key constraint.
  private final EntityUpsertionAdapter<TripItemsEntities.Item> __upsertionAdapterOfItem;

  // Created directly instead of being fetched from the database. It therefore exists from
  // construction onward and needs neither the lazy lookup nor the locking used by the two list
  // converters.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Filled on first use by __getRouteConverter and null until then. Read it only through that
  // synchronized getter, so that threads never see a half-finished lookup.
  private TripRouteListConverter __tripRouteListConverter;

  // Filled lazily by __getBehavioursConverter under the same rules as the route converter field
  // above.
  private TripItemListBehaviorsConverter __tripItemListBehaviorsConverter;

  // Builds the four item adapters, four shared statements and the upsert pair. Nothing is compiled
  // here: each adapter compiles its SQL on the first acquire, so construction touches no database
  // file.
  public TripItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE adapter. This bind method and the three other item binders in the
    // constructor write the same 25 values to the same parameter numbers. That numbering must stay
    // aligned with the column list in each createQuery string, so a column change has to be made
    // in all four places.
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes parameters 1–25: tripId, route, behaviours, vin,
        // filterQuery, category and pkey come first. Then follow the three TripStart columns,
        // three TripEnd, eight HybridStatistics and four Statistics columns.
        return "INSERT OR IGNORE INTO `TripItem` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per item on a statement that may be reused from the previous item. Every
      // position from 1 to 25 is bound on every path, including the all-NULL branches for absent
      // nested objects, so no value from an earlier item can remain bound.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TripItemsEntities.Item entity) {
        // String values take an explicit bindNull branch, because Android's bindString rejects a
        // null argument with an exception.
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        final String _tmp;
        // The route list is stored as one string made by the route converter. Whatever that
        // converter returns for a null or empty list decides whether column 2 ends up NULL or
        // holds text.
        _tmp = __getRouteConverter().serializeRoutes(entity.getRoute());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Behaviours are turned into a single string by their own converter and stored in column
        // 3, following the same null rule as route.
        _tmp_1 = __getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilterQuery());
        }
        // category is a nullable Integer. It is unboxed only after the null check and widened to
        // long for bindLong; read paths turn it back with getInt.
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategory());
        }
        // pkey is written here as an ordinary column. The two update binders write it a second
        // time as the WHERE key in parameter 26.
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // TripStart is embedded in columns 8–10. The date becomes text through the date converter,
        // so that converter alone defines the stored format, and the format decides how
        // TripStart_date compares in SQL.
        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp_2;
          _tmp_2 = __getDateConverter().fromDateTime(_tmpTripStart.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripStart.getLng());
          }
        } else {
          // A missing TripStart writes NULL to all three of its columns. On read, an all-NULL
          // triple becomes a null TripStart again, so a TimedLocation whose three fields are all
          // null is also read back as null.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // TripEnd uses columns 11–13 under the same rules as TripStart. Its date column is the one
        // observeAll and queryAll sort by.
        final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_3;
          _tmp_3 = __getDateConverter().fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // HybridStatistics fills columns 14–21: two doubles (EV distance and duration), four
        // integer scores, one Boolean and one integer advice value.
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
        if (_tmpHybridStatistics != null) {
          if (_tmpHybridStatistics.getEvDistance() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpHybridStatistics.getEvDistance());
          }
          if (_tmpHybridStatistics.getEvDuration() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpHybridStatistics.getEvDuration());
          }
          if (_tmpHybridStatistics.getConstantSpeedScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpHybridStatistics.getConstantSpeedScore());
          }
          if (_tmpHybridStatistics.getBrakingScore() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpHybridStatistics.getBrakingScore());
          }
          if (_tmpHybridStatistics.getAccelerationScore() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpHybridStatistics.getAccelerationScore());
          }
          if (_tmpHybridStatistics.getOverallDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpHybridStatistics.getOverallDriverScore());
          }
          // SQLite has no Boolean type, so the nullable Boolean becomes 1, 0 or NULL. Read paths
          // turn any non-zero integer back into true.
          final Integer _tmp_4;
          if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_4);
          }
          if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
          }
        } else {
          // An absent HybridStatistics writes NULL to all eight of its columns together.
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // Statistics fills columns 22–25 with doubles, or with four NULLs when the object is
        // absent.
        final TripItemsEntities.Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // Second insertion adapter; only its SQL conflict clause differs from the first one. A change
    // to one bind method must be copied to all four item binders, or the new column's value is
    // lost on the path that was not updated.
    this.__insertionAdapterOfItem_1 = new EntityInsertionAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: on a key clash the old row is removed and the new row inserted.
        // insertAndReturnId then returns the id of the newly written row.
        return "INSERT OR REPLACE INTO `TripItem` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 25-position binding as the INSERT OR IGNORE adapter, with the same null handling for
      // each nested object.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TripItemsEntities.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        final String _tmp;
        _tmp = __getRouteConverter().serializeRoutes(entity.getRoute());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilterQuery());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // TripStart goes to columns 8–10 here too. For example, a TripStart with only lat 48.1 set
        // binds NULL, 48.1 and NULL.
        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp_2;
          _tmp_2 = __getDateConverter().fromDateTime(_tmpTripStart.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_3;
          _tmp_3 = __getDateConverter().fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The eight hybrid columns are bound in the same order as in the first adapter, 14 through
        // 21.
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
        if (_tmpHybridStatistics != null) {
          if (_tmpHybridStatistics.getEvDistance() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpHybridStatistics.getEvDistance());
          }
          if (_tmpHybridStatistics.getEvDuration() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpHybridStatistics.getEvDuration());
          }
          if (_tmpHybridStatistics.getConstantSpeedScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpHybridStatistics.getConstantSpeedScore());
          }
          if (_tmpHybridStatistics.getBrakingScore() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpHybridStatistics.getBrakingScore());
          }
          if (_tmpHybridStatistics.getAccelerationScore() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpHybridStatistics.getAccelerationScore());
          }
          if (_tmpHybridStatistics.getOverallDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpHybridStatistics.getOverallDriverScore());
          }
          final Integer _tmp_4;
          if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_4);
          }
          if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final TripItemsEntities.Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // Delete adapter keyed on pkey, shared by both delete methods. handle and handleMultiple reuse
    // its one compiled statement.
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only pkey identifies the row; tripId and vin play no part in which row is removed.
        return "DELETE FROM `TripItem` WHERE `pkey` = ?";
      }

      // Binds the single WHERE placeholder. A null pkey becomes NULL and so matches no row.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Item entity) {
        if (entity.getPkey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkey());
        }
      }
    };
    // Update adapter shared by both update methods. It writes every column of the matched row, so
    // fields left null on the item overwrite stored values with NULL.
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets pkey to itself along with all other columns, then matches on pkey. If no row has
        // that key the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `TripItem` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
      }

      // Positions 1–25 mirror the insert binding, and position 26 repeats pkey for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripItemsEntities.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        final String _tmp;
        _tmp = __getRouteConverter().serializeRoutes(entity.getRoute());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilterQuery());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp_2;
          _tmp_2 = __getDateConverter().fromDateTime(_tmpTripStart.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_3;
          _tmp_3 = __getDateConverter().fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
        if (_tmpHybridStatistics != null) {
          if (_tmpHybridStatistics.getEvDistance() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpHybridStatistics.getEvDistance());
          }
          if (_tmpHybridStatistics.getEvDuration() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpHybridStatistics.getEvDuration());
          }
          if (_tmpHybridStatistics.getConstantSpeedScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpHybridStatistics.getConstantSpeedScore());
          }
          if (_tmpHybridStatistics.getBrakingScore() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpHybridStatistics.getBrakingScore());
          }
          if (_tmpHybridStatistics.getAccelerationScore() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpHybridStatistics.getAccelerationScore());
          }
          if (_tmpHybridStatistics.getOverallDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpHybridStatistics.getOverallDriverScore());
          }
          final Integer _tmp_4;
          if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_4);
          }
          if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final TripItemsEntities.Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Parameter 26 is the WHERE key. It receives the same value as position 7, so the matched
        // row keeps its key.
        if (entity.getPkey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPkey());
        }
      }
    };
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row for the vin across all filter values and categories.
        final String _query = "DELETE FROM TripItem WHERE vin = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Compared with `=`, so a NULL filter value never matches, not even rows whose filterQuery
        // column is NULL.
        final String _query = "DELETE FROM TripItem WHERE filterQuery = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryByTripId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is category as ?1 and tripId as ?2, which is why
        // updateCategoryByTripId binds category before tripId.
        final String _query = "UPDATE TripItem SET category = ? WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on tripId only, across every vin.
        final String _query = "DELETE FROM TripItem WHERE tripId = ?";
        return _query;
      }
    };
    // Upsert pair. The first adapter is a plain INSERT, so a key clash throws a constraint
    // exception. EntityUpsertionAdapter catches that exception and runs the second, UPDATE adapter
    // for the same item.
    this.__upsertionAdapterOfItem = new EntityUpsertionAdapter<TripItemsEntities.Item>(new EntityInsertionAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With no OR clause the insert fails on a clash, and that failure is what lets the update
        // path run. Adding IGNORE or REPLACE here would stop the fallback from ever running.
        return "INSERT INTO `TripItem` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 25-position binding as the other insert adapters.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TripItemsEntities.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        final String _tmp;
        _tmp = __getRouteConverter().serializeRoutes(entity.getRoute());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilterQuery());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        // TripStart is embedded in columns 8–10 with the same all-NULL rule on write.
        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp_2;
          _tmp_2 = __getDateConverter().fromDateTime(_tmpTripStart.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_3;
          _tmp_3 = __getDateConverter().fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // Hybrid values go to columns 14–21, with the Boolean stored as 1, 0 or NULL.
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
        if (_tmpHybridStatistics != null) {
          if (_tmpHybridStatistics.getEvDistance() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpHybridStatistics.getEvDistance());
          }
          if (_tmpHybridStatistics.getEvDuration() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpHybridStatistics.getEvDuration());
          }
          if (_tmpHybridStatistics.getConstantSpeedScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpHybridStatistics.getConstantSpeedScore());
          }
          if (_tmpHybridStatistics.getBrakingScore() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpHybridStatistics.getBrakingScore());
          }
          if (_tmpHybridStatistics.getAccelerationScore() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpHybridStatistics.getAccelerationScore());
          }
          if (_tmpHybridStatistics.getOverallDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpHybridStatistics.getOverallDriverScore());
          }
          final Integer _tmp_4;
          if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_4);
          }
          if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final TripItemsEntities.Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TripItemsEntities.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE keyed on pkey, used only after the INSERT above has failed. It writes the
        // same columns as the standalone update adapter.
        return "UPDATE `TripItem` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
      }

      // Binds 26 parameters: the 25 column values, then pkey again for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TripItemsEntities.Item entity) {
        if (entity.getTripId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTripId());
        }
        final String _tmp;
        _tmp = __getRouteConverter().serializeRoutes(entity.getRoute());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getFilterQuery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilterQuery());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategory());
        }
        if (entity.getPkey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkey());
        }
        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
        if (_tmpTripStart != null) {
          final String _tmp_2;
          _tmp_2 = __getDateConverter().fromDateTime(_tmpTripStart.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          if (_tmpTripStart.getLat() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpTripStart.getLat());
          }
          if (_tmpTripStart.getLng() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpTripStart.getLng());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
        if (_tmpTripEnd != null) {
          final String _tmp_3;
          _tmp_3 = __getDateConverter().fromDateTime(_tmpTripEnd.getDate());
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_3);
          }
          if (_tmpTripEnd.getLat() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpTripEnd.getLat());
          }
          if (_tmpTripEnd.getLng() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _tmpTripEnd.getLng());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
        if (_tmpHybridStatistics != null) {
          if (_tmpHybridStatistics.getEvDistance() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _tmpHybridStatistics.getEvDistance());
          }
          if (_tmpHybridStatistics.getEvDuration() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _tmpHybridStatistics.getEvDuration());
          }
          if (_tmpHybridStatistics.getConstantSpeedScore() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpHybridStatistics.getConstantSpeedScore());
          }
          if (_tmpHybridStatistics.getBrakingScore() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpHybridStatistics.getBrakingScore());
          }
          if (_tmpHybridStatistics.getAccelerationScore() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpHybridStatistics.getAccelerationScore());
          }
          if (_tmpHybridStatistics.getOverallDriverScore() == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmpHybridStatistics.getOverallDriverScore());
          }
          final Integer _tmp_4;
          if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_4);
          }
          if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final TripItemsEntities.Statistics _tmpStatistics = entity.getStatistics();
        if (_tmpStatistics != null) {
          if (_tmpStatistics.getTotalDistance() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpStatistics.getTotalDistance());
          }
          if (_tmpStatistics.getTotalDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _tmpStatistics.getTotalDuration());
          }
          if (_tmpStatistics.getAverageSpeed() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpStatistics.getAverageSpeed());
          }
          if (_tmpStatistics.getFuelConsumption() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _tmpStatistics.getFuelConsumption());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Position 26 matches the row on the item's pkey. If this differs from the key the insert
        // clashed on, the update may change no row.
        if (entity.getPkey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPkey());
        }
      }
    });
  }

  // Suspends until the delete finishes. The true flag sends the work to Room's transaction
  // dispatcher, and the callable opens its own transaction around the single statement.
  @Override
  public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the try block, so the release in the outer finally always pairs with a
        // successful acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        // A null vin binds NULL, and `vin = NULL` is never true, so no rows are deleted rather
        // than rows with a NULL vin.
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
          // rolls the change back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning inside the inner try still runs both finally blocks in order: the
            // transaction ends first, then the statement is released.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the compiled statement back so the next deleteByVin call can reuse it instead of
          // compiling a new one.
          __preparedStmtOfDeleteByVin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend delete of every row carrying the given filterQuery, built the same way as deleteByVin.
  @Override
  public Object deleteByFilterQuery(final String filterQuery, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the try and released in the outer finally, whatever
        // happens in between.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterQuery.acquire();
        int _argIndex = 1;
        // A null filter binds NULL and matches nothing.
        if (filterQuery == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterQuery);
        }
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded; the caller only learns that the delete
            // completed.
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

  // Blocking write that runs on the caller's thread. Room's beginTransaction rejects main-thread
  // calls unless the database allows main-thread queries.
  @Override
  public void updateCategoryByTripId(final String tripId, final int category) {
    // Throws if this thread carries a suspending Room transaction's context without actually being
    // inside that transaction, instead of letting the write run outside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryByTripId.acquire();
    int _argIndex = 1;
    // category is a primitive int, so it needs no null branch; it fills placeholder ?1.
    _stmt.bindLong(_argIndex, category);
    _argIndex = 2;
    // tripId fills ?2; a null value matches no row, so nothing changes.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    try {
      __db.beginTransaction();
      try {
        // Changes the category of every row with that tripId across all vins; the count of changed
        // rows is not returned.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released even when the update throws, so later calls can reuse it.
      __preparedStmtOfUpdateCategoryByTripId.release(_stmt);
    }
  }

  // Blocking delete by tripId under the same thread rules as updateCategoryByTripId.
  @Override
  public void deleteByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    int _argIndex = 1;
    // A null tripId binds NULL and deletes nothing.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every matching row across all vins inside one transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTripId.release(_stmt);
    }
  }

  // Returns the new row id, or -1 when INSERT OR IGNORE skipped the item because of a conflict.
  @Override
  public Object insert(final TripItemsEntities.Item item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction makes the single insert atomic on the transaction dispatcher,
        // and it rolls back if binding or a converter throws.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the item, executes the statement and releases it back to the
          // adapter before returning the id.
          final Long _result = __insertionAdapterOfItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-item insert through the OR REPLACE adapter. The returned id is that of the freshly
  // written row, even when it replaced an older one.
  @Override
  public Object insertOrReplace(final TripItemsEntities.Item item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // On a conflict the old row is gone once this returns; none of its values are merged
          // into the new row.
          final Long _result = __insertionAdapterOfItem_1.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a list through the OR IGNORE adapter and returns one id per item in input order, with
  // -1 for each item skipped by a conflict. For example, three items where the second clashes give
  // [id1, -1, id3].
  @Override
  public Object insert(final List<? extends TripItemsEntities.Item> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole list. An exception from any item, such as one raised by
        // a converter, rolls back the items already inserted.
        __db.beginTransaction();
        try {
          // An empty input list gives an empty id list, and the transaction commits with no
          // changes.
          final List<Long> _result = __insertionAdapterOfItem.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insertOrReplace: each item replaces any row it clashes with, all inside one
  // transaction, and the ids come back in input order.
  @Override
  public Object insertOrReplace(final List<? extends TripItemsEntities.Item> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Items in the same list that clash with each other replace one another too, so the last
          // of them is the one that stays.
          final List<Long> _result = __insertionAdapterOfItem_1.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hands the work to the base-class insertOrUpdate through withTransaction. Every database call
  // that method makes then commits or rolls back as a unit.
  @Override
  public Object insertOrUpdate(final TripItemsEntities.Item obj,
      final Continuation<? super Long> $completion) {
    // The lambda receives the continuation of the transaction block, and passing it on keeps the
    // base-class call inside the transaction scope.
    return RoomDatabaseKt.withTransaction(__db, continuation -> insertOrUpdateItemInTransaction(obj, continuation), $completion);
  }

  // List form of insertOrUpdate. All of the base-class work for the whole list shares one
  // transaction.
  @Override
  public Object insertOrUpdate(final List<? extends TripItemsEntities.Item> objList,
      final Continuation<? super List<Long>> $completion) {
    // Goes through the list helper, which calls super, so this override does not call itself
    // again.
    return RoomDatabaseKt.withTransaction(__db, continuation -> insertOrUpdateListInTransaction(objList, continuation), $completion);
  }

  // Deletes the row with the item's pkey. The count of removed rows is discarded, so deleting an
  // item that no longer exists completes normally.
  @Override
  public Object delete(final TripItemsEntities.Item item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the pkey, executes the delete and releases the statement.
          __deletionAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every listed item by pkey inside one transaction. A failure part-way through rolls
  // back the deletes already done.
  @Override
  public Object delete(final List<? extends TripItemsEntities.Item> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple reuses one compiled statement for every item in the list.
          __deletionAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites all columns of the row whose pkey matches the item. A missing row is not inserted;
  // the call just changes nothing.
  @Override
  public Object update(final TripItemsEntities.Item item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure aborts the statement and throws, so setTransactionSuccessful is
          // skipped and nothing is written.
          __updateAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List update in one transaction. Each item updates its own row by pkey, and an exception undoes
  // the updates already applied.
  @Override
  public Object update(final List<? extends TripItemsEntities.Item> items,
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

  // Single-item upsert: insert, or update by pkey when the insert clashes on a key. No list
  // variant exists in this class.
  @Override
  public Object upsert(final TripItemsEntities.Item item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update both run inside this one transaction.
          __upsertionAdapterOfItem.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow. The query runs when the Flow is collected and again every time Room
  // reports a change to the TripItem table, and each run emits the full list for the vin.
  @Override
  public Flow<List<TripItemsEntities.Item>> observeAll(final String vin) {
    // Newest trips come first by TripEnd_date, compared as the date converter stored them. Rows
    // with a NULL end date sort last, because SQLite treats NULL as smallest and the order is
    // DESC.
    final String _sql = "SELECT * FROM TripItem WHERE vin = ? ORDER BY TripEnd_date DESC";
    // The bound query object is captured by the callable and reused on every re-run, so it is
    // released in finalize below rather than after one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // false keeps the reads outside a transaction on Room's query dispatcher. The table-name array
    // is what Room watches for invalidation, so writes to any other table do not re-run this
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TripItem"}, new Callable<List<TripItemsEntities.Item>>() {
      @Override
      @Nullable
      public List<TripItemsEntities.Item> call() throws Exception {
        // The cursor is not copied into memory and no cancellation signal is passed. Each run
        // reads the rows directly and closes its cursor in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per run, not once per row.
          // getColumnIndexOrThrow fails immediately if any of the 25 columns is absent from the
          // result.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
          final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
          final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
          final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
          final int _cursorIndexOfConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
          final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
          final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
          final int _cursorIndexOfOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
          final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
          final int _cursorIndexOfCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
          final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
          // The list is sized to the row count, so filling it never grows the backing array.
          final List<TripItemsEntities.Item> _result = new ArrayList<TripItemsEntities.Item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoute);
            }
            final List<TripItem.RoutePoint> _tmpRoute;
            // The route converter receives the raw string, or null for a NULL column. How it
            // treats null decides whether a read item has a null or an empty route.
            _tmpRoute = __getRouteConverter().deserializeRoutes(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBehaviours)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
            }
            final List<TripItem.BehaviorItem> _tmpBehaviours;
            // Behaviours are rebuilt by their own converter under the same null rule as route.
            _tmpBehaviours = __getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              // Read with getInt; writes pass an Integer, so stored values fit the int range.
              _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            final TripItemsEntities.TimedLocation _tmpTripStart;
            // TripStart is rebuilt when at least one of its three columns is non-NULL. For
            // example, date NULL, lat 48.1 and lng NULL give TimedLocation(null, 48.1, null),
            // while three NULLs give a null TripStart.
            if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpTripStart = null;
            } else {
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final DateTime _tmpDate_1;
              // toDateTime receives null whenever the date column is NULL but lat or lng is set,
              // so the converter must accept null.
              _tmpDate_1 = __getDateConverter().toDateTime(_tmpDate);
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
              _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat,_tmpLng);
            }
            final TripItemsEntities.TimedLocation _tmpTripEnd;
            // TripEnd follows the same all-NULL rule on its own three columns, independently of
            // TripStart.
            if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
              _tmpTripEnd = null;
            } else {
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDate_1)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_1);
              }
              final DateTime _tmpDate_3;
              _tmpDate_3 = __getDateConverter().toDateTime(_tmpDate_2);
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
              _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_3,_tmpLat_1,_tmpLng_1);
            }
            final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
            // HybridStatistics is null only when all eight of its columns are NULL. A single
            // non-NULL column, such as a braking score of 70, yields an object whose other seven
            // fields are null.
            if (_cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfConstantSpeedScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfOverallDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
              _tmpHybridStatistics = null;
            } else {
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
              final Integer _tmpConstantSpeedScore;
              if (_cursor.isNull(_cursorIndexOfConstantSpeedScore)) {
                _tmpConstantSpeedScore = null;
              } else {
                _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfConstantSpeedScore);
              }
              final Integer _tmpBrakingScore;
              if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
                _tmpBrakingScore = null;
              } else {
                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
              }
              final Integer _tmpAccelerationScore;
              if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
                _tmpAccelerationScore = null;
              } else {
                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
              }
              final Integer _tmpOverallDriverScore;
              if (_cursor.isNull(_cursorIndexOfOverallDriverScore)) {
                _tmpOverallDriverScore = null;
              } else {
                _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfOverallDriverScore);
              }
              final Boolean _tmpDisplayDriverScore;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
              }
              // Maps 1 to true, 0 to false and NULL to null; any other non-zero value, such as 2,
              // also becomes true.
              _tmpDisplayDriverScore = _tmp_2 == null ? null : _tmp_2 != 0;
              final Integer _tmpCoachingAdviceMessage;
              if (_cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
                _tmpCoachingAdviceMessage = null;
              } else {
                _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfCoachingAdviceMessage);
              }
              _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
            }
            final TripItemsEntities.Statistics _tmpStatistics;
            // Statistics is null only when all four of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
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
              _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
            }
            final TripItemsEntities.Item _item;
            // The constructor takes ten values in an order different from the column order, and
            // pkey is not among them.
            _item = new TripItemsEntities.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            // pkey is applied after construction because the constructor does not take it. Update
            // and delete find the row through this value.
            _item.setPkey(_tmpPkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool when the callable is garbage-collected. The
      // Flow may run the callable any number of times, and no single run knows it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, one-time counterpart of observeAll with the same SQL and mapping, run on the
  // caller's thread. An unknown vin gives an empty list, never null.
  @Override
  public List<TripItemsEntities.Item> queryAll(final String vin) {
    final String _sql = "SELECT * FROM TripItem WHERE vin = ? ORDER BY TripEnd_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Checked after binding but before touching the database: a blocking read must not run under
    // an inherited suspending-transaction context.
    __db.assertNotSuspendingTransaction();
    // The cursor reads rows directly instead of from an in-memory copy; it is closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
      final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
      final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
      final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
      final int _cursorIndexOfConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
      final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
      final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
      final int _cursorIndexOfOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
      final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
      final int _cursorIndexOfCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
      final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
      final List<TripItemsEntities.Item> _result = new ArrayList<TripItemsEntities.Item>(_cursor.getCount());
      // Each row is mapped with the same null rules as observeAll, including the all-NULL test for
      // each nested object.
      while (_cursor.moveToNext()) {
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoute);
        }
        final List<TripItem.RoutePoint> _tmpRoute;
        _tmpRoute = __getRouteConverter().deserializeRoutes(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBehaviours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
        }
        final List<TripItem.BehaviorItem> _tmpBehaviours;
        _tmpBehaviours = __getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final TripItemsEntities.TimedLocation _tmpTripStart;
        // TripStart becomes null only when its date, lat and lng columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpTripStart = null;
        } else {
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final DateTime _tmpDate_1;
          _tmpDate_1 = __getDateConverter().toDateTime(_tmpDate);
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
          _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat,_tmpLng);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd;
        if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
          _tmpTripEnd = null;
        } else {
          final String _tmpDate_2;
          if (_cursor.isNull(_cursorIndexOfDate_1)) {
            _tmpDate_2 = null;
          } else {
            _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_1);
          }
          final DateTime _tmpDate_3;
          _tmpDate_3 = __getDateConverter().toDateTime(_tmpDate_2);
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
          _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_3,_tmpLat_1,_tmpLng_1);
        }
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
        // One non-NULL hybrid column is enough for a HybridStatistics object to be built.
        if (_cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfConstantSpeedScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfOverallDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
          _tmpHybridStatistics = null;
        } else {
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
          final Integer _tmpConstantSpeedScore;
          if (_cursor.isNull(_cursorIndexOfConstantSpeedScore)) {
            _tmpConstantSpeedScore = null;
          } else {
            _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfConstantSpeedScore);
          }
          final Integer _tmpBrakingScore;
          if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
            _tmpBrakingScore = null;
          } else {
            _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
          }
          final Integer _tmpAccelerationScore;
          if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
            _tmpAccelerationScore = null;
          } else {
            _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
          }
          final Integer _tmpOverallDriverScore;
          if (_cursor.isNull(_cursorIndexOfOverallDriverScore)) {
            _tmpOverallDriverScore = null;
          } else {
            _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfOverallDriverScore);
          }
          final Boolean _tmpDisplayDriverScore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
          }
          // Non-zero means true and NULL stays null.
          _tmpDisplayDriverScore = _tmp_2 == null ? null : _tmp_2 != 0;
          final Integer _tmpCoachingAdviceMessage;
          if (_cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
            _tmpCoachingAdviceMessage = null;
          } else {
            _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfCoachingAdviceMessage);
          }
          _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
        }
        final TripItemsEntities.Statistics _tmpStatistics;
        if (_cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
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
          _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
        }
        final TripItemsEntities.Item _item;
        _item = new TripItemsEntities.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
        final String _tmpPkey;
        if (_cursor.isNull(_cursorIndexOfPkey)) {
          _tmpPkey = null;
        } else {
          _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
        }
        // Stored key applied after construction, as in the other readers.
        _item.setPkey(_tmpPkey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every exit path, including when a
      // converter throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a PagingSource over rows matching both vin and filterQuery. LimitOffsetPagingSource
  // adds LIMIT/OFFSET for each page and invalidates itself when TripItem changes, after which the
  // pager asks for a new source by calling this method again.
  @Override
  public PagingSource<Integer, TripItemsEntities.Item> queryAllForFilterPaging(final String vin,
      final String filter) {
    // Unlike observeAll there is no ORDER BY, so the order of rows across pages is whatever order
    // SQLite yields for this query.
    final String _sql = "SELECT * FROM TripItem WHERE vin = ? AND filterQuery = ?";
    // Two parameters, vin then filter. The bound query object is handed to the paging source,
    // which owns it from then on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    // A null filter binds NULL and produces no pages at all, since `filterQuery = NULL` is never
    // true.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    return new LimitOffsetPagingSource<TripItemsEntities.Item>(_statement, __db, "TripItem") {
      @Override
      @NonNull
      protected List<TripItemsEntities.Item> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
        final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
        final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(cursor, "behaviours");
        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
        final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(cursor, "filterQuery");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(cursor, "pkey");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "TripStart_date");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "TripStart_lat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "TripStart_lng");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "TripEnd_date");
        final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(cursor, "TripEnd_lat");
        final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(cursor, "TripEnd_lng");
        final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_evDistance");
        final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_evDuration");
        final int _cursorIndexOfConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_constantSpeedScore");
        final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_brakingScore");
        final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_accelerationScore");
        final int _cursorIndexOfOverallDriverScore = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_overallDriverScore");
        final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_displayDriverScore");
        final int _cursorIndexOfCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(cursor, "HybridStatistics_coachingAdviceMessage");
        final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(cursor, "Statistics_totalDistance");
        final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(cursor, "Statistics_totalDuration");
        final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "Statistics_averageSpeed");
        final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(cursor, "Statistics_fuelConsumption");
        // Sized to the page's row count, which LIMIT keeps to at most one page.
        final List<TripItemsEntities.Item> _result = new ArrayList<TripItemsEntities.Item>(cursor.getCount());
        while (cursor.moveToNext()) {
          final String _tmpTripId;
          if (cursor.isNull(_cursorIndexOfTripId)) {
            _tmpTripId = null;
          } else {
            _tmpTripId = cursor.getString(_cursorIndexOfTripId);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfRoute)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfRoute);
          }
          final List<TripItem.RoutePoint> _tmpRoute;
          _tmpRoute = __getRouteConverter().deserializeRoutes(_tmp);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfBehaviours)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfBehaviours);
          }
          final List<TripItem.BehaviorItem> _tmpBehaviours;
          _tmpBehaviours = __getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
          final Integer _tmpCategory;
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = cursor.getInt(_cursorIndexOfCategory);
          }
          final TripItemsEntities.TimedLocation _tmpTripStart;
          // TripStart is rebuilt under the same all-NULL rule as the other readers.
          if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng)) {
            _tmpTripStart = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final DateTime _tmpDate_1;
            _tmpDate_1 = __getDateConverter().toDateTime(_tmpDate);
            final Double _tmpLat;
            if (cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = cursor.getDouble(_cursorIndexOfLng);
            }
            _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat,_tmpLng);
          }
          final TripItemsEntities.TimedLocation _tmpTripEnd;
          if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfLat_1) && cursor.isNull(_cursorIndexOfLng_1)) {
            _tmpTripEnd = null;
          } else {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfDate_1);
            }
            final DateTime _tmpDate_3;
            _tmpDate_3 = __getDateConverter().toDateTime(_tmpDate_2);
            final Double _tmpLat_1;
            if (cursor.isNull(_cursorIndexOfLat_1)) {
              _tmpLat_1 = null;
            } else {
              _tmpLat_1 = cursor.getDouble(_cursorIndexOfLat_1);
            }
            final Double _tmpLng_1;
            if (cursor.isNull(_cursorIndexOfLng_1)) {
              _tmpLng_1 = null;
            } else {
              _tmpLng_1 = cursor.getDouble(_cursorIndexOfLng_1);
            }
            _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_3,_tmpLat_1,_tmpLng_1);
          }
          final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
          // HybridStatistics is null only when all eight of its columns are NULL.
          if (cursor.isNull(_cursorIndexOfEvDistance) && cursor.isNull(_cursorIndexOfEvDuration) && cursor.isNull(_cursorIndexOfConstantSpeedScore) && cursor.isNull(_cursorIndexOfBrakingScore) && cursor.isNull(_cursorIndexOfAccelerationScore) && cursor.isNull(_cursorIndexOfOverallDriverScore) && cursor.isNull(_cursorIndexOfDisplayDriverScore) && cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
            _tmpHybridStatistics = null;
          } else {
            final Double _tmpEvDistance;
            if (cursor.isNull(_cursorIndexOfEvDistance)) {
              _tmpEvDistance = null;
            } else {
              _tmpEvDistance = cursor.getDouble(_cursorIndexOfEvDistance);
            }
            final Double _tmpEvDuration;
            if (cursor.isNull(_cursorIndexOfEvDuration)) {
              _tmpEvDuration = null;
            } else {
              _tmpEvDuration = cursor.getDouble(_cursorIndexOfEvDuration);
            }
            final Integer _tmpConstantSpeedScore;
            if (cursor.isNull(_cursorIndexOfConstantSpeedScore)) {
              _tmpConstantSpeedScore = null;
            } else {
              _tmpConstantSpeedScore = cursor.getInt(_cursorIndexOfConstantSpeedScore);
            }
            final Integer _tmpBrakingScore;
            if (cursor.isNull(_cursorIndexOfBrakingScore)) {
              _tmpBrakingScore = null;
            } else {
              _tmpBrakingScore = cursor.getInt(_cursorIndexOfBrakingScore);
            }
            final Integer _tmpAccelerationScore;
            if (cursor.isNull(_cursorIndexOfAccelerationScore)) {
              _tmpAccelerationScore = null;
            } else {
              _tmpAccelerationScore = cursor.getInt(_cursorIndexOfAccelerationScore);
            }
            final Integer _tmpOverallDriverScore;
            if (cursor.isNull(_cursorIndexOfOverallDriverScore)) {
              _tmpOverallDriverScore = null;
            } else {
              _tmpOverallDriverScore = cursor.getInt(_cursorIndexOfOverallDriverScore);
            }
            final Boolean _tmpDisplayDriverScore;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getInt(_cursorIndexOfDisplayDriverScore);
            }
            // Non-zero becomes true, zero false and NULL null.
            _tmpDisplayDriverScore = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpCoachingAdviceMessage;
            if (cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
              _tmpCoachingAdviceMessage = null;
            } else {
              _tmpCoachingAdviceMessage = cursor.getInt(_cursorIndexOfCoachingAdviceMessage);
            }
            _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
          }
          final TripItemsEntities.Statistics _tmpStatistics;
          if (cursor.isNull(_cursorIndexOfTotalDistance) && cursor.isNull(_cursorIndexOfTotalDuration) && cursor.isNull(_cursorIndexOfAverageSpeed) && cursor.isNull(_cursorIndexOfFuelConsumption)) {
            _tmpStatistics = null;
          } else {
            final Double _tmpTotalDistance;
            if (cursor.isNull(_cursorIndexOfTotalDistance)) {
              _tmpTotalDistance = null;
            } else {
              _tmpTotalDistance = cursor.getDouble(_cursorIndexOfTotalDistance);
            }
            final Double _tmpTotalDuration;
            if (cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = cursor.getDouble(_cursorIndexOfTotalDuration);
            }
            final Double _tmpAverageSpeed;
            if (cursor.isNull(_cursorIndexOfAverageSpeed)) {
              _tmpAverageSpeed = null;
            } else {
              _tmpAverageSpeed = cursor.getDouble(_cursorIndexOfAverageSpeed);
            }
            final Double _tmpFuelConsumption;
            if (cursor.isNull(_cursorIndexOfFuelConsumption)) {
              _tmpFuelConsumption = null;
            } else {
              _tmpFuelConsumption = cursor.getDouble(_cursorIndexOfFuelConsumption);
            }
            _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
          }
          final TripItemsEntities.Item _item;
          _item = new TripItemsEntities.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
          final String _tmpPkey;
          if (cursor.isNull(_cursorIndexOfPkey)) {
            _tmpPkey = null;
          } else {
            _tmpPkey = cursor.getString(_cursorIndexOfPkey);
          }
          // The key is applied after construction, so items taken from a page can be passed
          // straight to update or delete.
          _item.setPkey(_tmpPkey);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Suspend lookup of one item by vin and tripId. It returns null when no row matches and, if
  // several rows match, only the first row the cursor yields.
  @Override
  public Object query(final String vin, final String tripId,
      final Continuation<? super TripItemsEntities.Item> $completion) {
    final String _sql = "SELECT * FROM TripItem WHERE vin = ? AND tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Cancelling the calling coroutine triggers this signal, which can interrupt the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on the query dispatcher rather than the transaction dispatcher, and no
    // transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripItemsEntities.Item>() {
      @Override
      @Nullable
      public TripItemsEntities.Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
          final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
          final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
          final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
          final int _cursorIndexOfConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
          final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
          final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
          final int _cursorIndexOfOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
          final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
          final int _cursorIndexOfCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
          final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
          final TripItemsEntities.Item _result;
          // moveToFirst is false for an empty result, which leads to the null branch below; any
          // rows after the first are never read.
          if (_cursor.moveToFirst()) {
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoute);
            }
            final List<TripItem.RoutePoint> _tmpRoute;
            _tmpRoute = __getRouteConverter().deserializeRoutes(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBehaviours)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
            }
            final List<TripItem.BehaviorItem> _tmpBehaviours;
            _tmpBehaviours = __getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            final TripItemsEntities.TimedLocation _tmpTripStart;
            // TripStart is null only when all three of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpTripStart = null;
            } else {
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final DateTime _tmpDate_1;
              _tmpDate_1 = __getDateConverter().toDateTime(_tmpDate);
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
              _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat,_tmpLng);
            }
            final TripItemsEntities.TimedLocation _tmpTripEnd;
            if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
              _tmpTripEnd = null;
            } else {
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDate_1)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_1);
              }
              final DateTime _tmpDate_3;
              _tmpDate_3 = __getDateConverter().toDateTime(_tmpDate_2);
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
              _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_3,_tmpLat_1,_tmpLng_1);
            }
            final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
            // A single non-NULL hybrid column is enough to build the object.
            if (_cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfConstantSpeedScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfOverallDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
              _tmpHybridStatistics = null;
            } else {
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
              final Integer _tmpConstantSpeedScore;
              if (_cursor.isNull(_cursorIndexOfConstantSpeedScore)) {
                _tmpConstantSpeedScore = null;
              } else {
                _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfConstantSpeedScore);
              }
              final Integer _tmpBrakingScore;
              if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
                _tmpBrakingScore = null;
              } else {
                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
              }
              final Integer _tmpAccelerationScore;
              if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
                _tmpAccelerationScore = null;
              } else {
                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
              }
              final Integer _tmpOverallDriverScore;
              if (_cursor.isNull(_cursorIndexOfOverallDriverScore)) {
                _tmpOverallDriverScore = null;
              } else {
                _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfOverallDriverScore);
              }
              final Boolean _tmpDisplayDriverScore;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
              }
              // 1 maps to true, 0 to false, NULL to null.
              _tmpDisplayDriverScore = _tmp_2 == null ? null : _tmp_2 != 0;
              final Integer _tmpCoachingAdviceMessage;
              if (_cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
                _tmpCoachingAdviceMessage = null;
              } else {
                _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfCoachingAdviceMessage);
              }
              _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
            }
            final TripItemsEntities.Statistics _tmpStatistics;
            if (_cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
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
              _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
            }
            _result = new TripItemsEntities.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            // The stored key is attached to the single result before it is returned.
            _result.setPkey(_tmpPkey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after this single run; this query object is not reused, unlike the one
          // in observeAll.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup by tripId alone, across every vin. It returns the first matching row, or null
  // when none exists.
  @Override
  public TripItemsEntities.Item queryByTripId(final String tripId) {
    final String _sql = "SELECT * FROM TripItem WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Must not be called under an inherited suspending-transaction context; Room throws here in
    // that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
      final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
      final int _cursorIndexOfEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
      final int _cursorIndexOfEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
      final int _cursorIndexOfConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
      final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
      final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
      final int _cursorIndexOfOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
      final int _cursorIndexOfDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
      final int _cursorIndexOfCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
      final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
      final TripItemsEntities.Item _result;
      // Any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoute);
        }
        final List<TripItem.RoutePoint> _tmpRoute;
        _tmpRoute = __getRouteConverter().deserializeRoutes(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBehaviours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
        }
        final List<TripItem.BehaviorItem> _tmpBehaviours;
        _tmpBehaviours = __getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final TripItemsEntities.TimedLocation _tmpTripStart;
        // TripStart is null only when all three of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpTripStart = null;
        } else {
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final DateTime _tmpDate_1;
          _tmpDate_1 = __getDateConverter().toDateTime(_tmpDate);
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
          _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat,_tmpLng);
        }
        final TripItemsEntities.TimedLocation _tmpTripEnd;
        if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
          _tmpTripEnd = null;
        } else {
          final String _tmpDate_2;
          if (_cursor.isNull(_cursorIndexOfDate_1)) {
            _tmpDate_2 = null;
          } else {
            _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_1);
          }
          final DateTime _tmpDate_3;
          _tmpDate_3 = __getDateConverter().toDateTime(_tmpDate_2);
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
          _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_3,_tmpLat_1,_tmpLng_1);
        }
        final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
        // HybridStatistics is null only when all eight of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfEvDistance) && _cursor.isNull(_cursorIndexOfEvDuration) && _cursor.isNull(_cursorIndexOfConstantSpeedScore) && _cursor.isNull(_cursorIndexOfBrakingScore) && _cursor.isNull(_cursorIndexOfAccelerationScore) && _cursor.isNull(_cursorIndexOfOverallDriverScore) && _cursor.isNull(_cursorIndexOfDisplayDriverScore) && _cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
          _tmpHybridStatistics = null;
        } else {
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
          final Integer _tmpConstantSpeedScore;
          if (_cursor.isNull(_cursorIndexOfConstantSpeedScore)) {
            _tmpConstantSpeedScore = null;
          } else {
            _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfConstantSpeedScore);
          }
          final Integer _tmpBrakingScore;
          if (_cursor.isNull(_cursorIndexOfBrakingScore)) {
            _tmpBrakingScore = null;
          } else {
            _tmpBrakingScore = _cursor.getInt(_cursorIndexOfBrakingScore);
          }
          final Integer _tmpAccelerationScore;
          if (_cursor.isNull(_cursorIndexOfAccelerationScore)) {
            _tmpAccelerationScore = null;
          } else {
            _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfAccelerationScore);
          }
          final Integer _tmpOverallDriverScore;
          if (_cursor.isNull(_cursorIndexOfOverallDriverScore)) {
            _tmpOverallDriverScore = null;
          } else {
            _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfOverallDriverScore);
          }
          final Boolean _tmpDisplayDriverScore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDisplayDriverScore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayDriverScore);
          }
          _tmpDisplayDriverScore = _tmp_2 == null ? null : _tmp_2 != 0;
          final Integer _tmpCoachingAdviceMessage;
          if (_cursor.isNull(_cursorIndexOfCoachingAdviceMessage)) {
            _tmpCoachingAdviceMessage = null;
          } else {
            _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfCoachingAdviceMessage);
          }
          _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
        }
        final TripItemsEntities.Statistics _tmpStatistics;
        if (_cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfFuelConsumption)) {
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
          _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
        }
        _result = new TripItemsEntities.Item(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
        final String _tmpPkey;
        if (_cursor.isNull(_cursorIndexOfPkey)) {
          _tmpPkey = null;
        } else {
          _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
        }
        // The key is attached so the returned item can be passed straight to update or delete.
        _result.setPkey(_tmpPkey);
      } else {
        _result = null;
      }
      // Null when no row carries the tripId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the base-class replaceTripsForVin inside withTransaction. Whatever deletes and inserts
  // that method performs for the vin then commit together or not at all.
  @Override
  public Object replaceTripsForVin(final String vin, final List<TripItemsEntities.Item> trips,
      final Continuation<? super Unit> $completion) {
    // Goes through the private helper, so the base-class method, not this override, is what runs
    // in the transaction.
    return RoomDatabaseKt.withTransaction(__db, continuation -> replaceTripsForVinInTransaction(vin, trips, continuation), $completion);
  }

  // Plain getter with no locking; the field is final and set when the instance is built.
  private DateTimeConverter __getDateConverter() {
    return __dateTimeConverter;
  }

  // Synchronized lazy lookup: the first caller fetches the converter registered with the database,
  // and later callers get the cached instance. If the lookup yields null, the field stays null and
  // the lookup runs again on the next call.
  private synchronized TripRouteListConverter __getRouteConverter() {
    if (__tripRouteListConverter == null) {
      __tripRouteListConverter = __db.getTypeConverter(TripRouteListConverter.class);
    }
    return __tripRouteListConverter;
  }

  // Lazy, synchronized lookup of the behaviours converter under the same rules as the route
  // converter.
  private synchronized TripItemListBehaviorsConverter __getBehavioursConverter() {
    if (__tripItemListBehaviorsConverter == null) {
      __tripItemListBehaviorsConverter = __db.getTypeConverter(TripItemListBehaviorsConverter.class);
    }
    return __tripItemListBehaviorsConverter;
  }

  // Names the two converter classes this DAO fetches from the database instance. DateTimeConverter
  // is left out because this class creates its own instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TripRouteListConverter.class, TripItemListBehaviorsConverter.class);
  }

  // The following helpers run the base-class implementations inside the transaction opened by withTransaction.
  private Object insertOrUpdateItemInTransaction(final TripItemsEntities.Item item,
      final Continuation $completion) {
    // Calling super bypasses this class's own insertOrUpdate override, which would otherwise open
    // another withTransaction and call itself again without end.
    return super.insertOrUpdate(item, $completion);
  }

  // Takes a raw List and Continuation; the class-level unchecked suppression covers passing them
  // on to the typed base method.
  private Object insertOrUpdateListInTransaction(final List list, final Continuation $completion) {
    // Uses super for the same reason as the single-item helper.
    return super.insertOrUpdate(list, $completion);
  }

  private Object replaceTripsForVinInTransaction(final String vin,
      final List<TripItemsEntities.Item> items, final Continuation $completion) {
    // Uses super so the base-class logic runs, not this class's override, which would re-enter
    // withTransaction.
    return super.replaceTripsForVin(vin, items, $completion);
  }
}
