/*
 * Builds a stream of security lock entries for vehicle keys that are currently connected over BLE.
 * The stream is gated by device support, a feature flag and key sync status. invoke passes runFlow
 * a loading start state and toErrorResult as its error handler, then checks support once. After
 * that it follows feature status and switches into the sync stream. Each settled sync state
 * triggers a read of vehicle keys and local security lock data from the repository. Because both
 * levels use flatMapLatest, a newer feature or sync emission replaces the inner flow.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import app.evreza.usecase.EvreZaListState
import app.evreza.usecase.KeyStreamUseCase
import app.evreza.usecase.KeyStateUseCase
import app.evreza.usecase.SyncState.SyncSubstate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmptyList

class EvreZaGetSecurityLockUC(
    private val observeSyncAllKeysUC: KeyStateUseCase,
    private val appFeaturesUC: AppFeatureStreamUseCase,
    private val evreZaRepository: EvreZaService,
    private val dkSupportCheck: IDKSupportCheck
) : KeyStreamUseCase {

    /**
     * Returns a stream of SyncSubstate indicating loading status for digital key synchronization.
     */
    private fun getSyncStream(): Flow<SyncSubstate> =
        observeSyncAllKeysUC()
            .map { SyncSubstate(isLoading = it.isLoading, isSyncAllKeysLoading = it.isLoading, isSyncAssetDataLoading = false) }
            .map { it }

    /**
     * Checks if the digital key feature is enabled in the given app features.
     */
    private fun checkEvreZaFeature(appFeatures: Set<AppFeature>): Boolean {
        // Uses the same RALTATO key that invoke observes, so the flag is checked against the
        // feature set it asked for.
        return appFeatures.isFeatureEnabled(feature = FeatureKey.RALTATO)
    }

    /**
     * Converts an error throwable into an error state result.
     */
    private fun toErrorResult(error: Throwable): EvreZaGetSecurityLockUCState {
        // Wraps the throwable in a single Resource.Error tagged as a use case source, leaving data
        // and loading at the state's defaults.
        return EvreZaGetSecurityLockUCState(
            errors = listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase()))
        )
    }

    /**
     * Executes the use case operation, handling success and error states.
     * Flow emissions:
     * 1. Initial: loading state
     * 2. Feature check: empty state if digital key is unsupported or the feature is disabled
     * 3. Success: security lock entries of BLE-connected keys from the repository
     * 4. Error: error state if anything fails
     */
    override fun invoke(): Flow<EvreZaListState> =
        runFlow(startWith = EvreZaGetSecurityLockUCState(isLoading = true), onError = ::toErrorResult) {
            // Support is checked once per collection, and any status other than ENABLED yields one
            // empty state without observing features.
            when (dkSupportCheck.isSupported()) {
                IDKSupportCheck.DKSupportStatus.ENABLED -> {
                    // distinctUntilChanged drops repeated equal statuses, so an unchanged feature
                    // status does not restart the sync stream below.
                    appFeaturesUC.observeFeatures(FeatureKey.RALTATO).distinctUntilChanged().flatMapLatest { status ->
                        val isEnabled = checkEvreZaFeature(status.appFeatures)
                        when {
                            // Errors in the feature status take priority over the enabled flag, so
                            // an enabled feature with errors still emits only the errors.
                            status.errors.isNotEmpty() -> flowOf(
                                EvreZaGetSecurityLockUCState(errors = status.errors)
                            )

                            isEnabled -> getSyncStream().flatMapLatest { state ->
                                when {
                                    // While sync reports loading, a loading state is emitted and
                                    // the repository is not read.
                                    state.isLoading -> {
                                        flowOf(EvreZaGetSecurityLockUCState(isLoading = true))
                                    }

                                    state.errors.isNotEmpty() -> {
                                        flowOf(
                                            EvreZaGetSecurityLockUCState(errors = state.errors)
                                        )
                                    }

                                    else -> {
                                        // Both repository reads run again on every non-loading
                                        // sync emission, so the result reflects the data present
                                        // after each sync.
                                        val keyInfo = evreZaRepository.getVehicleKeys()
                                        val securityLock = evreZaRepository.getSecurityLockLocal()
                                        // Missing key data becomes an empty list, so no key counts
                                        // as BLE connected and every lock entry is filtered out.
                                        val keyInfoList = keyInfo.sdkSource.data.orEmptyList()
                                        // For example, keys A (bleConnectFlag true) and B (false)
                                        // give [A], and lock entries for A and C then reduce to A
                                        // alone.
                                        val bleConnectedKeys =
                                            keyInfoList.filter { it.bleConnectFlag }.map { it.keyInfoId }
                                        val activeKeysNoB = securityLock.localSource.data.orEmptyList()
                                            .filter { bleConnectedKeys.contains(it.keyInfoId) }
                                        // Source errors from both results, security lock first,
                                        // are emitted alongside the filtered data rather than
                                        // replacing it.
                                        val combined = securityLock.collectSources() + keyInfo.collectSources()
                                        flowOf(
                                            EvreZaGetSecurityLockUCState(
                                                data = activeKeysNoB,
                                                errors = combined
                                            )
                                        )
                                    }
                                }
                            }

                            else -> flowOf(
                                EvreZaGetSecurityLockUCState()
                            )
                        }
                    }
                }

                else -> flowOf(EvreZaGetSecurityLockUCState())
            }
        }

}
