/*
 * Declares a suspending source call that resolves requested feature keys into app features for one
 * vehicle, user auth, app brand, app version and customer region, wrapped in a Resource.
 */
package features2

import app.locale.AuthData

import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface FeatureSource : Source {
    suspend fun fetchFeatures(
        features: Set<FeatureKey>,
        vin: String,
        asiCode: String,
        authData: AuthData,
        appBrand: AppBrand,
        appVersionName: String,
        customerRegion: String,
    ): Resource<Set<AppFeature>>
}
