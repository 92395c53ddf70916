/*
 * Upgrades from version 14 to 15 by dropping both dashboard tables, then handing the database to
 * DatabaseObject's MigrationFrom14To15 spec for its post-migration step.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DashboardTablesDropMigration14To15 extends Migration {

    private final AutoMigrationSpec autoMigrationSpec =
        new DatabaseObject.Companion.MigrationFrom14To15();

    public DashboardTablesDropMigration14To15() {
        super(
            14,
            15
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // Plain DROP TABLE expects the table to exist; if it is missing the statement throws and
        // the migration stops.
        db.execSQL("DROP TABLE `DashboardHiddenCardsEntity`");

        db.execSQL("DROP TABLE `DashboardCardOrderEntity`");

        // Runs after both drops, so the callback sees the schema without those tables.
        autoMigrationSpec.onPostMigrate(db);
    }
}
