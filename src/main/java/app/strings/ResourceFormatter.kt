package app.strings

import text.StringKey

/**
 * Builds [StringKey]s from string resources.
 */
interface ResourceFormatter {
    /**
     * Builds a [StringKey] for a resource id.
     *
     * @param resId Android resource id of the string.
     * @param formatArgs Format arguments for the string.
     */
    fun formatResource(resId: Int, formatArgs: List<Any>): StringKey
}
