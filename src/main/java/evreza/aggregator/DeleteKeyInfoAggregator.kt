package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the sources
 */
data class DeleteKeyInfoAggregator(
  val sdkSource: Resource<Boolean>,
  val localSource: Resource<Boolean>
) : SourceActionAggregator() {

  // only the sdk source is collected
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
