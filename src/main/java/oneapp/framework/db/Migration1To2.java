package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {

    public Migration1To2() {
        super(
            1,
            2
        );
    }

    /**
     * No schema change; exists so Room has a 1-to-2 path.
     */
    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {}
}
