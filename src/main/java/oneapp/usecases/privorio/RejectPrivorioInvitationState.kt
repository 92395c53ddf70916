package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioStateFlagsUseCase

data class RejectPrivorioInvitationState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioStateFlagsUseCase {

    /**
     * Delegates to the PrivorioStateFlagsUseCase default, adding no rule of its own.
     */
    override fun hasError(): Boolean {
        return super.hasError()
    }

}
