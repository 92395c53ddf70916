/*
 * Carries the SDK Resource for an EvreZaActionResult with an EmptyPayload. Only that one source is
 * passed to filterAggregators when errors are collected.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.EmptyPayload
import oneapp.domain.internal.bases.source.Resource

/**
 * used to wrap resource from the source
 */
data class EvreZaActionEmptyPayloadAggregator(
  val sdkSource: Resource<EvreZaActionResult<EmptyPayload>>
) : SourceActionAggregator() {

  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sdkSource)
}
