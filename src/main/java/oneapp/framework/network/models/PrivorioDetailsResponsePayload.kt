/*
 * Holds the parsed JSON reply describing one charger, identified by serial number: its owner, RFID
 * cards, other users and pending invites, connectors, charging power limits, energy contract and
 * firmware state. Gson fills it by matching each @SerializedName key, so the Kotlin property names
 * can change freely but the annotation strings must match the server's keys exactly. The owner and
 * connector types come from PrivorioResponse, and every other nested object is declared inside
 * this class.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key absent from the JSON leaves its field null. The count fields are read separately
 * from their lists, and nothing here checks that rfIdCardsCount equals the size of rfidCards.
 */
data class PrivorioDetailsResponsePayload(
    @SerializedName("serialNumber") val serialNumber: String? = null,
    @SerializedName("user") val user: PrivorioResponse.User? = null,
    @SerializedName("open") val open: Boolean? = null,
    @SerializedName("rfidsCount") val rfIdCardsCount: Int? = null,
    @SerializedName("rfids") val rfidCards: List<RfidCard>? = null,
    @SerializedName("usersCount") val usersCount: Int? = null,
    @SerializedName("additionalUsers") val additionalUsers: List<AdditionalUser>? = null,
    @SerializedName("invitedUsers") val invitedUsers: List<InvitedUser>? = null,
    @SerializedName("connectors") val connectors: List<PrivorioResponse.Connector>? = null,
    @SerializedName("connectionType") val connectionType: String? = null,
    @SerializedName("chargingPower") val chargingPower: Float? = null,
    @SerializedName("minChargingPower") val minChargingPower: Float? = null,
    @SerializedName("maxChargingPower") val maxChargingPower: Float? = null,
    @SerializedName("countryId") val countryId: String? = null,
    @SerializedName("energyContract") val energyContract: EnergyContract? = null,
    @SerializedName("tormeVik") val tormeVik: TormeVik? = null,
    @SerializedName("firmwareDetails") val firmwareDetails: FirmwareDetails? = null,
    @SerializedName("canAddRFID") val canAddRfid: Boolean? = null
) {
    /**
     * The tariff type, country and bidding zone stay as raw strings, with no mapping to enums
     * here.
     */
    data class EnergyContract(
        @SerializedName("tariffType") val tariffType: String? = null,
        @SerializedName("countryIso") val countryIso: String? = null,
        @SerializedName("biddingZone") val biddingZone: String? = null,
        @SerializedName("periods") val periods: List<Period>? = null,
    )

    /**
     * The days and the start and stop times are kept exactly as sent, so any parsing or range
     * checks fall to the code that reads them.
     */
    data class Period(
        @SerializedName("daysOfTheWeek") val daysOfTheWeek: List<Int>? = null,
        @SerializedName("startTime") val startTime: String? = null,
        @SerializedName("stopTime") val stopTime: String? = null,
    )

    /**
     * The flag sits inside its own object because the JSON nests it that way; the value is null
     * whether the object or the flag is missing.
     */
    data class TormeVik(
        @SerializedName("isTormeVikEnabled") val isTormeVikEnabled: Boolean? = null
    )

    /**
     * isFactory is nullable, so a missing key reads as null rather than false.
     */
    data class RfidCard(
        @SerializedName("id") val id: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("isFactory") val isFactory: Boolean? = null
    )

    data class AdditionalUser(
        @SerializedName("userId") val userId: String? = null,
        @SerializedName("email") val email: String? = null
    )

    /**
     * Gson has no built-in support for Joda DateTime, so filling createdOn and respondOn depends
     * on an adapter for that type being registered on the Gson instance.
     */
    data class InvitedUser(
        @SerializedName("serialNumber") val serialNumber: String? = null,
        @SerializedName("invitedByUserId") val invitedByUserId: String? = null,
        @SerializedName("invitedByUserEmail") val invitedByUserEmail: String? = null,
        @SerializedName("inviterFirstName") val inviterFirstName: String? = null,
        @SerializedName("inviterLastName") val inviterLastName: String? = null,
        @SerializedName("inviteeEmail") val inviteeEmail: String? = null,
        @SerializedName("inviteeId") val inviteeId: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("createdOn") val createdOn: DateTime? = null,
        @SerializedName("respondOn") val respondOn: DateTime? = null,
    )

    data class FirmwareDetails(
        @SerializedName("installedVersion") val installedVersion: String? = null,
        @SerializedName("isFirmwareUpdateRequested") val isFirmwareUpdateRequested: Boolean? = null,
        @SerializedName("upcomingFirmware") val upcomingFirmware: UpcomingFirmware? = null
    ) {
        // Null on FirmwareDetails when the server lists no pending firmware.
        data class UpcomingFirmware(
            @SerializedName("versionNumber") val versionNumber: String? = null,
            @SerializedName("campaignId") val campaignId: String? = null,
            @SerializedName("uri") val uri: String? = null,
        )
    }
}
