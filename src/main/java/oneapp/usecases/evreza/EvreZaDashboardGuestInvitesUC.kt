/*
 * Produces the stream of guest-invite dashboard states. If the guest feature is enabled, it signs
 * a challenge and then either loads pending shared-key invites or checks prerequisites and enrolls
 * the device. Control passes from checkGuestDKEnabled through signChallenge to getInvites, or to
 * checkUserDeviceEnrollmentPrerequisites, then enrollUserDevice, then getInvites. Each stage
 * chains with flatMapLatest, so a new upstream emission cancels the branch it started before.
 * runFlow seeds a loading state and turns thrown errors into states through createErrorState.
 */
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
import app.evreza.usecase.PersonaTaskState
import app.evreza.usecase.KeyResultUseCase
import app.evreza.usecase.SharedKeyFilterUseCase
import app.evreza.usecase.SignatureStateUseCase
import app.evreza.usecase.KeyStateFlowUseCase

internal class EvreZaDashboardGuestInvitesUC(
    private val evreZaGetSharedKeysUC: SharedKeyFilterUseCase,
    private val evreZaEnrollUserDeviceUC: SignatureStateUseCase,
    private val syncAssetDataUC: KeyStateFlowUseCase,
    private val userRepository: AccountRepository,
    private val evreZaRepository: EvreZaService,
    private val biometricManager: BiometricManager,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck
) : AEvreZaGuestEnabledBaseUC(
    observeAppFeaturesUC, dkSupportCheck
),
    KeyResultUseCase {
    /**
     * Passes a signature result to the same enrollment use case whose flow enrollUserDevice
     * collects.
     */
    override fun handleResult(result: DKSignatureResult) =
        evreZaEnrollUserDeviceUC.onSetupResult(result)

    override operator fun invoke(): Flow<PersonaTaskState> = runFlow(
        EvreZaDashboardGuestInvitesState(
            isLoading = true
        ),
        ::createErrorState
    ) {
        checkGuestDKEnabled().flatMapLatest { status ->
            if (status != DKGuestEnabledStatus.ENABLED)
                // Any status other than ENABLED ends here with a default-argument state, before
                // any challenge is signed.
                return@flatMapLatest EvreZaDashboardGuestInvitesState().asFlow()

            val signatureResult = evreZaRepository.signChallenge()

            // Signing errors are shown as they are, and neither invites nor enrollment are
            // attempted.
            if (signatureResult.hasSources())
                return@flatMapLatest EvreZaDashboardGuestInvitesState(
                        errors = signatureResult.collectSources()
                    ).asFlow()

            // An already signed device goes straight to the invites
            if (signatureResult.sdkSource.data ?: false)
                // Null SDK data counts as unsigned, so the prerequisite checks run instead.
                getInvites()
            else
                checkUserDeviceEnrollmentPrerequisites()
        }
    }

    // Enrollment needs a verified phone and strong biometrics
    private fun checkUserDeviceEnrollmentPrerequisites():
        Flow<EvreZaDashboardGuestInvitesState> = flowOf(true).flatMapLatest {
        // Wrapping in flowOf(true) defers these repository and biometric reads until the flow is
        // collected.
        val idpResource = userRepository.getIdpData()

        val idpData = idpResource.localSource.data

        // Missing IDP data or phone counts as unverified.
        val isPhoneVerified = idpData?.phone?.isVerified ?: false

        val canUseStrongBiometric =
            biometricManager.canAuthenticate(BiometricManager.Authenticators.STRONG)

        if (isPhoneVerified && canUseStrongBiometric)
            enrollUserDevice()
        else
            EvreZaDashboardGuestInvitesState(
                    needAdditionalStep = true,
                    errors = idpResource.errors
                ).asFlow()
    }

    private fun enrollUserDevice(): Flow<EvreZaDashboardGuestInvitesState> =
        evreZaEnrollUserDeviceUC().loadingFlow().flatMapLatest { state ->
            if (state.isIdle && !state.isSigned) {
                getInvites()
            } else {
                EvreZaDashboardGuestInvitesState(
                        needAuthenticate = state.isSigned,
                        dkSignature = state.signature,
                        errors = state.errors,
                        isLoading = state.isLoading
                    ).asFlow()
            }
        }

    // Not yet accepted shared keys, together with the asset sync errors
    private fun getInvites(): Flow<EvreZaDashboardGuestInvitesState> =
        syncAssetDataUC().loadingFlow().flatMapLatest { syncAssetDataState ->
            evreZaGetSharedKeysUC.observeFilteredKeys(SharedEvreZaFilterParam.NotYetAccepted).loadingFlow().map {
                // Errors from both sources are concatenated, and the state shows loading while
                // either source still loads. Each sync emission restarts the key observation.
                EvreZaDashboardGuestInvitesState(
                    assetPersonaTasks = it.assetPersonaTasks,
                    errors = it.errors + syncAssetDataState.errors,
                    isLoading = it.isLoading || syncAssetDataState.isLoading
                )
            }
        }

    /**
     * Wraps any thrown error as a single SDK-typed error entry.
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
