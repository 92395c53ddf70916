/*
 * Wraps a remote String Resource.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UnlockHsmAggregator(val remoteSource: Resource<String>) : SourceActionAggregator() {

  /**
   * Errors come from filterAggregators applied to remoteSource alone.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)

}
