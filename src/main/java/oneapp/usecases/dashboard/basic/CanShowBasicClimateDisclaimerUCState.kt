/*
 * Holds the result of the basic climate disclaimer lookup as a RemoteStatusSnapshot, with empty
 * strings and a null canShow until a lookup fills them.
 */
package oneapp.usecases.dashboard.basic

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import evnonor.RemoteStatusSnapshot

data class CanShowBasicClimateDisclaimerUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val userRegion: String = String.empty(),
    val canShow: Boolean? = null,
    val selectedVehicleVin: String = String.empty()
) : RemoteStatusSnapshot {
    // The basic remote screen reads these fields through the RemoteStatusSnapshot names.
    override val description: String get() = userRegion
    /**
     * This stays null when no disclaimer data was found, so readers must handle null apart from
     * false.
     */
    override val isAvailable: Boolean? get() = canShow
    override val identifier: String? get() = selectedVehicleVin
}
