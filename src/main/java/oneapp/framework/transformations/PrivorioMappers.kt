/*
 * Maps between network payloads and the app's models for the charge box called Privorio, covering
 * its users, invitations, RFID cards, energy contract, peak hours, charging history and TormeVik
 * settings. Inbound mappers turn missing values into empty strings, zero or false through orEmpty,
 * orZero and isTrue, and drop entries whose key fields are null by pairing bind with mapNotNull.
 * Outbound mappers copy model fields straight into request objects. Day indexes are shifted by one
 * between payload and model in both directions. The functions keep no state, and their order of
 * calls does not matter.
 */
package oneapp.framework.transformations

import app.datetime.DateFormatter
import app.privorio.model.AddMyTUserModel
import app.privorio.model.RemoveTransferPrivoRioModel
import app.privorio.model.RfidCard
import app.privorio.model.TariffConfiguration
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.UpdatePrivorioSettingsModel
import oneapp.chargehistory.WelviVia
import oneapp.chargehistory.TotalConsumption
import oneapp.domain.dto.bases.Day
import oneapp.chargehistory.ChargingSession
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioConnectorReason
import oneapp.domain.dto.privorio.PrivorioConnectorStatus
import oneapp.framework.network.models.AddMyTUserRequest
import oneapp.framework.network.models.TormeVikDetailsResponsePayload
import oneapp.framework.network.models.TariffConfigurationPayload
import oneapp.framework.network.models.PrivorioDetailsResponse
import oneapp.framework.network.models.PrivorioDetailsResponsePayload
import oneapp.framework.network.models.PrivorioInvitationRejectionResponse
import oneapp.framework.network.models.PrivorioInvitationsResponse
import oneapp.framework.network.models.PrivorioOpenSettingRequest
import oneapp.framework.network.models.PrivorioResponse
import oneapp.framework.network.models.PrivorioSettingsChargingPowerRequest
import oneapp.framework.network.models.privorio.DepartureDateTime
import oneapp.framework.network.models.privorio.PeakHoursRequest
import oneapp.framework.network.models.privorio.RemoveTransferPrivoRioRequest
import oneapp.framework.network.models.privorio.SaveTormeVikRequest
import oneapp.framework.network.models.privorio.UpdateRfidCardNicknameRequest
import oneapp.framework.network.models.privorio.UpdatePrivorioNicknameRequest
import oneapp.framework.network.models.privorio.welvivia.WelviViaPayload
import oneapp.framework.network.models.privorio.welvivia.WelviViaResponse
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.formatInDefaultZone
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime
import tormevik.TormeVik

/**
 * Reads departureDate as "hour:minute" and splits it on the colon, so "07:30" gives hour 7 and
 * minute 30. DepartureDateTime takes the minute first, then the hour. A string without a colon
 * throws when index 1 is read, and a non-numeric part throws from toInt.
 */
fun TormeVik.toSaveTormeVikRequest(): SaveTormeVikRequest {
    val departureDateTimeSplit = departureDate.split(":")
    val hour = departureDateTimeSplit[0]
    val minute = departureDateTimeSplit[1]
    return SaveTormeVikRequest(
        targetSOC = targetStateOfCharge,
        departureDateTime = DepartureDateTime(minute.toInt(), hour.toInt())
    )
}

fun Privorio.toUpdatePrivorioNicknameRequest() = UpdatePrivorioNicknameRequest(chargeBoxNickname = nickname)

fun RfidCard.toUpdateRfidCardNicknameRequest() = UpdateRfidCardNicknameRequest(label = label)

fun RemoveTransferPrivoRioModel.toRemoveTransferRequest(): RemoveTransferPrivoRioRequest {
    return RemoveTransferPrivoRioRequest(
        email = this.email
    )
}

/**
 * Returns null when userId is missing, so callers treat the privorio as having no user.
 */
