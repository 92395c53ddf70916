/*
 * Provides France's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * FranceSites as brand manual, French as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.FranceSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object FranceConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = FranceSites
    override val countryCode = SupportedCountryCodes.FR
    override val languages = listOf(SupportedLanguageCodes.FR)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    /**
     * isEnabled and isDefault are vals fixed at initialization; nothing here reassigns them, so
     * changing either means editing this object.
     */
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
