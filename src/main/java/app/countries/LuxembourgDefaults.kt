/*
 * Singleton that gives TalleVik Luxembourg's fixed settings: country code LU, French as the only
 * language, metric units with kilometres for speed, enabled but not the default, and
 * LuxembourgSites as its brand manual.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.LuxembourgSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object LuxembourgDefaults : TalleVik() {

    private val formats: BrandManual = LuxembourgSites

    /**
     * The getter reads the private formats value, so every call returns the same LuxembourgSites
     * object that was set when the object was created.
     */
    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.LU

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.FR)

    override val isDefault: Boolean = false

    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null

}
