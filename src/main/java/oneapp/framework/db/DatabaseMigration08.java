/*
 * Room step from schema version 8 to 9 that adds one nullable column to UserSettingsEntity without
 * rewriting any row.
 */
package oneapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DatabaseMigration08 extends Migration {

    public DatabaseMigration08() {
        // Room applies this step only on an upgrade path that crosses from 8 to 9.
        super(
            8,
            9
        );
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {

        // DatabaseObjectPermanent 8 to 9: the nullable migrated-subscriptions flag; existing rows
        // read NULL.
        db.execSQL("ALTER TABLE `UserSettingsEntity` ADD COLUMN `shouldShowMigratedCustomerSubscriptions` INTEGER DEFAULT NULL");
    }
}
