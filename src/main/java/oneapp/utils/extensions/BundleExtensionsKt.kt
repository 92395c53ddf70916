/*
 * Null-tolerant and version-aware readers for Bundle contents. getParcelableOrDefault and
 * ensureNotNull share one rule: return the found value or else the given default, and throw a
 * Throwable with the error text only when both are null. The Compat readers use the typed getters
 * on API 33 and later and the deprecated untyped ones below that.
 */
package oneapp.utils.extensions

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

fun <T> ensureNotNull(errorString: String?, defaultValue: T?): T = defaultValue ?: throw Throwable(errorString)

fun <T : Parcelable> Bundle.getParcelableOrDefault(key: String, errorString: String?, defaultValue: T?): T {
    if (containsKey(key)) {
        // An exception thrown by the read is swallowed here and falls through to the default, just
        // like a missing key.
        runCatching {
            @Suppress("DEPRECATION") getParcelable<T>(key)
        }.onSuccess {
            if (it != null) {
                return it
            }
        }
    }

    return ensureNotNull(errorString, defaultValue)
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = if (isAtLeastTiramisu()) {
    getParcelable(key, clazz)
} else {
    @Suppress("DEPRECATION")
    getParcelable(key)
}

fun <T : Parcelable> Bundle.getSparseParcelableArrayCompat(key: String, clazz: Class<T>): SparseArray<T>? = if (isAtLeastTiramisu()) {
    getSparseParcelableArray(key, clazz)
} else {
    @Suppress("DEPRECATION") getSparseParcelableArray(key)
}

fun Bundle?.containsAllKeys(vararg keys: String): Boolean {
    var containsAllKeys = true

    when {
        this == null || isEmpty -> {
            containsAllKeys = false
        }
        // Every key must be present; for example, asking for a and b on a bundle holding only a
        // gives false.
        keys.isNotEmpty() -> {
            keys.forEach { containsAllKeys = containsAllKeys && this.containsKey(it) }
        }
        else -> {
            // Asking with no keys counts as false, not as vacuously true.
            containsAllKeys = false
        }
    }

    return containsAllKeys
}

fun Bundle?.containsAnyKey(vararg keys: String): Boolean {
    var containsAnyKey = false

    when {
        this == null || isEmpty -> {
            containsAnyKey = false
        }
        else -> {
            // True once any one key is found; passing no keys leaves the result false.
            keys.forEach { containsAnyKey = containsAnyKey || this.containsKey(it) }
        }
    }

    return containsAnyKey
}

/**
 * The string stored under [key], or [defaultValue] when the bundle is null or holds no string
 * there.
 */
fun Bundle?.getStringOrDefault(key: String, defaultValue: String): String = this?.getString(key) ?: defaultValue
