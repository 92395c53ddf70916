/*
 * Works out, as a flow of states, whether the selected vehicle's owner may see a setup card or
 * manage the key. invoke passes runFlow a loading start state and an error-to-state mapper, then
 * turns each state from the parent's invokeBase into a CanShowOwnerSetupEvreZaUCState. Only the
 * incomplete-verification branch opens a second stream, the repository's key screen, and its
 * results carry the isBluetoothAndBiometricReady answer as hasHardware. hasKeyInfoChanged compares
 * two aggregator snapshots by key status, BLE registration, connect acceptance and sources.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyFlags
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyRefreshUseCase
import app.evreza.usecase.KeyStateUseCase
import app.vehicle.VehicleRuleUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import feature.flags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.utilsnative.extensions.orEmpty

/**
 * Only the repository and the two hardware checkers are kept as fields for use here; every other
 * dependency is handed straight to ABaseDKOwnerStateCheckingUC.
 */
class CanShowOwnerSetupEvreZaUC(
        private val evreZaRepository: EvreZaService,
        private val bluetoothManager: FeatureFlags,
        private val biometricManager: BiometricManager,
        dkFileLogger: EvreZaFileLogger,
        observeSyncAllKeysUC: KeyStateUseCase,
        observeSyncAssetDataUC: KeyListUseCase,
        appFeaturesUC: AppFeatureStreamUseCase,
        getSelectedVehicleUC: VehicleRuleUseCase,
        appRepository: AggregatorProvider,
        dkSupportCheck: IDKSupportCheck,
) : ABaseDKOwnerStateCheckingUC(
        evreZaRepository,
        observeSyncAllKeysUC,
        observeSyncAssetDataUC,
        dkFileLogger,
        appFeaturesUC,
        dkSupportCheck,
        getSelectedVehicleUC,
        appRepository
), KeyRefreshUseCase {

  /**
   * Each base state maps to exactly one branch below, and only the incomplete branch can emit more
   * than once per base state.
   */
  override fun invoke(): Flow<KeyFlags> =
          runFlow(
                  startWith = CanShowOwnerSetupEvreZaUCState(isLoading = true),
                  onError = { error ->
                    CanShowOwnerSetupEvreZaUCState(
                            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
                    )
                  }) {

                    // flatMapLatest drops the inner flow of the previous base state, so a key
                    // screen subscription opened for an older state stops when a new base state
                    // arrives.
                    invokeBase(null).flatMapLatest { baseState ->
                      val verifySubstateErrors = baseState.verifyState?.errors.orEmpty()
                      val selectedVehicleVin = baseState.vin.orEmpty()
                      when {
                        // Loading is checked first, so a loading base state is reported as loading
                        // together with its errors, even when vin and verifyState are already set.
                        baseState.isLoading -> {
                          CanShowOwnerSetupEvreZaUCState(
                                  errors = baseState.errors,
                                  isLoading = baseState.isLoading,
                          )
                                  .let { flowOf(it) }
                        }
                        // All three conditions must hold; a base state with no errors but a
                        // missing vin or verifyState falls to the last branch and yields a state
                        // with no flags set.
                        baseState.errors.isEmpty() &&
                                baseState.vin != null &&
                                baseState.verifyState != null -> {
                          // Order matters: verify errors are checked before completeness, so a
                          // verify state that has errors gives canManage false even if isComplete
                          // would be true.
                          baseState.verifyState.run {
                            when {
                              baseState.verifyState?.errors.orEmpty().isNotEmpty() ->
                                      CanShowOwnerSetupEvreZaUCState(
                                              errors = verifySubstateErrors,
                                              canManage = false,
                                      )
                                      .let { flowOf(it) }
                              // Past the first branch verifySubstateErrors is empty, so errors
                              // here come only from the key screen sources. The hardware check
                              // runs once per base state, not on every key screen emission.
                              baseState.verifyState?.isIncomplete() == true ->
                                      flowOf(isBluetoothAndBiometricReady())
                                              .flatMapLatest {
                                                // flowStarted becomes true as soon as the key screen
                                                // holds data; an empty accountGuid is passed through
                                                // as-is when the base state has none.
                                                evreZaRepository
                                                        .observeKeyScreenFor(
                                                                selectedVehicleVin,
                                                                baseState.accountGuid.orEmpty()
                                                        )
                                                        .map { r ->
                                                          CanShowOwnerSetupEvreZaUCState(
                                                                  errors =
                                                                          r.collectSources() +
                                                                                  verifySubstateErrors,
                                                                  flowStarted =
                                                                          r.evreZaScreen
                                                                                  .data !=
                                                                                  null,
                                                                  canShowSetupCard = true,
                                                                  hasHardware = it,
                                                          )
                                                        }
                                              }
                              // Here too verifySubstateErrors is empty, so a complete verify state
                              // yields canManage true with no errors.
                              baseState.verifyState?.isComplete() == true ->
                                      CanShowOwnerSetupEvreZaUCState(
                                              errors = verifySubstateErrors,
                                              canManage = true
                                      )
                                      .let { flowOf(it) }
                              else ->
                                      CanShowOwnerSetupEvreZaUCState(
                                              errors = verifySubstateErrors,
                                              canShowSetupCard = false,
                                              canManage = false,
                                      )
                                      .let { flowOf(it) }
                            }
                          }
                        }
                        else ->
                                CanShowOwnerSetupEvreZaUCState(errors = baseState.errors)
                                        .let { flowOf(it) }
                      }
                    }
                  }

  // Returns true when both aggregators carry equivalent key info and sources.
  override fun hasKeyInfoChanged(
          old: GetEvreZaInfoAggregator,
          new: GetEvreZaInfoAggregator
  ): Boolean {
    // Safe calls make a null side compare as null: if both infos are null the first three checks
    // pass and only the sources decide; if one is null, the result is true only when the other's
    // keyStatus, bleRegister and connect check are all null too.
    val oldInfo: EvreZaInfo? = old.sdkSource.data
    val newInfo: EvreZaInfo? = new.sdkSource.data
    return oldInfo?.keyStatus == newInfo?.keyStatus &&
            oldInfo?.bleRegister == newInfo?.bleRegister &&
            oldInfo?.isVehicleConnectAccept() == newInfo?.isVehicleConnectAccept() &&
            old.collectSources() == new.collectSources()
  }

  /**
   * The && short-circuits, so the biometric hardware is queried only when bluetoothManager reports
   * available; only STRONG authenticators count.
   */
  private fun isBluetoothAndBiometricReady() =
          bluetoothManager.isAvailable() &&
                  biometricManager.isHardwareAvailable(
                          BiometricManager.Authenticators.STRONG
                  )
}
