/*
 * Provides Greece's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * GreeceSites as brand manual, Greek as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.GreeceSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object GreeceConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = GreeceSites
    override val countryCode = SupportedCountryCodes.GR
    /**
     * The language code EL differs from the country code GR, so neither value can be derived from
     * the other for this config.
     */
    override val languages = listOf(SupportedLanguageCodes.EL)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
