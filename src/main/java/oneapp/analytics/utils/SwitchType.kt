/*
 * Holds on and off as lowercase keys for a switch state.
 */
package oneapp.analytics.utils

enum class SwitchType(val key: String) {
    ON("on"),
    OFF("off")
}
