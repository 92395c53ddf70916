/*
 * Wraps the loaded climate settings resource so the aggregator base can report its errors.
 */
package climate2

import app.climate.settings.ClimateSettings
import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetClimateSettingsAggregator(
    val source: Resource<@JvmSuppressWildcards ClimateSettings>
) : SourceActionAggregator() {
    /**
     * Hands the single source to filterAggregators and returns the resulting Resource.Error list.
     */
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(source)
}
