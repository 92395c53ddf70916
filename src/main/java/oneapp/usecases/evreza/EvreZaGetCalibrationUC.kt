/*
 * Builds a stream of calibration states for one vehicle VIN. It combines the vehicle and account
 * streams and emits an error state if either carries errors. Otherwise it fetches key info for the
 * VIN and account, then persona data for the resulting key info id, and emits that id and mode.
 * runFlow is given a loading state to start with and errorState to map thrown errors.
 * flatMapLatest drops work for an older vehicle/account pair when a newer one arrives.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.CalibrationState
import app.evreza.usecase.VehicleKeyListUseCase
import app.vehicle.VehicleRuleUseCase

class EvreZaGetCalibrationUC(
    private val evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), VehicleKeyListUseCase {

    override fun observeCalibration(vehicleVin: String): Flow<CalibrationState> =
        runFlow(
            EvreZaGetCalibrationUCState(isLoading = true),
            { error -> errorState(error) }
        ) {
            getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest {
                val (vehicle, account) = it

                // Errors from both sources are joined, vehicle errors first, so no key or persona
                // lookup is made while either has failed.
                if (vehicle.errors.isNotEmpty() || account.errors.isNotEmpty()) {
                    return@flatMapLatest flowOf(true)
                        .map {
                            EvreZaGetCalibrationUCState(
                                errors = vehicle.errors + account.errors
                            )
                        }
                }
                else /* errors.isEmpty() */ {

                    val sdkStream = evreZaRepository.getKeyInfoSource(
                        vin = vehicle.vehicleVin,
                        accountGuid = account.accountGuid
                    )

                    // The collected errors decide the branch: persona data is requested only when
                    // the key-info lookup reports none.
                    val keyErrors = sdkStream.collectSources()

                    if (keyErrors.isNotEmpty()) {
                        return@flatMapLatest EvreZaGetCalibrationUCState(
                            errors = keyErrors
                        ).asFlow()
                    } else {
                        val sdkData = sdkStream.sdkSource.data
                        // A null SDK result or id goes through orEmpty, so getPersonaData always
                        // gets a non-null id.
                        val keyInfoId = sdkData?.keyInfoId.orEmpty()
                        val personaStream = evreZaRepository.getPersonaData(keyInfoId)

                        // A single-element flow whose state is computed when it is collected. Mode
                        // falls back to FACTORY when the local persona data or its mode is null.
                        flowOf(true).map {
                            EvreZaGetCalibrationUCState(
                                errors = personaStream.collectSources(),
                                keyInfoId = personaStream.localSource.data?.keyInfoId,
                                mode = personaStream.localSource.data?.mode
                                    ?: EvreZaCalibrationData.Sensitivity.FACTORY
                            )
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Wraps any thrown error as one generic-source error, so collectors get the same state
         * type as for reported failures.
         */
        private fun errorState(error: Throwable) = EvreZaGetCalibrationUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
        )
    }
}
