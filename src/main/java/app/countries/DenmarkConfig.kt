/*
 * Provides Denmark's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * DenmarkSites as brand manual, Danish as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.DenmarkSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object DenmarkConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    /**
     * The declared type is BrandManual, so DenmarkSites must be a BrandManual; each country config
     * links its own sites object from app.solvonex.
     */
    override val brandManual: BrandManual = DenmarkSites
    override val countryCode = SupportedCountryCodes.DK
    override val languages = listOf(SupportedLanguageCodes.DA)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
