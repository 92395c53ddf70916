/*
 * Declares a Room migration from version 9 to 10 that alters nothing; Room still validates the
 * resulting schema afterwards.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EmptyMigration9To10 extends Migration {

    public EmptyMigration9To10() {
        super(
            9,
            10
        );
	}

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {}
}
