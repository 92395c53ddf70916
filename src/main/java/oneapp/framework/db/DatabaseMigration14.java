package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration14 extends Migration {

    public DatabaseMigration14() {
        super(
            14,
            15
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // DatabaseObjectPermanent 14 to 15: model code and description of a guest vehicle. Both are
        // NOT NULL, so existing rows get the '' default.
        db.execSQL("ALTER TABLE `GuestVehicleDetails` ADD COLUMN `modelCode` TEXT NOT NULL DEFAULT ''");

        db.execSQL("ALTER TABLE `GuestVehicleDetails` ADD COLUMN `modelDescription` TEXT NOT NULL DEFAULT ''");
    }
}
