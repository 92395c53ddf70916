/*
 * Holds one remote Resource of EvreZaUnlockHSMStatus and passes only that source to the inherited
 * filterAggregators to get its error list.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaUnlockHSMStatus
import oneapp.domain.internal.bases.source.Resource

data class CheckUnlockHsmStatusAggregator(val remoteSource: Resource<EvreZaUnlockHSMStatus>) :
  SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)

}
