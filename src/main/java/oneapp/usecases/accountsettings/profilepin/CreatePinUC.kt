/*
 * Sets a profile PIN for the profile named by the auth aggregator's guid and reports the command
 * result as a CreatePinUCState stream. observeByPin gives runSuspend a loading state, a mapper
 * that tags a thrown exception with the default data source, and a block. The block reads the guid
 * and sends it with the PIN to the profile-pin use case.
 */
package oneapp.usecases.accountsettings.profilepin

import app.domain.aggregators.AggregatorProvider
import app.profile.SetProfilePin
import app.profilepin.ProfilePinUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import usecases2.FlaggedUseCase
import usecases2.PinUseCase

class CreatePinUC(
    private val appRepository: AggregatorProvider,
    private val pinRepo: ProfilePinUseCase
) : PinUseCase {

    override fun observeByPin(pin: String): Flow<FlaggedUseCase> {
        return runSuspend(
            CreatePinUCState(
                isLoading = true,
                createPinResp = null
            ),
            { e ->
                CreatePinUCState(
                    errors = listOf(Resource.Error<Any>(e, DataSource2.Default())),
                    createPinResp = null
                )
            },
            {
                val authData = appRepository.getAuthAggregator()

                val response = pinRepo.setProfilePin(
                    SetProfilePin(
                        authData.guidSourceData.data.orEmpty(),
                        pin
                    )
                )

                // Repository errors and response data pass through unchanged, and createPinResp is
                // null whenever the response carries no data.
                CreatePinUCState(
                    errors = response.errors,
                    createPinResp = response.source.data
                )
            })
    }
}
