/*
 * Immutable state holding a loading flag, optional details and errors; every default means idle
 * with nothing loaded.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioModelUseCase
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class DeleteRfidCardUCState(
    override val isLoading: Boolean = false,
    val privorioDetails: Privorio.Details? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioModelUseCase {
    /**
     * Stays null for as long as privorioDetails is null.
     */
    override val privorioModel: Privorio.Details? get() = privorioDetails
}
