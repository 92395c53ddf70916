/*
 * Suspending source of app feature configuration for the given feature keys, VIN and asiCode.
 */
package features3

import oneapp.domain.appfeatures.FeatureKey

internal interface FeatureConfigurationRepository2 {

    suspend fun fetchConfiguration(
        features: Set<FeatureKey>,
        vin: String,
        asiCode: String

    ): FeatureConfigurationSourceAggregator

}
