/*
 * Persists subscription package rows through five statement adapters. Each adapter renders one SQL
 * statement and binds an entity's eighteen fields into it. The constructor builds the adapters
 * once against the shared database. Each CRUD method then runs on Room's coroutine executor
 * through CoroutinesRoom.execute, opens an explicit transaction, delegates to one adapter, and
 * commits only if that adapter returns without throwing. The two insertOrUpdate overloads instead
 * wrap the inherited base-class logic in RoomDatabaseKt.withTransaction, so the statements that
 * logic issues commit or roll back together.
 */
package oneapp.framework.db.daos.subscription;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity;

/**
 * Methods return Object because they are Kotlin suspend functions seen from Java. The trailing
 * Continuation receives the real result, and the returned value may be the coroutine suspension
 * marker rather than the result itself.
 */
public final class SubscriptionPackageDaoImpl extends SubscriptionPackageDAO {
    /**
     * Shared handle used for executor dispatch and for the explicit transactions; each adapter
     * also prepares its statement against it.
     */
    private final RoomDatabase database;

    /**
     * Used by both insert overloads; a row that conflicts with a stored one is skipped rather than
     * written.
     */
    private final EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>
            insertAdapter;

    /**
     * Backs the insertOrReplace overloads; a key conflict removes the existing row before the new
     * one is written.
     */
    private final EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>
            replaceAdapter;

    /**
     * Deletes by entityId alone, so the other field values of the passed entity play no part in
     * choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>
            deleteAdapter;

    /**
     * Rewrites every column of the row matched by entityId; used by both update overloads.
     */
    private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>
            updateAdapter;

    /**
     * Pairs a plain insert with an update statement; used only by upsert.
     */
    private final EntityUpsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>
            upsertAdapter;

