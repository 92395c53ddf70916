/*
 * Stores and reads EvreZaPersona rows in DatabaseObjectPermanent as suspend calls and one Flow,
 * for the contract of EvreZaPersonaDAO. Each write method runs one prebuilt adapter or statement
 * inside CoroutinesRoom.execute with its own begin, mark-successful and end steps, so a throw
 * rolls back everything that call wrote. insertOrUpdate and synchronize instead run the superclass
 * bodies inside withTransaction. queryByVin and observeByVin read matching personas in two cursor
 * passes, using fetchGeneral and fetchInfo in between to fill personaId-keyed maps that the second
 * pass joins into EvreZaPersonaRelation objects. The adapters, the shared delete statement and the
 * converter are built once and reused by every call.
 */
package oneapp.framework.db.daos.evreza;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import oneapp.framework.db.DatabaseObjectPermanent;
import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersona;
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaGeneral;
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo;

import org.joda.time.DateTime;

import evreza.relation.EvreZaPersonaRelation;

/**
 * Room DAO for the EvreZaPersona table of DatabaseObjectPermanent, keyed by personaId and
 * accountGuid. Reads attach each persona's general and info rows, looked up by personaId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaPersonaDaoImpl extends EvreZaPersonaDAO {
  // Built here with no arguments and used only by fetchInfo, to turn the stored updateTimestamp
  // string into a DateTime.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // The same database object passed to the superclass; every transaction, query and statement in
  // this class goes through it.
  private final RoomDatabase __db;

  // Adapters are created once in the constructor and hold their SQL, so each call only binds
  // values and runs the statement.
  private final EntityInsertionAdapter<EvreZaPersona> __insertAdapterOfEvreZaPersona;

  private final EntityInsertionAdapter<EvreZaPersona> __insertOrReplaceAdapterOfEvreZaPersona;

  private final EntityDeletionOrUpdateAdapter<EvreZaPersona> __deleteAdapterOfEvreZaPersona;

  private final EntityDeletionOrUpdateAdapter<EvreZaPersona> __updateAdapterOfEvreZaPersona;

  private final EntityUpsertionAdapter<EvreZaPersona> __upsertionAdapterOfEvreZaPersona;

  // One compiled DELETE reused across deleteByVin calls; acquire and release must pair so the next
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVin;

  // Every adapter below binds fields by 1-based position in its own SQL column order, and a null
  // field is bound as SQL NULL rather than skipped.
  public EvreZaPersonaDaoImpl(@NonNull final DatabaseObjectPermanent __db) {
    super(__db);
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaPersona = new EntityInsertionAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The columns and their order are personaId, vin, accountGuid; bind must use positions 1,
        // 2 and 3 in that same order.
        return "INSERT OR IGNORE INTO `EvreZaPersona` (`personaId`,`vin`,`accountGuid`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountGuid());
        }
      }
    };
    // INSERT OR REPLACE removes the conflicting row and writes the new one, so the id returned is
    // that of the written row, never -1.
    this.__insertOrReplaceAdapterOfEvreZaPersona = new EntityInsertionAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvreZaPersona` (`personaId`,`vin`,`accountGuid`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountGuid());
        }
      }
    };
    // Only personaId and accountGuid pick the row; the entity's vin is neither bound nor compared,
    // so a stale vin still deletes the row.
    this.__deleteAdapterOfEvreZaPersona = new EntityDeletionOrUpdateAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvreZaPersona` WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountGuid());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfEvreZaPersona = new EntityDeletionOrUpdateAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw, so update() leaves its transaction unmarked
        // and the change is rolled back; a key that matches no row changes nothing and throws
        // nothing.
        return "UPDATE OR ABORT `EvreZaPersona` SET `personaId` = ?,`vin` = ?,`accountGuid` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        // Position 1 sets the new personaId while position 4 finds the old one, and both take the
        // entity's current value, so this update can never move a row to a different key.
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountGuid());
        }
        if (entity.getPersonaId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaPersona = new EntityUpsertionAdapter<EvreZaPersona>(new EntityInsertionAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here, so a duplicate key makes SQLite raise the constraint error that
        // the upsertion adapter needs in order to choose the UPDATE below.
        return "INSERT INTO `EvreZaPersona` (`personaId`,`vin`,`accountGuid`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountGuid());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaPersona>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same five bindings as the standalone update adapter, so an upserted row keeps its
        // personaId and accountGuid and only vin can change.
        return "UPDATE `EvreZaPersona` SET `personaId` = ?,`vin` = ?,`accountGuid` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersona entity) {
        if (entity.getPersonaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonaId());
        }
        if (entity.getVin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVin());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountGuid());
        }
        if (entity.getPersonaId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountGuid());
        }
      }
    });
    this.__preparedStmtOfDeleteByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches vin and accountGuid together; with a null argument bound, the = comparison is
        // never true and no row is deleted.
        final String _query = "DELETE FROM EvreZaPersona WHERE vin = ? AND accountGuid = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaPersona obj, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor; the explicit begin and end
    // still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite assigns for the new row.
          final Long _result = __insertAdapterOfEvreZaPersona.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EvreZaPersona> obj, final Continuation<? super List<Long>> $completion) {
    // All rows share one transaction, so a throw on any of them undoes the earlier ones in this
    // list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of the input list, with -1 at each position whose key
          // already existed.
          final List<Long> _result = __insertAdapterOfEvreZaPersona.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EvreZaPersona obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of rows changed, which is dropped here, so a caller cannot
          // tell whether any row matched.
          __updateAdapterOfEvreZaPersona.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EvreZaPersona> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows are updated one at a time inside the one transaction; a constraint failure on a
          // later row undoes the earlier ones.
          __updateAdapterOfEvreZaPersona.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EvreZaPersona obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // For a new key this is one INSERT; for an existing personaId and accountGuid the insert
          // fails and the update runs, all inside this transaction.
          __upsertionAdapterOfEvreZaPersona.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EvreZaPersona obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that no longer exists is not an error; the affected count is zero and ignored.
          __deleteAdapterOfEvreZaPersona.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends EvreZaPersona> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One DELETE per element, all committed together or not at all.
          __deleteAdapterOfEvreZaPersona.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EvreZaPersona obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is replaced, not skipped, so fields of the stored row that this
          // entity differs in are overwritten.
          final Long _result = __insertOrReplaceAdapterOfEvreZaPersona.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends EvreZaPersona> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Later elements with the same key as earlier ones replace them, so the last one in the
          // list is what stays stored.
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaPersona.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The persona rows and their general and info rows are written in one transaction.
  @Override
  public Object insertOrUpdate(final List<EvreZaPersona> objList, final Continuation<? super List<Long>> $completion) {
    // EvreZaPersonaDaoImpl.super reaches the superclass body; calling insertOrUpdate plainly would
    // run this override again and recurse without end.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaDaoImpl.super.insertOrUpdate(objList, __cont), $completion);
  }

  // Personas with their general and info rows, read in one transaction.
  @Override
  public Object queryByVin(final String vehicleVin, final String accountGuid,
      final Continuation<? super List<EvreZaPersonaRelation>> $completion) {
    // Both arguments are bound before the callable runs, and the statement is released after this
    // one read.
    final String _sql = "SELECT * FROM EvreZaPersona WHERE vin = ? AND accountGuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 2;
    if (accountGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountGuid);
    }
    // The signal is handed to CoroutinesRoom.execute, which ties it to the caller's coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EvreZaPersonaRelation>>() {
      @Override
      @NonNull
      public List<EvreZaPersonaRelation> call() throws Exception {
        // The persona read and the two relation lookups share this transaction, so all three see
        // one state of the tables.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil hand back a cursor that supports the rewind done below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
            final ArrayMap<String, EvreZaPersonaGeneral> _collectionGeneral = new ArrayMap<>();
            // Both maps start with the same keys, since each personaId goes into both in the loop
            // below.
            final ArrayMap<String, EvreZaPersonaInfo> _collectionInfo = new ArrayMap<>();
            // First pass collects the distinct personaIds, each with a null value to be filled.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPersonaId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPersonaId);
              }
              // A row whose personaId is null adds no key, so it ends up with null general and
              // info.
              if (_tmpKey != null) {
                _collectionGeneral.put(_tmpKey, null);
                _collectionInfo.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop sees every row from the start.
            _cursor.moveToPosition(-1);
            // Both fetches must finish before the second pass, since it only reads from the filled
            // maps.
            fetchGeneral(_collectionGeneral);
            fetchInfo(_collectionInfo);
            // Sized to the row count, since the second pass adds exactly one relation per cursor
            // row.
            final List<EvreZaPersonaRelation> _result = new ArrayList<EvreZaPersonaRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EvreZaPersona _tmpEmbedded;
              // The persona is null only when all of its columns are null.
              if (_cursor.isNull(_cursorIndexOfPersonaId) && _cursor.isNull(_cursorIndexOfVin)
                  && _cursor.isNull(_cursorIndexOfAccountGuid)) {
                _tmpEmbedded = null;
              } else {
                _tmpEmbedded = new EvreZaPersona();
                _tmpEmbedded.setPersonaId(_cursor.isNull(_cursorIndexOfPersonaId) ? null
                    : _cursor.getString(_cursorIndexOfPersonaId));
                _tmpEmbedded.setVin(_cursor.isNull(_cursorIndexOfVin) ? null
                    : _cursor.getString(_cursorIndexOfVin));
                _tmpEmbedded.setAccountGuid(_cursor.isNull(_cursorIndexOfAccountGuid) ? null
                    : _cursor.getString(_cursorIndexOfAccountGuid));
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPersonaId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonaId);
              }
              // For example, with rows for p1 and p2 and a general row only for p1, p1 gets its
              // general object and p2 gets null, while each keeps its own info lookup.
              final EvreZaPersonaGeneral _tmpGeneral = _tmpKey_1 != null ? _collectionGeneral.get(_tmpKey_1) : null;
              final EvreZaPersonaInfo _tmpInfo = _tmpKey_1 != null ? _collectionInfo.get(_tmpKey_1) : null;
              _result.add(new EvreZaPersonaRelation(_tmpEmbedded, _tmpGeneral, _tmpInfo));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the pooled query object for reuse; after this the same _statement must not
            // be bound or run again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Their general and info rows go by the foreign keys' ON DELETE CASCADE.
  @Override
  public Object deleteByPersonaIds(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the count of placeholders follows the size of
        // ids.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches personaId only, so the rows for these ids under every accountGuid are removed,
        // not just one account's.
        _stringBuilder.append("DELETE FROM EvreZaPersona WHERE personaId IN (");
        final int _inputSize_ids = ids.size();
        // For three ids this appends ?,?,? giving IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null id is bound as NULL, which never equals a stored personaId, so it removes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled before the transaction begins; only its execution is inside
        // it.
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

  // The read, the deletes and the writes of the superclass steps share one transaction.
  @Override
  public Object synchronize(final String vin, final String accountGuid, final List<EvreZaPersona> list, final Continuation<? super Unit> $completion) {
    // As in insertOrUpdate, the super qualifier runs the superclass body rather than this
    // override, now inside one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaDaoImpl.super.synchronize(vin, accountGuid, list, __cont), $completion);
  }

  @Override
  public Object deleteByVin(final String vin, final String accountGuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the cached statement when no other call holds it; binding overwrites any
        // values left from an earlier call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVin.acquire();
        int _argIndex = 1;
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        _argIndex = 2;
        if (accountGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountGuid);
        }
        // The outer finally gives the statement back even when the delete or the transaction
        // throws.
        try {
          __db.beginTransaction();
          try {
            // Removes every persona of one vin under one account; the affected count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByVin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits again whenever the persona, general or info table changes.
  @Override
  public Flow<List<EvreZaPersonaRelation>> observeByVin(final String vehicleVin, final String accountGuid) {
    // The query is bound once here, and every emission of the Flow reruns this same bound
    // statement.
    final String _sql = "SELECT * FROM EvreZaPersona WHERE vin = ? AND accountGuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleVin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleVin);
    }
    _argIndex = 2;
    if (accountGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountGuid);
    }
    // The true flag runs each emission's read inside a transaction, and the array names the tables
    // whose changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, true,
        new String[] {"EvreZaPersonaGeneral", "EvreZaPersonaInfo", "EvreZaPersona"},
        new Callable<List<EvreZaPersonaRelation>>() {
      @Override
      @NonNull
      public List<EvreZaPersonaRelation> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each rerun opens a new cursor on the shared statement and closes it before returning.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
            final ArrayMap<String, EvreZaPersonaGeneral> _collectionGeneral = new ArrayMap<>();
            final ArrayMap<String, EvreZaPersonaInfo> _collectionInfo = new ArrayMap<>();
            // First pass collects the distinct personaIds, each with a null value to be filled.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPersonaId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPersonaId);
              }
              if (_tmpKey != null) {
                _collectionGeneral.put(_tmpKey, null);
                _collectionInfo.put(_tmpKey, null);
              }
            }
            // Rewinds for the second pass, as in queryByVin.
            _cursor.moveToPosition(-1);
            fetchGeneral(_collectionGeneral);
            fetchInfo(_collectionInfo);
            final List<EvreZaPersonaRelation> _result = new ArrayList<EvreZaPersonaRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EvreZaPersona _tmpEmbedded;
              // The persona is null only when all of its columns are null.
              if (_cursor.isNull(_cursorIndexOfPersonaId) && _cursor.isNull(_cursorIndexOfVin)
                  && _cursor.isNull(_cursorIndexOfAccountGuid)) {
                _tmpEmbedded = null;
              } else {
                _tmpEmbedded = new EvreZaPersona();
                _tmpEmbedded.setPersonaId(_cursor.isNull(_cursorIndexOfPersonaId) ? null
                    : _cursor.getString(_cursorIndexOfPersonaId));
                _tmpEmbedded.setVin(_cursor.isNull(_cursorIndexOfVin) ? null
                    : _cursor.getString(_cursorIndexOfVin));
                _tmpEmbedded.setAccountGuid(_cursor.isNull(_cursorIndexOfAccountGuid) ? null
                    : _cursor.getString(_cursorIndexOfAccountGuid));
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPersonaId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonaId);
              }
              final EvreZaPersonaGeneral _tmpGeneral = _tmpKey_1 != null ? _collectionGeneral.get(_tmpKey_1) : null;
              final EvreZaPersonaInfo _tmpInfo = _tmpKey_1 != null ? _collectionInfo.get(_tmpKey_1) : null;
              // One relation per cursor row, with general and info looked up by the row's
              // personaId.
              _result.add(new EvreZaPersonaRelation(_tmpEmbedded, _tmpGeneral, _tmpInfo));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Unlike queryByVin, the statement is not released here, since the next emission
            // reuses it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement serves every emission, so it is released only when the callable goes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills the values of generalMap, keyed by personaId; a persona with no EvreZaPersonaGeneral row keeps null.
  private void fetchGeneral(@NonNull final ArrayMap<String, EvreZaPersonaGeneral> generalMap) {
    // The map's own key set drives the query, and put on an existing key below only changes its
    // value, so iterating it is not disturbed.
    final Set<String> __mapKeySet = generalMap.keySet();
    // An empty map means no personas were read, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite's bind limit are fetched in parts by this same method.
    if (generalMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(generalMap, false, (map) -> {
        fetchGeneral(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order chosen here is what the fixed cursor positions below rely on.
    _stringBuilder.append("SELECT `personaId`,`accountGuid`,`vin`,`status` FROM `EvreZaPersonaGeneral` WHERE `personaId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the personaId keys are bound, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No copy and no cancellation signal; the caller's transaction already covers this read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "personaId");
      // Without a personaId column no row could be matched to a key, so every value stays null;
      // the finally still closes the cursor and releases the statement.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions following the column order of the SELECT above.
      final int _cursorIndexOfPersonaId = 0;
      final int _cursorIndexOfAccountGuid = 1;
      final int _cursorIndexOfVin = 2;
      final int _cursorIndexOfStatus = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          // The key is read from the looked-up column index, which is the same column as fixed
          // position 0.
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Matched on personaId only, as the relation declares; with rows for the same
        // personaId under several accounts, the last row read wins.
        if (_tmpKey != null && generalMap.containsKey(_tmpKey)) {
          final EvreZaPersonaGeneral _item_1;
          final String _tmpPersonaId;
          if (_cursor.isNull(_cursorIndexOfPersonaId)) {
            _tmpPersonaId = null;
          } else {
            _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
          }
          final String _tmpAccountGuid;
          if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
            _tmpAccountGuid = null;
          } else {
            _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
          }
          final String _tmpVin;
          if (_cursor.isNull(_cursorIndexOfVin)) {
            _tmpVin = null;
          } else {
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // Built from the four columns in SELECT order; nullable columns arrive as null.
          _item_1 = new EvreZaPersonaGeneral(_tmpPersonaId,_tmpAccountGuid,_tmpVin,_tmpStatus);
          // Overwrites the null placeholder set by the caller's first pass.
          generalMap.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills the values of infoMap, keyed by personaId; a persona with no EvreZaPersonaInfo row keeps null.
  private void fetchInfo(@NonNull final ArrayMap<String, EvreZaPersonaInfo> infoMap) {
    // Same flow as fetchGeneral, against EvreZaPersonaInfo and its six columns.
    final Set<String> __mapKeySet = infoMap.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite's bind limit are fetched in parts by this same method.
    if (infoMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each block of up to 999 keys is fetched by this same method and its results are copied
      // back into infoMap.
      RelationUtil.recursiveFetchArrayMap(infoMap, false, (map) -> {
        fetchInfo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here is what the fixed positions 0 to 5 below depend on.
    _stringBuilder.append("SELECT `personaId`,`accountGuid`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp` FROM `EvreZaPersonaInfo` WHERE `personaId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "personaId");
      // The missing-column case leaves every info value null, as in fetchGeneral.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions following the column order of the SELECT above.
      final int _cursorIndexOfPersonaId = 0;
      final int _cursorIndexOfAccountGuid = 1;
      final int _cursorIndexOfFirstName = 2;
      final int _cursorIndexOfLastName = 3;
      final int _cursorIndexOfPhoneNumber = 4;
      final int _cursorIndexOfUpdateTimestamp = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Matched on personaId only, as the relation declares; with rows for the same
        // personaId under several accounts, the last row read wins.
        if (_tmpKey != null && infoMap.containsKey(_tmpKey)) {
          final EvreZaPersonaInfo _item_1;
          final String _tmpPersonaId;
          if (_cursor.isNull(_cursorIndexOfPersonaId)) {
            _tmpPersonaId = null;
          } else {
            _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
          }
          final String _tmpAccountGuid;
          if (_cursor.isNull(_cursorIndexOfAccountGuid)) {
            _tmpAccountGuid = null;
          } else {
            _tmpAccountGuid = _cursor.getString(_cursorIndexOfAccountGuid);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final DateTime _tmpUpdateTimestamp;
          // The timestamp is stored as a string and is only turned into a DateTime by the
          // converter below.
          final String _tmp_UpdateTimestamp;
          if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
            _tmp_UpdateTimestamp = null;
          } else {
            _tmp_UpdateTimestamp = _cursor.getString(_cursorIndexOfUpdateTimestamp);
          }
          // The converter is called for null strings as well, so how a missing timestamp comes out
          // is decided by DateTimeConverter.
          _tmpUpdateTimestamp = dateTimeConverter.toDateTime(_tmp_UpdateTimestamp);
          _item_1 = new EvreZaPersonaInfo(_tmpPersonaId,_tmpAccountGuid,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpUpdateTimestamp);
          // Replaces the null placeholder for this personaId.
          infoMap.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DateTimeConverter used in fetchInfo is created by this class itself in its field, so
    // nothing has to be supplied from outside.
    return Collections.emptyList();
  }
}
