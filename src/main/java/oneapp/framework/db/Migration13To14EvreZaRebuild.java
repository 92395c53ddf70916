/*
 * Adds an accountGuid column to the primary key of five tables. SQLite cannot change a primary key
 * in place, so each table is rebuilt: create a _new_ copy with the wider key, copy the old rows,
 * drop the old table, then rename the copy. The INSERTs leave accountGuid out, so copied rows
 * receive that column's DEFAULT. The persona parent is rebuilt before its two children, so their
 * new composite foreign keys point at a table that already has the (personaId, accountGuid) key.
 * Each child is then checked against that parent.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration13To14EvreZaRebuild extends Migration {

    public Migration13To14EvreZaRebuild() {
        super(13, 14);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_EvreZaScreen` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `screenNumber` INTEGER NOT NULL, PRIMARY KEY(`vin`, `accountGuid`))");
        // Old vin values were unique and every copied row gets the same accountGuid default, so
        // the new (vin, accountGuid) pairs cannot collide and the INSERT cannot fail on the key.
        db.execSQL("INSERT INTO `_new_EvreZaScreen` (`vin`,`screenNumber`) SELECT `vin`,`screenNumber` FROM `EvreZaScreen`");
        db.execSQL("DROP TABLE `EvreZaScreen`");
        db.execSQL("ALTER TABLE `_new_EvreZaScreen` RENAME TO `EvreZaScreen`");

        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_EvreZaInfo` (`vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `keyInfoId` TEXT NOT NULL, `uuid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`vin`, `accountGuid`))");
        db.execSQL("INSERT INTO `_new_EvreZaInfo` (`vin`,`keyInfoId`,`uuid`) SELECT `vin`,`keyInfoId`,`uuid` FROM `EvreZaInfo`");
        db.execSQL("DROP TABLE `EvreZaInfo`");
        db.execSQL("ALTER TABLE `_new_EvreZaInfo` RENAME TO `EvreZaInfo`");

        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_EvreZaPersona` (`personaId` TEXT NOT NULL, `vin` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`personaId`, `accountGuid`))");
        // Both children copied below reference this table, so it must already hold every
        // (personaId, accountGuid) pair they will carry.
        db.execSQL("INSERT INTO `_new_EvreZaPersona` (`personaId`,`vin`) SELECT `personaId`,`vin` FROM `EvreZaPersona`");
        db.execSQL("DROP TABLE `EvreZaPersona`");
        db.execSQL("ALTER TABLE `_new_EvreZaPersona` RENAME TO `EvreZaPersona`");

        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_EvreZaPersonaGeneral` (`personaId` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `vin` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`personaId`, `accountGuid`), FOREIGN KEY(`personaId`, `accountGuid`) REFERENCES `EvreZaPersona`(`personaId`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("INSERT INTO `_new_EvreZaPersonaGeneral` (`personaId`,`vin`,`status`) SELECT `personaId`,`vin`,`status` FROM `EvreZaPersonaGeneral`");
        db.execSQL("DROP TABLE `EvreZaPersonaGeneral`");
        db.execSQL("ALTER TABLE `_new_EvreZaPersonaGeneral` RENAME TO `EvreZaPersonaGeneral`");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaGeneral_personaId` ON `EvreZaPersonaGeneral` (`personaId`)");
        // Room's foreignKeyCheck runs SQLite's foreign_key_check on the table and throws if any
        // copied row has no matching persona, which makes migrate fail.
        DBUtil.foreignKeyCheck(db, "EvreZaPersonaGeneral");

        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_EvreZaPersonaInfo` (`personaId` TEXT NOT NULL, `accountGuid` TEXT NOT NULL DEFAULT '', `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `updateTimestamp` TEXT, PRIMARY KEY(`personaId`, `accountGuid`), FOREIGN KEY(`personaId`, `accountGuid`) REFERENCES `EvreZaPersona`(`personaId`, `accountGuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("INSERT INTO `_new_EvreZaPersonaInfo` (`personaId`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp`) SELECT `personaId`,`firstName`,`lastName`,`phoneNumber`,`updateTimestamp` FROM `EvreZaPersonaInfo`");
        db.execSQL("DROP TABLE `EvreZaPersonaInfo`");
        db.execSQL("ALTER TABLE `_new_EvreZaPersonaInfo` RENAME TO `EvreZaPersonaInfo`");
        // This index spans both columns of the composite foreign key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EvreZaPersonaInfo_personaId_accountGuid` ON `EvreZaPersonaInfo` (`personaId`, `accountGuid`)");
        DBUtil.foreignKeyCheck(db, "EvreZaPersonaInfo");
    }
}
