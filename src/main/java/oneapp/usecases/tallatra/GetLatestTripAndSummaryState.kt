/*
 * Immutable result holding a TallaTraSummary and a DAType alongside errors and a loading flag;
 * VehicleStatusSnapshot reads them through getters that return the stored fields unchanged, null
 * by default.
 */
package oneapp.usecases.tallatra

import bratenia.VehicleStatusSnapshot
import jalnonia.TallaTraSummary
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.vehicle.DAType

internal data class GetLatestTripAndSummaryState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val summary: TallaTraSummary? = null,
    val daType: DAType? = null,
) : VehicleStatusSnapshot {

    override val vehicleStatus: TallaTraSummary?
        get() = summary
    override val vehicleType: DAType?
        get() = daType
}
