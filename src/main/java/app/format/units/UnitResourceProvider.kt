/*
 * Maps each unit label to a string resource ID for UnitTypeManager, choosing metric or imperial
 * resources from the unit type of talleVikProvider.current. The type is read again on every
 * property access, so a settings change shows up in the next lookup without rebuilding this
 * object. TimeFormatterImpl resolves its minute, hour, day and second labels through these IDs.
 */
package app.format.units

import app.tallevik.TalleVikProvider
import app.resources3.StringResourceIds
import app.units.UnitTypeManager
import oneapp.domain.dto.units.UnitType

class UnitResourceProvider(
        private val talleVikProvider: TalleVikProvider,

        ) : UnitTypeManager {

    /**
     * Not cached: each branching getter below calls this anew.
     */
    override val unitType: UnitType
        get() = talleVikProvider.current.unitType

    /**
     * The mass, energy, power, pressure, volume and time labels ignore the unit type.
     */
    override val kilogramShort: Int
        get() = StringResourceIds.uom_mass_kilogram_short


    override val kilometerShort: Int
        get() = when (unitType) {
            UnitType.METRIC -> StringResourceIds.uom_distance_kilometer_short
            UnitType.IMPERIAL -> StringResourceIds.uom_distance_mile_short
        }

    override val meterShort: Int
        get() = when (unitType) {
            UnitType.METRIC -> StringResourceIds.uom_distance_meter_short
            UnitType.IMPERIAL -> StringResourceIds.uom_distance_yard_short
        }

    override val currentWhShort: Int
        get() = StringResourceIds.uom_current_wh_short

    override val kwhShort: Int
        get() = StringResourceIds.uom_current_kwh_short

    override val kwShort: Int
        get() = StringResourceIds.uom_current_kw_short

    override val pressureBar: Int
        get() = StringResourceIds.uom_pressure_bar

    override val speedShort: Int
        get() = when (unitType) {
            UnitType.METRIC -> StringResourceIds.uom_speed_kmph_short
            UnitType.IMPERIAL -> StringResourceIds.uom_speed_mph_short
        }

    override val economyShort: Int
        get() = when (unitType) {
            UnitType.METRIC -> StringResourceIds.uom_economy_l_per_100km_short
            UnitType.IMPERIAL -> StringResourceIds.uom_economy_mi_per_gal_short
        }

    override val literShort: Int
        get() = StringResourceIds.uom_volume_liter_short

    override val minuteLong: Int
        get() = StringResourceIds.uom_time_minute_long

    override val secondLong: Int
        get() = StringResourceIds.uom_time_second_long

    override val hourLong: Int
        get() = StringResourceIds.uom_time_hour_long

    override val minuteShort: Int
        get() = StringResourceIds.uom_time_minute_short

    override val secondShort: Int
        get() = StringResourceIds.uom_time_second_short

    override val hourShort: Int
        get() = StringResourceIds.uom_time_hour_short

    override val dayShort: Int
        get() = StringResourceIds.uom_time_day_short
}
