/*
 * Provides Israel's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * IsraelSites as brand manual, Hebrew as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.IsraelSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object IsraelConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = IsraelSites
    override val countryCode = SupportedCountryCodes.IL
    /**
     * The language code HE differs from the country code IL, so the two must be looked up
     * independently.
     */
    override val languages = listOf(SupportedLanguageCodes.HE)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
