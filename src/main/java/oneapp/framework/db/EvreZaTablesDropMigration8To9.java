/*
 * Upgrades from version 8 to 9 by dropping the EvreZaScreen and EvreZaInfo tables and then running
 * the post-migration callback of DatabaseObject's MigrationFrom8To9 spec on the same database.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvreZaTablesDropMigration8To9 extends Migration {

    private final AutoMigrationSpec autoMigrationSpec =
        new DatabaseObject.Companion.MigrationFrom8To9();

    public EvreZaTablesDropMigration8To9() {
        super(
            8,
            9
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // Neither drop uses IF EXISTS, so both tables must be present or the statement throws.
        db.execSQL("DROP TABLE `EvreZaScreen`");

        db.execSQL("DROP TABLE `EvreZaInfo`");

        autoMigrationSpec.onPostMigrate(db);
    }
}
