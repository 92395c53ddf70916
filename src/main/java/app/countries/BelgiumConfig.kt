/*
 * Fixed Belgian settings for the TalleVik base; every value is a constant, so nothing here changes
 * at run time.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.BelgiumSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton settings for BE: enabled, not the default, metric units, languages NL, FR.
 */
object BelgiumConfig : TalleVik() {
    /**
     * Of the country configs here, UnitedKingdomConfig alone sets this true, so Belgium is never
     * the default.
     */
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = BelgiumSites
    override val countryCode = SupportedCountryCodes.BE
    /**
     * Two languages under the one country code BE.
     */
    override val languages = listOf(SupportedLanguageCodes.NL, SupportedLanguageCodes.FR)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
