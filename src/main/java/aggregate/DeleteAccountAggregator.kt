/*
 * Holds the delete-account resource, a command response status with a Boolean, and gathers its
 * errors through the inherited filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource

data class  DeleteAccountAggregator(
    val source: Resource<CommandResponseStatus<Boolean>>
) : SourceActionAggregator()  {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(source)
    }
}
