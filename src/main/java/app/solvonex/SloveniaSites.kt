package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

/**
 * Built once on first use of the object and shared by every caller.
 */
object SloveniaSites : BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    /**
     * Returns the same read-only list on every call, holding one site link.
     */
    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://si.carbrand.example/")
}
