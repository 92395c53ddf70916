/*
 * Holds one constant whose key drops the ENABLED part of its name.
 */
package oneapp.framework.optimizely.models

enum class PeriodicEventsConfigurationVariables(val key: String) {
    IS_OLYMPIC_GAMES_ENABLED("is_olympic_games")
}
