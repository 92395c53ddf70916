package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object CroatiaSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * A single link ending in a slash, returned unchanged by getManualLinks.
     */
    private val siteUrls = listOf("https://hr.carbrand.example/")
}
