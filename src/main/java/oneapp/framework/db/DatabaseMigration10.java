package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration10 extends Migration {

    public DatabaseMigration10() {
        super(
            10,
            11
        );
    }

    /**
     * No schema change; exists so Room has a 10-to-11 path for DatabaseObjectPermanent.
     */
    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {}
}
