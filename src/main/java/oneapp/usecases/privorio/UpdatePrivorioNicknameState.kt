/*
 * Loading and error state for updating a nickname, as CommandSentState, with no payload.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.CommandSentState

data class UpdatePrivorioNicknameState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : CommandSentState {

    /**
     * Keeps the CommandSentState default.
     */
    override fun hasError(): Boolean {
        return super.hasError()
    }

}
