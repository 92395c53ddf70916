package oneapp.usecases.privorio

import app.valneto.PrivorioDetailState
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * Privorio data is null until a value is passed in.
 */
public data class UpdateRfidCardNicknameState(
    public override val isLoading: Boolean = false,
    private val privorioDetails: Privorio.Details? = null,
    public override val errors: List<Resource.Error<*>> = emptyList()
) : PrivorioDetailState {
    /**
     * Returns the private privorioDetails under the interface's details name.
     */
    override val details: Privorio.Details?
        get() = privorioDetails
}
