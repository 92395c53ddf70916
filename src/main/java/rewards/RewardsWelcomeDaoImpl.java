/*
 * Stores per-user welcome-dialog flags in the SQLite table RewardsWelcomeEntity through Room, with
 * each row keyed by the guid column. The constructor builds one statement adapter for each write
 * strategy. Most write methods then hand CoroutinesRoom.execute a callable that wraps a single
 * adapter call in a begin, mark-successful and end transaction sequence. The two insertOrUpdate
 * methods instead wrap the base class logic in a suspending transaction. The nullable Boolean
 * welcomeDialogPresented is written as integer 1, 0 or NULL and turned back into a Boolean by
 * queryForUser.
 */
package rewards;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.daos.rewards.RewardsWelcomeDAO;
import oneapp.framework.db.entities.rewards.RewardsWelcomeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardsWelcomeDaoImpl extends RewardsWelcomeDAO {
    // Database whose transactions and statements every adapter and instance method below use; the
    // constructor passes this same instance to each adapter.
    private final RoomDatabase db;

    // Backs insert: when a row with the same guid already exists, that row is left untouched and
    // the new row is dropped instead of raising an error.
    private final EntityInsertionAdapter<RewardsWelcomeEntity> insertAdapter;

    // Backs insertOrReplace: on a guid conflict SQLite deletes the old row and inserts the new
    // one, so the row ends with the new welcomeDialogPresented value.
    private final EntityInsertionAdapter<RewardsWelcomeEntity> insertOrReplaceAdapter;

    // Backs delete; only the guid is bound, so the entity's other field plays no part in choosing
    // the row.
    private final EntityDeletionOrUpdateAdapter<RewardsWelcomeEntity> deleteAdapter;

    // Backs update; with ABORT, a constraint violation throws and undoes that statement.
    private final EntityDeletionOrUpdateAdapter<RewardsWelcomeEntity> updateAdapter;

    // Backs upsert by pairing a plain INSERT with an UPDATE: the insert is tried first, and when
    // it hits a uniqueness conflict on the key, the update runs for that entity instead.
    private final EntityUpsertionAdapter<RewardsWelcomeEntity> __upsertionAdapterOfRewardsWelcomeEntity;

    public RewardsWelcomeDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order fixes the bind positions below: position 1 is guid and position
                // 2 is welcomeDialogPresented.
                return "INSERT OR IGNORE INTO `RewardsWelcomeEntity` (`guid`,`welcomeDialogPresented`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                // A null guid is bound as SQL NULL rather than rejected; whether such a row is
                // then accepted depends on the table's constraints.
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
                final Integer _tmp;
                // Maps the nullable Boolean to a nullable int: true gives 1, false gives 0, and
                // null stays null so the column stores NULL.
                _tmp = entity.getWelcomeDialogPresented() == null ? null : (entity.getWelcomeDialogPresented() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Uses the same columns and bind order as the insert-or-ignore statement; only the
                // conflict clause differs.
                return "INSERT OR REPLACE INTO `RewardsWelcomeEntity` (`guid`,`welcomeDialogPresented`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
                final Integer _tmp;
                _tmp = entity.getWelcomeDialogPresented() == null ? null : (entity.getWelcomeDialogPresented() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A null guid never matches, because `guid = NULL` is not true in SQL, so deleting
                // such an entity removes nothing.
                return "DELETE FROM `RewardsWelcomeEntity` WHERE `guid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // guid is both set and used as the key, and positions 1 and 3 get the same value,
                // so this statement only rewrites welcomeDialogPresented on an existing row and
                // cannot move a row to a new guid.
                return "UPDATE OR ABORT `RewardsWelcomeEntity` SET `guid` = ?,`welcomeDialogPresented` = ? WHERE `guid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
                final Integer _tmp;
                _tmp = entity.getWelcomeDialogPresented() == null ? null : (entity.getWelcomeDialogPresented() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGuid());
                }
            }
        };
        this.__upsertionAdapterOfRewardsWelcomeEntity = new EntityUpsertionAdapter<RewardsWelcomeEntity>(new EntityInsertionAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // There is no conflict clause here, so a duplicate key raises a constraint error,
                // which is the signal the upsertion adapter uses to switch to the update below.
                return "INSERT INTO `RewardsWelcomeEntity` (`guid`,`welcomeDialogPresented`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
                final Integer _tmp;
                _tmp = entity.getWelcomeDialogPresented() == null ? null : (entity.getWelcomeDialogPresented() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }
        }, new EntityDeletionOrUpdateAdapter<RewardsWelcomeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Fallback statement for upsert: a plain UPDATE with the same three-position
                // binding as updateAdapter.
                return "UPDATE `RewardsWelcomeEntity` SET `guid` = ?,`welcomeDialogPresented` = ? WHERE `guid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RewardsWelcomeEntity entity) {
                if (entity.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGuid());
                }
                final Integer _tmp;
                _tmp = entity.getWelcomeDialogPresented() == null ? null : (entity.getWelcomeDialogPresented() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGuid());
                }
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because the only non-string field, the Boolean, is converted inline in the
        // adapters and in queryForUser.
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public Object insert(final RewardsWelcomeEntity entity,
            final Continuation<? super Long> $completion) {
        // The true flag runs the callable on Room's transaction executor. Seen from Java, the
        // returned Object is either the Long result or the coroutine suspension marker.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // setTransactionSuccessful must run before endTransaction, or ending the
                // transaction rolls the insert back; the finally block ends the transaction even
                // when the insert throws.
                db.beginTransaction();
                try {
                    // Returns the new rowid, or -1 when OR IGNORE skipped the row because its guid
                    // already existed; inserting guid "a" twice gives a rowid and then -1.
                    final Long _result = insertAdapter.insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends RewardsWelcomeEntity> entities,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                db.beginTransaction();
                try {
                    // Returns one id per entity in input order, and an empty list gives an empty
                    // result. A thrown error rolls back the whole list, while ignored duplicates
                    // just yield -1 entries.
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertOrReplace(final RewardsWelcomeEntity entity,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    // With OR REPLACE the conflicting row is deleted first, so the returned rowid
                    // belongs to the freshly inserted row rather than being -1.
                    final Long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertOrReplace(final List<? extends RewardsWelcomeEntity> entities,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                db.beginTransaction();
                try {
                    // When two entries in the list share a guid, the later one replaces the row
                    // written by the earlier one, so the last occurrence wins.
                    final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the base class's insert-or-update logic inside a transaction
    @Override
    public Object insertOrUpdate(final RewardsWelcomeEntity obj,
            final Continuation<? super Long> $completion) {
        // Every DAO call the base implementation makes runs inside this suspending transaction,
        // and if that code throws, all of its writes are rolled back together.
        return RoomDatabaseKt.withTransaction(db, (__cont) -> RewardsWelcomeDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
    }

    // Runs the base class's insert-or-update logic inside a transaction
    @Override
    public Object insertOrUpdate(final List<? extends RewardsWelcomeEntity> objList,
            final Continuation<? super List<Long>> $completion) {
        // Because the whole list is wrapped, a failure on any object also undoes the writes
        // already made for earlier objects.
        return RoomDatabaseKt.withTransaction(db, (__cont) -> RewardsWelcomeDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
    }

    @Override
    public Object delete(final RewardsWelcomeEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handle returns the number of rows removed, but that count is dropped here,
                    // so the caller is never told when no row existed.
                    deleteAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final List<? extends RewardsWelcomeEntity> entities,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Deletes each entity by its own guid within one transaction; entities with no
                    // matching row are skipped silently.
                    deleteAdapter.handleMultiple(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final RewardsWelcomeEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // An entity whose guid has no row updates nothing and raises no error, because
                    // the affected-row count from handle is discarded.
                    updateAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final List<? extends RewardsWelcomeEntity> entities,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // All updates commit together; if a constraint failure aborts one,
                    // endTransaction rolls back the updates already applied in the list.
                    updateAdapter.handleMultiple(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsert(final RewardsWelcomeEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Both the insert and any fallback update run inside this transaction. Unlike
                    // insertOrReplace, an existing row is updated in place rather than deleted and
                    // reinserted.
                    __upsertionAdapterOfRewardsWelcomeEntity.upsert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryForUser(final String guid,
            final Continuation<? super RewardsWelcomeEntity> $completion) {
        // The argument is bound here, before execute, so the statement is complete when the
        // callable runs on a background thread.
        final String _sql = "SELECT * from RewardsWelcomeEntity WHERE guid = ?";
        // Takes a pooled query object sized for one argument; it must be released after the cursor
        // is done, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null guid is bound as NULL, which matches no row, so the method then returns null.
        if (guid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guid);
        }
        // Lets cancelling the calling coroutine abort the SQLite query while it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs this read outside a transaction, on Room's query executor.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RewardsWelcomeEntity>() {
            @Override
            @Nullable
            public RewardsWelcomeEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name, so the column order of SELECT * does
                    // not matter; a missing column throws.
                    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    final int _cursorIndexOfWelcomeDialogPresented = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeDialogPresented");
                    final RewardsWelcomeEntity _result;
                    // Only the first row is read; with no matching row the method returns null
                    // rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final String _tmpGuid;
                        if (_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = null;
                        } else {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                        }
                        final Boolean _tmpWelcomeDialogPresented;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfWelcomeDialogPresented)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfWelcomeDialogPresented);
                        }
                        // Any non-zero integer reads as true, so a stored 1 or 2 both give true, 0
                        // gives false and NULL gives null, reversing the write mapping.
                        _tmpWelcomeDialogPresented = _tmp == null ? null : _tmp != 0;
                        _result = new RewardsWelcomeEntity(_tmpGuid,_tmpWelcomeDialogPresented);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Because these calls sit in the finally block, the cursor is closed and then
                    // the pooled statement is released on every path, including exceptions.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
