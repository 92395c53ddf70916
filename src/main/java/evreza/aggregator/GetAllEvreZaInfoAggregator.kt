/*
 * Pairs a local Resource of EvreZaInfoBase items with an SDK Resource of EvreZaInfo items.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.domain.internal.bases.source.Resource

data class GetAllEvreZaInfoAggregator(
  val localSource: Resource<List<EvreZaInfoBase>>,
  val sdkSource: Resource<List<EvreZaInfo>>
) : SourceActionAggregator() {

  /**
   * Both sources go to filterAggregators in the order local, then SDK.
   */
  override fun collectSources(): List<Resource.Error<*>> =
    filterAggregators(localSource, sdkSource)
}
