/*
 * Fixed United Kingdom settings for the TalleVik base; every value is a constant set once and
 * never changed at run time.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.UkSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton settings for GB: enabled, the default (toTalleVik falls back to it), imperial units, languages EN.
 */
object UnitedKingdomConfig : TalleVik() {
    /**
     * The only country config here with isDefault true.
     */
    override val isDefault = true
    override val name: String? = null
    override val brandManual: BrandManual = UkSites
    override val countryCode = SupportedCountryCodes.GB
    override val languages = listOf(SupportedLanguageCodes.EN)
    private val tempUnit = TempUnit.CELSIUS
    /**
     * Miles pair with the imperial unit type here, where the other country configs pair kilometres
     * with metric.
     */
    override val speedUnit = SpeedUnit.MILES
    override val isEnabled = true
    override val unitType = UnitType.IMPERIAL
}
