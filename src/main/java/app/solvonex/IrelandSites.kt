package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object IrelandSites: BrandManual() {
    override fun getPriority(): Int {
        return consentTextId
    }

    override fun getManualLinks(): List<String> {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    /**
     * A single site link, fixed when the object is first initialised.
     */
    private val siteUrls = listOf("https://ie.carbrand.example/")
}
