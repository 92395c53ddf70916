/*
 * Stores, reads and deletes VehicleLinksEntity rows in a Room database, with each operation
 * exposed as a suspend call or an observable Flow. Constructor-built adapters hold the SQL text
 * and column bindings for insert, replace, key-based delete, update and upsert, and the write
 * methods run these adapters inside a database transaction. Query and bulk-delete methods build
 * their SQL around a fixed `type = 'personalized_settings'` filter, while the adapter-based writes
 * match rows by vin and type whatever the type is. insertOrUpdate and synchronize reuse the parent
 * class's logic inside a Room transaction block.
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

import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity;

/**
 * Implements the parent's abstract persistence operations for VehicleLinksEntity against one
 * RoomDatabase, which every adapter and statement below is bound to.
 */
public final class VehicleLinksDAO extends VehiclePersonalizedSettingsDAO {
   /**
    * Database used for every transaction, query and statement compiled here; each adapter is built
    * against it in the constructor.
    */
   @NonNull
   private final RoomDatabase __db;
   /**
    * Plain insert adapter used by both insert overloads; rows that hit a constraint conflict are
    * skipped instead of raising an error.
    */
   @NonNull
   private final EntityInsertionAdapter<VehicleLinksEntity> __insertionAdapterOfVehicleLinksEntity;
   /**
    * Insert adapter used by both insertOrReplace overloads; on a conflict the existing row is
    * removed and the new values written in its place.
    */
   @NonNull
   private final EntityInsertionAdapter<VehicleLinksEntity> __replaceAdapterOfVehicleLinksEntity;
   /**
    * Deletes one row per entity, matching on the entity's vin and type only, so its other fields
    * play no part in finding the row.
    */
   @NonNull
   private final EntityDeletionOrUpdateAdapter<VehicleLinksEntity> __deletionAdapterOfVehicleLinksEntity;
   /**
    * Updates one row per entity, matched on vin and type; both update overloads use it.
    */
   @NonNull
   private final EntityDeletionOrUpdateAdapter<VehicleLinksEntity> __updateAdapterOfVehicleLinksEntity;
   /**
    * Reusable compiled statement for deleteAll; it has to be acquired before use and released
    * afterwards so later calls can reuse the same compiled statement.
    */
   @NonNull
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Pairs a plain insert with a plain update for upsert: the insert is tried first, and when it
    * fails on a uniqueness conflict the update runs for the same entity.
    */
   @NonNull
   private final EntityUpsertionAdapter<VehicleLinksEntity> __upsertionAdapterOfVehicleLinksEntity;

