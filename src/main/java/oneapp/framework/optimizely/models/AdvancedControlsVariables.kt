/*
 * Pairs each of six controls, from lights to power windows, with the lowercase string that key
 * returns.
 */
package oneapp.framework.optimizely.models

enum class AdvancedControlsVariables(val key: String){
    LIGHTS("lights"),
    HORN("horn"),
    TRUNK_LOCK("trunk_lock"),
    TRUNK_UNLOCK("trunk_unlock"),
    BUZZER("buzzer"),
    POWER_WINDOW("power_window")
}
