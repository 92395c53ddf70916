/*
 * Singleton BrandManual for Spain: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns one URL on a host differing from the others.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object SpainSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://es.carbrand-auto.example/")
}
