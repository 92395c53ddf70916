package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object PolandSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * This host name differs from the common pattern, so do not derive it from the region.
     */
    private val siteUrls = listOf("https://pl.carbrand-poland.example/")
}
