/*
 * Singleton that gives TalleVik Poland's fixed settings: country code PL, Polish as the only
 * language, metric units with kilometres for speed, enabled but not the default, and PolandSites
 * as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.PolandSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object PolandDefaults : TalleVik() {

    private val formats: BrandManual = PolandSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.PL

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.PL)

    /**
     * Here isDefault is false, as it is for every country object in this document.
     */
    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
