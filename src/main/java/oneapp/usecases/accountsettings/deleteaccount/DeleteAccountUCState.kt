/*
 * Immutable status snapshot for account deletion, where every field defaults to a state that is
 * not loading, has no errors and has no response.
 */
package oneapp.usecases.accountsettings.deleteaccount

import command.response.CommandResponseStatus
import flowusecase.StatusUseCase
import oneapp.domain.internal.bases.source.Resource

data class DeleteAccountUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val deleteAccountResp: CommandResponseStatus<Boolean>? = null,
): StatusUseCase {
    /**
     * Null until a deletion response has arrived.
     */
    override fun observeStatus(): CommandResponseStatus<Boolean>? = deleteAccountResp
}
