package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object BelgiumSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * Two language subdomains; list order is kept, so the fr link comes first.
     */
    private val siteUrls = listOf("https://fr.be.carbrand.example/", "https://nl.be.carbrand.example/")
}
