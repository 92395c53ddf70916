/*
 * Produces a stream of invitation states for the signed-in user's email. runSuspend gets a loading
 * start state, an error mapper and a block that reads the auth aggregator first, and queries
 * invitations by email only when the aggregator reports no sources. Either branch returns exactly
 * one state.
 */
package oneapp.usecases.privorio

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.privorio.aggregate.PrivorioService
import app.valneto.PrivorioInfoHolder
import app.valneto.WallboxesUseCase

class GetPrivorioInvitationsUC(
    private val privorioRepository: PrivorioService,
    private val appRepository: AggregatorProvider,
) : WallboxesUseCase {

    /**
     * Single-entry error list tagged as a use-case source, used when the block throws.
     */
    private fun errorState(throwable: Throwable) =
        GetPrivorioInvitationsState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = throwable,
                    type = DataSource2.UseCase(),
                ),
            ),
        )

    override operator fun invoke(): Flow<PrivorioInfoHolder> = runSuspend(
        startWith = GetPrivorioInvitationsState(
            isLoading = true,
        ),
        onError = { throwable ->
            errorState(throwable)
        },
    ) {
        val authAggregator = appRepository.getAuthAggregator()
        // Auth errors are reported without requesting the invitations
        if (authAggregator.hasSources()) {
            // Only errors are set here, so the invitation data stays at the state's default.
            GetPrivorioInvitationsState(
                errors = authAggregator.collectSources(),
            )
        } else {
            // A missing email goes through orEmpty, so the request is still made rather than
            // skipped.
            val email = authAggregator.authData.email.orEmpty()
            val res = privorioRepository.getPrivorioInvitations(
                email = email,
            )
            // Errors from all sources of the invitations result are kept, but the model is taken
            // from the remote source only.
            GetPrivorioInvitationsState(
                errors = res.collectSources(),
                privorioInvitationModel = res.remoteSource.data,
            )
        }
    }
}
