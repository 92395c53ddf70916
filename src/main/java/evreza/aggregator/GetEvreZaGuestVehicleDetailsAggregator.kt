/*
 * Wraps a local Resource of EvreZaGuestVehicle.Details.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

data class GetEvreZaGuestVehicleDetailsAggregator(
  val localSource: Resource<EvreZaGuestVehicle.Details>
) : SourceActionAggregator() {

  /**
   * Only the local source feeds filterAggregators when errors are gathered.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource)
}
