/*
 * Provides Finland's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * FinlandSites as brand manual, Finnish as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.FinlandSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object FinlandConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = FinlandSites
    /**
     * Country and language are both FI, but they come from separate types, SupportedCountryCodes
     * and SupportedLanguageCodes, so neither can stand in for the other.
     */
    override val countryCode = SupportedCountryCodes.FI
    override val languages = listOf(SupportedLanguageCodes.FI)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
