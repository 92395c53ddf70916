/*
 * Singleton that gives TalleVik Norway's fixed settings: country code NO, Norwegian as the only
 * language, metric units with kilometres for speed, enabled but not the default, and NorwaySites
 * as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.NorwaySites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object NorwayDefaults : TalleVik() {

    private val formats: BrandManual = NorwaySites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.NO

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.NO)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    /**
     * The name is null here, the same as in every other country object in this document.
     */
    override val name: String? = null

}
