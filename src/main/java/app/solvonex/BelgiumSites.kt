/*
 * Singleton BrandManual for Belgium: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns two site URLs, kept in the order they are declared.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object BelgiumSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://fr.be.carbrand.example/", "https://nl.be.carbrand.example/")
}
