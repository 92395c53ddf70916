/*
 * Adapts five injected sources to PrivorioService with one thin wrapper per operation. Each
 * suspend method makes a single source call, suspends until it returns, and passes the raw result
 * to the constructor of its aggregator type. Flow-returning methods get an upstream flow from a
 * source and map every emitted value into a new aggregator, so that wrapping only runs while the
 * flow is collected. The class keeps no mutable state of its own, and nothing in it requires one
 * call to come before another.
 */
package oneapp.data.privorio

import app.aggregation.UnitResultAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.privorio.Privorio
import tormevik.TormeVik
import app.privorio.aggregate.AcceptPrivorioInvitationAggregator
import app.privorio.aggregate.AddMyTUserAggregator
import app.privorio.aggregate.AddRfidCardAggregator
import app.privorio.aggregate.WelviViaAggregator
import app.privorio.aggregate.ClaimPrivorioAggregator
import app.privorio.aggregate.DeleteMyTUserAggregator
import app.privorio.aggregate.DeleteMyTUserInvitationAggregator
import app.privorio.aggregate.DeleteRfidCardAggregator
import app.privorio.aggregate.DisableTormeVikAggregator
import app.privorio.aggregate.GetPrivorioDetailsAggregator
import app.privorio.aggregate.GetPrivorioInvitationsAggregator
import app.privorio.aggregate.GetWallboxesAggregator
import app.privorio.aggregate.ObservePendingCommandEventsAggregator
import app.privorio.aggregate.ObservePendingCommandsAggregator
import app.privorio.aggregate.ObserveUpdatePrivorioSettingsAggregator
import app.privorio.aggregate.OverrideRandomDelayAggregator
import app.privorio.aggregate.RejectPrivorioInvitationAggregator
import app.privorio.aggregate.RemoveChargerAggregator
import app.privorio.aggregate.RemoveTransferPrivoRioAggregator
import app.privorio.aggregate.SaveEnergyContractAggregator
import app.privorio.aggregate.SaveRemoteCommandAggregator
import app.privorio.aggregate.SaveTormeVikAggregator
import app.privorio.aggregate.SendRemoteChargingCommandAggregator
import app.privorio.aggregate.SetDefaultPrivorioAggregator
import app.privorio.aggregate.TormeVikAggregator
import app.privorio.aggregate.TariffConfigurationAggregator
import app.privorio.aggregate.UnlockCableAggregator
import app.privorio.aggregate.UpdatePeakHoursAggregator
import app.privorio.aggregate.UpdateRfidCardNicknameAggregator
import app.privorio.aggregate.UpdateTormeVikAggregator
import app.privorio.aggregate.UpdatePrivorioFirmwareAggregator
import app.privorio.aggregate.UpdatePrivorioNicknameAggregator
import app.privorio.aggregate.UpdatePrivorioOpenSettingAggregator
import app.privorio.aggregate.UpdatePrivorioSettingsAggregator
import app.privorio.aggregate.PrivorioService
import app.privorio.model.AddMyTUserModel
import app.privorio.model.RemoveTransferPrivoRioModel
import app.privorio.model.UpdateRfidCardNicknameModel
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.UpdatePrivorioSettingsModel
import app.privorio.model.PrivorioRemoteCommand
import app.privorio.TormeVikSource
import app.privorio.PrivorioRepository2
import app.privorio.PrivorioPagedSource
import app.privorio.PrivorioRemoteSource
import app.privorio.WorkTriggerSource

/**
 * Implements PrivorioService by forwarding each call to exactly one source and wrapping its result
 * in the matching aggregator type. Nothing is cached, retried or caught here, so any exception
 * thrown by a source reaches the caller unchanged. Remote device and account calls go to
 * privorioRemoteSource, smart charging calls to tormeVikRemoteSource, queued commands and
 * events to localSource, and settings updates to workerSource.
 */