fun PrivorioResponse.User.toPrivorioUser(): Privorio.User? = userId?.let { userId ->
    Privorio.User(
        userId, Privorio.UserRole.fromName(role.orEmpty()),
        chargeBoxNickname.orEmpty(),
        isDefault.isTrue()
    )
}

/**
 * A missing id becomes 0. The status and reason pass through their enums' own factories unchanged.
 */
fun PrivorioResponse.Connector.toPrivorioConnector() = Privorio.PrivorioConnector(
    id = id.orZero(), status = PrivorioConnectorStatus.fromStatus(status),
    reason = PrivorioConnectorReason.fromReason(reason)
)

/**
 * The nickname comes from the user's chargeBoxNickname, so it is empty when there is no user or
 * the user mapping returns null. A null connector list becomes empty. TormeVik counts as enabled
 * only when the tormeVik block is present and its flag is true. Every other missing boolean falls
 * back to false.
 */
fun PrivorioResponse.toPrivorio(): Privorio = Privorio(
    serialNumber = serialNumber.orEmpty(),
    nickname = user?.chargeBoxNickname.orEmpty(),
    isFreeVending = open.isTrue(),
    rfIdCardsCount = rfIdCardsCount.orZero(),
    usersCount = usersCount.orZero(),
    connectors = connectors?.map { it.toPrivorioConnector() }.orEmpty(),
    user = user?.run { toPrivorioUser() },
    peakHours = peaksHours?.let { it.toPeakHours() },
    isOffPeakEnabled = isOffPeakEnabled ?: false,
    isTormeVikEnabled = tormeVik?.isTormeVikEnabled.isTrue(),
    isStopChargingEnabled = isStopChargingEnabled ?: false,
    hasPendingFirmwareUpdate = hasPendingFirmwareUpdate ?: false,
    isDefaultForTormeVik = isDefaultForTormeVik ?: false,
    hasEnergyContract = hasEnergyContract ?: false,
    countryId = countryId.orEmpty(),
    isOverrideRandomDelayEnabled = isOverrideRandomDelayEnabled ?: false
)

/**
 * Accepted users keep only entries for which bind yields a value from userId and email. Invited
 * users are mapped first and then filtered, so any status that fromName does not turn into INVITED
 * is dropped. The result lists accepted users first, followed by invited ones.
 */
private fun collectAdditionalUsers(response: PrivorioDetailsResponse): List<Privorio.AdditionalUser> {
    val acceptedUsers = response.payload?.additionalUsers?.mapNotNull { user ->
        bind(user.userId, user.email, ::toAcceptedAdditionalUser)
    }.orEmpty()
    val invitedUsers = response.payload?.invitedUsers?.mapNotNull { user ->
        bind(user.inviteeEmail, user.status, ::toInvitedAdditionalUser)
    }?.filter { it.status == Privorio.AdditionalUser.Status.INVITED }.orEmpty()

    // A mutable copy is needed because the accepted list may be the shared empty list from
    // orEmpty.
    return acceptedUsers.toMutableList().apply {
        addAll(invitedUsers)
    }
}

private fun toAcceptedAdditionalUser(userId: String, email: String) = Privorio.AdditionalUser(
    userId, email, Privorio.AdditionalUser.Status.ACCEPTED
)

/**
 * An invitation has no user id here, so the invitee email serves as both id and email.
 */
private fun toInvitedAdditionalUser(inviteeEmail: String, status: String) = Privorio.AdditionalUser(
   id = inviteeEmail,
    email = inviteeEmail,
    status = Privorio.AdditionalUser.Status.fromName(status)
)

/**
 * chargingPower falls back to maxChargingPower and then to zero. For example, a null chargingPower
 * with a max of 22 yields 22. RFID cards without an id are dropped. A missing energy contract or
 * firmware block becomes a default instance, never null. canAddRfid defaults to true when absent,
 * unlike the other flags, which default to false.
 */
