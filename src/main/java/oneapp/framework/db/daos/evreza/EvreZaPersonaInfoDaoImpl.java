/*
 * Stores and reads EvreZaPersonaInfo rows through a RoomDatabase, and exposes each operation as a
 * suspend-style method that takes a Continuation. The constructor builds one statement adapter per
 * write strategy: ignore-on-conflict insert, replace insert, delete by the two key columns,
 * abort-on-conflict update, and an insert/update pair for upsert. Each binds the columns in the
 * same order. Every write method passes a Callable to CoroutinesRoom.execute; the Callable opens a
 * transaction, runs one adapter and marks the transaction successful before ending it, so an
 * exception thrown midway rolls the work back. queryByPersonaId maps the first matching cursor row
 * back into an entity, turning the stored timestamp text into a DateTime through the shared
 * DateTimeConverter.
 */
package oneapp.framework.db.daos.evreza;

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

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo;

import org.joda.time.DateTime;

/**
 * Room DAO for the EvreZaPersonaInfo table of DatabaseObjectPermanent, keyed by personaId and
 * accountGuid; updateTimestamp is stored as ISO text through DateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaPersonaInfoDaoImpl extends EvreZaPersonaInfoDAO {
  // One converter instance is shared by every adapter and by the query: fromDateTime turns the
  // entity's timestamp into text on every write, and toDateTime turns the column text back on the
  // read, so both directions must stay consistent for rows to round-trip.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // The database every adapter compiles its statement against; the write methods also use it to
  // begin and end their transactions, and the query reads through it.
  private final RoomDatabase __db;

  // Used only by the two insert overloads.
  private final EntityInsertionAdapter<EvreZaPersonaInfo> __insertAdapterOfEvreZaPersonaInfo;

  // Used only by the two insertOrReplace overloads.
  private final EntityInsertionAdapter<EvreZaPersonaInfo> __insertOrReplaceAdapterOfEvreZaPersonaInfo;

  // Used only by the two delete overloads; it binds just the two key columns.
  private final EntityDeletionOrUpdateAdapter<EvreZaPersonaInfo> __deleteAdapterOfEvreZaPersonaInfo;

  // Used only by the two update overloads.
  private final EntityDeletionOrUpdateAdapter<EvreZaPersonaInfo> __updateAdapterOfEvreZaPersonaInfo;

  // Used only by upsert; it pairs a conflict-raising INSERT with a keyed UPDATE.
  private final EntityUpsertionAdapter<EvreZaPersonaInfo> __upsertionAdapterOfEvreZaPersonaInfo;

  public EvreZaPersonaInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaPersonaInfo = new EntityInsertionAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes bind positions 1 to 6, so bind below must follow this exact order;
        // adding a column means changing both.
        return "INSERT OR IGNORE INTO `EvreZaPersonaInfo` (`personaId`,`accountGuid`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
        // Each field is checked for null so that a missing value is written as SQL NULL instead of
        // being passed to bindString.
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        // Only the converter's text output is stored. If fromDateTime returns null, the column
        // gets NULL.
        final String _tmpUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getUpdateTimestamp());
        if (_tmpUpdateTimestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUpdateTimestamp);
        }
      }
    };
    this.__insertOrReplaceAdapterOfEvreZaPersonaInfo = new EntityInsertionAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict SQLite deletes the existing row and inserts this one. The whole row is
        // rewritten, so any field left null in the entity overwrites the stored value with NULL.
        return "INSERT OR REPLACE INTO `EvreZaPersonaInfo` (`personaId`,`accountGuid`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        final String _tmpUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getUpdateTimestamp());
        if (_tmpUpdateTimestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUpdateTimestamp);
        }
      }
    };
    this.__deleteAdapterOfEvreZaPersonaInfo = new EntityDeletionOrUpdateAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both key parts must match. If either getter returns null, NULL is bound, and since `=
        // NULL` is never true in SQL, no row is deleted.
        return "DELETE FROM `EvreZaPersonaInfo` WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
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
    this.__updateAdapterOfEvreZaPersonaInfo = new EntityDeletionOrUpdateAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the new key values collide with a different row, OR ABORT makes the statement fail
        // with a constraint error; the exception escapes the Callable, and the enclosing
        // transaction is rolled back.
        return "UPDATE OR ABORT `EvreZaPersonaInfo` SET `personaId` = ?,`accountGuid` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`updateTimestamp` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        final String _tmpUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getUpdateTimestamp());
        if (_tmpUpdateTimestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUpdateTimestamp);
        }
        // Positions 7 and 8 repeat the entity's own key for the WHERE clause, and the SET part
        // writes that same key back, so this path never moves a row to a new key.
        if (entity.getPersonaId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAccountGuid());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaPersonaInfo = new EntityUpsertionAdapter<EvreZaPersonaInfo>(new EntityInsertionAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a duplicate key raises a constraint error; that error is the
        // signal the upsertion adapter reacts to.
        return "INSERT INTO `EvreZaPersonaInfo` (`personaId`,`accountGuid`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        final String _tmpUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getUpdateTimestamp());
        if (_tmpUpdateTimestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUpdateTimestamp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaPersonaInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SQLite's default conflict handling is ABORT, so this UPDATE fails on a key collision
        // just as the update adapter's statement does.
        return "UPDATE `EvreZaPersonaInfo` SET `personaId` = ?,`accountGuid` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`updateTimestamp` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaInfo entity) {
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        final String _tmpUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getUpdateTimestamp());
        if (_tmpUpdateTimestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUpdateTimestamp);
        }
        if (entity.getPersonaId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAccountGuid());
        }
      }
    });
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaPersonaInfo obj, final Continuation<? super Long> $completion) {
    // The true argument asks Room to run the Callable as a transaction-bound write; the Callable
    // still brackets its own begin, success and end calls.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter returns the new row's id from the executed insert statement.
          final Long _result = __insertAdapterOfEvreZaPersonaInfo.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EvreZaPersonaInfo> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back one per element in list order, with -1 for each element that was
          // skipped. All inserts share one transaction, so an exception on a later element also
          // undoes the earlier ones. An empty list yields an empty id list.
          final List<Long> _result = __insertAdapterOfEvreZaPersonaInfo.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EvreZaPersonaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped. Updating a key that has no row changes
          // nothing and raises no error, so callers cannot tell it apart from a real update.
          __updateAdapterOfEvreZaPersonaInfo.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EvreZaPersonaInfo> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated in turn inside the one transaction; if any element throws,
          // none of the updates is kept.
          __updateAdapterOfEvreZaPersonaInfo.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EvreZaPersonaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Nothing is returned here, so the caller cannot tell whether the insert or the update
          // branch ran.
          __upsertionAdapterOfEvreZaPersonaInfo.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EvreZaPersonaInfo obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an entity whose key matches no row does nothing and raises no error.
          __deleteAdapterOfEvreZaPersonaInfo.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends EvreZaPersonaInfo> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfEvreZaPersonaInfo.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EvreZaPersonaInfo obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insert, a key conflict does not produce -1 here: the old row is replaced, and
          // the id of the newly written row is returned.
          final Long _result = __insertOrReplaceAdapterOfEvreZaPersonaInfo.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends EvreZaPersonaInfo> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back one per element in list order. As with the other list writes, one
          // transaction covers the whole list, so a failure undoes every replacement made so far.
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaPersonaInfo.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The base class's insert-then-update steps run in one transaction.
  @Override
  public Object insertOrUpdate(final EvreZaPersonaInfo obj, final Continuation<? super Long> $completion) {
    // withTransaction suspends, then calls the base method with its own continuation __cont.
    // Writes that method makes on this database while it runs are therefore committed or rolled
    // back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaInfoDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends EvreZaPersonaInfo> obj,
      final Continuation<? super List<Long>> $completion) {
    // List form of the same wrapper: the result is whatever list the base implementation produces,
    // returned unchanged after the transaction ends.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaInfoDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object queryByPersonaId(final String personaId, final Continuation<? super EvreZaPersonaInfo> $completion) {
    // Only personaId is filtered, not accountGuid. If several accounts hold the same personaId,
    // LIMIT 1 returns just one of them, and with no ORDER BY the query does not fix which one.
    final String _sql = "SELECT * FROM EvreZaPersonaInfo WHERE personaId = ? LIMIT 1";
    // The statement is acquired with room for one argument and must be released after use; the
    // finally block below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null personaId binds NULL, which `personaId = NULL` never matches, so the query then
    // returns null.
    if (personaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personaId);
    }
    // Cancelling the calling coroutine fires this signal, which can stop the query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EvreZaPersonaInfo>() {
      @Override
      @Nullable
      public EvreZaPersonaInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read.
          // getColumnIndexOrThrow throws if the table lacks one of these columns, for example when
          // the schema no longer matches this code.
          final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
          final int _cursorIndexOfAccountGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountGuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final EvreZaPersonaInfo _result;
          // Only the first row is used. If the cursor is empty, the method returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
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
            final String _tmp_UpdateTimestamp;
            if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
              _tmp_UpdateTimestamp = null;
            } else {
              _tmp_UpdateTimestamp = _cursor.getString(_cursorIndexOfUpdateTimestamp);
            }
            // toDateTime is called even when the column was NULL, so the converter's handling of a
            // null string decides what the entity's timestamp becomes.
            _tmpUpdateTimestamp = dateTimeConverter.toDateTime(_tmp_UpdateTimestamp);
            // The constructor arguments follow the column order personaId, accountGuid, firstName,
            // lastName, phoneNumber, updateTimestamp; reordering them would silently swap fields.
            _result = new EvreZaPersonaInfo(_tmpPersonaId,_tmpAccountGuid,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpUpdateTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. Release
          // returns the statement to Room's pool, so it must not be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
