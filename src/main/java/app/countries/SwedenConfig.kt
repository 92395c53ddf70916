/*
 * Fixed Swedish settings for the TalleVik base; every value is a constant, so nothing here changes
 * at run time.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.SwedenSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton settings for SE: enabled, not the default, metric units, languages SV.
 */
object SwedenConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = SwedenSites
    override val countryCode = SupportedCountryCodes.SE
    /**
     * The language code is SV while the country code is SE, so matching languages to countries
     * cannot rely on equal codes.
     */
    override val languages = listOf(SupportedLanguageCodes.SV)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
