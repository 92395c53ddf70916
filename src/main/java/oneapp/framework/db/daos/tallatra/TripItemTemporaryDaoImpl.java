/*
 * Persists TripItemTemporary objects in one SQLite table through Room, mapping each object to a
 * flat row of 25 columns and back. The constructor builds a set of statement adapters:
 * insert-or-ignore, insert-or-replace, delete by pkey, update by pkey, a shared delete-all
 * statement, and an insert-then-update pair for upsert. The suspending write methods run those
 * adapters inside a database transaction on Room's coroutine machinery. Nested trip start, trip
 * end and the two statistics groups are flattened into prefixed columns, while the route and
 * behaviour lists are stored as strings through converters taken from the database. The one read,
 * queryByTripId, rebuilds the object, its nested parts and its pkey from a cursor.
 */
package oneapp.framework.db.daos.tallatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.domain.dto.tallatra.TripItem.BehaviorItem;
import oneapp.domain.dto.tallatra.TripItem.RoutePoint;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.converters.tallatra.TripItemListBehaviorsConverter;
import oneapp.framework.db.converters.tallatra.TripRouteListConverter;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.HybridStatistics;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.Statistics;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TimedLocation;
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemTemporary;

import org.joda.time.DateTime;

/**
 * Implements the abstract operations of TallaTraTemporaryTripDAO against the RoomDatabase given to
 * the constructor. Adapters, statements and converters are held per instance, so one instance
 * serves every call for that database. The adapters wrap prepared statements that Room can reuse
 * across calls, which is why they are built once in the constructor rather than on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripItemTemporaryDaoImpl extends TallaTraTemporaryTripDAO {
    // Database that every adapter, shared statement and query here runs against. It also supplies
    // the two list converters and owns the transactions that each write opens and closes.
    private final RoomDatabase __db;

    // Plain insert path using INSERT OR IGNORE: a row whose key clashes with an existing one is
    // skipped without error, and the existing row stays untouched. Both insert overloads use it.
    private final EntityInsertionAdapter<TripItemTemporary> __insertionAdapterOfTripItemTemporary;

    // Insert path using INSERT OR REPLACE: on a key clash SQLite removes the existing row and
    // writes the new one in full, so every column is overwritten, including those left null in the
    // new object. Both insertOrReplace overloads use it.
    private final EntityInsertionAdapter<TripItemTemporary> __insertAdapterOfTripItemTemporary_1;

    // Matches rows by pkey alone; every other field of the passed object is ignored, so an object
    // with only its pkey set is enough to remove its row.
    private final EntityDeletionOrUpdateAdapter<TripItemTemporary> __deletionAdapterOfTripItemTemporary;

    // Rewrites all 25 columns of the row whose pkey equals the object's current pkey, using UPDATE
    // OR ABORT, so a constraint failure stops the statement and, through the surrounding
    // transaction, the whole call.
    private final EntityDeletionOrUpdateAdapter<TripItemTemporary> __updateAdapterOfTripItemTemporary;

    // Parameterless statement that empties the whole table; deleteAll acquires and releases it
    // around each use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Pairs a plain INSERT with a plain UPDATE by pkey; upsert tries the insert first and falls
    // back to the update when the insert fails on a unique-key conflict.
    private final EntityUpsertionAdapter<TripItemTemporary> __upsertionAdapterOfTripItemTemporary;

    // Converts DateTime values to and from the strings held in the TripStart_date and TripEnd_date
    // columns. Unlike the two list converters, it is created here directly and is not requested
    // from the database.
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    // Stays null until getBehavioursConverter first asks the database for it; code here reads it
    // only through that method.
    private TripItemListBehaviorsConverter __tripItemListBehaviorsConverter;

    // Stays null until getRouteConverter first asks the database for it; every route bind and read
    // reaches it through that method.
    private TripRouteListConverter __tripRouteListConverter;

    // Builds every adapter once against the same database. Each anonymous adapter captures this
    // instance, so its bind method reaches the converter getters and __dateTimeConverter when a
    // statement runs, not while the constructor is still executing.
    public TripItemTemporaryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Every entity-writing adapter below binds the same 25 parameters in the same order as the
        // column list in its SQL, from index 1 tripId to index 25 Statistics_fuelConsumption. The
        // copies of this binding must stay identical to each other and to the column lists, or
        // values land in the wrong columns.
        this.__insertionAdapterOfTripItemTemporary = new EntityInsertionAdapter<TripItemTemporary>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                // Each nullable field is bound as SQL NULL when absent. Android's bindString
                // rejects a null value, so the null check has to come first.
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                // The route list becomes one string through the converter taken from the database.
                // A null result from the converter is stored as NULL, not as an empty string.
                final String _tmp = TripItemTemporaryDaoImpl.this.getRouteConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Behaviours are serialized the same way as the route, through the behaviours
                // converter obtained from the database.
                final String _tmp_1 = TripItemTemporaryDaoImpl.this.getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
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
                // category is an Integer, but SQLite integer parameters are bound as long, so the
                // value widens without loss.
                if (entity.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getCategory());
                }
                // pkey is written as an ordinary column here as well, and it is the value every
                // delete and update statement matches on.
                if (entity.getPkey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPkey());
                }
                // A TimedLocation spans three columns: date, lat and lng. When the whole start
                // location is null, all three are bound NULL below. When it exists, each field is
                // bound on its own, so a location with some null fields is stored partially.
                final TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    // The date goes through DateTimeConverter and is stored as the string it
                    // returns; a null string becomes NULL.
                    final String _tmp_2 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                    // A missing start leaves all three start columns NULL. On reading, an all-NULL
                    // triple is turned back into a null TripStart. So a TimedLocation whose date,
                    // lat and lng are all null does not survive a round trip: it comes back as
                    // null instead of an empty object.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                // Trip end uses columns 11 to 13 under the same rules as the start.
                final TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                // HybridStatistics takes columns 14 to 21: two doubles, four integer scores, one
                // boolean and one integer message field.
                final HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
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
                    // The nullable Boolean becomes 1 for true and 0 for false, and stays null for
                    // null, because SQLite has no boolean type. For example, false is stored as 0
                    // and reads back as false, because the read side maps only nonzero values to
                    // true.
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
                    // A missing HybridStatistics blanks all eight of its columns; as with the
                    // locations, reading treats an all-NULL group as an absent object.
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
                // Statistics fill the last four value columns, 22 to 25, and all four are bound as
                // doubles.
                final Statistics _tmpStatistics = entity.getStatistics();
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

            @NonNull
            @Override
            protected String createQuery() {
                // The column order here fixes what each of the 25 parameter indexes bound above
                // means.
                return "INSERT OR IGNORE INTO `TripItemTemporary` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same 25-value binding as the INSERT OR IGNORE adapter; only the conflict clause in its
        // SQL differs.
        this.__insertAdapterOfTripItemTemporary_1 = new EntityInsertionAdapter<TripItemTemporary>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp = TripItemTemporaryDaoImpl.this.getRouteConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TripItemTemporaryDaoImpl.this.getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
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
                final TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                final TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                final HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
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
                final Statistics _tmpStatistics = entity.getStatistics();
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

            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE removes the clashing row before inserting, so its stored values are
                // discarded rather than merged with the new ones.
                return "INSERT OR REPLACE INTO `TripItemTemporary` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the pkey, into the single WHERE parameter of the DELETE.
        this.__deletionAdapterOfTripItemTemporary = new EntityDeletionOrUpdateAdapter<TripItemTemporary>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                if (entity.getPkey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPkey());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `TripItemTemporary` WHERE `pkey` = ?";
            }
        };
        // Binds 26 parameters: the 25 SET values in the same order as the inserts, then pkey again
        // at index 26 for the WHERE clause.
        this.__updateAdapterOfTripItemTemporary = new EntityDeletionOrUpdateAdapter<TripItemTemporary>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp = TripItemTemporaryDaoImpl.this.getRouteConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TripItemTemporaryDaoImpl.this.getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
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
                // pkey is both written at index 7 and used to find the row at index 26, taken from
                // the same object. This update therefore cannot move a row to a new pkey: changing
                // pkey on the object makes the WHERE clause look for the new value instead.
                if (entity.getPkey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPkey());
                }
                final TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                final TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                final HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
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
                final Statistics _tmpStatistics = entity.getStatistics();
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
                // This is the WHERE value. A null pkey binds NULL, and since `pkey = NULL` is
                // never true in SQL, no row is updated in that case.
                if (entity.getPkey() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPkey());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR ABORT undoes only this statement's changes before the error reaches the
                // caller; the caller's transaction then ends without being marked successful and
                // rolls back.
                return "UPDATE OR ABORT `TripItemTemporary` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
            }
        };
        // Shared so that the compiled DELETE is reused across deleteAll calls instead of being
        // prepared each time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TripItemTemporary";
                return _query;
            }
        };
        // The upsert pair repeats the 25-value binding for a plain INSERT and the 26-value binding
        // for a plain UPDATE. The insert has no conflict clause, so a duplicate key raises a
        // constraint error. That error is what makes the upsertion adapter run the update instead.
        this.__upsertionAdapterOfTripItemTemporary = new EntityUpsertionAdapter<TripItemTemporary>(new EntityInsertionAdapter<TripItemTemporary>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp = TripItemTemporaryDaoImpl.this.getRouteConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TripItemTemporaryDaoImpl.this.getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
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
                final TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                final TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                final HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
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
                final Statistics _tmpStatistics = entity.getStatistics();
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

            @NonNull
            @Override
            protected String createQuery() {
                // No OR clause here: a key conflict has to raise an error, otherwise the upsert
                // would never reach its update branch.
                return "INSERT INTO `TripItemTemporary` (`tripId`,`route`,`behaviours`,`vin`,`filterQuery`,`category`,`pkey`,`TripStart_date`,`TripStart_lat`,`TripStart_lng`,`TripEnd_date`,`TripEnd_lat`,`TripEnd_lng`,`HybridStatistics_evDistance`,`HybridStatistics_evDuration`,`HybridStatistics_constantSpeedScore`,`HybridStatistics_brakingScore`,`HybridStatistics_accelerationScore`,`HybridStatistics_overallDriverScore`,`HybridStatistics_displayDriverScore`,`HybridStatistics_coachingAdviceMessage`,`Statistics_totalDistance`,`Statistics_totalDuration`,`Statistics_averageSpeed`,`Statistics_fuelConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter<TripItemTemporary>(__db) {
            // Matches the standalone update adapter except that its SQL lacks OR ABORT. It also
            // writes pkey at index 7 and again at index 26 for the WHERE clause.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TripItemTemporary entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                final String _tmp = TripItemTemporaryDaoImpl.this.getRouteConverter().serializeRoutes(entity.getRoute());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TripItemTemporaryDaoImpl.this.getBehavioursConverter().serializeBehaviors(entity.getBehaviours());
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
                final TimedLocation _tmpTripStart = entity.getTripStart();
                if (_tmpTripStart != null) {
                    final String _tmp_2 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripStart.getDate());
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
                final TimedLocation _tmpTripEnd = entity.getTripEnd();
                if (_tmpTripEnd != null) {
                    final String _tmp_3 = TripItemTemporaryDaoImpl.this.__dateTimeConverter.fromDateTime(_tmpTripEnd.getDate());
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
                final HybridStatistics _tmpHybridStatistics = entity.getHybridStatistics();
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
                final Statistics _tmpStatistics = entity.getStatistics();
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
                if (entity.getPkey() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPkey());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // Plain UPDATE keyed by pkey; upsert reaches it only after the insert above has
                // hit a unique-key conflict.
                return "UPDATE `TripItemTemporary` SET `tripId` = ?,`route` = ?,`behaviours` = ?,`vin` = ?,`filterQuery` = ?,`category` = ?,`pkey` = ?,`TripStart_date` = ?,`TripStart_lat` = ?,`TripStart_lng` = ?,`TripEnd_date` = ?,`TripEnd_lat` = ?,`TripEnd_lng` = ?,`HybridStatistics_evDistance` = ?,`HybridStatistics_evDuration` = ?,`HybridStatistics_constantSpeedScore` = ?,`HybridStatistics_brakingScore` = ?,`HybridStatistics_accelerationScore` = ?,`HybridStatistics_overallDriverScore` = ?,`HybridStatistics_displayDriverScore` = ?,`HybridStatistics_coachingAdviceMessage` = ?,`Statistics_totalDistance` = ?,`Statistics_totalDuration` = ?,`Statistics_averageSpeed` = ?,`Statistics_fuelConsumption` = ? WHERE `pkey` = ?";
            }
        });
    }

    // Inserts every object with INSERT OR IGNORE inside one transaction and returns the row IDs in
    // list order. An object skipped on a key conflict yields -1 in its slot, following Android's
    // executeInsert contract. Any other failure rolls back every row of the batch.
    @Override
    public Object insert(final List<? extends TripItemTemporary> item,
            final Continuation<? super List<Long>> $completion) {
        // With true, CoroutinesRoom.execute runs the callable on the database's transaction
        // dispatcher, or directly if the calling thread is already inside a transaction, and
        // suspends the caller until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @NonNull
            @Override
            public List<Long> call() throws Exception {
                // The begin, success and end calls make the batch atomic: endTransaction in
                // finally commits only if setTransactionSuccessful was reached, and rolls back if
                // the adapter threw.
                __db.beginTransaction();
                try {
                    // insertAndReturnIdsList runs the one shared insert statement once per
                    // element, rebinding it each time.
                    final List<Long> _result = __insertionAdapterOfTripItemTemporary.insertAndReturnIdsList(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes each listed object's row by pkey in one transaction. An object whose pkey matches no
    // row is passed over without error, and an empty list opens and commits a transaction that
    // changes nothing.
    @Override
    public Object delete(final List<? extends TripItemTemporary> item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the DELETE once per element, reusing one
                    // compiled statement for the whole list.
                    __deletionAdapterOfTripItemTemporary.handleMultiple(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Updates each object's row by its pkey in one transaction. An object with no matching row
    // changes nothing, while a constraint failure on any object aborts the statement and rolls
    // back the whole batch.
    @Override
    public Object update(final List<? extends TripItemTemporary> item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element is bound with all 26 parameters and executed in turn on the
                    // same statement.
                    __updateAdapterOfTripItemTemporary.handleMultiple(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Writes every object with INSERT OR REPLACE in one transaction and returns the resulting row
    // IDs in list order. A replaced row is deleted and written again, so its row ID can differ
    // from the one it had before.
    @Override
    public Object insertOrReplace(final List<? extends TripItemTemporary> item,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @NonNull
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Unlike the OR IGNORE path, a key conflict here never produces -1, because
                    // the old row is removed and the new row is always written.
                    final List<Long> _result = __insertAdapterOfTripItemTemporary_1.insertAndReturnIdsList(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the base class's default implementation inside a single transaction.
    @Override
    public Object insertOrUpdate(final List<? extends TripItemTemporary> objList,
            final Continuation<? super List<Long>> $completion) {
        // The list goes to insertOrUpdateList, which calls the inherited version. Calling
        // insertOrUpdate on this instance from inside the lambda would dispatch back to this
        // override and recurse without end.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> insertOrUpdateList(objList, __cont), $completion);
    }

    @Override
    public Object insertOrUpdate(final TripItemTemporary obj,
            final Continuation<? super Long> $completion) {
        // insertOrUpdateSingle forwards to the inherited single-object version, and the Long it
        // yields is returned unchanged once the transaction commits.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> insertOrUpdateSingle(obj, __cont), $completion);
    }

    // Removes every row of the table with one statement inside one transaction; nothing is
    // returned.
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally. It therefore goes back to the shared slot even when the delete or the
                // commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of removed rows; this method
                        // discards that count and reports only completion.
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

    // Blocking read that returns the first row whose tripId equals the argument, or null when none
    // matches. Unlike the writes, it does not suspend, so it runs on the caller's thread.
    @Override
    public TripItemTemporary queryByTripId(final String tripId) {
        // If several rows share a tripId, the query has no ORDER BY, so which of them moveToFirst
        // lands on is up to SQLite.
        final String _sql = "SELECT * FROM TripItemTemporary WHERE tripId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tripId is bound as NULL, and `tripId = NULL` is never true in SQL. A null
        // argument therefore always yields null, even if rows with a NULL tripId exist.
        if (tripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripId);
        }
        // Room's check on this blocking call: it throws IllegalStateException when a suspending
        // transaction is open on the database and the calling thread is not part of it.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order of the columns returned by
            // SELECT * does not matter. A missing column throws IllegalArgumentException instead
            // of silently reading the wrong data.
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
            final TripItemTemporary _result;
            // Only the first row is read; moveToFirst returns false on an empty result, which
            // leads to the null return below.
            if (_cursor.moveToFirst()) {
                final String _tripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tripId = null;
                } else {
                    _tripId = _cursor.getString(_cursorIndexOfTripId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRoute);
                }
                // The converter receives the raw string, or null for a NULL column, and decides
                // what that becomes; the behaviours column is handled the same way just below.
                final List<RoutePoint> _tmpRoute = getRouteConverter().deserializeRoutes(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBehaviours)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBehaviours);
                }
                final List<BehaviorItem> _tmpBehaviours = getBehavioursConverter().deserializeBehaviors(_tmp_1);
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
                    // Read with getInt, the counterpart of the bindLong used on write for the
                    // Integer field.
                    _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                }
                final TimedLocation _tmpTripStart;
                // A start location is rebuilt when at least one of its three columns is non-NULL.
                // For example, date NULL, lat 48.1 and lng NULL give TimedLocation(null, 48.1,
                // null), while all three NULL give a null TripStart.
                if (!(_cursor.isNull(_cursorIndexOfTripStartDate) && _cursor.isNull(_cursorIndexOfTripStartLat) && _cursor.isNull(_cursorIndexOfTripStartLng))) {
                    final DateTime _tmp_2;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfTripStartDate);
                    }
                    // The date converter is called even when the column is NULL, so it receives
                    // null and its own handling decides the resulting DateTime.
                    _tmp_2 = __dateTimeConverter.toDateTime(_tmp_3);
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
                    _tmpTripStart = new TimedLocation(_tmp_2, _tmpLat, _tmpLng);
                } else {
                    _tmpTripStart = null;
                }
                final TimedLocation _tmpTripEnd;
                // Trip end follows the same rule over TripEnd_date, TripEnd_lat and TripEnd_lng:
                // it is built if any one of the three is non-NULL.
                if (!(_cursor.isNull(_cursorIndexOfTripEndDate) && _cursor.isNull(_cursorIndexOfTripEndLat) && _cursor.isNull(_cursorIndexOfTripEndLng))) {
                    final DateTime _tmp_4;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfTripEndDate);
                    }
                    _tmp_4 = __dateTimeConverter.toDateTime(_tmp_5);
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
                    _tmpTripEnd = new TimedLocation(_tmp_4, _tmpLat_1, _tmpLng_1);
                } else {
                    _tmpTripEnd = null;
                }
                final HybridStatistics _tmpHybridStatistics;
                // HybridStatistics is rebuilt if any one of its eight columns is non-NULL; the
                // field stays null only when all eight are NULL.
                if (!(_cursor.isNull(_cursorIndexOfHybridStatisticsEvDistance) && _cursor.isNull(_cursorIndexOfHybridStatisticsEvDuration) && _cursor.isNull(_cursorIndexOfHybridStatisticsConstantSpeedScore) && _cursor.isNull(_cursorIndexOfHybridStatisticsBrakingScore) && _cursor.isNull(_cursorIndexOfHybridStatisticsAccelerationScore) && _cursor.isNull(_cursorIndexOfHybridStatisticsOverallDriverScore) && _cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore) && _cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage))) {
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
                    final Integer _tmp_6;
                    // Stored integers map back through != 0, so 0 reads as false, 1 as true, and
                    // any other nonzero value such as 2 also as true; NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsDisplayDriverScore)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfHybridStatisticsDisplayDriverScore);
                    }
                    if (_tmp_6 == null) {
                        _tmpDisplayDriverScore = null;
                    } else {
                        _tmpDisplayDriverScore = _tmp_6 != 0;
                    }
                    final Integer _tmpCoachingAdviceMessage;
                    if (_cursor.isNull(_cursorIndexOfHybridStatisticsCoachingAdviceMessage)) {
                        _tmpCoachingAdviceMessage = null;
                    } else {
                        _tmpCoachingAdviceMessage = _cursor.getInt(_cursorIndexOfHybridStatisticsCoachingAdviceMessage);
                    }
                    _tmpHybridStatistics = new HybridStatistics(_tmpEvDistance, _tmpEvDuration, _tmpConstantSpeedScore, _tmpBrakingScore, _tmpAccelerationScore, _tmpOverallDriverScore, _tmpDisplayDriverScore, _tmpCoachingAdviceMessage);
                } else {
                    _tmpHybridStatistics = null;
                }
                final Statistics _tmpStatistics;
                // The same any-non-NULL rule applies across the four Statistics columns.
                if (!(_cursor.isNull(_cursorIndexOfStatisticsTotalDistance) && _cursor.isNull(_cursorIndexOfStatisticsTotalDuration) && _cursor.isNull(_cursorIndexOfStatisticsAverageSpeed) && _cursor.isNull(_cursorIndexOfStatisticsFuelConsumption))) {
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
                    _tmpStatistics = new Statistics(_tmpTotalDistance, _tmpTotalDuration, _tmpAverageSpeed, _tmpFuelConsumption);
                } else {
                    _tmpStatistics = null;
                }
                // The constructor takes every mapped field except pkey, so pkey is read separately
                // and applied through setPkey after construction.
                _result = new TripItemTemporary(_tripId, _tmpTripStart, _tmpTripEnd, _tmpHybridStatistics, _tmpStatistics, _tmpRoute, _tmpBehaviours, _tmpVin, _tmpFilterQuery, _tmpCategory);
                final String _tmpPkey;
                if (_cursor.isNull(_cursorIndexOfPkey)) {
                    _tmpPkey = null;
                } else {
                    _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
                }
                // A NULL pkey column leaves the result's pkey null, and later deletes or updates
                // with that object then match no row.
                _result.setPkey(_tmpPkey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object returned to Room's pool whether the
            // mapping succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Inserts one object with INSERT OR IGNORE and returns its new row ID, or -1 when a row with
    // the same key already existed and the insert was skipped.
    @Override
    public Object insert(final TripItemTemporary item, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @NonNull
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId runs the shared insert once and reads the row ID from that
                    // execution.
                    final Long _result = __insertionAdapterOfTripItemTemporary.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes the one row whose pkey matches the object's pkey. A pkey matching no row, or a null
    // pkey, deletes nothing and does not throw.
    @Override
    public Object delete(final TripItemTemporary item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfTripItemTemporary.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Overwrites every stored column of the row matched by the object's pkey. Fields that are null
    // on the object become NULL in the row, so the object has to carry the full state, not just
    // the changed fields.
    @Override
    public Object update(final TripItemTemporary item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTripItemTemporary.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Returns the row ID of the row just written, whether it was a fresh insert or replaced an
    // existing row with the same key.
    @Override
    public Object insertOrReplace(final TripItemTemporary item,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @NonNull
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertAdapterOfTripItemTemporary_1.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Inserts the object, or updates the existing row in place when its key is already present;
    // unlike insertOrReplace, the row is not deleted first. Nothing is returned, so the caller
    // cannot tell which path was taken.
    @Override
    public Object upsert(final TripItemTemporary item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The insert attempt and any fallback update run inside this one transaction,
                    // so both commit or roll back together.
                    __upsertionAdapterOfTripItemTemporary.upsert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Type converters are fetched lazily from the database on first use.
    private synchronized TripItemListBehaviorsConverter getBehavioursConverter() {
        // synchronized stops two threads from both fetching the converter and storing different
        // results; after the first call, every caller gets the same cached instance.
        if (__tripItemListBehaviorsConverter == null) {
            __tripItemListBehaviorsConverter = __db.getTypeConverter(TripItemListBehaviorsConverter.class);
        }
        return __tripItemListBehaviorsConverter;
    }

    // The route converter uses the same synchronized, cached lookup, and the first route bind or
    // read triggers it.
    private synchronized TripRouteListConverter getRouteConverter() {
        if (__tripRouteListConverter == null) {
            __tripRouteListConverter = __db.getTypeConverter(TripRouteListConverter.class);
        }
        return __tripRouteListConverter;
    }

    // Lists the converter classes this class asks the database for: the route and behaviours list
    // converters. DateTimeConverter is not listed because this class creates its own instance.
    @NonNull
    public static List<Class<?>> getConverterClasses() {
        return Arrays.asList(TripRouteListConverter.class, TripItemListBehaviorsConverter.class);
    }

    // Calls the inherited list version of insertOrUpdate directly, so the lambda in the override
    // above reaches the base logic without re-entering that override.
    private Object insertOrUpdateList(final List<? extends TripItemTemporary> obj,
            final Continuation<? super List<Long>> $completion) {
        return super.insertOrUpdate(obj,$completion);
    }

    // Single-object counterpart of insertOrUpdateList, used by the second insertOrUpdate override
    // in the same way.
    private Object insertOrUpdateSingle(final TripItemTemporary obj,
            final Continuation<? super Long> $completion) {
        return super.insertOrUpdate(obj,$completion);
    }
}
