package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class UpdateEvreZaInfoAggregator(val localSource: Resource<Boolean>) :
  SourceActionAggregator() {

  /**
   * Only localSource is passed, and its Boolean value is not read here.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource)
}
