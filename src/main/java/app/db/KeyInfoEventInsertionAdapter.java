/*
 * Tells Room how to insert a KeyInfoEventEntity. createQuery supplies SQL with three placeholders,
 * and bind fills them from the entity's fields, binding NULL for any field that is null.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.KeyInfoEventEntity;

public final class KeyInfoEventInsertionAdapter extends EntityInsertionAdapter<KeyInfoEventEntity> {
    public KeyInfoEventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement with an exception instead of
        // replacing a row.
        return "INSERT OR ABORT INTO `KeyInfoEventEntity` (`id`,`keyInfoId`,`event`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, KeyInfoEventEntity entity) {
        // Placeholder indexes 1 to 3 must keep the column order written in createQuery.
        if (entity.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.id);
        }

        if (entity.keyInfoId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.keyInfoId);
        }
        if (entity.event == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.event);
        }
    }
}
