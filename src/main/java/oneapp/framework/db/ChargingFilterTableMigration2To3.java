/*
 * Moves a Room database from schema version 2 to 3 by creating the ChargingStationsFilterEntity
 * table; Room calls migrate when it opens a database stored at version 2.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ChargingFilterTableMigration2To3 extends Migration {

    public ChargingFilterTableMigration2To3() {
        super(
                2,
                3
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table untouched, and the column definitions must match
        // what Room expects for version 3 or its post-migration schema check fails.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ChargingStationsFilterEntity` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`userGuid` TEXT, " +
                        "`chargingTypesSelected` TEXT NOT NULL, " +
                        "`minBrireFen` INTEGER, " +
                        "`maxBrireFen` INTEGER, " +
                        "`accessSelected` TEXT NOT NULL, " +
                        "`cableAttached` INTEGER, " +
                        "`open24` INTEGER, " +
                        "`saveAsDefault` INTEGER, " +
                        "PRIMARY KEY(`id`)" +
                ")"
        );
    }
}
