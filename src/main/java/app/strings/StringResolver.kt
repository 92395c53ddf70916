/*
 * Resolves display strings from resource ids, keys and format arguments, with default methods
 * built on a few abstract lookups.
 */
package app.strings

import app.units.LanguageCountry
import text.StringKey
import oneapp.utilsnative.extensions.empty

interface StringResolver {
    /**
     * A missing string becomes String.empty() rather than null.
     */
    fun getStringValue(stringId: Int): String = getString(stringId) ?: String.empty()

    fun getFormatted(key: String?, vararg formatArgs: Any?): String

    fun getSecondaryString(resId: Int): String = getLabel(resId)

    fun getLabel(resId: Int): String

    fun getByKey(key: String?): String {
        return getStringOrKey(key)
    }

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String

    /**
     * Tries string first; fallback is used only when string is an Int id with no text, so a
     * non-String, non-Int string gives null even with a fallback.
     */
    fun getStringFromObject(string: Any?, fallback: Any?): String? =
        resolveValue(string, resolveValue(fallback, null))

    fun getStringOrKey(key: String?): String

    suspend fun getStringsForLocale(strings: List<Int>, locale: LanguageCountry): Map<Int, String?>

    fun getStringNullable(resId: Int?): String?

    fun getString(resId: Int): String?

    fun getWithFallback(key: String?, default: Any): String? {
        val locStr = getStringOrKey(key)
        // A key echoed back or resolved to empty counts as unresolved, so default is used: a
        // String as is, an Int as an id.
        return if (locStr == key || locStr == String.empty()) {
            resolveValue(default, null)
        } else {
            locStr
        }
    }

    fun resolveMessagePair(
        msgResId: Int?,
        msg: String?
    ): Pair<String, String> {
        // An explicit msg wins over the id and is paired with an empty second part.
        if (msg != null) return Pair(msg, String.empty())
        // Zero is treated as no id, like null.
        if (msgResId != null && msgResId != 0) {
            return Pair(getStringValue(msgResId), getSecondaryString(msgResId))
        }
        return Pair(String.empty(), String.empty())
    }

    fun formatStringKey(key: StringKey, vararg formatArgs: Any?): String

    /**
     * Resolves a String as is and an Int as a resource id (using [fallback] when the id has no
     * string); any other value gives null.
     */
    private fun resolveValue(value: Any?, fallback: String?): String? =
        when (value) {
            is String -> value
            is Int -> getStringNullable(value) ?: fallback
            else -> null
        }
}
