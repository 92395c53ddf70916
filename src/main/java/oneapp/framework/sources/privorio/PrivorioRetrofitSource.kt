/*
 * Maps charger (privorio) repository calls onto PrivorioApi requests and turns the responses into
 * domain values wrapped in Resource by executeRequest. Most overrides follow one path: read the
 * serial number, build a request body with a transformation extension, call one service method,
 * then return a fixed value or a mapped response. Command-style calls give true, addRfidCard and
 * updatePeakHours give Unit, and user, RFID card and invitation calls give the mapped response.
 * The only shared state is the injected service, and the shown code needs no particular order of
 * calls.
 */
package oneapp.framework.sources.privorio

import app.network.privorio.PrivorioApi
import app.privorio.PrivorioRepository2
import app.privorio.model.AddMyTUserModel
import app.privorio.model.RemoveTransferPrivoRioModel
import app.privorio.model.RfidCard
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.UpdatePrivorioSettingsModel
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.ClaimPrivorioRequest
import oneapp.framework.network.models.privorio.FirmwarePrivorioUpdateRequest
import oneapp.framework.network.models.privorio.RemoveTransferPrivoRioRequest
import oneapp.framework.transformations.toAddMyTUserRequest
import oneapp.framework.transformations.toWelviVia
import oneapp.framework.transformations.toChargingPowerRequest
import oneapp.framework.transformations.toEnergyContractPayload
import oneapp.framework.transformations.toEvPhevCommandRequest
import oneapp.framework.transformations.toInvitationRejection
import oneapp.framework.transformations.toInvitations
import oneapp.framework.transformations.toPeakHoursRequest
import oneapp.framework.transformations.toRemoveTransferRequest
import oneapp.framework.transformations.toTariffConfiguration
import oneapp.framework.transformations.toUpdateRfidCardNicknameRequest
import oneapp.framework.transformations.toUpdatePrivorioNicknameRequest
import oneapp.framework.transformations.toPrivorio
import oneapp.framework.transformations.toPrivorioDetails
import oneapp.framework.transformations.toPrivorioOpenSettingRequest

/**
 * Implements PrivorioRepository2 by calling PrivorioApi. Every method runs its call inside executeRequest
 * tagged DataSource2.Remote(), so nothing here reads from or writes to a local store.
 */
