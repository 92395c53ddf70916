/*
 * Upgrades the permanent database from version 3 to 4 by replacing ChargingStationsFilterEntity
 * with a FilterData table, then calling the post-migration step of DatabaseObjectPermanent's
 * MigrationFrom3To4 spec.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class FilterDataMigration3To4 extends Migration {

    private final AutoMigrationSpec autoMigrationSpec =
        new DatabaseObjectPermanent.Migrations.MigrationFrom3To4();

    public FilterDataMigration3To4() {
        super(
            3,
            4
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // Rows of the dropped table are not copied into FilterData, so any stored filters are gone
        // after the upgrade.
        db.execSQL("DROP TABLE `ChargingStationsFilterEntity`");

        // FilterData is keyed by a text id and stores a required integer filterType plus an
        // optional filterJson text for each row.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `FilterData` (" +
                "`userGuid` TEXT, " +
                "`filterType` INTEGER NOT NULL, " +
                "`filterJson` TEXT, " +
                "`id` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
            ")"
        );

        autoMigrationSpec.onPostMigrate(db);
    }
}
