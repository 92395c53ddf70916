/*
 * Upgrades from version 6 to 7 by creating UserSettingsEntity keyed by a text id;
 * shouldShowLegalDisclaimer lacks NOT NULL, so a row may leave it null.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class UserSettingsMigration6To7 extends Migration {

    public UserSettingsMigration6To7() {
        super(
            6,
            7
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `UserSettingsEntity` (" +
                "`id` TEXT NOT NULL, " +
                "`shouldShowLegalDisclaimer` INTEGER, " +
                "PRIMARY KEY(`id`)" +
            ")"
        );
    }
}
