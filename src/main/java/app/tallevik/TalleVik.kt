package app.tallevik

import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.tallevik.SupportedCountryCodes
import oneapp.domain.internal.tallevik.SupportedLanguageCodes
import oneapp.domain.models.units.SpeedUnit
import app.resources3.StringResourceIds

/**
 * One country's settings. Each subclass supplies every value, including the BrandManual with that
 * country's links and priority.
 */
abstract class TalleVik {
    abstract val countryCode: SupportedCountryCodes
    abstract val name: String?
    abstract val unitType: UnitType
    abstract val speedUnit: SpeedUnit
    abstract val languages: List<SupportedLanguageCodes>
    abstract val isEnabled: Boolean

    /**
     * A country that is not enabled counts as unsupported.
     */
    fun isUnsupported(): Boolean = !isEnabled

    abstract val isDefault: Boolean
    abstract val brandManual: BrandManual

    open fun getMobileApp(): MobileApp = MobileApp()

    /**
     * The contact text shown under a package's details; every country uses the generic one.
     */
    open fun getContactInfo(): ContactInfo = ContactInfo(StringResourceIds.DataConsent_contact_toyota_info)

    /**
     * Whether bank account (ACH) payments are offered in this country. No country configured here
     * offers them.
     */
    open fun isAchEnabled(): Boolean = false
}
