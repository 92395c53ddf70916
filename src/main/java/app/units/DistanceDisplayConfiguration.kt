/*
 * Holds fraction-digit limits for minor and major units, plus optional extra rounding.
 */
package app.units

data class DistanceDisplayConfiguration(
    val minorMaximumFractionDigits: Int = 0,
    val majorMaximumFractionDigits: Int = 1,
    val extraRounding: ExtraRounding? = null,
)
