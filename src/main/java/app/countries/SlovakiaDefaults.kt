/*
 * Singleton that gives TalleVik Slovakia's fixed settings: country code SK, Slovak as the only
 * language, metric units with kilometres for speed, enabled but not the default, and SlovakiaSites
 * as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.SlovakiaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object SlovakiaDefaults : TalleVik() {

    private val formats: BrandManual = SlovakiaSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.SK

    /**
     * The languages list holds one entry, so Slovakia offers only SK.
     */
    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.SK)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
