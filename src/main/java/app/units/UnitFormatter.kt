/*
 * Declares formatting of volume, currency, distance, numbers, power, consumption and speed into
 * display strings. The distance, consumption and speed calls take the unit the value is given in,
 * and several calls take a UnitLength that defaults to SHORT.
 */
package app.units

import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.dto.units.UnitLength

/**
 * The default config of getDistance allows 0 minor and 1 major fraction digits, with no extra
 * rounding.
 */
interface UnitFormatter {
    // Volume formatting
    fun getVolume(value: Double, unitLength: UnitLength = UnitLength.SHORT): String

    // Currency formatting
    fun formatCurrency(value: Double, currency: String): String
    /**
     * The currency variants share one signature and, unlike CurrencyFormatter, take a non-null
     * currency string.
     */
    fun formatCurrencyPlain(value: Double, currency: String): String
    fun formatCurrencyRounded(value: Double, currency: String): String
    fun formatCurrencyFull(value: Double, currency: String): String
    fun formatCurrencySigned(value: Double, currency: String): String
    fun formatCurrencyAbbrev(value: Double, currency: String): String

    // Distance formatting
    fun getDistance(
        distance: Double,
        sourceUnit: DistanceUnit,
        unitLength: UnitLength = UnitLength.SHORT,
        config: DistanceDisplayConfiguration = DistanceDisplayConfiguration(),
    ): String

    /**
     * The maximumFractionDigits default comes before the required sourceUnit, so a positional call
     * must pass the digits, and callers can skip them only by naming sourceUnit.
     */
    fun getDistanceInMajorUnit(
        distance: Double,
        maximumFractionDigits: Int = 1,
        sourceUnit: DistanceUnit,
        unitLength: UnitLength = UnitLength.SHORT,
    ): String

    /**
     * Unlike the other distance calls, this one takes no UnitLength and needs explicit digits.
     */
    fun getDistanceValue(
        distance: Double,
        maximumFractionDigits: Int,
        sourceUnit: DistanceUnit,
    ): String

    // Number formatting
    fun formatNumber(value: Double, maximumFractionDigits: Int): String
    fun formatDefault(value: Double): String
    fun formatPlain(value: Double): String

    // Power formatting
    fun getPowerFromString(value: String, unitLength: UnitLength = UnitLength.SHORT): String
    /**
     * Defaults to zero fraction digits.
     */
    fun getPowerConsumption(
        value: Double,
        maximumFractionDigits: Int = 0,
        unitLength: UnitLength = UnitLength.SHORT,
    ): String

    fun getPower(value: Double, unitLength: UnitLength = UnitLength.SHORT): String

    // Consumption formatting
    fun getConsumption(
        consumption: Double,
        sourceUnit: ConsumptionUnit,
        unitLength: UnitLength = UnitLength.SHORT,
    ): String

    /**
     * Works like getConsumption but takes explicit digits and has no UnitLength parameter.
     */
    fun getConsumptionWithPrecision(
        consumption: Double,
        sourceUnit: ConsumptionUnit,
        maximumFractionDigits: Int,
    ): String

    // Speed formatting
    fun getSpeed(value: Double, sourceUnit: SpeedUnit, unitLength: UnitLength = UnitLength.SHORT): String
}
