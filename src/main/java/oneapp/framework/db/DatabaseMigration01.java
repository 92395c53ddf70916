/*
 * Room step from schema version 1 to 2 that adds one table. IF NOT EXISTS makes it a no-op when
 * the table is already there.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration01 extends Migration {

    public DatabaseMigration01() {
        // Room picks a step by this exact version pair, so changing either number moves it to
        // another upgrade.
        super(
            1,
            2
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // DatabaseObjectPermanent 1 to 2: the recent charging stations table. AUTOINCREMENT never
        // reuses an id, as in createAllTables.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `RecentChargingStationEntity` (`recentChargingStationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userGuid` TEXT, `placeId` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `phoneNumber` TEXT, `website` TEXT)"
        );
    }
}
