/*
 * Sets a new calibration sensitivity for the selected vehicle's key and returns the progress as a
 * flow of results. For each vehicle/account pair from the base class streams, the code fetches key
 * info and builds EvreZaCalibrationData from the key info id and the new sensitivity. It then
 * calls updateCalibrationData and, only if that reports nothing, saveCalibrationData. Each branch
 * ends by wrapping the collected sources of one step in an EvreZaSetCalibrationUCState.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.evreza.usecase.SensitivityResult
import app.evreza.usecase.SensitivityUpdater
import evreza.aggregator.EvreZaService
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Only evreZaRepository is used here directly; the vehicle and account dependencies go to
 * AEvreZaBaseUC, which supplies runFlow and the combined streams.
 */
internal class EvreZaSetCalibrationUC(
    private val evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    SensitivityUpdater {
    /**
     * Starts in a loading state. Each new vehicle/account pair cancels the chain still running for
     * the previous pair. A failure is reported as a single Resource.Error tagged
     * DataSource2.UseCase.
     */
    override fun updateSensitivity(
        vehicleVin: String?,
        newSensitivity: EvreZaCalibrationData.Sensitivity
    ): Flow<SensitivityResult> =
        runFlow(startWith = EvreZaSetCalibrationUCState(isLoading = true), stream = {
            getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { vehicleAccount ->
                val (vehicle, account) = vehicleAccount
                // When either stream reports an error, emits only the errors of both streams and
                // skips the key lookup.
                if (vehicle.hasError() || account.hasError()) {
                    // Vehicle errors come first in the list, followed by account errors.
                    EvreZaSetCalibrationUCState(vehicle.errors + account.errors)
                        .asFlow()
                } else evreZaRepository
                    .getKeyInfoSource(vehicle.vehicleVin, account.accountGuid).let { source ->
                        // Stops at the first step that reports errors; otherwise saves the calibration data.
                        val keyInfos = source.collectSources()
                        if (keyInfos.isNotEmpty()) {
                            // Wraps the single state in a one-item flow; the true value only
                            // triggers the map and is discarded.
                            flowOf(true).map { EvreZaSetCalibrationUCState(keyInfos) }
                        } else source.sdkSource.data
                            .let { keyInfo -> EvreZaCalibrationData(keyInfo?.keyInfoId.orEmpty(), newSensitivity) }
                            .let { data ->
                                val sensitivities = evreZaRepository.updateCalibrationData(data).collectSources()
                                // A null key info still yields calibration data, with its id taken
                                // through orEmpty. A non-empty result from the update call ends
                                // the chain here, so saving runs only after both the key lookup
                                // and the update came back empty.
                                if (sensitivities.isNotEmpty()) {
                                    flowOf(true).map {
                                        EvreZaSetCalibrationUCState(
                                            sensitivities
                                        )
                                    }
                                } else evreZaRepository.saveCalibrationData(data).let { saved ->
                                    flowOf(true).map {
                                        // The save step's collected sources become the final state
                                        // whether or not they are empty.
                                        EvreZaSetCalibrationUCState(
                                            saved.collectSources()
                                        )
                                    }
                                }
                            }
                    }
            }

        }, onError = { error ->
            EvreZaSetCalibrationUCState(
                listOf(
                    Resource.Error<Nothing>(
                        error,
                        DataSource2.UseCase()
                    )
                )
            )
        })
}
