/*
 * Builds a SupportSQLite open helper through CipherFactory's factory and checks that one row
 * written through it reads back. The factory's create is served by ShadowSupportFactory, so
 * cipher-test.db opens on Robolectric's SQLite rather than through SQLCipher.
 */
package oneapp.app

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import oneapp.framework.db.CipherFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's databases are opened through SQLCipher's open helper factory (CipherFactory), whose native library
 * has no host build; under Robolectric ShadowSupportFactory opens them on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedDatabaseTest {

    @Test
    fun theCipherFactoryOpensADatabaseOnTheHost() {
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("cipher-test.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // At callback version 1, the first open of a new file runs onCreate, which makes
                // the table t that the insert below needs; onUpgrade has nothing to do.
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t (v TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        // The 64-byte key goes to the factory as its passphrase, but with the shadow in place the
        // file is not encrypted.
        val helper = CipherFactory.createOpenHelperFactory(ByteArray(64) { it.toByte() }).create(configuration)

        helper.writableDatabase.execSQL("INSERT INTO t (v) VALUES (?)", arrayOf<Any>("x"))
        helper.readableDatabase.query("SELECT v FROM t").use {
            assertTrue(it.moveToFirst())
            assertEquals("x", it.getString(0))
        }
        helper.close()
    }
}
