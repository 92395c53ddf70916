/*
 * Upgrades from version 6 to 7 by creating VehicleDcmsEntity and ConsentEntity, both with IF NOT
 * EXISTS so existing tables stay untouched.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class VehicleDcmsConsentMigration6To7 extends Migration {

    public VehicleDcmsConsentMigration6To7() {
        super(
                6,
                7
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // The composite key (vin, deviceType) allows one row per device type for each vehicle, so
        // one vin with two device types gives two rows.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `VehicleDcmsEntity` (`vin` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceId` TEXT, PRIMARY KEY(`vin`, `deviceType`))"
        );

        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ConsentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`category` TEXT NOT NULL, `channel` TEXT NOT NULL, `consentId` TEXT NOT NULL, `productCode` TEXT NOT NULL)"
        );
    }
}
