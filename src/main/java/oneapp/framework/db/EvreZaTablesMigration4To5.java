/*
 * Upgrades from version 4 to 5 by creating two EvreZa tables keyed by vin: EvreZaScreen holds a
 * screen number and EvreZaInfo a keyInfoId for each vehicle.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvreZaTablesMigration4To5 extends Migration {

    public EvreZaTablesMigration4To5() {
        super(
            4,
            5
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // IF NOT EXISTS skips a table that is already present.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `EvreZaScreen` (`vin` TEXT NOT NULL, `screenNumber` INTEGER NOT NULL, PRIMARY KEY(`vin`))"
        );

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `EvreZaInfo` (`vin` TEXT NOT NULL, `keyInfoId` TEXT NOT NULL, PRIMARY KEY(`vin`))"
        );
    }
}
