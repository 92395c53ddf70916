package tallevik

import app.tallevik.BrandManual
import app.tallevik.TalleVik
import app.solvonex.EstoniaSites
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import oneapp.domain.models.units.TempUnit

/**
 * Singleton config for Estonia. countryCode must stay EE so it agrees with the EE branch in
 * toTalleVik.
 */
object EstoniaTalleVik : TalleVik() {
    override val countryCode: SupportedCountryCodes = SupportedCountryCodes.EE
    override val brandManual: BrandManual = EstoniaSites
    override val languages: List<SupportedLanguageCodes> =
        listOf(SupportedLanguageCodes.ET, SupportedLanguageCodes.RU)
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
