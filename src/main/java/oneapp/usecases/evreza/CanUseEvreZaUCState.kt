/*
 * Immutable state carrying a loading flag, errors and whether a key exists, reported through
 * KeyAuthState.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyAuthState
import oneapp.domain.internal.bases.source.Resource

data class CanUseEvreZaUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val keyExist: Boolean = false,
) : KeyAuthState {
    /**
     * True only when keyExist is true.
     */
    override val isAuthorized: Boolean
        get() = keyExist
}
