/*
 * Resolves the requested feature keys for a logged-in user through an Optimizely client from the
 * OptimizelySource helpers. The client is set up from authData, brand, app version and region.
 * Vehicle attributes come from vin and asiCode, and decideFeatures combines both inside
 * executeRequest.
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
 * Optimizely implementation of the [FeatureSource] used to retrieve features configuration.
 */
class OptimizelyFeatureConfigurationSource(clientProvider: OptimizelyClientProvider) :
    OptimizelySource(clientProvider), FeatureSource {

    override suspend fun fetchFeatures(
        features: Set<FeatureKey>,
        vin: String, // The Vehicle Identification Number
        asiCode: String,
        authData: AuthData,
        appBrand: AppBrand,
        appVersionName: String,
        customerRegion: String
    ) : Resource<Set<AppFeature>> = executeRequest(source = DataSource2.Remote()) {
        val client = getClientWithUuidAndAttributesAsync(authData, appBrand, appVersionName, customerRegion)
        val vehicleAttributes = buildVehicleAttributes(vin, asiCode)
        // Each requested key is decided against this client, with the vehicle attributes passed
        // alongside.
        decideFeatures(client, features, vehicleAttributes)
    }
}
