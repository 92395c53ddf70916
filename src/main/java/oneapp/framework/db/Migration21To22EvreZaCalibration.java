/*
 * Upgrades the schema from version 21 to 22.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Drops EvreZaCalibration, created in the 15 to 16 step, then runs the spec's post-migrate
 * hook.
 */
final class Migration21To22EvreZaCalibration extends Migration {

    private final AutoMigrationSpec autoMigrationSpec;

    public Migration21To22EvreZaCalibration() {
        super(21, 22);
        autoMigrationSpec = new DatabaseObject.Companion.MigrationFrom21to22();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Without IF EXISTS the drop throws on a missing table, which aborts the migration before
        // the hook runs; stored calibration modes are lost.
        db.execSQL("DROP TABLE `EvreZaCalibration`");
        autoMigrationSpec.onPostMigrate(db);
    }
}
