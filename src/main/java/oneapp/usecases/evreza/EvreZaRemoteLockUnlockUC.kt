/*
 * Locks or unlocks a vehicle remotely and reports progress as a flow of states. observeMode starts
 * with a loading state, combines the vehicle and account streams, fetches key info for that VIN
 * and account, then sends the lock or unlock command using the key info id. Errors at any stage
 * end the chain with a state holding only those errors, and thrown exceptions are turned into one
 * error by errorResult.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyModeState
import app.evreza.usecase.KeyModeUseCase
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty

class EvreZaRemoteLockUnlockUC(
    evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) :
    AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    KeyModeUseCase {

    override fun observeMode(vehicleVin: String, mode: Int): Flow<KeyModeState> =
        runFlow(
            EvreZaRemoteLockUnlockUCState(isLoading = true),
            onError = ::errorResult,
        ) {
            // flatMapLatest swaps to a new inner flow whenever a new vehicle/account pair arrives,
            // so each pair produces exactly one state.
            getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { tuple ->
                val vehicle = tuple.first
                val account = tuple.second
                // Emit the combined vehicle and account errors and stop here
                if (vehicle.hasError() || account.hasError()) {
                    return@flatMapLatest flowOf(true).map {
                        EvreZaRemoteLockUnlockUCState(
                            errors = vehicle.errors + account.errors,
                        )
                    }
                }
                // Fetch KeyInfo
                val vehicleVin = vehicle.vehicleVin
                val accountGuid = account.accountGuid

                val keyInfoData =
                    repository.getKeyInfoSource(vehicleVin, accountGuid)
                val keyInfoErrors = keyInfoData.collectSources()
                if (keyInfoErrors.isNotEmpty()) return@flatMapLatest flowOf(true).map {
                    EvreZaRemoteLockUnlockUCState(
                        errors = keyInfoErrors,
                    )
                }

                // A missing key info or id is replaced through orEmpty, so the chain does not stop
                // here.
                val keyInfoId =
                    (keyInfoData.sdkSource.data?.keyInfoId).orEmpty()
                // Perform remote lock / unlock
                val remoteControlMode =
                    if (mode == 0) DKRemoteControlMode.LOCK else DKRemoteControlMode.UNLOCK

                val controlData = repository.setRemoteControlMode(keyInfoId, remoteControlMode)
                flowOf(true).map {
                    EvreZaRemoteLockUnlockUCState(
                        errors = controlData.collectSources(),
                    )
                }
            }
        }

    private val repository = evreZaRepository

    companion object {
        /**
         * Wraps a thrown error as one Resource.Error tagged with a use-case data source, so it
         * reaches callers in the same errors list as the other failures.
         */
        private fun errorResult(error: Throwable) = EvreZaRemoteLockUnlockUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        )
    }
}
