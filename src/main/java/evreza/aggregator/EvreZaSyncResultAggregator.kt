/*
 * Wraps a worker's WorkTriggerStatus Resource and reports its errors through filterAggregators,
 * the only source collected here.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus

/**
 * used to wrap resource from the source
 */
data class EvreZaSyncResultAggregator(
  val workerSource: Resource<WorkTriggerStatus>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(workerSource)
}
