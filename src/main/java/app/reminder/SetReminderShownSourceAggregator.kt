package app.reminder

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * Aggregates the result of marking the reminder as shown.
 *
 * @property source - result of the operation, including its errors
 */
data class SetReminderShownSourceAggregator(
    val source: Resource<Unit>,
) : SourceActionAggregator() {
    /**
     * Only source is passed in, so any reported error comes from it.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }
}
