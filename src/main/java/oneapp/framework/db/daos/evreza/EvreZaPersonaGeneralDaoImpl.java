/*
 * Maps EvreZaPersonaGeneral entities to SQLite write statements for the abstract DAO it extends,
 * over a Room database passed to the constructor. The constructor builds one adapter per
 * statement, and each adapter pairs fixed SQL text with a bind method that copies entity getters
 * into numbered placeholders. Every write method except insertOrUpdate hands one adapter call to
 * CoroutinesRoom.execute inside an explicit begin/mark-successful/end transaction, so a thrown
 * exception rolls the write back. insertOrUpdate instead runs the superclass implementation inside
 * RoomDatabaseKt.withTransaction. All adapters and transactions share the single database field.
 */
package oneapp.framework.db.daos.evreza;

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

import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaGeneral;

/**
 * Room DAO for the EvreZaPersonaGeneral table of DatabaseObjectPermanent, keyed by personaId and
 * accountGuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaPersonaGeneralDaoImpl extends EvreZaPersonaGeneralDAO {
  // The database that every adapter compiles its statements against and that every transaction
  // below is opened on; it is assigned once in the constructor.
  private final RoomDatabase __db;

  // Used by both insert overloads; its OR IGNORE clause means a key conflict never throws.
  private final EntityInsertionAdapter<EvreZaPersonaGeneral> __insertAdapterOfEvreZaPersonaGeneral;

  // Used by both insertOrReplace overloads; under SQLite REPLACE a conflicting row is deleted and
  // a new row is inserted, so the returned id is the new row's id.
  private final EntityInsertionAdapter<EvreZaPersonaGeneral> __insertOrReplaceAdapterOfEvreZaPersonaGeneral;

  // Binds only the two key columns, so vin and status on the passed entity play no part in which
  // row is deleted.
  private final EntityDeletionOrUpdateAdapter<EvreZaPersonaGeneral> __deleteAdapterOfEvreZaPersonaGeneral;

  // Used by both update overloads; the row is found by the entity's own key values.
  private final EntityDeletionOrUpdateAdapter<EvreZaPersonaGeneral> __updateAdapterOfEvreZaPersonaGeneral;

  // Used only by upsert, combining the plain INSERT and the UPDATE built in the constructor below.
  private final EntityUpsertionAdapter<EvreZaPersonaGeneral> __upsertionAdapterOfEvreZaPersonaGeneral;

  // All adapters are created here against the same database, so they must be built before any DAO
  // method runs.
  public EvreZaPersonaGeneralDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfEvreZaPersonaGeneral = new EntityInsertionAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind; changing one without
        // the other would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `EvreZaPersonaGeneral` (`personaId`,`accountGuid`,`vin`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
        // Each nullable getter is checked, so a null field is bound as SQL NULL rather than passed
        // to bindString.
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
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
      }
    };
    this.__insertOrReplaceAdapterOfEvreZaPersonaGeneral = new EntityInsertionAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvreZaPersonaGeneral` (`personaId`,`accountGuid`,`vin`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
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
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
      }
    };
    this.__deleteAdapterOfEvreZaPersonaGeneral = new EntityDeletionOrUpdateAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // In SQL a comparison with NULL is never true, so an entity with a null personaId or
        // accountGuid deletes no row.
        return "DELETE FROM `EvreZaPersonaGeneral` WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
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
    this.__updateAdapterOfEvreZaPersonaGeneral = new EntityDeletionOrUpdateAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle, which skips
        // setTransactionSuccessful in update and rolls the transaction back.
        return "UPDATE OR ABORT `EvreZaPersonaGeneral` SET `personaId` = ?,`accountGuid` = ?,`vin` = ?,`status` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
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
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // Placeholders 5 and 6 are filled from the same getters as 1 and 2, so the WHERE clause
        // matches the row by the key being written and this statement cannot move a row to a new
        // key.
        if (entity.getPersonaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountGuid());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfEvreZaPersonaGeneral = new EntityUpsertionAdapter<EvreZaPersonaGeneral>(new EntityInsertionAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT must stay without an OR clause; OR IGNORE or OR REPLACE would swallow the
        // key conflict and the UPDATE path would never run.
        return "INSERT INTO `EvreZaPersonaGeneral` (`personaId`,`accountGuid`,`vin`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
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
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvreZaPersonaGeneral>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause is given, so SQLite's default ABORT applies if the update itself
        // violates a constraint.
        return "UPDATE `EvreZaPersonaGeneral` SET `personaId` = ?,`accountGuid` = ?,`vin` = ?,`status` = ? WHERE `personaId` = ? AND `accountGuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvreZaPersonaGeneral entity) {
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
        if (entity.getVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVin());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getPersonaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPersonaId());
        }
        if (entity.getAccountGuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountGuid());
        }
      }
    });
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final EvreZaPersonaGeneral obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order matters: the transaction is marked successful only after the adapter returns,
        // and endTransaction in finally commits if it was marked and rolls back otherwise.
        __db.beginTransaction();
        try {
          // For a new key this returns the inserted row's id; for example, inserting ("p1","a1")
          // twice returns a row id the first time and -1 the second.
          final Long _result = __insertAdapterOfEvreZaPersonaGeneral.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends EvreZaPersonaGeneral> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id comes back per list element in list order; ignored conflicts give -1 in their
          // slot, while any thrown error rolls back every element.
          final List<Long> _result = __insertAdapterOfEvreZaPersonaGeneral.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EvreZaPersonaGeneral obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so updating an entity whose key is
          // not stored changes nothing and reports nothing.
          __updateAdapterOfEvreZaPersonaGeneral.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends EvreZaPersonaGeneral> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element is updated inside the one transaction, so a failure on any element
          // undoes the updates already made for the others.
          __updateAdapterOfEvreZaPersonaGeneral.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final EvreZaPersonaGeneral obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insert and insertOrReplace, upsert returns no row id.
          __upsertionAdapterOfEvreZaPersonaGeneral.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EvreZaPersonaGeneral obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, a missing row is not reported because the count from handle is
          // dropped.
          __deleteAdapterOfEvreZaPersonaGeneral.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends EvreZaPersonaGeneral> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so either every listed row is removed or, on an
          // exception, none is.
          __deleteAdapterOfEvreZaPersonaGeneral.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final EvreZaPersonaGeneral obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the id of the freshly inserted row, which under REPLACE need not match the id
          // of the row it displaced.
          final Long _result = __insertOrReplaceAdapterOfEvreZaPersonaGeneral.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends EvreZaPersonaGeneral> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are written in list order, so two elements with the same key leave only the
          // later one; for example, ("p1","a1",vin X) then ("p1","a1",vin Y) leaves vin Y.
          final List<Long> _result = __insertOrReplaceAdapterOfEvreZaPersonaGeneral.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final EvreZaPersonaGeneral obj, final Continuation<? super Long> $completion) {
    // withTransaction passes its own continuation to the superclass call, and if that call throws,
    // every write made during it is rolled back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaGeneralDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends EvreZaPersonaGeneral> obj,
      final Continuation<? super List<Long>> $completion) {
    // The list of ids is whatever the superclass call returns, and it is produced inside the same
    // single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaPersonaGeneralDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    // Collections.emptyList is immutable, so callers cannot add entries to the returned list.
    return Collections.emptyList();
  }
}
