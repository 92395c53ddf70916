/*
 * Holds the decoded JSON body of this response as Kotlin data classes, with Gson matching each
 * property to the key in its @SerializedName annotation rather than to the property name. The
 * top-level response nests a user entry, a list of connectors and two peak periods, each of which
 * nests start and end clock times. Every property is nullable, so callers must handle absent
 * values. All properties default to null except isOffPeakEnabled, which defaults to false.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Two properties differ from their JSON keys: rfidsCount maps to rfIdCardsCount and peaks maps to
 * peaksHours, so searches by key must use the annotation value. The tormeVik property reuses the
 * nested TormeVik type of PrivorioDetailsResponsePayload.
 */
data class PrivorioResponse(
    @SerializedName("serialNumber")
    val serialNumber: String? = null,

    @SerializedName("user")
    val user: User? = null,

    @SerializedName("open")
    val open: Boolean? = null,

    @SerializedName("rfidsCount")
    val rfIdCardsCount: Int? = null,

    @SerializedName("usersCount")
    val usersCount: Int? = null,

    @SerializedName("connectors")
    val connectors: List<Connector>? = null,

    @SerializedName("peaks")
    val peaksHours: PeakHours? = null,

    @SerializedName("isOffPeakEnabled")
    val isOffPeakEnabled: Boolean? = false,

    @SerializedName("isStopChargingEnabled")
    val isStopChargingEnabled: Boolean? = null,

    @SerializedName("hasPendingFirmwareUpdate")
    val hasPendingFirmwareUpdate: Boolean? = null,

    @SerializedName("isDefaultForTormeVik")
    val isDefaultForTormeVik: Boolean? = null,

    @SerializedName("hasEnergyContract")
    val hasEnergyContract: Boolean? = null,

    @SerializedName("tormeVik")
    val tormeVik: PrivorioDetailsResponsePayload.TormeVik? = null,

    @SerializedName("countryId")
    val countryId: String? = null,

    @SerializedName("isOverrideRandomDelayEnabled")
    val isOverrideRandomDelayEnabled: Boolean? = null
) {
    /**
     * The user entry in the response; role is kept as a raw string, so no set of allowed roles is
     * enforced here.
     */
    data class User(
        @SerializedName("userId")
        val userId: String? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("role")
        val role: String? = null,

        @SerializedName("chargeBoxNickname")
        val chargeBoxNickname: String? = null,

        @SerializedName("isDefault")
        val isDefault: Boolean? = null
    )

    /**
     * One entry of the connectors list; status and reason stay raw strings and are not checked
     * against any fixed values here.
     */
    data class Connector(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("reason")
        val reason: String? = null
    )

    /**
     * Two fixed peak slots, peak1 and peak2, rather than a list; either may be null.
     */
    data class PeakHours(
        @SerializedName("peak1")
        val peak1: PeakTimePeriod? = null,

        @SerializedName("peak2")
        val peak2: PeakTimePeriod? = null
    ) {
        /**
         * isEnabled, start and end are decoded independently, so a period may be disabled yet
         * carry times, or enabled with a missing time; nothing here ties them together.
         */
        data class PeakTimePeriod(
            @SerializedName("isEnabled")
            val isEnabled: Boolean? = null,
            @SerializedName("start")
            val start: PeakTime? = null,
            @SerializedName("end")
            val end: PeakTime? = null
        ) {
            /**
             * A clock time split into hour and minute integers; no range check is applied, so
             * values pass through exactly as received.
             */
            data class PeakTime(
                @SerializedName("hour")
                val hour: Int? = null,

                @SerializedName("minute")
                val minute: Int? = null
            )
        }
    }
}
