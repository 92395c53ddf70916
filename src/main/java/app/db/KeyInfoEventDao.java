/*
 * Room data access for key info events. insert writes one entity through
 * KeyInfoEventInsertionAdapter inside its own transaction and returns the new row id.
 * findByKeyInfoId reads back every event row for one key info id as entities, in ascending id
 * order.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import data.KeyInfoEventEntity;
import data.KeyInfoEventQueries;

public final class KeyInfoEventDao implements KeyInfoEventQueries {
    public final RoomDatabase database;
    public final KeyInfoEventInsertionAdapter insertionAdapter;

    @Override
    public final Long insert(final KeyInfoEventEntity keyInfoEventEntity) {
        // Room rejects this blocking call inside a suspending transaction. With the explicit
        // begin, setTransactionSuccessful and end sequence, the insert commits only if
        // insertAndReturnId returns without throwing; otherwise endTransaction rolls it back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long insertAndReturnId = insertionAdapter.insertAndReturnId(keyInfoEventEntity);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<KeyInfoEventEntity> findByKeyInfoId(final String keyInfoId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM KeyInfoEventEntity WHERE keyInfoId=? ORDER BY id ASC",
                1);
        // Binding NULL keeps the statement valid, but in SQL the test keyInfoId=NULL is never
        // true, so a null id always gives an empty list.
        if (keyInfoId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyInfoId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<KeyInfoEventEntity> list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "keyInfoId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            // The list is presized to the row count. Each column is checked with isNull first, so
            // a NULL id becomes null rather than the 0 that getLong would return.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                KeyInfoEventEntity entity = new KeyInfoEventEntity();
                entity.id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                entity.keyInfoId = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1);
                entity.event = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                list.add(entity);
            }
        } finally {
            // Runs even when a column lookup throws, so on every path the cursor is closed and the
            // pooled query is released.
            cursor.close();
            query.release();
        }
        return list;
    }

    public KeyInfoEventDao(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new KeyInfoEventInsertionAdapter(__db);
    }
}
