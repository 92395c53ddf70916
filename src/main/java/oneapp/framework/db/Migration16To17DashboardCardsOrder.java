/*
 * Replaces the two old dashboard card tables with three vin-keyed tables for saved order, hidden
 * cards and default order. It then runs the post-migrate hook of an auto-migration spec, so that
 * spec's extra work happens inside this manual step.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration16To17DashboardCardsOrder extends Migration {

    private final AutoMigrationSpec autoMigrationSpec;

    public Migration16To17DashboardCardsOrder() {
        super(16, 17);
        this.autoMigrationSpec = new DatabaseObjectPermanent.Migrations.MigrationFrom16To17();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // DROP TABLE without IF EXISTS throws if a table is missing; the old rows are discarded,
        // not copied.
        db.execSQL("DROP TABLE `DashboardCardOrderEntity`");
        db.execSQL("DROP TABLE `DashboardHiddenCardsEntity`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsOrderEntity` (`vin` TEXT NOT NULL, `cardOrderNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsHiddenEntity` (`vin` TEXT NOT NULL, `hiddenCardsNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCardsDefaultOrderEntity` (`vin` TEXT NOT NULL, `cardOrderNames` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        autoMigrationSpec.onPostMigrate(db);
    }
}
