/*
 * Stores and reads vehicle link rows through Room, turning each VehiclesEntity.VehicleLinksEntity
 * into seven string columns and back. Rows are matched by the pair of vin and type. The
 * entity-based writes (insert, insertOrReplace, update, delete, upsert, each with a single and a
 * list form) hand one of the adapters built in the constructor to CoroutinesRoom.execute, and each
 * runs in its own transaction. insertOrUpdate and synchronize instead run the inherited
 * VehicleConnectedSupportDAO logic inside RoomDatabase.withTransaction. The queries, the Flows,
 * deleteAll and deleteByVin only touch rows whose type is 'connected_support', while entity-based
 * writes act on whatever vin and type the entity carries.
 */
package oneapp.framework.db.daos.vehicle;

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

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.entities.vehicle.VehiclesEntity;

/**
 * Holds one RoomDatabase plus seven statement helpers compiled against it. The anonymous Callables
 * and Flow producers below reach these private fields through the static access$ getters at the
 * end of the class rather than reading the fields directly.
 */
public final class VehicleLinksDao extends VehicleConnectedSupportDAO {
    /**
     * Database that every adapter, shared statement and ad-hoc query here runs against. Each write
     * method opens and closes its transaction on this same object, so the adapter work and the
     * transaction are always on one database.
     */
    private final RoomDatabase database;
    /**
     * INSERT OR IGNORE adapter: when a row collides with an existing key, that row is skipped
     * without error and the id reported for it is -1, so callers must not read -1 as a failure of
     * the whole batch.
     */
    private final EntityInsertionAdapter<VehiclesEntity.VehicleLinksEntity> insertAdapter;
    /**
     * INSERT OR REPLACE adapter: a colliding row is deleted and the new values are inserted in its
     * place, so every column of the old row is lost, including ones the new entity leaves null.
     */
    private final EntityInsertionAdapter<VehiclesEntity.VehicleLinksEntity> insertOrReplaceAdapter;
    /**
     * Deletes by the entity's vin and type only. The name, link and other columns of the passed
     * entity are ignored, so a stale copy still deletes the current row.
     */
    private final EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleLinksEntity> deleteAdapter;
    /**
     * UPDATE OR ABORT adapter keyed on vin and type. A constraint violation throws, which skips
     * setTransactionSuccessful in the caller and rolls back the whole batch.
     */
    private final EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleLinksEntity> updateAdapter;
    /**
     * One compiled DELETE statement reused across deleteAll calls. It is acquired and released per
     * call, never held open between calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Insert-then-update pair used only by upsert. It is built from its own two adapters, not from
     * insertAdapter or updateAdapter, so changing those does not change upsert.
     */
    private final EntityUpsertionAdapter<VehiclesEntity.VehicleLinksEntity> upsertAdapter;
    