   /**
    * Builds every adapter once, up front, so each write method only binds values and runs a
    * statement that is already prepared.
    */
   public VehicleLinksDAO(@NonNull RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfVehicleLinksEntity = new EntityInsertionAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Column order here fixes the bind indexes below: vin is 1, type 2, name 3, link 4,
            // imageUrl 5, body 6, buttonText 7. Because of OR IGNORE, a conflicting row yields a
            // row id of -1 rather than an exception.
            return "INSERT OR IGNORE INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            // Every column is nullable text: a null getter value is bound as SQL NULL and anything
            // else as a string. The same pattern repeats in every bind method below.
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLink());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImageUrl());
            }

            if (entity.getBody() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getBody());
            }

            if (entity.getButtonText() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getButtonText());
            }

         }
      };
      this.__replaceAdapterOfVehicleLinksEntity = new EntityInsertionAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Same seven columns and bind order as the plain insert, so the two bind methods must
            // stay in step if a column is added.
            return "INSERT OR REPLACE INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLink());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImageUrl());
            }

            if (entity.getBody() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getBody());
            }

            if (entity.getButtonText() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getButtonText());
            }

         }
      };
      this.__deletionAdapterOfVehicleLinksEntity = new EntityDeletionOrUpdateAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Only the two key columns are bound, at indexes 1 and 2; a null vin or type binds
            // NULL, and `= NULL` matches no row, so nothing is deleted in that case.
            return "DELETE FROM `VehicleLinksEntity` WHERE `vin` = ? AND `type` = ?";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

         }
      };
      this.__updateAdapterOfVehicleLinksEntity = new EntityDeletionOrUpdateAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Parameters 1 to 7 set the new values and 8 to 9 locate the row. Because both groups
            // come from the same entity, vin and type are written back unchanged, so this
            // statement can never move a row to a different key.
            return "UPDATE OR ABORT `VehicleLinksEntity` SET `vin` = ?,`type` = ?,`name` = ?,`link` = ?,`imageUrl` = ?,`body` = ?,`buttonText` = ? WHERE `vin` = ? AND `type` = ?";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLink());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImageUrl());
            }

            if (entity.getBody() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getBody());
            }

            if (entity.getButtonText() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getButtonText());
            }

            // Vin and type are bound a second time for the WHERE clause. For an entity with vin
            // "V1" and type "t", indexes 1 and 8 both hold "V1" and indexes 2 and 9 both hold "t".
            if (entity.getVin() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getType());
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // Despite the method's name, only rows whose type is 'personalized_settings' are
            // removed; rows of any other type stay in the table.
            String _query = "DELETE FROM VehicleLinksEntity WHERE type = 'personalized_settings'";
            return _query;
         }
      };
      // The upsert pair uses statements with no conflict clause, so the insert fails on a
      // duplicate key and that failure hands control to the update half.
      this.__upsertionAdapterOfVehicleLinksEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Plain INSERT without OR IGNORE or OR REPLACE; a duplicate key makes it throw, and
            // the upsertion adapter relies on that to fall back to the update.
            return "INSERT INTO `VehicleLinksEntity` (`vin`,`type`,`name`,`link`,`imageUrl`,`body`,`buttonText`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLink());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImageUrl());
            }

            if (entity.getBody() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getBody());
            }

            if (entity.getButtonText() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getButtonText());
            }

         }
      }, new EntityDeletionOrUpdateAdapter<VehicleLinksEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Same bind layout as the update adapter, with vin and type at 8 and 9, but without OR
            // ABORT.
            return "UPDATE `VehicleLinksEntity` SET `vin` = ?,`type` = ?,`name` = ?,`link` = ?,`imageUrl` = ?,`body` = ?,`buttonText` = ? WHERE `vin` = ? AND `type` = ?";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull VehicleLinksEntity entity) {
            if (entity.getVin() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getLink());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImageUrl());
            }

            if (entity.getBody() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getBody());
            }

            if (entity.getButtonText() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getButtonText());
            }

            if (entity.getVin() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getVin());
            }

            if (entity.getType() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getType());
            }

         }
      });
   }

   /**
    * Runs on Room's transaction executor and finishes once the filtered delete has committed; the
    * result is Unit.
    */
   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            // The shared statement is acquired before the transaction opens and released in the
            // outer finally, so it goes back to the pool even when the delete or the commit
            // throws.
            SupportSQLiteStatement _stmt = VehicleLinksDAO.this.__preparedStmtOfDeleteAll.acquire();

            try {
               VehicleLinksDAO.this.__db.beginTransaction();

               try {
                  // The number of deleted rows is discarded; callers only learn that the call
                  // finished.
                  _stmt.executeUpdateDelete();
                  VehicleLinksDAO.this.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  VehicleLinksDAO.this.__db.endTransaction();
               }
            } finally {
               // Releasing puts the compiled statement back for the next deleteAll call; if this
               // step were skipped, later calls would each compile a new statement.
               VehicleLinksDAO.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Removes the 'personalized_settings' rows for each vin in the list inside one transaction.
    * Rows of other types for the same vins are left alone.
    */
   @Override
   public Object deleteByVin(final List<String> vins, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            // The SQL is built per call because the number of placeholders follows the list size.
            // For vins ["A","B","C"] the text becomes `DELETE FROM VehicleLinksEntity WHERE vin
            // IN(?,?,?) AND type = 'personalized_settings'`.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM VehicleLinksEntity WHERE vin IN(");
            StringUtil.appendPlaceholders(_stringBuilder, vins.size());
            _stringBuilder.append(") AND type = 'personalized_settings'");
            String _sql = _stringBuilder.toString();
            // The statement is compiled fresh here rather than taken from a shared pool, since its
            // text changes with the list size.
            SupportSQLiteStatement _stmt = VehicleLinksDAO.this.__db.compileStatement(_sql);
            int _argIndex = 1;

            // Placeholders are filled in list order starting at index 1; a null entry binds NULL,
            // which the IN test never matches, so that entry deletes nothing.
            for (String _tmp : vins) {
               if (_tmp == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _tmp);
               }

               ++_argIndex;
            }

            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Deletes the single row matched by the entity's vin and type inside a transaction, whatever
    * its type value is.
    */
   @Override
   public Object delete(final VehicleLinksEntity obj, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               // The count of affected rows returned by handle is not kept, so deleting a missing
               // row completes silently.
               VehicleLinksDAO.this.__deletionAdapterOfVehicleLinksEntity.handle(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Returns a Flow of all 'personalized_settings' rows. It emits the current list, then emits it
    * again each time VehicleLinksEntity is invalidated by a write.
    */
   @Override
   public Flow<List<VehicleLinksEntity>> observeAll() {
      final String _sql = "SELECT * FROM VehicleLinksEntity WHERE type = 'personalized_settings'";
      // The query is acquired once and shared by every run the flow makes, which is why it is
      // released only in finalize and not after each read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table-name array tells Room which writes should trigger a fresh run of the query;
      // `false` means the read is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"VehicleLinksEntity"}, new Callable<List<VehicleLinksEntity>>() {
         @Override
         @NonNull
         public List<VehicleLinksEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(VehicleLinksDAO.this.__db, _statement, false, null);

            List<VehicleLinksEntity> _result;
            try {
               // Each column position is looked up by name once per run and reused for every row;
               // a missing column throws before any row is read.
               int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
               // The list is sized to the cursor's row count, so an empty table yields an empty
               // list, never null.
               _result = new ArrayList<>(_cursor.getCount());

               // Each row becomes one entity, with SQL NULL columns mapped to null fields, in the
               // order the cursor returns them.
               while (_cursor.moveToNext()) {
                  String _tmpVin;
                  if (_cursor.isNull(_cursorIndexOfVin)) {
                     _tmpVin = null;
                  } else {
                     _tmpVin = _cursor.getString(_cursorIndexOfVin);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpLink;
                  if (_cursor.isNull(_cursorIndexOfLink)) {
                     _tmpLink = null;
                  } else {
                     _tmpLink = _cursor.getString(_cursorIndexOfLink);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  String _tmpBody;
                  if (_cursor.isNull(_cursorIndexOfBody)) {
                     _tmpBody = null;
                  } else {
                     _tmpBody = _cursor.getString(_cursorIndexOfBody);
                  }

                  String _tmpButtonText;
                  if (_cursor.isNull(_cursorIndexOfButtonText)) {
                     _tmpButtonText = null;
                  } else {
                     _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                  }

                  _result.add(new VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // The pooled query is returned only when the callable itself is finalized, because the
         // flow may rerun the query after any later table change.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Observes the 'personalized_settings' row for one vin. It emits null while no such row exists
    * and emits again whenever the table changes.
    */
   @Override
   public Flow<VehicleLinksEntity> observeByVin(final String vehicleVin) {
      final String _sql = "SELECT * FROM VehicleLinksEntity WHERE vin = ? AND type = 'personalized_settings' LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // The vin is bound once, before the flow starts, so every rerun queries the same vin;
      // passing null binds NULL, which matches no row and gives a stream of nulls.
      if (vehicleVin == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, vehicleVin);
      }

      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"VehicleLinksEntity"}, new Callable<VehicleLinksEntity>() {
         @Override
         @Nullable
         public VehicleLinksEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(VehicleLinksDAO.this.__db, _statement, false, null);

            VehicleLinksEntity _result = null;
            try {
               int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
               // LIMIT 1 plus moveToFirst means at most one row is read; an empty cursor leaves
               // _result null.
               if (_cursor.moveToFirst()) {
                  String _tmpVin;
                  if (_cursor.isNull(_cursorIndexOfVin)) {
                     _tmpVin = null;
                  } else {
                     _tmpVin = _cursor.getString(_cursorIndexOfVin);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpLink;
                  if (_cursor.isNull(_cursorIndexOfLink)) {
                     _tmpLink = null;
                  } else {
                     _tmpLink = _cursor.getString(_cursorIndexOfLink);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  String _tmpBody;
                  if (_cursor.isNull(_cursorIndexOfBody)) {
                     _tmpBody = null;
                  } else {
                     _tmpBody = _cursor.getString(_cursorIndexOfBody);
                  }

                  String _tmpButtonText;
                  if (_cursor.isNull(_cursorIndexOfButtonText)) {
                     _tmpButtonText = null;
                  } else {
                     _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                  }

                  _result = new VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Inserts one entity with OR IGNORE inside a transaction and returns its row id, or -1 when a
    * conflict caused the insert to be skipped.
    */
   @Override
   public Object insert(final VehicleLinksEntity obj, final Continuation<? super Long> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         @NonNull
         public Long call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            Long _returnValue;
            try {
               // The id is copied out before the transaction ends, so an exception during commit
               // propagates instead of returning a value.
               long _result = VehicleLinksDAO.this.__insertionAdapterOfVehicleLinksEntity.insertAndReturnId(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               _returnValue = _result;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }

            return _returnValue;
         }
      }, $completion);
   }

   /**
    * Inserts a list in one transaction and returns one row id per entity, in list order; a skipped
    * conflicting entity yields -1 at its position.
    */
   @Override
   public Object insert(final List<? extends VehicleLinksEntity> obj, final Continuation<? super List<Long>> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
         @Override
         @NonNull
         public List<Long> call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            List<Long> _returnValue;
            try {
               // Since all inserts share one transaction, an exception part way through rolls back
               // the rows already inserted by this call.
               List<Long> _result = VehicleLinksDAO.this.__insertionAdapterOfVehicleLinksEntity.insertAndReturnIdsList(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               _returnValue = _result;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }

            return _returnValue;
         }
      }, $completion);
   }

   /**
    * Inserts one entity with OR REPLACE and returns the row id of the row now holding its values.
    */
   @Override
   public Object insertOrReplace(final VehicleLinksEntity obj, final Continuation<? super Long> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         @NonNull
         public Long call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            Long _returnValue;
            try {
               // On a conflict, REPLACE deletes the old row before inserting, so any column the
               // entity leaves null becomes NULL in the stored row.
               long _result = VehicleLinksDAO.this.__replaceAdapterOfVehicleLinksEntity.insertAndReturnId(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               _returnValue = _result;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }

            return _returnValue;
         }
      }, $completion);
   }

   /**
    * Replace-inserts a list in one transaction and returns the row ids in list order; a failure
    * rolls back the whole batch.
    */
   @Override
   public Object insertOrReplace(final List<? extends VehicleLinksEntity> obj, final Continuation<? super List<Long>> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
         @Override
         @NonNull
         public List<Long> call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            List<Long> _returnValue;
            try {
               List<Long> _result = VehicleLinksDAO.this.__replaceAdapterOfVehicleLinksEntity.insertAndReturnIdsList(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               _returnValue = _result;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }

            return _returnValue;
         }
      }, $completion);
   }

   /**
    * One-shot read of all 'personalized_settings' rows; it runs on the query executor rather than
    * the transaction executor, because the flag passed is false.
    */
   @Override
   public Object queryAll(final Continuation<? super List<VehicleLinksEntity>> $completion) {
      final String _sql = "SELECT * FROM VehicleLinksEntity WHERE type = 'personalized_settings'";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The cancellation signal lets Room abort the running query when the calling coroutine is
      // cancelled.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<VehicleLinksEntity>>() {
         @Override
         @NonNull
         public List<VehicleLinksEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(VehicleLinksDAO.this.__db, _statement, false, null);

            List<VehicleLinksEntity> _result;
            try {
               int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
               // Sized from the cursor's row count; with no matching rows the caller receives an
               // empty list.
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String _tmpVin;
                  if (_cursor.isNull(_cursorIndexOfVin)) {
                     _tmpVin = null;
                  } else {
                     _tmpVin = _cursor.getString(_cursorIndexOfVin);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpLink;
                  if (_cursor.isNull(_cursorIndexOfLink)) {
                     _tmpLink = null;
                  } else {
                     _tmpLink = _cursor.getString(_cursorIndexOfLink);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  String _tmpBody;
                  if (_cursor.isNull(_cursorIndexOfBody)) {
                     _tmpBody = null;
                  } else {
                     _tmpBody = _cursor.getString(_cursorIndexOfBody);
                  }

                  String _tmpButtonText;
                  if (_cursor.isNull(_cursorIndexOfButtonText)) {
                     _tmpButtonText = null;
                  } else {
                     _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                  }

                  _result.add(new VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText));
               }
            } finally {
               // Unlike the flow version, the query runs only once, so the cursor is closed and
               // the pooled query released as soon as the read finishes, even when mapping throws.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * One-shot lookup of the 'personalized_settings' row for a vin. It returns null when there is
    * no match or when vehicleVin is null, since NULL never compares equal.
    */
   @Override
   public Object queryByVin(final String vehicleVin, final Continuation<? super VehicleLinksEntity> $completion) {
      final String _sql = "SELECT * FROM VehicleLinksEntity WHERE vin = ? AND type = 'personalized_settings' LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (vehicleVin == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, vehicleVin);
      }

      // The cancellation signal ties the query to the coroutine's cancellation, as in queryAll.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<VehicleLinksEntity>() {
         @Override
         @Nullable
         public VehicleLinksEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(VehicleLinksDAO.this.__db, _statement, false, null);

            VehicleLinksEntity _result = null;
            try {
               int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
               // Only the first row is mapped; with LIMIT 1 the cursor holds at most one row
               // anyway.
               if (_cursor.moveToFirst()) {
                  String _tmpVin;
                  if (_cursor.isNull(_cursorIndexOfVin)) {
                     _tmpVin = null;
                  } else {
                     _tmpVin = _cursor.getString(_cursorIndexOfVin);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpLink;
                  if (_cursor.isNull(_cursorIndexOfLink)) {
                     _tmpLink = null;
                  } else {
                     _tmpLink = _cursor.getString(_cursorIndexOfLink);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  String _tmpBody;
                  if (_cursor.isNull(_cursorIndexOfBody)) {
                     _tmpBody = null;
                  } else {
                     _tmpBody = _cursor.getString(_cursorIndexOfBody);
                  }

                  String _tmpButtonText;
                  if (_cursor.isNull(_cursorIndexOfButtonText)) {
                     _tmpButtonText = null;
                  } else {
                     _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                  }

                  _result = new VehicleLinksEntity(_tmpVin, _tmpType, _tmpName, _tmpLink, _tmpImageUrl, _tmpBody, _tmpButtonText);
               }
            } finally {
               _cursor.close();
               // The query is released right after use because this call runs it exactly once.
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * These private helpers call the parent's implementation directly; calling insertOrUpdate or
    * synchronize by name from the overrides below would dispatch back to those overrides and
    * recurse.
    */
   private Object insertOrUpdateList(final List<? extends VehicleLinksEntity> obj, final Continuation<? super List<Long>> $completion) {
      return super.insertOrUpdate(obj, $completion);
   }

   private Object insertOrUpdateEntity(final VehicleLinksEntity obj, final Continuation<? super Long> $completion) {
      return super.insertOrUpdate(obj, $completion);
   }

   private Object synchronizeList(final List<VehicleLinksEntity> list, final Continuation<? super Unit> $completion) {
      return super.synchronize(list, $completion);
   }

   /**
    * Runs the parent's list logic inside withTransaction, so the parent's reads and writes on this
    * DAO commit or roll back together.
    */
   @Override
   public Object insertOrUpdate(final List<? extends VehicleLinksEntity> obj, final Continuation<? super List<Long>> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, continuation -> insertOrUpdateList(obj, continuation), $completion);
   }

   /**
    * Single-entity form of the same pattern: the parent's insertOrUpdate runs inside one Room
    * transaction, and its Long result is passed back to the caller.
    */
   @Override
   public Object insertOrUpdate(final VehicleLinksEntity obj, final Continuation<? super Long> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, continuation -> insertOrUpdateEntity(obj, continuation), $completion);
   }

   /**
    * Runs the parent's synchronize inside a single transaction, so observers of the table see
    * either all of its changes or none of them.
    */
   @Override
   public Object synchronize(final List<VehicleLinksEntity> list, final Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, continuation -> synchronizeList(list, continuation), $completion);
   }

   /**
    * Updates the row matched by the entity's vin and type, inside a transaction.
    */
   @Override
   public Object update(final VehicleLinksEntity obj, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               // Zero matched rows is not an error: handle returns the count, which is ignored
               // here, so updating a missing entity completes without effect.
               VehicleLinksDAO.this.__updateAdapterOfVehicleLinksEntity.handle(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Inserts the entity, or updates the existing row with the same vin and type when the insert
    * hits a uniqueness conflict. Both steps run in one transaction.
    */
   @Override
   public Object upsert(final VehicleLinksEntity obj, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               // A conflict on the insert is caught inside the upsertion adapter and turned into
               // the update; other failures propagate and roll the transaction back.
               VehicleLinksDAO.this.__upsertionAdapterOfVehicleLinksEntity.upsert(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Applies the update adapter to each entity in turn within one transaction, so a failure on any
    * entity rolls back the earlier updates in the list.
    */
   @Override
   public Object update(final List<? extends VehicleLinksEntity> obj, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               // handleMultiple runs the same compiled UPDATE once per entity, each time rebinding
               // all nine parameters.
               VehicleLinksDAO.this.__updateAdapterOfVehicleLinksEntity.handleMultiple(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Deletes each entity's row by vin and type in one transaction; an entity with no matching row
    * is skipped without error.
    */
   @Override
   public Object delete(final List<? extends VehicleLinksEntity> obj, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            VehicleLinksDAO.this.__db.beginTransaction();

            try {
               // Each entity is bound and executed in list order; an exception part way through
               // undoes the deletions already made.
               VehicleLinksDAO.this.__deletionAdapterOfVehicleLinksEntity.handleMultiple(obj);
               VehicleLinksDAO.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VehicleLinksDAO.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Returns an empty list, so no entity class is reported through this method.
    */
   @NonNull
   public static List<Class<?>> getEntityClasses() {
      return Collections.emptyList();
   }
}
