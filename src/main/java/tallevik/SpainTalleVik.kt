package tallevik

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.SpainSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton config for Spain. countryCode must stay ES so it agrees with the ES branch in
 * toTalleVik.
 */
object SpainTalleVik : TalleVik() {
    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.ES
    override val brandManual: BrandManual = SpainSites
    override val languages: List<SupportedLanguageCodes> =
        listOf(SupportedLanguageCodes.ES)
    override val isEnabled: Boolean = true
    override val isDefault: Boolean = false
    override val name: String? = null
    /**
     * Private and not an override, so it cannot be seen through TalleVik.
     */
    private val tempUnit: TempUnit = TempUnit.CELSIUS
    override val speedUnit: SpeedUnit = SpeedUnit.KILOMETERS
    override val unitType: UnitType = UnitType.METRIC
}
