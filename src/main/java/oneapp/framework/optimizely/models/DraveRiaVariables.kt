/*
 * Holds one constant whose key is its name written in lowercase.
 */
package oneapp.framework.optimizely.models

enum class DraveRiaVariables(val key: String) {
    ALWAYS_SHOW_CARD("always_show_card")
}
