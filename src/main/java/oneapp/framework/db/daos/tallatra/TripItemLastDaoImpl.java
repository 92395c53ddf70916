/*
 * Stores and reads TripItemLast rows in a SQLite table through Room, flattening each entity and
 * its four nested groups (trip start, trip end, hybrid statistics, statistics) into 25 columns and
 * rebuilding them on the way back. The constructor builds every write adapter and shared statement
 * once, each binding entity fields to numbered placeholders in a fixed column order. Every adapter
 * or shared-statement write runs in its own transaction through CoroutinesRoom, so a failure part
 * way through a batch rolls the whole batch back. Reads map cursor columns by name and rebuild a
 * nested group only when at least one of its columns is non-null. Route and behaviour lists become
 * strings through two converters that the database supplies, while dates pass through a converter
 * this class owns. The two insertOrUpdate overloads and replaceTripForVin add no SQL of their own:
 * each runs the superclass logic inside one suspending transaction.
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
 * Implements the abstract DAO for the TripItemLast table. The Kotlin suspend methods appear here
 * as Java methods that take a trailing Continuation and return Object, which is either the
 * finished result or the coroutine suspension marker. Callers in Kotlin see ordinary suspend
 * functions. Every public method below overrides one declared in TallaTraLastTripDAO, so a
 * signature change has to be made in both places.
 */
public final class TripItemLastDaoImpl extends TallaTraLastTripDAO {
    /**
     * Converts DateTime values to and from the text stored in TripStart_date and TripEnd_date.
     * Unlike the two list converters, this instance is created here instead of being fetched from
     * the database, so it exists from construction. All five binding blocks and all three readers
     * share it.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    /**
     * The database that every adapter, shared statement and query is bound to. It also provides
     * the begin, mark-successful and end transaction calls that each write method uses to group
     * its work.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR IGNORE adapter used by both insert overloads. Its name differs from the next field
     * only by "insert" versus "insertion", yet the conflict behaviour is the opposite, so check
     * createQuery before swapping one for the other.
     */
    private final EntityInsertionAdapter<TripItemsEntities.TripItemLast> __insertAdapterOfTripItemLast;

    /**
     * INSERT OR REPLACE adapter used by both insertOrReplace overloads. On a conflict, SQLite
     * deletes the existing row and writes the new one, so the returned row id belongs to a fresh
     * row.
     */
    private final EntityInsertionAdapter<TripItemsEntities.TripItemLast> __insertionAdapterOfTripItemLast;

    /**
     * Deletes rows by matching pkey. Only the pkey of each passed entity is read, so its other
     * fields have no effect on which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<TripItemsEntities.TripItemLast> __deleteAdapterOfTripItemLast;

    /**
     * Rewrites all 25 columns of the row whose pkey matches. It binds 26 placeholders: the 25 SET
     * values followed by pkey again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<TripItemsEntities.TripItemLast> __updateAdapterOfTripItemLast;

    /**
     * Compiled once and reused for deleteByVin. Between calls it is borrowed with acquire and
     * returned with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

    /**
     * Shared statement for deleteByFilterQuery. It follows the same acquire, bind, execute and
     * release pattern as the vin statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByFilterQuery;

    /**
     * Pairs a plain INSERT with a plain UPDATE. Room's upsertion adapter tries the insert first
     * and switches to the update when SQLite reports a unique-constraint conflict, so one call
     * either creates or overwrites a row.
     */
    private final EntityUpsertionAdapter<TripItemsEntities.TripItemLast> __upsertionAdapterOfTripItemLast;

    /**
     * Null until the first bind or read needs a route conversion. After that it holds the instance
     * returned by the database, which stays cached for the life of this DAO.
     */
    private TripRouteListConverter __tripRouteListConverter;

    /**
     * Lazily filled in the same way as the route converter. It serializes and deserializes the
     * behaviours list column.
     */
    private TripItemListBehaviorsConverter __tripItemListBehaviorsConverter;

