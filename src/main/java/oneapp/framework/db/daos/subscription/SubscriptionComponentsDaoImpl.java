/*
 * Writes ComponentEntity rows, each keyed by entityId and linked by subscriptionEntityId, through
 * five statement adapters created once in the constructor. Each write method wraps one adapter
 * call in a transaction run by Room's coroutine executor. It returns new rowids, Unit, or the
 * inherited insertOrUpdate result. This class has no query or read method. No type converter is
 * needed, because all four columns bind as plain longs or strings.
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
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity;

/**
 * Room data access for ComponentEntity: only the inherited insert, update, upsert and delete
 * operations. A zero entityId is inserted as NULL, so SQLite assigns the next rowid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionComponentsDaoImpl extends SubscriptionComponentsDAO {
  // Database that supplies the executors, transactions and compiled statements for every method.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter behind insert: a clash on an existing entityId keeps the stored row
  // and reports -1.
  private final EntityInsertionAdapter<ComponentEntity> __insertAdapterOfComponentEntity;

  // INSERT OR REPLACE adapter behind insertOrReplace: a clash on entityId deletes the stored row
  // before writing the new one.
  private final EntityInsertionAdapter<ComponentEntity> __insertAdapterOfComponentEntity_1;

  // Deletes by entityId only; for an entity still holding 0, it matches only a row whose entityId
  // is 0.
  private final EntityDeletionOrUpdateAdapter<ComponentEntity> __deleteAdapterOfComponentEntity;

  private final EntityDeletionOrUpdateAdapter<ComponentEntity> __updateAdapterOfComponentEntity;

  // Tries the plain INSERT first and falls back to the UPDATE when the insert fails on the
  // entityId key.
  private final EntityUpsertionAdapter<ComponentEntity> __upsertionAdapterOfComponentEntity;

  public SubscriptionComponentsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfComponentEntity = new EntityInsertionAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        // entityId goes into the nullif(?, 0) slot. For example, an entity with id 0 inserts NULL
        // and receives a new rowid, while one with id 7 is written with key 7 and may clash.
        statement.bindLong(1, entity.getEntityId());
        // subscriptionEntityId is bound as a long with no null branch, so it is always stored as a
        // number.
        statement.bindLong(2, entity.getSubscriptionEntityId());
        // Product code and name are nullable and bind as NULL when absent.
        if (entity.getProductCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductCode());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductName());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ComponentEntity` (`entityId`,`subscriptionEntityId`,`productCode`,`productName`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__insertAdapterOfComponentEntity_1 = new EntityInsertionAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getProductCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductCode());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductName());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A replacement can happen only for a non-zero entityId, because a zero becomes NULL and
        // always gets a fresh rowid.
        return "INSERT OR REPLACE INTO `ComponentEntity` (`entityId`,`subscriptionEntityId`,`productCode`,`productName`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deleteAdapterOfComponentEntity = new EntityDeletionOrUpdateAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        // Binds the raw entityId with no nullif, so a 0 is matched literally.
        statement.bindLong(1, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ComponentEntity` WHERE `entityId` = ?";
      }
    };
    this.__updateAdapterOfComponentEntity = new EntityDeletionOrUpdateAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        // The key is bound both as the new value and in the WHERE clause, so the row keeps its
        // entityId. An entity with id 0 updates nothing unless a row with key 0 exists.
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getProductCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductCode());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductName());
        }
        statement.bindLong(5, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw; that skips setTransactionSuccessful and rolls
        // the transaction back.
        return "UPDATE OR ABORT `ComponentEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`productCode` = ?,`productName` = ? WHERE `entityId` = ?";
      }
    };
    this.__upsertionAdapterOfComponentEntity = new EntityUpsertionAdapter<ComponentEntity>(new EntityInsertionAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getProductCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductCode());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductName());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Because of nullif, upserting an entity with id 0 always inserts a new row and never
        // reaches the update half.
        return "INSERT INTO `ComponentEntity` (`entityId`,`subscriptionEntityId`,`productCode`,`productName`) VALUES (nullif(?, 0),?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ComponentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComponentEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getProductCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductCode());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductName());
        }
        statement.bindLong(5, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `ComponentEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`productCode` = ?,`productName` = ? WHERE `entityId` = ?";
      }
    });
  }

  // Returns the rowid from SQLite, which for a zero entityId is the key just assigned. The entity
  // object itself still holds 0, so later updates and deletes through that same object target key
  // 0.
  @Override
  public Object insert(final ComponentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfComponentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Ids come back in input order, one per entity, with -1 for each one ignored on an existing key;
  // the whole list shares one transaction.
  @Override
  public Object insert(final List<? extends ComponentEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfComponentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction pattern as insert; the returned rowid is that of the row just written,
  // whether it was new or a replacement.
  @Override
  public Object insertOrReplace(final ComponentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfComponentEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends ComponentEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfComponentEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ComponentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfComponentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All deletes share one transaction, so an exception leaves every row in place.
  @Override
  public Object delete(final List<? extends ComponentEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfComponentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites all four columns from the entity, so a null product code or name clears the stored
  // value.
  @Override
  public Object update(final ComponentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfComponentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ComponentEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfComponentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs insert-then-update in one transaction. Unlike insertOrReplace, an existing row is updated
  // in place instead of being deleted and rewritten.
  @Override
  public Object upsert(final ComponentEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfComponentEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited insertOrUpdate within withTransaction, so every statement it issues commits
  // or rolls back together.
  @Override
  public Object insertOrUpdate(final ComponentEntity obj, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SubscriptionComponentsDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends ComponentEntity> obj, final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SubscriptionComponentsDaoImpl.super.insertOrUpdate(obj, __cont);
    }, $completion);
  }

  // Empty, since nothing here asks the database for a provided converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
