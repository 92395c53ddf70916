/*
 * A GPS toggle is either Disabled or Enabled, with a send-empty flag defaulting to true.
 */
package mapconfig

sealed class GpsToggleState {

    object Disabled : GpsToggleState()

    data class Enabled(val sendEmptyOnToggleGPSOff: Boolean = true) :
        GpsToggleState() {
        val isEnabled: Boolean = true
    }
}
