/*
 * Holds a total charging consumption and its duration, split into hours and minutes.
 */
package oneapp.chargehistory

data class TotalConsumption(
    val consumption: Double,
    val duration: Duration,
) : WelviViaEntry {
    data class Duration(val hours: Int, val minutes: Int)
}
