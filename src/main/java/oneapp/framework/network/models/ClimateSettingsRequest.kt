/*
 * Holds the climate settings that are written out as JSON, using the same keys as
 * ClimateSettingsPayload. It drops that class's min, max, interval, display name, icon and
 * availability fields, so each parameter sends only its name and enabled flag, grouped under its
 * category name.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ClimateSettingsRequest(
    @SerializedName("temperature")
    val temperature: Int? = null,
    @SerializedName("temperatureUnit")
    val temperatureUnit: String? = null,
    @SerializedName("acOperations")
    val acOperations: List<ACOperations>? = null,
    @SerializedName("settingsOn")
    val settingsOn: Boolean? = null
) {
    data class ACOperations(
        @SerializedName("categoryName")
        val categoryName: String? = null,
        @SerializedName("acParameters")
        val acParameters: List<ACParameters>? = null
    ) {
        data class ACParameters(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("enabled")
            val enabled: Boolean? = null
        )
    }
}
