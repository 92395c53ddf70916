/*
 * Singleton BrandManual for Latvia: priority returns a fixed StringResourceIds constant, and
 * manualLinks returns two site URLs in declared order, plain host before the prefixed one.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object LatviaSites: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf("https://lv.carbrand.example/", "https://ru.lv.carbrand.example/")
}
