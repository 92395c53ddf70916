package app.countries

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.UkSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

object MaltaDefaults : TalleVik() {

    /**
     * Malta reuses UkSites instead of its own site set, so any edit to UkSites also changes what
     * this config returns.
     */
    private val formats: BrandManual = UkSites

    override val brandManual get() = formats

    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.MT

    override val languages: List<SupportedLanguageCodes> = listOf(SupportedLanguageCodes.EN)

    override val isDefault: Boolean = false

    /**
     * The metric unit type is paired with SpeedUnit.KILOMETERS below, and the private tempUnit
     * is Celsius.
     */
    override val unitType = UnitType.METRIC

    // Kept here but not exposed through TalleVik.
    private val tempUnit = TempUnit.CELSIUS

    override val speedUnit = SpeedUnit.KILOMETERS

    override val isEnabled: Boolean = true

    override val name: String? = null
}
