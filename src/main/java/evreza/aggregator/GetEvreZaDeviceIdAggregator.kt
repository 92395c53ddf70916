/*
 * Wraps the SDK Resource whose EvreZaActionResult carries a DeviceIdPayload.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.DeviceIdPayload
import oneapp.domain.internal.bases.source.Resource

data class GetEvreZaDeviceIdAggregator(
  val sdkSource: Resource<EvreZaActionResult<DeviceIdPayload>>
) : SourceActionAggregator() {

  /**
   * The single SDK source is handed to filterAggregators, and its resulting Resource.Error list is
   * returned.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
