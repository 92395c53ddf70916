/*
 * Turns account deletion into a flow of DeleteAccountUCState values: a loading state first, then
 * one state per deletion result, with thrown errors turned into an error state.
 */
package oneapp.usecases.accountsettings.deleteaccount

import aggregate.AccountRepository
import app.evreza.usecase.KeyNamesUseCase
import flowusecase.FlowUseCase
import flowusecase.StatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class DeleteAccountUC(
    private val userRepository: AccountRepository,
    private val dkRemoveVehicleUC:KeyNamesUseCase,
) : FlowUseCase {
    override fun observe(): Flow<StatusUseCase> = runFlow(
        DeleteAccountUCState(isLoading = true),
        ::errorState
    ) {
        // The account is deleted for each value emitted by the digital key flow
        dkRemoveVehicleUC.observeNames().loadingFlow().mapLatest {
            // Because of mapLatest, a new upstream value cancels a deletion still in progress and
            // starts a fresh one.
            val response = userRepository.deleteAccount()
            DeleteAccountUCState(
                deleteAccountResp = response.source.data,
                errors = response.errors,
            )
        }
    }

    /**
     * Wraps the throwable as the only error, tagged with a use-case source, and leaves isLoading
     * false.
     */
    private fun errorState(error: Throwable) =
        DeleteAccountUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    error,
                    DataSource2.UseCase()
                )
            )
        )
}
