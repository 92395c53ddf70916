/*
 * Holds the lowercase keys for trip categories: personal, business and all.
 */
package oneapp.analytics.utils

enum class TripCategoryType(val key: String) {
    PERSONAL("personal"),
    BUSINESS("business"),
    ALL("all");
}
