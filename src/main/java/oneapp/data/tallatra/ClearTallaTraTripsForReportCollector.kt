package oneapp.data.tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream value only triggers the work. Each emission clears the cached report trips through
 * the local source's skipPrompt (which keeps the report summary only when clear is true) and emits
 * its result.
 */
class ClearTallaTraTripsForReportCollector(
    private val collector: FlowCollector<SourceActionWithoutResultAggregator>,
    private val repository: TallaTraRepository,
    private val clear: Boolean
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val result = repository.localSource.skipPrompt(clear)
        collector.emit(SourceActionWithoutResultAggregator(result))
    }
}
