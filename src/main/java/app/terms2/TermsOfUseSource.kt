package app.terms2

import consent2.ProductConsentList
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

/**
 * Allows for getting and storing the terms of use and their product mapping
 */
interface TermsOfUseSource : Source {

    /**
     * Get the terms of use and their product mapping
     * @return the result holding the [ProductConsentList]
     */
    suspend fun getTermsOfUseAndProductMapping(
    ): Resource<ProductConsentList>

    /**
     * Set the terms of use and their product mapping
     * @param termsOfUseAndProductMapping the terms of use and product mapping to store
     * @return the result of the update
     */
    suspend fun updateTermsOfUseAndProductMapping(
        termsOfUseAndProductMapping: ProductConsentList
    ): Resource<Unit?>

}
