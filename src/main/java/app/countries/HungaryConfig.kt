/*
 * Provides Hungary's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * HungarySites as brand manual, Hungarian as its only language, and metric units with kilometers
 * for speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.HungarySites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object HungaryConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = HungarySites
    override val countryCode = SupportedCountryCodes.HU
    override val languages = listOf(SupportedLanguageCodes.HU)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    /**
     * unitType and speedUnit are declared separately, so this object alone keeps them consistent,
     * here METRIC with KILOMETERS.
     */
    override val unitType = UnitType.METRIC
}
