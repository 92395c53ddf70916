/*
 * Turns the repository's set-device-locale call into a flow of states. It starts with a loading
 * state, and onError maps an error to one use-case error.
 */
package oneapp.usecases.accountsettings

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import userprofile.UserConsentStreamUseCase
import userprofile.UserFlagUseCase

class SetDeviceLocaleUC(
    private val repository: AccountRepository
) : UserConsentStreamUseCase {

    override fun invoke(): Flow<UserFlagUseCase> = runSuspend(
        startWith = SetDeviceLocaleUCState(isLoading = true),
        onError = { SetDeviceLocaleUCState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        // The aggregator's collected source errors become the final state, with isLoading left at
        // false.
        val aggregator = repository.setDeviceLocale()
        SetDeviceLocaleUCState(aggregator.collectSources())
    }
}
