/*
 * Wraps the SDK's RegistrationState Resource so that SourceActionAggregator's inherited
 * filterAggregators can collect its errors.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import app.evreza.EvreZaManager.RegistrationState
import oneapp.domain.internal.bases.source.Resource

data class DKLibInitStatusAggregator(
  val sdkSource: Resource<RegistrationState>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)

}
