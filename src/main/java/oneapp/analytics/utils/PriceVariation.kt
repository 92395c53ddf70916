/*
 * Holds the lowercase price variation types: regular, free and empty.
 */
package oneapp.analytics.utils

enum class PriceVariation(val type: String) {
    Regular("regular"),
    Free("free"),
    Empty("empty")
}
