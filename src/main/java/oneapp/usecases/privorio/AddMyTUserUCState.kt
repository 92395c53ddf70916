package oneapp.usecases.privorio

import app.valneto.PrivorioInfo
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * Privorio data is null until a value is passed in.
 */
public data class AddMyTUserUCState(
    public override val isLoading: Boolean = false,
    private val privorioDetails: Privorio.Details? = null,
    public override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioInfo {
    /**
     * Returns the private privorioDetails as the interface's info.
     */
    override val info: Privorio.Details?
        get() = privorioDetails
}
