/*
 * Accepts a privorio invitation for an email and serial number and returns the outcome as a flow
 * of states. runSuspend is given a loading state to start with, and any thrown error becomes a
 * state with one error of unknown source.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.valneto.PrivorioFeature
import app.valneto.PrivorioAccessUseCase

class AcceptPrivorioInvitationUC(
    private val privorioRepository: PrivorioService,
) : PrivorioAccessUseCase {
    override fun grantAccess(userEmail: String, serialNumber: String): Flow<PrivorioFeature> = runSuspend(
        startWith = AcceptPrivorioInvitationState(isLoading = true),
        onError = { throwable ->
            AcceptPrivorioInvitationState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unknown())))
        },
    ) {
        // Only the returned errors are kept, so an empty list is the only sign of success.
        val aggregator = privorioRepository.acceptPrivorioInvitation(userEmail, serialNumber)
        AcceptPrivorioInvitationState(errors = aggregator.errors)
    }
}
