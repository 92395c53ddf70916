/*
 * Produces a KeyAccessState stream that says whether the lock/unlock control may be shown and
 * whether the vehicle is in proximity. invoke feeds the base class's invokeBase output through
 * runFlow, which gets a loading start state and an error mapping. Each base state becomes exactly
 * one EvreZaLockUnlockProximityUCState. hasKeyInfoChanged overrides the base class's comparison of
 * two aggregator snapshots.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyAccessState
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

class EvreZaLockUnlockProximityUC(
    observeSyncAllKeysUC: KeyStateUseCase,
    observeSyncAssetDataUC: KeyListUseCase,
    appFeaturesUC: AppFeatureStreamUseCase,
    evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
    dkFileLogger: EvreZaFileLogger,
    dkSupportCheck: IDKSupportCheck,
) : ABaseDKOwnerStateCheckingUC(
    evreZaRepository,
    observeSyncAllKeysUC,
    observeSyncAssetDataUC,
    dkFileLogger,
    appFeaturesUC,
    dkSupportCheck,
    getSelectedVehicleUC,
    appRepository,
),
    KeyInvokeState {

    /**
     * runFlow is given a loading start state and a mapping that wraps any error as one
     * Resource.Error of type DataSource2.UseCase.
     */
    override fun invoke(): Flow<KeyAccessState> = runFlow(
        startWith = EvreZaLockUnlockProximityUCState(
            isLoading = true
        ),
        onError = { error ->
            EvreZaLockUnlockProximityUCState(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = error,
                        type = DataSource2.UseCase()
                    )
                )
            )
        }
    ) {
        // flatMapLatest drops the flow for an older base state when a newer one arrives; each
        // branch here is a single-value flowOf.
        invokeBase(
            vehicleVin = null
        ).flatMapLatest {
            // A null vin is replaced through orEmpty, so every emitted state has a non-null
            // affectedVehicleVin.
            val vin = it.vin.orEmpty()
            val verifyState = it.verifyState
            val keyErrors = verifyState?.errors.orEmpty()

            // While the base state is loading, only its errors, loading flag and vin pass through,
            // and verifyState is ignored.
            if (it.isLoading) {
                flowOf(
                    EvreZaLockUnlockProximityUCState(
                        errors = it.errors,
                        isLoading = it.isLoading,
                        affectedVehicleVin = vin,
                    )
                )
            } else {
                // Verification results are read only when the base reports no errors and both vin
                // and verifyState are present. Otherwise the base errors are forwarded and the
                // lock/unlock and proximity flags keep their defaults.
                if (it.errors.isEmpty() &&
                    it.vin != null &&
                    it.verifyState != null
                ) {
                    // Verification errors take priority: when any are present, neither the
                    // lock/unlock flag nor the proximity flag is set.
                    if (keyErrors.isNotEmpty()) {
                        flowOf(
                            EvreZaLockUnlockProximityUCState(
                                errors = keyErrors,
                                affectedVehicleVin = vin,
                            )
                        )
                    } else {
                        // it.errors is empty on this path. For example, a verifyState whose
                        // isComplete() is true and whose bleConnectFlag is true yields both flags
                        // true.
                        flowOf(
                            EvreZaLockUnlockProximityUCState(
                                errors = it.errors,
                                canShowDKLockUnlock = verifyState?.let { state -> state.isComplete() }.isTrue(),
                                inProximity = verifyState?.bleConnectFlag.isTrue(),
                                affectedVehicleVin = vin
                            )
                        )
                    }
                } else {
                    // This covers base errors, a missing vin or a missing verifyState.
                    flowOf(
                        EvreZaLockUnlockProximityUCState(
                            errors = it.errors,
                            affectedVehicleVin = vin
                        )
                    )
                }
            }
        }
    }

    // True when the key status, BLE flags and aggregated data of both aggregators match.
    override fun hasKeyInfoChanged(
        old: GetEvreZaInfoAggregator,
        new: GetEvreZaInfoAggregator,
    ): Boolean {
        // A non-null result that is not EvreZaInfo fails the cast. When both casts give null,
        // every field check is null == null, so only the final comparison decides.
        val oldAggr = old.sdkSource.data as EvreZaInfo?
        val newAggr = new.sdkSource.data as EvreZaInfo?
        return oldAggr?.keyStatus == newAggr?.keyStatus &&
                oldAggr?.bleRegister == newAggr?.bleRegister &&
                oldAggr?.bleConnectFlag == newAggr?.bleConnectFlag &&
                oldAggr?.isVehicleConnectAccept() == newAggr?.isVehicleConnectAccept() &&
                old.collectSources() == new.collectSources()
    }
}
