/*
 * Stores per-vehicle capability records in SQLite through Room and exposes suspendable insert,
 * replace, update, delete and upsert operations on them. The constructor builds one
 * prepared-statement adapter per write strategy. The insert and update adapters bind the same
 * seven column values in the same order, and the delete adapter binds only the two key columns.
 * Each public write method runs one adapter inside an explicit transaction on Room's coroutine
 * executor through CoroutinesRoom.execute. The two insertOrUpdate overloads instead wrap the
 * inherited implementation in withTransaction, so every DAO call it makes commits or rolls back
 * together. All adapters and methods share the single database field.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity;
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleFeaturesEntity.CapabilityTranslationEmbedded;

/**
 * Room DAO for CapabilityEntity rows, keyed by vehicleVin and name together. The translation
 * is stored flattened in the translation_fr and translation_eng columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CapabilityDaoImpl extends VehicleCapabilityDAO {
  // The one RoomDatabase that every adapter compiles its statements against and that every method
  // opens its transactions on.
  private final RoomDatabase database;

  // Used by both insert overloads: when a row with the same vehicleVin and name already exists,
  // SQLite skips the new row and leaves the stored one untouched, and Room then reports -1 as its
  // row id.
  private final EntityInsertionAdapter<CapabilityEntity> insertIgnoreAdapter;

  // Used by insertOrReplace: on a key conflict SQLite deletes the existing row and inserts the new
  // one, so every column, including description and translations, comes from the given entity, and
  // null fields overwrite stored values.
  private final EntityInsertionAdapter<CapabilityEntity> insertReplaceAdapter;

  // Binds only the two key columns, so the other fields of the entity passed to delete have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<CapabilityEntity> deleteAdapter;

  // OR ABORT makes a constraint violation during the update throw; the exception escapes the
  // Callable before setTransactionSuccessful, so the whole batch is rolled back.
  private final EntityDeletionOrUpdateAdapter<CapabilityEntity> updateAdapter;

  // Room's upsertion adapter first tries the plain INSERT and, if that fails on a
  // unique-constraint conflict, runs the UPDATE for the same entity instead.
  private final EntityUpsertionAdapter<CapabilityEntity> upsertAdapter;

  // Only stores the database and builds the adapters; no SQL runs until one of the write methods
  // is called.
  public CapabilityDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CapabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 follow the column list exactly, so the bind method below must use
        // the same indices; reordering one without the other writes values into the wrong columns.
        return "INSERT OR IGNORE INTO `CapabilityEntity` (`vehicleVin`,`name`,`description`,`value`,`display`,`translation_fr`,`translation_eng`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapabilityEntity entity) {
        // A null getter result is bound as SQL NULL rather than passed to bindString; whether the
        // row is then accepted is up to the table's column constraints.
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Booleans are stored as integers: TRUE binds 1, FALSE binds 0 and null binds NULL. The
        // null check comes first so the unboxing in the ternary cannot throw.
        final Integer _tmpValue = entity.getValue() == null ? null : (entity.getValue() ? 1 : 0);
        if (_tmpValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpValue);
        }
        final Integer _tmpDisplay = entity.getDisplay() == null ? null : (entity.getDisplay() ? 1 : 0);
        if (_tmpDisplay == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpDisplay);
        }
        // The embedded translation is flattened into columns 6 and 7. A null translation object
        // and a translation whose fr and eng are both null write the same two NULLs, so the two
        // cases look alike once stored.
        final CapabilityTranslationEmbedded _tmpTranslation = entity.getTranslation();
        if (_tmpTranslation != null) {
          if (_tmpTranslation.getFr() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpTranslation.getFr());
          }
          if (_tmpTranslation.getEng() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpTranslation.getEng());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<CapabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order and binding match the insert-ignore adapter exactly; only the conflict
        // clause differs.
        return "INSERT OR REPLACE INTO `CapabilityEntity` (`vehicleVin`,`name`,`description`,`value`,`display`,`translation_fr`,`translation_eng`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapabilityEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final Integer _tmpValue = entity.getValue() == null ? null : (entity.getValue() ? 1 : 0);
        if (_tmpValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpValue);
        }
        final Integer _tmpDisplay = entity.getDisplay() == null ? null : (entity.getDisplay() ? 1 : 0);
        if (_tmpDisplay == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpDisplay);
        }
        final CapabilityTranslationEmbedded _tmpTranslation = entity.getTranslation();
        if (_tmpTranslation != null) {
          if (_tmpTranslation.getFr() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpTranslation.getFr());
          }
          if (_tmpTranslation.getEng() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpTranslation.getEng());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CapabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SQL equality with NULL is never true, so an entity whose vehicleVin or name is null
        // matches no row and deletes nothing.
        return "DELETE FROM `CapabilityEntity` WHERE `vehicleVin` = ? AND `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapabilityEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CapabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders: 1 to 7 carry the new values and 8 to 9 select the row by its key.
        // Both come from the same entity, so the key columns are rewritten with the values they
        // already hold; if no row has that key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `CapabilityEntity` SET `vehicleVin` = ?,`name` = ?,`description` = ?,`value` = ?,`display` = ?,`translation_fr` = ?,`translation_eng` = ? WHERE `vehicleVin` = ? AND `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapabilityEntity entity) {
        if (entity.getVehicleVin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleVin());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final Integer _tmpValue = entity.getValue() == null ? null : (entity.getValue() ? 1 : 0);
        if (_tmpValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpValue);
        }
        final Integer _tmpDisplay = entity.getDisplay() == null ? null : (entity.getDisplay() ? 1 : 0);
        if (_tmpDisplay == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpDisplay);
        }
        final CapabilityTranslationEmbedded _tmpTranslation = entity.getTranslation();
        if (_tmpTranslation != null) {
          if (_tmpTranslation.getFr() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpTranslation.getFr());
          }
          if (_tmpTranslation.getEng() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpTranslation.getEng());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
        // Indices 8 and 9 fill the WHERE clause; a null key here matches no row, the same as in
        // the delete statement.
        if (entity.getVehicleVin() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVehicleVin());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getName());
        }
      }
    };
    this.upsertAdapter = new EntityUpsertionAdapter<CapabilityEntity>(
        new EntityInsertionAdapter<CapabilityEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Plain INSERT with no conflict clause, so a duplicate key raises the constraint error
            // that makes the upsertion adapter switch to the UPDATE below.
            return "INSERT INTO `CapabilityEntity` (`vehicleVin`,`name`,`description`,`value`,`display`,`translation_fr`,`translation_eng`) VALUES (?,?,?,?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final CapabilityEntity entity) {
            if (entity.getVehicleVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVehicleVin());
            }
            if (entity.getName() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getName());
            }
            if (entity.getDescription() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getDescription());
            }
            final Integer _tmpValue = entity.getValue() == null ? null : (entity.getValue() ? 1 : 0);
            if (_tmpValue == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpValue);
            }
            final Integer _tmpDisplay = entity.getDisplay() == null ? null : (entity.getDisplay() ? 1 : 0);
            if (_tmpDisplay == null) {
              statement.bindNull(5);
            } else {
              statement.bindLong(5, _tmpDisplay);
            }
            final CapabilityTranslationEmbedded _tmpTranslation = entity.getTranslation();
            if (_tmpTranslation != null) {
              if (_tmpTranslation.getFr() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, _tmpTranslation.getFr());
              }
              if (_tmpTranslation.getEng() == null) {
                statement.bindNull(7);
              } else {
                statement.bindString(7, _tmpTranslation.getEng());
              }
            } else {
              statement.bindNull(6);
              statement.bindNull(7);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<CapabilityEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Fallback statement for upsert; unlike the standalone update adapter it has no OR
            // ABORT clause, and it binds the same nine values in the same order.
            return "UPDATE `CapabilityEntity` SET `vehicleVin` = ?,`name` = ?,`description` = ?,`value` = ?,`display` = ?,`translation_fr` = ?,`translation_eng` = ? WHERE `vehicleVin` = ? AND `name` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final CapabilityEntity entity) {
            if (entity.getVehicleVin() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getVehicleVin());
            }
            if (entity.getName() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getName());
            }
            if (entity.getDescription() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getDescription());
            }
            final Integer _tmpValue = entity.getValue() == null ? null : (entity.getValue() ? 1 : 0);
            if (_tmpValue == null) {
              statement.bindNull(4);
            } else {
              statement.bindLong(4, _tmpValue);
            }
            final Integer _tmpDisplay = entity.getDisplay() == null ? null : (entity.getDisplay() ? 1 : 0);
            if (_tmpDisplay == null) {
              statement.bindNull(5);
            } else {
              statement.bindLong(5, _tmpDisplay);
            }
            final CapabilityTranslationEmbedded _tmpTranslation = entity.getTranslation();
            if (_tmpTranslation != null) {
              if (_tmpTranslation.getFr() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, _tmpTranslation.getFr());
              }
              if (_tmpTranslation.getEng() == null) {
                statement.bindNull(7);
              } else {
                statement.bindString(7, _tmpTranslation.getEng());
              }
            } else {
              statement.bindNull(6);
              statement.bindNull(7);
            }
            if (entity.getVehicleVin() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getVehicleVin());
            }
            if (entity.getName() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getName());
            }
          }
        });
  }

  @Override
  public Object insert(final CapabilityEntity obj, final Continuation<? super Long> $completion) {
    // The true flag sends the Callable to Room's transaction executor. setTransactionSuccessful is
    // reached only after the adapter returns, so any exception leaves it unset and endTransaction
    // in the finally block rolls the write back.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Yields the new row id, or -1 when the OR IGNORE clause skipped the row because its key
          // already exists.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities are inserted in one transaction. The returned ids follow the input order, with -1
  // for each skipped duplicate; an empty list gives an empty result and commits nothing.
  @Override
  public Object insert(final List<? extends CapabilityEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Because REPLACE deletes a conflicting row before inserting, the returned id refers to the
  // newly written row.
  @Override
  public Object insertOrReplace(final CapabilityEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // A failure other than a key conflict, such as another constraint, throws here and is
          // rolled back by the finally block.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends CapabilityEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The adapter's affected-row count is discarded and Unit is returned, so the caller cannot tell
  // whether any row matched the key.
  @Override
  public Object update(final CapabilityEntity obj, final Continuation<? super Unit> $completion) {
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

  // Every update in the list shares one transaction, so an abort on any entity also undoes the
  // updates already applied to the entities before it.
  @Override
  public Object update(final List<? extends CapabilityEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes at most the one row matching the entity's vehicleVin and name; a missing row is not an
  // error.
  @Override
  public Object delete(final CapabilityEntity obj, final Continuation<? super Unit> $completion) {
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

  // All deletions share one transaction; entities whose key matches no row are passed over
  // silently.
  @Override
  public Object delete(final List<? extends CapabilityEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the entity or, on a key conflict, updates the existing row in place. Unlike insert, no
  // row id is returned.
  @Override
  public Object upsert(final CapabilityEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Running inside the explicit transaction means the insert attempt and any fallback
          // update commit or roll back as a unit.
          upsertAdapter.upsert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // withTransaction suspends, opens a transaction and runs the inherited insertOrUpdate inside it,
  // so any DAO calls that implementation makes join the same transaction and an exception from it
  // rolls all of them back.
  @Override
  public Object insertOrUpdate(final CapabilityEntity obj,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        // The super call is needed here because this class overrides insertOrUpdate; calling it
        // without super would re-enter this method instead.
        return CapabilityDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Same wrapping for the list overload: the whole list is handled inside a single transaction
  // rather than one per entity.
  @Override
  public Object insertOrUpdate(final List<? extends CapabilityEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return CapabilityDaoImpl.super.insertOrUpdate(obj, __cont);
      },
    $completion);
  }

  // Returns an empty list because the shown code needs no TypeConverter: booleans and the embedded
  // translation are converted inline in the bind methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
