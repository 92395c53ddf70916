/*
 * Response payload that Gson maps from JSON by the listed keys, with every field optional, so a
 * payload built in Kotlin without arguments holds nulls and an empty list.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the six nullable fields, chargeBoxes defaults to an empty list, so a payload built in
 * Kotlin can be iterated without a null check.
 */
data class TormeVikDetailsResponsePayload(
    @SerializedName("vinForTormeVik") val vinForTormeVik: String? = null,
    @SerializedName("targetSOC") val targetSOC: Int? = null,
    @SerializedName("departureDateTime") val departureDateTime: DepartureDateTimeResponse? = null,
    @SerializedName("isOffPeakEnabled") val isOffPeakEnabled: Boolean? = null,
    @SerializedName("isTormeVikEnabled") val isTormeVikEnabled: Boolean? = null,
    @SerializedName("isCanEnableTormeVik") val isCanEnableTormeVik: Boolean? = null,
    @SerializedName("chargeBoxes") val chargeBoxes: List<PrivorioResponse> = emptyList(),
    )
