/*
 * Holds a climate status request's errors, loading flag and result for the ClimateStatusState
 * interface, exposing private fields through renamed interface properties.
 */
package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import remote.usecase.ClimateStatusState

data class GetBriroRoStatusDetailsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val climateStatus: ClimateStatus? = null,
    private val countryCode: String = String.empty(),
    private val hasClimateStartEngine: Boolean = false,
    private val vehicleVin: String? = null
) : ClimateStatusState {
    /**
     * Each getter reads its field on every access: isActive returns hasClimateStartEngine,
     * statusText returns countryCode, and temperatureText returns vehicleVin.
     */
    override val isActive: Boolean get() = hasClimateStartEngine
    override val statusText: String get() = countryCode
    override val temperatureText: String? get() = vehicleVin
}
