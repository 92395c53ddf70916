package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioHolderUseCase

/**
 * Starts with null privorio details, not loading, and no errors; read details null-safely.
 */
data class DeleteMyTUserUCState(
    override val isLoading: Boolean = false,
    val privorioDetails: Privorio.Details? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioHolderUseCase {

    override val privorio: Privorio.Details? get() = privorioDetails

    override fun hasError(): Boolean {
        return super.hasError()
    }
}
