/*
 * Contract for a database that can wipe all of its stored data.
 */
package oneapp.framework.db

interface ClearableDatabase {
    fun clearAll()
}
