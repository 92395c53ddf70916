/*
 * Fetches feature configuration for a vehicle. It reads auth data, brand, version name and region
 * from an AggregatorProvider, passes them with the requested keys, vin and asiCode to a feature
 * source, and wraps the resulting resource unchanged.
 */
package oneapp.data.appfeatures

import app.domain.aggregators.AggregatorProvider
import features3.FeatureConfigurationRepository2 as FeatureConfigurationProvider
import features3.FeatureConfigurationSourceAggregator
import features2.FeatureSource
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.DataSource2

internal class FeatureConfigurationRepository(
    private val source: FeatureSource,
    private val appRepository: AggregatorProvider,
) : FeatureConfigurationProvider {
    override suspend fun fetchConfiguration(
        features: Set<FeatureKey>,
        vin: String,
        asiCode: String,
    ): FeatureConfigurationSourceAggregator {
        // Nothing to request when no features are asked for.
        if (features.isEmpty()) return FeatureConfigurationSourceAggregator(Resource.Success(emptySet(), DataSource2.Repository()))

        // These reads run again on every non-empty request. Each cast below needs the wrapped data
        // to be a non-null value of that type; otherwise the call throws before the source is
        // reached.
        val authData = appRepository.getAuthAggregator().authData
        val appBrand = appRepository.appBrandAggregator.appBrandSourceData.data as AppBrand
        val appVersionName = appRepository.appVersionNameAggregator.appVersionNameSourceData.data as String
        val customerRegion = appRepository.customerRegionAggregator.customerRegionSourceData.data as String

        val resource = source.fetchFeatures(
            features,
            vin,
            asiCode,
            authData,
            appBrand,
            appVersionName,
            customerRegion,
        )
        return FeatureConfigurationSourceAggregator(resource)
    }
}
