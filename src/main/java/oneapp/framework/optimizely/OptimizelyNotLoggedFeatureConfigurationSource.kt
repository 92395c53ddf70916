/*
 * Resolves the requested feature keys for users who are not logged in, following the same client,
 * vehicle attributes and decide sequence as the logged-in source. The difference is the client: a
 * default one built only from brand, app version and region, so authData is accepted but never
 * read.
 */
package oneapp.framework.optimizely

import app.locale.AuthData
import features2.FeatureSource
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.optimizely.client.OptimizelyClientProvider

/**
 * Special [FeatureSource] implementation to retrieve feature configuration on not logged users.
 */
class OptimizelyNotLoggedFeatureConfigurationSource(clientProvider: OptimizelyClientProvider) : OptimizelySource(clientProvider), FeatureSource {

    override suspend fun fetchFeatures(
        features: Set<FeatureKey>,
        vin: String, // The Vehicle Identification Number
        asiCode: String,
        authData: AuthData,
        appBrand: AppBrand,
        appVersionName: String,
        customerRegion: String
    ): Resource<Set<AppFeature>> = executeRequest(source = DataSource2.Remote()) {
        val client = getDefaultClientForNotLoggedUserAsync(appBrand, appVersionName, customerRegion)
        // The vin and asiCode still reach the decision, as in the logged-in flow.
        val vehicleAttributes = buildVehicleAttributes(vin, asiCode)
        decideFeatures(client, features, vehicleAttributes)
    }
}
