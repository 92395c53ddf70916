/*
 * Declares the suspend calls on Privorio chargers, most of them keyed by serial number: claim and
 * removal, details and settings, RFID cards, users and invitations, tariffs, energy contracts,
 * firmware and remote commands. Every result is wrapped in a Resource. User, card and invitation
 * changes yield Privorio.Details, settings and command calls yield Boolean, and addRfidCard and
 * updatePeakHours yield Unit.
 */
package app.privorio

import oneapp.chargehistory.WelviVia
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import app.privorio.model.AddMyTUserModel
import app.privorio.model.RemoveTransferPrivoRioModel
import app.privorio.model.RfidCard
import app.privorio.model.TariffConfiguration
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.UpdatePrivorioSettingsModel
import app.privorio.model.PrivorioRemoteCommand

public interface PrivorioRepository2 : Source {

    public suspend fun removeCharger(serialNumber: String): Resource<Boolean>

    /**
     * pin and countryCode are Strings next to serialNumber, so a swapped argument still compiles.
     */
    public suspend fun claimPrivorio(
        serialNumber: String,
        pin: String,
        countryCode: String,
    ): Resource<Boolean>

    /**
     * Only the serial number is passed, and the result is Unit, while deleteRfidCard and
     * updateRfidCardNickname return Privorio.Details.
     */
    public suspend fun addRfidCard(serialNumber: String): Resource<Unit>

    /**
     * The page is passed explicitly here, while PrivorioPagedSource.getWelviVia takes
     * no page.
     */
    public suspend fun getWelviVia(
        serialNumber: String,
        month: Int?,
        page: Int?,
    ): Resource<WelviVia>

    /**
     * The user is named by userId here, while deleteMyTUserInvitation names the invitee by email.
     */
    public suspend fun deleteMyTUser(
        serialNumber: String,
        userId: String,
    ): Resource<Privorio.Details>

    /**
     * Keyed by the country ISO code alone, with no serial number.
     */
    public suspend fun getTariffConfiguration(countryIso: String): Resource<TariffConfiguration>

    public suspend fun unlockCable(serialNumber: String): Resource<Boolean>

    public suspend fun updatePrivorioSettings(settingsModel: UpdatePrivorioSettingsModel): Resource<Boolean>

    public suspend fun deleteRfidCard(
        serialNumber: String,
        rfidCardId: String,
    ): Resource<Privorio.Details>

    /**
     * Looked up by email rather than by serial number.
     */
    public suspend fun getPrivorioInvitations(email: String): Resource<Privorio.InvitationsModel>

    public suspend fun deleteMyTUserInvitation(
        serialNumber: String,
        inviteeEmail: String,
    ): Resource<Privorio.Details>

    /**
     * Takes the whole Privorio value, not a serial number and nickname pair.
     */
    public suspend fun updatePrivorioNickname(privorio: Privorio): Resource<Boolean>

    public suspend fun updatePrivorioOpenSetting(
        updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel,
    ): Resource<Boolean>

    /**
     * The only call in this interface that takes no arguments.
     */
    public suspend fun getWallboxes(): Resource<List<Privorio>>

    /**
     * Yields a list of Privorio, the same type as getWallboxes, rather than a Boolean.
     */
    public suspend fun setDefaultPrivorio(serialNumber: String): Resource<List<Privorio>>

    public suspend fun saveEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract,
    ): Resource<Boolean>

    public suspend fun addMyTUser(addMyTUserModel: AddMyTUserModel): Resource<Privorio.Details>

    /**
     * This takes the same PrivorioRemoteCommand as PrivorioRemoteSource.saveRemoteCommand, but
     * yields Boolean instead of Unit.
     */
    public suspend fun sendRemoteChargingCommand(privorioRemoteCommand: PrivorioRemoteCommand): Resource<Boolean>

    public suspend fun getPrivorioDetails(serialNumber: String): Resource<Privorio.Details>

    public suspend fun updateRfidCardNickname(
        serialNumber: String,
        rfidCard: RfidCard,
    ): Resource<Privorio.Details>

    public suspend fun updatePeakHours(
        serialNumber: String,
        peakHours: Privorio.PeakHours,
    ): Resource<Unit>

    /**
     * There are three String parameters in a row, so serialNumber, targetVersionId and campaignId
     * must be passed in this order.
     */
    public suspend fun updateFirmware(
        serialNumber: String,
        targetVersionId: String,
        campaignId: String,
    ): Resource<Boolean>

    /**
     * The request model is nullable, so a call may pass only the serial number.
     */
    public suspend fun removeTransferPrivoRio(
        serialNumber: String,
        removeTransferPrivoRioRequest: RemoveTransferPrivoRioModel?,
    ): Resource<Boolean>

    public suspend fun overrideRandomDelay(serialNumber: String): Resource<Boolean>

    /**
     * email comes before serialNumber here, the reverse of deleteMyTUserInvitation. Both are Strings, so a swap
     * still compiles.
     */
    public suspend fun acceptPrivorioInvitation(
        email: String,
        serialNumber: String,
    ): Resource<Privorio.Details>

    /**
     * This uses the same email-then-serialNumber order as acceptPrivorioInvitation.
     */
    public suspend fun rejectPrivorioInvitation(
        email: String,
        serialNumber: String,
    ): Resource<Privorio.InvitationsModel.Invitation>

}
