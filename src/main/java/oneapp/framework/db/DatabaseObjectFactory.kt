/*
 * Builds Room databases of type T with every migration from RoomMigrations.Versions. Because
 * encrypted is fixed to true, each database also gets the SQLCipher open helper keyed from
 * SettingsStore. create builds the database and then probes it by querying RecentEntity. If that
 * read throws, it closes the instance, deletes the database file and builds a new one with the
 * same key, which opens as an empty database. createUnverified keeps the same key handling but
 * skips the probe.
 */
package oneapp.framework.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.IOException
import java.io.InvalidObjectException
import app.settings.SettingsStore
import app.crashlytics2.Logger2
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable

class DatabaseObjectFactory<T : RoomDatabase> {
    private val encrypted: Boolean = true

    private fun addMigrations(builder: RoomDatabase.Builder<T>) {
        val migrations = RoomMigrations.Versions.all()
        builder.addMigrations(*migrations)
    }

    /**
     * Uses the application context so the database never keeps an Activity alive, and registers
     * all migrations on each new builder.
     */
    private fun createBuilder(context: Context, dbName: String, typeParameterClass: Class<T>): RoomDatabase.Builder<T> {
        return toBuilder(Room.databaseBuilder(context.applicationContext, typeParameterClass, dbName)).also {
            addMigrations(it)
        }
    }

    /**
     * Returns the builder unchanged.
     */
    private fun toBuilder(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        return builder
    }

    private fun logMessage(message: String) {
        logInfo(javaClass, message, internalEnabled = false)
    }

    private fun deleteDatabaseFile(context: Context, dbName: String): Boolean {
        val databaseFilepath = context.getDatabasePath(dbName)
        return databaseFilepath.delete()
    }

    /**
     * With a null key no factory is set, so the builder keeps Room's default unencrypted open
     * helper and the database is opened without a key.
     */
    private fun applyKey(key: ByteArray?, dbBuilder: RoomDatabase.Builder<T>) {
        key ?: run {
            logMessage("Database key not found!")
            return
        }

        dbBuilder.openHelperFactory(CipherFactory.createOpenHelperFactory(key)) ?: run {
            logMessage("Database key not found!")
            return
        }
    }

    /**
     * Returns true when the probe read succeeds. Any Throwable counts as an unreadable database.
     * The connection and the RoomDatabase are closed before the file is deleted, and an exception
     * from the delete is logged and reported, not rethrown, so this path returns false.
     */
    @Throws(IOException::class)
    private fun verifyDatabase(context: Context, dbName: String,
                               db: RoomDatabase, crashlyticsManager: Logger2): Boolean {
        var database: SupportSQLiteDatabase? = null

        return try {
            logMessage("verifyDB started")

            // Room opens lazily, so this is the first real open; a key that cannot decrypt the
            // file makes this call or the query throw.
            database = db.openHelper.readableDatabase
            val cursor = database.query("SELECT * FROM RecentEntity")
            cursor.close()

            logMessage("verifyDB completed")
            true
        } catch (t: Throwable) {
            logThrowable(javaClass, t)
            logMessage("verifyDB -> invalid DB -> clearAllTables started")

            crashlyticsManager.logException(error = InvalidObjectException("read from database is inpossible - key was changed -> removeDB"))

            database?.close()
            db.close()

            try {
                deleteDatabaseFile(context, dbName)
                logMessage("verifyDB -> invalid DB -> removeDB finished")
            } catch (inner: Throwable) {
                logMessage("verifyDB -> invalid DB -> removeDB failed")
                logThrowable(javaClass, inner)

                crashlyticsManager.logException(error = inner)
            }
            false
        }
    }

    @Throws(IOException::class)
    fun create(
        context: Context,
        sharedPreferences: SettingsStore,
        crashlyticsManager: Logger2,
        dbName: String,
        typeParameterClass: Class<T>): T {
        val builder = createBuilder(context, dbName, typeParameterClass)
        if (encrypted) {
            val key = sharedPreferences.encryptionKey
            applyKey(key, builder)
            val database = builder.build()
            if (verifyDatabase(context, dbName, database, crashlyticsManager)) {
                return database
            } else {
                // The first instance is closed, so a new builder is made; the retried database is
                // returned without a second probe.
                val recreatedBuilder = createBuilder(context, dbName, typeParameterClass)
                applyKey(key, recreatedBuilder)
                return recreatedBuilder.build()
            }
        } else {
            sharedPreferences.encryptionKey
            // Without a matching migration Room drops and recreates the tables instead of
            // throwing.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }

    /**
     * An unreadable file is not detected here; it surfaces when a caller first opens the database.
     */
    fun createUnverified(
        context: Context,
        sharedPreferences: SettingsStore,
        dbName: String,
        typeParameterClass: Class<T>
    ): T {
        val builder = createBuilder(context, dbName, typeParameterClass)
        val key = sharedPreferences.encryptionKey
        applyKey(key, builder)
        return builder.build()
    }

    companion object

}
