/*
 * Wraps a local Resource of EvreZaCalibrationData for error collection.
 */
package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.source.Resource

data class GetEvreZaCalibrationLocalDataAggregator(
  val localSource: Resource<EvreZaCalibrationData>
) : SourceActionAggregator() {

  /**
   * The local source alone is passed to the inherited filterAggregators.
   */
  override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource)
}
