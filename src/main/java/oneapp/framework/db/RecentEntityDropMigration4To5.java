/*
 * Upgrades from version 4 to 5 by dropping RecentEntity, which discards its rows, and then running
 * DatabaseObject's MigrationFrom4To5 post-migration callback.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class RecentEntityDropMigration4To5 extends Migration {

    private final AutoMigrationSpec autoMigrationSpec =
        new DatabaseObject.Companion.MigrationFrom4To5();

    public RecentEntityDropMigration4To5() {
        super(
            4,
            5
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // Without IF EXISTS this throws when the table is absent.
        db.execSQL("DROP TABLE `RecentEntity`");

        autoMigrationSpec.onPostMigrate(db);
    }
}
