/*
 * Singleton that gives TalleVik Slovenia's fixed settings: country code SI, Slovenian as the only
 * language, metric units with kilometres for speed, enabled but not the default, and SloveniaSites
 * as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.SloveniaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object SloveniaDefaults : TalleVik() {

    private val formats: BrandManual = SloveniaSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.SI

    /**
     * The language code is SL even though the country code is SI, so the two values must not be
     * swapped.
     */
    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.SL)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
