/*
 * Invites another user to a privorio by serial number and names the current account holder as the
 * inviter. The inviter's first name is fetched first, then the last name. Both are combined with
 * the serial number and invitee email into an AddMyTUserModel, which is sent through the privorio
 * service. Each failure path becomes a state in the returned flow, and runSuspend is given a
 * loading state to start with.
 */
package oneapp.usecases.privorio

import aggregate.AccountRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.privorio.aggregate.PrivorioService
import app.privorio.model.AddMyTUserModel
import app.valneto.PrivorioInfo
import app.valneto.PrivorioInviteUseCase

class AddMyTUserUC(
    private val privorioRepository: PrivorioService,
    private val userRepository: AccountRepository,
) : PrivorioInviteUseCase {
    override fun invite(serialNumber: String, inviteeEmail: String): Flow<PrivorioInfo> = runSuspend(
        startWith = AddMyTUserUCState(isLoading = true),
        onError = { throwable ->
            AddMyTUserUCState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unknown())))
        },
    ) {
        val fetchUserNameAggregator = userRepository.fetchUserName()
        // When hasSources() is true, the lookup's errors end the flow here, so the last name is
        // never fetched and no invite is sent.
        if (fetchUserNameAggregator.hasSources()) return@runSuspend AddMyTUserUCState(errors = fetchUserNameAggregator.errors)
        val fetchUserLastNameAggregator = userRepository.fetchUserLastName()
        // The same early return applies to the last-name lookup, which happens before the model is
        // built.
        if (fetchUserLastNameAggregator.hasSources()) return@runSuspend AddMyTUserUCState(errors = fetchUserLastNameAggregator.errors)
        val model = AddMyTUserModel(
            serialNumber = serialNumber,
            inviteeEmail = inviteeEmail,
            inviterFirstName = fetchUserNameAggregator.userNameSourceData.data.orEmpty(),
            inviterLastName = fetchUserLastNameAggregator.userLastNameSourceData.data.orEmpty(),
        )
        val aggregator = privorioRepository.addMyTUser(model)
        // The remote privorio data is returned together with any errors, even when errors are
        // present.
        AddMyTUserUCState(
            privorioDetails = aggregator.remoteSource.data,
            errors = aggregator.errors,
        )
    }
}