    /**
     * Precondition: db must be the database that owns the SubscriptionPackageEntity table, because
     * each adapter prepares its SQL against it.
     */
    public SubscriptionPackageDaoImpl(@NonNull final RoomDatabase db) {
        this.database = db;
        // Adapters are built once here and reused on every call, so each statement is prepared by
        // its adapter rather than rebuilt by the DAO methods.
        this.insertAdapter = new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Parameter 1 goes through nullif(?, 0), so an entity whose entityId is 0 is
                // written with a NULL key. When the key column is an INTEGER PRIMARY KEY, SQLite
                // then assigns the next rowid, and insertAndReturnId reports that new id. Under OR
                // IGNORE, a row that hits a constraint is dropped and the insert call yields -1
                // instead of an id.
                return "INSERT OR IGNORE INTO `SubscriptionPackageEntity` (`entityId`,`subscriptionEntityId`,`productID`,`productCode`,`packageID`,`ratePlanID`,`term`,`termUnit`,`subscriptionTerm`,`displaySubscriptionTerm`,`subscriptionStartDate`,`subscriptionEndDate`,`type`,`price`,`discount`,`currency`,`displayOneTime`,`displayOneTimeDtl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                // Indices are 1-based and follow the column list in the query: entityId is 1,
                // subscriptionEntityId is 2, and so on up to displayOneTimeDtl at 18. Reordering
                // either side would write values into the wrong columns without any error.
                statement.bindLong(1, entity.getEntityId());
                statement.bindLong(2, entity.getSubscriptionEntityId());
                // Each nullable field is checked first because the bind methods take non-null
                // values; a null field is stored as SQL NULL instead of causing an exception.
                if (entity.getProductID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductID());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductCode());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRatePlanID());
                }
                // term is bound as an integer only after the null check; unboxing a null term for
                // bindLong would throw a NullPointerException.
                if (entity.getTerm() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTermUnit());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplaySubscriptionTerm());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubscriptionStartDate());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubscriptionEndDate());
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                // price and discount are stored as REAL values and, like term, are unboxed only
                // once they are known to be non-null.
                if (entity.getPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getPrice());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getDiscount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getDisplayOneTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDisplayOneTime());
                }
                if (entity.getDisplayOneTimeDtl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDisplayOneTimeDtl());
                }
            }
        };
        // Shares the column list and bindings with the insert adapter; only the conflict clause
        // differs.
        this.replaceAdapter = new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE deletes any stored row that clashes on a unique or primary key and
                // then inserts this one, so a conflict still returns an id rather than -1. An
                // entityId of 0 still becomes NULL here and gets a fresh key.
                return "INSERT OR REPLACE INTO `SubscriptionPackageEntity` (`entityId`,`subscriptionEntityId`,`productID`,`productCode`,`packageID`,`ratePlanID`,`term`,`termUnit`,`subscriptionTerm`,`displaySubscriptionTerm`,`subscriptionStartDate`,`subscriptionEndDate`,`type`,`price`,`discount`,`currency`,`displayOneTime`,`displayOneTimeDtl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                // Binding mirrors the insert adapter field for field; a change to one column
                // mapping has to be repeated in all four statements that write full rows.
                statement.bindLong(1, entity.getEntityId());
                statement.bindLong(2, entity.getSubscriptionEntityId());
                if (entity.getProductID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductID());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductCode());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTermUnit());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplaySubscriptionTerm());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubscriptionStartDate());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubscriptionEndDate());
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getPrice());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getDiscount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getDisplayOneTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDisplayOneTime());
                }
                if (entity.getDisplayOneTimeDtl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDisplayOneTimeDtl());
                }
            }
        };
        // Needs only the key from each entity, so a partly filled entity still deletes the right
        // row as long as its entityId is set.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the key is bound, so an entity with entityId 0 matches no row unless one is
                // stored with key 0; in that case the delete changes nothing and raises no error.
                return "DELETE FROM `SubscriptionPackageEntity` WHERE `entityId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                statement.bindLong(1, entity.getEntityId());
            }
        };
        // Writes all eighteen columns, so any field left null on the entity overwrites the stored
        // value with NULL.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement; the calling
                // transaction then rolls back because setTransactionSuccessful is never reached.
                // entityId appears twice, once as the first SET value and once as the WHERE value.
                return "UPDATE OR ABORT `SubscriptionPackageEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`productID` = ?,`productCode` = ?,`packageID` = ?,`ratePlanID` = ?,`term` = ?,`termUnit` = ?,`subscriptionTerm` = ?,`displaySubscriptionTerm` = ?,`subscriptionStartDate` = ?,`subscriptionEndDate` = ?,`type` = ?,`price` = ?,`discount` = ?,`currency` = ?,`displayOneTime` = ?,`displayOneTimeDtl` = ? WHERE `entityId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                statement.bindLong(1, entity.getEntityId());
                statement.bindLong(2, entity.getSubscriptionEntityId());
                if (entity.getProductID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductID());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductCode());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTermUnit());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplaySubscriptionTerm());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubscriptionStartDate());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubscriptionEndDate());
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getPrice());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getDiscount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getDisplayOneTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDisplayOneTime());
                }
                if (entity.getDisplayOneTimeDtl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDisplayOneTimeDtl());
                }
                // Parameter 19 is the WHERE key and takes the same entityId as parameter 1, so an
                // update never moves a row to another key. An entity whose id matches no row
                // updates nothing.
                statement.bindLong(19, entity.getEntityId());
            }
        };
        // EntityUpsertionAdapter runs the insert first. When that insert fails with a unique or
        // primary-key constraint error, it runs the update below for the same entity; other
        // failures propagate to the caller.
        this.upsertAdapter = new EntityUpsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Plain INSERT uses SQLite's default ABORT conflict action, so a duplicate key
                // throws, and that exception is what lets the upsertion adapter detect the
                // existing row. An entityId of 0 still becomes NULL, so that entity does not clash
                // on the key when the column is an INTEGER PRIMARY KEY.
                return "INSERT INTO `SubscriptionPackageEntity` (`entityId`,`subscriptionEntityId`,`productID`,`productCode`,`packageID`,`ratePlanID`,`term`,`termUnit`,`subscriptionTerm`,`displaySubscriptionTerm`,`subscriptionStartDate`,`subscriptionEndDate`,`type`,`price`,`discount`,`currency`,`displayOneTime`,`displayOneTimeDtl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                statement.bindLong(1, entity.getEntityId());
                statement.bindLong(2, entity.getSubscriptionEntityId());
                if (entity.getProductID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductID());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductCode());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTermUnit());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplaySubscriptionTerm());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubscriptionStartDate());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubscriptionEndDate());
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getPrice());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getDiscount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getDisplayOneTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDisplayOneTime());
                }
                if (entity.getDisplayOneTimeDtl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDisplayOneTimeDtl());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The fallback update has no OR clause, so it also aborts on a constraint
                // violation. Its WHERE key at index 19 is the same entityId the failed insert
                // tried to use.
                return "UPDATE `SubscriptionPackageEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`productID` = ?,`productCode` = ?,`packageID` = ?,`ratePlanID` = ?,`term` = ?,`termUnit` = ?,`subscriptionTerm` = ?,`displaySubscriptionTerm` = ?,`subscriptionStartDate` = ?,`subscriptionEndDate` = ?,`type` = ?,`price` = ?,`discount` = ?,`currency` = ?,`displayOneTime` = ?,`displayOneTimeDtl` = ? WHERE `entityId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity) {
                statement.bindLong(1, entity.getEntityId());
                statement.bindLong(2, entity.getSubscriptionEntityId());
                if (entity.getProductID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductID());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductCode());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPackageID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTermUnit());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplaySubscriptionTerm());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubscriptionStartDate());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubscriptionEndDate());
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getPrice());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getDiscount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getDisplayOneTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDisplayOneTime());
                }
                if (entity.getDisplayOneTimeDtl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDisplayOneTimeDtl());
                }
                // Same key as parameter 1, matching the row whose insert just failed on that key.
                statement.bindLong(19, entity.getEntityId());
            }
        });
    }

    /**
     * Resolves the continuation with the new row id, or with -1 when OR IGNORE drops the row
     * because of a conflict.
     */
    @Override
    public Object insert(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity obj,
            final Continuation<? super Long> $completion) {
        // The true flag asks Room to run the callable in a transaction on its transaction
        // executor, so the caller's coroutine suspends instead of blocking the calling thread.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // Pairs with endTransaction in the finally block; if the caller already holds a
                // transaction on this connection, this one nests inside it.
                database.beginTransaction();
                try {
                    final Long _result = insertAdapter.insertAndReturnId(obj);
                    // Reached only after the adapter returns. An exception skips this line, so
                    // endTransaction rolls the work back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on both success and failure, so the transaction is never left open on
                    // the connection.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the id of the written row; because conflicts replace the stored row, an id comes
     * back even when that key already existed.
     */
    @Override
    public Object insertOrReplace(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity obj,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = replaceAdapter.insertAndReturnId(obj);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole list in one transaction, and the returned ids follow list order, with -1
     * at each position whose row was ignored. An empty list commits nothing and yields an empty id
     * list.
     */
    @Override
    public Object insert(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> obj,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter rebinds its prepared statement for each element in turn and
                    // collects one id per element.
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Replace variant of the batch insert, with one transaction, ids in list order, and each
     * conflict resolved by replacing the stored row. If two entries share a key, the later one is
     * kept because the rows are written in list order.
     */
    @Override
    public Object insertOrReplace(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> obj,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    final List<Long> _result = replaceAdapter.insertAndReturnIdsList(obj);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes the row whose entityId equals obj's. The affected-row count from handle is
     * discarded, so the caller cannot tell whether a row existed.
     */
    @Override
    public Object delete(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity obj,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A constraint error raised by the delete propagates from here and leaves the
                    // transaction unmarked, so it rolls back.
                    deleteAdapter.handle(obj);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes each entity in turn inside the single transaction, so either all listed rows are
     * removed or, if one statement throws, none are.
     */
    @Override
    public Object delete(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> obj,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handleMultiple(obj);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Overwrites every column of the row keyed by obj's entityId; if no such row exists, nothing
     * is created.
     */
    @Override
    public Object update(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity obj,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An OR ABORT constraint failure throws out of handle here, and the
                    // transaction is rolled back.
                    updateAdapter.handle(obj);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates each entity in list order inside one transaction; an exception on any element also
     * undoes the earlier updates.
     */
    @Override
    public Object update(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> obj,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The number of rows changed is not returned, so entities whose key matches no
                    // row are skipped without notice.
                    updateAdapter.handleMultiple(obj);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts obj, or overwrites the stored row when its key already exists. Unlike insert, no id
     * is returned.
     */
    @Override
    public Object upsert(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity obj,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // If the insert fails with a unique-key error, the update runs within this
                    // same transaction, so both steps commit or roll back together.
                    upsertAdapter.upsert(obj);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the inherited insertOrUpdate inside withTransaction, which suspends until Room grants a
     * transaction and commits when the block finishes. Every statement the base logic issues
     * therefore commits or rolls back as one unit.
     */
    @Override
    public Object insertOrUpdate(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity,
            final Continuation<? super Long> $completion) {
        // The lambda is the suspending block; withTransaction supplies its own continuation as
        // __cont, and the block's result is passed on through $completion.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> insertOrUpdateSingle(entity, __cont), $completion);
    }

    // Runs the base DAO's insert-or-update logic; called inside a transaction.
    private Object insertOrUpdateSingle(
            final VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity entity,
            Continuation<? super Long> continuation) {
        // super is required because this class overrides insertOrUpdate; calling it without super
        // would re-enter the transactional wrapper and recurse without end. The raw Continuation
        // cast only satisfies the base method's parameter type.
        return super.insertOrUpdate(entity, (Continuation) continuation);
    }

    /**
     * List form of the wrapper. The inherited logic handles all entities inside one transaction,
     * so a failure on any element rolls back the whole list.
     */
    @Override
    public Object insertOrUpdate(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> entity,
            final Continuation<? super List<Long>> $completion) {
        // Same shape as the single-entity wrapper; the list result from the base logic reaches the
        // caller unchanged through $completion.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> insertOrUpdateList(entity, __cont), $completion);
    }

    // Runs the base DAO's insert-or-update logic for a list; called inside a transaction.
    private Object insertOrUpdateList(
            final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity> entity,
            Continuation<? super List<Long>> continuation) {
        // As in the single-entity helper, the super call reaches the base logic directly;
        // dispatching to this.insertOrUpdate would re-enter the wrapper instead.
        return super.insertOrUpdate(entity, (Continuation) continuation);
    }

    /**
     * Room asks for this list to find which type converters the DAO depends on. It is empty
     * because every bound field maps directly to an SQLite integer, real, text or NULL value.
     */
    @NonNull
    public static List<Class<?>> requiredConverterClasses() {
        return Collections.emptyList();
    }
}
