/*
 * Fixed Swiss settings for the TalleVik base; every value is a constant, so nothing here changes
 * at run time.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.SwitzerlandSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton settings for CH: enabled, not the default, metric units, languages DE, FR, IT.
 */
object SwitzerlandConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    /**
     * SwitzerlandSites is the BrandManual object for this country; each country config points to
     * its own.
     */
    override val brandManual: BrandManual = SwitzerlandSites
    override val countryCode = SupportedCountryCodes.CH
    /**
     * The longest languages list of the country configs here, with three entries.
     */
    override val languages = listOf(SupportedLanguageCodes.DE, SupportedLanguageCodes.FR, SupportedLanguageCodes.IT)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
