/*
 * Backs Hawk's Storage interface with a private SharedPreferences file named by tag, storing every
 * value as its toString text.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.orhanobut.hawk.Storage

class SharedPreferencesStorage(context: Context, tag: String?) : Storage {

    private val prefs: SharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE)

    /**
     * Each call opens a new editor, so each change below is its own apply batch.
     */
    private val newEditor: SharedPreferences.Editor
        get() {
            return prefs.edit()
        }

    override fun <T : Any?> put(key: String?, value: T): Boolean {
        if (key == null)
            throw NullPointerException("The " +
                    "sharedPreferences key should not be null")
        // apply writes to disk in the background, so true does not confirm the write.
        newEditor.putString(key, value.toString()).apply()
        return true
    }
    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun delete(key: String): Boolean {
        newEditor.remove(key).apply()
        return true
    }

    override fun <T : Any?> get(key: String): T? {
        // Reads back the stored string cast unchecked to T; a missing key gives null.
        return prefs.getString(key, null) as T?
    }

    override fun deleteAll(): Boolean {
        newEditor.clear().apply()
        return true
    }

    override fun count(): Long = prefs.all.size.toLong()
}
