/*
 * Writes GuestVehicleOwnerData rows to a Room database by insert-or-ignore, insert-or-replace,
 * update, upsert and delete, each exposed as a Kotlin suspend call. The constructor builds
 * statement adapters over one RoomDatabase. Each binds the entity's four string fields and its
 * converted timestamp by position, except the delete adapter, which binds only the key. Each write
 * method hands a callable to CoroutinesRoom.execute, and that callable wraps a single adapter call
 * in beginTransaction, setTransactionSuccessful and endTransaction, so a throw rolls back the
 * whole call, list forms included. insertOrUpdate instead runs the base class's own logic inside
 * withTransaction.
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

import oneapp.framework.db.converters.DateTimeConverter;
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleOwnerData;

/**
 * Room DAO for the GuestVehicleOwnerData table of DatabaseObjectPermanent. The key is
 * ownerVehicleVin alone; lastUpdateTimestamp is stored as ISO text through DateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvreZaGuestVehicleOwnerDataDaoImpl extends EvreZaGuestVehicleOwnerDataDAO {
  // One converter instance shared by every bind method below; each bind converts the entity's
  // timestamp to a string right before binding column 5.
  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  // The database every adapter compiles its statement against and every write method opens its
  // transaction on; set once in the constructor.
  private final RoomDatabase __db;

  // Backs both insert methods; its statement ignores rows whose key already exists.
  private final EntityInsertionAdapter<GuestVehicleOwnerData> __insertAdapterOfGuestVehicleOwnerData;

  // Backs both insertOrReplace methods; on a key clash the old row is removed and the new one
  // written.
  private final EntityInsertionAdapter<GuestVehicleOwnerData> __insertOrReplaceAdapterOfGuestVehicleOwnerData;

  // Backs both delete methods; matches rows by key only.
  private final EntityDeletionOrUpdateAdapter<GuestVehicleOwnerData> __deleteAdapterOfGuestVehicleOwnerData;

  // Backs both update methods; matches by key and rewrites every column.
  private final EntityDeletionOrUpdateAdapter<GuestVehicleOwnerData> __updateAdapterOfGuestVehicleOwnerData;

  // Backs upsert; pairs a plain INSERT with a plain UPDATE.
  private final EntityUpsertionAdapter<GuestVehicleOwnerData> __upsertionAdapterOfGuestVehicleOwnerData;

  // Builds all adapters eagerly so each write method only binds and runs a prepared statement; the
  // adapters compile their SQL lazily through __db.
  public EvreZaGuestVehicleOwnerDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfGuestVehicleOwnerData = new EntityInsertionAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GuestVehicleOwnerData` (`ownerVehicleVin`,`accountGuid`,`firstName`,`lastName`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?)";
      }

      // Binding positions 1 to 5 must follow the column order in createQuery; changing one without
      // the other writes values into the wrong columns. A null field is bound as SQL NULL instead
      // of throwing.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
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
        // If the converter returns null, for example for a null timestamp, column 5 is bound as
        // NULL rather than as a string.
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLastUpdateTimestamp);
        }
      }
    };
    // REPLACE removes any row with the same ownerVehicleVin before inserting, so columns the new
    // entity leaves null overwrite old values instead of keeping them.
    this.__insertOrReplaceAdapterOfGuestVehicleOwnerData = new EntityInsertionAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GuestVehicleOwnerData` (`ownerVehicleVin`,`accountGuid`,`firstName`,`lastName`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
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
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLastUpdateTimestamp);
        }
      }
    };
    // Only ownerVehicleVin reaches the WHERE clause; the entity's other fields play no part in
    // which row is removed.
    this.__deleteAdapterOfGuestVehicleOwnerData = new EntityDeletionOrUpdateAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GuestVehicleOwnerData` WHERE `ownerVehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        // A null vin binds NULL, and in SQL `= NULL` is never true, so such an entity deletes
        // nothing.
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
        }
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfGuestVehicleOwnerData = new EntityDeletionOrUpdateAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an error, which throws
        // out of the write method and rolls back its transaction.
        return "UPDATE OR ABORT `GuestVehicleOwnerData` SET `ownerVehicleVin` = ?,`accountGuid` = ?,`firstName` = ?,`lastName` = ?,`lastUpdateTimestamp` = ? WHERE `ownerVehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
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
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLastUpdateTimestamp);
        }
        // Position 6 reads the same getter as position 1, so the row is found by the entity's own
        // vin and the key is rewritten to itself. For vin "A" the statement becomes SET
        // ownerVehicleVin = "A", ... WHERE ownerVehicleVin = "A"; a row cannot be moved to a new
        // vin this way.
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOwnerVehicleVin());
        }
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfGuestVehicleOwnerData = new EntityUpsertionAdapter<GuestVehicleOwnerData>(new EntityInsertionAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT has no conflict clause, so a clash on ownerVehicleVin raises a constraint
        // error; that error is what lets EntityUpsertionAdapter switch to the update below. With
        // OR IGNORE the clash would pass silently and the update would never run.
        return "INSERT INTO `GuestVehicleOwnerData` (`ownerVehicleVin`,`accountGuid`,`firstName`,`lastName`,`lastUpdateTimestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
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
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLastUpdateTimestamp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<GuestVehicleOwnerData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same binding layout as the update adapter above, positions 1 to 5 for values and
        // position 6 for the lookup key, but with SQLite's default conflict handling.
        return "UPDATE `GuestVehicleOwnerData` SET `ownerVehicleVin` = ?,`accountGuid` = ?,`firstName` = ?,`lastName` = ?,`lastUpdateTimestamp` = ? WHERE `ownerVehicleVin` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GuestVehicleOwnerData entity) {
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOwnerVehicleVin());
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
        final String _tmpLastUpdateTimestamp = dateTimeConverter.fromDateTime(entity.getLastUpdateTimestamp());
        if (_tmpLastUpdateTimestamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLastUpdateTimestamp);
        }
        if (entity.getOwnerVehicleVin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOwnerVehicleVin());
        }
      }
    });
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final GuestVehicleOwnerData obj, final Continuation<? super Long> $completion) {
    // The true flag tells Room this work runs in a transaction. The callable runs on a Room
    // executor and its result resumes the suspended caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfGuestVehicleOwnerData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one id per entity in list order, -1 for each row skipped by the IGNORE. All rows share
  // one transaction, so a throw on any row undoes the rows before it.
  @Override
  public Object insert(final List<? extends GuestVehicleOwnerData> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfGuestVehicleOwnerData.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns the affected-row count, which is dropped here; an entity whose vin matches no
  // row changes nothing and raises no error.
  @Override
  public Object update(final GuestVehicleOwnerData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGuestVehicleOwnerData.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the update once per entity inside this single transaction; a constraint
  // failure on one rolls back all of them.
  @Override
  public Object update(final List<? extends GuestVehicleOwnerData> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGuestVehicleOwnerData.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the insert, falling back to the update on a key clash, inside one transaction; no row id
  // is returned to the caller.
  @Override
  public Object upsert(final GuestVehicleOwnerData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfGuestVehicleOwnerData.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting an entity whose vin is absent is a silent no-op; the affected count is not returned.
  @Override
  public Object delete(final GuestVehicleOwnerData obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfGuestVehicleOwnerData.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entity is deleted by its own vin within one transaction, so the whole batch either
  // commits or rolls back.
  @Override
  public Object delete(final List<? extends GuestVehicleOwnerData> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfGuestVehicleOwnerData.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the rowid of the freshly written row; with REPLACE a clash never yields -1.
  @Override
  public Object insertOrReplace(final GuestVehicleOwnerData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertOrReplaceAdapterOfGuestVehicleOwnerData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Ids come back in list order, one per entity, all written in one transaction.
  @Override
  public Object insertOrReplace(final List<? extends GuestVehicleOwnerData> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertOrReplaceAdapterOfGuestVehicleOwnerData.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final GuestVehicleOwnerData obj, final Continuation<? super Long> $completion) {
    // withTransaction suspends rather than blocking and wraps the base class's suspend
    // implementation, reached through super, in one database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaGuestVehicleOwnerDataDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // The list form does the same, so the base class's per-item work for the whole list commits or
  // rolls back together.
  @Override
  public Object insertOrUpdate(final List<? extends GuestVehicleOwnerData> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EvreZaGuestVehicleOwnerDataDaoImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
