package oneapp.usecases.user

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import user.ContactListState
import user.ContactsUseCase

/**
 * Streams the roadside assistance contacts from the account repository as a
 * [GetRSAContactsUCState], starting from a loading state. The contacts come sorted by their order.
 */
internal class GetRSAContactsUC(
    private val userRepository: AccountRepository
) : ContactsUseCase {
    override fun invoke(): Flow<ContactListState> = runSuspend(
        startWith = GetRSAContactsUCState(isLoading = true),
        onError = { GetRSAContactsUCState(errors = errorStates(it)) },
    ) {
        userRepository.getRsaContacts().let { agg ->
            GetRSAContactsUCState(
                errors = agg.collectSources(),
                data = sortContacts(agg.remoteSourceData.data.orEmpty())
            )
        }
    }
}
