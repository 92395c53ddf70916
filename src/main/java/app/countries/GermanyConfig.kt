/*
 * Provides Germany's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * GermanySites as brand manual, German as its only language, metric units with kilometers for
 * speed, and a non-null name.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.GermanySites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object GermanyConfig : TalleVik() {
    override val isDefault = false
    /**
     * Unlike neighbouring configs such as FranceConfig and GreeceConfig, name is set to a non-null
     * string here, so anything reading it gets a value for Germany.
     */
    override val name: String? = "https://cloud.info.vendor.example/myrewards"
    override val brandManual: BrandManual = GermanySites
    override val countryCode = SupportedCountryCodes.DE
    override val languages = listOf(SupportedLanguageCodes.DE)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
