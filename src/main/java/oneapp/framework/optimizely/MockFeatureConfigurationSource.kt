/*
 * Builds feature flags for the requested keys from a single debug features response. fetchFeatures
 * fetches the JSON once inside executeRequest, and toAppFeature resolves each key by looking up
 * its api value in that shared object.
 */
package oneapp.framework.optimizely

import app.features.mapToFeatureVariables
import mapping.featureForKey
import app.locale.AuthData
import app.network.api.OptimizelyApi
import com.google.gson.JsonObject
import features2.FeatureSource
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Debug implementation of the [FeatureSource] using a single features response
 * to extract the individual features.
 */
class MockFeatureConfigurationSource(
    private val appFeaturesService: OptimizelyApi
) : FeatureSource {

    // A feature is enabled when the response contains an entry for its api value.
    private fun toAppFeature(feature: FeatureKey, response: JsonObject): AppFeature {
        // Gson yields null when no member has this key, and that null marks the feature disabled.
        val featureFlagResponse: JsonObject? = response.getAsJsonObject(feature.apiValue)
        return featureForKey(
            key = feature,
            enabled = featureFlagResponse != null,
            override = featureFlagResponse.mapToFeatureVariables()
        )
    }

    /**
     * Only features is used; the other arguments do not affect the result.
     */
    override suspend fun fetchFeatures(
        features: Set<FeatureKey>,
        vin: String,
        asiCode: String,
        authData: AuthData,
        appBrand: AppBrand,
        appVersionName: String,
        customerRegion: String
    ): Resource<Set<AppFeature>> {
        return executeRequest(source = DataSource2.Remote()) {
            // One request is made per call, even for an empty features set, which then yields an
            // empty set.
            val response: JsonObject = appFeaturesService.getOptimizelyFeatures()
            features.map { feature ->
                toAppFeature(feature, response)
            }.toSet()
        }
    }
}
