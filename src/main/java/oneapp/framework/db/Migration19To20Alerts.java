/*
 * Upgrades 19 to 20 by dropping both alert tables from the 2 to 3 step, then running an
 * auto-migration spec's post-migrate hook.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration19To20Alerts extends Migration {

    private final AutoMigrationSpec autoMigrationSpec;

    public Migration19To20Alerts() {
        super(19, 20);
        autoMigrationSpec = new DatabaseObject.Companion.MigrationFrom19to20();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // AlertEntity references VehicleAlertsEntity, so the child is dropped before its parent.
        db.execSQL("DROP TABLE `AlertEntity`");
        db.execSQL("DROP TABLE `VehicleAlertsEntity`");
        autoMigrationSpec.onPostMigrate(db);
    }
}
