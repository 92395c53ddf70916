package oneapp.usecases.support

import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.source.Resource
import usecases.VehicleListState

/**
 * Represents the feature state of support options, including Roadside Assistance, the support form
 * and Contact Us, together with the vehicles.
 */
data class GetSupportItemsUCState internal constructor(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val roadsideAssistanceEnabled: Boolean = false,
    private val supportFormEnabled: Boolean = false,
    private val contactUsEnabled: Boolean = false,
    private val vehicles: List<Vehicle2> = emptyList()
) : VehicleListState {

    /**
     * The flags and vehicles are private and read only through the VehicleListState getters;
     * the internal constructor keeps creation within this module, and every default is false or
     * empty.
     */
    override fun getVehicles() = vehicles

    override fun isRoadsideAssistanceEnabled() = roadsideAssistanceEnabled

    override fun isSupportFormEnabled() = supportFormEnabled

    override fun isContactUsEnabled() = contactUsEnabled
}
