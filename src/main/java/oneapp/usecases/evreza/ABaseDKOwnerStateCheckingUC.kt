/*
 * Checks digital-key state for the vehicle owner. It enables itself only when the RALTATO feature
 * key is enabled. Two sync streams are merged, so loading stays true while either the all-keys
 * sync or the asset-data sync is still running. In fetchKeyInfo, a second repository call for key
 * features decides isMopVehicle for the given VIN, and the errors from both aggregators are
 * merged.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyStateUseCase
import app.evreza.usecase.SyncState
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.hasMopAssetForVin
import oneapp.utilsnative.extensions.isTrue

abstract class ABaseDKOwnerStateCheckingUC(
    private val evreZaRepository: EvreZaService,
    private val observeSyncAllKeysUC: KeyStateUseCase,
    private val observeSyncAssetDataUC: KeyListUseCase,
    private val dkFileLogger: EvreZaFileLogger,
    appFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : ABaseDKStateCheckingUC(
    appFeaturesUC,
    evreZaRepository,
    dkSupportCheck,
    getSelectedVehicleUC,
    appRepository
) {

    override fun hasRequiredFeatures(appFeatures: Set<AppFeature>) =
        appFeatures.isFeatureEnabled(FeatureKey.RALTATO)

    /**
     * combine waits until both flows have emitted once, then emits on every new value from either,
     * paired with the latest value of the other. For example, keys not loading and asset data
     * loading gives isLoading true, isSyncAllKeysLoading false and isSyncAssetDataLoading true.
     */
    override fun observeVehicleStates(): Flow<SyncState.SyncSubstate> {
        return observeSyncAllKeysUC()
            .combine(observeSyncAssetDataUC()) { keysState, calibrationData ->
                SyncState.SyncSubstate(
                    isLoading = keysState.isLoading || calibrationData.isLoading,
                    isSyncAllKeysLoading = keysState.isLoading,
                    isSyncAssetDataLoading = calibrationData.isLoading
                )
            }
            .map {
                // Inside the map lambda, this is the use-case instance, so the logged class is the
                // concrete runtime subclass. The substate passes through unchanged.
                dkFileLogger.logD(
                    this::class.java,
                    "DKLog sync result - syncAllKeys isLoading :" + it.isSyncAllKeysLoading + " syncAssetData isLoading :" + it.isSyncAssetDataLoading,
                    internalEnabled = true
                )
                it
            }
    }

    override suspend fun fetchKeyInfo(
        vehicleVin: String,
        keyInfoAggregator: GetEvreZaInfoAggregator
    ): SyncState.VerifySubstate {
        val keyInfo = keyInfoAggregator.sdkSource.data
        // Key features are only requested when key info is available
        val dkFeatures = if (keyInfo != null) evreZaRepository.getKeyFeatures() else null
        // Both levels are nullable, so dkFeatures2 is null when key info was missing or when the
        // features call returned no data.
        val dkFeatures2 = dkFeatures?.sdkSource?.data
        val hasKeyFeature = dkFeatures2.hasMopAssetForVin(vehicleVin)
        // The errors list appends the features aggregator's sources to the key-info sources.
        // orEmpty leaves only the key-info errors when features were never requested because
        // keyInfo was null.
        return SyncState.VerifySubstate(
            isMopVehicle = hasKeyFeature,
            isKeyInstalled = keyInfo?.keyStatus == EvreZaInfo.KeyStatus.INSTALLED,
            bleRegister = keyInfo?.bleRegister.isTrue(),
            bleConnectFlag = keyInfo?.bleConnectFlag.isTrue(),
            isVehicleConnectedAccept = keyInfo?.isVehicleConnectAccept().isTrue(),
            errors = keyInfoAggregator.collectSources() + (dkFeatures?.collectSources().orEmpty())
        )
    }
}
