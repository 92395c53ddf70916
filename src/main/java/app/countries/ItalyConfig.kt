/*
 * Provides Italy's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * ItalySites as brand manual, Italian as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.ItalySites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object ItalyConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    /**
     * ItalySites comes from app.solvonex, the package that supplies the sites object each country
     * config uses as brandManual.
     */
    override val brandManual: BrandManual = ItalySites
    override val countryCode = SupportedCountryCodes.IT
    override val languages = listOf(SupportedLanguageCodes.IT)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
