/*
 * Upgrades the Room schema from version 11 to 12 by adding a persona table keyed by personaId and
 * two child tables, one for status and one for name and phone details. Each child links to a
 * persona by a foreign key that cascades on update and delete. All three tables and both indexes
 * use IF NOT EXISTS.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration11To12EvreZaPersona extends Migration {

    public Migration11To12EvreZaPersona() {
        super(11,12);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersona` (`personaId` TEXT NOT NULL, `vin` TEXT NOT NULL, PRIMARY KEY(`personaId`))");
        // personaId is both the primary key and the foreign key here, so each persona has at most
        // one general row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersonaGeneral` (`personaId` TEXT NOT NULL, `vin` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`personaId`), FOREIGN KEY(`personaId`) REFERENCES `EvreZaPersona`(`personaId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaGeneral_personaId` ON `EvreZaPersonaGeneral` (`personaId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvreZaPersonaInfo` (`personaId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `updateTimestamp` TEXT, PRIMARY KEY(`personaId`), FOREIGN KEY(`personaId`) REFERENCES `EvreZaPersona`(`personaId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaInfo_personaId` ON `EvreZaPersonaInfo` (`personaId`)");
    }
}
