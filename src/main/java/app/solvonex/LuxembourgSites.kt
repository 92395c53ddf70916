package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object LuxembourgSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * A single site link, kept in the order written and never altered.
     */
    private val siteUrls = listOf("https://lu.carbrand.example/")
}
