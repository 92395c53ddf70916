package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration05 extends Migration {

    public DatabaseMigration05() {
        super(
            5,
            6
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // DatabaseObjectPermanent 5 to 6: EvreZaInfo gains uuid. SQLite adds a NOT NULL column
        // only with a default, so existing rows get ''.
        db.execSQL("ALTER TABLE `EvreZaInfo` ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''");
    }
}
