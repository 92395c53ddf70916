/*
 * DatabaseCallback that ignores every database it is handed and does nothing.
 */
package oneapp.framework.db

import androidx.sqlite.db.SupportSQLiteDatabase

class NoOpDatabaseCallback : DatabaseCallback {
    override fun onDatabases(vararg databases: SupportSQLiteDatabase) = Unit
}
