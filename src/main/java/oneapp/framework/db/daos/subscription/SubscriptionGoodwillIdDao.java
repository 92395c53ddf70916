/*
 * Stores, changes and removes GoodwillIdEntity rows for a Room database, exposing each operation
 * as a suspend-style call that takes a Continuation. The constructor builds one prepared-statement
 * adapter per SQL form, and the adapters share a column order: entityId, subscriptionEntityId, id,
 * and for updates the matching key last. Each public method hands a Callable to CoroutinesRoom or
 * RoomDatabaseKt, which opens a transaction, runs one adapter, and commits only if nothing threw.
 * The insertOrUpdate pair instead wraps the inherited implementation in a transaction.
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

import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionGoodwillIdDao extends SubscriptionGoodwillIdsDAO {
  // Shared by every adapter and method; all transactions begin and end on this same database.
  private final RoomDatabase database;

  // Used by both insert methods; a row whose key already exists is left untouched instead of
  // raising an error.
  private final EntityInsertionAdapter<GoodwillIdEntity> insertIgnoreAdapter;

  // Used by insertOrReplace; SQLite's REPLACE removes the conflicting row and then writes the new
  // one.
  private final EntityInsertionAdapter<GoodwillIdEntity> insertReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<GoodwillIdEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<GoodwillIdEntity> updateAdapter;

  private final EntityUpsertionAdapter<GoodwillIdEntity> upsertAdapter;

  // Only builds the statement adapters here; no SQL runs until a DAO method is called.
  public SubscriptionGoodwillIdDao(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an entityId of 0 to SQLite as NULL rather than 0. For example, an
        // entity with entityId 0, subscriptionEntityId 5 and id "x" is written with NULL in the
        // entityId column, so that column gets whatever SQLite assigns a NULL key there.
        return "INSERT OR IGNORE INTO `GoodwillIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GoodwillIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on entityId, so the other fields of the passed entity do not affect which
        // row is deleted.
        return "DELETE FROM `GoodwillIdEntity` WHERE `entityId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        // The fourth parameter is the WHERE key and is bound from the same getter as the first, so
        // an update never moves a row to a different entityId.
        statement.bindLong(4, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw; the caller's finally block then ends the
        // transaction without marking it successful, so nothing is committed.
        return "UPDATE OR ABORT `GoodwillIdEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`id` = ? WHERE `entityId` = ?";
      }
    };
    // The upsert tries the plain INSERT below first. If that fails with a unique-key conflict, it
    // runs the UPDATE that follows with the same entity.
    this.upsertAdapter = new EntityUpsertionAdapter<GoodwillIdEntity>(new EntityInsertionAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif(?, 0) rule as the other inserts, so an entityId of 0 never counts as a
        // conflict with an existing key of 0.
        return "INSERT INTO `GoodwillIdEntity` (`entityId`,`subscriptionEntityId`,`id`) VALUES (nullif(?, 0),?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<GoodwillIdEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodwillIdEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        statement.bindLong(4, entity.getEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `GoodwillIdEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`id` = ? WHERE `entityId` = ?";
      }
    });
  }

  @Override
  public Object delete(final GoodwillIdEntity goodwillId, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the Callable as a transaction. The explicit begin and
    // end below keep setTransactionSuccessful tied to the adapter call returning normally.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(goodwillId);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Reached even when the delete throws; without the success flag set, endTransaction
          // rolls the work back.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends GoodwillIdEntity> goodwillIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All rows are deleted in one transaction, so if one delete throws, none of the earlier
          // deletes in the list are kept.
          deleteAdapter.handleMultiple(goodwillIds);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final GoodwillIdEntity goodwillId, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The returned Long is SQLite's insert row id. When OR IGNORE skips a conflicting row,
          // executeInsert reports -1.
          Long _result = insertIgnoreAdapter.insertAndReturnId(goodwillId);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends GoodwillIdEntity> goodwillIds,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // The result has one id per input entity, in input order. An empty list runs no
          // statement and yields an empty list.
          List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(goodwillIds);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final GoodwillIdEntity goodwillId,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With REPLACE, a conflict still yields a new row id, because the old row is removed
          // before the insert.
          Long _result = insertReplaceAdapter.insertAndReturnId(goodwillId);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends GoodwillIdEntity> goodwillIds,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Each entity replaces any row it conflicts with, in list order. If two entities in the
          // list share a key, the later one is what remains.
          List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(goodwillIds);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final GoodwillIdEntity goodwillId,
      final Continuation<? super Long> $completion) {
    // withTransaction puts every database call made by the inherited insertOrUpdate into one
    // transaction, so a throw part-way through rolls them all back.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
      return SubscriptionGoodwillIdDao.super.insertOrUpdate(goodwillId, __cont);
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends GoodwillIdEntity> goodwillIds,
      final Continuation<? super List<Long>> $completion) {
    // Same wrapping for the list variant: the whole batch commits together or not at all.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
      return SubscriptionGoodwillIdDao.super.insertOrUpdate(goodwillIds, __cont);
    }, $completion);
  }

  @Override
  public Object update(final GoodwillIdEntity goodwillId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Updates the row whose entityId equals the entity's entityId. If no row matches,
          // nothing changes and no error is raised.
          updateAdapter.handle(goodwillId);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends GoodwillIdEntity> goodwillIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // One transaction for the whole list: an OR ABORT failure on any entity discards the
          // updates already applied to earlier ones.
          updateAdapter.handleMultiple(goodwillIds);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final GoodwillIdEntity goodwillId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the insert-then-update fallback described at the adapter, inside the surrounding
          // transaction.
          upsertAdapter.upsert(goodwillId);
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
    // Every bound column is written with bindLong, bindString or bindNull, so this DAO declares no
    // type converters.
    return Collections.emptyList();
  }
}
