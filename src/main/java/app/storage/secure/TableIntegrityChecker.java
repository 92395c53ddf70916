/*
 * Guards the database it is built with by listing sqlite_master: any table name outside
 * allowedTables, or any trigger at all, raises a SecurityException after the optional listener is
 * told.
 */
package app.storage.secure;

import app.drarolio.ErrorCodes;

import java.util.Arrays;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Verifies that the encrypted database contains only expected tables and no triggers.
 */
public final class TableIntegrityChecker {

    public final SQLiteDatabase db;
    public IntegrityListener listener;

    /**
     * Holds six of CardDatabase's table names plus android_metadata and one more name, matched by
     * exact, case-sensitive equality.
     */
    public final List<String> allowedTables = Arrays.asList(
            "t6GbxaRk",
            "gC3f4rp6",
            "android_metadata",
            "cADd45c9",
            "aVZHHjCV",
            "p6fGw1Aq",
            "p0Fn6K05",
            "wc2f1j8z4f"
    );

    public TableIntegrityChecker(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Verifies every table in the schema is in the allow list and that no triggers exist.
     */
    public final void verifySchema() {
        try (var c = db.query("sqlite_master", new String[]{"name"}, "type=?", new String[]{"table"},
                null, null, null)) {
            if (c.moveToFirst()) {
                // checkTable either advances the cursor or throws, which is what ends this loop;
                // without its moveToNext the loop would never finish.
                while (!c.isAfterLast()) {
                    checkTable(c);
                }
            }
        }

        try (var c = db.query("sqlite_master", new String[]{"name"}, "type=?", new String[]{"trigger"},
                null, null, null)) {
            // A single trigger row fails the check, whatever its name.
            if (c.moveToFirst()) {
                String join = ErrorCodes.joinCodes(ErrorCodes.CardOperationError.TRIGGERS);
                var e = new SecurityException(join);
                if (listener != null) {
                    listener.onViolation(e);
                }
                throw e;
            }
        }
    }

    public final void checkTable(Cursor c) {
        if (allowedTables.contains(c.getString(c.getColumnIndex("name")))) {
            c.moveToNext();
        } else {
            String join = ErrorCodes.joinCodes(ErrorCodes.CardOperationError.TABLES_INTEGRITY);
            var e = new SecurityException(join);
            if (listener != null) {
                listener.onViolation(e);
            }
            throw e;
        }
    }
}
