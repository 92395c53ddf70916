/*
 * Stores and reads a user's recently used charging stations in a Room table through suspend
 * functions. The constructor builds one adapter or shared statement per SQL operation, and most
 * methods hand a Callable to CoroutinesRoom.execute, which runs it off the caller's thread and
 * resumes the continuation with the result. Writes begin a transaction, mark it successful only
 * after the adapter call returns, and end it in finally, so a thrown exception rolls the write
 * back. Reads bind their arguments into a pooled RoomSQLiteQuery, map each cursor row to a new
 * entity, and release cursor and query in finally. insertOrUpdate and synchronize run the
 * superclass logic inside withTransaction.
 */
package oneapp.framework.db.daos.pois;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import oneapp.framework.db.entities.pois.RecentChargingStationEntity;

/**
 * Room DAO for RecentChargingStationEntity in DatabaseObjectPermanent. The id is generated: 0
 * is bound as NULL (nullif(?, 0)) so SQLite assigns the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingStationRecentsDAOImpl extends ChargingStationRecentsDAO {
  // Database that every adapter and statement below is built against; all transactions in this
  // class are begun and ended on it.
  private final RoomDatabase __db;

  // Used by both insert overloads, so a plain insert never overwrites a row that is already
  // stored.
  private final EntityInsertionAdapter<RecentChargingStationEntity> __insertAdapterOfRecentChargingStationEntity;

  // Used by both insertOrReplace overloads; on a key conflict SQLite removes the old row and
  // writes the new one, so the caller's values win.
  private final EntityInsertionAdapter<RecentChargingStationEntity> __insertOrReplaceAdapterOfRecentChargingStationEntity;

  // Matches rows by recentChargingStationId alone; the other fields of the passed entity play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<RecentChargingStationEntity> __deleteAdapterOfRecentChargingStationEntity;

  // Used by both update overloads; it changes only a row whose id already exists and never creates
  // one.
  private final EntityDeletionOrUpdateAdapter<RecentChargingStationEntity> __updateAdapterOfRecentChargingStationEntity;

  // Used by upsert; it pairs its own INSERT and UPDATE statements, separate from the insert and
  // update adapters above.
  private final EntityUpsertionAdapter<RecentChargingStationEntity> __upsertionAdapterOfRecentChargingStationEntity;

  // Reused by deleteOverLimit; its bind values are set fresh on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOverLimit;

  // Reused by deleteRecentById in the same way; it binds only the id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentById;

  // Only stores the database and builds the adapters; no SQL is executed until one of the methods
  // runs.
  public ChargingStationRecentsDAOImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a row whose key exists is skipped and its id comes back as -1.
    this.__insertAdapterOfRecentChargingStationEntity = new EntityInsertionAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders in the listed column order; bind below must fill indices 1 to 9 in
        // that same order, so adding a column means changing both this text and every bind method.
        return "INSERT OR IGNORE INTO `RecentChargingStationEntity` (`recentChargingStationId`,`userGuid`,`placeId`,`name`,`address`,`latitude`,`longitude`,`phoneNumber`,`website`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // The id is bound without a null check; any non-zero value is used as the key, for example
        // 12 either creates row 12 or, if row 12 exists, is skipped.
        statement.bindLong(1, entity.getRecentChargingStationId());
        // Each nullable field takes an explicit branch so that a missing value is stored as SQL
        // NULL; the same pattern repeats for every text column.
        if (entity.getUserGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserGuid());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlaceId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        // Latitude and longitude are boxed Doubles, so an unknown coordinate is stored as NULL
        // rather than 0.0, and the queries read it back as null.
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsite());
        }
      }
    };
    this.__insertOrReplaceAdapterOfRecentChargingStationEntity = new EntityInsertionAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and id handling as the ignore variant; only the conflict clause differs, so
        // with an id of 0 no key conflict can arise and the call acts as a plain insert.
        return "INSERT OR REPLACE INTO `RecentChargingStationEntity` (`recentChargingStationId`,`userGuid`,`placeId`,`name`,`address`,`latitude`,`longitude`,`phoneNumber`,`website`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // Binding matches the ignore adapter index for index; the two must be changed together.
        statement.bindLong(1, entity.getRecentChargingStationId());
        if (entity.getUserGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserGuid());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlaceId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsite());
        }
      }
    };
    this.__deleteAdapterOfRecentChargingStationEntity = new EntityDeletionOrUpdateAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // One placeholder, the key; a row that no longer exists makes the delete affect zero rows
        // without an error.
        return "DELETE FROM `RecentChargingStationEntity` WHERE `recentChargingStationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // Only the id is read from the entity, so an entity holding stale field values still
        // deletes the right row.
        statement.bindLong(1, entity.getRecentChargingStationId());
      }
    };
    // The key columns are bound twice: first as values, then to find the row.
    this.__updateAdapterOfRecentChargingStationEntity = new EntityDeletionOrUpdateAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw; the calling method then ends its
        // transaction without marking it successful, so the update is rolled back. An entity whose
        // id matches no row changes nothing.
        return "UPDATE OR ABORT `RecentChargingStationEntity` SET `recentChargingStationId` = ?,`userGuid` = ?,`placeId` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`phoneNumber` = ?,`website` = ? WHERE `recentChargingStationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // Indices 1 to 9 carry the new values in column order; index 10 is the WHERE key.
        statement.bindLong(1, entity.getRecentChargingStationId());
        if (entity.getUserGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserGuid());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlaceId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsite());
        }
        // Same id as index 1, so the statement never moves a row to a different key.
        statement.bindLong(10, entity.getRecentChargingStationId());
      }
    };
    // Upsert tries the plain INSERT and runs the UPDATE only on a key conflict.
    this.__upsertionAdapterOfRecentChargingStationEntity = new EntityUpsertionAdapter<RecentChargingStationEntity>(new EntityInsertionAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause, so a duplicate key raises a constraint exception instead of being
        // skipped or replaced; that exception is what makes EntityUpsertionAdapter fall back to
        // the update.
        return "INSERT INTO `RecentChargingStationEntity` (`recentChargingStationId`,`userGuid`,`placeId`,`name`,`address`,`latitude`,`longitude`,`phoneNumber`,`website`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // Binding mirrors the other insert adapters; an id of 0 always inserts a new row because a
        // NULL key cannot collide with an existing one.
        statement.bindLong(1, entity.getRecentChargingStationId());
        if (entity.getUserGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserGuid());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlaceId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsite());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RecentChargingStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, which SQLite resolves on conflict as ABORT, so it behaves like the update
        // adapter's statement.
        return "UPDATE `RecentChargingStationEntity` SET `recentChargingStationId` = ?,`userGuid` = ?,`placeId` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`phoneNumber` = ?,`website` = ? WHERE `recentChargingStationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentChargingStationEntity entity) {
        // Parameters 1 to 9 are the new values and 10 is the key, as in the update adapter.
        statement.bindLong(1, entity.getRecentChargingStationId());
        if (entity.getUserGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserGuid());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlaceId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsite());
        }
        // Repeats the id as the WHERE key, so the fallback rewrites only the row whose insert
        // conflicted.
        statement.bindLong(10, entity.getRecentChargingStationId());
      }
    });
    this.__preparedStmtOfDeleteOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the newest rows of one user and deletes the rest: the subquery lists that user's
        // ids in descending order, and any row of the user outside that list is removed. For ids 1
        // to 7 and a limit of 5, ids 7, 6, 5, 4 and 3 stay and 1 and 2 go. A limit of 0 empties
        // the list and deletes all the user's rows; a negative limit means no limit in SQLite and
        // deletes nothing. Rows of other users are never touched.
        final String _query = "DELETE FROM RecentChargingStationEntity WHERE userGuid = ? AND recentChargingStationId NOT IN(SELECT recentChargingStationId FROM RecentChargingStationEntity WHERE userGuid = ? ORDER BY recentChargingStationId DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by key only, with no user condition, so the row with that id is removed
        // whichever user it belongs to.
        final String _query = "DELETE FROM RecentChargingStationEntity WHERE recentChargingStationId = ?";
        return _query;
      }
    };
  }

  // A row whose key already exists is skipped and -1 is returned for it.
  @Override
  public Object insert(final RecentChargingStationEntity obj, final Continuation<? super Long> $completion) {
    // The true flag runs the Callable on Room's transaction executor; the Callable still opens its
    // own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the row id of the written row, for example the newly assigned id when the
          // entity carried 0.
          final Long _result = __insertAdapterOfRecentChargingStationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and failure alike, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends RecentChargingStationEntity> obj, final Continuation<? super List<Long>> $completion) {
    // The whole list is written in one transaction, so an exception on one element rolls back the
    // elements already written.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per element in list order; elements skipped because their key exists get -1. An
          // empty list yields an empty result.
          final List<Long> _result = __insertAdapterOfRecentChargingStationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RecentChargingStationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE and returns the affected row count, which is dropped here, so
          // the caller cannot tell whether any row matched.
          __updateAdapterOfRecentChargingStationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends RecentChargingStationEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated in turn inside the same transaction; an abort on one element
          // undoes the earlier ones.
          __updateAdapterOfRecentChargingStationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final RecentChargingStationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // No id comes back, so a caller that needs the generated key of a new row must use
          // insert or insertOrReplace.
          __upsertionAdapterOfRecentChargingStationEntity.upsert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final RecentChargingStationEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that is already gone is not an error; the transaction still commits.
          __deleteAdapterOfRecentChargingStationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends RecentChargingStationEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are deleted in one transaction; a duplicate in the list simply matches
          // nothing the second time.
          __deleteAdapterOfRecentChargingStationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final RecentChargingStationEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the id of the written row; when the id conflicted, the old row is replaced and
          // the same id comes back.
          final Long _result = __insertOrReplaceAdapterOfRecentChargingStationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends RecentChargingStationEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per element in order; a later element with the same id as an earlier one
          // replaces it within the same transaction.
          final List<Long> _result = __insertOrReplaceAdapterOfRecentChargingStationEntity.insertAndReturnIdsList(obj);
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
  public Object insertOrUpdate(final RecentChargingStationEntity obj, final Continuation<? super Long> $completion) {
    // The lambda receives the transaction's continuation, so the superclass suspend code resumes
    // inside it; if it throws, withTransaction rolls back everything it wrote.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChargingStationRecentsDAOImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object insertOrUpdate(final List<? extends RecentChargingStationEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // List form of the same wrapper; the list the superclass returns is passed back unchanged.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChargingStationRecentsDAOImpl.super.insertOrUpdate(obj, __cont), $completion);
  }

  @Override
  public Object queryAll(final String userGuid, final Continuation<? super List<RecentChargingStationEntity>> $completion) {
    // Descending id order puts the rows with the highest ids, treated as the most recent, first.
    final String _sql = "SELECT * FROM RecentChargingStationEntity WHERE userGuid = ? ORDER BY recentChargingStationId DESC";
    // Takes a pooled query with one argument slot; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userGuid is bound as NULL, and userGuid = NULL is never true in SQL, so the result is
    // then an empty list.
    if (userGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGuid);
    }
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, run outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentChargingStationEntity>>() {
      @Override
      @NonNull
      public List<RecentChargingStationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once before the loop; a missing column throws here
          // instead of producing partial rows.
          final int _cursorIndexOfRecentChargingStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentChargingStationId");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          // Sized from the row count so the list does not grow while it is filled.
          final List<RecentChargingStationEntity> _result = new ArrayList<RecentChargingStationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentChargingStationEntity _item;
            final long _tmpRecentChargingStationId;
            // Read without a null check, unlike every other column.
            _tmpRecentChargingStationId = _cursor.getLong(_cursorIndexOfRecentChargingStationId);
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // getDouble returns a primitive, so only the isNull test can produce null here;
            // without it an unknown coordinate would come back as a number.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            // Constructor arguments follow the table's column order; a change to the entity's
            // constructor must be mirrored here.
            _item = new RecentChargingStationEntity(_tmpRecentChargingStationId,_tmpUserGuid,_tmpPlaceId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpPhoneNumber,_tmpWebsite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws; the query
          // must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentItem(final String name, final String address, final String userGuid, final Continuation<? super List<RecentChargingStationEntity>> $completion) {
    // name and userGuid use =, so a null for either matches nothing; address uses IS, so a null
    // address matches rows whose address is NULL and a text address matches equal text.
    final String _sql = "SELECT * from RecentChargingStationEntity WHERE name = ? AND address IS ? AND userGuid = ?";
    // Three argument slots, bound in the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (userGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGuid);
    }
    // Same read path as queryAll; with no ORDER BY, several matching rows come back in whatever
    // order SQLite returns them.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentChargingStationEntity>>() {
      @Override
      @NonNull
      public List<RecentChargingStationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecentChargingStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentChargingStationId");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          // An empty list means no stored row has this name, address and user.
          final List<RecentChargingStationEntity> _result = new ArrayList<RecentChargingStationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentChargingStationEntity _item;
            final long _tmpRecentChargingStationId;
            _tmpRecentChargingStationId = _cursor.getLong(_cursorIndexOfRecentChargingStationId);
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            // Each matching row becomes a new entity object added to a new list.
            _item = new RecentChargingStationEntity(_tmpRecentChargingStationId,_tmpUserGuid,_tmpPlaceId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpPhoneNumber,_tmpWebsite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // userGuid is bound twice (outer filter and subquery), then limit.
  @Override
  public Object deleteOverLimit(final int limit, final String userGuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally, so it
        // is returned even if binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverLimit.acquire();
        int _argIndex = 1;
        if (userGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userGuid);
        }
        _argIndex = 2;
        if (userGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userGuid);
        }
        _argIndex = 3;
        // The limit is bound as a long; for example 5 keeps the user's five highest ids.
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            // The affected row count is dropped; the call succeeds whether zero or many rows were
            // deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOverLimit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire, bind, run and release follow the same order as in deleteOverLimit.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no row deletes nothing and the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRecentById.release(_stmt);
        }
      }
    }, $completion);
  }

  // The deletes, the insert and the trim commit or roll back together.
  @Override
  public Object synchronize(final List<RecentChargingStationEntity> alreadyInDB, final RecentChargingStationEntity recent, final int limit, final Continuation<? super Unit> $completion) {
    // Suspend DAO calls made by the superclass code run inside this transaction instead of opening
    // separate ones, so a failure in any step undoes them all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChargingStationRecentsDAOImpl.super.synchronize(alreadyInDB, recent, limit, __cont), $completion);
  }

  // None of the converters this DAO uses is a provided type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The returned list is immutable, so callers must not add to it.
    return Collections.emptyList();
  }
}
