/*
 * Stores ExternalSubscriptionEntity rows in a Room database table whose rows are matched by the
 * productId and vehicleVin pair, with suspend-style insert, insert-or-replace, update, delete and
 * upsert for single entities and for lists. The constructor builds one statement adapter per write
 * strategy. Each adapter pairs an SQL text with a bind routine that copies the entity's ten fields
 * into positional parameters, and each public method picks one adapter and runs it. Calls backed
 * by an adapter go through CoroutinesRoom.execute inside an explicit begin, mark-successful and
 * end transaction, so a thrown exception rolls back every row of that call. The insertOrUpdate
 * overloads instead run the parent class's own logic inside RoomDatabaseKt.withTransaction.
 */
package oneapp.framework.db.daos.vehicle;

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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExternalSubscriptionDaoImpl extends VehicleSubscriptionExternalDAO {
  // Every adapter is bound to this database, and every method opens its transaction on it, so all
  // writes go through one connection pool and one transaction scope.
  private final RoomDatabase database;

  // Plain insert path: its SQL carries OR IGNORE, so a row whose productId and vehicleVin pair
  // already exists is skipped silently instead of raising a constraint error.
  private final EntityInsertionAdapter<ExternalSubscriptionEntity> insertAdapter;

  // Same columns and bind order as insertAdapter, but OR REPLACE makes SQLite delete the
  // conflicting row and write the new one in its place.
  private final EntityInsertionAdapter<ExternalSubscriptionEntity> insertOrReplaceAdapter;

  // Deletes by key only: it binds just productId and vehicleVin, so the other eight fields of the
  // passed entity have no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity> deleteAdapter;

  // Rewrites every column of the row matched by the entity's key; when no row matches, nothing
  // changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity> updateAdapter;

  // Pairs an insert adapter with an update adapter; upsert tries the insert first and falls back
  // to the update when the key already exists.
  private final EntityUpsertionAdapter<ExternalSubscriptionEntity> upsertAdapter;

  // All five adapters are built once here and reused by every call, so their SQL and bind logic
  // must stay in step with the table's columns.
  public ExternalSubscriptionDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 10 follow the column list in order, and bind must fill them in that
        // same order; adding a column means changing this SQL and every bind routine below.
        return "INSERT OR IGNORE INTO `ExternalSubscriptionEntity` (`productId`,`vehicleVin`,`productName`,`productCode`,`productLine`,`packageId`,`description`,`type`,`displayTerm`,`available`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once per entity before running the statement; each nullable getter
      // is checked so that a missing value is stored as SQL NULL rather than passed to bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductLine());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDisplayTerm());
        }
        // SQLite has no boolean column type, so the nullable Boolean goes through an Integer: true
        // becomes 1, false becomes 0, and null stays null and is bound as NULL. For example,
        // available = false binds 0 in slot 10.
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a productId and vehicleVin conflict, SQLite removes the old row and inserts this one,
        // so the call never reports -1 for a duplicate key.
        return "INSERT OR REPLACE INTO `ExternalSubscriptionEntity` (`productId`,`vehicleVin`,`productName`,`productCode`,`productLine`,`packageId`,`description`,`type`,`displayTerm`,`available`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductLine());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDisplayTerm());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both key columns must be equal to the bound values; a NULL key field never compares
        // equal in SQL, so an entity with a null productId or vehicleVin deletes nothing.
        return "DELETE FROM `ExternalSubscriptionEntity` WHERE `productId` = ? AND `vehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // Only slots 1 and 2 exist in this statement, in the order of its WHERE clause.
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slots 1 to 10 carry the new column values and slots 11 and 12 select the row. OR ABORT
        // makes a constraint clash stop this statement and undo its own changes, which also lets
        // the surrounding transaction roll back.
        return "UPDATE OR ABORT `ExternalSubscriptionEntity` SET `productId` = ?,`vehicleVin` = ?,`productName` = ?,`productCode` = ?,`productLine` = ?,`packageId` = ?,`description` = ?,`type` = ?,`displayTerm` = ?,`available` = ? WHERE `productId` = ? AND `vehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        // The key fields are bound both in the SET part (slots 1 and 2) and in the WHERE part
        // (slots 11 and 12) from the same entity. An update therefore never moves a row to a
        // different key; it only refreshes the other eight columns.
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductLine());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDisplayTerm());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getProductId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleVin());
        }
      }
    };
    // The first half is a plain INSERT with no conflict clause, so a duplicate key raises a
    // constraint error; EntityUpsertionAdapter catches that error and runs the second half, the
    // update.
    this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a duplicate key makes this insert fail, and that failure is
        // what switches the upsert over to the update statement below.
        return "INSERT INTO `ExternalSubscriptionEntity` (`productId`,`vehicleVin`,`productName`,`productCode`,`productLine`,`packageId`,`description`,`type`,`displayTerm`,`available`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductLine());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDisplayTerm());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ExternalSubscriptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE that runs only after the insert above fails; like updateAdapter, it binds
        // the same key into both SET and WHERE.
        return "UPDATE `ExternalSubscriptionEntity` SET `productId` = ?,`vehicleVin` = ?,`productName` = ?,`productCode` = ?,`productLine` = ?,`packageId` = ?,`description` = ?,`type` = ?,`displayTerm` = ?,`available` = ? WHERE `productId` = ? AND `vehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalSubscriptionEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleVin());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getProductCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductCode());
        }
        if (entity.getProductLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductLine());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getDisplayTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDisplayTerm());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getProductId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleVin());
        }
      }
    });
  }

  // Returns the shared immutable empty list, so a caller that tries to add to it gets
  // UnsupportedOperationException.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Inserts the whole list with OR IGNORE in one transaction and resumes with one row id per
  // entity, in input order. An entity skipped for a duplicate key gets -1; for example, three
  // entities where only the second one's key already exists give ids like [7, -1, 8].
  @Override
  public Object insert(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // The true flag asks Room to run the callable as a transaction on its own executor. The Object
    // result follows Kotlin's suspend convention: it is either the value or the suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // An explicit transaction around the adapter call makes the whole list succeed or fail as
        // one unit, even though each entity runs as its own statement.
        database.beginTransaction();
        try {
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objList);
          // This is reached only when the adapter returns normally. Any exception skips it, and
          // endTransaction in the finally block then rolls back every row written so far in this
          // call.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Same flow as insert, but with OR REPLACE: a duplicate key overwrites the stored row, and every
  // entity gets the id of the row it wrote.
  @Override
  public Object insertOrReplace(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(objList);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the parent class's insertOrUpdate inside withTransaction, a suspending transaction, so
  // the statements that implementation issues commit or roll back together. Its result passes back
  // unchanged.
  @Override
  public Object insertOrUpdate(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // The super call reaches the parent's own body; calling insertOrUpdate on this object instead
    // would re-enter this override without end.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ExternalSubscriptionDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
  }

  // Deletes each entity by its key within one transaction; entities with no matching row are
  // passed over without error, and an empty list commits an empty transaction.
  @Override
  public Object delete(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple rebinds productId and vehicleVin and runs the delete once per entity.
          // The count of affected rows it returns is dropped, so callers cannot tell how many rows
          // went.
          deleteAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each entity's row by key within one transaction; if any statement hits a constraint,
  // the updates already made in this batch are rolled back too.
  @Override
  public Object update(final List<? extends ExternalSubscriptionEntity> objList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The affected-row count from handleMultiple is discarded, so an entity with no stored
          // row is not reported to the caller.
          updateAdapter.handleMultiple(objList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity insert with OR IGNORE; resumes with the new row id, or -1 when a row with the
  // same productId and vehicleVin already existed and was left untouched.
  @Override
  public Object insert(final ExternalSubscriptionEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity insert-or-replace; resumes with the id of the written row, and any existing row
  // with the same key is replaced, not kept.
  @Override
  public Object insertOrReplace(final ExternalSubscriptionEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertOrReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of the list insertOrUpdate above, with the same transaction wrapping and
  // the same need for the super call.
  @Override
  public Object insertOrUpdate(final ExternalSubscriptionEntity obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ExternalSubscriptionDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // Single-entity delete by key; resumes with Unit whether or not a row was actually removed.
  @Override
  public Object delete(final ExternalSubscriptionEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity update by key; a missing row is not an error, and nothing is inserted in its
  // place.
  @Override
  public Object update(final ExternalSubscriptionEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Only a single-entity upsert exists here. Unlike insertOrReplace, it updates an existing row in
  // place instead of deleting and reinserting it, so the stored row keeps its row id.
  @Override
  public Object upsert(final ExternalSubscriptionEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Both the insert attempt and any fallback update run inside this one transaction, so an
          // exception from either one rolls back the whole call.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
