package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import remote.usecase.ClimateStatusState

/**
 * Immutable snapshot behind ClimateStatusState. The defaults mean not loading, no errors, no
 * status, empty country code and no VIN. Use copy to change fields.
 */
data class GetBriroRoStatusDetailsUCState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val climateStatus: ClimateStatus? = null,
    private val countryCode: String = String.empty(),
    private val hasClimateStartEngine: Boolean = false,
    private val vehicleVin: String? = null
) : ClimateStatusState {
    override fun isLoading(): Boolean = isLoading
    override fun isActive(): Boolean = hasClimateStartEngine
    override fun getErrors() = errors
    override fun getClimateStatus(): ClimateStatus? = climateStatus
    override fun getStatusText(): String = countryCode
    override fun getTemperatureText(): String? = vehicleVin
}
