package oneapp.design.widgets.seekbar

import app.units.UnitFormatter
import app.units.UnitValueFormatter
import oneapp.domain.models.units.TempUnit
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Formats the value shown on the [OASeekBar] thumb.
 */
sealed class ValueFormatter {

    /**
     * Invoked each time progress needs an "indicator" text.
     *
     * @param value The progress value.
     * @param fractionalResult Indicates whenever given [value] should return fractional value or
     * round it.
     */
    abstract fun format(value: Float, fractionalResult: Boolean): String

    /**
     * Formats the value with one decimal when it should be fractional, otherwise rounds it
     * to an integer.
     */
    object RoundingFormatter : ValueFormatter() {
        override fun format(value: Float, fractionalResult: Boolean): String {
            return (if (fractionalResult) {
                // Parsing the float's string form keeps its short decimal text. For example,
                // 20.25f becomes 20.2 under half-even, while 18.5f without fractions rounds to 19.
                BigDecimal("$value")
                    .setScale(1, RoundingMode.HALF_EVEN)
            } else {
                value.roundToInt()
            }).toString()
        }
    }

    data class Temperature(private val valuesBasedOnUnitTypeManager: UnitFormatter) : ValueFormatter() {

        override fun format(value: Float, fractionalResult: Boolean): String {
            // One decimal only when the seekbar has fractional steps, otherwise none.
            return valuesBasedOnUnitTypeManager.formatNumber(value.toDouble(), maximumFractionDigits = if (fractionalResult) 1 else 0)
        }
    }

    data class BriroRoTemperature(
        private val numberFormatter: UnitValueFormatter,
        private val unit: TempUnit
    ) : ValueFormatter() {

        override fun format(value: Float, fractionalResult: Boolean): String {

            // The when is used as the return value, so every TempUnit needs a branch. Each branch
            // appends a degree sign and the unit symbol in upper case.
            return when (unit) {
                TempUnit.CELSIUS -> {
                    numberFormatter.formatTemperature(
                        value.toDouble(),
                        maximumFractionDigits = if (fractionalResult) 1 else 0
                    ) + "\u00B0" + TempUnit.CELSIUS.symbol.uppercase()
                }
                TempUnit.FAHRENHEIT -> {
                    numberFormatter.formatTemperature(
                        value.toDouble(),
                        maximumFractionDigits = if (fractionalResult) 1 else 0
                    ) + "\u00B0" + TempUnit.FAHRENHEIT.symbol.uppercase()
                }
            }
        }
    }

    data class Percentage(private val valuesBasedOnUnitTypeManager: UnitFormatter) : ValueFormatter() {

        override fun format(value: Float, fractionalResult: Boolean): String {
            // fractionalResult is not used here, so the decimals come from formatDefault.
            return valuesBasedOnUnitTypeManager.formatDefault(value.toDouble())
        }
    }
}
