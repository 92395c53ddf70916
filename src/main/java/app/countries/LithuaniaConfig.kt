/*
 * Provides Lithuania's fixed settings as a singleton TalleVik subclass: enabled, not default,
 * LithuaniaSites as brand manual, Lithuanian as its only language, and metric units with
 * kilometers for speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.LithuaniaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Each property is a constant set at initialization, so the one shared instance never changes; any
 * different value means editing this object.
 */
object LithuaniaConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = LithuaniaSites
    override val countryCode = SupportedCountryCodes.LT
    override val languages = listOf(SupportedLanguageCodes.LT)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
