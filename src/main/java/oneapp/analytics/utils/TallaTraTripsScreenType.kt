/*
 * Names the two TallaTra trips screens, filter and settings, by their screen strings.
 */
package oneapp.analytics.utils

enum class TallaTraTripsScreenType(val screen: String) {
    FILTER("filter"),
    SETTINGS("settings")
}
