/*
 * Wraps the result of setting a profile PIN; collectSources passes that single result to
 * filterAggregators, whose output is the error list.
 */
package app.profilepin

import app.aggregation.SourceActionAggregator
import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource

data class SetProfilePinAggregator(
    val source: Resource<CommandResponseStatus<Boolean>>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }
}
