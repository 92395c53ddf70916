/*
 * Singleton BrandManual for Estonia: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns two site URLs in declared order, the plain host first.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object EstoniaSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://ee.carbrand.example/", "https://ru.ee.carbrand.example/")
}
