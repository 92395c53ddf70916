/*
 * Gathers user, localization and app values from three injected sources and wraps them in
 * aggregator objects that the AggregatorProvider interface hands to callers, such as the feature
 * configuration lookup. Nothing is cached: each call or property read builds a new aggregator from
 * the sources' current properties.
 */
package oneapp.data.app

import app.domain.aggregators.AggregatorProvider
import app.domain.aggregators.AppBrandSourceAggregator
import app.domain.aggregators.AppVersionNameSourceAggregator
import app.domain.aggregators.AuthDataSourceAggregator
import app.domain.aggregators.CustomerRegionSourceAggregator
import app.sources.BrandSource
import app.sources.UserSource
import app.sources.ValueSource

internal class UserAppRepository(
    private val userInfoSource: UserSource,
    private val appLocalizationInfoSource: ValueSource,
    private val appInfoSource: BrandSource,
) : AggregatorProvider {

    /**
     * Combines identity fields from the user source with the currentTrip and previousTrip values
     * of the localization source into one auth aggregator.
     */
    override suspend fun getAuthAggregator(): AuthDataSourceAggregator {
        return AuthDataSourceAggregator(
            guidSourceData = userInfoSource.guid,
            deviceTokenSourceData = userInfoSource.deviceToken,
            preferredLanguageSourceData = appLocalizationInfoSource.currentTrip,
            uiLanguageSourceData = appLocalizationInfoSource.previousTrip,
            emailSourceData = userInfoSource.email,
            isLoggedInData = userInfoSource.isLoggedIn,
        )
    }

    override val appBrandAggregator: AppBrandSourceAggregator get() {
        return AppBrandSourceAggregator(appInfoSource.brand)
    }

    override val appVersionNameAggregator: AppVersionNameSourceAggregator get() {
        return AppVersionNameSourceAggregator(appInfoSource.displayName)
    }

    override val customerRegionAggregator: CustomerRegionSourceAggregator get() {
        return CustomerRegionSourceAggregator(appInfoSource.locale)
    }
}
