package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object GermanySites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * A single site link; getManualLinks returns this list without filtering it.
     */
    private val siteUrls = listOf("https://de.carbrand.example/")
}
