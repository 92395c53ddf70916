/*
 * Drives phone verification for a PIN screen as a flow of states. A shared code state starts with
 * no code. requestPin clears it and submitVerificationCode stores a code, and each change restarts
 * the update request inside the stream that invoke returns. With no code the profile's primary
 * phone is sent; with a code only the code is sent, and a failed check refreshes the access token.
 * Profile and auth errors are merged into every emitted state.
 */
package oneapp.usecases.evreza

import aggregate.AccountRepository
import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.locale.AuthData
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.dto.user.UserDetails.PhoneNumber.PhoneType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.PinUseCase
import app.evreza.usecase.UserVerificationState
import user.SessionStateUseCase
import user.UpdateUserUseCase

class EvreZaPhoneVerifyViewUC(
  private val updateAndVerifyProfileDataUC: UpdateUserUseCase,
  private val appRepository: AggregatorProvider,
  private val userRepository: AccountRepository,
  private val refreshFRAccessTokenUC: SessionStateUseCase
) : PinUseCase {

    /**
     * CodeState has no equals, so each assignment is a new value and re-emits even when the code
     * repeats or stays null. The initial null code makes the first collection send the phone
     * number.
     */
    private val state: MutableStateFlow<CodeState> = MutableStateFlow(CodeState(null))

    override fun requestPin() {
        state.value = CodeState(null)
    }

    override fun submitVerificationCode(verificationCode: String) {
        state.value = CodeState(verificationCode)
    }

    override operator fun invoke(): Flow<UserVerificationState> {
        return runFlow(EvreZaPhoneVerifyViewUCState(isLoading = true), ::errorState) {
            // The profile and auth aggregator are read once per invoke. Every later pin request or
            // code submission reuses this snapshot, including the guid.
            val userDetails = userRepository.getUserProfile()
            val authDataAggregator = appRepository.getAuthAggregator()
            getVerifyStream(userDetails.localSource.data, authDataAggregator.authData).map {
                // Example: aggregator error A, profile error P and substate error S give errors
                // [A, P, S]. Loading, phone and the from-flags come only from the substate.
                EvreZaPhoneVerifyViewUCState(
                    errors = authDataAggregator.errors + userDetails.errors + it.errors,
                    isLoading = it.isLoading,
                    customerPhone = it.customerPhone,
                    fromVerification = it.fromVerification,
                    fromRefreshToken = it.fromRefreshToken
                )
            }.onStart {
                // Emitted before any request result, so the screen first shows loading with the
                // locally stored primary phone.
                emit(
                    EvreZaPhoneVerifyViewUCState(
                        errors = userDetails.errors + authDataAggregator.errors,
                        isLoading = true,
                        customerPhone = userDetails.localSource.data?.primaryPhoneNumber
                    )
                )
            }
        }
    }

    private fun getVerifyStream(
        userDetails: UserDetails?,
        authData: AuthData
    ): Flow<VerificationSubstate> {
        // flatMapLatest cancels an in-flight request when a new code state arrives, so only the
        // latest pin request or code submission produces states.
        return state.flatMapLatest { state ->
            updateAndVerifyProfileDataUC.updateUser(
                if (state.code == null) {
                    // Without a code the phone number is sent; an unknown phone type is sent as mobile
                    UpdateAndVerifyProfileData(
                        String.empty,
                        authData.guid.orEmpty(),
                        phoneNumbers = userDetails?.primaryPhoneNumber?.let {
                            // This stays null when the profile or its primary phone is missing, so
                            // no phone list is sent then.
                            listOf(
                                it.copy(
                                    phoneType = when (it.phoneType) {
                                        PhoneType.UNKNOWN -> PhoneType.MOBILE
                                        else -> it.phoneType
                                    }
                                )
                            )
                        }
                    )
                } else {
                    // Only the code and guid are passed here; no phone list goes with a code
                    // submission.
                    UpdateAndVerifyProfileData(
                        String.empty,
                        authData.guid.orEmpty(),
                        verificationCode = state.code
                    )
                },
                state.code != null
            ).flatMapLatest {
                // fromVerification marks states that came from a code submission rather than a pin
                // request.
                val stateToEmit = VerificationSubstate(
                    errors = it.errors,
                    customerPhone = it.userData?.primaryPhoneNumber,
                    isLoading = it.isLoading,
                    fromVerification = state.code != null
                )

                // A failed code check refreshes the access token
                if (it.hasError() && (state.code != null))
                    // This runs for each erroring emission of the update flow. If the refresh
                    // fails, its errors replace the verification errors. Otherwise the
                    // verification state passes through unchanged.
                    refreshFRAccessTokenUC().loadingFlow().map { res ->
                        if (res.errors.isNotEmpty()) {
                            VerificationSubstate(
                                errors = res.errors,
                                fromRefreshToken = true,
                                isLoading = false,
                                fromVerification = true
                            )
                        } else {
                            stateToEmit
                        }
                    }
                else
                    flowOf(stateToEmit)
            }
        }
    }

    /**
     * Turns an exception into a state that carries just that error, with an unknown data source.
     */
    private fun errorState(error: Throwable) =
        EvreZaPhoneVerifyViewUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.Unknown()))
        )

    class CodeState(
        val code: String?
    )
    /**
     * Per-request state that invoke widens with the profile and auth errors.
     */
    data class VerificationSubstate(
        override val errors: List<Resource.Error<*>> = listOf(),
        override val isLoading: Boolean = false,
        val customerPhone: UserDetails.PhoneNumber? = null,
        val fromVerification: Boolean = false,
        val fromRefreshToken: Boolean = false
    ) : UseCaseState
}
