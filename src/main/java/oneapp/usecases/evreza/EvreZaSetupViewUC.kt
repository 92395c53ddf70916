/*
 * Builds the key setup screen state for a vehicle from vehicle and account readiness, key
 * existence, stored key info and device capabilities. observeSetupScreen first waits until both
 * combined streams are ready, and emits loading or error states until then. Once both are ready,
 * it combines a one-shot key existence check with the key loader's flow. Each resulting state
 * carries the Bluetooth, permission, biometric and phone verification values read at that moment.
 * transformLatest drops the running combination whenever the vehicle or account stream emits
 * again, and thrown exceptions become a single use-case error state.
 */
package oneapp.usecases.evreza

import aggregate.AccountRepository
import evreza.aggregator.EvreZaService
import app.domain.aggregators.AggregatorProvider
import feature.flags.FeatureFlags
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.isTrue
import app.feature.toggle.FeatureToggles
import app.evreza.usecase.SetupScreenState
import app.evreza.usecase.VehicleKeyUseCase
import app.evreza.usecase.VehicleKeyLoader
import app.vehicle.VehicleRuleUseCase

/**
 * The opt-in is required because transformLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EvreZaSetupViewUC(
    private val userRepository: AccountRepository,
    private val getEvreZaScreenUC: VehicleKeyLoader,
    private val evreZaRepository: EvreZaService,
    private val permissionProvider: FeatureToggles,
    private val bluetoothManager: FeatureFlags,
    private val biometricManager: BiometricManager,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    VehicleKeyUseCase {
    override fun observeSetupScreen(vehicleVin: String): Flow<SetupScreenState> =
        runFlow(
            startWith = EvreZaSetupViewUCState(
                isLoading = true,
            ),
            onError = { throwable -> throwable.toErrorState() },
        ) {
            // Each new vehicle/account pair cancels the previous inner work, so stale key lookups
            // for an earlier VIN or account stop emitting.
            getCombinedVehicleAccountStreams(vehicleVin)
                .transformLatest { (talriTia,accountSource) ->
                    if (!talriTia.isReady || !accountSource.isReady) {
                        // isLoading stays true only while neither stream has reported an error;
                        // for example, one account error gives isLoading false with just that
                        // error.
                        emit(
                            EvreZaSetupViewUCState(
                                errors = talriTia.errors + accountSource.errors,
                                isLoading = (talriTia.errors + accountSource.errors).isEmpty(),
                            )
                        )
                    } else {
                        // observeEvreZaExist emits once, and combine keeps pairing that single key
                        // state with every later key info state; each pairing also re-reads IDP
                        // data.
                        observeEvreZaExist(
                            vehicleVin = talriTia.vehicleVin,
                            accountGuid = accountSource.accountGuid,
                        ).combine(
                            getEvreZaScreenUC.loadKeys(talriTia.vehicleVin).loadingFlow()
                        ) { keyState, keyInfoState ->
                            val idpData = userRepository.getIdpData()
                            // lastScreen takes the enum entry whose ordinal equals screenNumber;
                            // missing key info or number becomes -1, and getOrNull returns null
                            // for it and for any out-of-range number.
                            EvreZaSetupViewUCState(
                                errors = keyInfoState.errors + idpData.collectSources() + keyState.errors,
                                isLoading = false,
                                isBluetoothEnabled = bluetoothManager.isEnabled(),
                                isBluetoothGranted = permissionProvider.isAvailable,
                                isBiometricEnabled = biometricManager.canAuthenticate(BiometricManager.Authenticators.STRONG),
                                isPhoneVerified = idpData.localSource.data?.phone?.isVerified.isTrue(),
                                lastScreen = EvreZaSetupScreenType.entries.getOrNull(keyInfoState.keyInfo?.screenNumber ?: -1),
                                isEvreZaExist = keyState.keyExist,
                                isEvreZaRotated = keyState.keyRotated,
                            )
                        }.also { emitAll(it) }
                    }
                }
        }
    /**
     * Reads the key info source once per call and reduces it to existence and rotation flags plus
     * the filtered errors.
     */
    private fun observeEvreZaExist(
        vehicleVin: String,
        accountGuid: String,
    ): Flow<KeySubState> =
        flow {
            val keyInfoSource = evreZaRepository.getKeyInfoSource(vehicleVin, accountGuid)
            // Key presence is judged from the key info the SDK source returns.
            val keyInfo = keyInfoSource.sdkSource.data
            // internal digital key errors are not reported to the screen
            val sources = keyInfoSource.collectSources().filter { it.throwable !is DKInternalException }
            // keyExist requires INSTALLED status, and keyRotated also requires isRotation to be
            // true, so a rotation flag on a key that is not installed leaves both false.
            emit(
                KeySubState(
                    errors = sources,
                    isLoading = false,
                    keyExist = keyInfo != null && keyInfo.keyStatus == EvreZaInfo.KeyStatus.INSTALLED,
                    keyRotated = keyInfo?.keyStatus == EvreZaInfo.KeyStatus.INSTALLED && keyInfo.isRotation.isTrue(),
                )
            )
        }
    /**
     * Holds the one-shot key result for the combine, and implements UseCaseState so its errors
     * merge with the others.
     */
    private data class KeySubState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val keyExist: Boolean,
        val keyRotated: Boolean,
    ) : UseCaseState
}

/**
 * Used by onError in observeSetupScreen to end the flow in a non-loading state with one use-case
 * error.
 */
private fun Throwable.toErrorState() =
    EvreZaSetupViewUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = this,
                type = DataSource2.UseCase(),
            ),
        ),
        isLoading = false,
    )
