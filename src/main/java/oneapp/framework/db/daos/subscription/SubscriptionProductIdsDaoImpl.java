/*
 * Writes ProductIdEntity rows, each through a prepared Room adapter that the constructor builds
 * once against the given database. Each public write runs its adapter inside a write transaction
 * dispatched by CoroutinesRoom.execute, and the suspending caller is resumed with the result
 * through the Continuation. The insert methods use the IGNORE policy, insertOrReplace uses
 * REPLACE, and update uses ABORT. Upsert pairs a plain insert with a plain update. The
 * insertOrUpdate overloads instead wrap the inherited base-class logic in
 * RoomDatabaseKt.withTransaction, so the calls it makes share one transaction.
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
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity;

/**
 * Room data access for ProductIdEntity: only the inherited insert, update, upsert and delete
 * operations. A zero entityId is inserted as NULL, so SQLite assigns the next rowid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionProductIdsDaoImpl extends SubscriptionProductsIdsDAO {
  // Every adapter below and every transaction this class opens use this database.
  private final RoomDatabase __db;

  // Backs insert: OR IGNORE skips a row that clashes with an existing key instead of failing the
  // call.
  private final EntityInsertionAdapter<ProductIdEntity> __insertAdapterOfProductIdEntity;

  // Backs insertOrReplace: OR REPLACE removes a clashing row and writes the new values in its
  // place.
  private final EntityInsertionAdapter<ProductIdEntity> __insertAdapterOfProductIdEntity_1;

  // Backs delete and matches on entityId alone.
  private final EntityDeletionOrUpdateAdapter<ProductIdEntity> __deleteAdapterOfProductIdEntity;

  // Backs update: OR ABORT makes a constraint clash throw, which rolls back the surrounding
  // transaction.
  private final EntityDeletionOrUpdateAdapter<ProductIdEntity> __updateAdapterOfProductIdEntity;

  // Backs upsert by pairing a plain insert with a plain update.
  private final EntityUpsertionAdapter<ProductIdEntity> __upsertionAdapterOfProductIdEntity;

  public SubscriptionProductIdsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProductIdEntity = new EntityInsertionAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        // Binding 0 here is how a new entity asks for a generated key, because the SQL wraps this
        // parameter in nullif(?, 0); any nonzero id is written as given.
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        // The parameter order must match the column list in createQuery: entityId,
        // subscriptionEntityId, id.
        statement.bindString(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Example: if row 5 exists, inserting another entity with entityId 5 leaves the stored row
        // untouched, and Room reports -1 as its id instead of throwing.
        return "INSERT OR IGNORE INTO `ProductIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__insertAdapterOfProductIdEntity_1 = new EntityInsertionAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        statement.bindString(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Example: inserting entityId 5 while row 5 exists rewrites that row with the new
        // subscriptionEntityId and id. An entityId of 0 never clashes on the key and gets a fresh
        // id.
        return "INSERT OR REPLACE INTO `ProductIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deleteAdapterOfProductIdEntity = new EntityDeletionOrUpdateAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        // Only the key is bound, so the entity's other fields do not affect which row is removed;
        // an entityId with no row deletes nothing.
        statement.bindLong(1, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ProductIdEntity` WHERE `entityId` = ?";
      }
    };
    this.__updateAdapterOfProductIdEntity = new EntityDeletionOrUpdateAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        statement.bindString(3, entity.getId());
        // The fourth parameter is the WHERE key and repeats the first, so an update rewrites the
        // row in place and never moves it to another entityId.
        statement.bindLong(4, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A clash aborts the statement and throws, so the caller never reaches
        // setTransactionSuccessful and endTransaction rolls back every row of a list update.
        return "UPDATE OR ABORT `ProductIdEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`id` = ? WHERE `entityId` = ?";
      }
    };
    // Room's upsertion adapter runs the insert first and runs the update only when the insert
    // fails on a key clash. Example: entityId 0 becomes NULL and adds a new row, while an existing
    // entityId 5 fails the insert and is then updated WHERE entityId = 5.
    this.__upsertionAdapterOfProductIdEntity = new EntityUpsertionAdapter<ProductIdEntity>(new EntityInsertionAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        statement.bindString(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // There is no conflict clause here, so a clash raises the constraint error that routes the
        // upsertion adapter to the update.
        return "INSERT INTO `ProductIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ProductIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        statement.bindString(3, entity.getId());
        statement.bindLong(4, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `ProductIdEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`id` = ? WHERE `entityId` = ?";
      }
    });
  }

  @Override
  public Object insert(final ProductIdEntity obj, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher; the caller resumes with
    // the new id once the write is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran, so an exception from the
        // adapter rolls the write back and the finally block still ends the transaction.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfProductIdEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ProductIdEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order, one per element, with -1 for each element the IGNORE
          // policy skipped.
          final List<Long> _result = __insertAdapterOfProductIdEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final ProductIdEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter; the returned id is the rowid of the row that now holds
          // these values.
          final Long _result = __insertAdapterOfProductIdEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends ProductIdEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements go through one transaction, so a failure on any element also undoes the
          // elements already written.
          final List<Long> _result = __insertAdapterOfProductIdEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ProductIdEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, but this method reports only completion,
          // through Unit.
          __deleteAdapterOfProductIdEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends ProductIdEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is deleted by its own entityId inside the same transaction.
          __deleteAdapterOfProductIdEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ProductIdEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose entityId matches no row changes nothing and raises no error.
          __updateAdapterOfProductIdEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ProductIdEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A clash on any element aborts the statement and rolls back the whole list.
          __updateAdapterOfProductIdEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ProductIdEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the insert methods, upsert gives the caller no id back.
          __upsertionAdapterOfProductIdEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final ProductIdEntity obj, final Continuation<? super Long> $completion) {
    // withTransaction suspends until the inherited implementation finishes. Every call it makes on
    // this database joins this transaction and commits or rolls back with it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SubscriptionProductIdsDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends ProductIdEntity> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Handles the list the same way as the single form, with all elements in one transaction.
      return SubscriptionProductIdsDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> requiredConverters() {
    // Empty because each column is bound directly as a long or a string, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
