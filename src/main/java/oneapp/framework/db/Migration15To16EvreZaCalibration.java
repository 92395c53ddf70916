/*
 * Upgrades the schema from 15 to 16 by creating a calibration table that holds one text mode per
 * keyInfoId; IF NOT EXISTS leaves an existing table as it is.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration15To16EvreZaCalibration extends Migration {

    public Migration15To16EvreZaCalibration() {
        super(15,16);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaCalibration` (`keyInfoId` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`keyInfoId`))");
    }
}
