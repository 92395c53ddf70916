/*
 * Persists and reads vehicle consent records in the VehicleDataConsentEntity SQLite table through
 * Room, implementing the abstract DAO over five string columns, with every WHERE clause matching
 * on vin. The constructor builds one statement adapter per write style: ignore-insert,
 * replace-insert, delete, update, and an insert-then-update pair for upsert. Each write method
 * built on CoroutinesRoom.execute wraps its statement in a begin, setTransactionSuccessful, end
 * sequence. Reads turn cursor rows into entities either once (queryAll, queryByVin) or as Flows
 * that query again whenever the table changes. insertOrUpdate and synchronize run the base class's
 * own implementations inside a single withTransaction block.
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
 * Every read and write targets one table. All five columns are bound and read as nullable strings,
 * so a null field is stored as SQL NULL and read back as null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDataConsentDaoImpl extends VehicleDataConsentDAO {
  // Database shared by every adapter and statement below. Each transaction in this class begins
  // and ends on it.
  private final RoomDatabase __db;

  // Plain inserts use INSERT OR IGNORE, so a row that clashes with an existing one is skipped
  // instead of raising an error.
  private final EntityInsertionAdapter<VehiclesEntity.VehicleDataConsentEntity> __insertAdapterOfVehicleDataConsentEntity;

  // INSERT OR REPLACE removes any conflicting row and writes the new one whole, so fields left
  // null in the entity become NULL rather than keeping their old values.
  private final EntityInsertionAdapter<VehiclesEntity.VehicleDataConsentEntity> __insertOrReplaceAdapterOfVehicleDataConsentEntity;

  // Deletes match on vin alone; the other four fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleDataConsentEntity> __deleteAdapterOfVehicleDataConsentEntity;

  // Updates rewrite all five columns of the row whose vin equals the entity's vin.
  private final EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleDataConsentEntity> __updateAdapterOfVehicleDataConsentEntity;

  // Takes no arguments, so one compiled copy is reused across deleteAll calls through acquire and
  // release.
  private final SharedSQLiteStatement __deleteAllStatement;

  // Pairs a conflict-raising INSERT with an UPDATE so that upsert can fall back from one to the
  // other.
  private final EntityUpsertionAdapter<VehiclesEntity.VehicleDataConsentEntity> __upsertionAdapterOfVehicleDataConsentEntity;

  // Builds every adapter up front from the same database. Each bind method fills placeholders in
  // the order its query lists the columns: 1 vin, 2 serviceConnect, 3 can300, 4 dealerContact, 5
  // ubi. Changing a column list means changing the matching bind indexes.
  public VehicleDataConsentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVehicleDataConsentEntity = new EntityInsertionAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        // The null check is needed because Android's bindString rejects null. bindNull stores SQL
        // NULL instead.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getServiceConnect() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceConnect());
        }
        if (entity.getCan300() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCan300());
        }
        if (entity.getDealerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDealerContact());
        }
        if (entity.getUbi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUbi());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row leaves the table unchanged, and the insert calls
        // report -1 for it instead of a row id.
        return "INSERT OR IGNORE INTO `VehicleDataConsentEntity` (`vin`,`serviceConnect`,`can300`,`dealerContact`,`ubi`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertOrReplaceAdapterOfVehicleDataConsentEntity = new EntityInsertionAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getServiceConnect() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceConnect());
        }
        if (entity.getCan300() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCan300());
        }
        if (entity.getDealerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDealerContact());
        }
        if (entity.getUbi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUbi());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate does not make this call fail: the old row is removed before the new one is
        // written, and the returned id is that of the fresh row.
        return "INSERT OR REPLACE INTO `VehicleDataConsentEntity` (`vin`,`serviceConnect`,`can300`,`dealerContact`,`ubi`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfVehicleDataConsentEntity = new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        // A null vin binds NULL. Because vin = NULL is never true in SQL, such an entity deletes
        // nothing.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VehicleDataConsentEntity` WHERE `vin` = ?";
      }
    };
    this.__updateAdapterOfVehicleDataConsentEntity = new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        // Placeholders 1 to 5 carry the new values and placeholder 6 is the WHERE key, so vin is
        // bound twice. For vin V the statement becomes SET vin=V, … WHERE vin=V, which keeps the
        // key and refreshes the other four fields.
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getServiceConnect() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceConnect());
        }
        if (entity.getCan300() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCan300());
        }
        if (entity.getDealerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDealerContact());
        }
        if (entity.getUbi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUbi());
        }
        // The sixth binding repeats vin as the lookup key. Without it the WHERE placeholder would
        // stay NULL and match no row.
        if (entity.getVin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw. The exception then skips
        // setTransactionSuccessful in the caller, so the whole batch rolls back.
        return "UPDATE OR ABORT `VehicleDataConsentEntity` SET `vin` = ?,`serviceConnect` = ?,`can300` = ?,`dealerContact` = ?,`ubi` = ? WHERE `vin` = ?";
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unconditional delete of every row in the table.
        final String _query = "DELETE FROM VehicleDataConsentEntity";
        return _query;
      }
    };
    // EntityUpsertionAdapter first runs the insert adapter. When that insert fails on a
    // unique-constraint conflict, it runs the update adapter for the same entity.
    this.__upsertionAdapterOfVehicleDataConsentEntity = new EntityUpsertionAdapter<VehiclesEntity.VehicleDataConsentEntity>(new EntityInsertionAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getServiceConnect() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceConnect());
        }
        if (entity.getCan300() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCan300());
        }
        if (entity.getDealerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDealerContact());
        }
        if (entity.getUbi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUbi());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause, so a duplicate raises the exception the upsertion
        // adapter needs to switch to the update path. An OR IGNORE clause here would skip silently
        // and the update would never run.
        return "INSERT INTO `VehicleDataConsentEntity` (`vin`,`serviceConnect`,`can300`,`dealerContact`,`ubi`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehiclesEntity.VehicleDataConsentEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehiclesEntity.VehicleDataConsentEntity entity) {
        if (entity.getVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVin());
        }
        if (entity.getServiceConnect() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServiceConnect());
        }
        if (entity.getCan300() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCan300());
        }
        if (entity.getDealerContact() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDealerContact());
        }
        if (entity.getUbi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUbi());
        }
        // As in the update adapter, vin is bound both as a new value and as the WHERE key.
        if (entity.getVin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVin());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No OR clause is given, so SQLite's default ABORT handling applies to conflicts during
        // the update step.
        return "UPDATE `VehicleDataConsentEntity` SET `vin` = ?,`serviceConnect` = ?,`can300` = ?,`dealerContact` = ?,`ubi` = ? WHERE `vin` = ?";
      }
    });
  }

  @Override
  public Object delete(final List<? extends VehiclesEntity.VehicleDataConsentEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher. The explicit begin and end
    // then make the whole list succeed or fail together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per entity. An empty list runs nothing
          // and commits an empty transaction.
          __deleteAdapterOfVehicleDataConsentEntity.handleMultiple(entities);
          // This line is reached only when every delete succeeded. An exception skips it, so
          // endTransaction rolls back the rows already removed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends VehiclesEntity.VehicleDataConsentEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in list order, one per entity, with -1 for each row that OR IGNORE
          // skipped.
          final List<Long> _result = __insertAdapterOfVehicleDataConsentEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends VehiclesEntity.VehicleDataConsentEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity either adds a row or replaces a conflicting one. The id list follows the
          // input order.
          final List<Long> _result = __insertOrReplaceAdapterOfVehicleDataConsentEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends VehiclesEntity.VehicleDataConsentEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction suspends around the base implementation so the whole operation forms one
    // transaction. Unlike the execute-based methods, it can run suspending code inside.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VehicleDataConsentDaoImpl.this.insertOrUpdateListInTransaction(objList, __cont);
    }, $completion);
  }

  @Override
  public Object update(final List<? extends VehiclesEntity.VehicleDataConsentEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity updates at most the one row with its vin. Entities with no matching row
          // change nothing, and no error is raised.
          __updateAdapterOfVehicleDataConsentEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. That
        // way the shared statement is handed back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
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
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByVin(final List<String> vins, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. For two VINs the text is DELETE FROM VehicleDataConsentEntity WHERE vin IN(?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM VehicleDataConsentEntity WHERE vin IN(");
        final int _inputSize = vins.size();
        // Appends one ? per element. An empty list yields IN(), which SQLite accepts and which
        // matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on each call because the SQL text varies with the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Parameters are 1-based, so the first VIN goes to index 1 and the n-th to index n.
        int _argIndex = 1;
        for (String _item : vins) {
          // A null entry binds NULL, which vin IN(...) never matches, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction starts only after all values are bound, so a binding failure leaves no
        // transaction open.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VehiclesEntity.VehicleDataConsentEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the single row with this entity's vin. When no row matches, the
          // transaction still commits with nothing removed.
          __deleteAdapterOfVehicleDataConsentEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VehiclesEntity.VehicleDataConsentEntity>> observeAll() {
    final String _sql = "SELECT * FROM VehicleDataConsentEntity";
    // The query takes no arguments. It is acquired once here and reused for every run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and runs the callable again after each committed change,
    // emitting a fresh list. The false flag means no transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleDataConsentEntity"}, new Callable<List<VehiclesEntity.VehicleDataConsentEntity>>() {
      @Override
      @NonNull
      public List<VehiclesEntity.VehicleDataConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the table's column order. A missing column throws.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfServiceConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceConnect");
          final int _cursorIndexOfCan300 = CursorUtil.getColumnIndexOrThrow(_cursor, "can300");
          final int _cursorIndexOfDealerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerContact");
          final int _cursorIndexOfUbi = CursorUtil.getColumnIndexOrThrow(_cursor, "ubi");
          // Capacity is set to the row count so the list does not regrow while filling. An empty
          // table yields an empty list, not null.
          final List<VehiclesEntity.VehicleDataConsentEntity> _result = new ArrayList<VehiclesEntity.VehicleDataConsentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehiclesEntity.VehicleDataConsentEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpServiceConnect;
            if (_cursor.isNull(_cursorIndexOfServiceConnect)) {
              _tmpServiceConnect = null;
            } else {
              _tmpServiceConnect = _cursor.getString(_cursorIndexOfServiceConnect);
            }
            final String _tmpCan;
            if (_cursor.isNull(_cursorIndexOfCan300)) {
              _tmpCan = null;
            } else {
              _tmpCan = _cursor.getString(_cursorIndexOfCan300);
            }
            final String _tmpDealerContact;
            if (_cursor.isNull(_cursorIndexOfDealerContact)) {
              _tmpDealerContact = null;
            } else {
              _tmpDealerContact = _cursor.getString(_cursorIndexOfDealerContact);
            }
            final String _tmpUbi;
            if (_cursor.isNull(_cursorIndexOfUbi)) {
              _tmpUbi = null;
            } else {
              _tmpUbi = _cursor.getString(_cursorIndexOfUbi);
            }
            // Constructor arguments go in the order vin, serviceConnect, can300, dealerContact,
            // ubi and must stay in step with the column lookups above.
            _item = new VehiclesEntity.VehicleDataConsentEntity(_tmpVin,_tmpServiceConnect,_tmpCan,_tmpDealerContact,_tmpUbi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits until the callable is finalized because the same query object serves every
      // emission of the Flow. Releasing it after each run, as queryAll does, would hand it back
      // while the Flow could still run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<VehiclesEntity.VehicleDataConsentEntity> observeByVin(final String vehicleVin) {
    // LIMIT 1 returns at most one row even if several rows share the vin.
    final String _sql = "SELECT * FROM VehicleDataConsentEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vehicleVin binds NULL. Since vin = NULL never matches, the Flow then emits null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleDataConsentEntity"}, new Callable<VehiclesEntity.VehicleDataConsentEntity>() {
      @Override
      @Nullable
      public VehiclesEntity.VehicleDataConsentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfServiceConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceConnect");
          final int _cursorIndexOfCan300 = CursorUtil.getColumnIndexOrThrow(_cursor, "can300");
          final int _cursorIndexOfDealerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerContact");
          final int _cursorIndexOfUbi = CursorUtil.getColumnIndexOrThrow(_cursor, "ubi");
          final VehiclesEntity.VehicleDataConsentEntity _result;
          // moveToFirst is false when nothing matches. The Flow then emits null rather than
          // throwing, and it emits again once a matching row appears.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpServiceConnect;
            if (_cursor.isNull(_cursorIndexOfServiceConnect)) {
              _tmpServiceConnect = null;
            } else {
              _tmpServiceConnect = _cursor.getString(_cursorIndexOfServiceConnect);
            }
            final String _tmpCan;
            if (_cursor.isNull(_cursorIndexOfCan300)) {
              _tmpCan = null;
            } else {
              _tmpCan = _cursor.getString(_cursorIndexOfCan300);
            }
            final String _tmpDealerContact;
            if (_cursor.isNull(_cursorIndexOfDealerContact)) {
              _tmpDealerContact = null;
            } else {
              _tmpDealerContact = _cursor.getString(_cursorIndexOfDealerContact);
            }
            final String _tmpUbi;
            if (_cursor.isNull(_cursorIndexOfUbi)) {
              _tmpUbi = null;
            } else {
              _tmpUbi = _cursor.getString(_cursorIndexOfUbi);
            }
            _result = new VehiclesEntity.VehicleDataConsentEntity(_tmpVin,_tmpServiceConnect,_tmpCan,_tmpDealerContact,_tmpUbi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final VehiclesEntity.VehicleDataConsentEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped a conflicting row.
          final Long _result = __insertAdapterOfVehicleDataConsentEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final VehiclesEntity.VehicleDataConsentEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflict with an existing row replaces that row. The result is the id of the newly
          // written row.
          final Long _result = __insertOrReplaceAdapterOfVehicleDataConsentEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(
      final Continuation<? super List<VehiclesEntity.VehicleDataConsentEntity>> $completion) {
    final String _sql = "SELECT * FROM VehicleDataConsentEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read, so the false flag means no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehiclesEntity.VehicleDataConsentEntity>>() {
      @Override
      @NonNull
      public List<VehiclesEntity.VehicleDataConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfServiceConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceConnect");
          final int _cursorIndexOfCan300 = CursorUtil.getColumnIndexOrThrow(_cursor, "can300");
          final int _cursorIndexOfDealerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerContact");
          final int _cursorIndexOfUbi = CursorUtil.getColumnIndexOrThrow(_cursor, "ubi");
          final List<VehiclesEntity.VehicleDataConsentEntity> _result = new ArrayList<VehiclesEntity.VehicleDataConsentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehiclesEntity.VehicleDataConsentEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpServiceConnect;
            if (_cursor.isNull(_cursorIndexOfServiceConnect)) {
              _tmpServiceConnect = null;
            } else {
              _tmpServiceConnect = _cursor.getString(_cursorIndexOfServiceConnect);
            }
            final String _tmpCan;
            if (_cursor.isNull(_cursorIndexOfCan300)) {
              _tmpCan = null;
            } else {
              _tmpCan = _cursor.getString(_cursorIndexOfCan300);
            }
            final String _tmpDealerContact;
            if (_cursor.isNull(_cursorIndexOfDealerContact)) {
              _tmpDealerContact = null;
            } else {
              _tmpDealerContact = _cursor.getString(_cursorIndexOfDealerContact);
            }
            final String _tmpUbi;
            if (_cursor.isNull(_cursorIndexOfUbi)) {
              _tmpUbi = null;
            } else {
              _tmpUbi = _cursor.getString(_cursorIndexOfUbi);
            }
            _item = new VehiclesEntity.VehicleDataConsentEntity(_tmpVin,_tmpServiceConnect,_tmpCan,_tmpDealerContact,_tmpUbi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this query runs only once, so it is released as soon as its
          // cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByVin(final String vehicleVin,
      final Continuation<? super VehiclesEntity.VehicleDataConsentEntity> $completion) {
    final String _sql = "SELECT * FROM VehicleDataConsentEntity WHERE vin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vehicleVin binds NULL, which matches no row, so the result is null.
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehiclesEntity.VehicleDataConsentEntity>() {
      @Override
      @Nullable
      public VehiclesEntity.VehicleDataConsentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfServiceConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceConnect");
          final int _cursorIndexOfCan300 = CursorUtil.getColumnIndexOrThrow(_cursor, "can300");
          final int _cursorIndexOfDealerContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerContact");
          final int _cursorIndexOfUbi = CursorUtil.getColumnIndexOrThrow(_cursor, "ubi");
          final VehiclesEntity.VehicleDataConsentEntity _result;
          // With no matching row, the suspended call resumes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpServiceConnect;
            if (_cursor.isNull(_cursorIndexOfServiceConnect)) {
              _tmpServiceConnect = null;
            } else {
              _tmpServiceConnect = _cursor.getString(_cursorIndexOfServiceConnect);
            }
            final String _tmpCan;
            if (_cursor.isNull(_cursorIndexOfCan300)) {
              _tmpCan = null;
            } else {
              _tmpCan = _cursor.getString(_cursorIndexOfCan300);
            }
            final String _tmpDealerContact;
            if (_cursor.isNull(_cursorIndexOfDealerContact)) {
              _tmpDealerContact = null;
            } else {
              _tmpDealerContact = _cursor.getString(_cursorIndexOfDealerContact);
            }
            final String _tmpUbi;
            if (_cursor.isNull(_cursorIndexOfUbi)) {
              _tmpUbi = null;
            } else {
              _tmpUbi = _cursor.getString(_cursorIndexOfUbi);
            }
            _result = new VehiclesEntity.VehicleDataConsentEntity(_tmpVin,_tmpServiceConnect,_tmpCan,_tmpDealerContact,_tmpUbi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final VehiclesEntity.VehicleDataConsentEntity obj,
      final Continuation<? super Long> $completion) {
    // Runs the base single-entity insertOrUpdate inside one transaction, so its work commits or
    // rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VehicleDataConsentDaoImpl.this.insertOrUpdateEntityInTransaction(obj, __cont);
    }, $completion);
  }

  @Override
  public Object synchronize(final List<VehiclesEntity.VehicleDataConsentEntity> list,
      final Continuation<? super Unit> $completion) {
    // Wraps the base synchronize in one transaction, so all the writes it makes to the table
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VehicleDataConsentDaoImpl.this.synchronizeInTransaction(list, __cont);
    }, $completion);
  }

  @Override
  public Object update(final VehiclesEntity.VehicleDataConsentEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has the entity's vin, handle changes nothing and the call still completes
          // normally.
          __updateAdapterOfVehicleDataConsentEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final VehiclesEntity.VehicleDataConsentEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert is tried first, and only a unique-constraint failure switches to the
          // update. Any other failure propagates and rolls back the transaction.
          __upsertionAdapterOfVehicleDataConsentEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column is bound and read directly as a string, so no type converter is
  // involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Delegates to the base class's default implementation; called inside a transaction.
  private Object insertOrUpdateEntityInTransaction(VehiclesEntity.VehicleDataConsentEntity entity,
      Continuation continuation) {
    // super reaches the base implementation rather than the override above. Calling the override
    // would re-enter withTransaction and recurse.
    return super.insertOrUpdate(entity, continuation);
  }

  // Calls the base list insertOrUpdate through super. The override would wrap itself in another
  // transaction and recurse.
  private Object insertOrUpdateListInTransaction(
      List<? extends VehiclesEntity.VehicleDataConsentEntity> list, Continuation continuation) {
    return super.insertOrUpdate(list, continuation);
  }

  // Calls the base synchronize through super for the same reason: the override would call back
  // into itself without end.
  private Object synchronizeInTransaction(List<VehiclesEntity.VehicleDataConsentEntity> list,
      Continuation continuation) {
    return super.synchronize(list, continuation);
  }
}
