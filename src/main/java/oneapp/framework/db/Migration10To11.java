/*
 * Room migration from schema version 10 to 11 that adds the commercialRental integer column to
 * VehicleOtherEntity.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration10To11 extends Migration {

    public Migration10To11() {
        super(
            10,
            11
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // The column is nullable with a NULL default, so existing rows need no value.
        db.execSQL("ALTER TABLE `VehicleOtherEntity` ADD COLUMN `commercialRental` INTEGER DEFAULT NULL");
    }
}
