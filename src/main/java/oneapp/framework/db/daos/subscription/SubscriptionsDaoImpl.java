/*
 * Writes SubscriptionEntity rows to the `SubscriptionEntity` table through Room, with separate
 * paths for insert-or-ignore, insert-or-replace, update, delete, upsert and a transactional
 * insert-or-update. The constructor builds the statement adapters. Each full-row adapter pairs one
 * SQL string with a bind method that copies the 48 entity properties into numbered placeholders.
 * The delete adapter binds only the key. Each public method takes the caller's Continuation, hops
 * onto Room's transaction machinery, runs one adapter call between beginTransaction and
 * endTransaction, and commits only if that call returns normally. The database handle and the
 * adapters are the only state, all final and shared by every call, and the enum column is always
 * written through one private name-mapping helper.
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

import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity;
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.EntityType;

/**
 * Implementation class for Vehicle Subscriptions Dao
 */
public final class SubscriptionsDaoImpl extends SubscriptionsDAO {
    /**
     * The same handle is used to build every adapter and to open each method's transaction, so all
     * statements and transactions here run against one database instance.
     */
    private final RoomDatabase database;

    /**
     * Backs both insert methods with INSERT OR IGNORE. A row whose key or other unique value
     * already exists is skipped rather than raising an error, and that entity gets a row id of -1
     * because SQLite reports no inserted row.
     */
    private final EntityInsertionAdapter<SubscriptionEntity> insertionAdapter;

    /**
     * Backs both insertOrReplace methods with INSERT OR REPLACE. On a conflict SQLite deletes the
     * clashing row and writes the new one whole, so a property that is null on the entity
     * overwrites the stored value with NULL rather than keeping it.
     */
    private final EntityInsertionAdapter<SubscriptionEntity> replaceAdapter;

    /**
     * Binds nothing but entityId, so deletion is decided by the key alone and every other property
     * of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> deletionAdapter;

    /**
     * Backs both update methods with UPDATE OR ABORT keyed on entityId. An entity whose key has no
     * row changes nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> updateAdapter;

    /**
     * Holds a plain INSERT and a plain UPDATE. Room's upsert runs the insert and falls back to the
     * update when the insert fails on a unique constraint, so the insert needs the default ABORT
     * behaviour for that failure to surface.
     */
    private final EntityUpsertionAdapter<SubscriptionEntity> upsertionAdapter;

