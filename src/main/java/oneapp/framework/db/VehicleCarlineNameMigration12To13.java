/*
 * Upgrades from version 12 to 13 by adding a nullable carlineName column to VehicleDetailsEntity;
 * existing rows get NULL, so no data has to be copied.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class VehicleCarlineNameMigration12To13 extends Migration {

    public VehicleCarlineNameMigration12To13() {
        super(
            12,
            13
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        db.execSQL("ALTER TABLE `VehicleDetailsEntity` ADD COLUMN `carlineName` TEXT DEFAULT NULL");
    }
}
