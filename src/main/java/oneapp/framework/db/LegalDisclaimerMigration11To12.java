/*
 * Upgrades from version 11 to 12 by creating LegalDisclaimerEntity, with an integer primary key
 * and a non-null shouldShow column stored as INTEGER, since SQLite has no boolean type.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LegalDisclaimerMigration11To12 extends Migration {

    public LegalDisclaimerMigration11To12() {
        super(
            11,
            12
        );
	}

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `LegalDisclaimerEntity` (" +
                "`id` INTEGER NOT NULL, " +
                "`shouldShow` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
            ")"
        );
    }
}
