package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object HungarySites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * A single link, so this region's list size is always one.
     */
    private val siteUrls = listOf("https://hu.carbrand.example/")
}
