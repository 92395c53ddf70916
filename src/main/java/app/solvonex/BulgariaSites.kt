/*
 * Singleton BrandManual for Bulgaria: priority yields a constant StringResourceIds value, and
 * manualLinks yields an immutable list containing exactly one site URL.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object BulgariaSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://bg.carbrand.example/")
}
