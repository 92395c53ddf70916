/*
 * Stores and reads ConsentEntity rows through Room, implementing the abstract ConsentDAO with one
 * prepared-statement adapter for each kind of write. Each write method wraps its work in a
 * callable and hands it to CoroutinesRoom.execute, which runs it as a suspending call. The
 * callable begins a transaction on the shared database, runs a single adapter, marks the
 * transaction successful and ends it in finally, so a thrown error rolls the write back. The two
 * insertOrUpdate overloads instead open a transaction with withTransaction and delegate to the
 * base class. findAll reads every row with a pooled query and maps the cursor columns into new
 * entities.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import oneapp.framework.db.daos.terms.ConsentDAO;
import oneapp.framework.db.entities.terms.ConsentEntity;

public final class ConsentDaoImpl extends ConsentDAO {
    /**
     * Shared by every adapter and callable; all transactions in this class begin and end on this
     * one instance.
     */
    private final RoomDatabase database;
    /**
     * Writes with INSERT OR IGNORE, so a row whose key already exists is left as it was.
     */
    private final EntityInsertionAdapter<ConsentEntity> insertAdapter;
    /**
     * Writes with INSERT OR REPLACE, so a conflicting row is dropped and written anew.
     */
    private final EntityInsertionAdapter<ConsentEntity> insertOrReplaceAdapter;
    private final EntityDeletionOrUpdateAdapter<ConsentEntity> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ConsentEntity> updateAdapter;
    private final EntityUpsertionAdapter<ConsentEntity> upsertAdapter;

    /**
     * Deletes each entity by id inside one transaction. handleMultiple runs the DELETE once per
     * element, so an element whose id is absent is skipped without error. The returned Object
     * follows the Kotlin suspend convention: it is either the result or a suspension marker, and
     * the real result arrives through continuation.
     */
    @Override
    public Object delete(List<? extends ConsentEntity> list, Continuation<? super Unit> continuation) {
        final List<? extends ConsentEntity> value = list;
        // The true flag makes Room run the callable as a write transaction rather than a plain
        // read.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The transaction begins before the adapter runs, and endTransaction sits in
                // finally, so an exception on a later element also undoes the deletes already done
                // for earlier ones.
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    ConsentDaoImpl.access$getDeletionAdapter$p(ConsentDaoImpl.this).handleMultiple(value);
                    // Marking success just before returning is what makes endTransaction commit
                    // instead of roll back.
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts with OR IGNORE and returns one row id per input, in input order. An element that
     * clashes with an existing key is skipped and its slot holds -1. For example, inserting ids
     * [0, 7] when 7 already exists yields [newId, -1].
     */
    @Override
    public Object insert(List<? extends ConsentEntity> list, Continuation<? super List<Long>> continuation) {
        final List<? extends ConsentEntity> value = list;
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    List<Long> result = ConsentDaoImpl.access$getInsertAdapter$p(ConsentDaoImpl.this).insertAndReturnIdsList(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return result;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same flow with OR REPLACE: a row that already has the key is removed and the entity is
     * written in its place, so each slot in the returned list holds the id of a row actually
     * written.
     */
    @Override
    public Object insertOrReplace(List<? extends ConsentEntity> list, Continuation<? super List<Long>> continuation) {
        final List<? extends ConsentEntity> value = list;
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    List<Long> result = ConsentDaoImpl.access$getInsertOrReplaceAdapter$p(ConsentDaoImpl.this).insertAndReturnIdsList(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return result;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the base class's insertOrUpdate inside withTransaction, so any database calls it makes
     * share one transaction and commit or roll back together. The lambda receives the
     * transaction's own continuation and must pass it on.
     */
    @Override
    public Object insertOrUpdate(List<? extends ConsentEntity> list, Continuation<? super List<Long>> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> insertOrUpdateList(list, transactionContinuation), continuation);
    }

    /**
     * Updates each entity matched by id. An element whose id matches no row changes nothing and
     * raises no error, and the count of changed rows from handleMultiple is dropped.
     */
    @Override
    public Object update(List<? extends ConsentEntity> list, Continuation<? super Unit> continuation) {
        final List<? extends ConsentEntity> value = list;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    ConsentDaoImpl.access$getUpdateAdapter$p(ConsentDaoImpl.this).handleMultiple(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds all the adapters up front against the given database; each adapter compiles its SQL
     * once and binds one entity per execution. Every bind fills the placeholders in the query's
     * column order: id, category, channel, consentId, productCode.
     */
    public ConsentDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                // An entity with id 0 has that 0 turned into NULL by nullif in the query below.
                statement.bindLong(1, entity.getId());
                // Nullable text columns use bindNull, because the statement rejects a null string
                // passed to bindString.
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannel());
                }
                if (entity.getConsentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConsentId());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductCode());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) writes NULL in place of 0, so if id is an integer primary key
                // SQLite assigns the next row id. An entity with id 0 therefore gets a fresh id,
                // while one with id 12 keeps 12. OR IGNORE leaves an existing row with the same
                // key untouched.
                return "INSERT OR IGNORE INTO `ConsentEntity` (`id`,`category`,`channel`,`consentId`,`productCode`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannel());
                }
                if (entity.getConsentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConsentId());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductCode());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique key before inserting, so
                // the old row's data with that id is overwritten as a whole.
                return "INSERT OR REPLACE INTO `ConsentEntity` (`id`,`category`,`channel`,`consentId`,`productCode`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                // Deletion matches on id alone; the entity's other fields play no part.
                statement.bindLong(1, entity.getId());
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `ConsentEntity` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannel());
                }
                if (entity.getConsentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConsentId());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductCode());
                }
                // WHERE clause key
                statement.bindLong(6, entity.getId());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // Placeholder 6 is the WHERE key and placeholder 1 sets id to the same value, so
                // an update never moves a row to a new id. OR ABORT makes a constraint violation
                // fail the statement with an exception, and the caller's transaction then rolls
                // back.
                return "UPDATE OR ABORT `ConsentEntity` SET `id` = ?,`category` = ?,`channel` = ?,`consentId` = ?,`productCode` = ? WHERE `id` = ?";
            }
        };
        // Pairs a plain INSERT with an UPDATE. upsert tries the insert first and, if it fails on a
        // unique constraint, runs the update for the same entity. The existing row is therefore
        // changed in place rather than deleted and reinserted as OR REPLACE would do.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannel());
                }
                if (entity.getConsentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConsentId());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductCode());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With no conflict clause, a duplicate key throws, and that failure is what leads
                // to the update branch.
                return "INSERT INTO `ConsentEntity` (`id`,`category`,`channel`,`consentId`,`productCode`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter<ConsentEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ConsentEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannel());
                }
                if (entity.getConsentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConsentId());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductCode());
                }
                // WHERE clause key
                statement.bindLong(6, entity.getId());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // A plain UPDATE with the same binding layout as updateAdapter, placeholder 6
                // again being the WHERE key.
                return "UPDATE `ConsentEntity` SET `id` = ?,`category` = ?,`channel` = ?,`consentId` = ?,`productCode` = ? WHERE `id` = ?";
            }
        });
    }

    /**
     * Static accessors that the callables use to reach this DAO's private fields; each returns the
     * field as it stands.
     */
    static RoomDatabase access$getDatabase$p(ConsentDaoImpl $this) {
        return $this.database;
    }

    static EntityDeletionOrUpdateAdapter access$getDeletionAdapter$p(ConsentDaoImpl $this) {
        return $this.deletionAdapter;
    }

    static EntityInsertionAdapter access$getInsertAdapter$p(ConsentDaoImpl $this) {
        return $this.insertAdapter;
    }

    static EntityInsertionAdapter access$getInsertOrReplaceAdapter$p(ConsentDaoImpl $this) {
        return $this.insertOrReplaceAdapter;
    }

    static EntityDeletionOrUpdateAdapter access$getUpdateAdapter$p(ConsentDaoImpl $this) {
        return $this.updateAdapter;
    }

    static EntityUpsertionAdapter access$getUpsertAdapter$p(ConsentDaoImpl $this) {
        return $this.upsertAdapter;
    }

    /**
     * No type converters are needed because every column binds as a long or a string.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Calls the base class implementation directly; calling insertOrUpdate here would reach this
     * class's override again and recurse without end.
     */
    private Object insertOrUpdateEntity(ConsentEntity entity, Continuation continuation) {
        return super.insertOrUpdate(entity, continuation);
    }

    /**
     * List form of the same direct base-class call, used by the list insertOrUpdate lambda.
     */
    private Object insertOrUpdateList(List<? extends ConsentEntity> list, Continuation continuation) {
        return super.insertOrUpdate(list, continuation);
    }

    /**
     * Reads every row outside any transaction and returns them as new entities; an empty table
     * yields an empty list. The cancellation signal is handed to CoroutinesRoom so a cancelled
     * caller can stop the read.
     */
    @Override
    public Object findAll(Continuation<? super List<ConsentEntity>> $completion) {
        // Takes a query with zero bind arguments from Room's pool; it must be released once the
        // cursor is finished, which the finally below does.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ConsentEntity", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<ConsentEntity>>() {
            @Override
            @NonNull
            public List<ConsentEntity> call() throws Exception {
                ConsentEntity _item;
                Cursor _cursor = DBUtil.query(ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this), _sql, false, null);
                try {
                    // Column positions are looked up once by name. A missing column throws instead
                    // of reading the wrong field, so a schema mismatch fails at once.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    int _cursorIndexOfConsentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consentId");
                    int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
                    // Sized from the row count so the list does not regrow while filling.
                    List<ConsentEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each text column maps SQL NULL back to null. The id is read with getLong
                        // and gets no such check.
                        ConsentEntity consentEntity = new ConsentEntity(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory), _cursor.isNull(_cursorIndexOfChannel) ? null : _cursor.getString(_cursorIndexOfChannel), _cursor.isNull(_cursorIndexOfConsentId) ? null : _cursor.getString(_cursorIndexOfConsentId), _cursor.isNull(_cursorIndexOfProductCode) ? null : _cursor.getString(_cursorIndexOfProductCode));
                        _item = consentEntity;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes before the query returns to the pool, whether the mapping
                    // succeeded or threw.
                    _cursor.close();
                    _sql.release();
                }
            }
        }, $completion);
    }

    /**
     * Single-entity delete in its own transaction; handle runs the DELETE once for this entity's
     * id.
     */
    @Override
    public Object delete(ConsentEntity consentEntity, Continuation<? super Unit> continuation) {
        final ConsentEntity value = consentEntity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    ConsentDaoImpl.access$getDeletionAdapter$p(ConsentDaoImpl.this).handle(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped the entity because its key already
     * exists. The primitive result is boxed for the continuation.
     */
    @Override
    public Object insert(ConsentEntity consentEntity, Continuation<? super Long> continuation) {
        final ConsentEntity value = consentEntity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    long result = ConsentDaoImpl.access$getInsertAdapter$p(ConsentDaoImpl.this).insertAndReturnId(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Long.valueOf(result);
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the id of the row written, after any row with the same key has been replaced.
     */
    @Override
    public Object insertOrReplace(ConsentEntity consentEntity, Continuation<? super Long> continuation) {
        final ConsentEntity value = consentEntity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    long result = ConsentDaoImpl.access$getInsertOrReplaceAdapter$p(ConsentDaoImpl.this).insertAndReturnId(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Long.valueOf(result);
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Single-entity form of insertOrUpdate with the same transaction wrapping, routed through
     * insertOrUpdateEntity.
     */
    @Override
    public Object insertOrUpdate(ConsentEntity consentEntity, Continuation<? super Long> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> insertOrUpdateEntity(consentEntity, transactionContinuation), continuation);
    }

    /**
     * Updates the row whose id matches; if none matches, the table stays unchanged and no error is
     * raised.
     */
    @Override
    public Object update(ConsentEntity consentEntity, Continuation<? super Unit> continuation) {
        final ConsentEntity value = consentEntity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    ConsentDaoImpl.access$getUpdateAdapter$p(ConsentDaoImpl.this).handle(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the insert-then-update pair inside one transaction, so the failed insert and the update
     * that follows it commit together.
     */
    @Override
    public Object upsert(ConsentEntity consentEntity, Continuation<? super Unit> continuation) {
        final ConsentEntity value = consentEntity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).beginTransaction();
                try {
                    ConsentDaoImpl.access$getUpsertAdapter$p(ConsentDaoImpl.this).upsert(value);
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDaoImpl.access$getDatabase$p(ConsentDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }
}
