/*
 * Upgrades 18 to 19 by dropping the emergency contact table created in the 2 to 3 step, then
 * running an auto-migration spec's post-migrate hook.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration18To19VehicleEmergency extends Migration {

    private final AutoMigrationSpec autoMigrationSpec;

    public Migration18To19VehicleEmergency() {
        super(18, 19);
        autoMigrationSpec = new DatabaseObject.Companion.MigrationFrom18To19();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE `VehicleEmergencyEntity`");
        // Runs after the drop, so the hook sees the reduced schema.
        autoMigrationSpec.onPostMigrate(db);
    }
}
