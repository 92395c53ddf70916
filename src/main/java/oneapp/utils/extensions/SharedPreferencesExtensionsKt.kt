package oneapp.utils.extensions

import android.content.SharedPreferences
import android.util.Base64

import java.util.Date

/**
 * Extension function for SharedPreferences to simplify saving values of different types.
 *
 * This function provides a generic way to save values of various data types to SharedPreferences.
 * It supports String, Int, Boolean, Float, Long, ByteArray and objects that can be converted to
 * a date (Date).
 *
 * Example usage:
 * ```
 * sharedPreferences.putValue("username", "John Doe")
 * sharedPreferences.putValue("age", 30)
 * sharedPreferences.putValue("isLoggedIn", true)
 * sharedPreferences.putValue("byteArray", byteArrayOf(0x48, 0x65, 0x6C, 0x6C, 0x6F))
 * ```
 *
 * @param key The key used to store the value.
 * @param value The value to be saved. Supported types: String, Int, Boolean, Float, Long, ByteArray and Date.
 *
 * @throws UnsupportedOperationException If the provided value type is not supported.
 */
fun SharedPreferences.putValue(key: String, value: Any?) {
    // A null value matches the first branch, so it is written with putString(key, null), which the
    // editor treats as removing the key.
    when (value) {
        is String?, null -> {
            // Each call opens its own editor, and apply() writes to disk asynchronously, so
            // several puts are not grouped into one atomic commit.
            this.edit().apply {
                putString(key, value)
                apply()
            }
        }

        is Int -> {
            this.edit().apply {
                putInt(key, value)
                apply()
            }
        }

        is Boolean -> {
            this.edit().apply {
                putBoolean(key, value)
                apply()
            }
        }

        is Float -> {
            this.edit().apply {
                putFloat(key, value)
                apply()
            }
        }

        is Long -> {
            this.edit().apply {
                putLong(key, value)
                apply()
            }
        }

        is Date -> {
            this.edit().apply {
                // A Date is kept as epoch milliseconds in a Long slot. Read it with getLong and
                // wrap it in Date, because getString on this key fails.
                putLong(key, value.time)
                apply()
            }
        }

        is ByteArray -> {
            this.edit().apply {
                // NO_WRAP keeps the Base64 text on one line. Decode it with Base64.decode to get
                // the bytes back.
                val encodedValue = Base64.encodeToString(value, Base64.NO_WRAP)
                putString(key, encodedValue)
                apply()
            }
        }

        else -> {
            // Any other type, such as Double or Set, throws here instead of being stored.
            throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
