/*
 * Classifies the signed-in account as owner, guest or unknown for a vehicle's key and emits the
 * result as a flow of states. fetchKeys takes vehicle and account states from the base class. When
 * neither has errors, it verifies at once, or first runs a sync and waits for its observer when
 * forceSync is set. Verification reads key info and key features from the repository. Errors from
 * the vehicle, the account or the repository are carried in the emitted state instead of a
 * classification.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyFetchUseCase
import app.evreza.usecase.KeyInvokeUseCase
import app.evreza.usecase.PersonState
import app.evreza.usecase.KeyInvokeUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.getFieldOrNullByVin
import oneapp.domain.dto.evreza.hasOwnerAssetForVin
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.evreza.DKKindOfPerson
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isNotBlank
import app.vehicle.VehicleRuleUseCase

class VerifyConditionsForOwnershipEvreZaUC(
    private val evreZaRepository: EvreZaService,
    private val syncUC: KeyInvokeUseCase2,
    private val syncObserverUC: KeyInvokeUseCase,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(
    getSelectedVehicleUC,
    appRepository
),
    KeyFetchUseCase {

    /**
     * Every SyncSubstate built in this class uses the defaults, so it carries no errors and
     * isLoading is false.
     */
    data class SyncSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    // Maps the sync observer's emissions to an empty substate, limited to the first one.
    private fun getObserveSyncStream(): Flow<SyncSubstate> =
        syncObserverUC().distinctUntilChanged().mapLatest { SyncSubstate() }.take(1)

    /**
     * Each new distinct sync value cancels the previous observation and starts a new one, which
     * ends after one observer emission.
     */
    private fun getSyncStream(): Flow<SyncSubstate> =
        syncUC().distinctUntilChanged().flatMapLatest { getObserveSyncStream() }

    private fun getVerifyFlowStream(
        vin: String,
        accountGuid: String,
    ): Flow<VerifyConditionsForOwnershipEvreZaUCState> = flow {
        val info = evreZaRepository.getKeyInfoSource(vin, accountGuid)
        val feature = evreZaRepository.getKeyFeatures()
        // The key UUID is read before the error check but is only used when both sources are
        // error-free.
        val actualKeyUuid = feature.sdkSource.data.getFieldOrNullByVin(vin)
        if (info.errors.isEmpty()
            && feature.errors.isEmpty()
        ) {
            // The OWNER result needs both checks: the features must list an owner asset for this
            // VIN, and the key info must report an OWNER key kind.
            val isOwnerAsset = feature.sdkSource.data.hasOwnerAssetForVin(vin)
            val isKeyOwner = info.sdkSource.data?.keyKind == EvreZaInfo.KeyKind.OWNER
            emit(
                VerifyConditionsForOwnershipEvreZaUCState(
                    kindOfPerson = when {
                        isOwnerAsset && isKeyOwner -> DKKindOfPerson.OWNER
                        // A non-blank key UUID counts only as a guest. For example, an owner asset
                        // with a null key kind but a non-blank UUID gives GUEST, and with a blank
                        // UUID it gives UNKNOWN.
                        actualKeyUuid.isNotBlank() -> DKKindOfPerson.GUEST
                        else -> DKKindOfPerson.UNKNOWN
                    }
                )
            )
        } else {
            // Both error lists are merged, with key info errors first, so the errors from both
            // calls are reported together.
            emit(
                VerifyConditionsForOwnershipEvreZaUCState(
                    errors = info.errors + feature.errors
                )
            )
        }
    }

    override fun fetchKeys(
        vehicleVin: String,
        forceSync: Boolean
    ): Flow<PersonState> = runFlow(
        VerifyConditionsForOwnershipEvreZaUCState(isLoading = true),
        { error ->
            VerifyConditionsForOwnershipEvreZaUCState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
            )
        }
    ) {
        // flatMapLatest drops an in-flight sync or verification whenever a new vehicle and account
        // pair arrives.
        getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicleState, accountState) ->
            if (!(vehicleState.hasError() || accountState.hasError())) {
                val vin = vehicleState.vehicleVin
                if (forceSync) {
                    getSyncStream().flatMapLatest { syncSubstate ->
                        when {
                            syncSubstate.isReady -> getVerifyFlowStream(vin, accountState.accountGuid)
                            else -> flowOf(
                                VerifyConditionsForOwnershipEvreZaUCState(
                                    isLoading = syncSubstate.isLoading
                                )
                            )
                        }
                    }
                } else {
                    getVerifyFlowStream(vin, accountState.accountGuid)
                }
            } else {
                // Vehicle errors come before account errors, and no sync or repository call is
                // made in this branch.
                VerifyConditionsForOwnershipEvreZaUCState(
                    errors = vehicleState.errors + accountState.errors
                ).asFlow()
            }
        }
    }
}
