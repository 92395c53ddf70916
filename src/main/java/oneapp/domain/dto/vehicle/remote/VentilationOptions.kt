/*
 * Ventilation choice for four seats.
 */
package oneapp.domain.dto.vehicle.remote

data class VentilationOptions(
    val frontDriver: Boolean,
    val frontPassenger: Boolean,
    val rearDriver: Boolean,
    val rearPassenger: Boolean
) {
    /**
     * Set once at construction, so an all-false instance gives false, and rearPassenger alone
     * gives true.
     */
    val anySelected: Boolean =
        listOf(frontDriver, frontPassenger, rearDriver, rearPassenger).any { it }
}
