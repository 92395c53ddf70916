/*
 * Upgrades 22 to 23 by adding two vin-keyed tables, one for the current dashboard cards and one
 * for the unavailable cards, each holding a single non-null text value per vehicle; existing
 * tables are untouched.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration22To23DashboardCards extends Migration {

    public Migration22To23DashboardCards() {
        super(22, 23);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsCurrentEntity` (`vin` TEXT NOT NULL, `currentCards` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsUnavailableEntity` (`vin` TEXT NOT NULL, `unavailableCards` TEXT NOT NULL, PRIMARY KEY(`vin`))");
    }
}