fun PrivorioDetailsResponse.toPrivorioDetails(): Privorio.Details = Privorio.Details(
    serialNumber = payload?.serialNumber.orEmpty(),
    user = payload?.user?.let { it.toPrivorioUser() },
    isFreeVending = payload?.open.isTrue(),
    rfIdCardsCount = payload?.rfIdCardsCount.orZero(),
    rfidCards = payload?.rfidCards?.mapNotNull { card ->
        card.id?.let { RfidCard(id = it, label = card.label.orEmpty(), isFactory = card.isFactory.isTrue()) }
    }.orEmpty(),
    usersCount = payload?.usersCount.orZero(),
    additionalUsers = collectAdditionalUsers(this),
    connectors = payload?.connectors?.map { it.toPrivorioConnector() }.orEmpty(),
    connectionType = Privorio.ConnectionType.fromName(payload?.connectionType.orEmpty()),
    energyContract = payload?.energyContract?.let { toTariffConfig(it) }
        ?: Privorio.EnergyContract(),
    chargingPower = payload?.chargingPower ?: payload?.maxChargingPower.orZero(),
    minChargingPower = payload?.minChargingPower.orZero(),
    maxChargingPower = payload?.maxChargingPower.orZero(),
    countryId = payload?.countryId.orEmpty(),
    isTormeVikEnabled = payload?.tormeVik?.isTormeVikEnabled ?: false,
    firmwareDetails = payload?.firmwareDetails?.let(::toFirmwareDetails)
        ?: Privorio.FirmwareDetails(),
    canAddRfid = payload?.canAddRfid ?: true
)

/**
 * The tariff type name is resolved by TariffType.fromName, with an empty string when absent.
 * Periods for which toPeriod returns null are left out, and a null list becomes empty.
 */
private fun toTariffConfig(energyContract: PrivorioDetailsResponsePayload.EnergyContract) =
    Privorio.EnergyContract(
        TariffType.fromName(energyContract.tariffType.orEmpty()),
        energyContract.biddingZone.orEmpty(),
        energyContract.periods?.mapNotNull { toPeriod(it) } ?: emptyList()
    )

private fun toFirmwareDetails(details: PrivorioDetailsResponsePayload.FirmwareDetails) =
    Privorio.FirmwareDetails(
        installedVersion = details.installedVersion.orEmpty(),
        isFirmwareUpdateRequested = details.isFirmwareUpdateRequested.isTrue(),
        upcomingFirmware = details.upcomingFirmware?.run {
            // upcomingFirmware stays null when the payload has none, and only its inner fields
            // default to empty strings.
            Privorio.FirmwareDetails.UpcomingFirmware(
                versionNumber = versionNumber.orEmpty(),
                campaignId = campaignId.orEmpty(),
                uri = uri.orEmpty()
            )
        }
    )

/**
 * Each time is parsed with parseTime before bind combines the days and both times through
 * toChargingPeriod. toTariffConfig drops the period when this returns null.
 */
private fun toPeriod(period: PrivorioDetailsResponsePayload.Period): Privorio.OffPeakPeriod? = bind(
    period.daysOfTheWeek,
    period.startTime?.let { parseTime(it) },
    period.stopTime?.let { parseTime(it) },
    ::toChargingPeriod
)

// Payload day indexes are one lower than Day values
private fun toChargingPeriod(
    days: List<Number>,
    startDateTime: DateTime,
    stopDateTime: DateTime
) = Privorio.OffPeakPeriod(
    days = days.mapNotNull { Day.fromIntValue(it.toInt() + 1) },
    startDateTime = startDateTime,
    endDateTime = stopDateTime
)

/**
 * The status is compared to "INVITED" ignoring case, so "invited" also passes. Entries for which
 * bind yields nothing from serialNumber and inviteeEmail are dropped. A null payload gives an
 * empty invitation list.
 */
