/*
 * Declares a Room migration from version 7 to 8 that changes nothing, letting Room step past that
 * version without touching tables.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EmptyMigration7To8 extends Migration {

    public EmptyMigration7To8() {
        super(
            7,
            8
        );
	}

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {}
}
