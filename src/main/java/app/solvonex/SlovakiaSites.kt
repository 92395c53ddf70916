package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object SlovakiaSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * One link; it is read-only and stays the same across calls.
     */
    private val siteUrls = listOf("https://sk.carbrand.example/")
}
