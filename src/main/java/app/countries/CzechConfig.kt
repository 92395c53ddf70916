/*
 * Provides the Czech Republic's fixed settings as a singleton TalleVik subclass: enabled, not
 * default, CzechSites as brand manual, Czech as its only language, and metric units with
 * kilometers for speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.CzechSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object CzechConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = CzechSites
    override val countryCode = SupportedCountryCodes.CZ
    /**
     * The list holds exactly one entry; its type would allow several languages, but every config
     * shown here lists one.
     */
    override val languages = listOf(SupportedLanguageCodes.CS)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
