/*
 * Singleton BrandManual for Czech sites: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns a one-element list with one site URL.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object CzechSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://cz.carbrand.example/")
}
