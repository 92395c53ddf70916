/*
 * Singleton BrandManual whose priority returns a fixed StringResourceIds constant while
 * manualLinks returns an empty list, so iterating callers receive no links.
 */
package app.solvonex

import app.tallevik.BrandManual
import app.resources3.StringResourceIds

object NoSitesOne: BrandManual() {
    override val priority: Int get() {
        return consentTextId
    }

    override val manualLinks: List<String> get() {
        return siteUrls
    }

    private val consentTextId = StringResourceIds.DataConsent_contact_toyota_info_us
    private val siteUrls = listOf<String>()
}
