package app.units

import oneapp.domain.dto.units.UnitType

/**
 * The user's unit system and the string ids of its unit labels. Every getter follows unitType, so
 * a change of the unit system is seen on the next read.
 */
interface UnitTypeManager {
    val unitType: UnitType

    val kilogramShort: Int
    val kilometerShort: Int
    val meterShort: Int
    val currentWhShort: Int
    val kwhShort: Int
    val kwShort: Int
    val pressureBar: Int
    val speedShort: Int
    val economyShort: Int
    val literShort: Int
    val minuteLong: Int
    val secondLong: Int
    val hourLong: Int
    val minuteShort: Int
    val secondShort: Int
    val hourShort: Int
    val dayShort: Int

    /**
     * The units of the current unit system; built anew on every read.
     */
    val settings: UnitSettings
        get() = UnitSettings(unitType)

    fun currentUnits(): UnitSettings = settings

    fun getUnitSettings(): UnitSettings = settings

    fun getDistanceUnitLabel(): Int = kilometerShort

    fun getMinorDistanceUnitLabel(): Int = meterShort

    fun getSpeedUnitLabel(): Int = speedShort

    fun getConsumptionUnitLabel(): Int = economyShort

    fun getVolumeUnitLabel(): Int = literShort

    fun getPowerUnitLabel(): Int = kwShort

    fun getUnitLabelRes(): Int = kwShort

    fun getPowerConsumptionUnitLabel(): Int = kwhShort

    /**
     * The label of a plain value; the only such value shown is a pressure.
     */
    fun getShortUnitLabel(): Int = pressureBar

    // Labels of a price per unit: per kilogram, per hour, per minute and per second.
    fun getCurrencyUnitLabel(): Int = kilogramShort

    fun getCurrencySignedUnitLabel(): Int = hourShort

    fun getCurrencyAbbrevUnitLabel(): Int = minuteShort

    fun getCurrencyFullUnitLabel(): Int = secondShort
}
