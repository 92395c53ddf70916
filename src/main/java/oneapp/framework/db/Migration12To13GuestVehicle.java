/*
 * Upgrades the schema from 12 to 13 by adding a guest-vehicle table keyed by the pair vin and
 * accountGuid. Details and owner-name tables reference that pair with foreign keys that cascade on
 * update and delete.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration12To13GuestVehicle extends Migration {

    public Migration12To13GuestVehicle() {
        super(12, 13);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // The composite key lets one vin appear once per account; invitationTaskId is the only
        // nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicle` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `invitationTaskId` TEXT, PRIMARY KEY(`vin`, `accountGuid`))");
        // Keyed by vin alone, so at most one details row exists per vin even when the parent holds
        // that vin under several accounts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicleDetails` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `carName` TEXT NOT NULL, `carImageUrl` TEXT NOT NULL, `lastUpdateTimestamp` TEXT NOT NULL, PRIMARY KEY(`vin`), FOREIGN KEY(`vin`, `accountGuid`) REFERENCES `GuestVehicle`(`vin`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuestVehicleDetails_vin` ON `GuestVehicleDetails` (`vin`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GuestVehicleOwnerData` (`ownerVehicleVin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `lastUpdateTimestamp` TEXT NOT NULL, PRIMARY KEY(`ownerVehicleVin`), FOREIGN KEY(`ownerVehicleVin`, `accountGuid`) REFERENCES `GuestVehicle`(`vin`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuestVehicleOwnerData_ownerVehicleVin` ON `GuestVehicleOwnerData` (`ownerVehicleVin`)");
    }
}
