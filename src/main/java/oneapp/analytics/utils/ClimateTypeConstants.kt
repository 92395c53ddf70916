/*
 * Holds the camelCase or lowercase keys that name climate capability types.
 */
package oneapp.analytics.utils

enum class ClimateTypeConstants(val key: String) {
    CLIMATE_CAPABLE("climateCapable"),
    ECONNECT_CAPABLE("eConnectCapable"),
    BASIC("basic"),
    STELLANTIS("stellantis");
}
