/*
 * Fixed Bulgarian settings for the TalleVik base; every value is a constant, so nothing here
 * changes at run time.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.BulgariaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton settings for BG: enabled, not the default, metric units, languages BG.
 */
object BulgariaConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = BulgariaSites
    override val countryCode = SupportedCountryCodes.BG
    /**
     * BG serves as both the country code and the single language code, but the two come from
     * different enums and are not interchangeable.
     */
    override val languages = listOf(SupportedLanguageCodes.BG)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