class PrivorioRepository(
    private val privorioRemoteSource: PrivorioRepository2,
    private val tormeVikRemoteSource: TormeVikSource,
    private val localSource: PrivorioRemoteSource,
    private val workerSource: WorkTriggerSource,
    private val welviViaPaginationSource: PrivorioPagedSource
) : PrivorioService {

    /**
     * Consumption is the only operation served by welviViaPaginationSource. A null month is
     * forwarded unchanged, so what null selects is decided by getWelviVia, not here.
     */
    override fun observeConsumption(
        serialNumber: String,
        month: Int?
    ): Flow<WelviViaAggregator> {
        // getWelviVia is called as soon as observeConsumption runs, but the map below wraps values
        // only as the returned flow is collected, turning each emission into one
        // WelviViaAggregator.
        return welviViaPaginationSource.getWelviVia(serialNumber, month)
            .map { WelviViaAggregator(it) }
    }

    /**
     * No local list is updated after removal, so a caller that needs the current wallboxes has to
     * call getWallboxes again.
     */
    override suspend fun removeCharger(serialNumber: String): RemoveChargerAggregator {
        return RemoveChargerAggregator(
            privorioRemoteSource.removeCharger(serialNumber)
        )
    }

    /**
     * Takes no arguments, so the set of wallboxes returned depends entirely on
     * privorioRemoteSource.getWallboxes; the result is wrapped without filtering or sorting.
     */
    override suspend fun getWallboxes(): GetWallboxesAggregator {
        return GetWallboxesAggregator(
            privorioRemoteSource.getWallboxes()
        )
    }

    /**
     * The whole model is passed through to updatePrivorioOpenSetting; no field of it is read or
     * checked here.
     */
    override suspend fun updateOpenSettings(
        updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel
    ): UpdatePrivorioOpenSettingAggregator {
        return UpdatePrivorioOpenSettingAggregator(
            privorioRemoteSource.updatePrivorioOpenSetting(updatePrivorioOpenSettingModel)
        )
    }

    override suspend fun setDefaultPrivorio(serialNumber: String): SetDefaultPrivorioAggregator {
        return SetDefaultPrivorioAggregator(
            privorioRemoteSource.setDefaultPrivorio(serialNumber)
        )
    }

    /**
     * getTormeVikDetails takes no argument, so the returned data depends solely on
     * tormeVikRemoteSource.
     */
    override suspend fun getTormeVik(): TormeVikAggregator {
        return TormeVikAggregator(
            tormeVikRemoteSource.getTormeVikDetails()
        )
    }

    /**
     * The full TormeVik object is handed over rather than an identifier, so the caller must supply
     * the object to be disabled.
     */
    override suspend fun disableTormeVik(tormeVik: TormeVik): DisableTormeVikAggregator {
        return DisableTormeVikAggregator(
            tormeVikRemoteSource.disableTormeVik(tormeVik)
        )
    }

    /**
     * Arguments are passed by position, and serialNumber and countryIso are both String, so
     * reordering either parameter list would swap them without a compile error.
     */
    override suspend fun saveEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract
    ): SaveEnergyContractAggregator {
        return SaveEnergyContractAggregator(
            privorioRemoteSource.saveEnergyContract(serialNumber, countryIso, energyContract)
        )
    }

    override suspend fun addMyTUser(addMyTUserModel: AddMyTUserModel): AddMyTUserAggregator {
        return AddMyTUserAggregator(
            privorioRemoteSource.addMyTUser(addMyTUserModel)
        )
    }

    /**
     * The single call made here is privorioRemoteSource.addRfidCard(serialNumber), and callers
     * receive its result as an AddRfidCardAggregator.
     */
    override suspend fun getChargerStatus(serialNumber: String): AddRfidCardAggregator {
        return AddRfidCardAggregator(
            privorioRemoteSource.addRfidCard(serialNumber)
        )
    }

    /**
     * Calls deleteMyTUser with serialNumber first and userId second; both are String and are
     * passed by position, so their order must match the source's signature.
     */
    override suspend fun removePrivorioUser(
        serialNumber: String,
        userId: String
    ): DeleteMyTUserAggregator {
        return DeleteMyTUserAggregator(
            privorioRemoteSource.deleteMyTUser(serialNumber, userId)
        )
    }

    override suspend fun getPrivorioDetails(serialNumber: String): GetPrivorioDetailsAggregator {
        return GetPrivorioDetailsAggregator(
            privorioRemoteSource.getPrivorioDetails(serialNumber)
        )
    }

    /**
     * Each value from localSource.observeRemoteCommandEvents becomes one aggregator, with no
     * buffering or filtering added in this method.
     */
    override fun observePendingCommandEvents(): Flow<ObservePendingCommandEventsAggregator> {
        return localSource.observeRemoteCommandEvents().map { ObservePendingCommandEventsAggregator(it) }
    }

    /**
     * Calls tormeVikRemoteSource.updateTormeVik with the supplied object, while disableTormeVik
     * and saveTormeVik take the same type but call different source methods.
     */
    override suspend fun enableTormeVik(tormeVik: TormeVik): UpdateTormeVikAggregator {
        return UpdateTormeVikAggregator(
            tormeVikRemoteSource.updateTormeVik(tormeVik)
        )
    }

    /**
     * Writes the command through localSource only; this method does not call
     * sendRemoteChargingCommand, which takes the same PrivorioRemoteCommand type.
     */
    override suspend fun saveRemoteCommand(privorioCommand: PrivorioRemoteCommand): SaveRemoteCommandAggregator {
        return SaveRemoteCommandAggregator(
            localSource.saveRemoteCommand(privorioCommand)
        )
    }

    /**
     * Named arguments keep the three String values matched to updateFirmware's parameters even if
     * either signature is reordered.
     */
    override suspend fun startFirmwareUpdate(
        serialNumber: String,
        targetVersionId: String,
        campaignId: String
    ): UpdatePrivorioFirmwareAggregator {
        return UpdatePrivorioFirmwareAggregator(
            privorioRemoteSource.updateFirmware(
                serialNumber = serialNumber,
                targetVersionId = targetVersionId,
                campaignId = campaignId
            )
        )
    }

    /**
     * The model is unpacked here, and only serialNumber and rfidCard are passed to
     * updateRfidCardNickname.
     */
    override suspend fun updateRfidCardNickname(
        updateRfidCardNicknameModel: UpdateRfidCardNicknameModel
    ): UpdateRfidCardNicknameAggregator {
        return UpdateRfidCardNicknameAggregator(
            privorioRemoteSource.updateRfidCardNickname(
                serialNumber = updateRfidCardNicknameModel.serialNumber,
                rfidCard = updateRfidCardNicknameModel.rfidCard
            )
        )
    }

    /**
     * Not a suspend function, so sendPrivorioEvent runs on the caller's thread as soon as this is
     * called. Despite the name, it hands the event to localSource and returns that call's result
     * rather than a stream.
     */
    override fun observeEvent(event: Privorio.CommandResponse): UnitResultAggregator {
        return UnitResultAggregator(localSource.sendPrivorioEvent(event))
    }

    /**
     * The request model is passed as a whole under a named argument, next to the serial number it
     * applies to.
     */
    override suspend fun removeTransferPrivorio(
        serialNumber: String,
        removeTransferPrivoRioRequest: RemoveTransferPrivoRioModel
    ): RemoveTransferPrivoRioAggregator {
        return RemoveTransferPrivoRioAggregator(
            privorioRemoteSource.removeTransferPrivoRio(
                serialNumber = serialNumber,
                removeTransferPrivoRioRequest = removeTransferPrivoRioRequest
            )
        )
    }

    /**
     * The call made is claimPrivorio, and the pin and countryCode are passed as given, with no
     * trimming or format check here.
     */
    override suspend fun activatePrivorio(
        serialNumber: String,
        pin: String,
        countryCode: String
    ): ClaimPrivorioAggregator {
        return ClaimPrivorioAggregator(
            privorioRemoteSource.claimPrivorio(
                serialNumber = serialNumber,
                pin = pin,
                countryCode = countryCode
            )
        )
    }

    /**
     * peakHours is forwarded as the Privorio.PeakHours value received; nothing here merges it with
     * earlier settings.
     */
    override suspend fun updatePeakHours(
        serialNumber: String,
        peakHours: Privorio.PeakHours
    ): UpdatePeakHoursAggregator {
        return UpdatePeakHoursAggregator(
            privorioRemoteSource.updatePeakHours(
                serialNumber = serialNumber,
                peakHours = peakHours
            )
        )
    }

    /**
     * Named arguments keep email and serialNumber, both String, from being swapped.
     */
    override suspend fun acceptPrivorioInvitation(
        email: String,
        serialNumber: String
    ): AcceptPrivorioInvitationAggregator {
        return AcceptPrivorioInvitationAggregator(
            privorioRemoteSource.acceptPrivorioInvitation(
                email = email,
                serialNumber = serialNumber
            )
        )
    }

    /**
     * Goes straight to privorioRemoteSource without calling saveRemoteCommand, so a caller that
     * also wants the command stored through localSource must call saveRemoteCommand itself.
     */
    override suspend fun sendRemoteChargingCommand(
        privorioRemoteCommand: PrivorioRemoteCommand
    ): SendRemoteChargingCommandAggregator {
        return SendRemoteChargingCommandAggregator(
            privorioRemoteSource.sendRemoteChargingCommand(privorioRemoteCommand)
        )
    }

    /**
     * The single call made here is privorioRemoteSource.unlockCable(serialNumber), and its result
     * is returned as an UnlockCableAggregator.
     */
    override suspend fun resetPrivorio(serialNumber: String): UnlockCableAggregator {
        return UnlockCableAggregator(
            privorioRemoteSource.unlockCable(serialNumber)
        )
    }

    /**
     * Only the serial number is sent, so the request carries no duration or other parameter from
     * this method.
     */
    override suspend fun overrideRandomDelay(serialNumber: String): OverrideRandomDelayAggregator {
        return OverrideRandomDelayAggregator(
            privorioRemoteSource.overrideRandomDelay(serialNumber)
        )
    }

    /**
     * Unlike acceptPrivorioInvitation, arguments go by position here; email must stay first and
     * serialNumber second, since both are String.
     */
    override suspend fun rejectPrivorioInvitation(
        email: String,
        serialNumber: String
    ): RejectPrivorioInvitationAggregator {
        return RejectPrivorioInvitationAggregator(
            privorioRemoteSource.rejectPrivorioInvitation(email, serialNumber)
        )
    }

    /**
     * serialNumber and rfidCardId are both String and passed by position to deleteRfidCard.
     */
    override suspend fun removeRfidCard(
        serialNumber: String,
        rfidCardId: String
    ): DeleteRfidCardAggregator {
        return DeleteRfidCardAggregator(
            privorioRemoteSource.deleteRfidCard(serialNumber, rfidCardId)
        )
    }

    /**
     * Settings updates go through workerSource, not privorioRemoteSource. Their progress is read
     * back from the same source by observeUpdatePrivorioSettings.
     */
    override suspend fun updateSettings(settingsModel: UpdatePrivorioSettingsModel): UpdatePrivorioSettingsAggregator {
        return UpdatePrivorioSettingsAggregator(
            workerSource.updatePrivorioSettings(settingsModel)
        )
    }

    /**
     * Also non-suspending. It triggers localSource.refreshPrivorioState and wraps the outcome once.
     * Command status updates themselves arrive through observeRemoteCommandEvents and
     * observePendingCommands.
     */
    override fun observeCommandStatus(): UnitResultAggregator {
        return UnitResultAggregator(localSource.refreshPrivorioState())
    }

    /**
     * Invitations are looked up by email alone, so the result is not narrowed to any one serial
     * number here.
     */
    override suspend fun getPrivorioInvitations(email: String): GetPrivorioInvitationsAggregator {
        return GetPrivorioInvitationsAggregator(
            privorioRemoteSource.getPrivorioInvitations(email)
        )
    }

    /**
     * The single call made here is deleteMyTUserInvitation, with named arguments, and its result
     * is returned as a DeleteMyTUserInvitationAggregator.
     */
    override suspend fun invitePrivorioUser(
        serialNumber: String,
        inviteeEmail: String
    ): DeleteMyTUserInvitationAggregator {
        return DeleteMyTUserInvitationAggregator(
            privorioRemoteSource.deleteMyTUserInvitation(
                serialNumber = serialNumber,
                inviteeEmail = inviteeEmail
            )
        )
    }

    /**
     * Pairs with updatePrivorioSettings. Each value from workerSource is wrapped one-to-one, with
     * no filtering or deduplication added here.
     */
    override fun observeUpdateSettings(): Flow<ObserveUpdatePrivorioSettingsAggregator> {
        return workerSource.observeUpdatePrivorioSettings().map { ObserveUpdatePrivorioSettingsAggregator(it) }
    }

    /**
     * Pending commands come from localSource, the same source that feeds
     * observePendingCommandEvents, and each emission is wrapped one-to-one.
     */
    override fun observePendingCommands(): Flow<ObservePendingCommandsAggregator> {
        return localSource.observePendingCommands().map { ObservePendingCommandsAggregator(it) }
    }

    /**
     * Calls tormeVikRemoteSource.saveTormeVik, whereas enableTormeVik calls updateTormeVik with
     * the same argument type, so the two methods are not interchangeable.
     */
    override suspend fun saveTormeVik(tormeVik: TormeVik): SaveTormeVikAggregator {
        return SaveTormeVikAggregator(
            tormeVikRemoteSource.saveTormeVik(tormeVik)
        )
    }

    /**
     * The whole Privorio object goes to updatePrivorioNickname, so which of its fields are used is
     * decided by that source.
     */
    override suspend fun savePrivorio(privorio: Privorio): UpdatePrivorioNicknameAggregator {
        return UpdatePrivorioNicknameAggregator(
            privorioRemoteSource.updatePrivorioNickname(privorio)
        )
    }

    /**
     * Takes only a country code and calls getTariffConfiguration(countryIso); no serial number is
     * involved, and the result is returned as a TariffConfigurationAggregator.
     */
    override suspend fun getEnergyContract(countryIso: String): TariffConfigurationAggregator {
        return TariffConfigurationAggregator(
            privorioRemoteSource.getTariffConfiguration(countryIso)
        )
    }

}
