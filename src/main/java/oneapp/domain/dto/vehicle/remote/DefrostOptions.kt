/*
 * Holds the front and rear defrost choices; anySelected is true if either is set.
 */
package oneapp.domain.dto.vehicle.remote

data class DefrostOptions(val frontWindow: Boolean, val rearWindow: Boolean) {
    val anySelected = listOf(frontWindow, rearWindow).any { it }
}
