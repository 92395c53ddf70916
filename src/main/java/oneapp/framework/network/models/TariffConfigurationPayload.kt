/*
 * Gson target for a country's tariff setup: its name, its ISO code, and lists of bidding zones and
 * tariff types, each null when absent.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class TariffConfigurationPayload(
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryIso") val countryIso: String? = null,
    @SerializedName("biddingZones") val biddingZones: List<String>? = null,
    @SerializedName("tariffTypes") val tariffTypes: List<String>? = null
)
