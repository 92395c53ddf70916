package oneapp.app

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.sqlcipher.database.SupportFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for SQLCipher's native library in the tests (robolectric.properties registers it for every test).
 * SQLCipher (net.zetetic:android-database-sqlcipher) does all its database work through JNI in libsqlcipher.so,
 * built only for Android's ABIs, and has no pure-Java path; its Java parts (the passphrase helpers, the factory's
 * constructor) run as they are. Only [SupportFactory.create] is replaced: it hands the configuration to androidx's
 * framework open helper, so the app's Room databases open on Robolectric's SQLite, without encryption.
 */
@Implements(SupportFactory::class)
class ShadowSupportFactory {

    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
