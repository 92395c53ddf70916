/*
 * Stores, replaces, updates, upserts and deletes rows of the `TagEntity` table, one at a time or
 * as lists. The constructor builds five statement adapters on the supplied `RoomDatabase`. Each
 * single-statement method passes a `Callable` to `CoroutinesRoom.execute`, which opens a
 * transaction, runs exactly one adapter, marks success and ends the transaction in `finally`. The
 * two `insertOrUpdate` overloads instead run the superclass implementation inside
 * `withTransaction`, so everything it does commits or rolls back together. The adapters are
 * created once and shared by every call, so they must exist before any method runs.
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
import kotlin.jvm.functions.Function1;

import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity;

//
//	Room implementation of SubscriptionTagsDAO backed by the TagEntity table
//	
public final class SubscriptionTagsRoomDao extends SubscriptionTagsDAO {
  /**
   * Every adapter is bound to this database, and every method opens its transaction on it, so all
   * writes go through one connection pool.
   */
  private final RoomDatabase database;

  /**
   * Used by both `insert` overloads; a row whose key already exists is skipped rather than raising
   * an error, and Android reports such a skipped insert as id -1.
   */
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> insertIgnoreAdapter;

  /**
   * Used by `insertOrReplace`; on a key conflict SQLite deletes the existing row and inserts the
   * new one, so the caller gets back the id of the fresh row.
   */
  private final EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> insertReplaceAdapter;

  /**
   * Deletes by `entityId` alone, so only the key of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> updateAdapter;

  /**
   * Combines a plain insert with a plain update; the update is the fallback when the insert hits a
   * unique-key conflict.
   */
  private final EntityUpsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> upsertAdapter;

  public SubscriptionTagsRoomDao(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `nullif(?, 0)` turns an `entityId` of 0 into NULL, so an entity with id 0 gets a fresh
        // rowid if `entityId` is an integer primary key. For example, id 0 is stored as NULL while
        // id 7 is stored as 7.
        return "INSERT OR IGNORE INTO `TagEntity` (`entityId`,`subscriptionEntityId`,`parent`,`child`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        // Bind positions 1 to 4 follow the column order in the query above; changing one without
        // the other would shift values into the wrong columns.
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        // `parent` and `child` may be null, and `bindString` does not accept null, so each
        // nullable field chooses between `bindNull` and `bindString`.
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParent());
        }
        if (entity.getChild() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChild());
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `TagEntity` (`entityId`,`subscriptionEntityId`,`parent`,`child`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParent());
        }
        if (entity.getChild() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChild());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row with no matching `entityId` is simply left untouched; no error is raised.
        return "DELETE FROM `TagEntity` WHERE `entityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        statement.bindLong(1, entity.getEntityId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR ABORT` makes a constraint violation fail the statement, and the surrounding
        // transaction is then rolled back because `setTransactionSuccessful` is never reached.
        return "UPDATE OR ABORT `TagEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`parent` = ?,`child` = ? WHERE `entityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParent());
        }
        if (entity.getChild() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChild());
        }
        // The fifth placeholder is the WHERE key and receives the same id as position 1, so an
        // update can never move a row to a different `entityId`.
        statement.bindLong(5, entity.getEntityId());
      }
    };
    // `EntityUpsertionAdapter` tries the insert first and runs the update only when the insert
    // fails on a unique constraint.
    this.upsertAdapter = new EntityUpsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(new EntityInsertionAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This statement has no conflict clause, so a duplicate key raises the constraint error
        // that sends the upsert down its update path.
        return "INSERT INTO `TagEntity` (`entityId`,`subscriptionEntityId`,`parent`,`child`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParent());
        }
        if (entity.getChild() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChild());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Also has no conflict clause; the update path is reached only after the insert has
        // already failed.
        return "UPDATE `TagEntity` SET `entityId` = ?,`subscriptionEntityId` = ?,`parent` = ?,`child` = ? WHERE `entityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getSubscriptionEntityId());
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParent());
        }
        if (entity.getChild() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChild());
        }
        statement.bindLong(5, entity.getEntityId());
      }
    });
  }

  @Override
  public Object insert(final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Long> $completion) {
    // The `true` flag asks Room to run the `Callable` on its transaction executor, off the calling
    // thread, and to resume `$completion` with the result.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws, `setTransactionSuccessful` is skipped, and `endTransaction` in
        // `finally` then rolls the write back before the exception reaches the caller.
        database.beginTransaction();
        try {
          // This is the rowid of the inserted row, or -1 when the row was ignored as a duplicate.
          long result = insertIgnoreAdapter.insertAndReturnId(anotherItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(
      final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // After a replace this is the id of the newly inserted row, not of the row it removed.
          long result = insertReplaceAdapter.insertAndReturnId(anotherItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(
      final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> anotherItem,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Returns one id per input, in input order, with -1 marking skipped duplicates. For
          // example, inputs with ids 0, 5 and an existing 5 yield a new id, 5 and -1. An empty
          // input list writes nothing and yields an empty list.
          List<Long> result = insertIgnoreAdapter.insertAndReturnIdsList(anotherItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(
      final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> anotherItem,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Each conflicting item replaces its row. If one item fails, the whole list is rolled
          // back because all items share this transaction.
          List<Long> result = insertReplaceAdapter.insertAndReturnIdsList(anotherItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // `handle` returns the number of rows affected; that count is dropped, so the caller
          // cannot tell whether a row was actually deleted.
          deleteAdapter.handle(anotherItem);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(
      final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> anotherItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // `handleMultiple` runs the delete once per item inside this single transaction, so the
          // batch either succeeds as a whole or leaves the table unchanged.
          deleteAdapter.handleMultiple(anotherItem);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // An entity whose `entityId` matches no row changes nothing and does not fail.
          updateAdapter.handle(anotherItem);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(
      final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> anotherItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Items are updated one by one in list order; a later item with the same `entityId`
          // overwrites an earlier one.
          updateAdapter.handleMultiple(anotherItem);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Returns `Unit`, so the caller learns neither the row id nor whether the insert or the
          // update path ran.
          upsertAdapter.upsert(anotherItem);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(
      final List<? extends VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity> anotherItem,
      final Continuation<? super List<Long>> $completion) {
    // `withTransaction` suspends until a transaction is open and then runs the lambda in it, so
    // every database call the base implementation makes shares one commit or rollback.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super List<Long>>, Object>() {
      public Object invoke(@NonNull final Continuation<? super List<Long>> __cont) {
        // `SubscriptionTagsRoomDao.super` reaches the base-class method rather than this override,
        // which keeps the call from recursing into itself.
        return SubscriptionTagsRoomDao.super.insertOrUpdate(anotherItem, __cont);
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity anotherItem,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Long>, Object>() {
      public Object invoke(@NonNull final Continuation<? super Long> __cont) {
        // The single-item overload is wrapped the same way; its `Long` result is whatever the base
        // implementation returns.
        return SubscriptionTagsRoomDao.super.insertOrUpdate(anotherItem, __cont);
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getEmptyClassList() {
    // Returns an immutable empty list; adding to it throws `UnsupportedOperationException`.
    return Collections.emptyList();
  }
}
