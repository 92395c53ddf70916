/*
 * Holds extra rounding settings: a decimal count and a minimal round value.
 */
package app.units

data class ExtraRounding(
    val extraDecimalRound: Int,
    val minimalRoundValue: Double,
)
