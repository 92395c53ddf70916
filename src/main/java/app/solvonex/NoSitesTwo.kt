/*
 * Singleton BrandManual with the same shape as NoSitesOne: a fixed StringResourceIds constant for
 * priority and an empty manualLinks list.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object NoSitesTwo: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf<String>()
}