    /**
     * Builds the six statement holders up front. None of them touches the database until a method
     * executes it, and the anonymous subclasses refer to the lazy converter getters, so the
     * converters are not needed yet during construction.
     */
    public TripItemLastDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Placeholder numbers 1 to 25 in bind must line up one-to-one with the column list in
        // createQuery below. Reordering either side without the other writes values into the wrong
        // columns without any error.
        this.__insertAdapterOfTripItemLast = new EntityInsertionAdapter<TripItemsEntities.TripItemLast>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemsEntities.TripItemLast entity) {
                // Each boxed or nullable value is tested before binding because unboxing a null
                // Integer or Double in Java throws NullPointerException. A null field therefore
                // becomes SQL NULL instead of crashing the insert.
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp;
                // The route list is turned into one string by the database-supplied converter. If
                // the converter returns null, the column is left NULL, and the readers pass that
                // NULL back to deserializeRoutes.
                _tmp = __getTripRouteListConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                // Behaviours are flattened the same way into column 3. The converter is reached
                // through its synchronized getter, so the first use from any thread looks it up
                // only once.
                _tmp_1 = __getTripItemListBehaviorsConverter().serializeBehaviors(entity.getBehaviours());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // The vin column is what deleteByVin, observeAll, queryAll and query filter on. A
                // trip saved with a null vin is never matched by those methods, because `vin = ?`
                // with NULL is never true in SQL.
                if (entity.getVin() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getVin());
                }
                // filterQuery is the key used by deleteByFilterQuery. A null here makes the row
                // unreachable through that delete, for the same SQL NULL comparison reason.
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFilterQuery());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    // category is an Integer widened to long for binding. For example, 3 is stored
                    // as INTEGER 3, and the readers narrow it back with getInt.
                    statement.bindLong(6, entity.getCategory());
                }
                if (entity.getPkey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPkey());
                }
                // TripStart is an embedded group spread over columns 8 to 10. When the whole
                // object is null, all three columns are bound NULL, and the readers turn an
                // all-NULL trio back into a null TimedLocation rather than an empty one.
                final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2;
                    // The start date is stored as text produced by the shared DateTime converter.
                    // A null result leaves column 8 NULL even when lat or lng are present.
                    _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
                    if (_tmp_2 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmp_2);
                    }
                    // Latitude and longitude are nullable Doubles bound as REAL. Either one may be
                    // NULL on its own without nulling the rest of the group.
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
                    // Every placeholder is bound on every call, including these NULLs. In a batch
                    // the same compiled statement is reused for each entity, so this keeps a
                    // previous trip's start values from carrying over into the next row.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                // TripEnd fills columns 11 to 13 with the same rules as the start group.
                // TripEnd_date is also the sort key that observeAll and queryAll order by.
                final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3;
                    _tmp_3 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                // Hybrid statistics span eight columns, 14 to 21. A null group writes eight NULLs,
                // which the readers later turn back into a null HybridStatistics.
                final TripItemsEntities.HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
                if (_tmpHybridStatistics != null) {
                    if (_tmpHybridStatistics.getEvDistance() == null) {
                        statement.bindNull(14);
                    } else {
                        // The EV distance and duration are Doubles bound as REAL.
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
                        // The four scores are Integers widened to long for binding, one after
                        // another in columns 16 to 19.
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
                    // SQLite has no boolean type, so the flag is mapped to an Integer first. true
                    // becomes 1, false becomes 0, and null stays null so that the column can tell
                    // "unknown" apart from false.
                    final Integer _tmp_4;
                    if (_tmpHybridStatistics.getDisplayDriverScore() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpHybridStatistics.getDisplayDriverScore() ? 1 : 0;
                    }
                    // With the mapped value, true stores INTEGER 1, false stores 0, and an absent
                    // flag stores NULL. The readers reverse this with a non-zero test.
                    if (_tmp_4 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindLong(20, _tmp_4);
                    }
                    if (_tmpHybridStatistics.getCoachingAdviceMessage() == null) {
                        statement.bindNull(21);
                    } else {
                        // The coaching advice value is an Integer bound as long in column 21.
                        statement.bindLong(21, _tmpHybridStatistics.getCoachingAdviceMessage());
                    }
                } else {
                    // These eight NULLs match the eight hybrid columns, so a missing group clears
                    // every one of them instead of leaving values bound from an earlier entity in
                    // the same batch.
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
                // Trip statistics use the last four placeholders, 22 to 25, all bound as REAL.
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
                    // A null statistics object binds four NULLs, which the readers turn back into
                    // a null Statistics.
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With OR IGNORE, a row that breaks a unique or primary-key constraint is skipped
                // instead of failing the batch. Room then reports -1 as its row id, while the
                // other rows in the same call are still inserted.
                return "INSERT OR IGNORE INTO `TripItemLast` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly like the INSERT OR IGNORE adapter above; only the conflict clause in its
        // query differs. The same 25-column layout is repeated in the update and both upsert
        // adapters, so adding or moving a column means editing all five binding blocks and their
        // queries together.
        this.__insertionAdapterOfTripItemLast = new EntityInsertionAdapter<TripItemsEntities.TripItemLast>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemsEntities.TripItemLast entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp;
                // The converter runs once per entity. A list of N trips therefore serializes N
                // routes, all inside the single transaction opened by insertOrReplace.
                _tmp = __getTripRouteListConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __getTripItemListBehaviorsConverter().serializeBehaviors(entity.getBehaviours());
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
                // Reading getTripStart once into a local ensures the null check and the three
                // field reads all use the same object.
                final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2;
                    _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                    // These NULLs also matter under REPLACE: the newly written row must not pick
                    // up start values bound for a previous entity in the same list.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                final TripItemsEntities.TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3;
                    _tmp_3 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                // As in the first adapter, null hybrid statistics clear all eight columns 14 to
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
                        // The Boolean-to-0/1 mapping must match the `!= 0` check in the readers,
                        // or stored flags would read back inverted.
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
                // Statistics columns 22 to 25 end the bind list; nothing follows index 25 because
                // this INSERT has exactly 25 placeholders.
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

            @Override
            @NonNull
            protected String createQuery() {
                // REPLACE resolves a conflict by deleting the old row and inserting this one.
                // Every column is overwritten, and the id returned by insertAndReturnId or
                // insertAndReturnIdsList is the rowid of the newly written row, not -1.
                return "INSERT OR REPLACE INTO `TripItemLast` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only pkey is bound, and only pkey is used to find rows. An entity whose pkey is null
        // binds NULL, and `pkey = NULL` matches nothing, so the delete silently removes no rows.
        this.__deleteAdapterOfTripItemLast = new EntityDeletionOrUpdateAdapter<TripItemsEntities.TripItemLast>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemsEntities.TripItemLast entity) {
                if (entity.getPkey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPkey());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // Room's delete adapter reports a count of rows removed, but both delete methods
                // below ignore it.
                return "DELETE FROM `TripItemLast` WHERE `pkey` = ?";
            }
        };
        // Binds the same 25 values as the insert adapters into the SET list, then pkey once more
        // as parameter 26 for the WHERE clause.
        this.__updateAdapterOfTripItemLast = new EntityDeletionOrUpdateAdapter<TripItemsEntities.TripItemLast>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemsEntities.TripItemLast entity) {
                // The SET list writes every column, including tripId and vin. Fields that are null
                // on the passed entity therefore overwrite stored values with NULL; they are not
                // skipped.
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp;
                // Route and behaviours are serialized again on every update, so the stored strings
                // are fully replaced rather than merged with what was there.
                _tmp = __getTripRouteListConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __getTripItemListBehaviorsConverter().serializeBehaviors(entity.getBehaviours());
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
                // pkey is written into its own SET slot, but the value is the same one used to
                // find the row in the WHERE clause, so this update never changes a row's pkey.
                if (entity.getPkey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPkey());
                }
                // TripStart and TripEnd go to columns 8 to 13 exactly as in the insert adapters.
                // The update must keep that order because its SET list follows the same column
                // sequence.
                final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2;
                    _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                    _tmp_3 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                // Hybrid statistics occupy SET slots 14 to 21. A null group clears them all.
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
                        // The same Boolean-to-integer mapping as the inserts. A stored flag can go
                        // from 1 to NULL if the entity's flag is now null.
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
                // Statistics occupy slots 22 to 25; the WHERE parameter comes after them.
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
                // Parameter 26 feeds `WHERE pkey = ?`. If no row has this pkey, the statement
                // changes zero rows and raises no error, so updating a missing trip does not
                // create it.
                if (entity.getPkey() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPkey());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw. The enclosing method then skips
                // setTransactionSuccessful, so endTransaction rolls back every update in that
                // call.
                return "UPDATE OR ABORT `TripItemLast` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
            }
        };
        // A shared statement keeps one compiled DELETE that deleteByVin borrows on each call
        // instead of recompiling the SQL every time.
        this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // One positional parameter, bound inside deleteByVin. All rows for that vin are
                // removed in one statement.
                final String _query = "DELETE FROM TripItemLast WHERE vin = ?";
                return _query;
            }
        };
        // Same structure as the vin delete, but keyed on filterQuery. It removes every row
        // carrying the bound filter value.
        this.__preparedStmtOfDeleteByFilterQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row whose filterQuery equals the bound value; rows with a NULL
                // filterQuery are never matched.
                final String _query = "DELETE FROM TripItemLast WHERE filterQuery = ?";
                return _query;
            }
        };
        // The first adapter passed in supplies the insert attempt, the second the fallback update.
        // Both take the same entity, so their bindings must describe the same row.
        this.__upsertionAdapterOfTripItemLast = new EntityUpsertionAdapter<TripItemsEntities.TripItemLast>(
                new EntityInsertionAdapter<TripItemsEntities.TripItemLast>(__db) {
                    @Override
                    protected void bind(@NonNull final SupportSQLiteStatement statement,
                            @NonNull final TripItemsEntities.TripItemLast entity) {
                        // This insert half binds the same 25 columns as the other insert adapters.
                        // A mismatch with the update half below would make the result of upsert
                        // depend on whether the row already existed.
                        if (entity.getTripId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getTripId());
                        }
                        final String _tmp;
                        // Route text is produced here and again in the update half if the insert
                        // fails, so a conflicting upsert serializes the route twice.
                        _tmp = __getTripRouteListConverter().serializeRoutes(entity.getRoute());
                        if (_tmp == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, _tmp);
                        }
                        final String _tmp_1;
                        _tmp_1 = __getTripItemListBehaviorsConverter().serializeBehaviors(entity.getBehaviours());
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
                        // The start group is bound the same way as in every other adapter, columns
                        // 8 to 10.
                        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
                        if (_tmpTripStart != null) {
                            final String _tmp_2;
                            _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                            _tmp_3 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                        // Hybrid statistics, columns 14 to 21, with the same null handling.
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
                                // Boolean flag mapped to 1 or 0. The fallback update must use the
                                // same mapping, and it does, at its own flag slot.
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
                        // Statistics columns 22 to 25 complete the insert half.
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

                    @Override
                    @NonNull
                    protected String createQuery() {
                        // Plain INSERT uses SQLite's default ABORT conflict behaviour. That is
                        // what lets the upsertion adapter see a unique-constraint exception and
                        // switch to the update below; OR IGNORE or OR REPLACE here would keep the
                        // fallback from ever running.
                        return "INSERT INTO `TripItemLast` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }
                }, new EntityDeletionOrUpdateAdapter<TripItemsEntities.TripItemLast>(__db) {
                    @Override
                    protected void bind(@NonNull final SupportSQLiteStatement statement,
                            @NonNull final TripItemsEntities.TripItemLast entity) {
                        // The update half starts again at parameter 1. Its 25 SET parameters are
                        // followed by the pkey in slot 26.
                        if (entity.getTripId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getTripId());
                        }
                        final String _tmp;
                        // Serializes the route again, since this half runs only after the insert
                        // half has failed.
                        _tmp = __getTripRouteListConverter().serializeRoutes(entity.getRoute());
                        if (_tmp == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, _tmp);
                        }
                        final String _tmp_1;
                        _tmp_1 = __getTripItemListBehaviorsConverter().serializeBehaviors(entity.getBehaviours());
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
                        // Start columns 8 to 10, repeated so the fallback update writes the same
                        // values the insert would have.
                        final TripItemsEntities.TimedLocation _tmpTripStart = entity.getTripStart();
                        if (_tmpTripStart != null) {
                            final String _tmp_2;
                            _tmp_2 = __dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                            _tmp_3 = __dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                        // Hybrid statistics, SET slots 14 to 21.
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
                        // Statistics, SET slots 22 to 25.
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
                        // Slot 26 selects the row by pkey. If the conflict came from some other
                        // unique column while no row has this pkey, the update changes nothing.
                        if (entity.getPkey() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindString(26, entity.getPkey());
                        }
                    }

                    @Override
                    @NonNull
                    protected String createQuery() {
                        // No conflict clause here, so SQLite's default ABORT applies if the update
                        // itself breaks a constraint. The exception then reaches upsert(), which
                        // rolls back its transaction.
                        return "UPDATE `TripItemLast` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
                    }
                });
    }

    /**
     * Inserts a list with OR IGNORE and returns one row id per trip, in list order. Example: three
     * trips where the second conflicts with a stored row gives [id1, -1, id3], and the other two
     * rows are still written.
     */
    @Override
    public Object insert(final List<? extends TripItemsEntities.TripItemLast> trips,
            final Continuation<? super List<Long>> $completion) {
        // The true argument marks this work as transactional, so Room runs the callable on its
        // transaction executor instead of the caller's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                // Begin, mark successful, end: if insertAndReturnIdsList throws,
                // setTransactionSuccessful is never reached and endTransaction in the finally
                // block rolls back every row of the batch.
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertAdapterOfTripItemLast.insertAndReturnIdsList(trips);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same transaction shape as insert(list), but each conflict replaces the stored row. Every
     * entry in the returned list is the rowid of a row that was actually written.
     */
    @Override
    public Object insertOrReplace(final List<? extends TripItemsEntities.TripItemLast> trips,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the OR REPLACE adapter; the field name with "insertion" is the
                    // replacing one.
                    List<Long> _result = __insertionAdapterOfTripItemLast.insertAndReturnIdsList(trips);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes each trip by its pkey inside one transaction. Trips whose pkey is missing from the
     * table, or null, remove nothing and cause no error.
     */
    @Override
    public Object delete(final List<? extends TripItemsEntities.TripItemLast> trips,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the pkey delete once per list element and returns a
                    // total that is not used here; the method always completes with Unit.
                    __deleteAdapterOfTripItemLast.handleMultiple(trips);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates every trip in the list by pkey inside one transaction. A constraint failure on any
     * one of them rolls back the whole list.
     */
    @Override
    public Object update(final List<? extends TripItemsEntities.TripItemLast> trips,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element binds all 26 parameters in turn. Elements with no matching pkey
                    // add zero to a count that is discarded.
                    __updateAdapterOfTripItemLast.handleMultiple(trips);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the inherited default implementation inside a database transaction.
    @Override
    public Object insertOrUpdate(final List<? extends TripItemsEntities.TripItemLast> objList,
            final Continuation<? super List<Long>> $completion) {
        // TripItemLastDaoImpl.super calls the default body declared on the parent type. Because
        // withTransaction passes its own continuation in, any suspend calls that body makes on
        // this DAO run inside the same suspending transaction, and an exception from it rolls them
        // all back.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripItemLastDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
    }

    /**
     * Single-entity update by pkey. Whether or not a row matched, it completes with Unit, so
     * callers cannot tell from the result if anything changed.
     */
    @Override
    public Object update(final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTripItemLast.handle(trip);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes one trip by inserting it, or by updating the row with the same pkey when the insert
     * hits a unique-constraint conflict. Both steps run inside this method's transaction.
     */
    @Override
    public Object upsert(final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If the fallback update also fails, the exception skips
                    // setTransactionSuccessful and the transaction is rolled back.
                    __upsertionAdapterOfTripItemLast.upsert(trip);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every stored trip for one vin in a single DELETE statement.
     */
    @Override
    public Object deleteByVin(final String vin, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. It must be given back through
                // release on every path, which the outer finally block below guarantees.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
                int _argIndex = 1;
                // A null vin is bound as NULL. Since `vin = NULL` is never true in SQL, the call
                // then deletes nothing instead of removing rows with a null vin.
                if (vin == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, vin);
                }
                // The nested try blocks order the cleanup: the inner finally ends the transaction
                // first, and the outer finally then returns the statement. Both happen even when
                // executeUpdateDelete throws.
                try {
                    __db.beginTransaction();
                    try {
                        // The number of rows removed is returned by executeUpdateDelete but not
                        // passed back; zero matches is not an error.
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
     * Deletes all rows sharing one filterQuery value, with the same statement and transaction
     * handling as deleteByVin.
     */
    @Override
    public Object deleteByFilterQuery(final String filterQuery,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterQuery.acquire();
                int _argIndex = 1;
                // As with vin, a null filterQuery never equals any stored value, so a null
                // argument deletes no rows.
                if (filterQuery == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, filterQuery);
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
     * Returns a Flow that emits the vin's trips newest-end-first. It runs the query again whenever
     * Room's invalidation tracker reports a write to TripItemLast, so every insert, update or
     * delete through this DAO triggers a fresh list.
     */
    @Override
    public Flow<List<TripItemsEntities.TripItemLast>> observeAll(final String vin) {
        // Rows are sorted by the stored text of TripEnd_date, so the order follows whatever string
        // format the DateTime converter writes. In SQLite, NULLs sort lowest, so trips without an
        // end date come last under DESC.
        final String _sql = "SELECT * FROM TripItemLast WHERE vin = ? ORDER BY TripEnd_date DESC";
        // The query object is acquired and bound once, outside the callable. Each emission of the
        // Flow reuses the same bound statement instead of binding vin again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (vin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vin);
        }
        // false means no transaction wraps the read. The string array names the tables whose
        // changes trigger another run of the query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"TripItemLast"}, new Callable<List<TripItemsEntities.TripItemLast>>() {
            @Override
            @Nullable
            public List<TripItemsEntities.TripItemLast> call() throws Exception {
                // The cursor is opened fresh on every emission and closed in the finally block,
                // while the statement it runs from stays alive for the life of the Flow.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name rather than assumed from SELECT *, so
                    // a changed table column order does not break reading. A missing column makes
                    // getColumnIndexOrThrow throw and ends the Flow with an error.
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
                    final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
                    final int _cursorIndexOfTripStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
                    final int _cursorIndexOfTripStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
                    final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
                    final int _cursorIndexOfTripEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
                    final int _cursorIndexOfTripEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
                    final int _cursorIndexOfHybridStatisticsEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
                    final int _cursorIndexOfHybridStatisticsEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
                    final int _cursorIndexOfHybridStatisticsConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
                    final int _cursorIndexOfHybridStatisticsBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
                    final int _cursorIndexOfHybridStatisticsAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
                    final int _cursorIndexOfHybridStatisticsOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
                    final int _cursorIndexOfHybridStatisticsDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
                    final int _cursorIndexOfHybridStatisticsCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
                    final int _cursorIndexOfStatisticsTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
                    final int _cursorIndexOfStatisticsTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
                    final int _cursorIndexOfStatisticsAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
                    final int _cursorIndexOfStatisticsFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
                    // The list is pre-sized to the row count. A vin with no trips yields an empty
                    // list rather than null.
                    final List<TripItemsEntities.TripItemLast> _result = new ArrayList<TripItemsEntities.TripItemLast>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripItemsEntities.TripItemLast _item;
                        final String _tmpTripId;
                        // Nullable columns are checked with isNull before reading, because
                        // getString, getInt and getDouble would otherwise return null text or zero
                        // in place of SQL NULL.
                        if (_cursor.isNull(_cursorIndexOfTripId)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                        }
                        final List<TripItem.RoutePoint> _tmpRoute;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRoute);
                        }
                        // deserializeRoutes receives null when the route column is NULL; what it
                        // returns for that case is up to the converter.
                        _tmpRoute = __getTripRouteListConverter().deserializeRoutes(_tmp);
                        final List<TripItem.BehaviorItem> _tmpBehaviours;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBehaviours)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
                        }
                        _tmpBehaviours = __getTripItemListBehaviorsConverter().deserializeBehaviors(_tmp_1);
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
                            // category is read with getInt, matching the long it was bound as,
                            // since the entity holds an Integer.
                            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        }
                        final TripItemsEntities.TimedLocation _tmpTripStart;
                        // The start group is rebuilt only if at least one of its three columns has
                        // a value. Example: date NULL, lat 48.1, lng NULL gives a TimedLocation
                        // with lat 48.1 and the other two from null inputs, while all three NULL
                        // gives a null tripStart.
                        if (!((_cursor.isNull(_cursorIndexOfTripStartDate)) && (_cursor.isNull(_cursorIndexOfTripStartLat)) && (_cursor.isNull(_cursorIndexOfTripStartLng)))) {
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfTripStartDate);
                            }
                            final DateTime _tmpDate;
                            // The converter is called even when the date string is null, because
                            // the group itself exists; the resulting DateTime depends on the
                            // converter.
                            _tmpDate = __dateTimeConverter.toDateTime(_tmp_2);
                            final Double _tmpLat;
                            if (_cursor.isNull(_cursorIndexOfTripStartLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor.getDouble(_cursorIndexOfTripStartLat);
                            }
                            final Double _tmpLng;
                            if (_cursor.isNull(_cursorIndexOfTripStartLng)) {
                                _tmpLng = null;
                            } else {
                                _tmpLng = _cursor.getDouble(_cursorIndexOfTripStartLng);
                            }
                            // Constructor order is date, lat, lng, the same order in which the
                            // three columns are laid out.
                            _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate,_tmpLat,_tmpLng);
                        } else {
                            _tmpTripStart = null;
                        }
                        final TripItemsEntities.TimedLocation _tmpTripEnd;
                        // The end group follows the same all-NULL rule as the start group, over
                        // columns TripEnd_date, TripEnd_lat and TripEnd_lng.
                        if (!((_cursor.isNull(_cursorIndexOfTripEndDate)) && (_cursor.isNull(_cursorIndexOfTripEndLat)) && (_cursor.isNull(_cursorIndexOfTripEndLng)))) {
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTripEndDate);
                            }
                            final DateTime _tmpDate_1;
                            _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_3);
                            final Double _tmpLat_1;
                            if (_cursor.isNull(_cursorIndexOfTripEndLat)) {
                                _tmpLat_1 = null;
                            } else {
                                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfTripEndLat);
                            }
                            final Double _tmpLng_1;
                            if (_cursor.isNull(_cursorIndexOfTripEndLng)) {
                                _tmpLng_1 = null;
                            } else {
                                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfTripEndLng);
                            }
                            _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat_1,_tmpLng_1);
                        } else {
                            _tmpTripEnd = null;
                        }
                        final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
                        // HybridStatistics is null only when all eight of its columns are NULL.
                        // Example: if only brakingScore holds 70, the object is still built, with
                        // 70 as its braking score and null in the other seven fields.
                        if (!((_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)))) {
                            final Double _tmpEvDistance;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) {
                                _tmpEvDistance = null;
                            } else {
                                _tmpEvDistance = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDistance);
                            }
                            final Double _tmpEvDuration;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) {
                                _tmpEvDuration = null;
                            } else {
                                _tmpEvDuration = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDuration);
                            }
                            final Integer _tmpConstantSpeedScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) {
                                _tmpConstantSpeedScore = null;
                            } else {
                                _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfHybridStatisticsConstantSpeedScore);
                            }
                            final Integer _tmpBrakingScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) {
                                _tmpBrakingScore = null;
                            } else {
                                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfHybridStatisticsBrakingScore);
                            }
                            final Integer _tmpAccelerationScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) {
                                _tmpAccelerationScore = null;
                            } else {
                                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfHybridStatisticsAccelerationScore);
                            }
                            final Integer _tmpOverallDriverScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) {
                                _tmpOverallDriverScore = null;
                            } else {
                                _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfHybridStatisticsOverallDriverScore);
                            }
                            final Boolean _tmpDisplayDriverScore;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHybridStatisticsDisplayDriverScore);
                            }
                            if (_tmp_4 == null) {
                                _tmpDisplayDriverScore = null;
                            } else {
                                // Any non-zero integer reads back as true. A stored 1 gives true,
                                // 0 gives false, and NULL gives a null Boolean.
                                _tmpDisplayDriverScore = _tmp_4 != 0;
                            }
                            final Integer _tmpCoachingAdviceMessage;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)) {
                                _tmpCoachingAdviceMessage = null;
                            } else {
                                _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfHybridStatisticsCoachingAdviceMessage);
                            }
                            // The eight constructor arguments follow the column order, from
                            // evDistance through coachingAdviceMessage.
                            _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
                        } else {
                            _tmpHybridStatistics = null;
                        }
                        final TripItemsEntities.Statistics _tmpStatistics;
                        // Statistics is rebuilt only when at least one of its four REAL columns is
                        // non-null.
                        if (!((_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) && (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) && (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) && (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)))) {
                            final Double _tmpTotalDistance;
                            if (_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) {
                                _tmpTotalDistance = null;
                            } else {
                                _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfStatisticsTotalDistance);
                            }
                            final Double _tmpTotalDuration;
                            if (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) {
                                _tmpTotalDuration = null;
                            } else {
                                _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfStatisticsTotalDuration);
                            }
                            final Double _tmpAverageSpeed;
                            if (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) {
                                _tmpAverageSpeed = null;
                            } else {
                                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfStatisticsAverageSpeed);
                            }
                            final Double _tmpFuelConsumption;
                            if (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)) {
                                _tmpFuelConsumption = null;
                            } else {
                                _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfStatisticsFuelConsumption);
                            }
                            _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
                        } else {
                            _tmpStatistics = null;
                        }
                        // The constructor takes tripId, start, end, hybrid statistics, statistics,
                        // route, behaviours, vin, filterQuery and category, an order that differs
                        // from the table's column order. It has no pkey argument, which is why
                        // pkey is set in a separate step.
                        _item = new TripItemsEntities.TripItemLast(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
                        final String _tmpPkey;
                        if (_cursor.isNull(_cursorIndexOfPkey)) {
                            _tmpPkey = null;
                        } else {
                            _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
                        }
                        // pkey is assigned after construction. A stored NULL pkey is applied too,
                        // so the loaded entity carries null.
                        _item.setPkey(_tmpPkey);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is released only when the Callable itself is garbage-collected,
            // because the same statement serves every emission for as long as the Flow is in use.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking version of observeAll: it runs the same query once on the caller's thread and
     * returns a plain list.
     */
    @Override
    public List<TripItemsEntities.TripItemLast> queryAll(final String vin) {
        final String _sql = "SELECT * FROM TripItemLast WHERE vin = ? ORDER BY TripEnd_date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (vin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vin);
        }
        // Room checks here that this blocking read is not issued from inside a suspending
        // transaction, where running on the caller's thread could block the transaction's own
        // thread.
        __db.assertNotSuspendingTransaction();
        // Unlike observeAll, nothing here re-runs the query later; the list is a single snapshot.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
            final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
            final int _cursorIndexOfTripStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
            final int _cursorIndexOfTripStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
            final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
            final int _cursorIndexOfTripEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
            final int _cursorIndexOfTripEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
            final int _cursorIndexOfHybridStatisticsEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
            final int _cursorIndexOfHybridStatisticsEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
            final int _cursorIndexOfHybridStatisticsConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
            final int _cursorIndexOfHybridStatisticsBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
            final int _cursorIndexOfHybridStatisticsAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
            final int _cursorIndexOfHybridStatisticsOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
            final int _cursorIndexOfHybridStatisticsDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
            final int _cursorIndexOfHybridStatisticsCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
            final int _cursorIndexOfStatisticsTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
            final int _cursorIndexOfStatisticsTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
            final int _cursorIndexOfStatisticsAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
            final int _cursorIndexOfStatisticsFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
            // An empty list, never null, is returned when the vin has no rows or the vin argument
            // is null.
            final List<TripItemsEntities.TripItemLast> _result = new ArrayList<TripItemsEntities.TripItemLast>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripItemsEntities.TripItemLast _item;
                final String _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                }
                final List<TripItem.RoutePoint> _tmpRoute;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRoute);
                }
                _tmpRoute = __getTripRouteListConverter().deserializeRoutes(_tmp);
                final List<TripItem.BehaviorItem> _tmpBehaviours;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBehaviours)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
                }
                _tmpBehaviours = __getTripItemListBehaviorsConverter().deserializeBehaviors(_tmp_1);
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
                // Same reconstruction rule as the Flow version: a TimedLocation exists only if at
                // least one of its columns is non-null.
                if (!((_cursor.isNull(_cursorIndexOfTripStartDate)) && (_cursor.isNull(_cursorIndexOfTripStartLat)) && (_cursor.isNull(_cursorIndexOfTripStartLng)))) {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfTripStartDate);
                    }
                    final DateTime _tmpDate;
                    _tmpDate = __dateTimeConverter.toDateTime(_tmp_2);
                    final Double _tmpLat;
                    if (_cursor.isNull(_cursorIndexOfTripStartLat)) {
                        _tmpLat = null;
                    } else {
                        _tmpLat = _cursor.getDouble(_cursorIndexOfTripStartLat);
                    }
                    final Double _tmpLng;
                    if (_cursor.isNull(_cursorIndexOfTripStartLng)) {
                        _tmpLng = null;
                    } else {
                        _tmpLng = _cursor.getDouble(_cursorIndexOfTripStartLng);
                    }
                    _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate,_tmpLat,_tmpLng);
                } else {
                    _tmpTripStart = null;
                }
                final TripItemsEntities.TimedLocation _tmpTripEnd;
                if (!((_cursor.isNull(_cursorIndexOfTripEndDate)) && (_cursor.isNull(_cursorIndexOfTripEndLat)) && (_cursor.isNull(_cursorIndexOfTripEndLng)))) {
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfTripEndDate);
                    }
                    final DateTime _tmpDate_1;
                    _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_3);
                    final Double _tmpLat_1;
                    if (_cursor.isNull(_cursorIndexOfTripEndLat)) {
                        _tmpLat_1 = null;
                    } else {
                        _tmpLat_1 = _cursor.getDouble(_cursorIndexOfTripEndLat);
                    }
                    final Double _tmpLng_1;
                    if (_cursor.isNull(_cursorIndexOfTripEndLng)) {
                        _tmpLng_1 = null;
                    } else {
                        _tmpLng_1 = _cursor.getDouble(_cursorIndexOfTripEndLng);
                    }
                    _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat_1,_tmpLng_1);
                } else {
                    _tmpTripEnd = null;
                }
                final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
                // HybridStatistics is rebuilt under the same eight-column rule as in observeAll.
                if (!((_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)))) {
                    final Double _tmpEvDistance;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) {
                        _tmpEvDistance = null;
                    } else {
                        _tmpEvDistance = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDistance);
                    }
                    final Double _tmpEvDuration;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) {
                        _tmpEvDuration = null;
                    } else {
                        _tmpEvDuration = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDuration);
                    }
                    final Integer _tmpConstantSpeedScore;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) {
                        _tmpConstantSpeedScore = null;
                    } else {
                        _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfHybridStatisticsConstantSpeedScore);
                    }
                    final Integer _tmpBrakingScore;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) {
                        _tmpBrakingScore = null;
                    } else {
                        _tmpBrakingScore = _cursor.getInt(_cursorIndexOfHybridStatisticsBrakingScore);
                    }
                    final Integer _tmpAccelerationScore;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) {
                        _tmpAccelerationScore = null;
                    } else {
                        _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfHybridStatisticsAccelerationScore);
                    }
                    final Integer _tmpOverallDriverScore;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) {
                        _tmpOverallDriverScore = null;
                    } else {
                        _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfHybridStatisticsOverallDriverScore);
                    }
                    final Boolean _tmpDisplayDriverScore;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHybridStatisticsDisplayDriverScore);
                    }
                    if (_tmp_4 == null) {
                        _tmpDisplayDriverScore = null;
                    } else {
                        // The flag is decoded as non-zero means true, matching the 1 and 0 written
                        // by the binding blocks.
                        _tmpDisplayDriverScore = _tmp_4 != 0;
                    }
                    final Integer _tmpCoachingAdviceMessage;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)) {
                        _tmpCoachingAdviceMessage = null;
                    } else {
                        _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfHybridStatisticsCoachingAdviceMessage);
                    }
                    _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
                } else {
                    _tmpHybridStatistics = null;
                }
                final TripItemsEntities.Statistics _tmpStatistics;
                if (!((_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) && (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) && (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) && (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)))) {
                    final Double _tmpTotalDistance;
                    if (_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) {
                        _tmpTotalDistance = null;
                    } else {
                        _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfStatisticsTotalDistance);
                    }
                    final Double _tmpTotalDuration;
                    if (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) {
                        _tmpTotalDuration = null;
                    } else {
                        _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfStatisticsTotalDuration);
                    }
                    final Double _tmpAverageSpeed;
                    if (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) {
                        _tmpAverageSpeed = null;
                    } else {
                        _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfStatisticsAverageSpeed);
                    }
                    final Double _tmpFuelConsumption;
                    if (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)) {
                        _tmpFuelConsumption = null;
                    } else {
                        _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfStatisticsFuelConsumption);
                    }
                    _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
                } else {
                    _tmpStatistics = null;
                }
                // The entity is built from the same ten-argument constructor as in observeAll.
                _item = new TripItemsEntities.TripItemLast(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
                final String _tmpPkey;
                if (_cursor.isNull(_cursorIndexOfPkey)) {
                    _tmpPkey = null;
                } else {
                    _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
                }
                // pkey is set afterwards because the constructor does not accept it.
                _item.setPkey(_tmpPkey);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Here the statement is released right after the single read, since no later run of
            // the query will need it.
            _statement.release();
        }
    }

    /**
     * Looks up one trip by vin and tripId. It returns null when nothing matches or when either
     * argument is null, since a NULL comparison never matches a row.
     */
    @Override
    public Object query(final String vin, final String tripId,
            final Continuation<? super TripItemsEntities.TripItemLast> $completion) {
        final String _sql = "SELECT * FROM TripItemLast WHERE vin = ? AND tripId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (vin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vin);
        }
        // The argument index is set explicitly to 2 for tripId, matching the second placeholder in
        // the SQL.
        _argIndex = 2;
        if (tripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripId);
        }
        // The cancellation signal is passed to the query, so cancelling the calling coroutine can
        // abort a read that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this single read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripItemsEntities.TripItemLast>() {
            @Override
            @Nullable
            public TripItemsEntities.TripItemLast call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
                    final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_date");
                    final int _cursorIndexOfTripStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lat");
                    final int _cursorIndexOfTripStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripStart_lng");
                    final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_date");
                    final int _cursorIndexOfTripEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lat");
                    final int _cursorIndexOfTripEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "TripEnd_lng");
                    final int _cursorIndexOfHybridStatisticsEvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDistance");
                    final int _cursorIndexOfHybridStatisticsEvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_evDuration");
                    final int _cursorIndexOfHybridStatisticsConstantSpeedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_constantSpeedScore");
                    final int _cursorIndexOfHybridStatisticsBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_brakingScore");
                    final int _cursorIndexOfHybridStatisticsAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_accelerationScore");
                    final int _cursorIndexOfHybridStatisticsOverallDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_overallDriverScore");
                    final int _cursorIndexOfHybridStatisticsDisplayDriverScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_displayDriverScore");
                    final int _cursorIndexOfHybridStatisticsCoachingAdviceMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "HybridStatistics_coachingAdviceMessage");
                    final int _cursorIndexOfStatisticsTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDistance");
                    final int _cursorIndexOfStatisticsTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_totalDuration");
                    final int _cursorIndexOfStatisticsAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_averageSpeed");
                    final int _cursorIndexOfStatisticsFuelConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "Statistics_fuelConsumption");
                    final TripItemsEntities.TripItemLast _result;
                    // Only the first row is read. If several rows share this vin and tripId, one
                    // of them is returned, and the SQL has no ORDER BY to say which.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTripId;
                        if (_cursor.isNull(_cursorIndexOfTripId)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                        }
                        final List<TripItem.RoutePoint> _tmpRoute;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRoute);
                        }
                        _tmpRoute = __getTripRouteListConverter().deserializeRoutes(_tmp);
                        final List<TripItem.BehaviorItem> _tmpBehaviours;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBehaviours)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
                        }
                        _tmpBehaviours = __getTripItemListBehaviorsConverter().deserializeBehaviors(_tmp_1);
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
                        // The embedded groups are rebuilt with the same all-NULL rule as the list
                        // readers, so a missing group comes back as null.
                        if (!((_cursor.isNull(_cursorIndexOfTripStartDate)) && (_cursor.isNull(_cursorIndexOfTripStartLat)) && (_cursor.isNull(_cursorIndexOfTripStartLng)))) {
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfTripStartDate);
                            }
                            final DateTime _tmpDate;
                            _tmpDate = __dateTimeConverter.toDateTime(_tmp_2);
                            final Double _tmpLat;
                            if (_cursor.isNull(_cursorIndexOfTripStartLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor.getDouble(_cursorIndexOfTripStartLat);
                            }
                            final Double _tmpLng;
                            if (_cursor.isNull(_cursorIndexOfTripStartLng)) {
                                _tmpLng = null;
                            } else {
                                _tmpLng = _cursor.getDouble(_cursorIndexOfTripStartLng);
                            }
                            _tmpTripStart = new TripItemsEntities.TimedLocation(_tmpDate,_tmpLat,_tmpLng);
                        } else {
                            _tmpTripStart = null;
                        }
                        final TripItemsEntities.TimedLocation _tmpTripEnd;
                        if (!((_cursor.isNull(_cursorIndexOfTripEndDate)) && (_cursor.isNull(_cursorIndexOfTripEndLat)) && (_cursor.isNull(_cursorIndexOfTripEndLng)))) {
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTripEndDate);
                            }
                            final DateTime _tmpDate_1;
                            _tmpDate_1 = __dateTimeConverter.toDateTime(_tmp_3);
                            final Double _tmpLat_1;
                            if (_cursor.isNull(_cursorIndexOfTripEndLat)) {
                                _tmpLat_1 = null;
                            } else {
                                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfTripEndLat);
                            }
                            final Double _tmpLng_1;
                            if (_cursor.isNull(_cursorIndexOfTripEndLng)) {
                                _tmpLng_1 = null;
                            } else {
                                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfTripEndLng);
                            }
                            _tmpTripEnd = new TripItemsEntities.TimedLocation(_tmpDate_1,_tmpLat_1,_tmpLng_1);
                        } else {
                            _tmpTripEnd = null;
                        }
                        final TripItemsEntities.HybridStatistics _tmpHybridStatistics;
                        if (!((_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) && (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)))) {
                            final Double _tmpEvDistance;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance)) {
                                _tmpEvDistance = null;
                            } else {
                                _tmpEvDistance = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDistance);
                            }
                            final Double _tmpEvDuration;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration)) {
                                _tmpEvDuration = null;
                            } else {
                                _tmpEvDuration = _cursor.getDouble(_cursorIndexOfHybridStatisticsEvDuration);
                            }
                            final Integer _tmpConstantSpeedScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore)) {
                                _tmpConstantSpeedScore = null;
                            } else {
                                _tmpConstantSpeedScore = _cursor.getInt(_cursorIndexOfHybridStatisticsConstantSpeedScore);
                            }
                            final Integer _tmpBrakingScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore)) {
                                _tmpBrakingScore = null;
                            } else {
                                _tmpBrakingScore = _cursor.getInt(_cursorIndexOfHybridStatisticsBrakingScore);
                            }
                            final Integer _tmpAccelerationScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore)) {
                                _tmpAccelerationScore = null;
                            } else {
                                _tmpAccelerationScore = _cursor.getInt(_cursorIndexOfHybridStatisticsAccelerationScore);
                            }
                            final Integer _tmpOverallDriverScore;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore)) {
                                _tmpOverallDriverScore = null;
                            } else {
                                _tmpOverallDriverScore = _cursor.getInt(_cursorIndexOfHybridStatisticsOverallDriverScore);
                            }
                            final Boolean _tmpDisplayDriverScore;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHybridStatisticsDisplayDriverScore);
                            }
                            if (_tmp_4 == null) {
                                _tmpDisplayDriverScore = null;
                            } else {
                                // Non-zero means true, as in the other two readers.
                                _tmpDisplayDriverScore = _tmp_4 != 0;
                            }
                            final Integer _tmpCoachingAdviceMessage;
                            if (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)) {
                                _tmpCoachingAdviceMessage = null;
                            } else {
                                _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfHybridStatisticsCoachingAdviceMessage);
                            }
                            _tmpHybridStatistics = new TripItemsEntities.HybridStatistics(_tmpEvDistance,_tmpEvDuration,_tmpConstantSpeedScore,_tmpBrakingScore,_tmpAccelerationScore,_tmpOverallDriverScore,_tmpDisplayDriverScore,_tmpCoachingAdviceMessage);
                        } else {
                            _tmpHybridStatistics = null;
                        }
                        final TripItemsEntities.Statistics _tmpStatistics;
                        if (!((_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) && (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) && (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) && (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)))) {
                            final Double _tmpTotalDistance;
                            if (_cursor.isNull(_cursorIndexOfStatisticsTotalDistance)) {
                                _tmpTotalDistance = null;
                            } else {
                                _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfStatisticsTotalDistance);
                            }
                            final Double _tmpTotalDuration;
                            if (_cursor.isNull(_cursorIndexOfStatisticsTotalDuration)) {
                                _tmpTotalDuration = null;
                            } else {
                                _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfStatisticsTotalDuration);
                            }
                            final Double _tmpAverageSpeed;
                            if (_cursor.isNull(_cursorIndexOfStatisticsAverageSpeed)) {
                                _tmpAverageSpeed = null;
                            } else {
                                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfStatisticsAverageSpeed);
                            }
                            final Double _tmpFuelConsumption;
                            if (_cursor.isNull(_cursorIndexOfStatisticsFuelConsumption)) {
                                _tmpFuelConsumption = null;
                            } else {
                                _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfStatisticsFuelConsumption);
                            }
                            _tmpStatistics = new TripItemsEntities.Statistics(_tmpTotalDistance,_tmpTotalDuration,_tmpAverageSpeed,_tmpFuelConsumption);
                        } else {
                            _tmpStatistics = null;
                        }
                        // The single match is built into the result with the same
                        // constructor-then-setPkey order.
                        _result = new TripItemsEntities.TripItemLast(_tmpTripId,_tmpTripStart,_tmpTripEnd,_tmpHybridStatistics,_tmpStatistics,_tmpRoute,_tmpBehaviours,_tmpVin,_tmpFilterQuery,_tmpCategory);
                        final String _tmpPkey;
                        if (_cursor.isNull(_cursorIndexOfPkey)) {
                            _tmpPkey = null;
                        } else {
                            _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
                        }
                        _result.setPkey(_tmpPkey);
                    } else {
                        // When the cursor is empty, the coroutine simply resumes with null; no
                        // exception is thrown for a missing trip.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Both the cursor and the statement are released here, because the statement
                    // was acquired for this one call only.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Runs the inherited default implementation inside a database transaction.
    @Override
    public Object replaceTripForVin(final String vehicleVin, final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Unit> $completion) {
        // As with insertOrUpdate, the inherited body runs inside withTransaction, so any DAO calls
        // it makes for vehicleVin and trip either all commit or all roll back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripItemLastDaoImpl.super.replaceTripForVin(vehicleVin, trip, __cont), $completion);
    }

    /**
     * Deletes one trip by its pkey. A trip with a null or unknown pkey leaves the table unchanged
     * and still completes with Unit.
     */
    @Override
    public Object delete(final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deleteAdapterOfTripItemLast.handle(trip);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts one trip with OR IGNORE and returns its row id, or -1 when a constraint conflict
     * caused the row to be skipped.
     */
    @Override
    public Object insert(final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId runs the bound INSERT once; the transaction around it
                    // commits only if no exception was thrown.
                    Long _result = __insertAdapterOfTripItemLast.insertAndReturnId(trip);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts one trip with OR REPLACE and returns the rowid of the row now stored, even when an
     * older conflicting row was removed to make room.
     */
    @Override
    public Object insertOrReplace(final TripItemsEntities.TripItemLast trip,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The replacing adapter is used here; swapping it for the ignoring one would
                    // turn a replaced row into a skipped row with id -1.
                    Long _result = __insertionAdapterOfTripItemLast.insertAndReturnId(trip);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the inherited default implementation inside a database transaction.
    @Override
    public Object insertOrUpdate(final TripItemsEntities.TripItemLast obj,
            final Continuation<? super Long> $completion) {
        // Single-object form of insertOrUpdate, running the parent's default body inside one
        // suspending transaction; the Long result is whatever that body returns.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripItemLastDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
    }

    // Type converters are provided by the database and looked up lazily.
    private synchronized TripRouteListConverter __getTripRouteListConverter() {
        // synchronized on this DAO, so when two threads arrive at once only one asks the database
        // for the converter. Every later call returns the cached instance.
        if (__tripRouteListConverter == null) {
            __tripRouteListConverter = __db.getTypeConverter(TripRouteListConverter.class);
        }
        return __tripRouteListConverter;
    }

    /**
     * Same synchronized lazy lookup for the behaviours converter, cached after the first call.
     */
    private synchronized TripItemListBehaviorsConverter __getTripItemListBehaviorsConverter() {
        if (__tripItemListBehaviorsConverter == null) {
            __tripItemListBehaviorsConverter = __db.getTypeConverter(TripItemListBehaviorsConverter.class);
        }
        return __tripItemListBehaviorsConverter;
    }

    /**
     * Lists the two converter classes that this DAO fetches from the database at run time. The
     * date converter is not listed because this class creates it itself.
     */
    public static @NonNull List<Class<?>> getTypeConverters() {
        return Arrays.asList(TripRouteListConverter.class,
            TripItemListBehaviorsConverter.class);
    }
}
