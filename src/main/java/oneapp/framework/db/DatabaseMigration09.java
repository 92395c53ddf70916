/*
 * Room step from schema version 9 to 10 that creates the RewardsWelcomeEntity table. IF NOT EXISTS
 * leaves an existing table of that name untouched, and welcomeDialogPresented has no NOT NULL, so
 * it can read NULL.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration09 extends Migration {

    public DatabaseMigration09() {
        super(
            9,
            10
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // DatabaseObjectPermanent 9 to 10: one welcome-dialog row per user guid.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `RewardsWelcomeEntity` (`guid` TEXT NOT NULL, `welcomeDialogPresented` INTEGER, PRIMARY KEY(`guid`))"
        );
    }
}
