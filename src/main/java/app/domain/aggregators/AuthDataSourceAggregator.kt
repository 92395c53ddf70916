/*
 * Bundles six auth-related Resources, copies each one's data into a single AuthData when
 * constructed, and reports errors from a subset of them.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import app.locale.AuthData
import app.locale.CustomerRegionCountry
import oneapp.domain.internal.bases.source.Resource

data class AuthDataSourceAggregator(
    val guidSourceData: Resource<String?>,
    val deviceTokenSourceData: Resource<String?>,
    val preferredLanguageSourceData: Resource<CustomerRegionCountry?>,
    val uiLanguageSourceData: Resource<CustomerRegionCountry?>,
    val emailSourceData: Resource<String?>,
    val isLoggedInData: Resource<Boolean?>
) : SourceActionAggregator() {

    val authData: AuthData = AuthData(
        guidSourceData.data,
        deviceTokenSourceData.data,
        preferredLanguageSourceData.data,
        uiLanguageSourceData.data,
        emailSourceData.data,
        isLoggedInData.data
    )

    /**
     * Only four sources are passed here; uiLanguageSourceData and isLoggedInData still feed
     * authData but are left out of this list.
     */
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(
        guidSourceData,
        deviceTokenSourceData,
        preferredLanguageSourceData,
        emailSourceData
    )
}
