/*
 * Holds the result of a dealer-setting call, whose payload is a ResponseStatus of Boolean.
 */
package dealer

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import command.response.ResponseStatus

data class SetSelriVexAggregator(
    val setDealerSourceData: Resource<ResponseStatus<Boolean>>
) : SourceActionAggregator() {
    /**
     * Error collection covers only setDealerSourceData.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(setDealerSourceData)
    }
}
