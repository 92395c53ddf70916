/*
 * Wraps a local Resource holding a list of EvreZaGuestVehicle.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

data class GetEvreZaGuestVehicleAggregator(
  val localSource: Resource<List<EvreZaGuestVehicle>>
) : SourceActionAggregator() {

  /**
   * Returns the error list that filterAggregators builds from the local source.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource)
}
