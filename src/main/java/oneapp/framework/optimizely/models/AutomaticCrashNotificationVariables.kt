/*
 * Holds one constant, whose key is its own name written in lowercase.
 */
package oneapp.framework.optimizely.models

enum class AutomaticCrashNotificationVariables(val key: String) {
    SHOW_SPEED("show_speed")
}
