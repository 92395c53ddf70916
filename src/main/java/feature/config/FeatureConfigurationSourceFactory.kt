/*
 * Builds feature-flag sources for the logged-in and not-logged-in cases, deciding between mock and
 * Optimizely implementations on every call.
 */
package feature.config

import app.env.UrlProvider
import app.network.api.OptimizelyApi as AppFeaturesService
import features2.FeatureSource
import kotlin.Lazy
import oneapp.framework.optimizely.MockFeatureConfigurationSource
import oneapp.framework.optimizely.OptimizelyFeatureConfigurationSource
import oneapp.framework.optimizely.OptimizelyNotLoggedFeatureConfigurationSource
import oneapp.framework.optimizely.client.OptimizelyClientProvider

/** Uses the mock source when the URL provider enables mocks, the Optimizely sources otherwise. */
class FeatureConfigurationSourceFactory(
    private val urlProvider: UrlProvider,
    private val appFeaturesService: Lazy<AppFeaturesService>,
    private val clientProvider: Lazy<OptimizelyClientProvider>,
) {
    /**
     * This is a getter, not a stored value, so it is re-read on every create call and a changed
     * environment affects the next source built.
     */
    private val isMockEnabled: Boolean
        get() = urlProvider.isMockEnvironment()

    fun createNotLoggedSource(): FeatureSource = if (isMockEnabled) {
        // Only the dependency needed by the chosen branch is resolved here; the other Lazy is not
        // touched by this call.
        MockFeatureConfigurationSource(appFeaturesService.value)
    } else {
        OptimizelyNotLoggedFeatureConfigurationSource(clientProvider.value)
    }

    /**
     * It uses the same mock source as createNotLoggedSource; only the non-mock implementation
     * differs.
     */
    fun createSource(): FeatureSource = if (isMockEnabled) {
        MockFeatureConfigurationSource(appFeaturesService.value)
    } else {
        OptimizelyFeatureConfigurationSource(clientProvider.value)
    }
}
