/*
 * Provides Iceland's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * IcelandSites as brand manual, Icelandic as its only language, and metric units with kilometers
 * for speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.IcelandSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object IcelandConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = IcelandSites
    override val countryCode = SupportedCountryCodes.IS
    /**
     * IS appears as both country and language code, but from different types, so the two values
     * are not interchangeable.
     */
    override val languages = listOf(SupportedLanguageCodes.IS)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
