/*
 * Provides Cyprus's fixed country settings as a singleton TalleVik subclass: enabled, not default,
 * CyprusSites as brand manual, English as its only language, and metric units with kilometers for
 * speed.
 */
package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.CyprusSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * A Kotlin object is created once, on first access, and every property here is a constant, so all
 * callers share one instance with no mutable state.
 */
object CyprusConfig : TalleVik() {
    override val isDefault = false
    override val name: String? = null
    override val brandManual: BrandManual = CyprusSites
    override val countryCode = SupportedCountryCodes.CY
    /**
     * The single language is English, not a code matching CY, so language and country are set
     * independently.
     */
    override val languages = listOf(SupportedLanguageCodes.EN)
    private val tempUnit = TempUnit.CELSIUS
    override val speedUnit = SpeedUnit.KILOMETERS
    override val isEnabled = true
    override val unitType = UnitType.METRIC
}
