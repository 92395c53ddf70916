/*
 * Implements the payment-methods DAO on Room, storing PaymentMethodsEntity rows and reading them
 * back together with their Record children. Each write runs its adapter or statement inside a
 * transaction through CoroutinesRoom.execute, which suspends the calling coroutine until the work
 * finishes. Every adapter and the shared delete statement is built once in the constructor around
 * the same RoomDatabase and reused by every call. findFirst reads one entity row, loads the Record
 * rows whose paymentId equals that row's id, and pairs them in a PaymentMethodsRelation.
 * replaceAll and insertOrUpdate wrap the superclass's own implementations in a single Room
 * transaction.
 */
package oneapp.framework.db.daos.payments;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.payments.PaymentMethodsEntity;

import app.payment2.PaymentMethodsRelation;

public final class PaymentMethodsDaoImpl extends PaymentMethodsDAO {
  /**
   * Database that every adapter, statement and transaction in this DAO is bound to; the
   * constructor sets it before building the adapters that use it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built with INSERT OR IGNORE; a row that hits a conflict is skipped rather than
   * raising an error.
   */
  private final EntityInsertionAdapter<PaymentMethodsEntity> __insertionAdapterOfPaymentMethodsEntity;

  /**
   * Insert adapter built with INSERT OR REPLACE; a conflicting existing row is removed and the new
   * one written in its place.
   */
  private final EntityInsertionAdapter<PaymentMethodsEntity> __insertOrReplaceAdapterOfPaymentMethodsEntity;

