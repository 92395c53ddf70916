/*
 * Upgrades from version 13 to 14 by dropping LegalDisclaimerEntity and then passing the database
 * to DatabaseObject's MigrationFrom13To14 spec for its post-migration step.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LegalDisclaimerDropMigration13To14 extends Migration {

    private final AutoMigrationSpec autoMigrationSpec =
        new DatabaseObject.Companion.MigrationFrom13To14();

    public LegalDisclaimerDropMigration13To14() {
        super(
            13,
            14
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // The drop has no IF EXISTS, so a database lacking this table makes the migration throw.
        db.execSQL("DROP TABLE `LegalDisclaimerEntity`");

        autoMigrationSpec.onPostMigrate(db);
    }
}
