package app.terms2

import consent2.ProductConsentList
import java.util.Locale
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

/**
 * Allows for getting information regarding terms and privacy for a specific locale
 */

interface TermsAndPrivacySource : Source {

    /**
     * Get the information regarding the terms and privacy for a locale
     * @param preferredLocale the locale the terms and privacy are requested in
     * @return the result holding the terms and privacy data
     */
    suspend fun getTermsPrivacy(
        preferredLocale: Locale
    ): Resource<TermsPrivacy<String>>

    /**
     * Get the terms of use and their product mapping
     * @return the result holding the [ProductConsentList]
     */
    suspend fun getTermsOfUseAndProductMapping(
    ): Resource<ProductConsentList>

    /**
     * Reports whether the given version has been accepted. The Boolean is nullable, so callers
     * must handle null as well as true and false.
     */
    suspend fun isVersionAccepted(
        version: String
    ): Resource<Boolean?>

}