fun PrivorioInvitationsResponse.toInvitations(): Privorio.InvitationsModel =
    Privorio.InvitationsModel(
        invitations = payload?.filter {
        "INVITED".equalsIgnoreCase(it.status) }?.mapNotNull {
                bind(it.serialNumber, it.inviteeEmail) { serialNumber, inviteeEmail ->
                    toActiveInvitation(it, serialNumber, inviteeEmail)
                }
        }.orEmpty()
    )

/**
 * The inviter's names default to empty strings. The serial number and invitee email arrive already
 * unwrapped from bind.
 */
private fun toActiveInvitation(
    activeInvitation: PrivorioDetailsResponsePayload.InvitedUser,
    serialNumber: String,
    inviteeEmail: String
) = Privorio.InvitationsModel.Invitation(
    serialNumber, activeInvitation.inviterFirstName.orEmpty(),
    activeInvitation.inviterLastName.orEmpty(), inviteeEmail
)

/**
 * Builds a single Invitation from the rejection payload. Every field becomes an empty string when
 * the payload is missing.
 */
fun PrivorioInvitationRejectionResponse.toInvitationRejection() =
    Privorio.InvitationsModel.Invitation(
        serialNumber = payload?.serialNumber.orEmpty(),
        inviterFirstName = payload?.inviterFirstName.orEmpty(),
        inviterLastName = payload?.inviterLastName.orEmpty(),
        inviteeEmail = payload?.inviteeEmail.orEmpty()
    )

fun UpdatePrivorioOpenSettingModel.toPrivorioOpenSettingRequest() = PrivorioOpenSettingRequest(
    open = open
)

fun UpdatePrivorioSettingsModel.toChargingPowerRequest() = PrivorioSettingsChargingPowerRequest(
    chargingPower = chargingPower
)

/**
 * Expects the seconds-precision pattern, for example "22:00:00". Parsing is left to DateFormatter.
 */
private fun parseTime(value: String): DateTime? {
    return DateFormatter.parseDateTime(value, "HH:mm:ss")
}


/**
 * peak1 and peak2 use a plain let, not ?.let, so a null period still produces a PeakTimePeriod
 * whose flag and times are all null, rather than an omitted one.
 */
fun Privorio.PeakHours.toPeakHoursRequest() = PeakHoursRequest(
    peakHours = PrivorioResponse.PeakHours(
        peak1 = peak1.let { period ->
            PrivorioResponse.PeakHours.PeakTimePeriod(
                isEnabled = period?.isEnabled,
                start = PrivorioResponse.PeakHours.PeakTimePeriod.PeakTime(period?.start?.hour, period?.start?.minute),
                end = PrivorioResponse.PeakHours.PeakTimePeriod.PeakTime(period?.end?.hour, period?.end?.minute)
            )
        },
        peak2 = peak2.let { period ->
            PrivorioResponse.PeakHours.PeakTimePeriod(
                isEnabled = period?.isEnabled,
                start = PrivorioResponse.PeakHours.PeakTimePeriod.PeakTime(period?.start?.hour, period?.start?.minute),
                end = PrivorioResponse.PeakHours.PeakTimePeriod.PeakTime(period?.end?.hour, period?.end?.minute)
            )
        }
    )
)

/**
 * Unlike toPeakHoursRequest, a null period here stays null. It is not expanded into an empty one.
 */
fun PrivorioResponse.PeakHours.toPeakHours() = Privorio.PeakHours(
    peak1 = peak1?.run { toPeakTimePeriod() },
    peak2 = peak2?.run { toPeakTimePeriod() }
)

/**
 * isEnabled is copied as is, including null. A null start or end stays null.
 */
fun PrivorioResponse.PeakHours.PeakTimePeriod.toPeakTimePeriod() = Privorio.PeakHours.PeakTimePeriod(
    isEnabled = isEnabled,
    start = start?.run { toPeakTime() },
    end = end?.run { toPeakTime() }
)

