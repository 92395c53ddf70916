/*
 * Builds the Room open-helper factory that encrypts a database with SQLCipher from a
 * caller-supplied passphrase and runs one shared hook on every open.
 */
package oneapp.framework.db

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory

object CipherFactory {

    private val hook: SQLiteDatabaseHook =
        object : SQLiteDatabaseHook {
            override fun preKey(database: SQLiteDatabase?) = Unit
            override fun postKey(database: SQLiteDatabase?) {
                database?.rawExecSQL("PRAGMA cipher_compatibility = 3;")
            }
        }

    fun createOpenHelperFactory(passphrase: ByteArray): SupportSQLiteOpenHelper.Factory =
        SupportFactory(SQLiteDatabase.getBytes(SQLiteDatabase.getChars(passphrase)), hook)
}
