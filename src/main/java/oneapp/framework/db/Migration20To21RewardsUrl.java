/*
 * Upgrades 20 to 21 by adding a nullable rewardsUrl column to RewardsEntity; existing rows read
 * NULL, and since ADD COLUMN has no IF NOT EXISTS form, running it twice fails.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration20To21RewardsUrl extends Migration {

    public Migration20To21RewardsUrl() {
        super(20, 21);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `RewardsEntity` ADD COLUMN `rewardsUrl` TEXT DEFAULT NULL");
    }
}