fun PrivorioResponse.PeakHours.PeakTimePeriod.PeakTime.toPeakTime() = Privorio.PeakHours.PeakTimePeriod.PeakTime(
    hour = hour,
    minute = minute
)

/**
 * Sessions default to an empty list when missing. Pagination is null when the payload has no
 * metadata.
 */
internal fun WelviViaResponse.toWelviVia() = WelviVia(
    totalConsumption = toChargingTotals(payload),
    sessions = payload?.sessions?.map { toChargingSession(it) }.orEmpty(),
    pagination = payload?.metadata?.let { it.toRanges() }
)

/**
 * The total hours and minutes are clamped to at least zero. For example, a reported -3 hours
 * becomes 0, and a missing duration becomes 0 hours and 0 minutes.
 */
private fun toChargingTotals(response: WelviViaPayload?) = TotalConsumption(
    consumption = response?.totalConsumption.orZero(),
    duration = TotalConsumption.Duration(
        hours = response?.totalDuration?.hour.orZero().coerceIn(0, Int.MAX_VALUE),
        minutes = response?.totalDuration?.minute.orZero().coerceIn(0, Int.MAX_VALUE)
    )
)

/**
 * The start and stop times are passed through as received. Missing consumption becomes zero, and
 * the mode is resolved by ChargingSession.Mode.fromValue.
 */
private fun toChargingSession(session: WelviViaPayload.ChargingSession) = ChargingSession(
    duration = ChargingSession.Duration(startedAt = session.startTime, endedAt = session.stopTime),
    consumption = session.consumption.orZero(),
    mode = ChargingSession.Mode.fromValue(session.mode),
    description = session.description.orEmpty()
)

/**
 * The departure date is carried as the payload's formatted string. It must be "hour:minute" for
 * toSaveTormeVikRequest to read it back.
 */
fun TormeVikDetailsResponsePayload.toTormeVikDetails() = TormeVik(
    isEnabled = isTormeVikEnabled.isTrue(),
    canUserEnable = isCanEnableTormeVik.isTrue(),
    targetVin = vinForTormeVik.orEmpty(),
    targetStateOfCharge = targetSOC,
    departureDate = departureDateTime?.getFormatted().orEmpty(),
    wallboxes = chargeBoxes.map { it.toPrivorio() }
)

/**
 * Each tariff name goes through TariffType.fromName. Names that resolve to UNRECOGNIZED are
 * removed, so only known tariff types reach the model. A null list becomes empty.
 */
fun TariffConfigurationPayload.toTariffConfiguration() = TariffConfiguration(
    countryIso = countryIso.orEmpty(),
    biddingZones = biddingZones.orEmpty(),
    tariffTypes = tariffTypes?.map(TariffType::fromName)?.filter { it != TariffType.UNRECOGNIZED }
        .orEmpty(),
)

fun AddMyTUserModel.toAddMyTUserRequest() = AddMyTUserRequest(
    inviteeEmail = inviteeEmail,
    inviterFirstName =  inviterFirstName,
    inviterLastName = inviterLastName
)

/**
 * Converts each Day back to the payload's zero-based index by subtracting one, the reverse of
 * toChargingPeriod. A Day with intValue 1 is sent as 0. Times are written as "HH:mm" in the
 * default zone. The tariff type is sent as its enum name, and countryIso comes from the caller
 * because the model does not hold it.
 */
fun Privorio.EnergyContract.toEnergyContractPayload(countryIso: String) =
    PrivorioDetailsResponsePayload.EnergyContract(
        tariffType = tariffType.name,
        countryIso = countryIso,
        biddingZone = biddingZone,
        periods = offPeakPeriods.map { period ->
            PrivorioDetailsResponsePayload.Period(
                daysOfTheWeek = period.days.map { it.intValue - 1 },
                startTime = period.startDateTime.formatInDefaultZone("HH:mm"),
                stopTime = period.endDateTime.formatInDefaultZone("HH:mm")
            )
        }
    )