    /**
     * Builds every adapter eagerly from db. In each anonymous subclass, the placeholder indices
     * used in bind must line up one for one with the column order in its createQuery string, or
     * values land in the wrong columns without any error.
     */
    public SubscriptionsDaoImpl(@NonNull final RoomDatabase db) {
        this.database = db;
        // Placeholder 1 holds the key, 2 the enum, and 3 to 48 the remaining properties in exactly
        // the order of this INSERT's column list. Adding a property means adding it to the string
        // and to this method at the same position.
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionEntity>(db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                // The key is bound as a long without a null check. The query wraps this
                // placeholder in nullif(?, 0), so an entityId of 42 is stored as 42 while an
                // entityId of 0 reaches SQLite as NULL, which for an integer primary key makes
                // SQLite choose the next rowid.
                statement.bindLong(1, entity.getEntityId());
                // entityType is never bound as NULL. The helper turns the constant into its name,
                // so EntityType.TRIAL is stored as the text TRIAL.
                statement.bindString(2, __VehicleSubscriptionsEntity_EntityType_enumToString(entity.getEntityType()));
                // Each nullable String property uses this shape: a null value is written with
                // bindNull and a non-null value with bindString. A subscription with no vin is
                // therefore stored with NULL in column 3 rather than any text.
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductName());
                }
                if (entity.getProductDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductDescription());
                }
                if (entity.getDisplayProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayProductName());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubscriptionEndDate());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubscriptionStartDate());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getType());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getProductCode());
                }
                // productLine is 12 and productType is 13, in the same order as the column list.
                // Swapping only the indices would silently store each value in the other's column.
                if (entity.getProductLine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductLine());
                }
                if (entity.getProductType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductType());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPackageID());
                }
                if (entity.getProductID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getProductID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRatePlanID());
                }
                // term is numeric and goes through bindLong, so a term of 12 is stored as the
                // integer 12. termUnit at 18 stays a separate text column, so the number and its
                // unit are never combined here.
                if (entity.getTerm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTermUnit());
                }
                // A nullable Boolean becomes a nullable integer: true binds 1, false binds 0, and
                // null binds NULL. The value is unboxed only after the null check, so a null flag
                // never reaches the ternary. For example, renewable == false stores 0 in column
                // 19, while an unknown renewable stores NULL.
                final Integer _tmp;
                if (entity.getRenewable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRenewable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp);
                }
                if (entity.getDisplayTerm() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDisplayTerm());
                }
                if (entity.getProductImageUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getProductImageUrl());
                }
                if (entity.getProductLongDesc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getProductLongDesc());
                }
                if (entity.getFormattedProductDesc() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFormattedProductDesc());
                }
                // Same three-way mapping for externalProduct at 24. A false flag and a missing
                // flag stay distinct in the table as 0 and NULL.
                final Integer _tmp_1;
                if (entity.getExternalProduct() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getExternalProduct() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getHideSubscriptionStatus() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getHideSubscriptionStatus() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_2);
                }
                if (entity.getSubscriptionNextBillingDate() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getSubscriptionNextBillingDate());
                }
                // subscriptionRemainingDays is bound with bindLong, so it is stored as an integer,
                // while the start, end and next-billing dates around it are bound as text.
                if (entity.getSubscriptionRemainingDays() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getSubscriptionRemainingDays());
                }
                if (entity.getSubscriptionID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSubscriptionID());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getDisplaySubscriptionTerm());
                }
                final Integer _tmp_3;
                if (entity.getAutoRenew() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAutoRenew() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getFutureCancel() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getFutureCancel() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp_4);
                }
                final Integer _tmp_5;
                // The getter here is isExpiringSoon rather than a get-prefixed name, but it maps
                // the same way as the other flags, to column 33 named `isExpiringSoon`.
                if (entity.isExpiringSoon() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpiringSoon() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _tmp_5);
                }
                if (entity.getExternalTargetUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getExternalTargetUrl());
                }
                if (entity.getExternalContactDetail() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getExternalContactDetail());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCurrency());
                }
                // price is bound with bindDouble and stored as a REAL. Like discount at 42 and
                // productPrice at 44, a null price stays NULL rather than becoming 0.0.
                if (entity.getPrice() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindDouble(37, entity.getPrice());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getDescription());
                }
                final Integer _tmp_6;
                if (entity.getAvailable() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getAvailable() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _tmp_6);
                }
                if (entity.getAvailabilityCode() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getAvailabilityCode());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindDouble(42, entity.getDiscount());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getPackageName());
                }
                if (entity.getProductPrice() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindDouble(44, entity.getProductPrice());
                }
                if (entity.getSubscriptionAuthVerified() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getSubscriptionAuthVerified());
                }
                if (entity.getSubscriptionRemainingDate() == null) {
                    // subscriptionRemainingDate is numeric and bound with bindLong, unlike the
                    // text start and end dates, so it is stored as an integer.
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSubscriptionRemainingDate());
                }
                if (entity.getZuoraAccountNumber() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getZuoraAccountNumber());
                }
                // Index 48 is the last placeholder in the insert binders. The update binders go on
                // to a 49th placeholder for their WHERE key.
                if (entity.getZuoraSubscriptionNumber() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getZuoraSubscriptionNumber());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // 48 column names and 48 placeholders. Only the first placeholder is wrapped in
                // nullif, so only the key gets the zero-to-NULL treatment, and a zero price or
                // discount is stored as 0.
                return "INSERT OR IGNORE INTO `SubscriptionEntity` (`entityId`,`entityType`,`vin`,`productName`,`productDescription`,`displayProductName`,`subscriptionEndDate`,`subscriptionStartDate`,`status`,`type`,`productCode`,`productLine`,`productType`,`packageID`,`productID`,`ratePlanID`,`term`,`termUnit`,`renewable`,`displayTerm`,`productImageUrl`,`productLongDesc`,`formattedProductDesc`,`externalProduct`,`hideSubscriptionStatus`,`subscriptionNextBillingDate`,`subscriptionRemainingDays`,`subscriptionID`,`subscriptionTerm`,`displaySubscriptionTerm`,`autoRenew`,`futureCancel`,`isExpiringSoon`,`externalTargetUrl`,`externalContactDetail`,`currency`,`price`,`category`,`description`,`available`,`availabilityCode`,`discount`,`packageName`,`productPrice`,`subscriptionAuthVerified`,`subscriptionRemainingDate`,`zuoraAccountNumber`,`zuoraSubscriptionNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly like insertionAdapter, index for index. Only the conflict clause in its
        // query differs.
        this.replaceAdapter = new EntityInsertionAdapter<SubscriptionEntity>(db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                // The key passes through nullif here as well, so replacing an entity whose
                // entityId is 0 does not overwrite a row with key 0. For an integer primary key it
                // inserts a fresh row.
                statement.bindLong(1, entity.getEntityId());
                statement.bindString(2, __VehicleSubscriptionsEntity_EntityType_enumToString(entity.getEntityType()));
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductName());
                }
                if (entity.getProductDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductDescription());
                }
                if (entity.getDisplayProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayProductName());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubscriptionEndDate());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubscriptionStartDate());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getType());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getProductCode());
                }
                if (entity.getProductLine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductLine());
                }
                if (entity.getProductType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductType());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPackageID());
                }
                if (entity.getProductID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getProductID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTermUnit());
                }
                // As in the insert binder, a cleared renewable flag is written as 0 and an unknown
                // one as NULL. Because OR REPLACE writes the whole row, a NULL here erases a
                // previously stored 0 or 1.
                final Integer _tmp;
                if (entity.getRenewable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRenewable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp);
                }
                if (entity.getDisplayTerm() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDisplayTerm());
                }
                if (entity.getProductImageUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getProductImageUrl());
                }
                if (entity.getProductLongDesc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getProductLongDesc());
                }
                if (entity.getFormattedProductDesc() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFormattedProductDesc());
                }
                final Integer _tmp_1;
                if (entity.getExternalProduct() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getExternalProduct() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getHideSubscriptionStatus() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getHideSubscriptionStatus() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_2);
                }
                if (entity.getSubscriptionNextBillingDate() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getSubscriptionNextBillingDate());
                }
                if (entity.getSubscriptionRemainingDays() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getSubscriptionRemainingDays());
                }
                if (entity.getSubscriptionID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSubscriptionID());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getDisplaySubscriptionTerm());
                }
                final Integer _tmp_3;
                if (entity.getAutoRenew() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAutoRenew() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getFutureCancel() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getFutureCancel() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp_4);
                }
                // isExpiringSoon is written from the entity as given on every replace, so the
                // stored flag is only as current as the entity passed in.
                final Integer _tmp_5;
                if (entity.isExpiringSoon() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpiringSoon() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _tmp_5);
                }
                if (entity.getExternalTargetUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getExternalTargetUrl());
                }
                if (entity.getExternalContactDetail() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getExternalContactDetail());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCurrency());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindDouble(37, entity.getPrice());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getDescription());
                }
                final Integer _tmp_6;
                if (entity.getAvailable() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getAvailable() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _tmp_6);
                }
                if (entity.getAvailabilityCode() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getAvailabilityCode());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindDouble(42, entity.getDiscount());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getPackageName());
                }
                if (entity.getProductPrice() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindDouble(44, entity.getProductPrice());
                }
                if (entity.getSubscriptionAuthVerified() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getSubscriptionAuthVerified());
                }
                if (entity.getSubscriptionRemainingDate() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSubscriptionRemainingDate());
                }
                if (entity.getZuoraAccountNumber() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getZuoraAccountNumber());
                }
                if (entity.getZuoraSubscriptionNumber() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getZuoraSubscriptionNumber());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE deletes every existing row that would violate a primary-key or unique
                // constraint, not just the row with the same entityId, before inserting the new
                // values.
                return "INSERT OR REPLACE INTO `SubscriptionEntity` (`entityId`,`entityType`,`vin`,`productName`,`productDescription`,`displayProductName`,`subscriptionEndDate`,`subscriptionStartDate`,`status`,`type`,`productCode`,`productLine`,`productType`,`packageID`,`productID`,`ratePlanID`,`term`,`termUnit`,`renewable`,`displayTerm`,`productImageUrl`,`productLongDesc`,`formattedProductDesc`,`externalProduct`,`hideSubscriptionStatus`,`subscriptionNextBillingDate`,`subscriptionRemainingDays`,`subscriptionID`,`subscriptionTerm`,`displaySubscriptionTerm`,`autoRenew`,`futureCancel`,`isExpiringSoon`,`externalTargetUrl`,`externalContactDetail`,`currency`,`price`,`category`,`description`,`available`,`availabilityCode`,`discount`,`packageName`,`productPrice`,`subscriptionAuthVerified`,`subscriptionRemainingDate`,`zuoraAccountNumber`,`zuoraSubscriptionNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Adapter for the delete methods, built on the same base class as updates because both
        // bind an entity and report a count of affected rows.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                // An entityId that matches no row deletes nothing. handle and handleMultiple
                // return that count, and the DAO methods below discard it.
                statement.bindLong(1, entity.getEntityId());
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `SubscriptionEntity` WHERE `entityId` = ?";
            }
        };
        // Binds 49 placeholders: 48 for the SET list, in the same order as the insert columns, and
        // a 49th for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                // SET writes entityId back from the same value used in the WHERE clause at 49, so
                // the key of the matched row is left as it was.
                statement.bindLong(1, entity.getEntityId());
                statement.bindString(2, __VehicleSubscriptionsEntity_EntityType_enumToString(entity.getEntityType()));
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductName());
                }
                if (entity.getProductDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductDescription());
                }
                if (entity.getDisplayProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayProductName());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubscriptionEndDate());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubscriptionStartDate());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getType());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getProductCode());
                }
                if (entity.getProductLine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductLine());
                }
                if (entity.getProductType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductType());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPackageID());
                }
                if (entity.getProductID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getProductID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTermUnit());
                }
                // An update rewrites every column, so setting renewable to null on the entity
                // clears the stored flag to NULL, not to 0.
                final Integer _tmp;
                if (entity.getRenewable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRenewable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp);
                }
                if (entity.getDisplayTerm() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDisplayTerm());
                }
                if (entity.getProductImageUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getProductImageUrl());
                }
                if (entity.getProductLongDesc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getProductLongDesc());
                }
                if (entity.getFormattedProductDesc() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFormattedProductDesc());
                }
                final Integer _tmp_1;
                if (entity.getExternalProduct() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getExternalProduct() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getHideSubscriptionStatus() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getHideSubscriptionStatus() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_2);
                }
                if (entity.getSubscriptionNextBillingDate() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getSubscriptionNextBillingDate());
                }
                if (entity.getSubscriptionRemainingDays() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getSubscriptionRemainingDays());
                }
                if (entity.getSubscriptionID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSubscriptionID());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getDisplaySubscriptionTerm());
                }
                final Integer _tmp_3;
                if (entity.getAutoRenew() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAutoRenew() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getFutureCancel() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getFutureCancel() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.isExpiringSoon() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpiringSoon() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _tmp_5);
                }
                if (entity.getExternalTargetUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getExternalTargetUrl());
                }
                if (entity.getExternalContactDetail() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getExternalContactDetail());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCurrency());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindDouble(37, entity.getPrice());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getDescription());
                }
                final Integer _tmp_6;
                if (entity.getAvailable() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getAvailable() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _tmp_6);
                }
                if (entity.getAvailabilityCode() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getAvailabilityCode());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindDouble(42, entity.getDiscount());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getPackageName());
                }
                if (entity.getProductPrice() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindDouble(44, entity.getProductPrice());
                }
                if (entity.getSubscriptionAuthVerified() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getSubscriptionAuthVerified());
                }
                if (entity.getSubscriptionRemainingDate() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSubscriptionRemainingDate());
                }
                if (entity.getZuoraAccountNumber() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getZuoraAccountNumber());
                }
                if (entity.getZuoraSubscriptionNumber() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getZuoraSubscriptionNumber());
                }
                // The WHERE key has no nullif, unlike the inserts. An entity with entityId 0
                // therefore looks for a row whose key is literally 0 and normally updates nothing.
                statement.bindLong(49, entity.getEntityId());
            }

            @NonNull
            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation undoes the current statement and throws.
                // The enclosing transaction then rolls back any rows already updated earlier in
                // the same batch.
                return "UPDATE OR ABORT `SubscriptionEntity` SET `entityId` = ?,`entityType` = ?,`vin` = ?,`productName` = ?,`productDescription` = ?,`displayProductName` = ?,`subscriptionEndDate` = ?,`subscriptionStartDate` = ?,`status` = ?,`type` = ?,`productCode` = ?,`productLine` = ?,`productType` = ?,`packageID` = ?,`productID` = ?,`ratePlanID` = ?,`term` = ?,`termUnit` = ?,`renewable` = ?,`displayTerm` = ?,`productImageUrl` = ?,`productLongDesc` = ?,`formattedProductDesc` = ?,`externalProduct` = ?,`hideSubscriptionStatus` = ?,`subscriptionNextBillingDate` = ?,`subscriptionRemainingDays` = ?,`subscriptionID` = ?,`subscriptionTerm` = ?,`displaySubscriptionTerm` = ?,`autoRenew` = ?,`futureCancel` = ?,`isExpiringSoon` = ?,`externalTargetUrl` = ?,`externalContactDetail` = ?,`currency` = ?,`price` = ?,`category` = ?,`description` = ?,`available` = ?,`availabilityCode` = ?,`discount` = ?,`packageName` = ?,`productPrice` = ?,`subscriptionAuthVerified` = ?,`subscriptionRemainingDate` = ?,`zuoraAccountNumber` = ?,`zuoraSubscriptionNumber` = ? WHERE `entityId` = ?";
            }
        };
        // The first adapter passed to EntityUpsertionAdapter is the insert half and the second is
        // the update half. upsert below drives them in that order.
        this.upsertionAdapter = new EntityUpsertionAdapter<SubscriptionEntity>(new EntityInsertionAdapter<SubscriptionEntity>(db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                // The insert half binds the key through nullif like the other inserts. An entity
                // with id 0 therefore does not collide on the key, and an upsert of it inserts a
                // new row.
                statement.bindLong(1, entity.getEntityId());
                statement.bindString(2, __VehicleSubscriptionsEntity_EntityType_enumToString(entity.getEntityType()));
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductName());
                }
                if (entity.getProductDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductDescription());
                }
                if (entity.getDisplayProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayProductName());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubscriptionEndDate());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubscriptionStartDate());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getType());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getProductCode());
                }
                if (entity.getProductLine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductLine());
                }
                if (entity.getProductType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductType());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPackageID());
                }
                if (entity.getProductID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getProductID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTermUnit());
                }
                // Same 0, 1 or NULL flag encoding as the other binders. The insert half and the
                // update half must encode identically, or an upsert would store different values
                // depending on which path ran.
                final Integer _tmp;
                if (entity.getRenewable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRenewable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp);
                }
                if (entity.getDisplayTerm() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDisplayTerm());
                }
                if (entity.getProductImageUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getProductImageUrl());
                }
                if (entity.getProductLongDesc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getProductLongDesc());
                }
                if (entity.getFormattedProductDesc() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFormattedProductDesc());
                }
                final Integer _tmp_1;
                if (entity.getExternalProduct() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getExternalProduct() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getHideSubscriptionStatus() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getHideSubscriptionStatus() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_2);
                }
                if (entity.getSubscriptionNextBillingDate() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getSubscriptionNextBillingDate());
                }
                if (entity.getSubscriptionRemainingDays() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getSubscriptionRemainingDays());
                }
                if (entity.getSubscriptionID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSubscriptionID());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getDisplaySubscriptionTerm());
                }
                final Integer _tmp_3;
                if (entity.getAutoRenew() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAutoRenew() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getFutureCancel() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getFutureCancel() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.isExpiringSoon() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpiringSoon() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _tmp_5);
                }
                if (entity.getExternalTargetUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getExternalTargetUrl());
                }
                if (entity.getExternalContactDetail() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getExternalContactDetail());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCurrency());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindDouble(37, entity.getPrice());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getDescription());
                }
                final Integer _tmp_6;
                if (entity.getAvailable() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getAvailable() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _tmp_6);
                }
                if (entity.getAvailabilityCode() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getAvailabilityCode());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindDouble(42, entity.getDiscount());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getPackageName());
                }
                if (entity.getProductPrice() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindDouble(44, entity.getProductPrice());
                }
                if (entity.getSubscriptionAuthVerified() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getSubscriptionAuthVerified());
                }
                if (entity.getSubscriptionRemainingDate() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSubscriptionRemainingDate());
                }
                if (entity.getZuoraAccountNumber() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getZuoraAccountNumber());
                }
                if (entity.getZuoraSubscriptionNumber() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getZuoraSubscriptionNumber());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // A plain INSERT uses SQLite's default ABORT conflict action, so a duplicate key
                // throws a constraint exception instead of being skipped or replaced. That
                // exception is what makes the upsertion adapter switch to the update half.
                return "INSERT INTO `SubscriptionEntity` (`entityId`,`entityType`,`vin`,`productName`,`productDescription`,`displayProductName`,`subscriptionEndDate`,`subscriptionStartDate`,`status`,`type`,`productCode`,`productLine`,`productType`,`packageID`,`productID`,`ratePlanID`,`term`,`termUnit`,`renewable`,`displayTerm`,`productImageUrl`,`productLongDesc`,`formattedProductDesc`,`externalProduct`,`hideSubscriptionStatus`,`subscriptionNextBillingDate`,`subscriptionRemainingDays`,`subscriptionID`,`subscriptionTerm`,`displaySubscriptionTerm`,`autoRenew`,`futureCancel`,`isExpiringSoon`,`externalTargetUrl`,`externalContactDetail`,`currency`,`price`,`category`,`description`,`available`,`availabilityCode`,`discount`,`packageName`,`productPrice`,`subscriptionAuthVerified`,`subscriptionRemainingDate`,`zuoraAccountNumber`,`zuoraSubscriptionNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(db) {
            // The update half runs only after the insert half has failed. It binds like
            // updateAdapter and locates the row by entityId at placeholder 49.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SubscriptionEntity entity) {
                statement.bindLong(1, entity.getEntityId());
                statement.bindString(2, __VehicleSubscriptionsEntity_EntityType_enumToString(entity.getEntityType()));
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProductName());
                }
                if (entity.getProductDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductDescription());
                }
                if (entity.getDisplayProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayProductName());
                }
                if (entity.getSubscriptionEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubscriptionEndDate());
                }
                if (entity.getSubscriptionStartDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubscriptionStartDate());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getType());
                }
                if (entity.getProductCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getProductCode());
                }
                if (entity.getProductLine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductLine());
                }
                if (entity.getProductType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductType());
                }
                if (entity.getPackageID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPackageID());
                }
                if (entity.getProductID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getProductID());
                }
                if (entity.getRatePlanID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRatePlanID());
                }
                if (entity.getTerm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getTerm());
                }
                if (entity.getTermUnit() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTermUnit());
                }
                // This must encode the flag the same way as the insert half at placeholder 19, so
                // an upserted entity reads back the same whichever half wrote it.
                final Integer _tmp;
                if (entity.getRenewable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRenewable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp);
                }
                if (entity.getDisplayTerm() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDisplayTerm());
                }
                if (entity.getProductImageUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getProductImageUrl());
                }
                if (entity.getProductLongDesc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getProductLongDesc());
                }
                if (entity.getFormattedProductDesc() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFormattedProductDesc());
                }
                final Integer _tmp_1;
                if (entity.getExternalProduct() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getExternalProduct() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getHideSubscriptionStatus() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getHideSubscriptionStatus() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_2);
                }
                if (entity.getSubscriptionNextBillingDate() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getSubscriptionNextBillingDate());
                }
                if (entity.getSubscriptionRemainingDays() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getSubscriptionRemainingDays());
                }
                if (entity.getSubscriptionID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSubscriptionID());
                }
                if (entity.getSubscriptionTerm() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSubscriptionTerm());
                }
                if (entity.getDisplaySubscriptionTerm() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getDisplaySubscriptionTerm());
                }
                final Integer _tmp_3;
                if (entity.getAutoRenew() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAutoRenew() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getFutureCancel() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getFutureCancel() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.isExpiringSoon() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpiringSoon() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _tmp_5);
                }
                if (entity.getExternalTargetUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getExternalTargetUrl());
                }
                if (entity.getExternalContactDetail() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getExternalContactDetail());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCurrency());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindDouble(37, entity.getPrice());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getDescription());
                }
                final Integer _tmp_6;
                if (entity.getAvailable() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getAvailable() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _tmp_6);
                }
                if (entity.getAvailabilityCode() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getAvailabilityCode());
                }
                if (entity.getDiscount() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindDouble(42, entity.getDiscount());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getPackageName());
                }
                if (entity.getProductPrice() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindDouble(44, entity.getProductPrice());
                }
                if (entity.getSubscriptionAuthVerified() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getSubscriptionAuthVerified());
                }
                if (entity.getSubscriptionRemainingDate() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSubscriptionRemainingDate());
                }
                if (entity.getZuoraAccountNumber() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getZuoraAccountNumber());
                }
                if (entity.getZuoraSubscriptionNumber() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getZuoraSubscriptionNumber());
                }
                // The WHERE key is the entity's own id. If the insert failed on some other unique
                // column rather than on entityId, this update may match no row and change nothing,
                // without any error.
                statement.bindLong(49, entity.getEntityId());
            }

            @NonNull
            @Override
            protected String createQuery() {
                // A plain UPDATE uses the default ABORT conflict action, which behaves the same as
                // the explicit UPDATE OR ABORT in updateAdapter.
                return "UPDATE `SubscriptionEntity` SET `entityId` = ?,`entityType` = ?,`vin` = ?,`productName` = ?,`productDescription` = ?,`displayProductName` = ?,`subscriptionEndDate` = ?,`subscriptionStartDate` = ?,`status` = ?,`type` = ?,`productCode` = ?,`productLine` = ?,`productType` = ?,`packageID` = ?,`productID` = ?,`ratePlanID` = ?,`term` = ?,`termUnit` = ?,`renewable` = ?,`displayTerm` = ?,`productImageUrl` = ?,`productLongDesc` = ?,`formattedProductDesc` = ?,`externalProduct` = ?,`hideSubscriptionStatus` = ?,`subscriptionNextBillingDate` = ?,`subscriptionRemainingDays` = ?,`subscriptionID` = ?,`subscriptionTerm` = ?,`displaySubscriptionTerm` = ?,`autoRenew` = ?,`futureCancel` = ?,`isExpiringSoon` = ?,`externalTargetUrl` = ?,`externalContactDetail` = ?,`currency` = ?,`price` = ?,`category` = ?,`description` = ?,`available` = ?,`availabilityCode` = ?,`discount` = ?,`packageName` = ?,`productPrice` = ?,`subscriptionAuthVerified` = ?,`subscriptionRemainingDate` = ?,`zuoraAccountNumber` = ?,`zuoraSubscriptionNumber` = ? WHERE `entityId` = ?";
            }
        });
    }

    /**
     * Deletes each entity by key inside one transaction. If any delete throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the earlier deletes of the
     * batch. The true flag asks CoroutinesRoom to run the callable on Room's transaction executor,
     * and the outcome or the exception is delivered through $completion.
     */
    @Override
    public Object delete(final List<? extends SubscriptionEntity> entities, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The transaction opens before the adapter call and closes in finally. Commit
                // happens only when setTransactionSuccessful was reached first, so every exit path
                // still ends the transaction.
                database.beginTransaction();
                try {
                    // An empty list binds and runs no statements and commits an empty transaction.
                    // The number of deleted rows is not returned, so callers cannot tell how many
                    // keys matched.
                    deletionAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the list in one transaction and returns one row id per entity, in input order. An
     * entity skipped by OR IGNORE gets -1 in its slot. For example, inserting [a, b] where b's key
     * already exists returns a's row id followed by -1, and a is still committed.
     */
    @Override
    public Object insert(final List<? extends SubscriptionEntity> entities, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The ids are collected while the transaction is open but only returned after
                    // setTransactionSuccessful. If any insert throws, no id list is produced and
                    // the earlier rows of the batch roll back.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same shape as the list insert, but with OR REPLACE. A conflicting row is overwritten instead
     * of skipped, so each slot holds the id of the row just written rather than -1.
     */
    @Override
    public Object insertOrReplace(final List<? extends SubscriptionEntity> entities,
                                  final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // If a replace throws partway through, for example on a NOT NULL column, the
                    // rows already replaced in this batch are rolled back together with the failed
                    // one.
                    final List<Long> _result = replaceAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the superclass's list insertOrUpdate inside RoomDatabaseKt.withTransaction. Any
     * database work that method does through this DAO on the same coroutine commits or rolls back
     * as one unit.
     */
    @Override
    public Object insertOrUpdate(final List<? extends SubscriptionEntity> subscriptions,
                                 final Continuation<? super List<Long>> cont) {
        // The lambda receives the continuation that withTransaction creates for the block and
        // passes it on, so the superclass method suspends and resumes inside the transaction
        // rather than on the caller's continuation.
        return RoomDatabaseKt.withTransaction(this.database, (it) -> {
            return this.insertOrUpdateList(subscriptions, it);
        }, cont);
    }

    /**
     * Updates each entity by key in one transaction. Entities whose key has no row are skipped
     * silently, and an exception from any update rolls back the whole batch.
     */
    @Override
    public Object update(final List<? extends SubscriptionEntity> entities, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The affected-row count from handleMultiple is dropped. The method returns
                    // Unit whether every entity matched a row or none did.
                    updateAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Lets the withTransaction lambda reach the superclass's single-entity insertOrUpdate. Calling
     * insertOrUpdate on this instead would land back in the override below, open another
     * transaction and call itself again without end.
     */
    private Object insertOrUpdateEntity(SubscriptionEntity subscription,
                                        Continuation<? super Long> cont) {
        return super.insertOrUpdate(subscription, cont);
    }

    /**
     * List counterpart of the helper above. It goes to super for the same reason, so the list
     * override's lambda does not re-enter that override.
     */
    private Object insertOrUpdateList(List<? extends SubscriptionEntity> subscriptions,
                                      Continuation<? super List<Long>> cont) {
        return super.insertOrUpdate(subscriptions, cont);
    }

    /**
     * Deletes one entity by its entityId in its own transaction. A key with no row is not an error
     * and still returns Unit.
     */
    @Override
    public Object delete(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows deleted, zero or one for a key match, and
                    // that number is discarded here.
                    deletionAdapter.handle(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts one entity and returns its row id, or -1 when OR IGNORE skipped it because a row
     * with the same key or unique value already exists. For an integer primary key, an entityId of
     * 0 becomes NULL through nullif, so SQLite picks the id and this method returns it.
     */
    @Override
    public Object insert(final SubscriptionEntity subscription, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The id is captured before the commit is marked. If the insert throws,
                    // endTransaction rolls back and the exception reaches the caller through
                    // $completion instead of an id.
                    final Long _result = insertionAdapter.insertAndReturnId(subscription);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Replaces or inserts one entity and returns the id of the row written. The returned id is the
     * new row's id, which with nullif may differ from entityId when that was 0.
     */
    @Override
    public Object insertOrReplace(final SubscriptionEntity subscription,
                                  final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = replaceAdapter.insertAndReturnId(subscription);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Single-entity counterpart of the list insertOrUpdate. The superclass method runs inside one
     * withTransaction block, so its reads and writes through this DAO commit together.
     */
    @Override
    public Object insertOrUpdate(final SubscriptionEntity subscription,
                                 final Continuation<? super Long> cont) {
        return RoomDatabaseKt.withTransaction(this.database, (it) -> {
            return this.insertOrUpdateEntity(subscription, it);
        }, cont);
    }

    /**
     * Updates one row matched by entityId in its own transaction. No matching row means no change
     * and no error.
     */
    @Override
    public Object update(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Upserts one entity inside one transaction. The insert half runs first, and only a
     * unique-constraint failure sends the entity to the update half. The method returns Unit, so
     * callers do not learn whether a row was inserted or updated.
     */
    @Override
    public Object upsert(final SubscriptionEntity subscription, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An exception other than the unique-constraint failure that triggers the
                    // update half propagates out, skips setTransactionSuccessful and rolls back.
                    upsertionAdapter.upsert(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Maps each EntityType constant to the exact text stored in the entityType column. Renaming a
     * constant's string here changes what new rows contain, while rows written earlier keep the
     * old text.
     */
    private String __VehicleSubscriptionsEntity_EntityType_enumToString(
            @NonNull final EntityType _value) {
        // A null _value fails on this switch with a NullPointerException before any case is tried.
        // The NonNull annotation is not checked at run time.
        switch (_value) {
            case TRIAL:
                return "TRIAL";
            case PAID:
                return "PAID";
            case AVAILABLE:
                return "AVAILABLE";
            // Reached only for an EntityType constant with no case above. An unmapped constant
            // then fails with this exception while a statement is being bound, rather than storing
            // an unexpected value.
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Returns an empty list because no type converter classes are used: flags become 0 or 1 and
     * the enum becomes text directly inside the bind methods.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
