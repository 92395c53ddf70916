/*
 * Declares formatting of bare numeric values for each kind of quantity, with a fraction-digit
 * limit where one applies.
 */
package app.units

interface UnitValueFormatter {
    /**
     * Percentage, volume, power and speed default to 0 fraction digits, while distance value and
     * consumption default to 1.
     */
    fun formatPercentage(value: Double, maximumFractionDigits: Int = 0): String

    fun formatDistanceValue(value: Double, maximumFractionDigits: Int = 1): String

    fun formatValue(value: Double): String

    /**
     * The locale's default precision, for values shown as they are.
     */
    fun formatPlainValue(value: Double): String

    fun formatVolume(value: Double, maximumFractionDigits: Int = 0): String

    /**
     * This has no default, and neither do energy and temperature, so callers must pass the digit
     * limit.
     */
    fun formatDistance(value: Double, maximumFractionDigits: Int): String

    fun formatPower(value: Double, maximumFractionDigits: Int = 0): String

    fun formatConsumption(value: Double, maximumFractionDigits: Int = 1): String

    fun formatEnergy(value: Double, maximumFractionDigits: Int): String

    fun formatSpeedValue(value: Double, maximumFractionDigits: Int = 0): String

    fun formatTemperature(value: Double, maximumFractionDigits: Int): String
}
