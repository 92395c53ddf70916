/*
 * Singleton BrandManual for Switzerland: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns three site URLs, one per subdomain prefix, kept in declared order.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object SwitzerlandSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://de.ch.carbrand.example/", "https://fr.ch.carbrand.example/", "https://it.ch.carbrand.example/")
}
