package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object FranceSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    /**
     * Returns the stored list itself rather than a copy; it is read-only.
     */
    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://fr.carbrand.example/")
}