  /**
   * Deletes one row per entity, matched only by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentMethodsEntity> __deletionAdapterOfPaymentMethodsEntity;

  /**
   * Rewrites both columns of the row whose id matches the entity, aborting on a constraint
   * violation.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentMethodsEntity> __updateAdapterOfPaymentMethodsEntity;

  /**
   * Reusable statement that deletes every row of the table; callers must release what they
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pairs a plain INSERT with an UPDATE so that upsert can fall back to updating when the insert
   * conflicts.
   */
  private final EntityUpsertionAdapter<PaymentMethodsEntity> __upsertionAdapterOfPaymentMethodsEntity;

/**
 * Deletes each listed entity by id in one transaction, so either all of the deletes are kept or
 * none are.
 */
@NonNull
@Override
public Object delete(@NonNull final List<? extends PaymentMethodsEntity> entities,
    @NonNull final Continuation<? super Unit> $completion) {
  // The true flag makes Room run the callable on its transaction executor. The returned Object is
  // the coroutine result, or the suspension marker while the work is still pending.
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      // One explicit transaction covers the whole list, so the rows are written in a single commit
      // instead of one per row.
      __db.beginTransaction();
      try {
        __deletionAdapterOfPaymentMethodsEntity.handleMultiple(entities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // If the adapter throws, setTransactionSuccessful is never reached and this call rolls
        // back every change made so far.
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Updates each listed entity by id in one transaction. An id with no matching row changes nothing
 * and raises no error.
 */
@NonNull
@Override
public Object update(@NonNull final List<? extends PaymentMethodsEntity> entities,
    @NonNull final Continuation<? super Unit> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      __db.beginTransaction();
      try {
        // Because the update uses OR ABORT, a constraint violation on any item throws, and the
        // enclosing transaction then undoes the earlier items as well.
        __updateAdapterOfPaymentMethodsEntity.handleMultiple(entities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Single-entity form of the list delete, with the same transaction handling.
 */
@NonNull
@Override
public Object delete(@NonNull final PaymentMethodsEntity entity,
    @NonNull final Continuation<? super Unit> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      __db.beginTransaction();
      try {
        __deletionAdapterOfPaymentMethodsEntity.handle(entity);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Single-entity form of the list update; a constraint violation throws and leaves the table
 * unchanged.
 */
@NonNull
@Override
public Object update(@NonNull final PaymentMethodsEntity paymentMethodsEntity,
    @NonNull final Continuation<? super Unit> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      __db.beginTransaction();
      try {
        __updateAdapterOfPaymentMethodsEntity.handle(paymentMethodsEntity);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Runs the superclass's replaceAll inside one Room transaction, so every database call it makes
 * commits together or rolls back together.
 */
@NonNull
@Override
public Object replaceAll(@NonNull final PaymentMethodsEntity paymentMethodsEntity,
    @Nullable final PaymentRecordDAO paymentRecordDAO,
    @NonNull final Continuation<? super Unit> $completion) {
  // withTransaction passes its own continuation to the lambda, so the inherited suspend method
  // runs inside the transaction scope.
  return RoomDatabaseKt.withTransaction(__db, (__cont) -> PaymentMethodsDaoImpl.super.replaceAll(paymentMethodsEntity, paymentRecordDAO, __cont), $completion);
}

/**
 * Inserts the list and returns one row id per entity, in input order.
 */
@NonNull
@Override
public Object insert(@NonNull final List<? extends PaymentMethodsEntity> entities,
    @NonNull final Continuation<? super List<Long>> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
    @Override
    @NonNull
    public List<Long> call() throws Exception {
      __db.beginTransaction();
      try {
        // With OR IGNORE, an entity that conflicts with an existing row gets -1 in the returned
        // list instead of a row id.
        List<Long> _result = __insertionAdapterOfPaymentMethodsEntity.insertAndReturnIdsList(entities);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Single-entity insert that returns the new row id, or -1 when the row is ignored because of a
 * conflict.
 */
@NonNull
@Override
public Object insert(@NonNull final PaymentMethodsEntity entity,
    @NonNull final Continuation<? super Long> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
    @Override
    @NonNull
    public Long call() throws Exception {
      __db.beginTransaction();
      try {
        // The primitive long is boxed into the Long result that resumes the caller.
        long _result = __insertionAdapterOfPaymentMethodsEntity.insertAndReturnId(entity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Inserts the list, replacing any row that conflicts, and returns the row id written for each
 * entity in order.
 */
@NonNull
@Override
public Object insertOrReplace(@NonNull final List<? extends PaymentMethodsEntity> entities,
    @NonNull final Continuation<? super List<Long>> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
    @Override
    @NonNull
    public List<Long> call() throws Exception {
      __db.beginTransaction();
      try {
        // A replaced row is deleted and inserted again, so the returned id belongs to the new row.
        List<Long> _result = __insertOrReplaceAdapterOfPaymentMethodsEntity.insertAndReturnIdsList(entities);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Single-entity form of insertOrReplace, returning the row id that was written.
 */
@NonNull
@Override
public Object insertOrReplace(@NonNull final PaymentMethodsEntity entity,
    @NonNull final Continuation<? super Long> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
    @Override
    @NonNull
    public Long call() throws Exception {
      __db.beginTransaction();
      try {
        long _result = __insertOrReplaceAdapterOfPaymentMethodsEntity.insertAndReturnId(entity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Wraps the superclass's list insertOrUpdate in one Room transaction, so a failure part-way
 * through leaves none of its writes behind.
 */
@NonNull
@Override
public Object insertOrUpdate(@NonNull final List<? extends PaymentMethodsEntity> objList,
    @NonNull final Continuation<? super List<Long>> $completion) {
  return RoomDatabaseKt.withTransaction(__db, (__cont) -> PaymentMethodsDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
}

/**
 * Single-entity counterpart that runs the superclass's insertOrUpdate inside a Room transaction.
 */
@NonNull
@Override
public Object insertOrUpdate(@NonNull final PaymentMethodsEntity obj,
    @NonNull final Continuation<? super Long> $completion) {
  return RoomDatabaseKt.withTransaction(__db, (__cont) -> PaymentMethodsDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
}

/**
 * Builds every adapter and statement against the given database; the write methods assume all of
 * them are set.
 */
public PaymentMethodsDaoImpl(@NonNull final RoomDatabase __db) {
  this.__db = __db;
  this.__insertionAdapterOfPaymentMethodsEntity = new EntityInsertionAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // nullif binds an id of 0 as NULL, so SQLite treats 0 as "no id yet" instead of storing a
      // literal 0.
      return "INSERT OR IGNORE INTO `PaymentMethodsEntity` (`id`,`paymentMethodId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
      // A null paymentMethodId is bound as SQL NULL, because bindString cannot take null.
      if (entity.getPaymentMethodId() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getPaymentMethodId());
      }
    }
  };
  this.__insertOrReplaceAdapterOfPaymentMethodsEntity = new EntityInsertionAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // Same bindings as the ignore adapter; only the conflict clause differs.
      return "INSERT OR REPLACE INTO `PaymentMethodsEntity` (`id`,`paymentMethodId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getPaymentMethodId() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getPaymentMethodId());
      }
    }
  };
  this.__deletionAdapterOfPaymentMethodsEntity = new EntityDeletionOrUpdateAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // Only the id is bound, so the other field values of the passed entity do not affect which
      // row is deleted.
      return "DELETE FROM `PaymentMethodsEntity` WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
    }
  };
  this.__updateAdapterOfPaymentMethodsEntity = new EntityDeletionOrUpdateAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // The id is bound twice: once as the new value and once in the WHERE clause. A row therefore
      // keeps its own id.
      return "UPDATE OR ABORT `PaymentMethodsEntity` SET `id` = ?,`paymentMethodId` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getPaymentMethodId() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getPaymentMethodId());
      }
      // Third placeholder, the WHERE id, which picks the row to update.
      statement.bindLong(3, entity.getId());
    }
  };
  // Shared statements are cached by Room and handed out by acquire, which is why deleteAll
  // releases the statement in a finally block.
  this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM PaymentMethodsEntity";
      return _query;
    }
  };
  // EntityUpsertionAdapter first tries the insert, and on a unique-constraint failure runs the
  // update with the same entity instead.
  this.__upsertionAdapterOfPaymentMethodsEntity = new EntityUpsertionAdapter<PaymentMethodsEntity>(new EntityInsertionAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // No conflict clause here, so a duplicate key throws. That exception is what triggers the
      // update path.
      return "INSERT INTO `PaymentMethodsEntity` (`id`,`paymentMethodId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getPaymentMethodId() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getPaymentMethodId());
      }
    }
  }, new EntityDeletionOrUpdateAdapter<PaymentMethodsEntity>(__db) {
    @Override
    @NonNull
    protected String createQuery() {
      // Same bindings as the update adapter, id twice, but without OR ABORT.
      return "UPDATE `PaymentMethodsEntity` SET `id` = ?,`paymentMethodId` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement,
        @NonNull final PaymentMethodsEntity entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getPaymentMethodId() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getPaymentMethodId());
      }
      statement.bindLong(3, entity.getId());
    }
  });
}

/**
 * Inserts the entity or, when its key already exists, updates that row, all inside one
 * transaction.
 */
@NonNull
@Override
public Object upsert(@NonNull final PaymentMethodsEntity entity,
    @NonNull final Continuation<? super Unit> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      __db.beginTransaction();
      try {
        // Both the failed insert and the fallback update happen inside this transaction, so they
        // commit as one step.
        __upsertionAdapterOfPaymentMethodsEntity.upsert(entity);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Removes every row of the table in one transaction. Record rows are not touched by this
 * statement.
 */
@NonNull
@Override
public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
  return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
    @Override
    @NonNull
    public Unit call() throws Exception {
      // The statement is acquired before the transaction opens and released in the outer finally,
      // so it is returned even when the delete or the commit throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }
  }, $completion);
}

/**
 * Returns the first stored entity with its Record list, or null when the table is empty. Which row
 * counts as first is not fixed, because the query has no ORDER BY.
 */
@Override
@NonNull
public Object findFirst(@NonNull final Continuation<? super PaymentMethodsRelation> $completion) {
  final String _sql = "SELECT * FROM PaymentMethodsEntity LIMIT 1";
  // The query has no placeholders, so no arguments are bound; the statement is released in the
  // finally below.
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
  // The signal lets cancelling the calling coroutine interrupt the running query.
  final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
  return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PaymentMethodsRelation>() {
    @Override
    @Nullable
    public PaymentMethodsRelation call() throws Exception {
      // Both the entity query and the Record query run inside this transaction, so they see the
      // same state of the database.
      __db.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
          // Maps each entity id to its Record list. A key is added before its records are fetched
          // so the relation loader knows which ids to query.
          final LongSparseArray<ArrayList<PaymentMethodsEntity.Record>> _collectionRecords = new LongSparseArray<ArrayList<PaymentMethodsEntity.Record>>();
          // First pass over the cursor collects only the ids; with LIMIT 1 there is at most one
          // key.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionRecords.containsKey(_tmpKey)) {
              _collectionRecords.put(_tmpKey, new ArrayList<PaymentMethodsEntity.Record>());
            }
          }
          // Rewinds the cursor before the second pass that builds the result.
          _cursor.moveToPosition(-1);
          // Fills the lists in place. An id with no Record rows keeps its empty list rather than
          // null.
          __fetchRelationshipRecordAsoneappFrameworkDbEntitiesPaymentsPaymentMethodsEntityRecord(_collectionRecords);
          final PaymentMethodsRelation _result;
          // False only when the table is empty, and then the result is null.
          if (_cursor.moveToFirst()) {
            final PaymentMethodsEntity _tmpSource = new PaymentMethodsEntity();
            _tmpSource.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpPaymentMethodId;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null;
            } else {
              _tmpPaymentMethodId = _cursor.getString(_cursorIndexOfPaymentMethodId);
            }
            _tmpSource.setPaymentMethodId(_tmpPaymentMethodId);
            ArrayList<PaymentMethodsEntity.Record> _collectionRecord = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Looks up the list filled for this id, so the relation holds the records whose
            // paymentId equals the entity id.
            _collectionRecord = _collectionRecords.get(_tmpKey_1);
            _result = new PaymentMethodsRelation(_tmpSource,_collectionRecord);
          } else {
            _result = null;
          }
          // The reads are committed even though nothing was written, so endTransaction closes the
          // transaction normally.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          // Cursor and query statement are freed even if mapping a column throws.
          _statement.release();
        }
      } finally {
        __db.endTransaction();
      }
    }
  }, $completion);
}

/**
 * Reports that this DAO needs no type converters; every column maps to a built-in SQLite type.
 */
@NonNull
public static List<Class<?>> getRequiredConverters() {
  return Collections.emptyList();
}

// Loads the Record rows whose paymentId is a key of the map into that key's list.
private void __fetchRelationshipRecordAsoneappFrameworkDbEntitiesPaymentsPaymentMethodsEntityRecord(
    @NonNull final LongSparseArray<ArrayList<PaymentMethodsEntity.Record>> _map) {
  // Nothing to look up, so no query is run and the map is left unchanged.
  if (_map.isEmpty()) {
    return;
  }
  // Too many keys for one query's bind arguments: fetch in chunks.
  if (_map.size() > 999) {
    // RelationUtil splits the map and calls this method again with smaller maps, copying the
    // loaded lists back into the original map. With 2500 keys, for example, no single query ever
    // binds more than 999 ids.
    RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
      __fetchRelationshipRecordAsoneappFrameworkDbEntitiesPaymentsPaymentMethodsEntityRecord(map);
      return Unit.INSTANCE;
    });
    return;
  }
  final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
  // The column order here fixes the cursor indexes 0 to 37 used below, so adding or moving a
  // column means shifting every later index.
  _stringBuilder.append("SELECT `id`,`paymentId`,`accountId`,`achAbaCode`,`achAccountName`,`achAccountNumberMask`,`achAccountType`,`achAddress1`,`achBankName`,`active`,`bankIdentificationNumber`,`createdById`,`createdDate`,`creditCardAddress1`,`creditCardCity`,`creditCardCountry`,`creditCardExpirationMonth`,`creditCardExpirationYear`,`creditCardHolderName`,`creditCardMaskNumber`,`creditCardPostalCode`,`creditCardState`,`creditCardType`,`defaultPaymentMethod`,`email`,`lastTransactionDateTime`,`lastTransactionStatus`,`nickname`,`numConsecutiveFailures`,`paymentMethodStatus`,`phone`,`totalNumberOfErrorPayments`,`totalNumberOfProcessedPayments`,`type`,`updatedById`,`updatedDate`,`useDefaultRetryRule`,`expireStatus` FROM `Record` WHERE `paymentId` IN (");
  final int _inputSize = _map.size();
  StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
  _stringBuilder.append(")");
  final String _sql = _stringBuilder.toString();
  // One bind argument per key; for 3 keys, appendPlaceholders produces "?,?,?" inside the IN list.
  final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
  int _argIndex = 1;
  // Binding starts at index 1 because SQLite bind arguments are 1-based.
  for (int i = 0; i < _map.size(); i++) {
    final long _item = _map.keyAt(i);
    _stmt.bindLong(_argIndex, _item);
    _argIndex++;
  }
  // False means the cursor is not copied into memory, so it must be closed in the finally below.
  final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
  try {
    final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paymentId");
    // If the paymentId column is missing from the result, no record is attached and every list
    // stays empty.
    if (_itemKeyIndex == -1) {
      return;
    }
    while (_cursor.moveToNext()) {
      final long _tmpKey = _cursor.getLong(_itemKeyIndex);
      // Rows whose paymentId is not a key get no list and are skipped.
      final ArrayList<PaymentMethodsEntity.Record> _tmpRelation = _map.get(_tmpKey);
      if (_tmpRelation != null) {
        // Nullable text columns are read as null when NULL; getString is called only on a non-null
        // value.
        final String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
        final long _tmpPaymentId = _cursor.getLong(1);
        final String _tmpAccountId = _cursor.isNull(2) ? null : _cursor.getString(2);
        final String _tmpAchAbaCode = _cursor.isNull(3) ? null : _cursor.getString(3);
        final String _tmpAchAccountName = _cursor.isNull(4) ? null : _cursor.getString(4);
        final String _tmpAchAccountNumberMask = _cursor.isNull(5) ? null : _cursor.getString(5);
        final String _tmpAchAccountType = _cursor.isNull(6) ? null : _cursor.getString(6);
        final String _tmpAchAddress1 = _cursor.isNull(7) ? null : _cursor.getString(7);
        final String _tmpAchBankName = _cursor.isNull(8) ? null : _cursor.getString(8);
        final Integer _tmpActiveValue = _cursor.isNull(9) ? null : _cursor.getInt(9);
        // Booleans are stored as integers: NULL stays null, 0 becomes false, and any other value
        // becomes true, so both 1 and 2 map to true.
        final Boolean _tmpActive = _tmpActiveValue == null ? null : _tmpActiveValue != 0;
        final String _tmpBankIdentificationNumber = _cursor.isNull(10) ? null : _cursor.getString(10);
        final String _tmpCreatedById = _cursor.isNull(11) ? null : _cursor.getString(11);
        final String _tmpCreatedDate = _cursor.isNull(12) ? null : _cursor.getString(12);
        final String _tmpCreditCardAddress1 = _cursor.isNull(13) ? null : _cursor.getString(13);
        final String _tmpCreditCardCity = _cursor.isNull(14) ? null : _cursor.getString(14);
        final String _tmpCreditCardCountry = _cursor.isNull(15) ? null : _cursor.getString(15);
        final Integer _tmpCreditCardExpirationMonth = _cursor.isNull(16) ? null : _cursor.getInt(16);
        final Integer _tmpCreditCardExpirationYear = _cursor.isNull(17) ? null : _cursor.getInt(17);
        final String _tmpCreditCardHolderName = _cursor.isNull(18) ? null : _cursor.getString(18);
        final String _tmpCreditCardMaskNumber = _cursor.isNull(19) ? null : _cursor.getString(19);
        final String _tmpCreditCardPostalCode = _cursor.isNull(20) ? null : _cursor.getString(20);
        final String _tmpCreditCardState = _cursor.isNull(21) ? null : _cursor.getString(21);
        final String _tmpCreditCardType = _cursor.isNull(22) ? null : _cursor.getString(22);
        final Integer _tmpDefaultPaymentMethodValue = _cursor.isNull(23) ? null : _cursor.getInt(23);
        final Boolean _tmpDefaultPaymentMethod = _tmpDefaultPaymentMethodValue == null ? null : _tmpDefaultPaymentMethodValue != 0;
        final String _tmpEmail = _cursor.isNull(24) ? null : _cursor.getString(24);
        final String _tmpLastTransactionDateTime = _cursor.isNull(25) ? null : _cursor.getString(25);
        final String _tmpLastTransactionStatus = _cursor.isNull(26) ? null : _cursor.getString(26);
        final String _tmpNickname = _cursor.isNull(27) ? null : _cursor.getString(27);
        final Integer _tmpNumConsecutiveFailures = _cursor.isNull(28) ? null : _cursor.getInt(28);
        final String _tmpPaymentMethodStatus = _cursor.isNull(29) ? null : _cursor.getString(29);
        final String _tmpPhone = _cursor.isNull(30) ? null : _cursor.getString(30);
        final Integer _tmpTotalNumberOfErrorPayments = _cursor.isNull(31) ? null : _cursor.getInt(31);
        final Integer _tmpTotalNumberOfProcessedPayments = _cursor.isNull(32) ? null : _cursor.getInt(32);
        final String _tmpType = _cursor.isNull(33) ? null : _cursor.getString(33);
        final String _tmpUpdatedById = _cursor.isNull(34) ? null : _cursor.getString(34);
        final String _tmpUpdatedDate = _cursor.isNull(35) ? null : _cursor.getString(35);
        final Integer _tmpUseDefaultRetryRuleValue = _cursor.isNull(36) ? null : _cursor.getInt(36);
        final Boolean _tmpUseDefaultRetryRule = _tmpUseDefaultRetryRuleValue == null ? null : _tmpUseDefaultRetryRuleValue != 0;
        final String _tmpExpireStatus = _cursor.isNull(37) ? null : _cursor.getString(37);
        // Arguments follow the SELECT column order, and each record is appended to its entity's
        // list in the order the cursor returns rows.
        _tmpRelation.add(new PaymentMethodsEntity.Record(_tmpId, _tmpPaymentId, _tmpAccountId, _tmpAchAbaCode,
            _tmpAchAccountName, _tmpAchAccountNumberMask, _tmpAchAccountType, _tmpAchAddress1, _tmpAchBankName,
            _tmpActive, _tmpBankIdentificationNumber, _tmpCreatedById, _tmpCreatedDate, _tmpCreditCardAddress1,
            _tmpCreditCardCity, _tmpCreditCardCountry, _tmpCreditCardExpirationMonth, _tmpCreditCardExpirationYear,
            _tmpCreditCardHolderName, _tmpCreditCardMaskNumber, _tmpCreditCardPostalCode, _tmpCreditCardState,
            _tmpCreditCardType, _tmpDefaultPaymentMethod, _tmpEmail, _tmpLastTransactionDateTime,
            _tmpLastTransactionStatus, _tmpNickname, _tmpNumConsecutiveFailures, _tmpPaymentMethodStatus, _tmpPhone,
            _tmpTotalNumberOfErrorPayments, _tmpTotalNumberOfProcessedPayments, _tmpType, _tmpUpdatedById,
            _tmpUpdatedDate, _tmpUseDefaultRetryRule, _tmpExpireStatus));
      }
    }
  } finally {
    // Closed even when building a Record throws, leaving the lists filled up to that row.
    _cursor.close();
  }
}
}
