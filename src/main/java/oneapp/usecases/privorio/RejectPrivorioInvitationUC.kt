/*
 * Rejects an invitation, identified by user email and charger serial number, as a one-shot
 * operation exposed as a flow. The flow emits a loading state, then a state holding the repository
 * result's errors. If the call throws, it emits a failure state instead.
 */
package oneapp.usecases.privorio

import app.valneto.UserConnectUseCase
import app.valneto.PrivorioStateFlagsUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class RejectPrivorioInvitationUC(
    private val privorioRepository: PrivorioService,
) : UserConnectUseCase {

    override fun connectUser(
        userEmail: String,
        serialNumber: String,
    ): Flow<PrivorioStateFlagsUseCase> {
        // Only the errors of the repository result are copied into the state; any other data it
        // carries is dropped.
        return runSuspend(
            startWith = RejectPrivorioInvitationState(isLoading = true),
            function = {
                RejectPrivorioInvitationState(
                    errors = privorioRepository.rejectPrivorioInvitation(userEmail, serialNumber).errors
                )
            },
            onError = { it.toFailureResult() }
        )
    }

    /**
     * Every exception type takes the else branch and becomes a single Resource.Error sourced from
     * DataSource2.UseCase().
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> RejectPrivorioInvitationState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }
}
