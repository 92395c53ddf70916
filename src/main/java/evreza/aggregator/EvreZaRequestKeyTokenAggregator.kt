package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaRequestKeyTokenAggregator(
  val sdkSource: Resource<String>
) : SourceActionAggregator() {

  /**
   * Only sdkSource is passed, and the token string is not read here.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
