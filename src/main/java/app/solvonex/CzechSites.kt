package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object CzechSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    /**
     * Never empty for this region: the list always holds exactly one link.
     */
    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://cz.carbrand.example/")
}
