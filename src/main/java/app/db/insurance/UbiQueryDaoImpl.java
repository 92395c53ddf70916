/*
 * Stores and reads rows of the `UbiQuery` table, where each row holds a nullable integer
 * `nextOffset` and a nullable string `filterQuery`, through suspending coroutine entry points. The
 * constructor builds one adapter or shared statement per kind of SQL write. Most write methods
 * give a Callable to CoroutinesRoom.execute, and that Callable brackets the adapter call in a
 * transaction that commits only if the call returns normally. Every DELETE and UPDATE finds its
 * rows by `filterQuery`. The two insertOrUpdate overrides run the superclass logic inside a
 * suspending transaction instead of using an adapter, and queryByFilterQuery turns at most one row
 * back into a UbiQuery.
 */
package app.db.insurance;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.daos.insurance.InsuranceTripsQueryDAO;
import oneapp.framework.db.entities.insurance.UbiTripEntity;

/**
 * Binds the InsuranceTripsQueryDAO contract to SQL on the `UbiQuery` table.
 */
@SuppressWarnings("unchecked")
public final class UbiQueryDaoImpl extends InsuranceTripsQueryDAO {

    /**
     * Owns every adapter and statement below, and is also used directly to begin and end
     * transactions.
     */
    private final RoomDatabase database;

    /**
     * On a constraint conflict SQLite skips the row, and Android's executeInsert then reports -1
     * for it instead of a rowid.
     */
    private final EntityInsertionAdapter<UbiTripEntity.UbiQuery> insertIgnoreAdapter;

    /**
     * On a conflict SQLite deletes the clashing row and inserts the new one, so the returned id is
     * the rowid of the freshly inserted row.
     */
    private final EntityInsertionAdapter<UbiTripEntity.UbiQuery> insertReplaceAdapter;

    /**
     * Matches rows only by the entity's filterQuery, and nextOffset plays no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<UbiTripEntity.UbiQuery> deleteAdapter;

    /**
     * OR ABORT makes a constraint violation throw, and the transaction opened by update then rolls
     * back.
     */
    private final EntityDeletionOrUpdateAdapter<UbiTripEntity.UbiQuery> updateAdapter;

    /**
     * Takes a raw filterQuery value, which deleteByFilterQuery binds for each call, instead of an
     * entity.
     */
    private final SharedSQLiteStatement deleteByFilterQueryStatement;

    /**
     * Has no WHERE clause, so executing it empties the whole table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Tries the plain INSERT first and runs the UPDATE only when the insert fails on a
     * unique-constraint conflict.
     */
    private final EntityUpsertionAdapter<UbiTripEntity.UbiQuery> upsertAdapter;

