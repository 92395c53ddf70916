package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration16To17 extends Migration {

    public Migration16To17() {
        super(
            16,
            17
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // One row per (vin, guid, type); IF NOT EXISTS skips the table when it is already there.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `RemoteFeaturesDisclaimerEntity` (`vin` TEXT NOT NULL, `guid` TEXT NOT NULL, `type` TEXT NOT NULL, `canShow` INTEGER NOT NULL, PRIMARY KEY(`vin`, `guid`, `type`))"
        );
    }
}
