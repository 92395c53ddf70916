/*
 * Holds four seat-heating choices and a steering-wheel choice; anySelected is computed once at
 * construction, true when any of the five is set.
 */
package oneapp.domain.dto.vehicle.remote

data class HeatingOptions(
    val frontDriver: Boolean,
    val frontPassenger: Boolean,
    val rearDriver: Boolean,
    val rearPassenger: Boolean,
    val steeringWheel: Boolean)
{
    val anySelected = listOf(frontDriver, frontPassenger, rearDriver, rearPassenger, steeringWheel).any { it }
}