    /**
     * Builds every adapter eagerly from the given database. The SQL text is only compiled when an
     * adapter is first used, but all of them must target the same table and column order as
     * VehicleLinksEntity.
     */
    public VehicleLinksDao(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // Parameter indexes 1 to 7 follow the column list in createQuery (vin, type, name, link,
        // imageUrl, body, buttonText). Reordering either side without the other would write values
        // into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                // Each nullable getter is checked so that a null field is written as SQL NULL
                // through bindNull rather than passed to bindString. The same pattern repeats for
                // every column in every adapter below.
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                if (entity.getButtonText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getButtonText());
                }
            }

            // Conflict clause IGNORE makes duplicate keys silently skipped. The list insert
            // therefore never throws for a key that already exists.
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Same seven-column binding as insertAdapter; only the conflict clause in createQuery
        // differs.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                if (entity.getButtonText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getButtonText());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With REPLACE, SQLite removes the conflicting row before inserting. The id
                // returned is that of the newly inserted row, not the old one.
                return "INSERT OR REPLACE INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Only two parameters are bound because the DELETE filters on the key columns alone.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                // Index 1 is vin and index 2 is type, matching the order of the placeholders in
                // the WHERE clause below. A null vin or type binds NULL, and `vin = NULL` is never
                // true in SQL, so such an entity deletes nothing.
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `VehicleLinksEntity` WHERE `vin` = ? AND `type` = ?";
            }
        };
        // Nine parameters: 1 to 7 fill the SET list and 8 to 9 repeat vin and type for the WHERE
        // clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                if (entity.getButtonText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getButtonText());
                }
                // The WHERE key is taken from the same entity as the SET values, so vin and type
                // are rewritten to themselves. To move a link to another vin or type, a maintainer
                // must delete the old row and insert a new one; update alone cannot change the
                // key.
                if (entity.getVin() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getType());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT undoes only the failing statement and raises an exception. Because the
                // callers wrap it in a transaction they do not mark successful on failure, earlier
                // updates in the same list are rolled back too.
                return "UPDATE OR ABORT `VehicleLinksEntity` SET `vin` = ?,`type` = ?,`name` = ?,`link` = ?,`imageUrl` = ?,`body` = ?,`buttonText` = ? WHERE `vin` = ? AND `type` = ?";
            }
        };
        // Unlike the entity-based delete, this statement ignores vin and clears every row of type
        // 'connected_support' for all vehicles. Rows of any other type survive.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM VehicleLinksEntity WHERE type = 'connected_support'";
            }
        };
        // The library upsert first runs the plain INSERT below. Only when that fails on a
        // uniqueness conflict does it run the UPDATE keyed on vin and type. Any other error from
        // the insert is rethrown.
        this.upsertAdapter = new EntityUpsertionAdapter<VehiclesEntity.VehicleLinksEntity>(new EntityInsertionAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                if (entity.getButtonText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getButtonText());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // No conflict clause here on purpose for the upsert: a duplicate key must throw so
                // that the upsert adapter can detect it and switch to the update.
                return "INSERT INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleLinksEntity>(__db) {
            // Update half of the upsert, reached only after the insert collided. It binds the
            // seven columns, then vin and type again as the WHERE key, exactly like updateAdapter.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehiclesEntity.VehicleLinksEntity entity) {
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                if (entity.getButtonText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getButtonText());
                }
                if (entity.getVin() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVin());
                }
                if (entity.getType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getType());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // Plain UPDATE; ABORT is SQLite's default conflict resolution, so this behaves
                // like the UPDATE OR ABORT in updateAdapter.
                return "UPDATE `VehicleLinksEntity` SET `vin` = ?,`type` = ?,`name` = ?,`link` = ?,`imageUrl` = ?,`body` = ?,`buttonText` = ? WHERE `vin` = ? AND `type` = ?";
            }
        });
    }
    
    /**
     * Inserts the whole list with INSERT OR IGNORE and returns one id per input entity in the same
     * order. For example, [A, B] where B's vin and type already exist yields [newId, -1]. The true
     * flag asks Room to run the callable on its transaction dispatcher.
     */
    @Override
    public Object insert(final List<? extends VehiclesEntity.VehicleLinksEntity> list, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                // Begin, work, mark successful, then end in finally. If the adapter throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row of
                // the list, so the insert is all-or-nothing.
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                List<Long> _result;
                try {
                    // An empty list returns an empty id list and still opens and commits an empty
                    // transaction.
                    _result = VehicleLinksDao.access$getInsertAdapter$p(VehicleLinksDao.this).insertAndReturnIdsList(list);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
                return _result;
            }
        }, $completion);
    }
    
    /**
     * Same transaction shape as the list insert, but colliding rows are replaced. The returned ids
     * are those of the freshly inserted rows.
     */
    @Override
    public Object insertOrReplace(final List<? extends VehiclesEntity.VehicleLinksEntity> list, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                List<Long> _result;
                try {
                    _result = VehicleLinksDao.access$getInsertOrReplaceAdapter$p(VehicleLinksDao.this).insertAndReturnIdsList(list);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
                return _result;
            }
        }, $completion);
    }
    
    /**
     * Deletes each entity by its vin and type inside one transaction. Entities whose key is not in
     * the table are simply not matched.
     */
    @Override
    public Object delete(final List<? extends VehiclesEntity.VehicleLinksEntity> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    // handleMultiple reports how many rows it affected, but that count is dropped
                    // and callers only receive Unit.
                    VehicleLinksDao.access$getDeleteAdapter$p(VehicleLinksDao.this).handleMultiple(list);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Updates each entity by its vin and type in one transaction. Entities with no matching row
     * change nothing and raise no error.
     */
    @Override
    public Object update(final List<? extends VehiclesEntity.VehicleLinksEntity> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    // A constraint failure on any element aborts here. The finally block then ends
                    // the transaction without it being marked successful, discarding the updates
                    // already made for earlier elements.
                    VehicleLinksDao.access$getUpdateAdapter$p(VehicleLinksDao.this).handleMultiple(list);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Runs the inherited list insertOrUpdate inside withTransaction. The DAO calls it makes, which
     * land back on this class's suspend methods, therefore commit or roll back together.
     */
    @Override
    public Object insertOrUpdate(final List<? extends VehiclesEntity.VehicleLinksEntity> objList, final Continuation<? super List<Long>> $completion) {
        VehicleLinksDao dao = this;
        // The lambda must go through insertOrUpdateAll, which calls super, rather than
        // this.insertOrUpdate. Calling the override again would re-enter this method and open
        // nested withTransaction calls without end.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> dao.insertOrUpdateAll(objList, continuation), $completion);
    }
    
    /**
     * Returns the immutable shared empty list from Collections, so callers must not try to add to
     * it.
     */
    @NonNull
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
    
    /**
     * Calls the superclass single-entity insertOrUpdate explicitly, skipping this class's
     * override. This is what keeps the insertOrUpdate override from recursing into itself.
     */
    private Object insertOrUpdateOne(VehiclesEntity.VehicleLinksEntity entity, Continuation continuation) {
        return super.insertOrUpdate(entity, continuation);
    }
    
    /**
     * List counterpart of insertOrUpdateOne. It binds to the superclass overload that takes a
     * List.
     */
    private Object insertOrUpdateAll(List list, Continuation continuation) {
        return super.insertOrUpdate(list, continuation);
    }
    
    /**
     * Reaches the superclass synchronize, so the override below can wrap it in a transaction
     * without calling itself.
     */
    private Object syncList(List list, Continuation continuation) {
        return super.synchronize(list, continuation);
    }
    
    /**
     * Removes all 'connected_support' rows in one transaction, whatever their vin.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins. The outer
                // finally hands it back even if beginTransaction or the delete throws.
                final SupportSQLiteStatement statement = VehicleLinksDao.access$getDeleteAllStatement$p(VehicleLinksDao.this).acquire();
                Unit result;
                try {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                    try {
                        // The number of deleted rows is not reported to the caller. Zero matching
                        // rows is not an error.
                        statement.executeUpdateDelete();
                        VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                    }
                } finally {
                    // Releasing lets the next deleteAll reuse the same compiled statement;
                    // skipping this step would leave it marked as in use.
                    VehicleLinksDao.access$getDeleteAllStatement$p(VehicleLinksDao.this).release(statement);
                }
                return result;
            }
        }, $completion);
    }
    
    /**
     * Deletes 'connected_support' rows for a set of vins. The SQL is built per call because the
     * number of placeholders depends on the list size.
     */
    @Override
    public Object deleteByVin(final List<String> vins, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // For vins ["A", "B"] the builder produces "DELETE FROM VehicleLinksEntity WHERE
                // vin IN(?,?) AND type = 'connected_support'", with "A" bound at index 1 and "B"
                // at index 2.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM VehicleLinksEntity WHERE vin IN(");
                StringUtil.appendPlaceholders(_stringBuilder, vins.size());
                final String _sql = _stringBuilder.append(") AND type = 'connected_support'").toString();
                // The statement is compiled fresh on each call and not cached, since its text
                // changes with the vin count.
                final SupportSQLiteStatement _stmt = VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).compileStatement(_sql);
                int _argIndex = 1;
                for (final String _item : vins) {
                    // A null vin binds NULL; SQL's IN never matches NULL, so that entry deletes
                    // nothing while the others still apply.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    }
                    else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    // Parameter indexes start at 1 and advance once per vin, in list order,
                    // keeping each value aligned with its placeholder.
                    ++_argIndex;
                }
                // Binding happens before the transaction opens; only the execution itself is
                // inside begin and end.
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Single-entity delete by vin and type. The affected-row count from handle is discarded here
     * as well.
     */
    @Override
    public Object delete(final VehiclesEntity.VehicleLinksEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    VehicleLinksDao.access$getDeleteAdapter$p(VehicleLinksDao.this).handle(entity);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Emits the current list of 'connected_support' rows and emits again whenever the
     * VehicleLinksEntity table is invalidated by a write.
     */
    @Override
    public Flow<List<VehiclesEntity.VehicleLinksEntity>> observeAll() {
        // The query is acquired once, with zero bound arguments, and reused by every re-run of the
        // Flow's callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VehicleLinksEntity WHERE type = 'connected_support'", 0);
        // createFlow re-runs the callable each time Room's invalidation tracker reports a change
        // to the named table. The false flag runs it outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "VehicleLinksEntity" }, new Callable<List<VehiclesEntity.VehicleLinksEntity>>() {
            @Override
            @NonNull
            public List<VehiclesEntity.VehicleLinksEntity> call() throws Exception {
                // Each emission opens a new cursor on the shared query. The false argument leaves
                // the cursor uncopied into memory.
                final Cursor _cursor = DBUtil.query(VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this), _statement, false, null);
                try {
                    // Column indexes are resolved once per query, before iterating.
                    // getColumnIndexOrThrow throws if the table lacks one of these seven columns.
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
                    // Presized to the row count. An empty table yields an empty list, not null.
                    final List<VehiclesEntity.VehicleLinksEntity> _result = new ArrayList<VehiclesEntity.VehicleLinksEntity>(_cursor.getCount());
                    String _tmpVin;
                    String _tmpType;
                    String _tmpName;
                    String _tmpLink;
                    String _tmpImageUrl;
                    String _tmpBody;
                    String _tmpButtonText;
                    // The temporaries are declared outside the loop but reassigned for every
                    // column on every row, so no value carries over from the previous row.
                    while (_cursor.moveToNext()) {
                        // A NULL column becomes a null field; getString is only called on non-null
                        // cells.
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        }
                        else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        }
                        else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        }
                        else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        }
                        else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        }
                        else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        }
                        else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        if (_cursor.isNull(_cursorIndexOfButtonText)) {
                            _tmpButtonText = null;
                        }
                        else {
                            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                        }
                        // Arguments are passed in the entity constructor's order: vin, type, name,
                        // link, imageUrl, body, buttonText.
                        _result.add(new VehiclesEntity.VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText));
                    }
                    return _result;
                }
                finally {
                    // Only the cursor is closed here. The query must stay alive because the Flow
                    // may re-run it on the next table change.
                    _cursor.close();
                }
            }
            
            // The query is released only when this callable is garbage-collected, which ties its
            // lifetime to the Flow rather than to any single emission.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    /**
     * Observes at most one 'connected_support' row for the given vin. Each table change
     * re-queries, emitting null while no such row exists.
     */
    @Override
    public Flow<VehiclesEntity.VehicleLinksEntity> observeByVin(final String vehicleVin) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VehicleLinksEntity WHERE vin = ? AND type = 'connected_support' LIMIT 1", 1);
        // The vin is bound once, up front. Every re-run of the Flow uses the same value. A null
        // vin matches no row, because `vin = NULL` is never true, so the Flow then only ever emits
        // null.
        if (vehicleVin == null) {
            _statement.bindNull(1);
        }
        else {
            _statement.bindString(1, vehicleVin);
        }
        // The callable is marked Nullable because an empty result produces a null emission, not an
        // exception.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "VehicleLinksEntity" }, new Callable<VehiclesEntity.VehicleLinksEntity>() {
            @Override
            @Nullable
            public VehiclesEntity.VehicleLinksEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
                    final VehiclesEntity.VehicleLinksEntity _result;
                    // LIMIT 1 returns at most one row, so moveToFirst is enough. If it returns
                    // false the result is null.
                    if (_cursor.moveToFirst()) {
                        String _tmpVin;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        }
                        else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        }
                        else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        }
                        else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        }
                        else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        }
                        else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        }
                        else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        String _tmpButtonText;
                        if (_cursor.isNull(_cursorIndexOfButtonText)) {
                            _tmpButtonText = null;
                        }
                        else {
                            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                        }
                        _result = new VehiclesEntity.VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText);
                    }
                    else {
                        // No matching row: the Flow emits null and keeps observing, so a later
                        // insert for this vin makes it emit the row.
                        _result = null;
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }
            
            // As in observeAll, the bound query lives as long as the Flow's callable and is
            // released on finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    /**
     * Inserts one entity with INSERT OR IGNORE and returns its row id, or -1 when a row with the
     * same key already exists and the insert was skipped.
     */
    @Override
    public Object insert(final VehiclesEntity.VehicleLinksEntity entity, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    // Unboxed long from the adapter; it is autoboxed to Long on return.
                    final long _result = VehicleLinksDao.access$getInsertAdapter$p(VehicleLinksDao.this).insertAndReturnId(entity);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return _result;
                }
                finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Inserts one entity, replacing any row with the same key. The returned id belongs to the
     * newly written row.
     */
    @Override
    public Object insertOrReplace(final VehiclesEntity.VehicleLinksEntity entity, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    final long _result = VehicleLinksDao.access$getInsertOrReplaceAdapter$p(VehicleLinksDao.this).insertAndReturnId(entity);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return _result;
                }
                finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * One-shot read of every 'connected_support' row. The false flag runs it on Room's query
     * dispatcher rather than in a transaction.
     */
    @Override
    public Object queryAll(final Continuation<? super List<VehiclesEntity.VehicleLinksEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VehicleLinksEntity WHERE type = 'connected_support'", 0);
        // The signal is handed to execute, which cancels it if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<VehiclesEntity.VehicleLinksEntity>>() {
            @Override
            @NonNull
            public List<VehiclesEntity.VehicleLinksEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
                    // An empty result gives an empty list, so callers never have to handle null
                    // here.
                    final List<VehiclesEntity.VehicleLinksEntity> _result = new ArrayList<VehiclesEntity.VehicleLinksEntity>(_cursor.getCount());
                    String _tmpVin;
                    String _tmpType;
                    String _tmpName;
                    String _tmpLink;
                    String _tmpImageUrl;
                    String _tmpBody;
                    String _tmpButtonText;
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        }
                        else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        }
                        else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        }
                        else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        }
                        else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        }
                        else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        }
                        else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        if (_cursor.isNull(_cursorIndexOfButtonText)) {
                            _tmpButtonText = null;
                        }
                        else {
                            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                        }
                        _result.add(new VehiclesEntity.VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText));
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                    // Unlike the Flow variants, the query runs only once. It is therefore released
                    // right after the cursor closes, in the same finally block.
                    _statement.release();
                }
            }
        }, $completion);
    }
    
    /**
     * One-shot lookup of the first 'connected_support' row for a vin. It returns null when none
     * exists, including when vehicleVin is null.
     */
    @Override
    public Object queryByVin(final String vehicleVin, final Continuation<? super VehiclesEntity.VehicleLinksEntity> $completion) {
        // Same SQL as observeByVin; here the query is released after a single execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VehicleLinksEntity WHERE vin = ? AND type = 'connected_support' LIMIT 1", 1);
        if (vehicleVin == null) {
            _statement.bindNull(1);
        }
        else {
            _statement.bindString(1, vehicleVin);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<VehiclesEntity.VehicleLinksEntity>() {
            @Override
            @Nullable
            public VehiclesEntity.VehicleLinksEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
                    final VehiclesEntity.VehicleLinksEntity _result;
                    if (_cursor.moveToFirst()) {
                        String _tmpVin;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        }
                        else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        }
                        else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        }
                        else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        }
                        else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        }
                        else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        }
                        else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        String _tmpButtonText;
                        if (_cursor.isNull(_cursorIndexOfButtonText)) {
                            _tmpButtonText = null;
                        }
                        else {
                            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                        }
                        _result = new VehiclesEntity.VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText);
                    }
                    else {
                        // Null signals that no row matches; it is a normal result, not an error.
                        _result = null;
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                    // The query was acquired for this one call, so it is released together with
                    // the cursor.
                    _statement.release();
                }
            }
        }, $completion);
    }
    
    /**
     * Single-entity form: the inherited insertOrUpdate runs inside withTransaction. Whatever
     * inserts or updates it makes through this DAO commit together or roll back together.
     */
    @Override
    public Object insertOrUpdate(final VehiclesEntity.VehicleLinksEntity obj, final Continuation<? super Long> $completion) {
        VehicleLinksDao dao = this;
        // The call goes through insertOrUpdateOne, and thus super, so it does not re-enter this
        // override.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> dao.insertOrUpdateOne(obj, continuation), $completion);
    }
    
    /**
     * Runs the inherited synchronize for the list inside one withTransaction. A failure partway
     * through leaves the table as it was before the call.
     */
    @Override
    public Object synchronize(final List<VehiclesEntity.VehicleLinksEntity> list, final Continuation<? super Unit> $completion) {
        VehicleLinksDao dao = this;
        // syncList calls super.synchronize; calling this.synchronize here would loop back into
        // this method.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> dao.syncList(list, continuation), $completion);
    }
    
    /**
     * Updates one row matched by the entity's vin and type. When no row matches, nothing changes
     * and no error is raised.
     */
    @Override
    public Object update(final VehiclesEntity.VehicleLinksEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    // handle returns the number of rows updated, 0 or 1 given the key match, but
                    // the value is not passed on.
                    VehicleLinksDao.access$getUpdateAdapter$p(VehicleLinksDao.this).handle(entity);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Writes one entity whether or not its row exists: the insert is tried first, and on a key
     * conflict the row is updated in place.
     */
    @Override
    public Object upsert(final VehiclesEntity.VehicleLinksEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).beginTransaction();
                try {
                    // Both the insert attempt and any fallback update run in this one transaction.
                    // An unexpected failure therefore rolls back both.
                    VehicleLinksDao.access$getUpsertAdapter$p(VehicleLinksDao.this).upsert(entity);
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VehicleLinksDao.access$getDatabase$p(VehicleLinksDao.this).endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Static getters used by the anonymous callables above to reach the private fields. Each
     * returns the field as stored, with no copy.
     */
    static EntityInsertionAdapter access$getInsertAdapter$p(VehicleLinksDao dao) {
        return dao.insertAdapter;
    }
    
    static EntityInsertionAdapter access$getInsertOrReplaceAdapter$p(VehicleLinksDao dao) {
        return dao.insertOrReplaceAdapter;
    }
    
    /**
     * Every callable fetches the database through this getter for begin, commit and end, so all of
     * them share the single instance given to the constructor.
     */
    static RoomDatabase access$getDatabase$p(VehicleLinksDao dao) {
        return dao.database;
    }
    
    /**
     * Used by deleteAll to acquire and release the shared delete statement.
     */
    static SharedSQLiteStatement access$getDeleteAllStatement$p(VehicleLinksDao dao) {
        return dao.deleteAllStatement;
    }
    
    static EntityDeletionOrUpdateAdapter access$getDeleteAdapter$p(VehicleLinksDao dao) {
        return dao.deleteAdapter;
    }
    
    static EntityDeletionOrUpdateAdapter access$getUpdateAdapter$p(VehicleLinksDao dao) {
        return dao.updateAdapter;
    }
    
    /**
     * Used only by upsert; the other adapters have their own getters above.
     */
    static EntityUpsertionAdapter access$getUpsertAdapter$p(VehicleLinksDao dao) {
        return dao.upsertAdapter;
    }
}
