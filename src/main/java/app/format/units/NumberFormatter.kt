/*
 * Formats unit values as locale-aware numbers for UnitValueFormatter. Every method takes a fresh
 * formatter from createNumberFormat, caps its fraction digits and formats the value. The methods
 * differ only in that cap and in a literal suffix that two of them append.
 */
package app.format.units

import app.locale3.LocaleProvider
import app.units.UnitValueFormatter
import java.math.RoundingMode
import java.text.NumberFormat

class NumberFormatter(
        private val appLocalesUtils: LocaleProvider,
) : UnitValueFormatter {

    /**
     * Builds a new instance on each call from the app's current language, so a locale change
     * applies at once and a fraction limit set by one call never carries into the next. HALF_UP
     * rounds ties away from zero: 2.5 with zero fraction digits gives 3, where the default
     * HALF_EVEN would give 2. Grouping makes 12345 print as 12,345 in an English locale.
     */
    private fun createNumberFormat() = NumberFormat.getNumberInstance(appLocalesUtils.languages.toLocale()).apply {
        isGroupingUsed = true
        roundingMode = RoundingMode.HALF_UP
    }

    override fun formatTemperature(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            // NumberFormat treats a negative limit as zero.
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }


    /**
     * The percent sign is appended directly, with no space and regardless of locale, so 12.5 with
     * one digit prints 12.5%.
     */
    override fun formatPercentage(value: Double, maximumFractionDigits: Int): String =
            createNumberFormat().run {
                this.maximumFractionDigits = maximumFractionDigits
                "${format(value)}%"
            }

    override fun formatDistanceValue(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }

    override fun formatValue(value: Double): String {
        return createNumberFormat().run {
            // No fraction digits, so with HALF_UP 7.5 prints 8.
            maximumFractionDigits = 0
            format(value)
        }
    }

    override fun formatPlainValue(value: Double): String {
        // Keeps the number instance's default fraction limit, three digits in the JDK, so 1.23456
        // prints 1.235.
        return createNumberFormat().format(value)
    }

    override fun formatVolume(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }

    override fun formatDistance(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            "${format(value)}\u00B0C"
        }
    }

    override fun formatPower(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }

    override fun formatConsumption(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }

    override fun formatEnergy(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }

    override fun formatSpeedValue(value: Double, maximumFractionDigits: Int): String {
        return createNumberFormat().run {
            this.maximumFractionDigits = maximumFractionDigits
            format(value)
        }
    }
}
