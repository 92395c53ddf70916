/*
 * Holds the preferences resource, whose data may be null, and passes it as the single source to
 * filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TallaTraPreferences
import oneapp.domain.internal.bases.source.Resource

data class TallaTraPreferencesAggregator(
    val preferences: Resource<TallaTraPreferences?>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        preferences,
    )
}
