/*
 * Pairs an input string with a format string as an immutable value with data-class equality and
 * copy.
 */
package oneapp.utilsnative.extensions

data class BunchParserData(
    val input: String,
    val format: String,
)
