package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioStatusUseCase

/**
 * Defaults: not loading, no privorio installed, isDKEnrolled false, and no errors.
 */
internal data class DashboardEmptyState(
    override val isLoading: Boolean = false,
    val isPrivorioInstalled: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
    val isDKEnrolled: Boolean = false,
) : PrivorioStatusUseCase {
    // The empty dashboard reads isCharging for its wallboxes and isConnected for shared vehicles.
    override val isCharging: Boolean get() = isPrivorioInstalled
    override val isConnected: Boolean get() = isDKEnrolled


    override fun hasError(): Boolean {
        return super.hasError()
    }

}
