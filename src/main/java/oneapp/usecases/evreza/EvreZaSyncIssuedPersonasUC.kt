/*
 * Keeps the stored issued personas for a vehicle in step with asset-data syncs. observeKeyStates
 * combines the vehicle and account streams. If either carries errors, it emits those errors.
 * Otherwise it switches to getDataStream. On every emission of the sync stream, that stream reads
 * the issued personas again, filters them, attaches masked persona info and saves the result. Each
 * step reports through SyncState, and only its errors reach EvreZaSyncIssuedPersonasUCState;
 * thrown exceptions are turned into state by errorState.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyStateFlag2
import app.evreza.usecase.KeyStateFlowUseCase
import app.evreza.usecase.VehicleKeyStateUseCase
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.lastChars

class EvreZaSyncIssuedPersonasUC(
    private val evreZaRepository: EvreZaService,
    private val dkFileLogger: EvreZaFileLogger,
    private val syncAssetDataUC: KeyStateFlowUseCase,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    VehicleKeyStateUseCase {

    /**
     * The stream is given a loading state as startWith and errorState as onError, so failures
     * become an error state rather than an exception.
     */
    override fun observeKeyStates(vehicleVin: String): Flow<KeyStateFlag2> = runFlow(
        startWith = EvreZaSyncIssuedPersonasUCState(isLoading = true),
        onError = ::errorState
    ) {
        // flatMapLatest cancels the data stream of the previous vehicle/account pair as soon as a
        // new pair arrives.
        getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicleState, accountState) ->
            if (vehicleState.hasError() || accountState.hasError()) {
                // The errors of both streams are concatenated, and no persona read or save happens
                // for this pair.
                flowOf(
                    EvreZaSyncIssuedPersonasUCState(
                        errors = vehicleState.errors + accountState.errors
                    )
                )
            } else {
                // Only the errors of each SyncState are carried into the emitted state.
                getDataStream(
                    vin = vehicleState.vehicleVin,
                    accountGuid = accountState.accountGuid
                ).map { state ->
                    EvreZaSyncIssuedPersonasUCState(errors = state.errors)
                }
            }
        }
    }

    private fun getDataStream(vin: String, accountGuid: String): Flow<SyncState> = getSyncStream()
        .map {
            val data = evreZaRepository.getIssuedPersonasGeneral()
            // When hasSources() is true, the collected sources become the step's errors and
            // nothing is saved.
            if (data.hasSources()) {
                SyncState(errors = data.collectSources())
            } else {
                // Null SDK data counts as an empty list, so the filters still run and an empty
                // list is saved for this vin.
                val dataFromSDK = data.sdkSource.data ?: emptyList()

                // Filters run in order: VIN (case-insensitive, so "abc" matches "ABC"), then not
                // out of date, then isValid. Take three personas: one for another VIN and one out
                // of date. Only the third is kept, and only if it is valid.
                val dataFiltered = applyVinFilter(dataFromSDK, vin)
                    .let(::applyNotOutdatedFilter)
                    .let(::applyActiveFilter)

                dkFileLogger.logD(EvreZaSyncIssuedPersonasUC::class.java, "vehicle vin $vin")
                dkFileLogger.logD(EvreZaSyncIssuedPersonasUC::class.java, "== dataFromSDK filtered START LIST ==")
                dataFiltered.forEach { persona ->
                    dkFileLogger.logD(
                        clazz = EvreZaSyncIssuedPersonasUC::class.java,
                        message = persona.toString()
                    )
                }
                dkFileLogger.logD(EvreZaSyncIssuedPersonasUC::class.java, "== dataFromSDK filtered END LIST ==")

                // vehicleVin comes from the requested vin, not from the record. Info is fetched
                // one persona at a time and is null when there is no active persona.
                val dataToProceed = dataFiltered.map {
                    EvreZaPersona(
                        personaId = it.personaId,
                        vehicleVin = vin,
                        general = it,
                        info = getPersonaInfo(it.personaId)
                    )
                }

                dkFileLogger.logD(
                    EvreZaSyncIssuedPersonasUC::class.java,
                    "dataToProceed to save size ${dataToProceed.size}"
                )

                // The save is keyed by vin and account guid and runs even when the filtered list
                // is empty.
                evreZaRepository.savePersonas(vin, accountGuid, dataToProceed)

                SyncState()
            }
        }

    private fun applyActiveFilter(data: List<EvreZaPersonaGeneral>) =
        data.filter { it.isValid }

    private fun applyNotOutdatedFilter(data: List<EvreZaPersonaGeneral>) =
        data.filter { !it.status.isOutOfDate }

    private fun applyVinFilter(data: List<EvreZaPersonaGeneral>, vin: String) =
        data.filter {
            it.vehicleVin.equalsIgnoreCase(vin)
        }

    /**
     * Every loading-flow emission maps to an empty SyncState, so the stream works only as a
     * trigger.
     */
    private fun getSyncStream(): Flow<SyncState> = syncAssetDataUC()
        .loadingFlow()
        .map {
            SyncState()
        }

    /**
     * Returns null when the info has no active persona; otherwise returns that persona passed
     * through maskPersonaIdentifiers.
     */
    private suspend fun getPersonaInfo(personaId: String): EvreZaPersonaInfo? {
        return evreZaRepository.getIssuedPersonaInfo(personaId)
            .getActivePersona()
            ?.maskPersonaIdentifiers()
    }

    // Keeps only the last three characters of the names once an update timestamp is present
    private fun EvreZaPersonaInfo.maskPersonaIdentifiers() =
        if (updateTimestamp == null) {
            this
        } else {
            copy(
                firstName = firstName?.lastChars(numChars = 3),
                lastName = lastName?.lastChars(numChars = 3)
            )
        }

    /**
     * A SyncState with no errors and not loading, which is its default, marks a step that
     * succeeded.
     */
    private data class SyncState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState {

        override fun toString(): String = "StepSubState(errors=$errors, isLoading=$isLoading)"
    }

    /**
     * Wraps any throwable as a single error whose source is marked as the use case.
     */
    private fun errorState(error: Throwable) = EvreZaSyncIssuedPersonasUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = error,
                type = DataSource2.UseCase()
            )
        )
    )

}
