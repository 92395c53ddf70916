package splash

import app.aggregation.SourceActionAggregator
import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.domain.internal.bases.source.Resource

/**
 * The stored splash screen data as the source gave it; errors holds the resource when it failed.
 */
data class DataResult(val resource: Resource<SplashScreenData?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(resource)
}
