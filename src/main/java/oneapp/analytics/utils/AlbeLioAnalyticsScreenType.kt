/*
 * Names the screens reported for the AlbeLio flow by their screen strings. S2C maps to
 * sent-to-car, which differs from send-to-car in ActionType.
 */
package oneapp.analytics.utils

enum class AlbeLioAnalyticsScreenType(val screen: String) {
    OVERVIEW("overview"),
    HOME("home"),
    WORK("work"),
    FAVOURITES("favourites"),
    FAVOURITE("favourite"),
    DESTINATION("destination"),
    S2C("sent-to-car"),
}
