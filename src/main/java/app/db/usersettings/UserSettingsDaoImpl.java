/*
 * Maps UserSettingsEntity objects to and from the `UserSettingsEntity` SQLite table through Room,
 * implementing the suspend methods of UserSettingsDAO. The constructor builds five statement
 * adapters over one RoomDatabase, and each write method runs its adapter inside
 * CoroutinesRoom.execute with begin, mark-successful and end transaction steps, so a thrown
 * exception rolls the write back. The insertOrUpdate overloads run the base DAO's own logic inside
 * withTransaction. findById reads back at most one row. Both Boolean fields are stored as
 * integers, 1 for true and 0 for false, and a null stays SQL NULL in both directions.
 */
package app.db.usersettings;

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

import oneapp.framework.db.daos.usersettings.UserSettingsDAO;
import oneapp.framework.db.entities.usersettings.UserSettingsEntity;

public final class UserSettingsDaoImpl extends UserSettingsDAO {
  /**
   * Database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase database;

  /**
   * Inserts that skip any row whose id already exists; used by both insert overloads.
   */
  private final EntityInsertionAdapter<UserSettingsEntity> insertIgnoreAdapter;

  /**
   * Inserts that overwrite any row with the same id; used by both insertOrReplace overloads.
   */
  private final EntityInsertionAdapter<UserSettingsEntity> insertReplaceAdapter;

  /**
   * Deletes rows by id only, shared by the single and list delete methods.
   */
  private final EntityDeletionOrUpdateAdapter<UserSettingsEntity> deleteAdapter;

  /**
   * Rewrites all three columns of the row matched by id; shared by both update overloads.
   */
  private final EntityDeletionOrUpdateAdapter<UserSettingsEntity> updateAdapter;