    /**
     * Only creates adapter objects, because each one compiles its SQL when it first acquires a
     * statement, so construction does no database work.
     */
    public UbiQueryDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertIgnoreAdapter = new EntityInsertionAdapter<UbiTripEntity.UbiQuery>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UbiTripEntity.UbiQuery entity) {
                // Placeholders are 1-based and must follow the column order in createQuery: 1 is
                // nextOffset and 2 is filterQuery. A null field binds SQL NULL, which also avoids
                // unboxing a null Integer.
                if (entity.getNextOffset() == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer is unboxed and widened to long, so 25 binds as 25L, and
                    // queryByFilterQuery reads it back with getInt.
                    statement.bindLong(1, entity.getNextOffset().intValue());
                }
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFilterQuery());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `UbiQuery` (`nextOffset`,`filterQuery`) VALUES (?,?)";
            }
        };
        // Uses the same binding layout as insertIgnoreAdapter, and only the conflict clause in its
        // SQL differs.
        this.insertReplaceAdapter = new EntityInsertionAdapter<UbiTripEntity.UbiQuery>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UbiTripEntity.UbiQuery entity) {
                if (entity.getNextOffset() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getNextOffset().intValue());
                }
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFilterQuery());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `UbiQuery` (`nextOffset`,`filterQuery`) VALUES (?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UbiTripEntity.UbiQuery>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UbiTripEntity.UbiQuery entity) {
                // Only the WHERE value is bound. Because `filterQuery = NULL` is never true in
                // SQL, an entity with a null filterQuery deletes no row.
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFilterQuery());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `UbiQuery` WHERE `filterQuery` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UbiTripEntity.UbiQuery>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UbiTripEntity.UbiQuery entity) {
                if (entity.getNextOffset() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getNextOffset().intValue());
                }
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFilterQuery());
                }
                // Index 3 feeds the WHERE clause and repeats the value bound at index 2, so the
                // SET of filterQuery never changes it. For example, (nextOffset=40,
                // filterQuery="x") gives SET nextOffset=40, filterQuery='x' WHERE filterQuery='x',
                // which changes only nextOffset, and a null filterQuery matches no row.
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFilterQuery());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `UbiQuery` SET `nextOffset` = ?,`filterQuery` = ? WHERE `filterQuery` = ?";
            }
        };
        // Matches rows the same way deleteAdapter does, but it deletes every row carrying the
        // bound value, not one entity's row.
        this.deleteByFilterQueryStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String query = "DELETE FROM `UbiQuery` WHERE filterQuery = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String query = "DELETE FROM `UbiQuery`";
                return query;
            }
        };
        // The insert half must raise on a duplicate for the upsertion adapter to notice the
        // conflict and switch to the update half.
        this.upsertAdapter = new EntityUpsertionAdapter<UbiTripEntity.UbiQuery>(
                new EntityInsertionAdapter<UbiTripEntity.UbiQuery>(database) {
                    @Override
                    protected void bind(@NonNull final SupportSQLiteStatement statement,
                            @NonNull final UbiTripEntity.UbiQuery entity) {
                        if (entity.getNextOffset() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, entity.getNextOffset().intValue());
                        }
                        if (entity.getFilterQuery() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getFilterQuery());
                        }
                    }

                    @Override
                    @NonNull
                    protected String createQuery() {
                        // With no conflict clause, a duplicate makes SQLite throw a constraint
                        // exception, which is the signal for the fallback UPDATE.
                        return "INSERT INTO `UbiQuery` (`nextOffset`,`filterQuery`) VALUES (?,?)";
                    }
                }, new EntityDeletionOrUpdateAdapter<UbiTripEntity.UbiQuery>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UbiTripEntity.UbiQuery entity) {
                if (entity.getNextOffset() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getNextOffset().intValue());
                }
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFilterQuery());
                }
                if (entity.getFilterQuery() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFilterQuery());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // Binds the same way as updateAdapter, and it omits OR ABORT, which is SQLite's
                // default conflict behaviour anyway.
                return "UPDATE `UbiQuery` SET `nextOffset` = ?,`filterQuery` = ? WHERE `filterQuery` = ?";
            }
        });
    }

    /**
     * Calls the superclass's insertOrUpdate explicitly. Calling insertOrUpdate on this object
     * would dispatch to the override below and recurse into withTransaction without end, so the
     * explicit super call ends the chain.
     */
    private Object insertOrUpdateEntity(
            @NonNull final UbiTripEntity.UbiQuery obj,
            @NonNull final Continuation<? super Long> $completion) {
        return super.insertOrUpdate(obj, $completion);
    }

    /**
     * Does the same super bridge for the list overload of insertOrUpdate.
     */
    private Object insertOrUpdateList(
            @NonNull final List<? extends UbiTripEntity.UbiQuery> objList,
            @NonNull final Continuation<? super List<Long>> $completion) {
        return super.insertOrUpdate(objList, $completion);
    }

    @Override
    public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
        // The `true` flag sends the work to Room's transaction dispatcher, or runs it directly
        // when a transaction is already open, and the Callable then opens the transaction itself.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement when it is idle, or compiles a
                // new one when another caller holds it. The outer finally must release it, or
                // every later call keeps compiling a fresh statement.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                try {
                    // beginTransaction sits inside the try, so the statement is released even if
                    // starting the transaction throws.
                    database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        // Marking success before endTransaction is what commits. If
                        // executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls back, and the deleted-row count is thrown away either way.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByFilterQuery(final String filterQuery,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The value is bound before the try blocks. A null filterQuery binds NULL, which
                // matches nothing, so the call then commits without deleting anything.
                final SupportSQLiteStatement stmt = deleteByFilterQueryStatement.acquire();
                int _argIndex = 1;
                if (filterQuery == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, filterQuery);
                }
                try {
                    database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByFilterQueryStatement.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final UbiTripEntity.UbiQuery query,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle runs the DELETE for this one entity, and the affected-row count it
                    // returns is dropped.
                    deleteAdapter.handle(query);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final List<? extends UbiTripEntity.UbiQuery> queries,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per element inside one transaction, so a
                    // failure part-way rolls back the deletions already made. An empty list
                    // commits an empty transaction.
                    deleteAdapter.handleMultiple(queries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final UbiTripEntity.UbiQuery query,
            @NonNull final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the new rowid, or -1 when OR IGNORE skipped a conflicting row.
                    final Long _result = insertIgnoreAdapter.insertAndReturnId(query);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends UbiTripEntity.UbiQuery> queries,
            @NonNull final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns one id per element in input order, with -1 for each skipped element,
                    // and an empty input gives an empty list.
                    final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(queries);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertOrReplace(final UbiTripEntity.UbiQuery query,
            @NonNull final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Never skips a row, because a conflicting row is deleted and the new row's
                    // rowid is returned.
                    final Long _result = insertReplaceAdapter.insertAndReturnId(query);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertOrReplace(final List<? extends UbiTripEntity.UbiQuery> queries,
            @NonNull final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Every element is inserted or replaced in one transaction, so the returned
                    // ids are in input order and a thrown error undoes them all.
                    final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(queries);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertOrUpdate(final UbiTripEntity.UbiQuery obj,
            @NonNull final Continuation<? super Long> $completion) {
        // withTransaction runs the lambda inside one suspending transaction. Room calls on this
        // database that the superclass method makes within it see the open transaction and join
        // it, so they commit or roll back together.
        return RoomDatabaseKt.withTransaction(database, (kotlin.jvm.functions.Function1<Continuation<? super Long>, ?>)(
                (Continuation<? super Long> continuation) -> UbiQueryDaoImpl.this.insertOrUpdateEntity(obj, continuation)
        ), $completion);
    }

    @Override
    public Object insertOrUpdate(final List<? extends UbiTripEntity.UbiQuery> objList,
            @NonNull final Continuation<? super List<Long>> $completion) {
        // Uses the same transaction wrapper as the single-entity overload, with the whole list
        // handled inside one transaction.
        return RoomDatabaseKt.withTransaction(database, (kotlin.jvm.functions.Function1<Continuation<? super List<Long>>, ?>)(
                (Continuation<? super List<Long>> it) -> UbiQueryDaoImpl.this.insertOrUpdateList(objList, it)
        ), $completion);
    }

    @Override
    public Object queryByFilterQuery(final String filterQuery,
            @NonNull final Continuation<? super UbiTripEntity.UbiQuery> $completion) {
        final String _sql = "SELECT * FROM `UbiQuery` WHERE filterQuery = ?";
        // Borrows a pooled query with one argument slot, which is returned to the pool in the
        // Callable's finally after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filterQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterQuery);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The `false` flag means no transaction is opened, since this path only reads.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UbiTripEntity.UbiQuery>() {
            @Override
            @Nullable
            public UbiTripEntity.UbiQuery call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Looks up columns by name so the order of SELECT * does not matter, and
                    // throws if either column is missing.
                    final int _cursorIndexOfNextOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOffset");
                    final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "filterQuery");
                    final UbiTripEntity.UbiQuery _result;
                    // Only the first row is read. Any further rows with the same filterQuery are
                    // ignored, and no match yields null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpNextOffset;
                        // getInt cannot return null, so NULL is checked first to keep an absent
                        // offset as null rather than a number.
                        if (_cursor.isNull(_cursorIndexOfNextOffset)) {
                            _tmpNextOffset = null;
                        } else {
                            _tmpNextOffset = _cursor.getInt(_cursorIndexOfNextOffset);
                        }
                        final String _tmpFilterQuery;
                        if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
                            _tmpFilterQuery = null;
                        } else {
                            _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
                        }
                        _result = new UbiTripEntity.UbiQuery(_tmpNextOffset, _tmpFilterQuery);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor before its pooled query is released, so the borrowed
                    // statement is handed back only after reading has stopped.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final UbiTripEntity.UbiQuery query,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An entity whose filterQuery matches no row updates nothing and does not
                    // raise an error.
                    updateAdapter.handle(query);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final List<? extends UbiTripEntity.UbiQuery> queries,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple updates each element in turn inside one transaction, so an OR
                    // ABORT failure on any element rolls back the earlier updates too.
                    updateAdapter.handleMultiple(queries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsert(final UbiTripEntity.UbiQuery query,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Runs one INSERT attempt, plus one UPDATE only on a unique conflict, both
                    // inside the same transaction so a failing update leaves no partial write.
                    upsertAdapter.upsert(query);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because both columns map to an Integer and a String, which SQLite binds directly
        // without type converters.
        return Collections.emptyList();
    }
}
