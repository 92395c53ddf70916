package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioStatusUseCase

/**
 * Defaults: not loading, no privorio installed, isDKEnrolled false, and no errors.
 */
internal data class DashboardEmptyState(
    override val isLoading: Boolean = false,
    override val isPrivorioInstalled: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isDKEnrolled: Boolean = false,
) : PrivorioStatusUseCase {

    override fun hasError(): Boolean {
        return super.hasError()
    }

}
