/*
 * Receives one or more opened SupportSQLiteDatabase handles in a single call.
 */
package oneapp.framework.db

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {
    fun onDatabases(vararg databases: SupportSQLiteDatabase)
}
