package oneapp.usecases.evreza

import aggregate.AccountRepository
import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.usecases.evreza.SharedEvreZaFilterParam
import oneapp.utilsnative.extensions.asFlow
import usecase.GuestInvitesState
import app.evreza.usecase.KeyResultUseCase
import app.evreza.usecase.SharedKeyFilterUseCase
import app.evreza.usecase.SignatureStateUseCase
import usecase.SyncAssetDataUC

internal class EvreZaDashboardGuestInvitesUC(
    private val evreZaGetSharedKeysUC: SharedKeyFilterUseCase,
    private val evreZaEnrollUserDeviceUC: SignatureStateUseCase,
    private val syncAssetDataUC: SyncAssetDataUC,
    private val userRepository: AccountRepository,
    private val evreZaRepository: EvreZaService,
    private val biometricManager: BiometricManager,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck
) : AEvreZaGuestEnabledBaseUC(
    observeAppFeaturesUC, dkSupportCheck
),
    KeyResultUseCase {
    override fun handleResult(result: DKSignatureResult) =
        evreZaEnrollUserDeviceUC.onSetupResult(result)

    override operator fun invoke(): Flow<GuestInvitesState> = runFlow(
        EvreZaDashboardGuestInvitesState(
            isLoading = true
        ),
        ::createErrorState
    ) {
        // flatMapLatest cancels the running signature, enrollment or invite flow whenever the
        // guest-enabled status changes.
        getGuestEnabledStatusStream().flatMapLatest { status ->
            if (status != DKGuestEnabledStatus.ENABLED)
                return@flatMapLatest asFlow(
                    EvreZaDashboardGuestInvitesState()
                )

            val signatureResult = evreZaRepository.signChallenge()

            // Any signature error stops here, before the enrollment or invite calls.
            if (signatureResult.hasSources())
                return@flatMapLatest asFlow(
                    EvreZaDashboardGuestInvitesState(
                        errors = signatureResult.collectSources()
                    )
                )

            // An already signed device goes straight to the invites
            if (signatureResult.sdkSource.data ?: false)
                // Null signature data counts as unsigned and leads to the enrollment checks.
                getInvites()
            else
                checkUserDeviceEnrollmentPrerequisites()
        }
    }

    // Enrollment needs a verified phone and strong biometrics
    private fun checkUserDeviceEnrollmentPrerequisites():
        Flow<EvreZaDashboardGuestInvitesState> = flowOf(true).flatMapLatest {
        // flowOf(true).flatMapLatest defers the IDP lookup and biometric check until collection,
        // so each collection reads them fresh rather than once when the flow is built.
        val idpResource = userRepository.getIdpData()

        val idpData = idpResource.localSource.data

        // Missing local IDP data or phone counts as unverified.
        val isPhoneVerified = idpData?.phone?.isVerified ?: false

        val canUseStrongBiometric =
            biometricManager.canAuthenticate(BiometricManager.Authenticators.STRONG)

        // If either check fails, the state asks for enrollment and carries the IDP errors instead
        // of starting it.
        if (isPhoneVerified && canUseStrongBiometric)
            enrollUserDevice()
        else
            asFlow(
                EvreZaDashboardGuestInvitesState(
                    shouldEnrollDevice = true,
                    errors = idpResource.errors
                )
            )
    }

    private fun enrollUserDevice(): Flow<EvreZaDashboardGuestInvitesState> =
        handleErrors(evreZaEnrollUserDeviceUC()).flatMapLatest { state ->
            if (state.hasError && !state.isSigned) {
                getInvites()
            } else {
                asFlow(
                    EvreZaDashboardGuestInvitesState(
                        isUserDeviceSigned = state.isSigned,
                        userDeviceSignature = state.signature,
                        errors = state.errors,
                        isLoading = state.isLoading
                    )
                )
            }
        }

    // Not yet accepted shared keys, together with the asset sync errors
    private fun getInvites(): Flow<EvreZaDashboardGuestInvitesState> =
        handleErrors(syncAssetDataUC()).flatMapLatest { syncAssetDataState ->
            handleErrors(evreZaGetSharedKeysUC(SharedEvreZaFilterParam.NotYetAccepted)).map {
                // Each sync emission restarts the shared-key query. The result merges both error
                // lists and stays loading while either source is loading.
                EvreZaDashboardGuestInvitesState(
                    invites = it.sharedKeys,
                    errors = it.errors + syncAssetDataState.errors,
                    isLoading = it.isLoading || syncAssetDataState.isLoading
                )
            }
        }

    /**
     * A thrown error becomes a single SDK-sourced error in an otherwise default state.
     */
    private fun createErrorState(error: Throwable) =
        EvreZaDashboardGuestInvitesState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.SDK()
                )
            )
        )
}
