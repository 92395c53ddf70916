/*
 * Provides Ireland's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * IrelandSites as brand manual, English as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.IrelandSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object IrelandConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = IrelandSites
    override val countryCode = SupportedCountryCodes.IE
    /**
     * Ireland and Cyprus both list SupportedLanguageCodes.EN, so a language alone does not
     * identify a country config.
     */
    override val languages = listOf(SupportedLanguageCodes.EN)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
