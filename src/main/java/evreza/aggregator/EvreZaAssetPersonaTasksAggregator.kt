/*
 * Wraps the SDK Resource listing EvreZaAssetPersonaTask items and returns the error list that
 * filterAggregators builds from it.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaAssetPersonaTasksAggregator(
  val sdkSource: Resource<List<EvreZaAssetPersonaTask>>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
