/*
 * Upgrades from version 15 to 16 by creating the EvreZaSecurityLock table, whose only column
 * keyInfoId is also its primary key, so each id can be stored at most once.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvreZaSecurityLockMigration15To16 extends Migration {

    public EvreZaSecurityLockMigration15To16() {
        super(
            15,
            16
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `EvreZaSecurityLock` (`keyInfoId` TEXT NOT NULL, PRIMARY KEY(`keyInfoId`))"
        );
    }
}
