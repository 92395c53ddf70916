/*
 * Upgrades 17 to 18 by adding a rewards summary table keyed by guid and a rewards task table keyed
 * by ruleId.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration17To18Rewards extends Migration {

    public Migration17To18Rewards() {
        super(17, 18);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsEntity` (`guid` TEXT NOT NULL, `enrolled` INTEGER, `totalPoints` INTEGER, PRIMARY KEY(`guid`))");
        // Only ruleId is required, and it, not id, is the key; the bonus_-prefixed columns repeat
        // the task fields for a second set of values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsTaskEntity` (`id` INTEGER, `ruleId` TEXT NOT NULL, `points` INTEGER, `status` TEXT, `date` TEXT, `bonus_id` INTEGER, `bonus_ruleId` TEXT, `bonus_points` INTEGER, `bonus_status` TEXT, `bonus_date` TEXT, PRIMARY KEY(`ruleId`))");
    }
}
