/*
 * Singleton that gives TalleVik Montenegro's fixed settings: country code ME, Serbian as the only
 * language, metric units with kilometres for speed, enabled but not the default.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.NoSitesOne as MontenegroSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object MontenegroDefaults : TalleVik() {

    /**
     * The brand manual is NoSitesOne, imported under the local alias MontenegroSites, so the alias
     * names nothing beyond this file.
     */
    private val formats: BrandManual = MontenegroSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.ME

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.SR)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
