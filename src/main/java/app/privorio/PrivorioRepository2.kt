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

    public suspend fun checkPrivorioExists(serialNumber: String): Resource<Boolean>

    /**
     * serialNumber, pin and countryCode are all Strings, so passing them in the wrong order still
     * compiles.
     */
    public suspend fun setPin(
        serialNumber: String,
        pin: String,
        countryCode: String,
    ): Resource<Boolean>

    public suspend fun deletePrivorio(serialNumber: String): Resource<Unit>

    /**
     * The page is passed explicitly here, while PrivorioPagedSource.getPagedEnergyStatistics takes
     * no page.
     */
    public suspend fun getEnergyStatistics(
        serialNumber: String,
        month: Int?,
        page: Int?,
    ): Resource<WelviVia>

    public suspend fun getPrivorioOwner(
        serialNumber: String,
        userId: String,
    ): Resource<Privorio.Details>

    public suspend fun getCountryPrivorioInfo(countryIso: String): Resource<TariffConfiguration>

    public suspend fun lockPrivorio(serialNumber: String): Resource<Boolean>

    public suspend fun updateSettings(settingsModel: UpdatePrivorioSettingsModel): Resource<Boolean>

    public suspend fun getRfidCard(
        serialNumber: String,
        rfidCardId: String,
    ): Resource<Privorio.Details>

    public suspend fun getPrivorioUser(email: String): Resource<Privorio.PrivorioInvitations>

    public suspend fun inviteUser(
        serialNumber: String,
        inviteeEmail: String,
    ): Resource<Privorio.Details>

    public suspend fun savePrivorio(privorio: Privorio): Resource<Boolean>

    public suspend fun updateOpenSettings(
        updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel,
    ): Resource<Boolean>

    public suspend fun getWallboxes(): Resource<List<Privorio>>

    public suspend fun getWallboxesBySerial(serialNumber: String): Resource<List<Privorio>>

    public suspend fun setEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.PrivorioTariff,
    ): Resource<Boolean>

    public suspend fun addMyTUser(addMyTUserModel: AddMyTUserModel): Resource<Privorio.Details>

    /**
     * This takes the same PrivorioRemoteCommand as PrivorioRemoteSource.sendRemoteCommand, but
     * yields Boolean instead of Unit.
     */
    public suspend fun sendRemoteCommand(privorioRemoteCommand: PrivorioRemoteCommand): Resource<Boolean>

    public suspend fun getPrivorioDetails(serialNumber: String): Resource<Privorio.Details>

    public suspend fun assignRfidCard(
        serialNumber: String,
        rfidCard: RfidCard,
    ): Resource<Privorio.Details>

    public suspend fun setPeakHours(
        serialNumber: String,
        peakHours: Privorio.PrivorioPeakHours,
    ): Resource<Unit>

    /**
     * serialNumber, targetVersionId and campaignId are all Strings, so swapping them still
     * compiles.
     */
    public suspend fun startFirmwareUpdate(
        serialNumber: String,
        targetVersionId: String,
        campaignId: String,
    ): Resource<Boolean>

    public suspend fun removeTransferRequest(
        serialNumber: String,
        removeTransferPrivoRioRequest: RemoveTransferPrivoRioModel,
    ): Resource<Boolean>

    public suspend fun resetPrivorio(serialNumber: String): Resource<Boolean>

    /**
     * email comes before serialNumber here, the reverse of inviteUser. Both are Strings, so a swap
     * still compiles.
     */
    public suspend fun transferPrivorio(
        email: String,
        serialNumber: String,
    ): Resource<Privorio.Details>

    /**
     * This uses the same email-then-serialNumber order as transferPrivorio.
     */
    public suspend fun getTransferStatus(
        email: String,
        serialNumber: String,
    ): Resource<Privorio.PrivorioInvitations.PrivorioInvitation>

}
