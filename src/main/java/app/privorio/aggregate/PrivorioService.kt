/*
 * Declares the Privorio operations, each returning its own aggregator type that wraps a Resource
 * from a remote, local or worker source. Suspending functions make one call and hand back one
 * aggregator, while the Flow-returning functions emit aggregators over time. Settings changes come
 * in two parts: updateSettings yields a worker WorkTriggerStatus, and observeUpdateSettings
 * streams the worker's Boolean result. Remote commands likewise pair saveRemoteCommand, whose
 * aggregator holds a local Unit source, with observePendingCommands and
 * observePendingCommandEvents, which read local sources.
 */
package app.privorio.aggregate

import app.aggregation.UnitResultAggregator
import app.privorio.model.AddMyTUserModel
import app.privorio.model.RemoveTransferPrivoRioModel
import app.privorio.model.UpdateRfidCardNicknameModel
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.UpdatePrivorioSettingsModel
import app.privorio.model.PrivorioRemoteCommand
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import tormevik.TormeVik

/**
 * The API contract for the Privorio business domain logic.
 */
interface PrivorioService {
    /**
     * The returned aggregator exposes the Privorio list publicly, so callers can read data from it
     * as well as errors.
     */
    suspend fun getWallboxes(): GetWallboxesAggregator

    suspend fun getChargerStatus(serialNumber: String): AddRfidCardAggregator

    suspend fun getPrivorioDetails(serialNumber: String): GetPrivorioDetailsAggregator

    suspend fun savePrivorio(privorio: Privorio): UpdatePrivorioNicknameAggregator

    suspend fun removeCharger(serialNumber: String): RemoveChargerAggregator

    suspend fun updateOpenSettings(updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel): UpdatePrivorioOpenSettingAggregator

    suspend fun setDefaultPrivorio(serialNumber: String): SetDefaultPrivorioAggregator

    suspend fun getTormeVik(): TormeVikAggregator

    suspend fun saveTormeVik(tormeVik: TormeVik): SaveTormeVikAggregator

    /**
     * Needs the charger serial number and a country ISO code along with the contract, and the
     * returned aggregator keeps only a private Boolean.
     */
    suspend fun saveEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract
    ): SaveEnergyContractAggregator

    suspend fun enableTormeVik(tormeVik: TormeVik): UpdateTormeVikAggregator

    suspend fun disableTormeVik(tormeVik: TormeVik): DisableTormeVikAggregator

    suspend fun sendRemoteChargingCommand(privorioRemoteCommand: PrivorioRemoteCommand): SendRemoteChargingCommandAggregator

    suspend fun getPrivorioInvitations(email: String): GetPrivorioInvitationsAggregator

    suspend fun acceptPrivorioInvitation(email: String, serialNumber: String): AcceptPrivorioInvitationAggregator

    suspend fun rejectPrivorioInvitation(email: String, serialNumber: String): RejectPrivorioInvitationAggregator

    suspend fun updateSettings(settingsModel: UpdatePrivorioSettingsModel): UpdatePrivorioSettingsAggregator
    /**
     * Not suspending: results arrive as a Flow, and each element is an aggregator over a Boolean
     * worker source.
     */
    fun observeUpdateSettings(): Flow<ObserveUpdatePrivorioSettingsAggregator>

    suspend fun activatePrivorio(serialNumber: String, pin: String, countryCode: String): ClaimPrivorioAggregator

    /**
     * Keyed by country ISO code alone, unlike saveEnergyContract, which also takes a serial
     * number.
     */
    suspend fun getEnergyContract(countryIso: String): TariffConfigurationAggregator
    suspend fun updatePeakHours(serialNumber: String, peakHours: Privorio.PeakHours): UpdatePeakHoursAggregator
    suspend fun resetPrivorio(serialNumber: String): UnlockCableAggregator
    suspend fun overrideRandomDelay(serialNumber: String): OverrideRandomDelayAggregator


    suspend fun removeTransferPrivorio(serialNumber: String, removeTransferPrivoRioRequest: RemoveTransferPrivoRioModel): RemoveTransferPrivoRioAggregator

    suspend fun addMyTUser(addMyTUserModel: AddMyTUserModel): AddMyTUserAggregator
    suspend fun removePrivorioUser(serialNumber: String, userId: String): DeleteMyTUserAggregator

    suspend fun updateRfidCardNickname(updateRfidCardNicknameModel: UpdateRfidCardNicknameModel): UpdateRfidCardNicknameAggregator
    suspend fun removeRfidCard(serialNumber: String, rfidCardId: String): DeleteRfidCardAggregator

    suspend fun invitePrivorioUser(serialNumber: String, inviteeEmail: String): DeleteMyTUserInvitationAggregator

    /**
     * Takes the same PrivorioRemoteCommand type as sendRemoteChargingCommand, but its aggregator
     * wraps a local Unit source instead of a remote Boolean.
     */
    suspend fun saveRemoteCommand(privorioCommand: PrivorioRemoteCommand): SaveRemoteCommandAggregator
    fun observePendingCommandEvents(): Flow<ObservePendingCommandEventsAggregator>
    fun observePendingCommands(): Flow<ObservePendingCommandsAggregator>
    suspend fun startFirmwareUpdate(serialNumber: String,targetVersionId: String,campaignId: String): UpdatePrivorioFirmwareAggregator

    /**
     * Takes the Privorio.CommandResponse type that ObservePendingCommandEventsAggregator carries
     * and returns a plain UnitResultAggregator without suspending.
     */
    fun observeEvent(event: Privorio.CommandResponse): UnitResultAggregator
    fun observeCommandStatus(): UnitResultAggregator
    fun observeConsumption(serialNumber: String,month: Int?): Flow<WelviViaAggregator>
}
