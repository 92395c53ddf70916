/*
 * Checks digital-key state for a guest user. It enables itself only when a digital-key feature is
 * present, and it reports sync progress from the all-keys stream alone. The verify state is built
 * from the key info that the aggregator has already loaded. Only the sync stream and the logger
 * are kept here; the other dependencies go to ABaseDKStateCheckingUC. Unlike the owner variant, no
 * key-features request is made, so isMopVehicle is fixed to true.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyStateUseCase
import app.evreza.usecase.SyncState
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.isEnabledOrPresent
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.utilsnative.extensions.isTrue

abstract class ABaseDKGuestStateCheckingUC(
    private val observeSyncAllKeysUC: KeyStateUseCase,
    private val dkFileLogger: EvreZaFileLogger,
    evreZaRepository: EvreZaService,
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

    override fun hasRequiredFeatures(appFeatures: Set<AppFeature>): Boolean {
        // The concrete digital key feature is a direct subclass of AppFeature.EvreZa
        val dkFeature: AppFeature.EvreZa? = appFeatures.firstOrNull {
            // Exact superclass match means AppFeature.EvreZa itself, or a class two levels
            // below it, is not picked. Any match is a EvreZa, so the cast cannot fail.
            it::class.java.superclass == AppFeature.EvreZa::class.java
        } as AppFeature.EvreZa?

        return dkFeature.isEnabledOrPresent()
    }

    /**
     * Guests have no asset-data sync, so isSyncAssetDataLoading is always false and isLoading
     * equals the all-keys loading flag. Each emission of the key stream produces exactly one
     * substate.
     */
    override fun observeVehicleStates(): Flow<SyncState.SyncSubstate> {
        return observeSyncAllKeysUC()
            .map { keysState ->
                SyncState.SyncSubstate(
                    isLoading = keysState.isLoading,
                    isSyncAllKeysLoading = keysState.isLoading,
                    isSyncAssetDataLoading = false
                )
            }
            .map {
                // Logging runs as a side effect inside a pass-through map, and the substate is
                // returned unchanged.
                dkFileLogger.logD(
                    this@ABaseDKGuestStateCheckingUC::class.java,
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
        // When data is null, isKeyInstalled is false, because null never equals INSTALLED.
        val keyInfo = keyInfoAggregator.sdkSource.data
        // The reported errors come only from the key-info aggregator's own sources, because no
        // second request is made here.
        return SyncState.VerifySubstate(
            isMopVehicle = true,
            isKeyInstalled = keyInfo?.keyStatus == EvreZaInfo.KeyStatus.INSTALLED,
            bleRegister = keyInfo?.bleRegister.isTrue(),
            bleConnectFlag = keyInfo?.bleConnectFlag.isTrue(),
            isVehicleConnectedAccept = keyInfo?.isVehicleConnectAccept().isTrue(),
            errors = keyInfoAggregator.collectSources()
        )
    }
}