  /**
   * Pairs a plain insert with an update so a single entity can be written whether or not its id
   * exists yet.
   */
  private final EntityUpsertionAdapter<UserSettingsEntity> upsertAdapter;

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a string or an integer, so no type converter
    // class is needed.
    return Collections.emptyList();
  }

  public UserSettingsDaoImpl(@NonNull final RoomDatabase db) {
    this.database = db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On an id conflict, OR IGNORE leaves the stored row untouched and the Android insert call
        // reports -1 as the row id instead of throwing.
        return "INSERT OR IGNORE INTO `UserSettingsEntity` (`id`,`shouldShowLegalDisclaimer`,`shouldShowMigratedCustomerSubscriptions`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        // Placeholder indexes are 1-based and follow the column list in the SQL above; a null id
        // is bound as SQL NULL rather than skipped.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The Boolean is three-valued: null binds NULL, true binds 1, false binds 0, so a stored
        // NULL can be told apart from false.
        final Integer _tmp;
        if (entity.getShouldShowLegalDisclaimer() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldShowLegalDisclaimer() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Same three-way mapping for the second flag, bound to the third placeholder.
        final Integer _tmp_1;
        if (entity.getShouldShowMigratedCustomerSubscriptions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShouldShowMigratedCustomerSubscriptions() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes the conflicting row and inserts a new one, so every column comes from
        // the entity, including flags that are null.
        return "INSERT OR REPLACE INTO `UserSettingsEntity` (`id`,`shouldShowLegalDisclaimer`,`shouldShowMigratedCustomerSubscriptions`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Integer _tmp;
        if (entity.getShouldShowLegalDisclaimer() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldShowLegalDisclaimer() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShouldShowMigratedCustomerSubscriptions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShouldShowMigratedCustomerSubscriptions() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so other field values on the entity play no part; with a null id
        // `id = NULL` is never true and no row is deleted.
        return "DELETE FROM `UserSettingsEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Four placeholders: three SET values, then the id again for WHERE, so the primary key is
        // rewritten to the value it already has. OR ABORT makes a constraint violation throw and
        // undo this statement.
        return "UPDATE OR ABORT `UserSettingsEntity` SET `id` = ?,`shouldShowLegalDisclaimer` = ?,`shouldShowMigratedCustomerSubscriptions` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Integer _tmp;
        if (entity.getShouldShowLegalDisclaimer() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldShowLegalDisclaimer() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShouldShowMigratedCustomerSubscriptions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShouldShowMigratedCustomerSubscriptions() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // The fourth placeholder is the WHERE key; it must match the id bound at index 1, or the
        // matched row would change its key.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Room's upsertion adapter runs the insert first and, if that fails on a unique constraint,
    // runs the update with the same entity instead.
    this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here on purpose: a duplicate id must raise a constraint error so the
        // upsertion adapter falls through to the update below.
        return "INSERT INTO `UserSettingsEntity` (`id`,`shouldShowLegalDisclaimer`,`shouldShowMigratedCustomerSubscriptions`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Integer _tmp;
        if (entity.getShouldShowLegalDisclaimer() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldShowLegalDisclaimer() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShouldShowMigratedCustomerSubscriptions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShouldShowMigratedCustomerSubscriptions() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only reached for an entity whose insert hit a duplicate key; the binding mirrors the
        // update adapter above.
        return "UPDATE `UserSettingsEntity` SET `id` = ?,`shouldShowLegalDisclaimer` = ?,`shouldShowMigratedCustomerSubscriptions` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Integer _tmp;
        if (entity.getShouldShowLegalDisclaimer() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldShowLegalDisclaimer() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShouldShowMigratedCustomerSubscriptions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShouldShowMigratedCustomerSubscriptions() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    });
  }

  // Runs the base DAO's insert-or-update logic; called inside a transaction.
  private Object insertOrUpdateList(final List<? extends UserSettingsEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // Calls the superclass method, not this class's override, which would wrap itself in another
    // transaction and call back here without end.
    return super.insertOrUpdate(objList, $completion);
  }

  // Runs the base DAO's insert-or-update logic; called inside a transaction.
  private Object insertOrUpdateEntity(final UserSettingsEntity obj,
      final Continuation<? super Long> $completion) {
    // Goes to the superclass for the same reason as the list variant above, avoiding recursion
    // through the override.
    return super.insertOrUpdate(obj, $completion);
  }

  @Override
  public Object delete(final UserSettingsEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag marks the work as transactional, so Room runs the callable on its transaction
    // executor and the suspend call resumes when it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The order matters: the transaction is marked successful only after the delete returns,
        // and the finally block then commits; if the delete throws, ending it unmarked rolls back.
        database.beginTransaction();
        try {
          // The count of deleted rows is discarded, so deleting an id that is not stored finishes
          // without error.
          deleteAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final UserSettingsEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Yields the new row id, or -1 when an existing id caused the row to be ignored.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final UserSettingsEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Always reports the row id of the freshly written row, since a conflicting one is
          // replaced rather than skipped.
          final Long _result = insertReplaceAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends UserSettingsEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // One statement runs per entity, all inside this single transaction, so either every
          // delete commits or none do.
          deleteAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends UserSettingsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Ids come back in input order, with -1 for each ignored duplicate; for example, inputs
          // with a new id and an existing id give a list whose second entry is -1. An empty input
          // gives an empty list.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends UserSettingsEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Every entry is a fresh row id because conflicts replace rather than skip; one failure
          // rolls back the whole batch.
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final UserSettingsEntity obj,
      final Continuation<? super Long> $completion) {
    // withTransaction opens a transaction for the suspend block, so the base class's steps commit
    // or roll back together. The cast only narrows the untyped continuation handed to the lambda.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> UserSettingsDaoImpl.this.insertOrUpdateEntity(obj, (Continuation<? super Long>) __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends UserSettingsEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // Same wrapping for the list form, so the whole list is written in one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> UserSettingsDaoImpl.this.insertOrUpdateList(objList, (Continuation<? super List<Long>>) __cont), $completion);
  }

  @Override
  public Object update(final UserSettingsEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The changed-row count is dropped, so updating an id that is not in the table is
          // silently a no-op.
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends UserSettingsEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each entity is updated by its own id inside one transaction; a failure on any one
          // undoes the earlier ones.
          updateAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final UserSettingsEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Either path inside the upsertion adapter happens within this transaction, so a failing
          // update also discards nothing half-written.
          upsertAdapter.upsert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final String id, final Continuation<? super UserSettingsEntity> $completion) {
    // LIMIT 1 stops at the first match; since rows are matched by id, at most one entity is built
    // below.
    final String _sql = "SELECT * FROM UserSettingsEntity WHERE id = ? LIMIT 1";
    // The query object comes from Room's shared pool sized for one argument and must be released
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the comparison `id = NULL` matches nothing, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read outside any transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserSettingsEntity>() {
      @Override
      @Nullable
      public UserSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by name because SELECT * does not promise a column order; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShouldShowLegalDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowLegalDisclaimer");
          final int _cursorIndexOfShouldShowMigratedCustomerSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowMigratedCustomerSubscriptions");
          final UserSettingsEntity _result;
          // moveToFirst is false when no row matched, which makes the method return null rather
          // than an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpShouldShowLegalDisclaimer;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShouldShowLegalDisclaimer)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShouldShowLegalDisclaimer);
            }
            if (_tmp == null) {
              _tmpShouldShowLegalDisclaimer = null;
            } else {
              // Any nonzero value reads as true, so a stored 2 gives true and only 0 gives false;
              // NULL stays null.
              _tmpShouldShowLegalDisclaimer = _tmp != 0;
            }
            final Boolean _tmpShouldShowMigratedCustomerSubscriptions;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldShowMigratedCustomerSubscriptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldShowMigratedCustomerSubscriptions);
            }
            if (_tmp_1 == null) {
              _tmpShouldShowMigratedCustomerSubscriptions = null;
            } else {
              // The second flag is decoded the same way, with its own NULL check before the
              // nonzero test.
              _tmpShouldShowMigratedCustomerSubscriptions = _tmp_1 != 0;
            }
            // Constructor arguments follow the column order id, then the legal flag, then the
            // migrated flag.
            _result = new UserSettingsEntity(_tmpId,_tmpShouldShowLegalDisclaimer,_tmpShouldShowMigratedCustomerSubscriptions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every path, including when
          // reading a column throws; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
