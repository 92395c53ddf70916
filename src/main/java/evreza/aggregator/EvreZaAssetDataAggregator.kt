/*
 * Wraps an SDK Resource holding a list of EvreZaAssetData and collects its errors through the
 * inherited filterAggregators.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaAssetDataAggregator(
  val sdkSource: Resource<List<EvreZaAssetData>>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
