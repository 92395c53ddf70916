package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.internal.bases.source.Resource

/**
 * Evaluates Security Lock Aggregator for entire sources
 * @property localSource source from local of type Calibration Asset data
 * */
data class GetEvreZaSecurityLockLocalDataAggregator(
    val localSource: Resource<List<CalibrationAsset>>,
) : SourceActionAggregator() {

    /**
     * Only the local calibration asset list is checked, so its error is the only one reported.
     */
    override fun collectSources() =
        filterAggregators(localSource)
}
