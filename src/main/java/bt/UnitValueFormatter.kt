/*
 * Turns raw numbers into display strings in the user's configured units. The distance, speed and
 * consumption methods first convert the value from its source unit into the unit chosen in the
 * unit settings. They then format the number through the injected number formatter, and
 * formatWithUnit appends a space and the unit label read from a string resource. Currency methods
 * instead format the amount with the currency formatter and add a slash and a per-unit label. The
 * target units are read once when the instance is built and kept for its lifetime.
 */
package bt

import androidx.annotation.StringRes
import app.strings.StringResolver
import app.units.CurrencyFormatter
import app.units.DistanceDisplayConfiguration
import app.units.UnitValueFormatter as NumberFormatter
import app.format.units.UnitMeasure
import app.units.UnitFormatter
import app.units.UnitTypeManager
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.dto.units.UnitLength
import oneapp.utilsnative.extensions.roundToScale

class UnitValueFormatter(
    private val numberFormatter: NumberFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val stringProvider: StringResolver,
    private val currencyManager: CurrencyFormatter
) : UnitFormatter {

    private val consumptionUnit = unitTypeManager.getUnitSettings().consumptionUnit
    private val evConsumptionUnit = unitTypeManager.getUnitSettings().evConsumptionUnit
    private val speedUnit = unitTypeManager.getUnitSettings().speedUnit
    private val majorDistanceUnit = unitTypeManager.getUnitSettings().majorDistanceUnit
    private val minorDistanceUnit = unitTypeManager.getUnitSettings().minorDistanceUnit
    /**
     * Number of minor distance units that make up one major unit; getDistance switches to the
     * major unit once the rounded minor value reaches this count.
     */
    private val minorToMajorCount = unitTypeManager.getUnitSettings().minorDistanceCountToMajorUnit

    override fun formatDefault(value: Double): String = numberFormatter.formatValue(value)

    /**
     * The result has the shape "<formatted amount>/<label>"; the other currency methods differ
     * only in which label id the unit type manager supplies.
     */
    override fun formatCurrency(value: Double, currency: String): String =
        formatCurrencyPlain(value, currency) + "/" + getString(unitTypeManager.getCurrencyUnitLabel())

    override fun formatCurrencyAbbrev(value: Double, currency: String): String =
        formatCurrencyPlain(value, currency) + "/" + getString(unitTypeManager.getCurrencyAbbrevUnitLabel())

    override fun formatCurrencyFull(value: Double, currency: String): String =
        formatCurrencyPlain(value, currency) + "/" + getString(unitTypeManager.getCurrencyFullUnitLabel())

    override fun formatCurrencyRounded(value: Double, currency: String): String =
        formatCurrencyPlain(value, currency) + "/" + getString(unitTypeManager.getPowerConsumptionUnitLabel())

    override fun formatCurrencySigned(value: Double, currency: String): String =
        formatCurrencyPlain(value, currency) + "/" + getString(unitTypeManager.getCurrencySignedUnitLabel())

    /**
     * A plain number with the short unit label, and no unit conversion.
     */
    override fun formatPlain(value: Double): String =
        formatWithUnit(UnitMeasure.ShortUnitMeasure, numberFormatter.formatPlainValue(value))

    override fun formatCurrencyPlain(value: Double, currency: String): String =
        currencyManager.formatCurrency(value, currency)

    override fun formatNumber(value: Double, maximumFractionDigits: Int): String =
        numberFormatter.formatDistance(value, maximumFractionDigits)

    override fun getDistance(
        distance: Double,
        sourceUnit: DistanceUnit,
        unitLength: UnitLength,
        config: DistanceDisplayConfiguration
    ): String {
        // The distance is handled in the minor unit first, because both the extra rounding and the
        // switch to the major unit are decided on the minor value.
        val minorDistance: Double = DistanceUnit.convert(
            distance,
            sourceUnit,
            minorDistanceUnit
        )
        val precisionConfig = config.extraRounding
        // Extra rounding applies only when a rounding config is set and the minor value, rounded
        // to minorMaximumFractionDigits, is still below minorToMajorCount, which means it would be
        // shown in the minor unit. In every other case the converted value passes through
        // unchanged.
        val minorDistanceConverted: Double = if (
            precisionConfig == null ||
            !(minorDistance.roundToScale(config.minorMaximumFractionDigits) < minorToMajorCount)
        ) {
            minorDistance
        } else {
            // Values under minimalRoundValue are raised to that floor rather than rounded, so a
            // small distance is never shown below it.
            if (minorDistance < precisionConfig.minimalRoundValue) {
                precisionConfig.minimalRoundValue
            } else {
                minorDistance.roundToScale(-precisionConfig.extraDecimalRound)
            }
        }

        val measure: UnitMeasure
        val valueStr: String
        // The threshold is tested again on the adjusted value, because the floor or the extra
        // rounding can change it. For example, with minorToMajorCount 1000, no extra rounding and
        // 0 minor digits, 950.4 rounds to 950 and stays in the minor unit, while 999.6 rounds to
        // 1000 and is shown in the major unit.
        if (minorDistanceConverted.roundToScale(config.minorMaximumFractionDigits) < minorToMajorCount) {
            measure = UnitMeasure.MinorDistanceMeasure(unitLength)
            valueStr = numberFormatter.formatDistanceValue(
                minorDistanceConverted,
                config.minorMaximumFractionDigits
            )
        } else {
            // This is converted from the adjusted minor value, not from the original distance, so
            // any extra rounding also carries into the major figure.
            val majorDistance =
                DistanceUnit.convert(minorDistanceConverted, minorDistanceUnit, majorDistanceUnit)
            measure = UnitMeasure.DistanceMeasure(unitLength)
            valueStr = numberFormatter.formatDistanceValue(
                majorDistance,
                config.majorMaximumFractionDigits
            )
        }
        return formatWithUnit(measure, valueStr)
    }

    /**
     * Uses the same conversion to the major unit as getDistanceInMajorUnit, but returns the number
     * alone, with no label.
     */
    override fun getDistanceValue(
        distance: Double,
        maximumFractionDigits: Int,
        sourceUnit: DistanceUnit
    ): String {
        val majorDistance: Double =
            DistanceUnit.convert(distance, sourceUnit, majorDistanceUnit)
        return numberFormatter.formatDistanceValue(majorDistance, maximumFractionDigits)
    }

    /**
     * Always uses the major unit, with no minor-unit threshold and no extra rounding.
     */
    override fun getDistanceInMajorUnit(
        distance: Double,
        maximumFractionDigits: Int,
        sourceUnit: DistanceUnit,
        unitLength: UnitLength
    ): String {
        val majorDistance: Double =
            DistanceUnit.convert(distance, sourceUnit, majorDistanceUnit)
        return formatWithUnit(
            UnitMeasure.DistanceMeasure(unitLength),
            numberFormatter.formatDistanceValue(majorDistance, maximumFractionDigits)
        )
    }

    override fun getSpeed(value: Double, sourceUnit: SpeedUnit, unitLength: UnitLength): String {
        // The speed is converted into the configured speed unit before it is formatted.
        val speed: Double = SpeedUnit.convert(value, sourceUnit, speedUnit)
        return formatWithUnit(
            UnitMeasure.SpeedMeasure(unitLength),
            numberFormatter.formatSpeedValue(speed)
        )
    }

    override fun getConsumption(
        consumption: Double,
        sourceUnit: ConsumptionUnit,
        unitLength: UnitLength
    ): String {
        val consumptionConverted = ConsumptionUnit.convert(consumption, sourceUnit, consumptionUnit)

        return formatWithUnit(
            UnitMeasure.ConsumptionMeasure(unitLength),
            numberFormatter.formatConsumption(consumptionConverted)
        )
    }

    /**
     * Works like getConsumption, but the caller sets the precision and no unit label is added.
     */
    override fun getConsumptionWithPrecision(
        consumption: Double,
        sourceUnit: ConsumptionUnit,
        maximumFractionDigits: Int
    ): String {
        val convert = ConsumptionUnit.convert(consumption, sourceUnit, consumptionUnit)
        return numberFormatter.formatConsumption(convert, maximumFractionDigits)
    }

    /**
     * The value is formatted as given; unlike distance, speed and consumption, no unit conversion
     * happens here.
     */
    override fun getPowerConsumption(
        value: Double,
        maximumFractionDigits: Int,
        unitLength: UnitLength
    ): String =
        formatWithUnit(
            UnitMeasure.PowerConsumptionMeasure(unitLength),
            numberFormatter.formatEnergy(value, maximumFractionDigits)
        )

    /**
     * Takes a number that is already formatted and only appends the power unit label.
     */
    override fun getPowerFromString(value: String, unitLength: UnitLength): String =
        formatWithUnit(
            UnitMeasure.PowerMeasure(unitLength),
            value
        )

    override fun getPower(value: Double, unitLength: UnitLength): String =
        formatWithUnit(
            UnitMeasure.PowerMeasure(unitLength),
            numberFormatter.formatPower(value)
        )

    override fun getVolume(value: Double, unitLength: UnitLength): String =
        formatWithUnit(
            UnitMeasure.VolumeMeasure(unitLength),
            numberFormatter.formatVolume(value)
        )

    private fun getString(@StringRes stringId: Int) = stringProvider.getLabel(stringId)

    /**
     * Picks the label resource from the measure subtype. Because this when is an expression with
     * no else branch, a new UnitMeasure subtype needs its own branch here before the code
     * compiles.
     */
    private fun formatWithUnit(unitSettings: UnitMeasure, value: String): String {
        val metricToUnit = when (unitSettings) {
            is UnitMeasure.DistanceMeasure -> unitTypeManager.getDistanceUnitLabel()
            is UnitMeasure.MinorDistanceMeasure -> unitTypeManager.getMinorDistanceUnitLabel()
            is UnitMeasure.SpeedMeasure -> unitTypeManager.getSpeedUnitLabel()
            is UnitMeasure.ConsumptionMeasure -> unitTypeManager.getConsumptionUnitLabel()
            is UnitMeasure.VolumeMeasure -> unitTypeManager.getVolumeUnitLabel()
            is UnitMeasure.PowerMeasure -> unitTypeManager.getPowerUnitLabel()
            is UnitMeasure.PowerConsumptionMeasure -> unitTypeManager.getPowerConsumptionUnitLabel()
            is UnitMeasure.ShortUnitMeasure -> unitTypeManager.getShortUnitLabel()
        }

        // A single space joins the number and the label, so "12.5" becomes "12.5 <label>".
        return value + " " + getString(metricToUnit)
    }
}
