/*
 * Singleton that gives TalleVik Serbia's fixed settings: country code RS, Serbian as the only
 * language (the same as Montenegro), metric units with kilometres for speed, enabled but not the
 * default.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.NoSitesTwo as SerbiaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object SerbiaDefaults : TalleVik() {

    /**
     * The brand manual is NoSitesTwo, imported under the local alias SerbiaSites, which sets it
     * apart from Montenegro's NoSitesOne.
     */
    private val formats: BrandManual = SerbiaSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.RS

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.SR)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
