/*
 * Wraps the SDK Resource carrying OwnerData and gets its errors from the inherited
 * filterAggregators, with no other source involved.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaGuestVehicle.OwnerData
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaGetTaskUserPIIAggregator(
  val sdkSource: Resource<OwnerData>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
