/*
 * Upgrades the schema from version 5 to 6 by creating the EvreZaScreen table, which keeps one
 * screenNumber per vin; IF NOT EXISTS leaves an existing table as it is.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvreZaScreenMigration5To6 extends Migration {

    public EvreZaScreenMigration5To6() {
        super(
            5,
            6
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `EvreZaScreen` (`vin` TEXT NOT NULL, `screenNumber` INTEGER NOT NULL, PRIMARY KEY(`vin`))"
        );
    }
}
