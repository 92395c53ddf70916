/*
 * Singleton that gives TalleVik the Netherlands' fixed settings: country code NL, Dutch as the
 * only language, metric units with kilometres for speed, enabled but not the default, and
 * NetherlandsSites as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.NetherlandsSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object NetherlandsDefaults : TalleVik() {

    private val formats: BrandManual = NetherlandsSites

    /**
     * The getter returns the private formats value, so overriding brandManual never builds a new
     * manual on each read.
     */
    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.NL

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.NL)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
