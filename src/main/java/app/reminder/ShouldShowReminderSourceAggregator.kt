package app.reminder

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * Aggregates whether the reminder should be shown.
 *
 * @property source - result of the check, including its errors
 */
data class ShouldShowReminderSourceAggregator(
    val source: Resource<Boolean>,
) : SourceActionAggregator() {
    /**
     * The Boolean check result is the sole source inspected for errors.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }
}