class PrivorioRetrofitSource(
    private val aggregatorPrivorioService: PrivorioApi
) : PrivorioRepository2 {
    /**
     * The API result is thrown away. true is reached only when deletePrivorio returns without
     * throwing, and the same holds for every other method that ends in true.
     */
    override suspend fun removeCharger(serialNumber: String): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.deletePrivorio(serialNumber)
        true
    }

    override suspend fun getWallboxes() = executeRequest(DataSource2.Remote()) {
        // A null payload gives a null list rather than an empty one, so callers must tell "no
        // data" apart from "no chargers". Otherwise each element is mapped with toPrivorio,
        // keeping the payload's order.
        aggregatorPrivorioService.getWallboxes().payload?.map { it.toPrivorio() }
    }

    override suspend fun updatePrivorioOpenSetting(updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel) = executeRequest(DataSource2.Remote()) {
        // The serial number is taken from the model and passed as its own argument, next to the
        // body that toPrivorioOpenSettingRequest builds from the same model.
        val serialNumber = updatePrivorioOpenSettingModel.serialNumber
        val request = updatePrivorioOpenSettingModel.toPrivorioOpenSettingRequest()
        aggregatorPrivorioService.updateOpenSetting(serialNumber, request)
        true
    }

    override suspend fun setDefaultPrivorio(serialNumber: String) = executeRequest(DataSource2.Remote()) {
        // The response carries the privorio list, so the caller gets the refreshed list back. A
        // null payload gives null, as in getWallboxes.
        aggregatorPrivorioService.setDefaultPrivorio(serialNumber).payload?.map { it.toPrivorio() }
    }

    override suspend fun saveEnergyContract(serialNumber: String, countryIso: String, energyContract: Privorio.EnergyContract) =
        executeRequest(DataSource2.Remote()) {
            // countryIso is not sent to the service on its own. It only reaches the request
            // through toEnergyContractPayload.
            val energyContractPayload = energyContract.toEnergyContractPayload(countryIso)
            aggregatorPrivorioService.updateEnergyContract(serialNumber, energyContractPayload)
            true
        }

    override suspend fun addMyTUser(addMyTUserModel: AddMyTUserModel) = executeRequest(DataSource2.Remote()) {
        val serialNumber = addMyTUserModel.serialNumber
        val request = addMyTUserModel.toAddMyTUserRequest()
        // Unlike the calls that end in true, the response is kept and converted with
        // toPrivorioDetails. deleteMyTUser, getPrivorioDetails, updateRfidCardNickname,
        // acceptPrivorioInvitation, deleteRfidCard and deleteMyTUserInvitation work the same way.
        aggregatorPrivorioService.inviteUser(serialNumber, request).toPrivorioDetails()
    }

    override suspend fun addRfidCard(serialNumber: String) = executeRequest(DataSource2.Remote()) {
        // The swipeRfid response is discarded, so the lambda matches Resource<Unit>.
        aggregatorPrivorioService.swipeRfid(serialNumber)
        Unit
    }

    override suspend fun sendRemoteChargingCommand(privorioRemoteCommand: PrivorioRemoteCommand) = executeRequest(DataSource2.Remote()) {
        val serialNumber = privorioRemoteCommand.serialNumber
        // Only the command field is converted into the request body. The serial number travels as
        // a separate argument.
        val request = privorioRemoteCommand.command.toEvPhevCommandRequest()
        aggregatorPrivorioService.startRemoteCharging(serialNumber, request)
        true
    }

    override suspend fun deleteMyTUser(serialNumber: String, userId: String) = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.removePrivorioUser(serialNumber, userId).toPrivorioDetails()
    }

    override suspend fun getPrivorioDetails(serialNumber: String) = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.getPrivorioDetails(serialNumber).toPrivorioDetails()
    }

    override suspend fun getWelviVia(serialNumber: String, month: Int?, page: Int?) = executeRequest(DataSource2.Remote()) {
        // month and page are forwarded as given, including null, so any defaulting is left to the
        // service.
        aggregatorPrivorioService.getChargingSessionsHistory(serialNumber, month, page).toWelviVia()
    }

    override suspend fun updateRfidCardNickname(serialNumber: String, rfidCard: RfidCard) = executeRequest(DataSource2.Remote()) {
        // The card id selects which card to rename, and the whole card is converted into the
        // request body.
        val rfidId = rfidCard.id
        val request = rfidCard.toUpdateRfidCardNicknameRequest()
        aggregatorPrivorioService.updateRfidCardNickname(serialNumber, rfidId, request).toPrivorioDetails()
    }

    override suspend fun updatePeakHours(serialNumber: String, peakHours: Privorio.PeakHours) = executeRequest(DataSource2.Remote()) {
        val request = peakHours.toPeakHoursRequest()
        // The updatePeakHours response is discarded, so the lambda matches Resource<Unit>.
        aggregatorPrivorioService.updatePeakHours(serialNumber, request)
        Unit
    }

    override suspend fun updateFirmware(serialNumber: String, targetVersionId: String, campaignId: String) =
        executeRequest(DataSource2.Remote()) {
            // Both constructor arguments are Strings, so swapping targetVersionId and campaignId
            // would still compile. Their order must match FirmwarePrivorioUpdateRequest's
            // parameters.
            val request = FirmwarePrivorioUpdateRequest(targetVersionId, campaignId)
            aggregatorPrivorioService.updateFirmware(serialNumber, request)
            true
        }

    override suspend fun removeTransferPrivoRio(serialNumber: String, removeTransferPrivoRioRequest: RemoveTransferPrivoRioModel?) =
        executeRequest(DataSource2.Remote()) {
            // With no model, an empty request (no email) is sent as the remover.
            val remover = removeTransferPrivoRioRequest?.toRemoveTransferRequest() ?: RemoveTransferPrivoRioRequest()
            // The owner removal is sent whether or not a model was supplied. Only the body
            // differs.
            aggregatorPrivorioService.removePrivorioOwner(serialNumber, remover)
            true
        }

    override suspend fun overrideRandomDelay(serialNumber: String) = executeRequest(DataSource2.Remote()) {
        // The call sends nothing but the serial number, so it carries no body.
        aggregatorPrivorioService.overrideRandomDelay(serialNumber)
        true
    }

    override suspend fun acceptPrivorioInvitation(email: String, serialNumber: String) = executeRequest(DataSource2.Remote()) {
        // email comes before serialNumber here, in the service call and in
        // rejectPrivorioInvitation. Because both are Strings, a swapped order would compile and
        // send the wrong values.
        aggregatorPrivorioService.acceptInvitation(email, serialNumber).toPrivorioDetails()
    }

    override suspend fun unlockCable(serialNumber: String) = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.unlockConnector(serialNumber)
        true
    }

    override suspend fun claimPrivorio(serialNumber: String, pin: String, countryCode: String) = executeRequest(DataSource2.Remote()) {
        // pin and countryCode are both Strings and go straight into ClaimPrivorioRequest with no
        // transformation. Their positional order must match the constructor.
        val request = ClaimPrivorioRequest(pin, countryCode)
        aggregatorPrivorioService.claimPrivorio(serialNumber, request)
        true
    }

    override suspend fun rejectPrivorioInvitation(email: String, serialNumber: String) = executeRequest(DataSource2.Remote()) {
        // The response is converted with toInvitationRejection, not toPrivorioDetails, so this
        // result type differs from acceptPrivorioInvitation.
        aggregatorPrivorioService.rejectInvitation(email, serialNumber).toInvitationRejection()
    }

    override suspend fun deleteRfidCard(serialNumber: String, rfidCardId: String) = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.deleteRfidCard(serialNumber, rfidCardId).toPrivorioDetails()
    }

    override suspend fun updatePrivorioSettings(settingsModel: UpdatePrivorioSettingsModel) = executeRequest(DataSource2.Remote()) {
        val serialNumber = settingsModel.serialNumber
        // The settings model is sent to updateChargingPower through toChargingPowerRequest.
        // Whatever that conversion leaves out is not sent.
        val request = settingsModel.toChargingPowerRequest()
        aggregatorPrivorioService.updateChargingPower(serialNumber, request)
        true
    }

    /**
     * This is the only override with a declared return type. It pins the lambda result to
     * Privorio.InvitationsModel, so a change in what toInvitations returns fails at compile time
     * instead of changing the interface type.
     */
    override suspend fun getPrivorioInvitations(email: String): Resource<Privorio.InvitationsModel> = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.getPrivorioInvitations(email).toInvitations()
    }

    override suspend fun deleteMyTUserInvitation(serialNumber: String, inviteeEmail: String) = executeRequest(DataSource2.Remote()) {
        aggregatorPrivorioService.cancelInvitation(serialNumber, inviteeEmail).toPrivorioDetails()
    }

    override suspend fun updatePrivorioNickname(privorio: Privorio) = executeRequest(DataSource2.Remote()) {
        // The serial number and the request body both come from the same Privorio instance.
        val serialNumber = privorio.serialNumber
        val request = privorio.toUpdatePrivorioNicknameRequest()
        aggregatorPrivorioService.updatePrivorioNickname(serialNumber, request)
        true
    }

    override suspend fun getTariffConfiguration(countryIso: String) = executeRequest(DataSource2.Remote()) {
        // toTariffConfiguration runs only on a non-null payload. A missing payload yields a null
        // value inside the Resource.
        aggregatorPrivorioService.getTariffConfiguration(countryIso).payload?.toTariffConfiguration()
    }
}
