package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaActionFlagAggregator(
  val sdkSource: Resource<Boolean>
) : SourceActionAggregator() {

  /**
   * Only sdkSource is passed, and its Boolean flag is not read here.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
