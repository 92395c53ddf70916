/*
 * Assembles the details of a guest-vehicle invitation for one persona task into an
 * EvreZaGetInvitationDetailsState, handed to runSuspend along with a loading initial state and a
 * throwable-to-error-state mapper. It reads the auth aggregator for the account guid, searches the
 * vehicle by VIN and fetches the persona detail by task id, then combines them into one state.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.datetime.DateFormatter
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.evreza.usecase.KeyStatus
import app.evreza.usecase.PersonaUseCase
import vehicle.aggregator.VehicleAggregatorRepository

class EvreZaGetInvitationDetailsUC(
    private val evreZaRepository: EvreZaService,
    private val vehicleRepository: VehicleAggregatorRepository,
    private val appRepository: AggregatorProvider,
    private val dateTimeManager: DateFormatter,
) : PersonaUseCase {
    override fun applyPersona(
        personaTask: EvreZaAssetPersonaTask
    ): Flow<KeyStatus> = runSuspend(
        EvreZaGetInvitationDetailsState(isLoading = true),
        onError = { it.toErrorState() },
    ) {
        // Collects non-fatal error resources that are returned inside the state instead of being
        // thrown.
        val errors: MutableList<Resource.Error<*>> = mutableListOf()

        val authData = appRepository.getAuthAggregator()
        // A missing guid becomes an empty string rather than stopping the lookup.
        val accountGuid = authData.authData.guid ?: String.empty()
        errors.addAll(authData.collectSources())
        val vin = personaTask.assetMfgId
        val taskId = personaTask.id
        // The vehicle search and persona lookup run only when both VIN and task id are present.
        if (vin != null && taskId != null) {
            val vehicleResponse = vehicleRepository.searchVehicle(vin = vin).source
            // Details stay null when the search returns no data; carName and modelDescription both
            // come from the model's displayName.
            val vehicle = vehicleResponse.data?.let {
                EvreZaGuestVehicle.Details(
                    carName = it.model?.displayName ?: String.empty(),
                    imageUrl = it.stockPicReference ?: String.empty(),
                    modelCode = it.model?.modelCode ?: String.empty(),
                    modelDescription = it.model?.displayName ?: String.empty(),
                    lastUpdateTimestamp = dateTimeManager.getNowAtStartOfDay()
                )
            }

            val guestVehicle = evreZaRepository.getPersonaDetail(personaId = taskId).sdkSource
            EvreZaGetInvitationDetailsState(
                guestVehicle = EvreZaGuestVehicle(
                    vin = vin,
                    accountGuid = accountGuid,
                    invitationTaskId = taskId,
                    ownerData = guestVehicle.data,
                    details = vehicle,
                ),
                assetPersonaTaskId = taskId,
                isLoading = false,
                errors = errors,
            )
        } else {
            // Without both ids the state carries no guest vehicle, only the auth errors and the
            // task id or an empty string.
            EvreZaGetInvitationDetailsState(
                assetPersonaTaskId = taskId ?: String.empty(),
                isLoading = false,
                errors = errors,
            )
        }
    }

    /**
     * Wraps any thrown exception as one SDK-sourced error with loading turned off.
     */
    private fun Throwable.toErrorState(): EvreZaGetInvitationDetailsState =
        EvreZaGetInvitationDetailsState(isLoading = false, errors = listOf(Resource.Error<Nothing>(this, DataSource2.SDK())))
}
