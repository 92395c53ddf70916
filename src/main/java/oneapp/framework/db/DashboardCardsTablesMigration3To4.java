/*
 * Upgrades the Room schema from version 3 to 4 by adding two dashboard tables keyed by vin, so
 * each vehicle has at most one row for its card order and one for its hidden card ids.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DashboardCardsTablesMigration3To4 extends Migration {

    public DashboardCardsTablesMigration3To4() {
        super(
                3,
                4
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // IF NOT EXISTS skips a table that is already present.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `DashboardCardOrderEntity` (`vin` TEXT NOT NULL, `cardOrderIds` TEXT NOT NULL, PRIMARY KEY(`vin`))"
        );

        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `DashboardHiddenCardsEntity` (`vin` TEXT NOT NULL, `hiddenCardsIds` TEXT NOT NULL, PRIMARY KEY(`vin`))"
        );
    }
}
