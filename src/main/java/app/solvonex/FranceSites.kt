/*
 * Singleton BrandManual for France: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns a single-entry list holding one site URL.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object FranceSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://fr.carbrand.example/")
}
